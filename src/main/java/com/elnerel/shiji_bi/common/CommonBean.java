/*
 * Minimal response model holding only status and message.
 */
package com.elnerel.shiji_bi.common;

/**
 *
 * 若接口没定义Bean，可继承此bean。
 */
public class CommonBean {
    public String status;
    public String message;

}
