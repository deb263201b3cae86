/*
 * Wraps one user-name string that is passed to the constructor.
 */
package com.elnerel.shiji_bi.json;

public class ForgetSisPwdJson {
    public String userName;//邮箱 或者账号

    public ForgetSisPwdJson(String userName){
        this.userName = userName;
    }
}
