package com.elnerel.shiji_bi.callBack;

/**
 * 看板有权限布尔值的回调
 */
public interface BoardPermissionCallBack {
    /**
     * 看板有权限布尔值的回调
     * @param isPermission
     */
    void boardPermissionListener(boolean isPermission);

    /**
     * 接口返回异常的时候回调
     */
    void error();
}
