/*
 * Operation-log body whose constructor fixes logType "2", systemCode "5" and applicationType "1"
 * and stamps createDate with the construction time. Callers fill the public object and i18n-key
 * fields. operateContent is private, so it is set only through the two setters.
 */
package com.elnerel.shiji_bi.json;

import com.elnerel.shiji_bi.util.gson.JsonUtil;

import java.util.Date;
import java.util.HashMap;

public class ServerLogOperateJson {
    public String objectId;//日志对象ID(对象为看板时是看板ID 分析卡时是分析卡ID)
    public String operateType;//操作类型


    public String objectName;//日志对象名称（对象名称为看板时是看板标题 分析卡名称时是分析卡标题）
    public String modelI18Key;//模块多语言ID(看板分析卡 统一写DPTVCD01CDL)
    public String menuI18Key;//模块多语言ID(看板分析卡 统一写DPTVCD01CDL)
    private String operateContent;//操作内容 参数格式[{"key1"："值1","key2":"值2"}]
    private String logType;//日志类型(1用户日志2操作日志）
    private String systemCode;//系统编码 默认5
    private String applicationType;//应用版本类型 默认1
    private Date createDate;//创建日期
    private String mobileOperateSystem;//移动手机系统版本

    public ServerLogOperateJson(String mobileOperateSystem) {
        this.logType = "2";
        this.systemCode = "5";
        this.applicationType = "1";
        this.createDate = new Date();
        this.mobileOperateSystem = mobileOperateSystem;
    }

    public void setOperateContent(HashMap<String, String> map) {
        String content = JsonUtil.parseMapToJson(map);
        // Wraps the map's JSON text in brackets as a one-element array; the String overload below
        // stores its text unwrapped.
        operateContent = "[" + content + "]";
    }
    public void setOperateContent(String content) {
        operateContent = content;
    }
}
