/*
 * Writes error-level log messages under the fixed tag "wuhua".
 */
package com.valrezo.wuhua.utils;

import android.util.Log;

public class LogUtils {
    public static void e(String msg) {
        Log.e("wuhua", msg);
    }
}
