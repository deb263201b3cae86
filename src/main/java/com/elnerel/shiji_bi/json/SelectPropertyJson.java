/*
 * The constructor renames propertyId to subscriptionid and platform to flag, and its argument
 * order differs from the field order.
 */
package com.elnerel.shiji_bi.json;

import java.util.List;

//获取产品 详细属性 的 选择的属性传递参数模型
public class SelectPropertyJson {
    public String ruleId;//规则id
    public String subscriptionid;//属性id
    public String flag;//平台
    public List<String> unitidlist;

    public SelectPropertyJson(String propertyId, List<String> unitidList, String ruleId, String platform) {
        subscriptionid = propertyId;
        // Stores the caller's list itself, not a copy.
        this.unitidlist = unitidList;
        this.ruleId = ruleId;
        flag = platform;
    }
}
