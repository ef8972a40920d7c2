/*
 * Fetches a member's profile by uuid through MyInfoModel and passes the resulting UserBean to
 * IPersonInfoActivity.
 */
package com.valrezo.wuhua.mvp.presenter;

import com.valrezo.wuhua.base.BasePresenter;
import com.valrezo.wuhua.base.BaseReq;
import com.valrezo.wuhua.bean.UserBean;
import com.valrezo.wuhua.mvp.Callback;
import com.valrezo.wuhua.mvp.DataModel;
import com.valrezo.wuhua.mvp.model.MyInfoModel;
import com.valrezo.wuhua.mvp.view.IPersonInfoActivity;

/**
 * desc： 用户资料
 */
public class PersonInfoPresenter extends BasePresenter<IPersonInfoActivity> {

    public void getInfo(String uuid) {
        BaseReq req = new BaseReq();
        req.setKey("uuid", uuid);
        // This is the only request in these presenters that calls params with a second argument,
        // false; what that flag changes is decided by DataModel.params.
        DataModel.request(new MyInfoModel()).params(req, false).execute(new Callback<UserBean>() {
            @Override
            public void onSuccess(String msg, UserBean dataModel) {
                getView().setInfo(dataModel);
            }
        });
    }
}
