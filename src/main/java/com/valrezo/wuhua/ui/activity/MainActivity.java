/*
 * Hosts the three bottom tabs (home, battle launch, community) as fragments inside fl_content and
 * switches between them by showing and hiding rather than replacing. initView builds the fragment
 * array and opens tab 0. Each tab label click maps to an index and goes through showTab, which
 * also marks the matching label as selected. Phone-call and fine-location permissions are
 * requested from initData.
 */
package com.valrezo.wuhua.ui.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.base.BaseActivity;
import com.valrezo.wuhua.ui.fragment.CommunityFragment;
import com.valrezo.wuhua.ui.fragment.HomePageFragment;
import com.valrezo.wuhua.ui.fragment.LaunchFragment;

/**
 * desc： 首页、约战、社区三个标签
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_launch)
    TextView tvLaunch;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    /**
     * Indexed in the same order as the tab labels in showTab: 0 home, 1 launch, 2 community. The
     * fragments are created once, so each keeps its state across tab switches.
     */
    private Fragment[] fragments;

    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        fragments = new Fragment[]{new HomePageFragment(), new LaunchFragment(), new CommunityFragment()};
        showTab(0);
    }

    @Override
    public void initData() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @OnClick({R.id.tv_home, R.id.tv_launch, R.id.tv_community})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                showTab(0);
                break;
            case R.id.tv_launch:
                showTab(1);
                break;
            case R.id.tv_community:
                showTab(2);
                break;
        }
    }

    /**
     * Fragments are added only when first selected and are afterwards only shown or hidden, so
     * none is recreated. Example: showTab(1) with only home added hides home, adds launch and
     * skips community because it was never added. One commit applies all the changes together.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Must stay aligned with fragments, because index i drives both the label's selected state
        // and the fragment.
        TextView[] tabs = {tvHome, tvLaunch, tvCommunity};
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == index);
            if (i == index) {
                if (fragments[i].isAdded()) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.add(R.id.fl_content, fragments[i]);
                }
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }
}
