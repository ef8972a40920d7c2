/*
 * A DataModel whose only configuration is the endpoint path "/v1/member/edit".
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class EditInfoModel extends DataModel {
    public EditInfoModel() {
        super("/v1/member/edit");
    }
}
