package com.elnerel.shiji_bi.bean;

/**
 * 描述：记录之前看的是哪个页面 可以查询到展示何种列表
 */
public class AnalyzeViewSelectBean {
    /**
     * 文件的id
     */
    public String folderId;

    /**
     * 选择的id 只有在文件夹下才有
     */
    public String id;


}
