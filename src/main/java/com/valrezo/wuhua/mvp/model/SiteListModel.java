/*
 * A DataModel whose endpoint path is "/v1/site/list"; HomePagePresenter.getLists uses it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class SiteListModel extends DataModel {
    public SiteListModel() {
        super("/v1/site/list");
    }
}
