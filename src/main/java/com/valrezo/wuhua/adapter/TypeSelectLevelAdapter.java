/*
 * Lists selectable level options by name. An option whose isSelect flag is set shows the select
 * image in the main app color, and the others hide the image and use medium gray. Taps on
 * rly_click reach the host as child clicks.
 */
package com.valrezo.wuhua.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.bean.LevelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TypeSelectLevelAdapter extends BaseQuickAdapter<LevelBean, BaseViewHolder> {


    private Context context;
    public TypeSelectLevelAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<LevelBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, LevelBean item) {

       helper.setText(R.id.tv_name, item.getName());
        helper.addOnClickListener(R.id.rly_click);
// Setting both views in each branch keeps a recycled row from showing a stale selection.
if(item.isSelect()){
    helper.getView(R.id.img_select).setVisibility(View.VISIBLE);
    ((TextView)helper.getView(R.id.tv_name)).setTextColor(context.getResources().getColor(R.color.colorAppMain));
}else{
    helper.getView(R.id.img_select).setVisibility(View.GONE);
    ((TextView)helper.getView(R.id.tv_name)).setTextColor(context.getResources().getColor(R.color.colorMediumGray));

}



    }


}
