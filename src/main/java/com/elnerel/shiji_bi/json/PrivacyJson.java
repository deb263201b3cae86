/*
 * A tenant id and login name pair; the constructor takes tenantId first, then loginName.
 */
package com.elnerel.shiji_bi.json;

public class PrivacyJson {
    public String tenantId;
    public String loginName;

    public PrivacyJson(String tenantId, String loginName) {
        this.tenantId = tenantId;
        this.loginName = loginName;
    }
}
