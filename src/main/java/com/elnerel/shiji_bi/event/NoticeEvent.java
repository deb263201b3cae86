/*
 * Carries a public String notice, which stays null until assigned.
 */
package com.elnerel.shiji_bi.event;

public class NoticeEvent {
    public String notice;
}
