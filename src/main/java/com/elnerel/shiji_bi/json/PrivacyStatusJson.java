/*
 * A tenant and login name pair; the constructor takes tenantId first, unlike PrivacyReadJson.
 */
package com.elnerel.shiji_bi.json;

//查询系统 租户 用户 下 隐私条款是否已点击
public class PrivacyStatusJson {
    public String tenantId;
    public String loginName;

    public PrivacyStatusJson(String tenantId, String loginName) {
        this.tenantId = tenantId;
        this.loginName = loginName;
    }
}
