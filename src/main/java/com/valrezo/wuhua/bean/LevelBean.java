/*
 * Sort option with a display name, a sort value and a selection flag.
 */
package com.valrezo.wuhua.bean;

/**
 * desc： 星级排序选项，sort为ASC或DESC
 */
public class LevelBean {
    private String name;
    private String sort;
    /**
     * Not set by the constructor, so every option starts unselected.
     */
    private boolean select;

    public LevelBean(String name, String sort) {
        this.name = name;
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public String getSort() {
        return sort;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
