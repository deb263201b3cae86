/*
 * Serializable intent payload naming a board, folder and tenant, plus whether the page is being
 * opened.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.Constants;

import java.io.Serializable;

public class WebViewIntentBean implements Serializable {
    /**
     * Defaults to the name of the msg constant, and the constructor leaves it unchanged.
     */
    public String pageName = Constants.recordPageName.msg.name();
    public String boardId;
    public String folderId;
    public String tenantId;
    public boolean isOpen;// 是否是打开

    public WebViewIntentBean(String boardId, String folderId, String tenantId, boolean isOpen) {
        this.boardId = boardId;
        this.folderId = folderId;
        this.tenantId = tenantId;
        this.isOpen = isOpen;
    }
}
