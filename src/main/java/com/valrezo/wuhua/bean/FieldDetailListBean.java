/*
 * Three levels parsed by Gson: each top entry for a site holds groups in time_slot, and each group
 * holds its slots with reservation and selectability flags. Only the slot level is Serializable,
 * so chosen slots can be passed in an Intent while groups cannot.
 */
package com.valrezo.wuhua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * desc： 场地的预约时段：每个场地按日期分组，每组若干时段
 */
public class FieldDetailListBean {
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {
        private String id;
        private String site_id;
        /**
         * Here the JSON key time_slot holds the groups, while the same key inside a slot holds
         * that slot's time text.
         */
        private List<TimeSlotBean> time_slot;

        public String getId() {
            return id;
        }

        public String getSite_id() {
            return site_id;
        }

        public List<TimeSlotBean> getTime_slot() {
            return time_slot;
        }

        public static class TimeSlotBean {
            private String name;
            private List<DataBean> data;

            public String getName() {
                return name;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean implements Serializable {
                private String time_slot;
                private String bespeak;
                private boolean is_reserved;
                private boolean can_select;
                /**
                 * False unless the response sets it, and changed through setCheck.
                 * FieldDetialParentAdapter shows it only when the slot is neither reserved nor
                 * unselectable.
                 */
                private boolean check;

                public String getTime_slot() {
                    return time_slot;
                }

                public String getBespeak() {
                    return bespeak;
                }

                public boolean isIs_reserved() {
                    return is_reserved;
                }

                public boolean isCan_select() {
                    return can_select;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }
    }
}
