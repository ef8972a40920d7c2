/*
 * Gson maps the banner list response onto these fields by name; each entry has type, site_id, url
 * and thumb, all as strings.
 */
package com.valrezo.wuhua.bean;

import java.util.List;

public class BannerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String site_id;
        private String url;
        private String thumb;

        public String getType() {
            return type;
        }

        public String getSite_id() {
            return site_id;
        }

        public String getUrl() {
            return url;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
