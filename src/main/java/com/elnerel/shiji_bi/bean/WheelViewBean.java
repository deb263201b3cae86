/*
 * Name and id pair for a wheel picker, with an optional ISO code.
 */
package com.elnerel.shiji_bi.bean;

public class WheelViewBean {
    public String name;// 语种名
    public String id;// id
    public String isoCode; // ISO

    /**
     * Leaves isoCode null, which toString prints as null.
     */
    public WheelViewBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public WheelViewBean(String name, String id, String isoCode) {
        this.name = name;
        this.id = id;
        this.isoCode = isoCode;
    }

    @Override
    public String toString() {
        return "WheelViewBean{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", isoCode=" + isoCode +
                '}';
    }
}
