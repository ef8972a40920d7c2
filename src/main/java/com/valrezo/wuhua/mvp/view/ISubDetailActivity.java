/*
 * Receives a single LaunchBean.DataBean and the join-success signal from SubDetailPresenter.
 */
package com.valrezo.wuhua.mvp.view;

import com.valrezo.wuhua.bean.LaunchBean;

public interface ISubDetailActivity extends IBaseView {
    void setDetail(LaunchBean.DataBean bean);

    void joinResult();
}
