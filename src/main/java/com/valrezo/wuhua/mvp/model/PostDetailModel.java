/*
 * A DataModel whose endpoint path is "/v1/posts/detail"; PostDetailPresenter.getPostsDetailData
 * uses it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class PostDetailModel extends DataModel {
    public PostDetailModel() {
        super("/v1/posts/detail");
    }
}
