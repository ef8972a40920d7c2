/* Stand-in for the JPush client, which cannot be had here: no push service, so no registration id. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        return "";
    }
}
