/*
 * Drives the home screen: a vertical list of items whose header holds a banner, a hot-items
 * banner, a horizontal type selector, three filter controls and a search box. Each filter change,
 * search, type tap and pull-to-refresh asks HomePagePresenter for page 1 with the current mtype,
 * keywords, area, orders and sort. Load-more asks for the next page instead. Results come back
 * through the IHomePageFragment callbacks, where setLists either replaces or appends depending on
 * action and rebuilds the hot banner from the first items. The first list request is sent from
 * setTypesData once types arrive, not from initView.
 */
package com.valrezo.wuhua.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.adapter.BannerAdapter;
import com.valrezo.wuhua.adapter.HpAdapter;
import com.valrezo.wuhua.adapter.TypesAdapter;
import com.valrezo.wuhua.base.BaseFragment;
import com.valrezo.wuhua.bean.BannerBean;
import com.valrezo.wuhua.bean.HomePageBean;
import com.valrezo.wuhua.bean.TypesBean;
import com.valrezo.wuhua.mvp.presenter.HomePagePresenter;
import com.valrezo.wuhua.mvp.view.IHomePageFragment;
import com.valrezo.wuhua.ui.activity.FieldDetialActivity;
import com.valrezo.wuhua.ui.activity.MyActivity;
import com.valrezo.wuhua.ui.activity.WebViewActivity;
import com.valrezo.wuhua.utils.GlideUtils.GlideUtil;
import com.valrezo.wuhua.utils.LogUtils;
import com.valrezo.wuhua.utils.TypeSelectUtil;
import com.valrezo.wuhua.utils.UserUtil;
import com.valrezo.wuhua.utils.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment implements IHomePageFragment {


    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.rv_hp)
    RecyclerView rvHp;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.ed_search)
    EditText edSearch;
    Unbinder unbinder;
    private HomePagePresenter presenter;
    /**
     * Backing list of the main adapter, cleared and refilled in place so the adapter, the item
     * click listener and the load-more paging all read the same instance.
     */
    private List<HomePageBean.DataBean> homePageBeans;
    /**
     * Items behind the hot banner, kept in the same order as hotBannerList so a banner click
     * position indexes straight into it.
     */
    private List<HomePageBean.DataBean> hotHomePageBeans;
    private List<String> bannerList;
    private List<String> hotBannerList;
    private HpAdapter hpAdapter;
    private View headerView;
    private View footerView;
    private Banner banner;
    private Banner hotBanner;
    private RecyclerView rv_types;//类型
    private List<TypesBean.DataBean> typesBeans;
    private TypesAdapter typesAdapter;
    /**
     * Read by setLists to decide whether an arriving page replaces homePageBeans (1) or is
     * appended to it (2); most request paths set it just before calling getLists.
     */
    private int action = 1;//1下拉 2加载更多
    /**
     * Type id sent with every list request; replaced by the first type's id in setTypesData and by
     * the tapped type in the type selector.
     */
    private String mtype = "1";
    /**
     * Search text sent with each request; typing only updates it, and a request goes out only from
     * the search button or when the box is emptied.
     */
    private String keywords = "";
    /**
     * Total item count from the last list response's meta; load-more stops once homePageBeans
     * reaches it, and noData sets it to 0.
     */
    private int total;
    private LinearLayout lly_region;//区域
    private LinearLayout lly_level;//级别
    private LinearLayout lly_distance;//距离
    private TextView tv_region;
    private TextView tv_distance;
    private ImageView imgRegionType;
    private ImageView imgLevelTop;
    private ImageView imgLevelBoom;
    private ImageView imgDistanceTop;
    private ImageView imgDistanceBoom;

    /**
     * Area code from the region selector, "0" until one is picked.
     */
    private String area = "0";
    private String sort = "ASC";//升序DESC降序
    /**
     * Set to "star" by selector result type 2 and "discount" by type 3; empty until either is
     * chosen.
     */
    private String orders = "";//star,discount
    /**
     * Parallel to bannerList: entry i holds the type, site id and url for the i-th banner image.
     */
    private List<BannerBean.DataBean> bannerBeans;

    @Override
    public int intiLayout() {
        return R.layout.fragment_hp;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the view returned by the base class, so it has to follow that call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        presenter = new HomePagePresenter();
        presenter.attachView(this);
        // Banner and types are requested here; the list itself is first requested from
        // setTypesData, once a type id is known.
        presenter.getBanner();
        presenter.getTypes();
        homePageBeans = new ArrayList<>();
        hotHomePageBeans = new ArrayList<>();
        bannerList = new ArrayList<>();
        hotBannerList = new ArrayList<>();
        bannerBeans = new ArrayList<>();
        typesBeans = new ArrayList<>();
        // initRecycler must run before RefreshData and initScreen, which use hpAdapter and
        // headerView created there.
        initRecycler();
        RefreshData();
        initScreen();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHp.setLayoutManager(layoutManager);
        // The adapter is given homePageBeans itself, so later clear and addAll calls on that list
        // change what it shows.
        hpAdapter = new HpAdapter(getActivity(), R.layout.item_hp, homePageBeans);
        rvHp.setAdapter(hpAdapter);
        // The header is inflated with no parent and added to the adapter; the banners, type
        // selector and filter controls are all looked up inside it rather than in the fragment
        // layout.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.view_hp_header, null);
        hpAdapter.addHeaderView(headerView);
        // Kept for noData, which attaches it as the empty-state footer; setLists removes it again.
        footerView = LayoutInflater.from(mActivity).inflate(R.layout.view_no_data, null);
        rv_types = headerView.findViewById(R.id.rv_types);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mActivity);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_types.setLayoutManager(layoutManager1);
        typesAdapter = new TypesAdapter(getActivity(), R.layout.item_types, typesBeans);
        rv_types.setAdapter(typesAdapter);
        // The selector sits inside the list header, so its size is fixed and nested scrolling is
        // turned off.
        rv_types.setHasFixedSize(true);
        rv_types.setNestedScrollingEnabled(false);

        hpAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the lly_click child open the detail screen; position indexes
                // homePageBeans and the item id is passed as "id".
                if (view.getId() == R.id.lly_click) {
                    //跳转
                    LogUtils.e("lly_click");

                    Intent intent = new Intent(mActivity, FieldDetialActivity.class);
                    intent.putExtra("id", homePageBeans.get(position).getId());
                    startActivity(intent);
                }
            }
        });

        typesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lly_click) {
                    showLoading();
                    // Marks exactly the tapped type as selected and takes its id as mtype; tapping
                    // position 2 of four types leaves only index 2 selected.
                    for (int i = 0; i < typesBeans.size(); i++) {
                        if (i == position) {
                            typesBeans.get(i).setSelect(true);
                            mtype = typesBeans.get(i).getId();
                        } else {
                            typesBeans.get(i).setSelect(false);
                        }
                    }
                    typesAdapter.setNewData(typesBeans);
                    action = 1;
                    // Area, keywords and ordering are kept; only the type changes and the list
                    // restarts at page 1.
                    presenter.getLists(mtype, 1, keywords, area, orders, sort);
                }
            }
        });
    }

    private void RefreshData() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                action = 1;
                // A pull refresh reloads the banner as well as page 1; setLists or noData stops
                // the spinner.
                presenter.getBanner();
                presenter.getLists(mtype, 1, keywords, area, orders, sort);
            }
        });
        hpAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pages are taken as 10 items: with 20 loaded and total 35 this asks for page
                // 20/10+1 = 3; once the loaded count reaches total, loading more is ended instead.
                if (homePageBeans.size() < total) {
                    action = 2;
                    presenter.getLists(mtype, homePageBeans.size() / 10 + 1, keywords, area, orders, sort);
                } else {
                    hpAdapter.loadMoreEnd();
                }
            }
        }, rvHp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume so the avatar reflects a login or logout made on another screen.
        if (UserUtil.isLogin(getActivity())) {
            GlideUtil.loadCircleThumb(getActivity(), UserUtil.getHeadIcon(getActivity()), imgAvatar);
        } else {
            imgAvatar.setImageDrawable(getResources().getDrawable(R.mipmap.icon_avath));
        }
    }

    private void initScreen() {
        lly_region = headerView.findViewById(R.id.lly_region);
        lly_level = headerView.findViewById(R.id.lly_level);
        lly_distance = headerView.findViewById(R.id.lly_distance);
        tv_region = headerView.findViewById(R.id.tv_region);
        tv_distance = headerView.findViewById(R.id.tv_distance);
        imgRegionType = headerView.findViewById(R.id.img_region_type);
        imgLevelTop = headerView.findViewById(R.id.img_level_top);
        imgLevelBoom = headerView.findViewById(R.id.img_level_boom);
        imgDistanceTop = headerView.findViewById(R.id.img_distance_top);
        imgDistanceBoom = headerView.findViewById(R.id.img_distance_boom);
        // TypeSelectUtil drives the three filter controls and reports each choice as a type number
        // and a code, handled in the switch below.
        new TypeSelectUtil(getActivity(), lly_region, imgRegionType, tv_region, lly_level, imgLevelTop, imgLevelBoom,
                lly_distance, imgDistanceTop, imgDistanceBoom).setOnSelectResult(new TypeSelectUtil.OnSelectResultLinstener() {
            @Override
            public void onselect(int type, String code) {
                LogUtils.e("type==>" + type + "==code==>" + code);
                switch (type) {
                    // Type 1 replaces only the area filter and keeps the current ordering.
                    case 1:
                        area = code;
                        action = 1;
                        presenter.getLists(mtype, 1, keywords, area, orders, sort);
                        break;
                    // Types 2 and 3 both take the code as the sort direction and differ only in
                    // the orders value; a type 3 choice with code "DESC" asks for discount in
                    // descending order.
                    case 2:
                        sort = code;
                        action = 1;
                        orders = "star";
                        presenter.getLists(mtype, 1, keywords, area, orders, sort);
                        break;
                    case 3:
                        sort = code;
                        action = 1;
                        orders = "discount";
                        presenter.getLists(mtype, 1, keywords, area, orders, sort);
                        break;
                }
            }
        });

        //监听输入框内容
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keywords follows the typed text on each change without sending a request; the
                // search button is what sends it.
                keywords = s.toString().trim();
                // Only an emptied box reloads, and the check uses the untrimmed text, so a box
                // holding only spaces sets keywords to "" without a request.
                if (s.toString().length() == 0) {
                    keywords = "";
                    action = 1;
                    presenter.getLists(mtype, 1, keywords, area, orders, sort);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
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
        // Both lists are rebuilt together so bannerBeans.get(position) in the banner click matches
        // the image at that position.
        bannerBeans.clear();
        bannerList.clear();
        bannerBeans.addAll(bean.getData());
        for (int i = 0; i < bean.getData().size(); i++) {
            bannerList.add(bean.getData().get(i).getThumb());
        }
        // The banner is set up again on each response, including pull refresh.
        initBanner(bannerList);
    }

    @Override
    public void setTypesData(TypesBean bean) {
        typesBeans.clear();
        typesBeans.addAll(bean.getData());
        // The first type is selected by default and its id becomes mtype before the first list
        // request is sent.
        typesBeans.get(0).setSelect(true);
        mtype = typesBeans.get(0).getId();
        typesAdapter.setNewData(typesBeans);
        presenter.getLists(mtype, 1, keywords, area, orders, sort);
    }

    @Override
    public void setLists(HomePageBean bean) {
        // action 1 replaces the list; action 2 appends the new page to what is already loaded.
        if (action == 1) {
            homePageBeans.clear();
        }
        total = bean.getMeta().getTotal();
        // The hot banner is rebuilt from scratch on every response, load-more pages included, from
        // the head of the combined list.
        hotHomePageBeans.clear();
        hotBannerList.clear();
        homePageBeans.addAll(bean.getData());
        hpAdapter.setNewData(homePageBeans);
        // 热门轮播最多取前5条
        int i;
        // Takes min(size, 5): with 12 items the hot banner shows items 0 to 4, with 3 items all
        // three; each slide uses the item's first album image.
        if (homePageBeans.size() > 5) {
            i = 5;
        } else {
            i = homePageBeans.size();
        }
        for (int j = 0; j < i; j++) {
            hotHomePageBeans.add(homePageBeans.get(j));
            hotBannerList.add(homePageBeans.get(j).getAlbum().get(0));
        }
        initHotBanner(hotBannerList);
        // Ends the pull spinner and removes the empty-state footer left by an earlier noData.
        swipe.setRefreshing(false);
        hpAdapter.removeAllFooterView();
    }

    @Override
    public void noData() {
        // Zeroing total makes the next load-more end at once; the emptied list plus footerView
        // shows the no-data view.
        total = 0;
        homePageBeans.clear();
        hpAdapter.setNewData(homePageBeans);
        hpAdapter.removeAllFooterView();
        hpAdapter.addFooterView(footerView);
        swipe.setRefreshing(false);
    }

    @OnClick({R.id.tv_search, R.id.img_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                action = 1;
                // The search button is what sends typed keywords; the text is trimmed and the list
                // restarts at page 1.
                keywords = edSearch.getText().toString().trim();
                presenter.getLists(mtype, 1, keywords, area, orders, sort);
                Util.hideSoftInputFromWindow(getActivity());
                break;
            case R.id.img_avatar:
                // MyActivity opens only when UserUtil.isLoginOrOpen returns true.
                if (UserUtil.isLoginOrOpen(getActivity())) {
                    startActivity(new Intent(getActivity(), MyActivity.class));
                }
                break;
        }
    }


    /**
     * Reconfigures the top banner with the new image list on each call; the click listener is
     * registered before start().
     */
    private void initBanner(List<String> bannerList) {
        banner = headerView.findViewById(R.id.banner);
        //设置样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置 图片加载器
        banner.setImageLoader(new BannerAdapter());
        //设置图片网址或地址的集合
        banner.setImages(bannerList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Type "1" opens the item detail with the banner's site_id; any other type
                        // opens its url in WebViewActivity.
                        if (bannerBeans.get(position).getType().equals("1")) {
                            Intent intent = new Intent(mActivity, FieldDetialActivity.class);
                            intent.putExtra("id", bannerBeans.get(position).getSite_id());
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(mActivity, WebViewActivity.class);
                            intent.putExtra("url", bannerBeans.get(position).getUrl());
                            startActivity(intent);
                        }
                    }
                })
                //banner设置方法全部调用完毕时最后调用
                .start();
    }

    /**
     * Same setup as initBanner for the hot banner, but a click always opens the detail screen for
     * the matching entry of hotHomePageBeans.
     */
    private void initHotBanner(List<String> bannerList) {
        hotBanner = headerView.findViewById(R.id.hotbanner);
        //设置样式
        hotBanner.setBannerStyle(0);
        //设置 图片加载器
        hotBanner.setImageLoader(new BannerAdapter());
        //设置图片网址或地址的集合
        hotBanner.setImages(bannerList);
        //设置banner动画效果
        hotBanner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        hotBanner.setDelayTime(3000);
        hotBanner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        hotBanner.setIndicatorGravity(BannerConfig.CENTER)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Intent intent = new Intent(mActivity, FieldDetialActivity.class);
                        intent.putExtra("id", hotHomePageBeans.get(position).getId());
                        startActivity(intent);
                    }
                })
                //banner设置方法全部调用完毕时最后调用
                .start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. The bound views must not be touched after this, so
        // requests still under way no longer reach this fragment.
        presenter.detachView();
        unbinder.unbind();
    }
}
