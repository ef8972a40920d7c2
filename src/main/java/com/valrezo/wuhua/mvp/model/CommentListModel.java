/*
 * A DataModel whose endpoint path is "/v1/comment/list"; PostDetailPresenter.getCommentData uses
 * it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class CommentListModel extends DataModel {
    public CommentListModel() {
        super("/v1/comment/list");
    }
}
