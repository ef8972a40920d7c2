/*
 * Binds venue rows for a list: the first album image, name, opening hours, distance from the user,
 * up to three tags and a read-only star rating. Each row's lly_click area is registered as a child
 * click for the host. Distance and rating come from strings in the bean, so longitude, latitude
 * and starts must parse as numbers. The star bar is set not to take touches, and its mark is the
 * parsed starts value.
 */
package com.valrezo.wuhua.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.bean.HomePageBean;
import com.valrezo.wuhua.utils.GlideUtils.GlideUtil;
import com.valrezo.wuhua.utils.Util;
import com.valrezo.wuhua.wrideg.StarBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HpAdapter extends BaseQuickAdapter<HomePageBean.DataBean, BaseViewHolder> {


    private Context context;

    public HpAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomePageBean.DataBean> data) {
        super(layoutResId, data);

        this.context = context;


    }

    @Override
    protected void convert(final BaseViewHolder helper, HomePageBean.DataBean item) {
        // The coordinates arrive as text and are parsed before Util.getDistance turns them into
        // the display string. A non-numeric value throws NumberFormatException here, before any
        // view is bound.
        String distance = Util.getDistance(context, Double.parseDouble(item.getLongitude()), Double.parseDouble(item.getLatitude()));

        helper.addOnClickListener(R.id.lly_click);
        // Only the first album image is shown. A null or empty album shows the placeholder.
        if (item.getAlbum() != null && item.getAlbum().size() > 0) {
            GlideUtil.loadImagePlaceholder(context, item.getAlbum().get(0), helper.getView(R.id.img_thumb), R.mipmap.icon_default);
        } else {
            GlideUtil.loadImagePlaceholder(context, null, helper.getView(R.id.img_thumb), R.mipmap.icon_default);
        }
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_time, "营业时间：" + item.getOpen_time()).setText(R.id.tv_distance, distance);

        // Labels must be non-null. Tags fill in order: with labels [a, b], the tags read a, b,
        // "服务很好"; with [a, b, c], they read a, b, c.
        // A reused row first hides the tags it showed.
        helper.getView(R.id.tv_tag1).setVisibility(View.GONE);
        helper.getView(R.id.tv_tag2).setVisibility(View.GONE);
        helper.getView(R.id.tv_tag3).setVisibility(View.GONE);
        // With one label only tv_tag1 shows, and with none all three stay hidden.
        if (item.getLabels().size() > 0) {
            helper.getView(R.id.tv_tag1).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag1, item.getLabels().get(0));
        }

        if(item.getLabels().size()>1){
            helper.getView(R.id.tv_tag2).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag2, item.getLabels().get(1));
            helper.getView(R.id.tv_tag3).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag3, "服务很好");
        }


        // This overwrites the fallback text set above, so a third label replaces "服务很好".
        if (item.getLabels().size() > 2) {
            helper.getView(R.id.tv_tag3).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag3, item.getLabels().get(2));
        }

        ((StarBar) helper.getView(R.id.starBar)).setIsOnTouch(false);
        ((StarBar) helper.getView(R.id.starBar)).setStarMark(Float.parseFloat(item.getStarts()));
    }


}
