/*
 * Community tab: a paged post list filtered by region, with likes, collections, author profiles,
 * post details and a button for writing a new post. The region picker, pull-to-refresh and a
 * successful new post all go through reload, which requests page 1 for the current code. Load-more
 * appends the next page while fewer than total posts are loaded. The action field tells
 * setPostListData whether to replace or append. Like and collect changes arrive either from this
 * fragment's own presenter calls through setResult or from a LikeOrCollectionEvent on the
 * EventBus, and both update the matching row.
 */
package com.valrezo.wuhua.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.adapter.CommunityAdapter;
import com.valrezo.wuhua.base.BaseFragment;
import com.valrezo.wuhua.bean.CommunityBean;
import com.valrezo.wuhua.bean.TypeSelectRegionBean;
import com.valrezo.wuhua.event.LikeOrCollectionEvent;
import com.valrezo.wuhua.mvp.presenter.CommunityPresenter;
import com.valrezo.wuhua.mvp.view.ICommunityFragment;
import com.valrezo.wuhua.ui.activity.PersonInfoActivity;
import com.valrezo.wuhua.ui.activity.PostActivity;
import com.valrezo.wuhua.ui.activity.PostDetailActivity;
import com.valrezo.wuhua.utils.UserUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc： 社区：按区域分页的帖子列表
 */
public class CommunityFragment extends BaseFragment implements ICommunityFragment {

    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.rv_community)
    RecyclerView rvCommunity;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Bound in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private CommunityPresenter presenter;
    private List<CommunityBean.DataBean> communityBeans;
    private CommunityAdapter communityAdapter;
    private View footerView;
    private OptionsPickerView regionOptions;
    /**
     * Region filter sent with each list request; "0" is the 全部 entry that getRegionResult puts
     * first.
     */
    private String code = "0";
    /**
     * Post count reported by the last response meta; noData sets it to 0.
     */
    private int total;
    /**
     * Set before each request so setPostListData knows whether to clear the list first.
     */
    private int action = 1;//1下拉 2加载更多

    @Override
    public int intiLayout() {
        return R.layout.fragment_community;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the view returned by the base class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected boolean isBindEventBus() {
        // Returns true, unlike the activities, because this fragment has an EventBus subscriber
        // method.
        return true;
    }

    @Override
    public void initView() {
        presenter = new CommunityPresenter();
        presenter.attachView(this);
        presenter.getRegion();
        // Regions and the first page are requested together; the region picker exists only once
        // getRegionResult has run.
        presenter.getPostsList(1, code, "0");
        communityBeans = new ArrayList<>();
        rvCommunity.setLayoutManager(new LinearLayoutManager(mActivity));
        communityAdapter = new CommunityAdapter(mActivity, R.layout.item_community, communityBeans);
        rvCommunity.setAdapter(communityAdapter);
        footerView = LayoutInflater.from(mActivity).inflate(R.layout.view_no_data, null);
        communityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityBean.DataBean bean = communityBeans.get(position);
                switch (view.getId()) {
                    case R.id.img_thumb:
                        // Tapping the avatar opens the author's profile using the author's member
                        // id, not the post id.
                        startActivity(new Intent(mActivity, PersonInfoActivity.class).putExtra("id", bean.getMember_id()));
                        break;
                    case R.id.layout_community:
                    case R.id.lly_comment:
                        startActivity(new Intent(mActivity, PostDetailActivity.class).putExtra("id", bean.getId()));
                        break;
                    case R.id.lly_zan:
                        // Like and collect require login; nothing is sent while isLoginOrOpen
                        // returns false.
                        if (UserUtil.isLoginOrOpen(mActivity)) {
                            if (bean.isHas_likes()) {
                                presenter.postNoLike(bean.getId(), position);
                            } else {
                                presenter.postLike(bean.getId(), position);
                            }
                        }
                        break;
                    case R.id.lly_collection:
                        if (UserUtil.isLoginOrOpen(mActivity)) {
                            if (bean.isHas_collected()) {
                                presenter.postNoCollection(bean.getId(), position);
                            } else {
                                presenter.postCollection(bean.getId(), position);
                            }
                        }
                        break;
                }
            }
        });
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        communityAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (communityBeans.size() < total) {
                    action = 2;
                    // Assumes ten posts per page: with 30 loaded it requests page 4.
                    presenter.getPostsList(communityBeans.size() / 10 + 1, code, "0");
                } else {
                    communityAdapter.loadMoreEnd();
                }
            }
        }, rvCommunity);
    }

    @Override
    public void initData() {

    }

    private void reload() {
        // Marks the request as a refresh so the list is replaced rather than appended.
        action = 1;
        presenter.getPostsList(1, code, "0");
    }

    @Override
    public void getRegionResult(TypeSelectRegionBean bean) {
        final List<TypeSelectRegionBean.DataBean> regions = new ArrayList<>();
        // A 全部 entry with code "0" is put first, so picker index 0 clears the filter and matches
        // the initial code.
        regions.add(new TypeSelectRegionBean.DataBean("0", "全部"));
        regions.addAll(bean.getData());
        List<String> names = new ArrayList<>();
        for (TypeSelectRegionBean.DataBean region : regions) {
            names.add(region.getName());
        }
        regionOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                code = regions.get(options1).getCode();
                tvRegion.setText(regions.get(options1).getName());
                // Changing region restarts from page 1 with the new code.
                reload();
            }
        }).build();
        regionOptions.setPicker(names);
    }

    @Override
    public void setPostListData(CommunityBean bean) {
        if (action == 1) {
            communityBeans.clear();
        }
        // total is overwritten on every response, so after a region change it holds the filtered
        // count.
        total = bean.getMeta().getTotal();
        communityBeans.addAll(bean.getData());
        communityAdapter.setNewData(communityBeans);
        swipe.setRefreshing(false);
        // Drops the empty-state footer that noData may have added.
        communityAdapter.removeAllFooterView();
    }

    @Override
    public void noData() {
        // A total of zero makes the next load-more end paging right away.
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

    /**
     * 帖子详情里点赞或收藏后更新对应的行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LikeOrCollectionEvent(LikeOrCollectionEvent event) {
        // Every row with the event's post id is updated, so a post listed more than once changes
        // in each place; a post not in the list is ignored.
        for (int i = 0; i < communityBeans.size(); i++) {
            if (communityBeans.get(i).getId().equals(event.getPostId())) {
                // Any type other than "like" is treated as a collect change.
                communityAdapter.setResult(i, event.getType().equals("like") ? "like" : "collect", event.isState());
            }
        }
    }

    @OnClick({R.id.tv_region, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_region:
                if (regionOptions != null) {
                    regionOptions.show();
                }
                break;
            case R.id.tv_right:
                if (UserUtil.isLoginOrOpen(mActivity)) {
                    // onActivityResult matches request code 1 to reload after a post.
                    startActivityForResult(new Intent(mActivity, PostActivity.class), 1);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PostActivity sets RESULT_OK only in postResult, so backing out of it leaves the list
        // unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            reload();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter before the views are unbound.
        presenter.detachView();
        unbinder.unbind();
    }
}
