/*
 * Groups device helpers: a readable distance from the device's last location fix, screen width in
 * pixels, dismissing the soft keyboard, and copying content from a URI into a cache file.
 */
package com.valrezo.wuhua.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Util {
    /**
     * 设备最后已知位置到给定经纬度的距离，没有位置时返回空串
     */
    public static String getDistance(Context context, double longitude, double latitude) {
        // Only the fine-location permission is checked; without it no location is read.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        // Scans the enabled providers and keeps the fix with the newest timestamp.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last == null) {
            return "";
        }
        float[] results = new float[1];
        // distanceBetween takes latitude before longitude, which is the reverse of this method's
        // parameter order.
        Location.distanceBetween(last.getLatitude(), last.getLongitude(), latitude, longitude, results);
        // Below 1000 m the metres are truncated, so 999.7 gives "999m"; otherwise km with one
        // decimal, so 1530 gives "1.5km".
        return results[0] < 1000 ? (int) results[0] + "m" : String.format("%.1fkm", results[0] / 1000);
    }

    public static int getScreenWidch(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideSoftInputFromWindow(Activity activity) {
        View view = activity.getCurrentFocus();
        // The focused view is needed only for its window token; with no focus nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 把选择的图片复制到缓存目录，返回文件路径，用于上传
     */
    public static String copyToCache(Context context, Uri uri) throws IOException {
        // The timestamp keeps file names apart between picks; the .png suffix is used whatever the
        // content.
        File file = new File(context.getCacheDir(), "pick" + System.currentTimeMillis() + ".png");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end, which stops the loop; try-with-resources closes both
            // streams even if a write throws.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }
}
