/*
 * Loads a single launch entry through LaunchDetailModel and lets the user join it through
 * JoinModel, reporting both results to ISubDetailActivity. A failure in either request shows the
 * server's message as a toast.
 */
package com.valrezo.wuhua.mvp.presenter;

import com.valrezo.wuhua.base.BasePresenter;
import com.valrezo.wuhua.base.BaseReq;
import com.valrezo.wuhua.bean.LaunchBean;
import com.valrezo.wuhua.mvp.Callback;
import com.valrezo.wuhua.mvp.DataModel;
import com.valrezo.wuhua.mvp.model.JoinModel;
import com.valrezo.wuhua.mvp.model.LaunchDetailModel;
import com.valrezo.wuhua.mvp.view.ISubDetailActivity;

/**
 * desc： 约战详情和参加
 */
public class SubDetailPresenter extends BasePresenter<ISubDetailActivity> {

    public void getDetail(String id, String type) {
        BaseReq req = new BaseReq();
        req.setKey("id", id);
        req.setKey("type", type);
        DataModel.request(new LaunchDetailModel()).params(req).execute(new Callback<LaunchBean>() {
            @Override
            public void onSuccess(String msg, LaunchBean dataModel) {
                // The detail endpoint is parsed into the same LaunchBean as the list, so only the
                // first element of its data list is handed on. An empty list would throw at
                // get(0).
                getView().setDetail(dataModel.getData().get(0));
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }

    public void join(String id) {
        BaseReq req = new BaseReq();
        req.setKey("id", id);
        DataModel.request(new JoinModel()).params(req).execute(new Callback<Object>() {
            @Override
            public void onSuccess(String msg, Object dataModel) {
                showToast(msg);
                // The toast is shown before joinResult so the message appears even if the view
                // closes itself in response.
                getView().joinResult();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }
}
