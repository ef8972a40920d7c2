/*
 * Has the same name, sort value and selection flag as LevelBean, under its own type.
 */
package com.valrezo.wuhua.bean;

/**
 * desc： 折扣排序选项，sort为ASC或DESC
 */
public class EvaluateSelectBean extends LevelBean {
    public EvaluateSelectBean(String name, String sort) {
        super(name, sort);
    }
}
