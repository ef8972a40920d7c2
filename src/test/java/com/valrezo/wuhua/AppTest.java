/*
 * Activities opened through controller are remembered and driven to destroyed after each test.
 * Helpers wait by polling AppHost.waitFor, click with ButterKnife's debounce re-armed, read views,
 * and sign a member in over HTTP on the stub server's port. signIn then saves the user through
 * UserUtil, so screens opened afterwards treat the app as logged in.
 */
package com.valrezo.wuhua;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrezo.wuhua.bean.UserBean;
import com.valrezo.wuhua.utils.UserUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.Debounce;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.AppHost;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app against a stub server of its own per test class, with the default data. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static, so one server serves all tests of a class between startServer and stopServer.
     */
    protected static StubServer server;
    /**
     * JUnit makes a new instance for each test, so this list holds only the current test's
     * activities.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(8082, null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    protected <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        // setup drives the activity through its creation lifecycle to resumed and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller;
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    /** Opens the activity that the given one started last, checking its class. */
    protected <T extends Activity> T openNext(Activity from, Class<T> type) {
        // Takes the next intent from the shadow's queue of started activities, so each one can be
        // opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    protected static void waitUntil(BooleanSupplier condition) {
        // Fails the test if the condition does not hold before the limit runs out.
        assertTrue(AppHost.waitFor(condition, 5000));
    }

    protected static void settle() {
        // The condition never holds, so this always waits out its whole limit.
        AppHost.waitFor(() -> false, 300);
    }

    protected static void click(View view) {
        // Re-armed before each click so that a second click in the same test is not ignored.
        Debounce.reset();
        // performClick returns true only when a click listener ran.
        assertTrue(view.performClick());
        settle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at the adapter position, once the list has laid it out. */
    protected static View row(RecyclerView list, int position) {
        // Scrolling first makes the list bind the row, and waiting covers layout that finishes
        // later.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Checks that a venue row shows its own labels' tags and no others. */
    protected static void assertOwnTags(View row, List<String> labels) {
        List<String> shown = new ArrayList<>();
        for (int tag : new int[]{R.id.tv_tag1, R.id.tv_tag2, R.id.tv_tag3}) {
            if (row.findViewById(tag).getVisibility() == View.VISIBLE) {
                shown.add(text(row, tag));
            }
        }
        // A single label must appear alone; otherwise the first two labels plus the fixed "服务很好"
        // tag, so [a, b, c] expects [a, b, 服务很好]. An empty list fails at labels.get(0).
        assertEquals(labels.size() == 1 ? labels : Arrays.asList(labels.get(0), labels.get(1), "服务很好"), shown);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs the member with this number in through the server and saves them as the app does. */
    protected static UserBean signIn(String mobile) throws Exception {
        OkHttpClient client = new OkHttpClient();
        String reply = post(client, "/v1/common/verify", new FormBody.Builder().add("mobile", mobile).add("type", "login").build());
        // Greedy matching keeps the last ["digits"] in the reply; a reply without one is sent
        // whole as the code.
        String code = reply.replaceAll(".*\\[\"(\\d+)\"].*", "$1");
        reply = post(client, "/v1/member/login", new FormBody.Builder().add("mobile", mobile).add("verify", code).build());
        UserBean user = new Gson().fromJson(new Gson().fromJson(reply, com.google.gson.JsonObject.class).get("result"), UserBean.class);
        // Saved as a real login would be, so isLogin then holds whenever the bean carries a token.
        UserUtil.loginSuccess(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    private static String post(OkHttpClient client, String path, FormBody body) throws Exception {
        // A synchronous call on the calling thread, to the same port that startServer used.
        return client.newCall(new Request.Builder().url("http://127.0.0.1:8082" + path).post(body).build()).execute().body().string();
    }
}
