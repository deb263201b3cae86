package com.elnerel.shiji_bi.callBack;

import com.elnerel.shiji_bi.common.CommonBean;

/**
 * elseCode is overloaded; implementers must provide both, and the second also receives the raw
 * response body.
 */
public interface SdpCallBack {

    void specialCode(CommonBean data);

    void elseCode(CommonBean data);

    void elseCode(CommonBean data, String responseStr);

    void serverStr(String response);
}
