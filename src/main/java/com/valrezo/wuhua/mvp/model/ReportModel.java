/*
 * A DataModel whose only configuration is the endpoint path "/v1/posts/report".
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class ReportModel extends DataModel {
    public ReportModel() {
        super("/v1/posts/report");
    }
}
