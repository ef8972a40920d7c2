/*
 * Binds each community post to a list row: avatar, author, time, title, like and comment counts,
 * like and collection states, and the first album image. Clicks on the avatar, the row and the
 * like, comment and collection areas are registered as child clicks, so the host handles them
 * through the BaseQuickAdapter child-click listener. When the host learns the outcome of a like or
 * collection request, it calls setResult, which edits the bound bean in place and rebinds every
 * row so that convert redraws the new state.
 */
package com.valrezo.wuhua.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.bean.CommunityBean;
import com.valrezo.wuhua.utils.GlideUtils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommunityAdapter extends BaseQuickAdapter<CommunityBean.DataBean, BaseViewHolder> {


    private CommunityImgAdapter communityImgAdapter;
    private Context context;

    public CommunityAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<CommunityBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CommunityBean.DataBean item) {


        // Child clicks are registered on every bind, and the library reports each one with the row
        // position, which is the index setResult expects.
        helper.addOnClickListener(R.id.img_thumb).
                addOnClickListener(R.id.layout_community).addOnClickListener(R.id.lly_zan).addOnClickListener(R.id.lly_comment).
                addOnClickListener(R.id.lly_collection);
        GlideUtil.loadCircleImg(context, item.getAvatar(), helper.getView(R.id.img_thumb));
        helper.setText(R.id.tv_name, item.getNickname()).setText(R.id.tv_time, item.getCreated_at()).
                setText(R.id.tv_content, item.getTitle()).
                setText(R.id.tv_zan, item.getLikes()).setText(R.id.tv_comment, item.getComments());


        // Both branches set the state, so a recycled row does not keep the previous post's like or
        // collection look.
        if (item.isHas_likes()) {
            helper.getView(R.id.img_zan).setSelected(true);
        } else {
            helper.getView(R.id.img_zan).setSelected(false);
        }

        if (item.isHas_collected()) {
            helper.getView(R.id.img_collection).setSelected(true);
            helper.setText(R.id.tv_collection, "已收藏");

        } else {
            helper.getView(R.id.img_collection).setSelected(false);
            helper.setText(R.id.tv_collection, "收藏");
        }



        // Only a non-null album attaches the touch forwarder. A null album hides the images as an
        // empty one does.
        if(item.getAlbum()!=null) {
            if (item.getAlbum().size() == 0) {
                helper.getView(R.id.img_big).setVisibility(View.GONE);
                helper.getView(R.id.tv_community).setVisibility(View.GONE);
            } else if (item.getAlbum().size() > 0) {
                helper.getView(R.id.img_big).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_community).setVisibility(View.GONE);
                GlideUtil.loadImagePlaceholder(context, item.getAlbum().get(0), helper.getView(R.id.img_big), R.mipmap.icon_default);
            }

            // Touches on the text block are forwarded: when the finger lifts, the row container's
            // click fires, and returning false leaves the event to the text view itself.
            helper.getView(R.id.tv_community).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        //点击触发父View（即上面的LinearLayout）的点击事件
                        helper.getView(R.id.layout_community).performClick();
                    }
                    //不消耗点击事件
                    return false;
                }
            });
        } else {
            helper.getView(R.id.img_big).setVisibility(View.GONE);
            helper.getView(R.id.tv_community).setVisibility(View.GONE);
        }

    }

    /**
     * 点赞或收藏的结果：type为"like"时更新点赞状态和数量，否则更新收藏状态
     */
    public void setResult(int position, String type, boolean state) {
        // position indexes getData(), and type must be non-null because equals is called on it.
        CommunityBean.DataBean bean = getData().get(position);
        if (type.equals("like")) {
            // Likes is stored as a decimal string, so it is parsed, adjusted and turned back into
            // text. The count moves only when the state actually changes, so a repeated result
            // cannot count twice. For example, likes "5" with has_likes false and state true
            // becomes "6", and a second true result leaves it at "6".
            if (bean.isHas_likes() != state) {
                bean.setLikes(Integer.parseInt(bean.getLikes()) + (state ? 1 : -1) + "");
            }
            bean.setHas_likes(state);
        } else {
            // Any type other than "like" is treated as a collection, and no collection count is
            // kept.
            bean.setHas_collected(state);
        }
        // The whole list rebinds rather than one row, so convert redraws the count, the selected
        // icon and the collection label.
        notifyDataSetChanged();
    }
}
