/*
 * Venue detail parsed by Gson: name, coordinates, stars, opening time, address, text blocks,
 * phone, album and labels. Every scalar, including longitude, latitude and stars, arrives as a
 * string, so map or numeric use needs parsing first. The two lists are null when their keys are
 * missing.
 */
package com.valrezo.wuhua.bean;

import java.util.List;

/**
 * desc： 场馆详情
 */
public class FieldDetialBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String longitude;
        private String latitude;
        private String stars;
        private String open_time;
        private String address;
        private String description;
        private String infos;
        private String tel;
        /**
         * Image addresses, in the order received.
         */
        private List<String> album;
        private List<String> labels;

        public String getName() {
            return name;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getStars() {
            return stars;
        }

        public String getOpen_time() {
            return open_time;
        }

        public String getAddress() {
            return address;
        }

        public String getDescription() {
            return description;
        }

        public String getInfos() {
            return infos;
        }

        public String getTel() {
            return tel;
        }

        public List<String> getAlbum() {
            return album;
        }

        public List<String> getLabels() {
            return labels;
        }
    }
}
