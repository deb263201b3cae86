package com.elnerel.shiji_bi.json;

/**
 * Request body for a password change, scoped to one tenant and login name.
 */
public class ChangePwdJson {
    //老密码  新密码
    public String oldPass;
    public String newPass;

    public String loginName;        //	登录用户名
    public String oldPassword;        //	旧密码
    public String newPassword;        //新密码
    public String tenantId;//租户
}
