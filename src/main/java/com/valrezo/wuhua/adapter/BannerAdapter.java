/*
 * Loads each banner entry's image with Glide, showing the default icon as a placeholder while it
 * loads.
 */
package com.valrezo.wuhua.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.utils.GlideUtils.GlideUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * desc： 轮播图的图片加载器
 */
public class BannerAdapter extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Banner paths must be Strings, because any other object type fails this cast.
        GlideUtil.loadImagePlaceholder(context, (String) path, imageView, R.mipmap.icon_default);
    }
}
