/*
 * Holds type, value, id and toolbar background data from the WebView, with getColor turning short
 * hex colours into six-digit form.
 */
package com.elnerel.shiji_bi.bean;

import android.text.TextUtils;

import com.elnerel.shiji_bi.util.LogUtil;

/**
 * 描述    WebView 全局信息接口
 */
public class WebViewMesBean {
    public String type;
    public String value;
    public String id;
    public String toolBgc;


    /**
     * Only values containing "#" with length 4 or 5 are expanded. substring(1) drops the first
     * character, length 5 also drops the last one, and each remaining character is doubled, so
     * "#abc" becomes "#aabbcc" and "#abcd" also becomes "#aabbcc". Anything else, including null
     * or empty, is returned unchanged, and each conversion is logged.
     */
    public String getColor() {
        if (!TextUtils.isEmpty(toolBgc)) {
            if (toolBgc.contains("#")) {
                if (toolBgc.length() == 4 || toolBgc.length() == 5) {
                    try {
                        String content = "#";
                        String subStr = toolBgc.substring(1);
                        if (toolBgc.length() == 5) {
                            subStr = subStr.substring(0, subStr.length() - 1);
                        }
                        for (int i = 0; i < subStr.length(); i++) {
                            content += subStr.charAt(i);
                            content += subStr.charAt(i);
                        }
                        LogUtil.e("转化的颜色=" + content);
                        return content;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return toolBgc;
                    }
                } else {
                    return toolBgc;
                }
            }
        }
        return toolBgc;
    }
}
