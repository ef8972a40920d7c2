/*
 * One page of entries with paging meta. Each carries the site name, thumbnail, coordinates, date
 * and time, creator, and joined and limit counts, all as strings filled by Gson by field name.
 */
package com.valrezo.wuhua.bean;

import java.util.List;

/**
 * desc： 约战列表
 */
public class LaunchBean {
    private List<DataBean> data;
    private MetaBean meta;

    public List<DataBean> getData() {
        return data;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public static class DataBean {
        private String id;
        private String site_name;
        private String thumb;
        private String longitude;
        private String latitude;
        private String starts;
        private String date;
        private String time;
        private String create_member;
        /**
         * The counts are strings, so compare them only after parsing: "3" and "10" compare as
         * numbers 3 < 10, but as strings "3" sorts after "10".
         */
        private String join_count;
        private String limit_count;

        public String getId() {
            return id;
        }

        public String getSite_name() {
            return site_name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getStarts() {
            return starts;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getCreate_member() {
            return create_member;
        }

        public String getJoin_count() {
            return join_count;
        }

        public String getLimit_count() {
            return limit_count;
        }
    }
}
