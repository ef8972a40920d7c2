package com.valrezo.wuhua.bean;

/**
 * desc： 修改信息的返回，内容不读取
 */
public class EditInfoBean {
}
