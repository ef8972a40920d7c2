/*
 * Profile screen that loads the stored user into the form and lets the user pick a gender, choose
 * a new avatar image and save edits through MinePresenter. It also links to collections and
 * customer service. editInfoResult reads the user from UserUtil and refills the views; it runs at
 * the end of initView and is also the IMineActivity callback. Saving compares the form against the
 * user snapshot and sends only the fields that differ.
 */
package com.valrezo.wuhua.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.base.BaseActivity;
import com.valrezo.wuhua.bean.UserBean;
import com.valrezo.wuhua.mvp.presenter.MinePresenter;
import com.valrezo.wuhua.mvp.view.IMineActivity;
import com.valrezo.wuhua.utils.GlideUtils.GlideUtil;
import com.valrezo.wuhua.utils.UserUtil;
import com.valrezo.wuhua.utils.Util;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * desc： 我的：资料修改、头像上传、我的收藏、联系客服
 */
public class MyActivity extends BaseActivity implements IMineActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.ed_nickname)
    EditText edNickname;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.ed_birth)
    EditText edBirth;
    @BindView(R.id.ed_signature)
    EditText edSignature;
    private MinePresenter presenter;
    private OptionsPickerView genderOptions;
    /**
     * Snapshot that the save button compares against; editInfoResult must have set it before
     * tv_action is clicked.
     */
    private UserBean user;

    @Override
    public int intiLayout() {
        return R.layout.activity_my;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的");
        presenter = new MinePresenter();
        presenter.attachView(this);
        // The picker's options1 index maps straight into this list: 0 gives 男, 1 gives 女.
        final List<String> genders = Arrays.asList("男", "女");
        genderOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvGender.setText(genders.get(options1));
            }
        }).build();
        genderOptions.setPicker(genders);
        editInfoResult();
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public void editInfoResult() {
        user = UserUtil.getUser(this);
        GlideUtil.loadCircleImg(this, user.getAvatar(), imgAvatar);
        edNickname.setText(user.getNickname());
        tvGender.setText(user.getGender());
        edBirth.setText(user.getBirth());
        edSignature.setText(user.getSignature());
    }

    /**
     * 没有修改的字段提交空串
     */
    private String changed(TextView view, String old) {
        // Trimmed text that equals the stored value gives an empty string, and a null stored value
        // counts as empty. Example: stored "Tom" with field " Tom " trims to "Tom" and returns "";
        // field "Tim" returns "Tim".
        String value = view.getText().toString().trim();
        return value.equals(old == null ? "" : old) ? "" : value;
    }

    @OnClick({R.id.img_left, R.id.img_avatar, R.id.tv_gender, R.id.tv_action, R.id.rly_collection, R.id.rly_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.img_avatar:
                // Request code 1 is the value onActivityResult checks for the chosen image.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
                break;
            case R.id.tv_gender:
                genderOptions.show();
                break;
            case R.id.tv_action:
                // Arguments go nickname, gender, a fixed empty third value, birth, signature; each
                // unchanged field is sent as an empty string.
                presenter.editInfo(changed(edNickname, user.getNickname()), changed(tvGender, user.getGender()), "",
                        changed(edBirth, user.getBirth()), changed(edSignature, user.getSignature()));
                break;
            case R.id.rly_collection:
                startActivity(new Intent(this, MyCollectionActivity.class));
                break;
            case R.id.rly_kefu:
                startActivity(new Intent(this, KefuActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            try {
                // The picked content URI is first copied to a local cache file, and that file's
                // path is uploaded. A failed copy only shows a toast and uploads nothing.
                presenter.uploadImg(Util.copyToCache(this, data.getData()));
            } catch (IOException e) {
                showToast("图片上传失败");
            }
        }
    }
}
