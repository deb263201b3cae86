/*
 * Serializable bundle of a page index, a list of message rows and a clicked position. The
 * constructor replaces the default empty list with its argument, so passing null leaves
 * adapterList null, and it does not set searchStr or fragmentFlag.
 */
package com.elnerel.shiji_bi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MsgOperateIntentBean implements Serializable {
    public int pageIntentIndex;
    public ArrayList<MsgAllUnreadMarkedBean.MsgAllUnreadMarkedRows> adapterList = new ArrayList<>();
    public int clickPosition;
    public String searchStr;
    public String fragmentFlag;

    public MsgOperateIntentBean(int pageIntentIndex, ArrayList<MsgAllUnreadMarkedBean.MsgAllUnreadMarkedRows> adapterList, int clickPosition) {
        this.pageIntentIndex = pageIntentIndex;
        this.adapterList = adapterList;
        this.clickPosition = clickPosition;
    }
}
