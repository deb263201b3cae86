/*
 * A three-string request filled by its constructor; channel is passed in as a string rather than
 * read from Constants.
 */
package com.elnerel.shiji_bi.json;

public class MoveClassifyJson {
    public String channel;//来源 渠道号，默认：2
    public String classifyId;//分类ID
    public String beforeId;//当前分类下前一分类的ID
    public MoveClassifyJson(String channel, String classifyId, String beforeId){
        this.channel = channel;
        this.classifyId = classifyId;
        this.beforeId = beforeId;
    }
}
