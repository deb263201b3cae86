/*
 * Login-log body: logType "1" and systemCode "5" are fixed, while applicationType and
 * mobileOperateSystem come from the constructor.
 */
package com.elnerel.shiji_bi.json;

//服务器日志
public class ServerLogJson {
    public String logType;//日志类型(1用户日志2操作日志）
    public String systemCode;//系统编码 默认5
    public String applicationType;//应用版本类型
    public String mobileOperateSystem;//移动手机系统版本 例如: Android 6.0

    public ServerLogJson(String mobileOperateSystem, String applicationType) {
        logType = "1";
        systemCode = "5";
        this.applicationType = "1";
        this.mobileOperateSystem = mobileOperateSystem;
        // The argument replaces the "1" set above, even when it is null.
        this.applicationType = applicationType;
    }
}
