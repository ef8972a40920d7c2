/*
 * A DataModel whose endpoint path is "/v1/posts/collect"; PostDetailPresenter.postCollection uses
 * it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class PostCollectionModel extends DataModel {
    public PostCollectionModel() {
        super("/v1/posts/collect");
    }
}
