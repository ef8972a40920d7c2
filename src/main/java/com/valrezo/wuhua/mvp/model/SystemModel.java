/*
 * A DataModel whose only configuration is the endpoint path "/v1/common/system".
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class SystemModel extends DataModel {
    public SystemModel() {
        super("/v1/common/system");
    }
}
