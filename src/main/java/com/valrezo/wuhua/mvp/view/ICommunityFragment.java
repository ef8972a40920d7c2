/*
 * Callbacks for a community fragment: an area list, a post list, an empty state, and a per-row
 * result that carries a position, a type string and a boolean state.
 */
package com.valrezo.wuhua.mvp.view;

import com.valrezo.wuhua.bean.CommunityBean;
import com.valrezo.wuhua.bean.TypeSelectRegionBean;

public interface ICommunityFragment extends IBaseView {
    void getRegionResult(TypeSelectRegionBean bean);

    void setPostListData(CommunityBean bean);

    void noData();

    void setResult(int position, String type, boolean state);
}
