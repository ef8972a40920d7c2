/*
 * Renders a post body as a list of parts, where each string is either a picture URL or a paragraph
 * of text. Each row shows exactly one of the two views and hides the other, so a recycled row
 * never shows both.
 */
package com.valrezo.wuhua.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.utils.GlideUtils.GlideUtil;
import com.valrezo.wuhua.utils.LogUtils;
import com.valrezo.wuhua.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PostDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private Context context;

    public PostDetailAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Each item is logged before binding. Items must be non-null, since their length is read.
        LogUtils.e("item==>"+item);
       // Only items longer than four characters are checked, so "http" alone, at length 4, is
       // shown as text.
       if(item.length()>4){
            String str=StringUtil.getIndexInSymbol(item,4);//截取
            // When the result of StringUtil.getIndexInSymbol(item, 4) equals "http", the whole
            // item is loaded as an image URL into img_thumb with the default icon as placeholder.
            // Anything else is shown as text.
            if(str.equals("http")){
                helper.getView(R.id.tv_content).setVisibility(View.GONE);
                helper.getView(R.id.img_thumb).setVisibility(View.VISIBLE);
                GlideUtil.loadImagePlaceholder(context, item, helper.getView(R.id.img_thumb), R.mipmap.icon_default);
            }else{
                helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                helper.getView(R.id.img_thumb).setVisibility(View.GONE);
                helper.setText(R.id.tv_content,item);
            }
        }else{
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_thumb).setVisibility(View.GONE);
           helper.setText(R.id.tv_content,item);
        }

    }

}
