/*
 * Holds a message id and a path, both supplied to the constructor.
 */
package com.elnerel.shiji_bi.json;

//消息详情
public class MsgDetailJson {
    public String id;//消息id
    public String path;//多语言路径

    public MsgDetailJson(String id, String path) {
        this.id = id;
        this.path = path;
    }
}
