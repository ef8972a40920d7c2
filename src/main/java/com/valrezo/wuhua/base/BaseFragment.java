/*
 * Inflates the layout from intiLayout. Once the view exists, it registers on EventBus if asked and
 * runs initView and initData. Registration is tied to the view: it is undone in onDestroyView and
 * redone whenever the view is created again.
 */
package com.valrezo.wuhua.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valrezo.wuhua.dialog.LoadingDailog;

import org.greenrobot.eventbus.EventBus;

/**
 * desc： Fragment基类：子类在onCreateView里绑定控件之后再执行initView、initData
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; the cast fails otherwise.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(intiLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isBindEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onViewCreated, so isBindEventBus must give the same
        // answer both times.
        if (isBindEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public abstract int intiLayout();

    public abstract void initView();

    public abstract void initData();

    protected abstract boolean isBindEventBus();

    public void showToast(String msg) {
        // Uses the activity captured in onAttach, so it only works after the fragment is attached.
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        LoadingDailog.getInstance(mActivity);
        LoadingDailog.show();
    }
}
