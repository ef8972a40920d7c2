/*
 * Persists the signed-in user in a private preferences file as a uuid, a JSON copy of the bean and
 * a token, and mirrors the uuid and token into static fields of MyApplication. Being logged in
 * means only that a non-empty token is stored.
 */
package com.valrezo.wuhua.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valrezo.wuhua.base.MyApplication;
import com.valrezo.wuhua.bean.UserBean;
import com.valrezo.wuhua.ui.activity.LoginActivity;
import com.google.gson.Gson;

/**
 * desc： 登录用户，保存在SharedPreferences的"user"里
 */
public class UserUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * 保存用户；资料刷新时返回的用户不带token，保留原来的
     */
    public static void loginSuccess(Context context, UserBean bean) {
        SharedPreferences.Editor editor = sp(context).edit().putString("uuid", bean.getUuid()).putString("bean", new Gson().toJson(bean));
        if (!TextUtils.isEmpty(bean.getToken())) {
            editor.putString("token", bean.getToken());
            // The static token changes only together with the stored one.
            MyApplication.TOKEN = bean.getToken();
        }
        // apply writes to disk asynchronously, but the in-memory preferences show the new values
        // at once.
        editor.apply();
        MyApplication.UUID = bean.getUuid();
    }

    public static UserBean getUser(Context context) {
        // With nothing saved, "{}" yields a bean with default fields rather than null.
        return new Gson().fromJson(sp(context).getString("bean", "{}"), UserBean.class);
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(sp(context).getString("token", ""));
    }

    /**
     * 未登录时打开登录页并返回false
     */
    public static boolean isLoginOrOpen(Context context) {
        if (isLogin(context)) {
            return true;
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    public static String getHeadIcon(Context context) {
        return getUser(context).getAvatar();
    }
}
