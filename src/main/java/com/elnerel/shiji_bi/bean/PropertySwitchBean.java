/*
 * Response whose nested object carries only a tenant id, extending CommonBean.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

public class PropertySwitchBean extends CommonBean {
    public PropertySwitchDto data;

    public static class PropertySwitchDto {
        public String id;// 租户id
    }

}
