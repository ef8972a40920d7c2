/*
 * A DataModel whose only configuration is the endpoint path "/v1/common/verify".
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class VerifyModel extends DataModel {
    public VerifyModel() {
        super("/v1/common/verify");
    }
}
