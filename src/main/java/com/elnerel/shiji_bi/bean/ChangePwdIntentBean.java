/*
 * Serializable carrier for a password change, holding the account name, the tenant id and a flag
 * saying whether the user must log in again.
 */
package com.elnerel.shiji_bi.bean;

import java.io.Serializable;

/**
 * 修改密码
 */
public class ChangePwdIntentBean implements Serializable {

    /**
     * 账号
     */
    public String loginName;

    /**
     * 租户id
     */
    public String tenantId;

    /**
     * 是否 需要重新登陆 true需要 false不需要
     */
    public boolean needLogin;


    public ChangePwdIntentBean(String loginName, String tenantId, boolean needLogin) {
        this.loginName = loginName;
        this.tenantId = tenantId;
        this.needLogin = needLogin;
    }
}
