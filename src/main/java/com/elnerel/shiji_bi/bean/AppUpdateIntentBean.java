/*
 * Serializable carrier for an update notice, bundling whether the update is forced, the message
 * text and the server's version, all set by the constructor.
 */
package com.elnerel.shiji_bi.bean;

import java.io.Serializable;

/**
 * app更新广播的BEAN
 */
public class AppUpdateIntentBean implements Serializable {

    /**
     * 是否需要强制更新
     */
    public boolean needForceUpdate;

    /**
     * 自定的信息 包括标题
     */
    public String msg;
    
    /**
     * 服务器当前版本
     */
    public String serverVersion;


    public AppUpdateIntentBean(boolean needForceUpdate, String msg, String serverVersion) {
        this.needForceUpdate = needForceUpdate;
        this.msg = msg;
        this.serverVersion = serverVersion;
    }
}
