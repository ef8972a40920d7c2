/*
 * List of types, each with id, name, thumb and a select flag. Gson fills them by key, so select
 * stays false unless the response includes it or setSelect changes it.
 */
package com.valrezo.wuhua.bean;

import java.util.List;

public class TypesBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String thumb;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
