/*
 * A DataModel whose endpoint path is "/v1/site/detail"; FieldDetiaPresenter.getDetail uses it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class SiteDetailModel extends DataModel {
    public SiteDetailModel() {
        super("/v1/site/detail");
    }
}
