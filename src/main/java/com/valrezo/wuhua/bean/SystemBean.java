/*
 * Gson target for the settings request made at startup; MyApplication stores the parsed result in
 * its static systemBean.
 */
package com.valrezo.wuhua.bean;

/**
 * desc： 系统设置：客服QQ、微信
 */
public class SystemBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String qq;
        private String wechat;

        public String getQq() {
            return qq;
        }

        public String getWechat() {
            return wechat;
        }
    }
}
