/*
 * Detail page for a single battle. It fetches the battle by the id and type extras and shows the
 * thumbnail, venue, time, organiser and joined/limit count, and the user can join from here.
 * joinResult re-fetches the detail with the same id and type, so the count on screen reflects the
 * join.
 */
package com.valrezo.wuhua.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.base.BaseActivity;
import com.valrezo.wuhua.bean.LaunchBean;
import com.valrezo.wuhua.mvp.presenter.SubDetailPresenter;
import com.valrezo.wuhua.mvp.view.ISubDetailActivity;
import com.valrezo.wuhua.utils.GlideUtils.GlideUtil;

/**
 * desc： 约战详情，可参加
 */
public class SubDetailActivity extends BaseActivity implements ISubDetailActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_thumb)
    ImageView imgThumb;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_start_name)
    TextView tvStartName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private SubDetailPresenter presenter;
    /**
     * Kept for join and for the re-fetch in joinResult.
     */
    private String id;
    private String type;

    @Override
    public int intiLayout() {
        return R.layout.activity_sub_detail;
    }

    @Override
    public void initView() {
        tvTitle.setText("约战详情");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        presenter = new SubDetailPresenter();
        presenter.attachView(this);
        presenter.getDetail(id, type);
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public void setDetail(LaunchBean.DataBean bean) {
        // icon_default is shown while the thumbnail loads.
        GlideUtil.loadImagePlaceholder(this, bean.getThumb(), imgThumb, R.mipmap.icon_default);
        tvAddress.setText(bean.getSite_name());
        tvTime.setText("约战时间：" + bean.getDate() + "  " + bean.getTime());
        tvStartName.setText("发起人：" + bean.getCreate_member());
        // Reads as joined over limit, for example 已参加：3/10.
        tvNum.setText("已参加：" + bean.getJoin_count() + "/" + bean.getLimit_count());
    }

    @Override
    public void joinResult() {
        presenter.getDetail(id, type);
    }

    @OnClick({R.id.img_left, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_action:
                // Joining sends only the id; type is used only for fetching the detail.
                presenter.join(id);
                break;
        }
    }
}
