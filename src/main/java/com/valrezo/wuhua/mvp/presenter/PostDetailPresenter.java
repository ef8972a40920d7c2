/*
 * Serves the post detail screen. It loads the post and a page of its comments or replies, sends
 * comments and replies, toggles likes on comments, and likes, unlikes, collects or uncollects the
 * post. Each method builds a BaseReq, sends it through DataModel.request with the matching model,
 * and reports to IPostDetailActivity. The comment like toggles share commentLike, which echoes the
 * row position and the new state back so the view can update a single row. The four post actions
 * share postAction, which only calls setResult.
 */
package com.valrezo.wuhua.mvp.presenter;

import com.valrezo.wuhua.base.BasePresenter;
import com.valrezo.wuhua.base.BaseReq;
import com.valrezo.wuhua.bean.CommentBean;
import com.valrezo.wuhua.bean.PostDetailBean;
import com.valrezo.wuhua.mvp.Callback;
import com.valrezo.wuhua.mvp.DataModel;
import com.valrezo.wuhua.mvp.model.CommentLikeModel;
import com.valrezo.wuhua.mvp.model.CommentListModel;
import com.valrezo.wuhua.mvp.model.CommentModel;
import com.valrezo.wuhua.mvp.model.CommentUnLikeModel;
import com.valrezo.wuhua.mvp.model.LikeModel;
import com.valrezo.wuhua.mvp.model.PostCollectionModel;
import com.valrezo.wuhua.mvp.model.PostDetailModel;
import com.valrezo.wuhua.mvp.model.UnLikeModel;
import com.valrezo.wuhua.mvp.model.UnPostsCollectionModel;
import com.valrezo.wuhua.mvp.view.IPostDetailActivity;

/**
 * desc： 帖子详情、评论和回复
 */
public class PostDetailPresenter extends BasePresenter<IPostDetailActivity> {

    public void getPostsDetailData(String post_id) {
        BaseReq req = new BaseReq();
        req.setKey("post_id", post_id);
        DataModel.request(new PostDetailModel()).params(req).execute(new Callback<PostDetailBean>() {
            @Override
            public void onSuccess(String msg, PostDetailBean dataModel) {
                getView().setPostsDetail(dataModel);
            }
        });
    }

    /**
     * 评论列表，parent为"0"时是帖子的评论，否则是该评论的回复
     */
    public void getCommentData(int page, String post_id, String parent) {
        BaseReq req = new BaseReq();
        // Paging follows the other lists: the page number is sent as a string and the page size is
        // fixed at "10".
        req.setKey("page", "" + page);
        req.setKey("page_size", "10");
        req.setKey("post_id", post_id);
        req.setKey("parent", parent);
        DataModel.request(new CommentListModel()).params(req).execute(new Callback<CommentBean>() {
            @Override
            public void onSuccess(String msg, CommentBean dataModel) {
                getView().setCommonList(dataModel);
            }

            @Override
            public void onFailure(String message) {
                // A failed comment load is shown as an empty state through noDate, with no toast.
                getView().noDate();
            }
        });
    }

    public void postComment(String post_id, String content) {
        // Delegates with parent "0", so this overload always comments on the post itself.
        postComment(post_id, content, "0");
    }

    /**
     * 评论帖子（parent为"0"）或回复评论
     */
    public void postComment(String post_id, String content, String parent) {
        // Calling trim() means content must not be null. Whitespace-only text such as "   " trims
        // to length 0, so a prompt is shown and no request is sent.
        if (content.trim().length() == 0) {
            showToast("请输入评论内容");
            return;
        }
        BaseReq req = new BaseReq();
        req.setKey("post_id", post_id);
        // The untrimmed text is sent, so leading and trailing spaces reach the server.
        req.setKey("content", content);
        req.setKey("parent", parent);
        DataModel.request(new CommentModel()).params(req).execute(new Callback<Object>() {
            @Override
            public void onSuccess(String msg, Object dataModel) {
                showToast(msg);
                getView().setCommResult();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }

    public void postCommLike(String comment_id, int position) {
        // Passes true, so on success the view marks the comment at position as liked;
        // postCommNoLike below passes false.
        commentLike(new CommentLikeModel(), comment_id, position, true);
    }

    public void postCommNoLike(String comment_id, int position) {
        commentLike(new CommentUnLikeModel(), comment_id, position, false);
    }

    /**
     * The model selects the like or unlike endpoint. position and isLiked are final so the
     * anonymous callback can capture them. For example, postCommLike("7", 2) ends in
     * setCommLikeResult(2, true) only if the request succeeds.
     */
    private void commentLike(DataModel model, String comment_id, final int position, final boolean isLiked) {
        BaseReq req = new BaseReq();
        req.setKey("comment_id", comment_id);
        DataModel.request(model).params(req).execute(new Callback<Object>() {
            @Override
            public void onSuccess(String msg, Object dataModel) {
                getView().setCommLikeResult(position, isLiked);
            }

            @Override
            public void onFailure(String message) {
                // On failure the view is not called, so the row keeps its previous like state.
                showToast(message);
            }
        });
    }

    /**
     * The four post actions differ only in the model passed to postAction; each sends post_id
     * alone.
     */
    public void postLike(String post_id) {
        postAction(new LikeModel(), post_id);
    }

    public void postNoLike(String post_id) {
        postAction(new UnLikeModel(), post_id);
    }

    public void postCollection(String post_id) {
        postAction(new PostCollectionModel(), post_id);
    }

    public void postNoCollection(String post_id) {
        postAction(new UnPostsCollectionModel(), post_id);
    }

    /**
     * 点赞、收藏及取消，成功后重新加载详情
     */
    private void postAction(DataModel model, String post_id) {
        BaseReq req = new BaseReq();
        req.setKey("post_id", post_id);
        DataModel.request(model).params(req).execute(new Callback<Object>() {
            @Override
            public void onSuccess(String msg, Object dataModel) {
                showToast(msg);
                // Unlike commentLike, nothing identifies the action, so the view gets the same
                // signal for a like, an unlike, a collect or an uncollect.
                getView().setResult();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }
}
