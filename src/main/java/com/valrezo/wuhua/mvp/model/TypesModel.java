/*
 * A DataModel whose endpoint path is "/v1/site/types"; HomePagePresenter.getTypes uses it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class TypesModel extends DataModel {
    public TypesModel() {
        super("/v1/site/types");
    }
}
