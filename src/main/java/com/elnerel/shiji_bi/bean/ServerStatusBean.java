/*
 * Plain holder of an update flag with its info text and time string.
 */
package com.elnerel.shiji_bi.bean;

public class ServerStatusBean {
    public boolean update;
    public String update_info;
    public String update_time;
}
