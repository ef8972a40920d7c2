/*
 * Shows a paged, pull-to-refresh list of launch items from LaunchPresenter, with an empty-state
 * view and a title-bar action that opens SubLaunchActivity. The action field tells setData whether
 * a response replaces the list (1) or extends it (2); the first load, pull refresh and the success
 * event request page 1, and load-more asks for the next page. Tapping an item opens
 * SubDetailActivity with its id and type "1" once the login check passes. A SubLaunchSuccessEvent
 * posted on EventBus reloads page 1.
 */
package com.valrezo.wuhua.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.adapter.LaunchAdapter;
import com.valrezo.wuhua.base.BaseFragment;
import com.valrezo.wuhua.bean.LaunchBean;
import com.valrezo.wuhua.event.SubLaunchSuccessEvent;
import com.valrezo.wuhua.mvp.presenter.LaunchPresenter;
import com.valrezo.wuhua.mvp.view.ILaunchFragment;
import com.valrezo.wuhua.ui.activity.SubDetailActivity;
import com.valrezo.wuhua.ui.activity.SubLaunchActivity;
import com.valrezo.wuhua.utils.LogUtils;
import com.valrezo.wuhua.utils.UserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LaunchFragment extends BaseFragment implements ILaunchFragment {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_launch)
    RecyclerView rvLaunch;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.lly_no_date)
    LinearLayout llyNoDate;
    Unbinder unbinder;
    private LaunchPresenter presenter;
    private List<LaunchBean.DataBean> launchBeans;
    private LaunchAdapter launchAdapter;
    /**
     * Total from the last response's meta; load-more stops when launchBeans reaches it.
     */
    private int total;
    private int action = 1;//1下拉 2加载更多
    @Override
    public int intiLayout() {
        return R.layout.fragment_launch;
    }

    @Override
    protected boolean isBindEventBus() {
        // True here, unlike HomePageFragment, matching the @Subscribe handler this fragment
        // declares.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        presenter = new LaunchPresenter();
        presenter.attachView(this);
        presenter.getData(1);
        launchBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLaunch.setLayoutManager(linearLayoutManager);
        launchAdapter = new LaunchAdapter(mActivity, R.layout.item_launch, launchBeans);
        rvLaunch.setAdapter(launchAdapter);
        launchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Detail opens only when UserUtil.isLoginOrOpen returns true; any child tap the
                // adapter reports triggers it, and position indexes launchBeans.
                if (UserUtil.isLoginOrOpen(getActivity())) {
                    Intent intent = new Intent(mActivity,SubDetailActivity.class);
                    intent.putExtra("id",launchBeans.get(position).getId());
                    intent.putExtra("type","1");
                    startActivity(intent);
                }
            }
        });

        RefreshData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubLaunchSuccessEvent(SubLaunchSuccessEvent event){
        LogUtils.e("SubLaunchSuccessEvent");
        action = 1;
        presenter.getData(1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setData(LaunchBean bean) {
        // Page 1 responses replace the list and later pages are appended; any response with data
        // also hides the empty view.
        if(action ==1 ){
            launchBeans.clear();
        }
        total = bean.getMeta().getTotal();
        launchBeans.addAll(bean.getData());
        launchAdapter.setNewData(launchBeans);
        llyNoDate.setVisibility(View.GONE);
        swipe.setRefreshing(false);
    }

    @Override
    public void noData() {
        // Unlike HomePageFragment.noData, the list and total are left as they are; only the empty
        // view is made visible.
        swipe.setRefreshing(false);
        llyNoDate.setVisibility(View.VISIBLE);
    }



    private void RefreshData() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                action = 1;
                presenter.getData(1);
            }
        });
        launchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pages are taken as 10 items: 30 loaded of a total of 45 requests page 30/10+1 =
                // 4; at or beyond total, load-more ends.
                if(launchBeans.size()<total){
                    action = 2;
                    presenter.getData(launchBeans.size()/10+1);
                }else{
                    launchAdapter.loadMoreEnd();
                }
            }
        },rvLaunch);
    }
    /**
     * tv_right opens SubLaunchActivity with no extras.
     */
    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        startActivity(new Intent(mActivity,SubLaunchActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        unbinder.unbind();
    }
}
