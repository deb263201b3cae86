/*
 * A constructor-filled request whose four arguments are all Strings, so swapping homepageId,
 * beforeId or classifyId at a call site still compiles.
 */
package com.elnerel.shiji_bi.json;

public class MoveHomePageJson {
    public String channel;//来源 渠道号，默认：2
    public String homepageId;//首页ID
    public String beforeId;//前一项的ID
    public String classifyId;//所在分类的ID

    public MoveHomePageJson(String channel, String homepageId, String beforeId, String classifyId) {
        this.channel = channel;
        this.homepageId = homepageId;
        this.beforeId = beforeId;
        this.classifyId = classifyId;
    }
}
