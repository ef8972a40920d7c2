/*
 * Contact-support screen. The back icon finishes the activity. The QQ row opens a chat link built
 * from the QQ number in MyApplication.systemBean, with a toast if starting it throws. The WeChat
 * row copies the WeChat id from the same bean to the clipboard and confirms with a toast.
 */
package com.valrezo.wuhua.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.base.BaseActivity;
import com.valrezo.wuhua.base.MyApplication;

public class KefuActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @Override
    public void initView() {
        tvTitle.setText("联系客服");
    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_kefu;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @OnClick({R.id.img_left, R.id.rly_qq, R.id.rly_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.rly_qq:
                try {
                    // The number is read from the shared systemBean at click time. If no installed
                    // app handles the mqqwpa scheme, startActivity throws
                    // ActivityNotFoundException, which the catch turns into a toast.
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + MyApplication.systemBean.getData().getQq() + "&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Toast.makeText(this,
                            "我的妈呀！你居然没装QQ！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rly_weixin:
                // The copied text replaces whatever was on the primary clip, under a fixed label.
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setPrimaryClip(ClipData.newPlainText("lable", MyApplication.systemBean.getData().getWechat()));
                showToast("复制成功");
                break;
        }
    }
}
