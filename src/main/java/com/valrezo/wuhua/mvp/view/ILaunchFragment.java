/*
 * Receives a page of LaunchBean entries from LaunchPresenter, or noData when the request fails.
 */
package com.valrezo.wuhua.mvp.view;

import com.valrezo.wuhua.bean.LaunchBean;

public interface ILaunchFragment extends IBaseView {
    void setData(LaunchBean bean);

    void noData();
}
