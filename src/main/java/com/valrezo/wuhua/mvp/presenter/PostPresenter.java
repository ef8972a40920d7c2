/*
 * Backs the post composer. It loads the area list for a configured city code, uploads an image and
 * returns the stored file path, and submits title, code and content. Each step sends a BaseReq
 * through DataModel and reports to IPostActivity. The steps are independent calls made by the
 * view. Only the upload raises a loading indicator.
 */
package com.valrezo.wuhua.mvp.presenter;

import com.valrezo.wuhua.base.BasePresenter;
import com.valrezo.wuhua.base.BaseReq;
import com.valrezo.wuhua.bean.FileLoadBean;
import com.valrezo.wuhua.bean.TypeSelectRegionBean;
import com.valrezo.wuhua.mvp.Callback;
import com.valrezo.wuhua.mvp.DataModel;
import com.valrezo.wuhua.mvp.model.AddPostModel;
import com.valrezo.wuhua.mvp.model.LocationModel;
import com.valrezo.wuhua.mvp.model.UploadModel;
import com.valrezo.wuhua.mvp.view.IPostActivity;
import com.valrezo.wuhua.utils.AppUtils;

/**
 * desc： 发帖：区域、上传图片、发布
 */
public class PostPresenter extends BasePresenter<IPostActivity> {

    public void getRegion() {
        BaseReq req = new BaseReq();
        req.setKey("type", "area");
        // The parent value comes from AppUtils.getAppMetaData reading the "CITYCODE" entry through
        // the view's Context. This means the view must already be attached when getRegion is
        // called, not just when the response arrives.
        req.setKey("parent", AppUtils.getAppMetaData(getView().getContext(), "CITYCODE"));
        DataModel.request(new LocationModel()).params(req).execute(new Callback<TypeSelectRegionBean>() {
            @Override
            public void onSuccess(String msg, TypeSelectRegionBean dataModel) {
                getView().setRegion(dataModel);
            }
        });
    }

    public void uploadImg(String path) {
        BaseReq req = new BaseReq();
        req.setKey("type", "post");
        showLoading();
        // file(path) attaches the local image alongside type=post. The callback is typed directly
        // to FileLoadBean.ResultBean, and only its file path is passed to the view.
        DataModel.request(new UploadModel()).file(path).params(req).execute(new Callback<FileLoadBean.ResultBean>() {
            @Override
            public void onSuccess(String msg, FileLoadBean.ResultBean dataModel) {
                getView().uploadResult(dataModel.getFile());
            }

            // onFailure and onError both show the same fixed message, so the user sees one error
            // text whichever hook fires.
            @Override
            public void onFailure(String message) {
                showToast("图片上传失败");
            }

            @Override
            public void onError() {
                showToast("图片上传失败");
            }

            @Override
            public void onComplete() {
                // The loader is cleared here, so neither error hook needs to hide it.
                hideLoading();
            }
        });
    }

    /**
     * 发布，标题和内容不能为空
     */
    public void post(String title, String code, String content) {
        // A title or content that is blank after trimming stops the post before any request is
        // made. code is not checked and is sent exactly as given.
        if (title.trim().length() == 0 || content.trim().length() == 0) {
            showToast("请输入标题和内容");
            return;
        }
        BaseReq req = new BaseReq();
        // Title and content are sent untrimmed, matching how postComment treats its text.
        req.setKey("title", title);
        req.setKey("code", code);
        req.setKey("content", content);
        DataModel.request(new AddPostModel()).params(req).execute(new Callback<Object>() {
            @Override
            public void onSuccess(String msg, Object dataModel) {
                showToast(msg);
                getView().postResult();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }
}
