/*
 * A DataModel whose endpoint path is "/v1/posts/like"; PostDetailPresenter.postLike uses it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class LikeModel extends DataModel {
    public LikeModel() {
        super("/v1/posts/like");
    }
}
