/*
 * Builds a confirmation screen entirely from intent extras: "name" sets the venue name, "bean"
 * holds the chosen slots, and "site_id", "field_id" and "bespeak_time" are forwarded to
 * FieldDetiaPresenter.bespeak when the action button is tapped. The activity implements
 * IFieldDetialActivity only for bespeakResult and leaves the detail and slot-list callbacks empty,
 * because it never requests them. On success it sets RESULT_OK and closes. A failure leaves it
 * open with the presenter's toast, so the user can tap again.
 */
package com.valrezo.wuhua.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.base.BaseActivity;
import com.valrezo.wuhua.bean.FieldDetailListBean;
import com.valrezo.wuhua.bean.FieldDetialBean;
import com.valrezo.wuhua.mvp.presenter.FieldDetiaPresenter;
import com.valrezo.wuhua.mvp.view.IFieldDetialActivity;

import java.util.List;

/**
 * desc： 确认预约：场馆名和所选时段，确认后预约，成功返回RESULT_OK
 */
public class BespeakDetailActivity extends BaseActivity implements IFieldDetialActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private FieldDetiaPresenter presenter;

    @Override
    public int intiLayout() {
        return R.layout.activity_bespeak_detail;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        tvTitle.setText("确认预约");
        tvName.setText(getIntent().getStringExtra("name"));
        StringBuilder slots = new StringBuilder("预约时段：");
        // The "bean" extra must be a serialized List of TimeSlotBean.DataBean. The cast is
        // unchecked, so a wrong element type fails only during iteration, and a missing extra
        // throws here. Each slot adds one line, so two slots give the heading followed by two
        // lines.
        for (FieldDetailListBean.DataBeanX.TimeSlotBean.DataBean bean : (List<FieldDetailListBean.DataBeanX.TimeSlotBean.DataBean>) getIntent().getSerializableExtra("bean")) {
            slots.append("\n").append(bean.getBespeak());
        }
        tvTime.setText(slots);
        // The presenter is created and attached in initView, before any click can reach
        // onViewClicked, because bespeak's callbacks call getView() directly.
        presenter = new FieldDetiaPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @OnClick({R.id.img_left, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_action:
                // Passing -1 as limit_count keeps this a plain booking, because bespeak leaves the
                // key out for negative values.
                presenter.bespeak(getIntent().getStringExtra("site_id"), getIntent().getStringExtra("field_id"),
                        getIntent().getStringExtra("bespeak_time"), -1);
                break;
        }
    }

    @Override
    public void getFieldDetail(FieldDetialBean bean) {

    }

    @Override
    public void getFieldDetailList(FieldDetailListBean bean) {

    }

    @Override
    public void bespeakResult() {
        // The result is set before finish so the launching screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
