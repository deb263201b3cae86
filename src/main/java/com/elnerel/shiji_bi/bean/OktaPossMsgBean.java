/*
 * Serializable pair of token and policy state; the constructor takes policyState first and token
 * second, the reverse of field order.
 */
package com.elnerel.shiji_bi.bean;

import java.io.Serializable;

public class OktaPossMsgBean implements Serializable {
    public String token;
    public String policyState;

    public OktaPossMsgBean(String policyState, String token) {
        this.policyState = policyState;
        this.token = token;
    }
}
