package com.valrezo.wuhua.mvp.presenter;

/**
 * desc： 发起约战：场馆详情、预约时段，bespeak带上人数
 */
public class SubLaunDetailPresenter extends FieldDetiaPresenter {
}
