/*
 * Simple pair of a group name and a value, both set through the constructor.
 */
package com.elnerel.shiji_bi.bean;

public class TestBean {
    public String groupName;
    public String value;

    public TestBean(String groupName, String value) {
        this.groupName = groupName;
        this.value = value;
    }
}
