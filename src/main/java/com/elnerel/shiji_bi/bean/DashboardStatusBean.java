/*
 * Holds a single boolean result in a public field, false until assigned.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

public class DashboardStatusBean extends CommonBean {
    public boolean data;
}
