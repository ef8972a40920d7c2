/*
 * A DataModel whose endpoint path is "/v1/common/upload"; PostPresenter.uploadImg uses it.
 */
package com.valrezo.wuhua.mvp.model;

import com.valrezo.wuhua.mvp.DataModel;

public class UploadModel extends DataModel {
    public UploadModel() {
        super("/v1/common/upload");
    }
}
