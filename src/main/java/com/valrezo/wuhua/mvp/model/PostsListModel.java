/*
 * A DataModel whose only configuration is the endpoint path "/v1/posts/list".
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class PostsListModel extends DataModel {
    public PostsListModel() {
        super("/v1/posts/list");
    }
}
