/*
 * Manages the user's own profile. uploadImg posts an image with OkHttp directly, and the handler
 * receives the result on its looper thread. If the server reports errno "000", the handler calls
 * editInfo with only the new avatar URL. On success editInfo calls getInfo, which reloads the
 * user, saves it through UserUtil and tells the view editInfoResult. The loading dialog is shown
 * in editInfo; hideLoading is called in editInfo's failure and error paths and in each getInfo
 * callback.
 */
package com.valrezo.wuhua.mvp.presenter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.valrezo.wuhua.base.BasePresenter;
import com.valrezo.wuhua.base.BaseReq;
import com.valrezo.wuhua.base.MyApplication;
import com.valrezo.wuhua.bean.EditInfoBean;
import com.valrezo.wuhua.bean.FileLoadBean;
import com.valrezo.wuhua.bean.UserBean;
import com.valrezo.wuhua.mvp.Callback;
import com.valrezo.wuhua.mvp.DataModel;
import com.valrezo.wuhua.mvp.model.EditInfoModel;
import com.valrezo.wuhua.mvp.model.MyInfoModel;
import com.valrezo.wuhua.mvp.view.IMineActivity;
import com.valrezo.wuhua.utils.LogUtils;
import com.valrezo.wuhua.utils.TimeUtil;
import com.valrezo.wuhua.utils.UserUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * desc： 【我的】描述
 */
public class MinePresenter extends BasePresenter<IMineActivity> {


    /**
     * 修改信息，空字符串的字段不提交
     */
    public void editInfo(String nickName, String gender, String avatar, String
            birth, String signature) {
        BaseReq req = new BaseReq();
        // Each field is sent only if it is not the empty string; for example editInfo("", "", url,
        // "", "") sends just avatar. A null argument is not equal to "" and so is still passed to
        // setKey.
        if (!"".equals(nickName)) {
            req.setKey("nickname", nickName);
        }
        if (!"".equals(gender)) {
            req.setKey("gender", gender);
        }
        if (!"".equals(avatar)) {
            req.setKey("avatar", avatar);
        }
        if (!"".equals(birth)) {
            req.setKey("birth", birth);
        }
        if (!"".equals(signature)) {
            req.setKey("signature", signature);
        }

        showLoading();
        if (isViewAttached()) {
            DataModel.request(new EditInfoModel()).params(req, false).execute(new Callback<EditInfoBean>() {
                @Override
                public void onSuccess(String msg, EditInfoBean dataModel) {
                    showToast(msg);
                    // A successful edit does not hide the loading dialog itself; getInfo does that
                    // after fetching the updated user.
                    getInfo();
                }

                @Override
                public void onFailure(String message) {
                    hideLoading();
                    showToast(message);
                }

                @Override
                public void onError() {
                    hideLoading();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * 图片上传
     */
    public void uploadImg(String path) {
        //新建一个OkHttpClient对象
        OkHttpClient client = new OkHttpClient();
        // The upload bypasses DataModel and builds a multipart form by hand.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //需要上传的文件
        File file = new File(path);
        //创建requestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);

        BaseReq req = new BaseReq();
        req.setKey("type", "avatar");

        // The file part is named "zl" plus the current milliseconds with a .png suffix, whatever
        // the source type. The secret comes from a BaseReq holding type=avatar, but that type key
        // itself is not sent as a form field.
        builder.addFormDataPart("file", "zl" + TimeUtil.getCurrentTimeMillis() + ".png", requestBody)
                .addFormDataPart("secret", req.getSecret());

        String url = MyApplication.SERVER + "/v1/common/upload";

        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .build();

        // newBuilder derives a client from the one above with a 5000 ms read timeout; the enqueue
        // callback runs off the UI thread, so results are passed on through handler.
        client.newBuilder().
                readTimeout(5000, TimeUnit.MILLISECONDS).
                build().
                newCall(request).
                enqueue(new okhttp3.Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseStr = response.body().string();
                        Message message = new Message();
                        // what is 1 for a 2xx response and 0 otherwise; the body text is passed
                        // along either way but only read for 1.
                        message.what = response.isSuccessful() ? 1 : 0;
                        message.obj = responseStr;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Message message = new Message();
                        // A network failure sends what=0 with no obj, which the handler reports as
                        // an upload failure.
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //请求成功
                    LogUtils.e("图片返回==》" + msg.obj);
                    Gson gson = new Gson();
                    FileLoadBean fileLoadBean = gson.fromJson((String) msg.obj, FileLoadBean.class);
                    // errno "000" marks success in the upload response; any other code ends with
                    // the same failure toast as a non-2xx reply.
                    if (fileLoadBean.getErrno().equals("000")) {
                        editInfo("", "", fileLoadBean.getResult().getFile(), "", "");
                    } else {
                        showToast("图片上传失败");
                    }
                    break;
                case 0:
                    //请求失败
                    showToast("图片上传失败");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 获取用户信息
     */
    public void getInfo() {
        // Returns without a request or a hideLoading call when no user is logged in.
        if (!UserUtil.isLogin(getView().getContext())) {
            return;
        }
        BaseReq req = new BaseReq();
        req.setKey("uuid", MyApplication.UUID);
        DataModel.request(new MyInfoModel()).params(req, false).execute(new Callback<UserBean>() {
            @Override
            public void onSuccess(String msg, UserBean dataModel) {
                //hide
                hideLoading();
                UserUtil.loginSuccess(getView().getContext(), dataModel);
                getView().editInfoResult();
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void onError() {
                hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
