/*
 * Drives the community feed screen: each public method builds a BaseReq of string keys, sends it
 * through DataModel with a matching model class, and hands the parsed result back to the
 * ICommunityFragment. Every success callback first checks isViewAttached, so a response that
 * arrives after the view is detached is dropped. The like, unlike, collect and uncollect calls
 * report back with the list position they were given, a tag of "like" or "collect" and the new
 * state, so the view can update one item. Their failures and errors are ignored, so the item keeps
 * its old state.
 */
package com.valrezo.wuhua.mvp.presenter;

import com.valrezo.wuhua.base.BasePresenter;
import com.valrezo.wuhua.base.BaseReq;
import com.valrezo.wuhua.bean.CommunityBean;
import com.valrezo.wuhua.bean.TypeSelectRegionBean;
import com.valrezo.wuhua.mvp.Callback;
import com.valrezo.wuhua.mvp.DataModel;
import com.valrezo.wuhua.mvp.model.LikeModel;
import com.valrezo.wuhua.mvp.model.LocationModel;
import com.valrezo.wuhua.mvp.model.PostCollectionModel;
import com.valrezo.wuhua.mvp.model.PostsListModel;
import com.valrezo.wuhua.mvp.model.UnLikeModel;
import com.valrezo.wuhua.mvp.model.UnPostsCollectionModel;
import com.valrezo.wuhua.mvp.view.ICommunityFragment;
import com.valrezo.wuhua.utils.AppUtils;
import com.valrezo.wuhua.utils.LogUtils;

/**
 * desc： 社区列表Presenter
 */
public class CommunityPresenter extends BasePresenter<ICommunityFragment> {

    /**
     * 获取区域结果
     */
    public void getRegion() {
        // The parent area code comes from the app manifest's CITYCODE meta-data, so the regions
        // fetched are the areas under that one configured city.
        String cityCode = AppUtils.getAppMetaData(getView().getContext(), "CITYCODE");

        BaseReq req = new BaseReq();
        // type=area with a parent code asks LocationModel for the child areas of that code.
        req.setKey("type", "area");
        req.setKey("parent", cityCode);
        DataModel.request(new LocationModel()).params(req).execute(new Callback<TypeSelectRegionBean>() {
            @Override
            public void onSuccess(String msg, TypeSelectRegionBean dataModel) {
                if (isViewAttached()) {
                    // Only success reaches the view; on failure or error getRegionResult is never
                    // called.
                    getView().getRegionResult(dataModel);
                }
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 社区列表
     */
    public void getPostsList(int page, String code, String type) {
        BaseReq req = new BaseReq();
        // code and type are passed through unchanged from the caller to filter the feed.
        req.setKey("code", code);
        req.setKey("type", type);
        // Page is sent as a decimal string, e.g. 2 becomes "2"; page_size is fixed at 10 items per
        // request.
        req.setKey("page", "" + page);
        req.setKey("page_size", "10");
        LogUtils.e("社区列表==>" + req.getString());
        DataModel.request(new PostsListModel()).params(req).execute(new Callback<CommunityBean>() {
            @Override
            public void onSuccess(String msg, CommunityBean dataModel) {
                if (isViewAttached()) {
                    getView().setPostListData(dataModel);
                }
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    // Both failure and error fall back to noData, so the view shows its empty
                    // state whatever went wrong.
                    getView().noData();
                }
            }

            @Override
            public void onError() {
                if (isViewAttached()) {
                    getView().noData();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 帖子点赞
     */
    public void postLike(String postId, int positon) {
        BaseReq req = new BaseReq();
        req.setKey("post_id", postId);
        LogUtils.e("帖子点赞==>" + req.getString());
        DataModel.request(new LikeModel()).params(req).execute(new Callback<String>() {
            @Override
            public void onSuccess(String msg, String dataModel) {
                if (isViewAttached()) {
                    showToast(msg);
                    // positon is the index the caller passed in, handed straight back so the view
                    // can update only the item at that index.
                    getView().setResult(positon, "like", true);
                }
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 帖子取消点赞
     */
    public void postNoLike(String postId, int positon) {
        BaseReq req = new BaseReq();
        req.setKey("post_id", postId);
        LogUtils.e("帖子点赞==>" + req.getString());
        DataModel.request(new UnLikeModel()).params(req).execute(new Callback<Object>() {
            @Override
            public void onSuccess(String msg, Object dataModel) {
                if (isViewAttached()) {
                    showToast(msg);
                    // Same shape as postLike but with UnLikeModel and false; the response body is
                    // typed Object since only the message is used.
                    getView().setResult(positon, "like", false);
                }
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 帖子收藏
     */
    public void postCollection(String postId, int positon) {
        BaseReq req = new BaseReq();
        req.setKey("post_id", postId);
        LogUtils.e("帖子点赞==>" + req.getString());
        DataModel.request(new PostCollectionModel()).params(req).execute(new Callback<String>() {
            @Override
            public void onSuccess(String msg, String dataModel) {
                if (isViewAttached()) {
                    showToast(msg);
                    // The "collect" tag separates collection results from like results in the
                    // shared setResult callback.
                    getView().setResult(positon, "collect", true);
                }
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 帖子取消收藏
     */
    public void postNoCollection(String postId, int positon) {
        BaseReq req = new BaseReq();
        req.setKey("post_id", postId);
        LogUtils.e("帖子点赞==>" + req.getString());
        DataModel.request(new UnPostsCollectionModel()).params(req).execute(new Callback<Object>() {
            @Override
            public void onSuccess(String msg, Object dataModel) {
                if (isViewAttached()) {
                    showToast(msg);
                    // Clears the collected state of the item at positon after the server confirms.
                    getView().setResult(positon, "collect", false);
                }
            }

            @Override
            public void onFailure(String message) {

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
