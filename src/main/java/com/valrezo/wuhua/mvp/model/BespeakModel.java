/*
 * A DataModel whose endpoint path is "/v1/site/bespeak"; FieldDetiaPresenter.bespeak uses it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class BespeakModel extends DataModel {
    public BespeakModel() {
        super("/v1/site/bespeak");
    }
}
