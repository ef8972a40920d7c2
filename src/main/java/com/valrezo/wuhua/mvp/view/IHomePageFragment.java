/*
 * The callbacks HomePagePresenter uses to deliver the banner, the venue types and the venue list,
 * plus noData for when the list request fails.
 */
package com.valrezo.wuhua.mvp.view;

import com.valrezo.wuhua.bean.BannerBean;
import com.valrezo.wuhua.bean.HomePageBean;
import com.valrezo.wuhua.bean.TypesBean;

public interface IHomePageFragment extends IBaseView {
    void setBannerData(BannerBean bean);

    void setTypesData(TypesBean bean);

    void setLists(HomePageBean bean);

    void noData();
}
