/*
 * A DataModel whose endpoint path is "/v1/comment/unlike"; PostDetailPresenter.postCommNoLike uses
 * it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class CommentUnLikeModel extends DataModel {
    public CommentUnLikeModel() {
        super("/v1/comment/unlike");
    }
}
