/*
 * Serializable holder of a single int message type, which is 0 when unset.
 */
package com.elnerel.shiji_bi.bean;

import java.io.Serializable;

/*
 * 描述    外部接口，跳转到app的SplashActivity时，传递的bean
 */
public class SplashIntentBean implements Serializable {
    public int msgType;
}
