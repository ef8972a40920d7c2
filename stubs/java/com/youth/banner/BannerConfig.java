/* Stand-in for youth banner 1.4.x's BannerConfig: the constants this app passes. */
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
