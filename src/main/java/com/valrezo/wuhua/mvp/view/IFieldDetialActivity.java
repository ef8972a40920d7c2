/*
 * The callbacks FieldDetiaPresenter invokes: the venue detail, its time-slot list, and a
 * no-argument signal after a booking succeeds.
 */
package com.valrezo.wuhua.mvp.view;

import com.valrezo.wuhua.bean.FieldDetailListBean;
import com.valrezo.wuhua.bean.FieldDetialBean;

public interface IFieldDetialActivity extends IBaseView {
    void getFieldDetail(FieldDetialBean bean);

    void getFieldDetailList(FieldDetailListBean bean);

    void bespeakResult();
}
