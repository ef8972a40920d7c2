/*
 * Shows one venue's details and its bookable time-slot grid, and lets the user pick slots and go
 * on to a booking screen. initView reads the "id" extra and asks the presenter for both the detail
 * and the slot list. The presenter answers through two callbacks. getFieldDetail fills the header,
 * banner, rating and tags, and keeps the coordinates and phone number for the click handlers.
 * getFieldDetailList builds the grid and keeps the site and field ids. Toggling a grid cell
 * rebuilds the count, the comma-joined bespeak string and selectTimeSlot, which the booking button
 * passes on; after a successful booking the selection is cleared and both requests are sent again.
 */
package com.valrezo.wuhua.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.adapter.BannerAdapter;
import com.valrezo.wuhua.adapter.FieldDetialLeftAdapter;
import com.valrezo.wuhua.adapter.FieldDetialParentAdapter;
import com.valrezo.wuhua.base.BaseActivity;
import com.valrezo.wuhua.bean.FieldDetailListBean;
import com.valrezo.wuhua.bean.FieldDetialBean;
import com.valrezo.wuhua.mvp.presenter.FieldDetiaPresenter;
import com.valrezo.wuhua.mvp.view.IFieldDetialActivity;
import com.valrezo.wuhua.utils.LogUtils;
import com.valrezo.wuhua.utils.UserUtil;
import com.valrezo.wuhua.utils.Util;
import com.valrezo.wuhua.wrideg.StarBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FieldDetialActivity extends BaseActivity implements IFieldDetialActivity {

    /**
     * Venue id from the launching intent's extras. It stays null when there are no extras, and it
     * is reused for every reload.
     */
    private  String id;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_trafficInfo)
    TextView tvTrafficInfo;
    @BindView(R.id.rv_field_sub)
    RecyclerView rvFieldSub;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_action)
    TextView tvAction;


    private List<String> bannerList;
    /**
     * Comma-joined getBespeak values of the checked cells, rebuilt by selectTotal. An empty string
     * means nothing is selected and blocks the booking button.
     */
    private String bespeak_time="";
    /**
     * Number of checked cells, shown in tvTotal.
     */
    private int total=0;
    /**
     * One buffer is reused for every recount; it is emptied with delete rather than replaced.
     */
    private StringBuffer bespeak_time_sb=new StringBuffer();
    private FieldDetiaPresenter presenter;
    private FieldDetialLeftAdapter fieldDetialLeftAdapter;
    private FieldDetialParentAdapter fieldDetialParentAdapter;
    /**
     * Slot groups from the first entry of the list response. The grid adapter and the click
     * callback index into this same list, so a check flag set here is what the adapter shows.
     */
    private List<FieldDetailListBean.DataBeanX.TimeSlotBean> fieldDetialLBeans;
    /**
     * Checked cells in grid order, sent whole to the booking screen.
     */
    private List<FieldDetailListBean.DataBeanX.TimeSlotBean.DataBean> selectTimeSlot;

    @BindView(R.id.rv_field_sub_left)
    RecyclerView rvFieldSubLeft;
    @BindView(R.id.field_layout)
    RelativeLayout fieldLayout;
    @BindView(R.id.field_bottom_layout)
    LinearLayout fieldBottomLayout;
    @BindView(R.id.field_ok_layout)
    LinearLayout fieldOkLayout;
    @BindView(R.id.tv_field_ok)
    TextView tvFieldOk;
    /**
     * site_id and field_id come from the first entry of the slot-list response and are read only
     * when the booking screen is started.
     */
    private String site_id;
    private String field_id;
    /**
     * Coordinates and phone are kept as the raw strings from the detail response. They stay null
     * until getFieldDetail runs.
     */
    private String lat,log;
    private String tel;
    private String  adressName;

    @Override
    public void initView() {
        tvTitle.setText("场地详情");
        if(getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
            LogUtils.e("id==>"+id);
        }
        // The presenter is attached before the two requests go out, so its results can reach this
        // activity's callbacks.
        presenter=new FieldDetiaPresenter();
        presenter.attachView(this);
        presenter.getDetail(id);
        presenter.getDetailList(id);
        bannerList=new ArrayList<>();
        fieldDetialLBeans=new ArrayList<>();
        selectTimeSlot=new ArrayList<>();
    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_field_detial;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public void getFieldDetail(FieldDetialBean bean) {

        bannerList.clear();
        // The album URLs replace the previous banner images on each reload.
        bannerList.addAll(bean.getData().getAlbum());

        initBanner(bannerList);
        adressName=bean.getData().getName();
        tvName.setText(bean.getData().getName());
        // Latitude and longitude arrive as strings and are parsed here; a non-numeric value throws
        // NumberFormatException. Util.getDistance takes longitude first.
        String distance = Util.getDistance(this, Double.parseDouble(bean.getData().getLongitude()), Double.parseDouble(bean.getData().getLatitude()));
        tvDistance.setText(distance);

        // The star bar is display-only: touch is turned off, then the parsed star mark is shown.
        sbLever.setIsOnTouch(false);
        sbLever.setStarMark(Float.parseFloat(bean.getData().getStars()));
        tvTime.setText("开放时间:"+bean.getData().getOpen_time());
        tvAddress.setText(bean.getData().getAddress());
        tvIntroduce.setText(bean.getData().getDescription());
        tvTrafficInfo.setText(bean.getData().getInfos());


        // Tags fill in order. With one label only tvTag1 is set; with two or more, tvTag2 gets the
        // second label and tvTag3 a fixed text. Labels after the second are not shown.
        if(bean.getData().getLabels().size()>0){
            tvTag1.setText(bean.getData().getLabels().get(0));
        }
        if(bean.getData().getLabels().size()>1){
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
        // Only the first entry of the response's data list is used. The list is cleared and
        // refilled in place so the click callback, which reads fieldDetialLBeans, sees the new
        // groups.
        fieldDetialLBeans.addAll(bean.getData().get(0).getTime_slot());

        // 右边
        initRvInitRight(fieldDetialLBeans);

        field_id = bean.getData().get(0).getId();
        site_id = bean.getData().get(0).getSite_id();

    }

    @Override
    public void bespeakResult() {
        // Same reset as a successful return in onActivityResult: the count and bespeak string are
        // emptied and both requests are sent again, so the grid redraws with fresh reservation
        // state.
        total=0;
        tvTotal.setText(0+"场");
        bespeak_time_sb.delete(0,bespeak_time_sb.toString().length());
        bespeak_time="";
        presenter.getDetail(id);
        presenter.getDetailList(id);
    }

    // 初始化左边界面
    private void initRvInitLeft(FieldDetailListBean.DataBeanX.TimeSlotBean bean) {
        // Row labels are a header item followed by each cell's time_slot text from one group, in
        // order. So a group whose cells read "08:00" and "09:00" gives three labels, lining up
        // with the cells of every column in the grid.
        List<String> list=new ArrayList<>();
        list.clear();
        list.add("场地预约");
        for (FieldDetailListBean.DataBeanX.TimeSlotBean.DataBean dataBean : bean.getData()) {
            list.add(dataBean.getTime_slot());
        }

        // The layout manager and adapter are recreated on each load. Nested scrolling is off so
        // the list moves with the enclosing page.
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFieldSubLeft.setLayoutManager(manager);
        fieldDetialLeftAdapter = new FieldDetialLeftAdapter(R.layout.item_field_detial_left,list);
        rvFieldSubLeft.setAdapter(fieldDetialLeftAdapter);
        rvFieldSubLeft.setHasFixedSize(true);
        rvFieldSubLeft.setNestedScrollingEnabled(false);
    }
    //初始化右边界面
    private void initRvInitRight(final List<FieldDetailListBean.DataBeanX.TimeSlotBean> list){

        LinearLayoutManager manager=new LinearLayoutManager(this);
        // Horizontal orientation makes each slot group one column, and the group's cells its rows.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFieldSub.setLayoutManager(manager);

        fieldDetialParentAdapter = new FieldDetialParentAdapter(this,R.layout.item_field_detial_parent,list);
        rvFieldSub.setAdapter(fieldDetialParentAdapter);
        rvFieldSub.setHasFixedSize(true);
        rvFieldSub.setNestedScrollingEnabled(false);

        // A tap flips a cell's check flag only when the cell is neither reserved nor blocked by
        // can_select; other taps are ignored. After a flip, the whole list is handed back to the
        // adapter and the totals are recomputed.
        fieldDetialParentAdapter.setOnChildClickItem(new FieldDetialParentAdapter.OnChildItemClick() {
            @Override
            public void OnChildClickItem(int groupPosition, int childPosition) {
                // 判断是否预约过或者是否可以预约
                if(!fieldDetialLBeans.get(groupPosition).getData().get(childPosition).isIs_reserved() && fieldDetialLBeans.get(groupPosition).getData().get(childPosition).isCan_select()){
                    if(fieldDetialLBeans.get(groupPosition).getData().get(childPosition).isCheck()){
                        fieldDetialLBeans.get(groupPosition).getData().get(childPosition).setCheck(false);
                    }else{
                        fieldDetialLBeans.get(groupPosition).getData().get(childPosition).setCheck(true);
                    }
                    fieldDetialParentAdapter.setNewData(fieldDetialLBeans);

                    // 计算总数
                    selectTotal(fieldDetialLBeans);
                }
            }
        });
        // The left column follows the first group's cells. With no groups it is not rebuilt, and
        // any earlier labels stay.
        if(list.size() > 0){
            // 左边
            initRvInitLeft(list.get(0));
        }

    }

    /**
     * Walks every group and cell in order and rebuilds total, the bespeak string and
     * selectTimeSlot from scratch, so unchecking is handled by simply not counting. For example,
     * checked cells with bespeak values a then b give total 2, the string "a,b", and two list
     * entries.
     */
    private void selectTotal(List<FieldDetailListBean.DataBeanX.TimeSlotBean> list){

        total=0;
        bespeak_time_sb.delete(0,bespeak_time_sb.toString().length());
        selectTimeSlot.clear();

        for(int i=0;i<list.size();i++){
            for(int j=0;j<list.get(i).getData().size();j++){

                if(list.get(i).getData().get(j).isCheck()){
                    total=total+1;
                    // Only the first checked cell is appended without a leading comma.
                    if(total==1){
                        bespeak_time_sb.append(list.get(i).getData().get(j).getBespeak());
                    }else{
                        bespeak_time_sb.append(","+list.get(i).getData().get(j).getBespeak());
                    }

                    selectTimeSlot.add(list.get(i).getData().get(j));
                }
            }
        }
        tvTotal.setText(total+"场");
        bespeak_time=bespeak_time_sb.toString();

        LogUtils.e("total==>"+total);
        LogUtils.e("bespeak_time_sb==>"+bespeak_time_sb.toString());

    }


    /**
     * Called on every detail load, so a reload restarts the banner with the new album list;
     * autoplay advances every 3000 ms.
     */
    private void initBanner(List<String> list){
        //设置样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new BannerAdapter());
        //设置图片网址或地址的集合
        banner.setImages(list);
        //设置轮播的动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置是否为自动轮播
        banner.isAutoPlay(true);
        //设置指示器的位置
        banner.setIndicatorGravity(BannerConfig.CENTER)
                .start();
    }

    @OnClick({R.id.img_left, R.id.tv_address, R.id.img_phone, R.id.tv_action,R.id.tv_field_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_address:
                // The map screen receives lat and log as the strings kept from the detail
                // response, possibly null before it arrived.
                Intent intent = new Intent(this, MapActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("log", log);
                startActivity(intent);
                break;
            case R.id.img_phone:
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + tel);
                intent1.setData(data);
                // 打开拨号界面，不需要拨打电话权限
                startActivity(intent1);
                break;
            case R.id.tv_action:

                // Booking first needs UserUtil.isLoginOrOpen to return true, then a non-empty
                // selection.
                if(UserUtil.isLoginOrOpen(this)){

                    if(bespeak_time.length()==0){
                        showToast("请选择预约的场地");
                        return;
                    }

                    Intent intent2 = new Intent(this, BespeakDetailActivity.class);
                    intent2.putExtra("site_id", site_id);
                    intent2.putExtra("field_id", field_id);
                    intent2.putExtra("bespeak_time", bespeak_time);
                    intent2.putExtra("name",adressName);
                    // The cast works because selectTimeSlot is the ArrayList created in initView.
                    intent2.putExtra("bean", (Serializable) selectTimeSlot);
                    // Request code 1 is the one onActivityResult checks to reset and reload.
                    startActivityForResult(intent2,1);
                }
                break;

            case R.id.tv_field_ok:

                // Hides the ok layout and shows the venue content and the bottom bar.
                fieldOkLayout.setVisibility(View.GONE);
                fieldLayout.setVisibility(View.VISIBLE);
                fieldBottomLayout.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1 resets; a cancelled return keeps the current selection.
        if(resultCode==RESULT_OK&&requestCode==1){

            total=0;
            tvTotal.setText(0+"场");
            bespeak_time_sb.delete(0,bespeak_time_sb.toString().length());
            bespeak_time="";
            presenter.getDetail(id);
            presenter.getDetailList(id);
        }
    }
}
