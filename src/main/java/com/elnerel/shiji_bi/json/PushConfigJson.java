/*
 * All nine fields, including isFcmConnect, are plain Strings with no defaults and no constructor.
 */
package com.elnerel.shiji_bi.json;

public class PushConfigJson {
    public String appName;
    public String clientVersion;
    public String deviceBrand;
    public String isFcmConnect;
    public String osName;
    public String osVersion;
    public String token;
    public String userId;
    public String userStatus;
}
