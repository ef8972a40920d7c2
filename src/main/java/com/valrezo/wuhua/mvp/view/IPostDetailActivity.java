/*
 * Callbacks from PostDetailPresenter: the post detail, signals for a post action and a sent
 * comment, a comment row's like state by position, a page of comments, and noDate when comments
 * fail to load.
 */
package com.valrezo.wuhua.mvp.view;

import com.valrezo.wuhua.bean.CommentBean;
import com.valrezo.wuhua.bean.PostDetailBean;

public interface IPostDetailActivity extends IBaseView {
    void setPostsDetail(PostDetailBean bean);

    void setResult();

    void setCommResult();

    void setCommLikeResult(int position, boolean isLiked);

    void setCommonList(CommentBean bean);

    void noDate();
}
