/*
 * Drives a filter bar with three drop-down choices: regions fetched from the server and two fixed
 * ASC/DESC sort lists. A click on a bar item builds an adapter over one shared list and shows it
 * in a new popup below the bar. Choosing a row updates the selection flags and the label or
 * arrows, then select dismisses the popup and reports a type (1 region, 2 star sort, 3 discount
 * sort) with the chosen code. The region list stays empty until the request in loadRegions
 * succeeds.
 */
package com.valrezo.wuhua.utils;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.adapter.TypeSelectEvaluateAdapter;
import com.valrezo.wuhua.adapter.TypeSelectLevelAdapter;
import com.valrezo.wuhua.adapter.TypeSelectRegionAdapter;
import com.valrezo.wuhua.base.BaseReq;
import com.valrezo.wuhua.bean.EvaluateSelectBean;
import com.valrezo.wuhua.bean.LevelBean;
import com.valrezo.wuhua.bean.TypeSelectRegionBean;
import com.valrezo.wuhua.mvp.Callback;
import com.valrezo.wuhua.mvp.DataModel;
import com.valrezo.wuhua.mvp.model.LocationModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc： 首页筛选栏：区域、星级、折扣，点击后在筛选栏下方弹出列表
 */
public class TypeSelectUtil {

    /**
     * Receives type 1 with a region code, or type 2 or 3 with "ASC" or "DESC".
     */
    public interface OnSelectResultLinstener {
        void onselect(int type, String code);
    }

    private final Activity activity;
    private final TextView tvRegion;
    /**
     * Order matters: indices 0 and 1 are the star-sort up and down arrows, and 2 and 3 are the
     * discount ones; sortClick picks arrows by index.
     */
    private final ImageView[] arrows;
    /**
     * Filled asynchronously by loadRegions, and the region adapter reads this same list, so rows
     * appear only after the reply has arrived.
     */
    private final List<TypeSelectRegionBean.DataBean> regions = new ArrayList<>();
    private final List<LevelBean> levels = new ArrayList<>();
    private final List<EvaluateSelectBean> evaluates = new ArrayList<>();
    private OnSelectResultLinstener linstener;
    /**
     * The most recently shown popup, which select dismisses.
     */
    private PopupWindow popupWindow;

    public TypeSelectUtil(Activity activity, LinearLayout llyRegion, ImageView imgRegionType, TextView tvRegion,
                          LinearLayout llyLevel, ImageView imgLevelTop, ImageView imgLevelBoom,
                          LinearLayout llyDistance, ImageView imgDistanceTop, ImageView imgDistanceBoom) {
        this.activity = activity;
        this.tvRegion = tvRegion;
        arrows = new ImageView[]{imgLevelTop, imgLevelBoom, imgDistanceTop, imgDistanceBoom};
        levels.add(new LevelBean("星级从高到低", "DESC"));
        levels.add(new LevelBean("星级从低到高", "ASC"));
        evaluates.add(new EvaluateSelectBean("折扣从高到低", "DESC"));
        evaluates.add(new EvaluateSelectBean("折扣从低到高", "ASC"));
        // The bar holding the region item is the anchor, so every popup drops down below the whole
        // bar.
        final View bar = (View) llyRegion.getParent();
        llyRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TypeSelectRegionAdapter adapter = new TypeSelectRegionAdapter(TypeSelectUtil.this.activity, R.layout.item_type_select, regions);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                        // Only the tapped row keeps its select flag; the flags live on the shared
                        // beans, so they carry into the next popup.
                        for (int i = 0; i < regions.size(); i++) {
                            regions.get(i).setSelect(i == position);
                        }
                        TypeSelectUtil.this.tvRegion.setText(regions.get(position).getName());
                        select(1, regions.get(position).getCode());
                    }
                });
                show(bar, adapter);
            }
        });
        llyLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(bar, sortClick(new TypeSelectLevelAdapter(TypeSelectUtil.this.activity, R.layout.item_type_select, levels), 2));
            }
        });
        llyDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(bar, sortClick(new TypeSelectEvaluateAdapter(TypeSelectUtil.this.activity, R.layout.item_type_select, evaluates), 3));
            }
        });
        // Runs once per instance; reopening the region popup reuses whatever the request has put
        // into regions.
        loadRegions();
    }

    public void setOnSelectResult(OnSelectResultLinstener linstener) {
        this.linstener = linstener;
    }

    private void loadRegions() {
        BaseReq req = new BaseReq();
        req.setKey("type", "area");
        req.setKey("parent", AppUtils.getAppMetaData(activity, "CITYCODE"));
        DataModel.request(new LocationModel()).params(req).execute(new Callback<TypeSelectRegionBean>() {
            @Override
            public void onSuccess(String msg, TypeSelectRegionBean dataModel) {
                regions.clear();
                // A "全部" row with code "0" is placed first, so picking it reports select(1, "0").
                regions.add(new TypeSelectRegionBean.DataBean("0", "全部"));
                regions.addAll(dataModel.getData());
            }
        });
    }

    /**
     * 星级(type 2)和折扣(type 3)的选项，选中后标记箭头，另一组箭头清除
     */
    private BaseQuickAdapter sortClick(BaseQuickAdapter adapter, final int type) {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // A shallow copy: setSelect changes the same bean objects that the adapter shows.
                List<LevelBean> list = new ArrayList<LevelBean>(type == 2 ? levels : evaluates);
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(i == position);
                }
                String sort = list.get(position).getSort();
                for (int i = 0; i < arrows.length; i++) {
                    // i / 2 picks this type's arrow pair and i % 2 the direction: even (up) arrows
                    // light for ASC, odd ones for DESC. For type 3 with DESC only index 3 is
                    // selected, which clears both star arrows.
                    arrows[i].setSelected(i / 2 == type - 2 && (i % 2 == 0) == sort.equals("ASC"));
                }
                select(type, sort);
            }
        });
        return adapter;
    }

    private void show(View anchor, BaseQuickAdapter adapter) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(Color.WHITE);
        // A focusable popup, full width and as tall as its rows; a new one is made on each open.
        popupWindow = new PopupWindow(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(anchor);
    }

    private void select(int type, String code) {
        // Relies on show having run first; selections only come from rows inside a shown popup, so
        // popupWindow is set by then.
        popupWindow.dismiss();
        if (linstener != null) {
            linstener.onselect(type, code);
        }
    }
}
