/*
 * A DataModel whose endpoint path is "/v1/launch/list"; LaunchPresenter.getData uses it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class LaunchListModel extends DataModel {
    public LaunchListModel() {
        super("/v1/launch/list");
    }
}
