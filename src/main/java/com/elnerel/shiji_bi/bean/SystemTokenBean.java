/*
 * Response carrying a token string in data plus a separate query id.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

public class SystemTokenBean extends CommonBean {
    public String data;
    public String queryId;
}
