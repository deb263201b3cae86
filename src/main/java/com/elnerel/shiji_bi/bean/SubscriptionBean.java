/*
 * Response listing subscription entries, where each serializable entry pairs a target id and task
 * name with a boolean flag, a databoard id and a subscription id.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

import java.io.Serializable;
import java.util.List;

public class SubscriptionBean extends CommonBean {
    public List<SubscriptionDto> data;

    public static class SubscriptionDto implements Serializable {
        public String id;// 目标id
        public String ruleName;// 任务名称
        public boolean flag;
        public String databoardId;
        public String subscriptionId;
    }

}
