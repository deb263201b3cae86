package com.elnerel.shiji_bi.json;

/**
 * Body for Api.sendLanguageChange, serialized with JsonUtil.parseBeanToJsonIgnore.
 */
public class ChangeUserInfoJson {
    public String id;//用户ID
    public String loginName;//用户名
    public String email;//邮箱，必填字段
    public String languageCode;//语言
    public String datasetLanguageFlag;//跟随系统1   自定义2
    public String tenantId;
}
