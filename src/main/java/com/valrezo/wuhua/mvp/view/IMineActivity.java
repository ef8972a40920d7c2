/*
 * A single callback that signals a profile edit has finished.
 */
package com.valrezo.wuhua.mvp.view;

public interface IMineActivity extends IBaseView {
    void editInfoResult();
}
