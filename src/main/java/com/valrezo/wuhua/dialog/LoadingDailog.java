/*
 * Keeps one app-wide loading dialog in a static field. getInstance builds a fresh ZLoadingDialog
 * for the given context, the static show methods display it with or without a hint, and dismiss
 * closes it and drops it. The singleton object itself holds no state. A show call made before any
 * getInstance, or after dismiss, does nothing because the dialog field is null.
 */
package com.valrezo.wuhua.dialog;

import android.content.Context;

import com.valrezo.wuhua.R;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

/**
 * desc： 全局Loading
 */
public class LoadingDailog {

    private LoadingDailog() {
        //私有化构造方法
    }

    /**
     * Only guards creation of the empty singleton object; the dialog itself lives in the static
     * dialog field.
     */
    private static volatile LoadingDailog singleton = null;

    /**
     * 静态工厂方法，返回此类惟一的实例
     */
    public static LoadingDailog getInstance(Context context) {
        if (singleton == null) {
            synchronized (LoadingDailog.class) {
                if (singleton == null) {
                    singleton = new LoadingDailog();
                }
            }
        }
        // Runs on every call, not only the first, so each caller's context replaces the dialog
        // built for an earlier screen.
        init(context);
        return singleton;
    }

    /**
     * 初始化：先关掉之前界面还开着的loading
     */
    private static void init(Context context) {
        dismiss();
        dialog = new ZLoadingDialog(context);
        dialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)//设置类型
                .setLoadingColor(context.getResources().getColor(R.color.colorAppMain))//颜色
                .setHintTextSize(16)//设置字体大小
                .setHintTextColor(context.getResources().getColor(R.color.colorWhite))
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCancelable(false)//dialog不可取消
                .setDialogBackgroundColor(context.getResources().getColor(R.color.colorClear));//背景颜色
    }

    private static ZLoadingDialog dialog;

    /**
     * 无提示语的loading
     */
    public static void show() {
        if (dialog != null) {
            // Without a hint, a touch outside may cancel the dialog; the hinted variant below
            // turns this off.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * 有提示语的loading
     */
    public static void show(String hintStr) {
        if (dialog != null) {
            dialog.setHintText(hintStr);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * 取消，并释放dialog及其界面
     */
    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
