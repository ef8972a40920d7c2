/*
 * Supplies the home screen with banner images, venue types and a filtered, paged venue list,
 * fetched through BannerModel, TypesModel and SiteListModel and delivered to IHomePageFragment.
 * The three requests are independent of one another and can complete in any order. Every handler
 * checks isViewAttached() before touching the view, so a response that arrives after the fragment
 * has detached is dropped. Only the list request reports failure to the view, through noData.
 */
package com.valrezo.wuhua.mvp.presenter;

import com.valrezo.wuhua.base.BasePresenter;
import com.valrezo.wuhua.base.BaseReq;
import com.valrezo.wuhua.bean.BannerBean;
import com.valrezo.wuhua.bean.HomePageBean;
import com.valrezo.wuhua.bean.TypesBean;
import com.valrezo.wuhua.mvp.Callback;
import com.valrezo.wuhua.mvp.DataModel;
import com.valrezo.wuhua.mvp.model.BannerModel;
import com.valrezo.wuhua.mvp.model.SiteListModel;
import com.valrezo.wuhua.mvp.model.TypesModel;
import com.valrezo.wuhua.mvp.view.IHomePageFragment;
import com.valrezo.wuhua.utils.LogUtils;

/**
 * desc： 首页Presenter
 */
public class HomePagePresenter extends BasePresenter<IHomePageFragment> {

    /**
     * 轮播图
     */
    public void getBanner() {
        // The endpoint takes no parameters, but an empty BaseReq is still handed to params.
        DataModel.request(new BannerModel()).params(new BaseReq()).execute(new Callback<BannerBean>() {
            @Override
            public void onSuccess(String msg, BannerBean dataModel) {
                if (isViewAttached()) {
                    getView().setBannerData(dataModel);
                }
            }
        });
    }

    /**
     * 场馆类型
     */
    public void getTypes() {
        DataModel.request(new TypesModel()).params(new BaseReq()).execute(new Callback<TypesBean>() {
            @Override
            public void onSuccess(String msg, TypesBean dataModel) {
                if (isViewAttached()) {
                    getView().setTypesData(dataModel);
                }
            }
        });
    }

    /**
     * 场馆列表，每页10条
     */
    public void getLists(String type, int page, String keywords, String area, String orders, String sort) {
        BaseReq req = new BaseReq();
        req.setKey("type", type);
        // The page number is sent as its decimal string, for example 3 becomes "3". With page_size
        // fixed at "10", page 3 asks for the third block of ten.
        req.setKey("page", "" + page);
        req.setKey("page_size", "10");
        // All seven keys are set on every call, whatever the filter values are.
        req.setKey("keywords", keywords);
        req.setKey("area", area);
        req.setKey("orders", orders);
        req.setKey("sort", sort);
        // The assembled parameters are logged through LogUtils.e, so the filters actually sent can
        // be traced.
        LogUtils.e("场馆列表==>" + req.getString());
        DataModel.request(new SiteListModel()).params(req).execute(new Callback<HomePageBean>() {
            @Override
            public void onSuccess(String msg, HomePageBean dataModel) {
                if (isViewAttached()) {
                    getView().setLists(dataModel);
                }
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    // A failed list load becomes an empty state rather than a toast.
                    getView().noData();
                }
            }

            @Override
            public void onComplete() {
                // getLists never calls showLoading itself, so this call clears a loader that the
                // caller raised before requesting.
                hideLoading();
            }
        });
    }
}
