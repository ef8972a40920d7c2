/*
 * A DataModel whose endpoint path is "/v1/site/fields"; FieldDetiaPresenter.getDetailList uses it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class FieldListModel extends DataModel {
    public FieldListModel() {
        super("/v1/site/fields");
    }
}
