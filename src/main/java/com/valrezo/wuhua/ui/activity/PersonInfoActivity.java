/*
 * Read-only profile of another user. It takes the user id from the id extra, asks
 * PersonInfoPresenter for that user's info, and fills the avatar, nickname and signature when
 * setInfo is called back.
 */
package com.valrezo.wuhua.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.base.BaseActivity;
import com.valrezo.wuhua.bean.UserBean;
import com.valrezo.wuhua.mvp.presenter.PersonInfoPresenter;
import com.valrezo.wuhua.mvp.view.IPersonInfoActivity;
import com.valrezo.wuhua.utils.GlideUtils.GlideUtil;

/**
 * desc： 用户资料：头像、昵称、签名
 */
public class PersonInfoActivity extends BaseActivity implements IPersonInfoActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;

    @Override
    public int intiLayout() {
        return R.layout.activity_person_info;
    }

    @Override
    public void initView() {
        tvTitle.setText("个人资料");
        // The presenter is held only in this local variable, so the activity keeps no reference to
        // it after initView.
        PersonInfoPresenter presenter = new PersonInfoPresenter();
        presenter.attachView(this);
        presenter.getInfo(getIntent().getStringExtra("id"));
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public void setInfo(UserBean bean) {
        GlideUtil.loadCircleImg(this, bean.getAvatar(), imgAvatar);
        tvName.setText(bean.getNickname());
        tvSignature.setText(bean.getSignature());
    }

    @OnClick(R.id.img_left)
    public void onViewClicked() {
        finish();
    }
}
