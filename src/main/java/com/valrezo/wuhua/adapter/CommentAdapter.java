/*
 * Binds each comment row from a CommentBean entry: the avatar as a circle image, then name, time,
 * text and like count, with the like icon marked selected when the entry says the user has liked
 * it.
 */
package com.valrezo.wuhua.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.bean.CommentBean;
import com.valrezo.wuhua.utils.GlideUtils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * desc： 评论，头像、评论区和点赞的点击通过item-child-click回调
 */
public class CommentAdapter extends BaseQuickAdapter<CommentBean.DataBean, BaseViewHolder> {

    /**
     * Context used for the Glide loads; the adapter keeps it for its whole lifetime.
     */
    private Context context;

    public CommentAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<CommentBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.DataBean item) {
        // Registered again on every bind so recycled holders keep their click targets; the host
        // tells the four views apart by their ids.
        helper.addOnClickListener(R.id.img_thumb).addOnClickListener(R.id.lly_comment)
                .addOnClickListener(R.id.tv_content).addOnClickListener(R.id.lly_zan);
        GlideUtil.loadCircleImg(context, item.getAvatar(), helper.getView(R.id.img_thumb));
        helper.setText(R.id.tv_name, item.getNickname()).setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_content, item.getContent()).setText(R.id.tv_zan, item.getLikes());
        // The selected state is set in both directions, so a recycled row never keeps a stale
        // liked icon.
        helper.getView(R.id.img_zan).setSelected(item.isHas_likes());
    }
}
