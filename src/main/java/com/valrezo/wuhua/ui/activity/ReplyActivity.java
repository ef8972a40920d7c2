/*
 * Shows one comment with its replies and lets the user reply or like a reply. The parent comment
 * arrives as a serialized extra and is drawn into a header view inflated from the same row layout
 * as the replies. It reuses PostDetailPresenter and the IPostDetailActivity view but fills in only
 * the comment callbacks. setCommResult both loads the reply list and clears the input; it runs at
 * startup and also serves as a presenter callback.
 */
package com.valrezo.wuhua.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.adapter.CommentAdapter;
import com.valrezo.wuhua.base.BaseActivity;
import com.valrezo.wuhua.bean.CommentBean;
import com.valrezo.wuhua.bean.PostDetailBean;
import com.valrezo.wuhua.mvp.presenter.PostDetailPresenter;
import com.valrezo.wuhua.mvp.view.IPostDetailActivity;
import com.valrezo.wuhua.utils.GlideUtils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc： 评论的回复：评论本身、它的回复和回复框
 */
public class ReplyActivity extends BaseActivity implements IPostDetailActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ed_comment)
    EditText edComment;
    private PostDetailPresenter presenter;
    /**
     * Parent comment from the bean extra. Its post id and id go with every reply, and its post id
     * is used to load the replies.
     */
    private CommentBean.DataBean comment;
    private List<CommentBean.DataBean> replyBeans;
    private CommentAdapter commentAdapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_reply;
    }

    @Override
    public void initView() {
        tvTitle.setText("回复");
        // The cast expects the extra to hold a CommentBean.DataBean, and every later use of
        // comment depends on it being present.
        comment = (CommentBean.DataBean) getIntent().getSerializableExtra("bean");
        presenter = new PostDetailPresenter();
        presenter.attachView(this);
        replyBeans = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(this, R.layout.item_comment, replyBeans);
        rvList.setAdapter(commentAdapter);
        // The header mirrors the item_comment row so the parent comment looks like the replies
        // below it. It is filled once and is not updated by like results.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_comment, null);
        GlideUtil.loadCircleImg(this, comment.getAvatar(), headerView.findViewById(R.id.img_thumb));
        ((TextView) headerView.findViewById(R.id.tv_name)).setText(comment.getNickname());
        ((TextView) headerView.findViewById(R.id.tv_content)).setText(comment.getContent());
        ((TextView) headerView.findViewById(R.id.tv_time)).setText(comment.getCreated_at());
        ((TextView) headerView.findViewById(R.id.tv_zan)).setText(comment.getLikes());
        commentAdapter.addHeaderView(headerView);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lly_zan) {
                    if (replyBeans.get(position).isHas_likes()) {
                        presenter.postCommNoLike(replyBeans.get(position).getId(), position);
                    } else {
                        presenter.postCommLike(replyBeans.get(position).getId(), position);
                    }
                }
            }
        });
        edComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Sends the reply with the post id, the typed text and, as the last argument,
                    // the parent comment id.
                    presenter.postComment(comment.getPost_id(), edComment.getText().toString(), comment.getId());
                }
                // Returning false leaves the default editor-action handling in place.
                return false;
            }
        });
        setCommResult();
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public void setPostsDetail(PostDetailBean bean) {

    }

    @Override
    public void setResult() {

    }

    @Override
    public void setCommResult() {
        // Reloads page 1 using the post id and the id extra, then empties the input box.
        presenter.getCommentData(1, comment.getPost_id(), getIntent().getStringExtra("id"));
        edComment.setText("");
    }

    @Override
    public void setCommLikeResult(int position, boolean isLiked) {
        CommentBean.DataBean bean = replyBeans.get(position);
        // The like count is stored as a string: liking "5" gives "6", and unliking gives "4". The
        // flag then records the new state.
        bean.setLikes(Integer.parseInt(bean.getLikes()) + (isLiked ? 1 : -1) + "");
        bean.setHas_likes(isLiked);
        commentAdapter.setNewData(replyBeans);
    }

    @Override
    public void setCommonList(CommentBean bean) {
        // Each load replaces the whole reply list, since only page 1 is ever requested.
        replyBeans.clear();
        replyBeans.addAll(bean.getData());
        commentAdapter.setNewData(replyBeans);
    }

    @Override
    public void noDate() {
        replyBeans.clear();
        commentAdapter.setNewData(replyBeans);
    }

    @OnClick(R.id.img_left)
    public void onViewClicked() {
        finish();
    }
}
