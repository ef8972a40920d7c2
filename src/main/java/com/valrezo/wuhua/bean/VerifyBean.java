/*
 * Gson fills data with the strings under that key, or leaves it null when the key is absent.
 */
package com.valrezo.wuhua.bean;

import java.util.List;

/**
 * desc： 验证码，data[0]是发送的验证码
 */
public class VerifyBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
