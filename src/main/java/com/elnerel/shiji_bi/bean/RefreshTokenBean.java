/*
 * Response for a token refresh, with the new token string nested under data.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

/*
 * 描述    刷新token的bean
 */
public class RefreshTokenBean extends CommonBean {
    public RefreshDto data;

    public static class RefreshDto {
        public String token;
    }
}
