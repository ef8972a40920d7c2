/*
 * First step of launching a battle: choosing a venue from the same paged list that the home page
 * loads, through HomePagePresenter and the IHomePageFragment view. Only the list callbacks do
 * anything; the banner and type callbacks are empty. Pull-to-refresh and load-more share
 * siteBeans, with action telling setLists whether to replace or append and total deciding when
 * paging ends. Tapping a row opens SubLaunDetailActivity for that venue.
 */
package com.valrezo.wuhua.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.adapter.SubLaunchAdapter;
import com.valrezo.wuhua.base.BaseActivity;
import com.valrezo.wuhua.bean.BannerBean;
import com.valrezo.wuhua.bean.HomePageBean;
import com.valrezo.wuhua.bean.TypesBean;
import com.valrezo.wuhua.mvp.presenter.HomePagePresenter;
import com.valrezo.wuhua.mvp.view.IHomePageFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc： 发起约战：选择场馆，列表与首页相同的请求
 */
public class SubLaunchActivity extends BaseActivity implements IHomePageFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private HomePagePresenter presenter;
    private List<HomePageBean.DataBean> siteBeans;
    private SubLaunchAdapter subLaunchAdapter;
    /**
     * Total venue count from the last response meta.
     */
    private int total;
    private int action = 1;//1下拉 2加载更多

    @Override
    public int intiLayout() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("选择场馆");
        presenter = new HomePagePresenter();
        presenter.attachView(this);
        // Refresh and paging send the same fixed arguments; only the page number changes.
        presenter.getLists("0", 1, "", "0", "", "ASC");
        siteBeans = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        subLaunchAdapter = new SubLaunchAdapter(this, R.layout.item_sub_launch, siteBeans);
        rvList.setAdapter(subLaunchAdapter);
        subLaunchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the chosen venue's id to the detail screen.
                startActivity(new Intent(SubLaunchActivity.this, SubLaunDetailActivity.class).putExtra("id", siteBeans.get(position).getId()));
            }
        });
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                action = 1;
                presenter.getLists("0", 1, "", "0", "", "ASC");
            }
        });
        subLaunchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (siteBeans.size() < total) {
                    action = 2;
                    // Assumes a page size of ten: 10 loaded asks for page 2, and 15 loaded also
                    // asks for page 2.
                    presenter.getLists("0", siteBeans.size() / 10 + 1, "", "0", "", "ASC");
                } else {
                    subLaunchAdapter.loadMoreEnd();
                }
            }
        }, rvList);
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public void setBannerData(BannerBean bean) {

    }

    @Override
    public void setTypesData(TypesBean bean) {

    }

    @Override
    public void setLists(HomePageBean bean) {
        // A refresh replaces the venues; a load-more appends to them.
        if (action == 1) {
            siteBeans.clear();
        }
        total = bean.getMeta().getTotal();
        siteBeans.addAll(bean.getData());
        subLaunchAdapter.setNewData(siteBeans);
        swipe.setRefreshing(false);
    }

    @Override
    public void noData() {
        // Only stops the refresh spinner; the list already shown stays as it is.
        swipe.setRefreshing(false);
    }

    @OnClick(R.id.img_left)
    public void onViewClicked() {
        finish();
    }
}
