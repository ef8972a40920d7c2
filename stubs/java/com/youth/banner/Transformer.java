/* Stand-in for youth banner 1.4.x's Transformer: the page animation this app names. */
package com.youth.banner;

public class Transformer {
    public static final Object Default = new Object();
}
