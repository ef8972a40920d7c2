/*
 * Gson fills total from the response; it stays 0 when the key is absent.
 */
package com.valrezo.wuhua.bean;

/**
 * desc： 分页信息
 */
public class MetaBean {
    private int total;

    public int getTotal() {
        return total;
    }
}
