/*
 * A DataModel whose endpoint path is "/v1/posts/unlike"; PostDetailPresenter.postNoLike uses it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class UnLikeModel extends DataModel {
    public UnLikeModel() {
        super("/v1/posts/unlike");
    }
}
