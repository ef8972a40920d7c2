/*
 * Returns a manifest meta-data value of this app's own package as text, or an empty string when
 * the package info cannot be found.
 */
package com.valrezo.wuhua.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppUtils {
    /**
     * 读取清单里application的meta-data
     */
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A key that is absent gives the text "null", because String.valueOf turns a null
            // object into that word.
            return String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
