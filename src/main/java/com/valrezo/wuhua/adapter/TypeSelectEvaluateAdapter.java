/*
 * Lists selectable evaluation options by name, and marks each selected one with a check image and
 * the app's main color. Selection is read from each bean's isSelect flag, so changing that flag
 * and rebinding is what moves the mark. Taps on rly_click come back as child clicks.
 */
package com.valrezo.wuhua.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.bean.EvaluateSelectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TypeSelectEvaluateAdapter extends BaseQuickAdapter<EvaluateSelectBean, BaseViewHolder> {


    private Context context;
    public TypeSelectEvaluateAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<EvaluateSelectBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, EvaluateSelectBean item) {


        helper.setText(R.id.tv_name, item.getName());
        helper.addOnClickListener(R.id.rly_click);

        // Both branches set the marker and the color, so a reused row drops the previous option's
        // look.
        if (item.isSelect()) {
            helper.getView(R.id.img_select).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(context.getResources().getColor(R.color.colorAppMain));
        } else {
            helper.getView(R.id.img_select).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(context.getResources().getColor(R.color.colorMediumGray));

        }


    }


}
