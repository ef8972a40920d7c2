/*
 * Binds each string in the list to the row's name view, with no other state or click handling.
 */
package com.valrezo.wuhua.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.valrezo.wuhua.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * desc： 预约表的时间列：表头一行，之后每个时段一行
 */
public class FieldDetialLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FieldDetialLeftAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Text is shown exactly as given, and the list's order alone decides the row order.
        helper.setText(R.id.tv_name, item);
    }
}
