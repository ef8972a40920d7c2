/*
 * A DataModel whose only configuration is the endpoint path "/v1/member/login".
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class LoginModel extends DataModel {
    public LoginModel() {
        super("/v1/member/login");
    }
}
