/* Stand-in for youth banner 1.4.x's OnBannerListener: the clicked position. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
