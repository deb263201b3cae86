/*
 * Has the same two fields as PrivacyJson, but this constructor takes loginName first, then
 * tenantId.
 */
package com.elnerel.shiji_bi.json;

public class PrivacyReadJson {
    public String loginName;
    public String tenantId;

    public PrivacyReadJson(String loginName, String tenantId) {
        this.loginName = loginName;
        this.tenantId = tenantId;
    }
}
