/*
 * Each method builds a BaseReq of string keys and sends it through DataModel.request with one
 * model: SiteDetailModel, FieldListModel or BespeakModel. On success the parsed bean, or a bare
 * signal, goes to the attached IFieldDetialActivity. The handlers call getView() without an
 * isViewAttached() check, so callers attach the view before requesting, as BespeakDetailActivity
 * does in initView. Only bespeak shows a loading indicator, and it is cleared in onComplete rather
 * than in the success or failure branches.
 */
package com.valrezo.wuhua.mvp.presenter;

import com.valrezo.wuhua.base.BasePresenter;
import com.valrezo.wuhua.base.BaseReq;
import com.valrezo.wuhua.bean.FieldDetailListBean;
import com.valrezo.wuhua.bean.FieldDetialBean;
import com.valrezo.wuhua.mvp.Callback;
import com.valrezo.wuhua.mvp.DataModel;
import com.valrezo.wuhua.mvp.model.BespeakModel;
import com.valrezo.wuhua.mvp.model.FieldListModel;
import com.valrezo.wuhua.mvp.model.SiteDetailModel;
import com.valrezo.wuhua.mvp.view.IFieldDetialActivity;

/**
 * desc： 场馆详情、预约时段和预约
 */
public class FieldDetiaPresenter extends BasePresenter<IFieldDetialActivity> {

    /**
     * 场馆详情
     */
    public void getDetail(String id) {
        BaseReq req = new BaseReq();
        req.setKey("id", id);
        // The id is the only parameter, and a failure shows the server's message as a toast.
        DataModel.request(new SiteDetailModel()).params(req).execute(new Callback<FieldDetialBean>() {
            @Override
            public void onSuccess(String msg, FieldDetialBean dataModel) {
                getView().getFieldDetail(dataModel);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }

    /**
     * 预约时段
     */
    public void getDetailList(String id) {
        BaseReq req = new BaseReq();
        req.setKey("id", id);
        // This callback overrides only onSuccess, so failures get whatever Callback does by
        // default.
        DataModel.request(new FieldListModel()).params(req).execute(new Callback<FieldDetailListBean>() {
            @Override
            public void onSuccess(String msg, FieldDetailListBean dataModel) {
                getView().getFieldDetailList(dataModel);
            }
        });
    }

    /**
     * 预约，bespeak_time为逗号分隔的时段；limit_count小于0时不提交（普通预约），否则发起约战
     */
    public void bespeak(String site_id, String field_id, String bespeak_time, int limit_count) {
        BaseReq req = new BaseReq();
        req.setKey("site_id", site_id);
        req.setKey("field_id", field_id);
        req.setKey("bespeak_time", bespeak_time);
        // For example, BespeakDetailActivity passes -1, which leaves the key out, while a count of
        // 4 is sent as the string "4"; 0 passes the check and is sent as "0".
        if (limit_count >= 0) {
            req.setKey("limit_count", "" + limit_count);
        }
        // The loader goes up before the request is sent, so a double tap during the request
        // happens while it is showing.
        showLoading();
        DataModel.request(new BespeakModel()).params(req).execute(new Callback<Object>() {
            @Override
            public void onSuccess(String msg, Object dataModel) {
                showToast(msg);
                // The toast runs before the view is notified because BespeakDetailActivity
                // finishes itself inside bespeakResult.
                getView().bespeakResult();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }

            @Override
            public void onComplete() {
                // The loader is hidden here rather than in onSuccess or onFailure, so neither
                // branch has to repeat the call.
                hideLoading();
            }
        });
    }
}
