/*
 * Serializable login credentials. The constructor maps userName and password onto loginName and
 * loginPassword, and sysType stays null until it is set directly.
 */
package com.elnerel.shiji_bi.json;

import java.io.Serializable;

public class LoginJson implements Serializable {
    public String tenantId;//映射的TenantId
    public String loginName;//用户名
    public String loginPassword;//密码
    public String sysType;//系统类型

    public LoginJson(String tenantId, String userName, String password) {
        this.tenantId = tenantId;
        this.loginName = userName;
        this.loginPassword = password;
    }
}
