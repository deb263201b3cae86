/*
 * Response for TV login whose nested data holds a token, its expiry time as a string, and a code.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

/*
 * 描述    TV登录的bean
 */
public class TVLoginBean extends CommonBean {
    public Data data;

    public class Data {
        public String token;
        public String expireTime;
        public String code;
    }
}
