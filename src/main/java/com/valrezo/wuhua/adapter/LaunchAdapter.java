/*
 * Binds match-up rows: a thumbnail, venue name, date and time, organiser, joined and limit count,
 * distance from the user, and a read-only star rating. Each row's lly_click area is registered as
 * a child click for the host. Longitude, latitude and starts are strings that must parse as
 * numbers.
 */
package com.valrezo.wuhua.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.bean.LaunchBean;
import com.valrezo.wuhua.utils.GlideUtils.GlideUtil;
import com.valrezo.wuhua.utils.Util;
import com.valrezo.wuhua.wrideg.StarBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LaunchAdapter extends BaseQuickAdapter<LaunchBean.DataBean, BaseViewHolder> {


    private Context context;
    public LaunchAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<LaunchBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, LaunchBean.DataBean item) {

        helper.addOnClickListener(R.id.lly_click);
        // The distance is derived from the parsed coordinates by Util.getDistance, and parsing
        // throws NumberFormatException on non-numeric text.
        String distance = Util.getDistance(context, Double.parseDouble(item.getLongitude()), Double.parseDouble(item.getLatitude()));
        // The thumbnail shows the default icon as its placeholder.
        GlideUtil.loadImagePlaceholder(context, item.getThumb(), helper.getView(R.id.img_thumb), R.mipmap.icon_default);
        // tv_num reads join/limit, for example "3/10".
        helper.setText(R.id.tv_address, item.getSite_name()).
                   setText(R.id.tv_time, "约战时间：" + item.getDate() + "  " + item.getTime()).
                setText(R.id.tv_start_name, "发起人：" + item.getCreate_member()).
                setText(R.id.tv_num, item.getJoin_count() + "/" + item.getLimit_count()).
                setText(R.id.tv_distance, distance);

        ((StarBar) helper.getView(R.id.starBar)).setIsOnTouch(false);
        ((StarBar) helper.getView(R.id.starBar)).setStarMark(Float.parseFloat(item.getStarts()));

    }


}
