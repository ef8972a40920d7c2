/*
 * Lists the posts the user has collected, ten per page, with pull-to-refresh and load-more sharing
 * one list. The action field records whether the pending request is a refresh or a page append,
 * and setPostListData reads it to decide between replacing and appending. total, taken from the
 * response meta, decides when load-more stops. Like and collect taps go to the presenter with the
 * row position, and setResult passes the outcome to the adapter so it updates that row.
 */
package com.valrezo.wuhua.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.adapter.CommunityAdapter;
import com.valrezo.wuhua.base.BaseActivity;
import com.valrezo.wuhua.bean.CommunityBean;
import com.valrezo.wuhua.mvp.presenter.MyCollectionPresenter;
import com.valrezo.wuhua.mvp.view.IMyCollectionActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc： 我的收藏：收藏的帖子，每页10条
 */
public class MyCollectionActivity extends BaseActivity implements IMyCollectionActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private MyCollectionPresenter presenter;
    private List<CommunityBean.DataBean> communityBeans;
    private CommunityAdapter communityAdapter;
    private View footerView;
    /**
     * Count of collected posts reported by the last response; noData resets it to 0.
     */
    private int total;
    /**
     * Must be set before each getPostsList call, because setPostListData uses it to choose between
     * clearing and appending.
     */
    private int action = 1;//1下拉 2加载更多

    @Override
    public int intiLayout() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的收藏");
        presenter = new MyCollectionPresenter();
        presenter.attachView(this);
        presenter.getPostsList(1, "1");
        communityBeans = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        communityAdapter = new CommunityAdapter(this, R.layout.item_community, communityBeans);
        rvList.setAdapter(communityAdapter);
        // Inflated once and reused by noData as the empty-state footer.
        footerView = LayoutInflater.from(this).inflate(R.layout.view_no_data, null);
        communityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityBean.DataBean bean = communityBeans.get(position);
                switch (view.getId()) {
                    case R.id.lly_zan:
                        if (bean.isHas_likes()) {
                            presenter.postNoLike(bean.getId(), position);
                        } else {
                            presenter.postLike(bean.getId(), position);
                        }
                        break;
                    case R.id.lly_collection:
                        if (bean.isHas_collected()) {
                            presenter.postNoCollection(bean.getId(), position);
                        } else {
                            presenter.postCollection(bean.getId(), position);
                        }
                        break;
                    // Any other clickable child view of the row opens the post detail.
                    default:
                        startActivity(new Intent(MyCollectionActivity.this, PostDetailActivity.class).putExtra("id", bean.getId()));
                        break;
                }
            }
        });
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                action = 1;
                presenter.getPostsList(1, "1");
            }
        });
        communityAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (communityBeans.size() < total) {
                    action = 2;
                    // The next page number assumes ten items per page: with 20 loaded it requests
                    // page 3, and with 25 loaded it still requests page 3.
                    presenter.getPostsList(communityBeans.size() / 10 + 1, "1");
                } else {
                    // Once the loaded count reaches total, the adapter shows its end-of-list state
                    // instead of requesting again.
                    communityAdapter.loadMoreEnd();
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
    public void setPostListData(CommunityBean bean) {
        // A refresh replaces the list; a load-more appends to it.
        if (action == 1) {
            communityBeans.clear();
        }
        total = bean.getMeta().getTotal();
        communityBeans.addAll(bean.getData());
        communityAdapter.setNewData(communityBeans);
        swipe.setRefreshing(false);
        // Removes any empty-state footer left by an earlier noData.
        communityAdapter.removeAllFooterView();
    }

    @Override
    public void noData() {
        // Clears the list and shows the empty-state footer. Setting total to 0 also makes the next
        // load-more end at once.
        total = 0;
        communityBeans.clear();
        communityAdapter.setNewData(communityBeans);
        communityAdapter.removeAllFooterView();
        communityAdapter.addFooterView(footerView);
        swipe.setRefreshing(false);
    }

    @Override
    public void setResult(int position, String type, boolean state) {
        communityAdapter.setResult(position, type, state);
    }

    @OnClick(R.id.img_left)
    public void onViewClicked() {
        finish();
    }
}
