/*
 * Handles SMS login. getVerify checks the number, starts the resend countdown on the given
 * TextView and requests a code, storing the code the server returns in verifyCode. login then
 * requires the typed code to equal that stored value before it sends the login request. So login
 * can only go ahead after a successful getVerify on the same presenter instance.
 */
package com.valrezo.wuhua.mvp.presenter;

import android.app.Activity;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.valrezo.wuhua.base.BasePresenter;
import com.valrezo.wuhua.base.BaseReq;
import com.valrezo.wuhua.bean.UserBean;
import com.valrezo.wuhua.bean.VerifyBean;
import com.valrezo.wuhua.mvp.Callback;
import com.valrezo.wuhua.mvp.DataModel;
import com.valrezo.wuhua.mvp.model.LoginModel;
import com.valrezo.wuhua.mvp.model.VerifyModel;
import com.valrezo.wuhua.mvp.view.ILoginActivity;
import com.valrezo.wuhua.utils.AppUtils;
import com.valrezo.wuhua.utils.LogUtils;
import com.valrezo.wuhua.utils.TimeUtil;
import com.valrezo.wuhua.utils.UserUtil;

/**
 * desc： 登录
 */
public class LoginPresenter extends BasePresenter<ILoginActivity> {

    /**
     * Null until a getVerify request succeeds; login compares the user's input against it.
     */
    private String verifyCode;

    /**
     * 获取验证码
     */
    public void getVerify(Activity activity, TextView tv, String mobile) {
        if (mobile.length() == 0) {
            showToast("手机号不能为空");
            return;
        }
        // Accepts exactly 11 characters after trimming, with a leading "1"; a 10-character number
        // or one starting with "2" is rejected with a toast.
        if (mobile.trim().length() == 11 && mobile.substring(0, 1).equals("1")) {
            // The countdown starts before the request is sent, as soon as the number passes the
            // format check.
            TimeUtil.CountDownTime(activity, tv);
        } else {
            showToast("手机号格式不正确");
            return;
        }

        BaseReq req = new BaseReq();
        req.setKey("mobile", mobile);
        req.setKey("type", "login");
        if (isViewAttached()) {
            DataModel.request(new VerifyModel()).params(req, false).execute(new Callback<VerifyBean>() {
                @Override
                public void onSuccess(String msg, VerifyBean dataModel) {
                    showToast("已发送验证码");
                    if (dataModel.getData().size() > 0) {
                        // Only the first element of the returned data list is kept as the code; an
                        // empty list leaves verifyCode unchanged.
                        verifyCode = dataModel.getData().get(0).toString();
                        String number = AppUtils.getAppMetaData(getView().getContext(), "PHONENUM");
                        // 配置的号码直接填入验证码
                        if (mobile.equals(number)) {
                            getView().setVerify(verifyCode);
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    showToast(message);
                }

                @Override
                public void onError() {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * 登录
     */
    public void login(String mobile, String verify) {
        LogUtils.e("mobile==>" + mobile);
        if (mobile.length() == 0) {
            showToast("请输入正确的手机号");
            return;
        }
        if (mobile.trim().length() == 11 && mobile.substring(0, 1).equals("1")) {
        } else {
            showToast("请输入正确的手机号");
            return;
        }
        // String.equals returns false for null, so every input is rejected here until a code has
        // been fetched.
        if (!verify.equals(verifyCode)) {
            showToast("请输入6位正确验证码");
            return;
        }
        // The loading dialog shown here is hidden in onSuccess and onFailure.
        showLoading();
        BaseReq req = new BaseReq();
        req.setKey("mobile", mobile);
        req.setKey("verify", verify);
        // The push registration ID is sent with the login, and device_type is fixed at "2" for
        // this client.
        req.setKey("registration_id", JPushInterface.getRegistrationID(getView().getContext()));
        req.setKey("device_type", "2");
        if (isViewAttached()) {
            DataModel.request(new LoginModel()).params(req).execute(new Callback<UserBean>() {
                @Override
                public void onSuccess(String msg, UserBean dataModel) {
                    // Stores the returned user through UserUtil before the view's setLogin runs.
                    UserUtil.loginSuccess(getView().getContext(), dataModel);
                    showToast(msg);
                    getView().setLogin();
                    //hide
                    hideLoading();
                }

                @Override
                public void onFailure(String message) {
                    showToast(message);
                    //hide
                    hideLoading();
                }

                @Override
                public void onError() {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

}
