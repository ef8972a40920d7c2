/*
 * One page of venues with paging meta. Each entry has id, name, coordinates and opening time as
 * strings, plus album and label lists, filled by Gson by field name.
 */
package com.valrezo.wuhua.bean;

import java.util.List;

/**
 * desc： 场馆列表
 */
public class HomePageBean {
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
        private String name;
        private String longitude;
        private String latitude;
        private String open_time;
        /**
         * Named starts, unlike stars in FieldDetialBean; Gson matches the key exactly, so the
         * spelling must follow the response.
         */
        private String starts;
        private List<String> album;
        private List<String> labels;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getOpen_time() {
            return open_time;
        }

        public String getStarts() {
            return starts;
        }

        public List<String> getAlbum() {
            return album;
        }

        public List<String> getLabels() {
            return labels;
        }
    }
}
