/*
 * Reuses the parent adapter's booking table unchanged and adds only its own listener interface
 * type.
 */
package com.valrezo.wuhua.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.valrezo.wuhua.bean.FieldDetailListBean;

import java.util.List;

/**
 * desc： 发起约战的预约表，与FieldDetialParentAdapter相同
 */
public class SubLaunDetialParentAdapter extends FieldDetialParentAdapter {

    /**
     * Extends the parent interface, so an implementation can be passed straight to the inherited
     * setOnChildClickItem.
     */
    public interface OnChildItemClick extends FieldDetialParentAdapter.OnChildItemClick {
    }

    public SubLaunDetialParentAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<FieldDetailListBean.DataBeanX.TimeSlotBean> data) {
        super(context, layoutResId, data);
    }
}
