/*
 * Holds the server base addresses as mutable static strings: the active set (host, host_push,
 * web_url, static_h5_url) and per-environment alternatives for the main, push and web page paths.
 * Url reads only host, host_push and static_h5_url, so an environment field takes effect only once
 * it is copied into one of those.
 */
package com.elnerel.shiji_bi.url;

public abstract class Host {
    public static String host = "https://test.example";//正式 预发布 测试 主地址
    public static String host_push = "https://pre.example/smpp";//正式 预发布 测试 主地址
    /**
     * Computed once when the class loads, from the host value at that moment; reassigning host
     * later leaves web_url unchanged.
     */
    public static String web_url = host + "/eng/fullscreenTV.html#/";// eng engzsc
    public static String static_h5_url = "https://test.example";//正式 预发布 测试 主地址
    public static String app_down_url = "https://prod.example/static/h5/#/download/app";//下载app页面
    /**
     * A path with no scheme or host, so it needs a base address in front of it.
     */
    public static String app_down_apk = "/static/sdp_app/mobile/data_insight/BI_tv.apk";

    public static String dev_host = "http://10.15.34.30/tv";
    public static String test_host = "https://test.example/tv";
    public static String pr_host = "https://pre.example/tv";
    public static String qp_host = "https://pre.example/tvzsc";
    public static String re_host = "https://prod.example/tv";
    public static String re_host_us = "https://us.example/tv";
    public static String re_host_eu = "https://eu.example/tv";
    public static String re_host_static_h5 = "https://cdn.example";

    public static String dev_host_push = "http://10.15.34.30:9527";
    public static String test_host_push = "https://test.example/smpp";
    public static String pr_host_push = "https://pre.example/smpp";
    public static String qp_host_push = "https://pre.example/smpptest";
    public static String re_host_push = "https://pre.example/smpp";

    public static String dev_webHost = "/eng/fullscreenTV.html#/";
    public static String test_webHost = "/eng/fullscreenTV.html#/";
    public static String pr_webHost = "/eng/fullscreenTV.html#/";
    public static String qp_webHost = "/engzsc/fullscreenTV.html#/";
    public static String re_webHost = "/eng/fullscreenTV.html#/";

    public static String yz_web = "http://10.13.51.44:8080/mobile.html#/";
    public static String zk_web = "http://10.13.51.243:8080/mobile.html#/";
}
