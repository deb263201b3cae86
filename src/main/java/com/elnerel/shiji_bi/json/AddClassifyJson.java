/*
 * Pairs a classify name with a channel that is copied from Constants.channel at construction.
 */
package com.elnerel.shiji_bi.json;

import com.elnerel.shiji_bi.common.Constants;

public class AddClassifyJson {
    public String name;//分类名称
    public int channel;//来源渠道号，默认：2
    public AddClassifyJson(String name){
        channel = Constants.channel;
        this.name = name;
    }
}
