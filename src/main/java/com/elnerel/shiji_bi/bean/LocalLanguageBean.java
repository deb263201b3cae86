/*
 * Pairs a language name with a checked flag, both set by the constructor and left public for later
 * change.
 */
package com.elnerel.shiji_bi.bean;

public class LocalLanguageBean {
    public String languageName;
    public boolean isCheck;

    public LocalLanguageBean(String languageName, boolean isCheck) {
        this.languageName = languageName;
        this.isCheck = isCheck;
    }
}
