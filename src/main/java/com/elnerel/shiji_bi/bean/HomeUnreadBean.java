/*
 * Holds one Integer value in data, which stays null, not 0, until assigned.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

public class HomeUnreadBean extends CommonBean {
    public Integer data;
}
