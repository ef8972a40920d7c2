/*
 * Loads remote images into ImageViews with Glide, optionally with a placeholder or cropped to a
 * circle. Each nested loader method builds one Glide request from the given context and URL. The
 * circle variants add a private transformation that crops the bitmap to a centred disc, and they
 * show the avatar image while loading.
 */
package com.valrezo.wuhua.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.valrezo.wuhua.R;

public class GlideUtils {

    public static class GlideUtil {

        public static void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        public static void loadImagePlaceholder(Context context, String url, ImageView imageView, int placeholder) {
            Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
        }

        public static void loadCircleImg(Context context, String url, ImageView imageView) {
            // Here a failed load also shows the avatar image, while loadCircleThumb sets it only
            // as the placeholder.
            Glide.with(context).load(url).placeholder(R.mipmap.icon_avath).error(R.mipmap.icon_avath)
                    .transform(new CircleTransform(context)).into(imageView);
        }

        public static void loadCircleThumb(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).placeholder(R.mipmap.icon_avath).transform(new CircleTransform(context)).into(imageView);
        }
    }

    /**
     * 圆形裁剪
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The output is a square of the shorter side, so a 200x300 source becomes a 200x200
            // circle. The unscaled shader draws from the source's top-left corner, so the extra
            // rows are cut from the bottom.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide puts this id into the cache key of transformed results, so every instance of
            // this transformation shares one key.
            return "circle";
        }
    }
}
