/*
 * Shows category items with a name and a thumbnail, sizing each thumbnail to a quarter of the
 * screen width. Items whose isSelect flag is set show the name in the main app color, and the
 * others use medium gray. Taps on lly_click are reported to the host as child clicks.
 */
package com.valrezo.wuhua.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.bean.TypesBean;
import com.valrezo.wuhua.utils.GlideUtils.GlideUtil;
import com.valrezo.wuhua.utils.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TypesAdapter extends BaseQuickAdapter<TypesBean.DataBean, BaseViewHolder> {


    private Context context;
    private int widch;

    public TypesAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<TypesBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        // The width is computed once here, and the context must be an Activity for the cast to
        // succeed. If the screen width is 1080, widch is 270.
        widch = Util.getScreenWidch((Activity) context) / 4;
    }

    @Override
    protected void convert(final BaseViewHolder helper, TypesBean.DataBean item) {

        helper.addOnClickListener(R.id.lly_click).
                setText(R.id.tv_name, item.getName());


        // The cast needs img_thumb to sit in a LinearLayout. The width is written on every bind,
        // so reused rows keep it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.img_thumb).getLayoutParams();
        layoutParams.width = widch;
        helper.getView(R.id.img_thumb).setLayoutParams(layoutParams);

if(item.isSelect()){
    ((TextView)helper.getView(R.id.tv_name)).setTextColor(context.getResources().getColor(R.color.colorAppMain));
}else{
    ((TextView)helper.getView(R.id.tv_name)).setTextColor(context.getResources().getColor(R.color.colorMediumGray));

}

        GlideUtil.loadImage(context, item.getThumb(), helper.getView(R.id.img_thumb));
    }


}
