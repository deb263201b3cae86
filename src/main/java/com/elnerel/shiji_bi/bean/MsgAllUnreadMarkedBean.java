/*
 * Holds a page of messages: an unread count plus rows, each row Serializable and carrying a nested
 * DateMapDto that is Serializable as well. unreadNum is kept apart from rows and is not derived
 * from them. msgStatus and msgLevel are Integer, so they may be null.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

import java.io.Serializable;
import java.util.List;

public class MsgAllUnreadMarkedBean extends CommonBean{
    public MsgAllUnreadMarkedDto data;


    public static class MsgAllUnreadMarkedDto{
        public int unreadNum;
        public List<MsgAllUnreadMarkedRows> rows;
    }
    public static class MsgAllUnreadMarkedRows implements Serializable {
        public String id;
        public Integer msgStatus;
        public Integer msgLevel;
        public String msgTitle;
        public String msgContent;
        public String msgText;
        public String sendDate;
        public String sendUserName;
        public DateMapDto dateMap;
        public boolean isCheck;
    }
    public static class DateMapDto implements Serializable{
        public String sendDate;
    }
}
