/*
 * The start command's host. No device or emulator can be had here, so Robolectric hosts the app:
 * it starts the stub server (on the manifest's port 8082; data file -Dserver.data, default the
 * one beside the server), opens MainActivity, lets the network answers arrive, prints the
 * texts on the screen and writes a picture of it to target/app.png.
 */
package server;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.valrezo.wuhua.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AppHost {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.start(8082, System.getProperty("server.data"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds or the time is up; says whether it held. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** The texts of the shown TextViews, one a line. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Whether a Glide load into one of the shown images is still under way. */
    public static boolean loading(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.getTag() instanceof Request && ((Request) view.getTag()).isRunning()) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (loading(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static void screenshot(Activity activity, String file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap first = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap bitmap = first.copy(Bitmap.Config.ARGB_8888, true);
        // once no image is loading, a first draw starts the cross-fades of those that arrived and
        // a second, after their 300 ms, shows them; the banner may turn to a new image in between,
        // so the two are drawn again until they agree
        do {
            waitFor(() -> !loading(decor), 5000);
            decor.draw(new Canvas(first));
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
            decor.draw(new Canvas(bitmap));
        } while (!first.sameAs(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void run() throws IOException {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> false, 3000);
        System.out.println("---- screen ----\n" + texts(activity.getWindow().getDecorView()) + "----------------");
        screenshot(activity, "target/app.png");
        System.out.println("picture: target/app.png");
    }
}
