/*
 * A DataModel whose endpoint path is "/v1/comment/like"; PostDetailPresenter.postCommLike uses it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class CommentLikeModel extends DataModel {
    public CommentLikeModel() {
        super("/v1/comment/like");
    }
}
