/*
 * Runs the same startup order for every screen: set the layout from intiLayout, bind views,
 * register on EventBus when asked, then initView and initData.
 */
package com.valrezo.wuhua.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

/**
 * desc： Activity基类：设置布局、绑定控件、按需注册EventBus
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        // Must follow setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        if (isBindEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isBindEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public abstract int intiLayout();

    public abstract void initView();

    public abstract void initData();

    /**
     * Read on both create and destroy, so it must return the same value each time for the register
     * and unregister calls to pair up.
     */
    protected abstract boolean isBindEventBus();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public Context getContext() {
        return this;
    }
}
