/*
 * Holds one public string field, type, null until assigned.
 */
package com.elnerel.shiji_bi.bean;

public class PrivacyH5Bean {
    public String type;
}
