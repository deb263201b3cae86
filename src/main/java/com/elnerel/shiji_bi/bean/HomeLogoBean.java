/*
 * Holds a single string value in a public data field, null until assigned.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

public class HomeLogoBean extends CommonBean {
    public String data;
}
