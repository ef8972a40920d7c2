/*
 * Sets the layout in the constructor, so subclasses can look up views right after super(). The
 * meaning of the int passed to dialogClick is defined by each subclass.
 */
package com.valrezo.wuhua.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * desc： 对话框基类，操作结果通过OnDialogClick回调
 */
public class BaseDialog extends Dialog {

    public interface OnDialogClick {
        void dialogClick(int action);
    }

    protected final OnDialogClick onDialogClick;

    public BaseDialog(Context context, int layoutResId, OnDialogClick onDialogClick) {
        super(context);
        this.onDialogClick = onDialogClick;
        setContentView(layoutResId);
    }
}
