/*
 * Binds venue rows like the home list: the first album image, name, opening hours, distance, tags
 * and a read-only star rating, with lly_click registered as a child click for the host. Longitude,
 * latitude and starts must parse as numbers. At most two labels are shown, and any second label
 * also brings the fixed "服务很好" third tag.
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

public class SubLaunchAdapter extends BaseQuickAdapter<HomePageBean.DataBean, BaseViewHolder> {


    private Context context;
    public SubLaunchAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomePageBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomePageBean.DataBean item) {
        // Parsing the coordinates here throws NumberFormatException on non-numeric text, before
        // any view is bound.
        String distance = Util.getDistance(context, Double.parseDouble(item.getLongitude()), Double.parseDouble(item.getLatitude()));
        helper.addOnClickListener(R.id.lly_click);
        // A null or empty album passes null, so the placeholder icon shows.
        if (item.getAlbum() != null && item.getAlbum().size() > 0) {
            GlideUtil.loadImagePlaceholder(context, item.getAlbum().get(0), helper.getView(R.id.img_thumb), R.mipmap.icon_default);
        } else {
            GlideUtil.loadImagePlaceholder(context, null, helper.getView(R.id.img_thumb), R.mipmap.icon_default);
        }
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_time, "营业时间：" + item.getOpen_time()).setText(R.id.tv_distance, distance);
        // Labels must be non-null. A reused row first hides the tags it showed.
        helper.getView(R.id.tv_tag1).setVisibility(View.GONE);
        helper.getView(R.id.tv_tag2).setVisibility(View.GONE);
        helper.getView(R.id.tv_tag3).setVisibility(View.GONE);
        if (item.getLabels().size() > 0) {
            helper.getView(R.id.tv_tag1).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag1, item.getLabels().get(0));
        }

        // With labels [a, b, c], the tags read a, b, "服务很好", and the third label is not shown.
        // With [a], only tv_tag1 shows.
        if(item.getLabels().size()>1){
            helper.getView(R.id.tv_tag2).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag2, item.getLabels().get(1));
            helper.getView(R.id.tv_tag3).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag3, "服务很好");
        }


        ((StarBar)helper.getView(R.id.starBar)).setIsOnTouch(false);
        ((StarBar)helper.getView(R.id.starBar)).setStarMark(Float.parseFloat(item.getStarts()));
    }


}
