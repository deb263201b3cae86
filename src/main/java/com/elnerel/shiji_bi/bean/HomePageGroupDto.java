/*
 * Serializable group record. A group counts as the default group when classifyId is null or empty,
 * and the one-argument constructor sets only isAddType.
 */
package com.elnerel.shiji_bi.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class HomePageGroupDto implements Serializable {
    public boolean isAddType;
    public boolean isDisable;
    public String classifyId;
    public String name;
    public String channel;

    public HomePageGroupDto() {
    }

    public HomePageGroupDto(boolean isAddType) {
        this.isAddType = isAddType;
    }

    public boolean isDefultGroup(){
        return TextUtils.isEmpty(classifyId);
    }
}
