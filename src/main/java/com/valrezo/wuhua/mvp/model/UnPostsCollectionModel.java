/*
 * A DataModel whose endpoint path is "/v1/posts/uncollect"; PostDetailPresenter.postNoCollection
 * uses it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class UnPostsCollectionModel extends DataModel {
    public UnPostsCollectionModel() {
        super("/v1/posts/uncollect");
    }
}
