/*
 * Receives the UserBean that PersonInfoPresenter loads for a given uuid.
 */
package com.valrezo.wuhua.mvp.view;

import com.valrezo.wuhua.bean.UserBean;

public interface IPersonInfoActivity extends IBaseView {
    void setInfo(UserBean bean);
}
