package com.valrezo.wuhua.event;

/**
 * desc： 发起约战成功
 */
public class SubLaunchSuccessEvent {
}
