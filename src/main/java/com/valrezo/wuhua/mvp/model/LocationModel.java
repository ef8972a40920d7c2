/*
 * A DataModel whose endpoint path is "/v1/common/area"; PostPresenter.getRegion uses it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class LocationModel extends DataModel {
    public LocationModel() {
        super("/v1/common/area");
    }
}
