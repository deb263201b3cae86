/*
 * A paged CommonJson filter that adds condition, message level and message status strings.
 */
package com.elnerel.shiji_bi.json;

public class MsgAllUnreadMarkedJson extends CommonJson {
    public String condition;
    public String msgLevel;
    public String msgStatus;
}
