/*
 * A DataModel whose endpoint path is "/v1/member/info"; PersonInfoPresenter.getInfo uses it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class MyInfoModel extends DataModel {
    public MyInfoModel() {
        super("/v1/member/info");
    }
}
