/*
 * Response holding the privacy permission status as a nullable Boolean on top of CommonBean.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

public class PrivacyStatusBean extends CommonBean {
    public Boolean data;// 隐私权限状态
}
