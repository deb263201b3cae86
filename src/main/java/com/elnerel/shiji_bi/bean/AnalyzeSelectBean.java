/*
 * Pairs the id of a chosen list condition with the text shown for it; both are set by the
 * constructor.
 */
package com.elnerel.shiji_bi.bean;

/**
 * 描述：记录选择的列表条件
 */
public class AnalyzeSelectBean {
    /**
     * id
     */
    public String id;

    /**
     * 展示的文字
     */
    public String showName;

    public AnalyzeSelectBean(String id, String showName) {
        this.id = id;
        this.showName = showName;
    }
}
