/*
 * Response carrying the screen setting status as a plain string in data.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

public class ScreenSettingStatusBean extends CommonBean {
    public String data;// 屏幕设置状态
}
