/*
 * Requests one page of launch entries through LaunchListModel and hands the LaunchBean to
 * ILaunchFragment, or calls noData on failure. Both paths skip the view once it has detached.
 */
package com.valrezo.wuhua.mvp.presenter;

import com.valrezo.wuhua.base.BasePresenter;
import com.valrezo.wuhua.base.BaseReq;
import com.valrezo.wuhua.bean.LaunchBean;
import com.valrezo.wuhua.mvp.Callback;
import com.valrezo.wuhua.mvp.DataModel;
import com.valrezo.wuhua.mvp.model.LaunchListModel;
import com.valrezo.wuhua.mvp.view.ILaunchFragment;

/**
 * desc： 约战列表，每页10条
 */
public class LaunchPresenter extends BasePresenter<ILaunchFragment> {

    public void getData(int page) {
        BaseReq req = new BaseReq();
        // The page is sent as a string, for example 2 becomes "2", with the page size fixed at
        // "10".
        req.setKey("page", "" + page);
        req.setKey("page_size", "10");
        DataModel.request(new LaunchListModel()).params(req).execute(new Callback<LaunchBean>() {
            @Override
            public void onSuccess(String msg, LaunchBean dataModel) {
                if (isViewAttached()) {
                    getView().setData(dataModel);
                }
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    getView().noData();
                }
            }
        });
    }
}
