/*
 * At startup, restores the saved uuid, token and server base URL into static fields that requests
 * read, then fetches the system settings into systemBean.
 */
package com.valrezo.wuhua.base;

import android.app.Application;
import android.content.SharedPreferences;

import com.valrezo.wuhua.bean.SystemBean;
import com.valrezo.wuhua.mvp.Callback;
import com.valrezo.wuhua.mvp.DataModel;
import com.valrezo.wuhua.mvp.model.SystemModel;
import com.valrezo.wuhua.utils.AppUtils;

/**
 * desc： 启动时恢复登录用户，读取服务器地址，加载系统设置（客服QQ、微信）
 */
public class MyApplication extends Application {

    public static String UUID = "";
    public static String TOKEN = "";
    public static String SERVER = "";
    public static SystemBean systemBean;

    @Override
    public void onCreate() {
        super.onCreate();
        // Read before the settings request, because DataModel prepends SERVER to every path when
        // it executes.
        SERVER = AppUtils.getAppMetaData(this, "SERVER");
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        UUID = sp.getString("uuid", "");
        TOKEN = sp.getString("token", "");
        // Only onSuccess is overridden, so systemBean stays null until this request returns and
        // remains null if it fails.
        DataModel.request(new SystemModel()).params(new BaseReq()).execute(new Callback<SystemBean>() {
            @Override
            public void onSuccess(String msg, SystemBean dataModel) {
                systemBean = dataModel;
            }
        });
    }
}
