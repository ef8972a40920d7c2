/*
 * A DataModel whose endpoint path is "/v1/site/banner"; HomePagePresenter.getBanner uses it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class BannerModel extends DataModel {
    public BannerModel() {
        super("/v1/site/banner");
    }
}
