/*
 * A DataModel whose endpoint path is "/v1/launch/join"; SubDetailPresenter.join uses it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class JoinModel extends DataModel {
    public JoinModel() {
        super("/v1/launch/join");
    }
}
