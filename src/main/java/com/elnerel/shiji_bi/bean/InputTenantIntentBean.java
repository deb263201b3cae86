/*
 * Serializable pair of tenant id and host url, both set by the constructor and stored as given.
 */
package com.elnerel.shiji_bi.bean;

import java.io.Serializable;

public class InputTenantIntentBean implements Serializable {
    public String tenantId;
    public String hostUrl;

    public InputTenantIntentBean(String tenantId, String hostUrl) {
        this.tenantId = tenantId;
        this.hostUrl = hostUrl;
    }
}
