/*
 * Maps raw result flags, request modes and server status codes to yes-or-no answers, so callers
 * don't compare the Constants values themselves.
 */
package com.elnerel.shiji_bi.util;

import android.text.TextUtils;

import com.elnerel.shiji_bi.common.Constants;

/**
 * 对离散的状态码、状态描述等进行总结归纳，方便查询
 */
public class StatusUtil {

    /**
     * 状态是否为true
     */
    public static boolean isTrue(Integer result) {
        // The null check comes before unboxing, so null, 0 and 2 all give false and only 1 gives
        // true.
        return result != null && result == 1;
    }

    /**
     * 状态是否为true
     */
    public static boolean isTrue(String result) {
        // Only the exact string "1" counts; "true", " 1" and null are false.
        if (TextUtils.equals(result, "1")) {
            return true;
        }
        return false;
    }

    /**
     * 请求的行为是否为：加载更多
     */
    public static boolean isRequestMore(String requestStatus) {
        // Compares against the enum constant's name, so the caller must pass exactly the string
        // "STATUS_MORE"; null gives false.
        return TextUtils.equals(requestStatus, Constants.RequestStatus.STATUS_MORE.name());
    }

    /**
     * 请求的行为是否为：默认
     */
    public static boolean isRequestDefault(String requestStatus) {
        return TextUtils.equals(requestStatus, Constants.RequestStatus.STATUS_DEFAULT.name());
    }

    /**
     * 请求的行为是否为：刷新
     */
    public static boolean isRequestRefresh(String requestStatus) {
        return TextUtils.equals(requestStatus, Constants.RequestStatus.STATUS_REFRESH.name());
    }

    /**
     * 需要跳转到登录界面
     */
    public static boolean needSkipLogin(String result) {
        // True when result equals any of these six codes. The order of the checks does not matter,
        // and null matches none of them.
        return TextUtils.equals(result, Constants.StatusCode.code_07.code)
                || TextUtils.equals(result, Constants.StatusCode.code_12.code)
                || TextUtils.equals(result, Constants.StatusCode.code_17.code)
                || TextUtils.equals(result, Constants.StatusCode.code_20.code)
                || TextUtils.equals(result, Constants.StatusCode.code_18.code)
                || TextUtils.equals(result, Constants.StatusCode.code_22.code);
    }

    /**
     * 需要修改密码相关的判断
     */
    public static boolean needChangePwd(String result) {
        // Same kind of check over four codes. TextUtils.equals treats its arguments symmetrically,
        // so the reversed argument order changes nothing.
        return TextUtils.equals(Constants.StatusCode.code_15.code, result)
                || TextUtils.equals(Constants.StatusCode.code_16.code, result)
                || TextUtils.equals(Constants.StatusCode.code_19.code, result)
                || TextUtils.equals(Constants.StatusCode.code_21.code, result);
    }

    /**
     * 是否需要刷新Token
     */
    public static boolean needRefreshToken(String result) {
        return TextUtils.equals(Constants.StatusCode.code_06.code, result);
    }

    /**
     * 需要特殊处理的状态
     */
    public static boolean needSpecialHandler(String result) {
        return TextUtils.equals(result, Constants.StatusCode.code_add_board_error.code);
    }
}
