/*
 * A DataModel whose endpoint path is "/v1/comment/add"; PostDetailPresenter.postComment uses it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class CommentModel extends DataModel {
    public CommentModel() {
        super("/v1/comment/add");
    }
}
