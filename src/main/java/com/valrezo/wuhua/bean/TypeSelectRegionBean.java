/*
 * Region list from the response; each region has a code, a name and a selection flag.
 */
package com.valrezo.wuhua.bean;

import java.util.List;

/**
 * desc： 区域列表
 */
public class TypeSelectRegionBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;
        private boolean select;

        /**
         * Lets regions be built locally as well as parsed; select stays false unless it is set or
         * the response includes it.
         */
        public DataBean(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
