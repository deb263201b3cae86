package com.elnerel.shiji_bi.bean;

/**
 * 开启了大屏动画的看板 每个用户每个看板一条
 */
public class AnimaSqlBean {
    private String key;// 用户id+看板id 主键
    private String id;// 用户id
    private String boardId;// 看板id

    /**
     * Used when rows are read back from the database.
     */
    public AnimaSqlBean() {
    }

    public AnimaSqlBean(String key, String id, String boardId) {
        this.key = key;
        this.id = id;
        this.boardId = boardId;
    }

    public String getBoardId() {
        return boardId;
    }
}
