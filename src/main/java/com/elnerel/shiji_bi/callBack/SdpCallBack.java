package com.elnerel.shiji_bi.callBack;

import com.elnerel.shiji_bi.common.CommonBean;

/**
 * elseCode is overloaded; implementers must provide both, and the second also receives a URL.
 */
public interface SdpCallBack {

    void specialCode(CommonBean data);

    void elseCode(CommonBean data);

    void elseCode(CommonBean data, String url);

    void serverStr(String response);
}
