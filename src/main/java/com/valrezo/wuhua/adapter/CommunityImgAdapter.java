/*
 * Shows a list of image URLs, one per row, loading each into the row's thumbnail with the default
 * icon as the placeholder. Only the URL string is bound, and the row registers no click targets.
 */
package com.valrezo.wuhua.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.utils.GlideUtils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommunityImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private Context context;
    public CommunityImgAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        GlideUtil.loadImagePlaceholder(context, item, helper.getView(R.id.img_thumb), R.mipmap.icon_default);

    }

}
