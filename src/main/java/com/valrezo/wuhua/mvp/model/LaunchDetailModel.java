/*
 * A DataModel whose endpoint path is "/v1/launch/detail"; SubDetailPresenter.getDetail uses it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class LaunchDetailModel extends DataModel {
    public LaunchDetailModel() {
        super("/v1/launch/detail");
    }
}
