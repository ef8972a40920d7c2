/*
 * Holds one view between attachView and detachView, and offers toast and loading helpers built on
 * that view's context.
 */
package com.valrezo.wuhua.base;

import android.widget.Toast;

import com.valrezo.wuhua.dialog.LoadingDailog;
import com.valrezo.wuhua.mvp.view.IBaseView;

/**
 * desc： Presenter基类
 */
public class BasePresenter<V extends IBaseView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    /**
     * 界面销毁时调用，之后返回的请求不再回调界面
     */
    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        // Check this before calling back into the view from a request callback, because detachView
        // may already have run.
        return view != null;
    }

    public void showToast(String msg) {
        // Needs an attached view for its context, so call it only between attachView and
        // detachView.
        Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        LoadingDailog.getInstance(view.getContext());
        LoadingDailog.show();
    }

    public void hideLoading() {
        LoadingDailog.dismiss();
    }
}
