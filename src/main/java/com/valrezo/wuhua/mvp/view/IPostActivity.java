/*
 * Receives the area list, the uploaded file path and the post-success signal from PostPresenter.
 */
package com.valrezo.wuhua.mvp.view;

import com.valrezo.wuhua.bean.TypeSelectRegionBean;

public interface IPostActivity extends IBaseView {
    void setRegion(TypeSelectRegionBean bean);

    void uploadResult(String path);

    void postResult();
}
