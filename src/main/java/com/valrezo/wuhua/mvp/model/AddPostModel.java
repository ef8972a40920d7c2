/*
 * A DataModel whose endpoint path is "/v1/posts/add"; PostPresenter.post uses it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class AddPostModel extends DataModel {
    public AddPostModel() {
        super("/v1/posts/add");
    }
}
