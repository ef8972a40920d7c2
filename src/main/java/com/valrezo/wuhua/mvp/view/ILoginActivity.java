/*
 * Login callbacks: LoginActivity writes the code from setVerify into its code field and finishes
 * on setLogin.
 */
package com.valrezo.wuhua.mvp.view;

public interface ILoginActivity extends IBaseView {
    void setVerify(String code);

    void setLogin();
}
