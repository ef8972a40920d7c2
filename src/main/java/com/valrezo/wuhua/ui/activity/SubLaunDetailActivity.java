/*
 * Shows one venue's details and lets the user pick time slots to book. initView reads the "id"
 * extra and asks SubLaunDetailPresenter for the detail and the slot list. The presenter answers
 * through two callbacks: getFieldDetail fills the header views and keeps lat, log and tel, while
 * getFieldDetailList refills the shared fieldDetialLBeans list and rebuilds both slot grids.
 * Tapping a free cell toggles its check flag, and selectTotal then rewrites bespeak_time from
 * every checked cell. The action button sends site_id, field_id, bespeak_time and limit_count to
 * bespeak; bespeakResult then clears the selection, repeats both requests and posts
 * SubLaunchSuccessEvent.
 */
package com.valrezo.wuhua.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.adapter.BannerAdapter;
import com.valrezo.wuhua.adapter.FieldDetialLeftAdapter;
import com.valrezo.wuhua.adapter.SubLaunDetialParentAdapter;
import com.valrezo.wuhua.base.BaseActivity;
import com.valrezo.wuhua.bean.FieldDetailListBean;
import com.valrezo.wuhua.bean.FieldDetialBean;
import com.valrezo.wuhua.event.SubLaunchSuccessEvent;
import com.valrezo.wuhua.mvp.presenter.SubLaunDetailPresenter;
import com.valrezo.wuhua.mvp.view.ISubLaunDetailActivity;
import com.valrezo.wuhua.utils.LogUtils;
import com.valrezo.wuhua.utils.UserUtil;
import com.valrezo.wuhua.utils.Util;
import com.valrezo.wuhua.wrideg.StarBar;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubLaunDetailActivity extends BaseActivity implements ISubLaunDetailActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.sb_lever)
    StarBar sbLever;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_trafficInfo)
    TextView tvTrafficInfo;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_field_sub_left)
    RecyclerView rvFieldSubLeft;
    @BindView(R.id.rv_field_sub)
    RecyclerView rvFieldSub;
    @BindView(R.id.field_layout)
    LinearLayout fieldLayout;
    @BindView(R.id.field_ok_layout)
    LinearLayout fieldOkLayout;
    @BindView(R.id.tv_field_ok)
    TextView tvFieldOk;
    private SubLaunDetailPresenter presenter;
    /**
     * Venue id from the launching intent's extras; it stays null when the intent has no extras and
     * is then passed as-is to both presenter requests.
     */
    private String id;
    private SubLaunDetialParentAdapter subLaunDetialParentAdapter;
    private FieldDetialLeftAdapter fieldDetialLeftAdapter;
    /**
     * Slot columns shown by the right grid. This one list object is handed to the adapter and is
     * cleared and refilled in place by getFieldDetailList, so the click listener reads the current
     * data.
     */
    private List<FieldDetailListBean.DataBeanX.TimeSlotBean> fieldDetialLBeans;
    private String tel;
    private String lat;
    private String log;
    /**
     * field_id and site_id come from the first entry of the slot list response and stay null until
     * that response arrives.
     */
    private String field_id;
    private String site_id;
    /**
     * Comma-joined bespeak values of the checked cells, rebuilt by selectTotal; empty until a cell
     * is checked and reset after a booking.
     */
    private String bespeak_time = "";
    private OptionsPickerView numOptions;
    /**
     * Head count sent with the booking; stays 0 until the picker is used, after which it lies in
     * 2..100.
     */
    private int limit_count = 0;
    /**
     * Scratch buffer for building bespeak_time; emptied at the start of each selectTotal and after
     * a booking.
     */
    private StringBuffer bespeak_time_sb = new StringBuffer();

    @Override
    public int intiLayout() {
        return R.layout.activity_sub_launch_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isBindEventBus() {
        // Posting SubLaunchSuccessEvent in bespeakResult works without this activity being a
        // subscriber.
        return false;
    }


    @Override
    public void initView() {

        tvTitle.setText("场地详情");
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
            LogUtils.e("idid==>" + id);
        }
        presenter = new SubLaunDetailPresenter();
        presenter.attachView(this);
        // The two requests are independent; each result comes back through its own callback below.
        presenter.getDetail(id);
        presenter.getDetailList(id);
        // The grid is bound to an empty list first, so the adapter and its click listener exist
        // before getFieldDetailList fills the list; with the list still empty the left column is
        // not built yet.
        fieldDetialLBeans = new ArrayList<>();
        initNumPicker();
        initRvInitRight(fieldDetialLBeans);
    }

    /**
     * Builds the left label column from one slot column: a header row, then the time_slot of each
     * cell, so label k+1 lines up with cell k of a column. Example: a column of 3 cells gives 4
     * labels. Each call creates a new adapter.
     */
    private void initRvInitLeft(FieldDetailListBean.DataBeanX.TimeSlotBean timeSlotBean) {
        List<String> fieldTimeLeft = new ArrayList<>();
        fieldTimeLeft.clear();
        fieldTimeLeft.add("场地预约");
        for (FieldDetailListBean.DataBeanX.TimeSlotBean.DataBean dataBean : timeSlotBean.getData()) {
            fieldTimeLeft.add(dataBean.getTime_slot());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFieldSubLeft.setLayoutManager(layoutManager);
        fieldDetialLeftAdapter = new FieldDetialLeftAdapter(R.layout.item_field_detial_left, fieldTimeLeft);
        rvFieldSubLeft.setAdapter(fieldDetialLeftAdapter);
        rvFieldSubLeft.setHasFixedSize(true);
        // Nested scrolling is off so this list moves with its scrolling parent instead of
        // scrolling on its own.
        rvFieldSubLeft.setNestedScrollingEnabled(false);

    }

    /**
     * Creates a horizontal grid with one item per slot column and wires cell taps. It is called
     * with the empty list from initView and again after each slot list response, each time
     * replacing the adapter.
     */
    private void initRvInitRight(List<FieldDetailListBean.DataBeanX.TimeSlotBean> fieldDetialLBeans) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFieldSub.setLayoutManager(linearLayoutManager);
        subLaunDetialParentAdapter = new SubLaunDetialParentAdapter(this, R.layout.item_field_detial_parent, fieldDetialLBeans);
        rvFieldSub.setAdapter(subLaunDetialParentAdapter);
        rvFieldSub.setHasFixedSize(true);
        rvFieldSub.setNestedScrollingEnabled(false);
        subLaunDetialParentAdapter.setOnChildClickItem(new SubLaunDetialParentAdapter.OnChildItemClick() {
            @Override
            public void OnChildClickItem(int groupPosition, int childPosition) {
                // A tap only changes a cell that is not reserved and can be selected; other taps
                // are ignored. The check flag flips, the grid is refreshed from the same list and
                // selectTotal recomputes bespeak_time.
                if (!fieldDetialLBeans.get(groupPosition).getData().get(childPosition).isIs_reserved()) {
                    if (fieldDetialLBeans.get(groupPosition).getData().get(childPosition).isCan_select()) {
                        if (fieldDetialLBeans.get(groupPosition).getData().get(childPosition).isCheck()) {
                            fieldDetialLBeans.get(groupPosition).getData().get(childPosition).setCheck(false);
                        } else {
                            fieldDetialLBeans.get(groupPosition).getData().get(childPosition).setCheck(true);
                        }
                        subLaunDetialParentAdapter.setNewData(fieldDetialLBeans);
                        selectTotal(fieldDetialLBeans);
                    }
                }
            }
        });
        // Left labels are taken from the first column only, so every column is expected to share
        // the same time rows.
        if (fieldDetialLBeans.size() > 0) {
            initRvInitLeft(fieldDetialLBeans.get(0));
        }
    }

    @OnClick({R.id.tv_address,R.id.rly_num,R.id.tv_action, R.id.img_phone, R.id.img_left,R.id.tv_field_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // lat and log stay null until getFieldDetail has run.
                Intent intent_map = new Intent(SubLaunDetailActivity.this, MapActivity.class);
                intent_map.putExtra("lat", lat);
                intent_map.putExtra("log", log);
                startActivity(intent_map);
                break;
            case R.id.tv_field_ok:
                // Swaps the confirmation layout for the slot grid and shows the booking button.
                fieldOkLayout.setVisibility(View.GONE);
                fieldLayout.setVisibility(View.VISIBLE);
                tvAction.setVisibility(View.VISIBLE);
                break;
            case R.id.rly_num:
                numOptions.show();
                break;
            case R.id.tv_action:
                // The booking is sent only when UserUtil.isLoginOrOpen returns true; bespeak_time
                // can still be empty and limit_count 0 if nothing was chosen.
                if (UserUtil.isLoginOrOpen(this)) {
                    presenter.bespeak(site_id, field_id, bespeak_time, limit_count);
                }

                break;
            case R.id.img_phone:

                Intent intent_phone = new Intent(Intent.ACTION_DIAL);
                // tel is set by getFieldDetail.
                Uri data = Uri.parse("tel:" + tel);
                intent_phone.setData(data);
                // The dial screen needs no CALL_PHONE permission.
                startActivity(intent_phone);

                break;
            case R.id.img_left:
                finish();
                break;
        }
    }

    private void initNumPicker() {

        List<String> numList = new ArrayList<>();

        // Offers head counts 2 to 100, so picker index i maps to count i + 2; for example options1
        // = 0 gives 2 and options1 = 98 gives 100.
        for (int i = 2; i <= 100; i++) {
            numList.add(i + "");
        }

        numOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvNum.setText(numList.get(options1));
                // limit_count is parsed back from the chosen text, which equals options1 + 2.
                limit_count = Integer.parseInt(numList.get(options1));
            }
        }).build();
        numOptions.setPicker(numList);

    }


    @Override
    public void getFieldDetail(FieldDetialBean bean) {
        // Longitude, latitude and stars must be numeric strings; a non-numeric value throws
        // NumberFormatException here.
        initBanner(bean.getData().getAlbum());
        tvName.setText(bean.getData().getName());
        String distance = Util.getDistance(this, Double.parseDouble(bean.getData().getLongitude()), Double.parseDouble(bean.getData().getLatitude()));
        tvDistance.setText(distance);
        // The star bar is made display-only before its mark is set.
        sbLever.setIsOnTouch(false);
        sbLever.setStarMark(Float.parseFloat(bean.getData().getStars()));
        tvTime.setText("开放时间:" + bean.getData().getOpen_time());
        tvAddress.setText(bean.getData().getAddress());
        tvIntroduce.setText(bean.getData().getDescription());
        tvTrafficInfo.setText(bean.getData().getInfos());
        // Tags are filled only as far as labels exist. tvTag3 gets its fixed text only when there
        // are at least two labels; with no labels, all three tags keep their layout text.
        if (bean.getData().getLabels().size() > 0)
            tvTag1.setText(bean.getData().getLabels().get(0));
        if (bean.getData().getLabels().size() > 1){
            tvTag2.setText(bean.getData().getLabels().get(1));
            tvTag3.setText("服务很好");
        }

        lat = bean.getData().getLatitude();
        log = bean.getData().getLongitude();
        tel = bean.getData().getTel();
    }

    @Override
    public void getFieldDetailList(FieldDetailListBean bean) {
        fieldDetialLBeans.clear();
        fieldDetialLBeans.addAll(bean.getData().get(0).getTime_slot());
        // Rebuilding also recreates the left label column once the list holds at least one column.
        initRvInitRight(fieldDetialLBeans);
        field_id = bean.getData().get(0).getId();
        site_id = bean.getData().get(0).getSite_id();

    }

    @Override
    public void bespeakResult() {
        bespeak_time_sb.delete(0, bespeak_time_sb.toString().length());
        bespeak_time = "";
        presenter.getDetail(id);
        presenter.getDetailList(id);
        EventBus.getDefault().post(new SubLaunchSuccessEvent());

    }

    /**
     * Walks every cell of every column in order and joins the bespeak values of the checked cells
     * with commas, with no trailing comma. Example: with cell values A, B and C, and A and C
     * checked, total is 2 and bespeak_time becomes A,C.
     */
    private void selectTotal(List<FieldDetailListBean.DataBeanX.TimeSlotBean> list) {
        bespeak_time_sb.delete(0, bespeak_time_sb.toString().length());
        int total = 0;
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getData().size(); j++) {
                if (list.get(i).getData().get(j).isCheck()) {
                    total++;
                    if (total == 1) {
                        bespeak_time_sb.append(list.get(i).getData().get(j).getBespeak());
                    } else {
                        bespeak_time_sb.append("," + list.get(i).getData().get(j).getBespeak());
                    }
                }
            }
        }
        bespeak_time = bespeak_time_sb.toString();
        LogUtils.e("total==>" + total);
        LogUtils.e("bespeak_time_sb==>" + bespeak_time_sb.toString());

    }

    /**
     * Sets up the image carousel for the album entries: a circle indicator, BannerAdapter as the
     * image loader and a 3000 ms autoplay interval. start() comes last, so the settings are in
     * place when the pages are built.
     */
    private void initBanner(List<String> lists) {

        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new BannerAdapter());
        //设置图片集合
        banner.setImages(lists);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔和自动轮播
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER).start();

    }
}
