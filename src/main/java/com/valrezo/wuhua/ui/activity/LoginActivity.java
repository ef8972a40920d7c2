/*
 * Login screen that reads the mobile and code fields, trims them, and passes them to
 * LoginPresenter. The verify button also hands this activity and the tvVerify view itself to
 * getVerify. setVerify writes a returned code into the code field, and setLogin simply finishes,
 * returning to the screen below.
 */
package com.valrezo.wuhua.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.base.BaseActivity;
import com.valrezo.wuhua.mvp.presenter.LoginPresenter;
import com.valrezo.wuhua.mvp.view.ILoginActivity;

/**
 * desc： 手机号验证码登录，登录后回到打开登录页的界面
 */
public class LoginActivity extends BaseActivity implements ILoginActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_mobile)
    EditText edMobile;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    private LoginPresenter presenter;

    @Override
    public int intiLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        tvTitle.setText("登录");
        // The presenter is attached in initView, before the buttons can trigger getVerify or
        // login.
        presenter = new LoginPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @OnClick({R.id.img_left, R.id.tv_verify, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_verify:
                // Both the activity and the tvVerify view are passed along with the trimmed
                // number, so the presenter works with the button directly.
                presenter.getVerify(this, tvVerify, edMobile.getText().toString().trim());
                break;
            case R.id.tv_action:
                // Both fields are trimmed before sending, so accidental spaces do not reach the
                // login request.
                presenter.login(edMobile.getText().toString().trim(), edCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void setVerify(String code) {
        // A code delivered through the presenter is written into the field, so the user only has
        // to tap login.
        edCode.setText(code);
    }

    @Override
    public void setLogin() {
        finish();
    }
}
