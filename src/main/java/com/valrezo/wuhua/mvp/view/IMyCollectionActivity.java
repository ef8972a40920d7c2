/*
 * The same post list, empty-state and per-row result callbacks as ICommunityFragment, without the
 * area list.
 */
package com.valrezo.wuhua.mvp.view;

import com.valrezo.wuhua.bean.CommunityBean;

public interface IMyCollectionActivity extends IBaseView {
    void setPostListData(CommunityBean bean);

    void noData();

    void setResult(int position, String type, boolean state);
}
