/*
 * Intent extra keys shared between the code that sends navigation or result intents and the code
 * that receives them. A value put under one of these keys is read back only with the exact same
 * string.
 */
package com.elnerel.shiji_bi.common;

public interface IntentMark {

    String MSG_DETAIL_INTENT = "msg_detail_intent";
    /**
     * Separate key that marks a message detail intent as coming from a notification.
     */
    String MSG_DETAIL_INTENT_NOTIFICATION_FLAG = "msg_detail_intent_notification_flag";
    String MSG_OPERATE_INTENT = "msg_operate_intent";
    String NOTIFICATION_INTENT = "notification_intent";

    /***********************跳转**********************************/
    String TO_WEB_VIEW_INTENT = "to_web_view_intent";
    String TO_MY_ACCOUNT_INTENT = "to_my_account_intent";
    String TO_SUBSCRIPTION_TREE = "to_subscription_tree";
    String TO_HOME_INTENT = "to_home_intent";
    String TO_SPLASH_INTENT = "to_splash_intent";
    String TO_GROUP_MANAGE_INTENT = "to_group_manage_intent";
    /**
     * Unlike its neighbours this value is upper case; extra keys are case-sensitive, so senders
     * and receivers must use this constant rather than retyping it.
     */
    String TO_PROPERTY_LIST_INTENT = "TO_PROPERTY_LIST_INTENT";

    /************************接收**********************************/
    //修改密码
    String CHANGE_PWD_INTENT = "change_pwd_intent";
    //首页修改语言
    String HOME_EDIT_OPERATE_INTENT = "Home_edit_operate_intent";
    //密码过期
    String CHANGE_PWD_SUCCESS_INTENT = "change_pwd_success_intent";
    //租户input
    String LOGIN_TENANT_INPUT_INTENT = "login_tenant_input_intent";
    //系统介绍文本点击
    String PRIVACY_OR_PROTOCOL_INTENT = "privacy_or_protocol_intent";
    //显示账号密码登陆
    String SHOW_SID_LOGIN_INTENT = "Show_sid_login_intent";
    //密码过期，显示修改密码弹窗
    String SERVER_NEED_CHANGE_PWD_DIALOG_INTENT = "server_need_change_pwd_intent";
}
