/*
 * Serializable payload read when the app opens from a push, carrying message and related ids, a
 * shop id, task timing, a new value, an achievement rate, a badge count and server dialog data.
 */
package com.elnerel.shiji_bi.bean;

import java.io.Serializable;
import java.util.HashMap;

/*
 * 描述    推送返回时，进入app，获取的bean对象
 */
public class PushBean implements Serializable {
    public String message_id; //消息id
    public String rela_id; //关联id
    public String shopId;
    public String startTime; //任务开始时间
    public String triggerTime;  //推送的时间
    public String newdata;//新值
    public String percent;//达成率
    //    服务器消息弹框数据
    public int badge;
    public String hisTop;
    public HashMap<String, Object> serverOldStr;
}
