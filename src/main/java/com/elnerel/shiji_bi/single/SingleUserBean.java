/*
 * Keeps the logged-in user's data as a singleton, filling it on demand from the Sp login record
 * and never handing out null.
 */
package com.elnerel.shiji_bi.single;

import com.elnerel.shiji_bi.bean.UserInfoBean;
import com.elnerel.shiji_bi.common.CommonBean;
import com.elnerel.shiji_bi.common.Constants;
import com.elnerel.shiji_bi.util.AppUtil;
import com.elnerel.shiji_bi.util.Sp;

import java.util.ArrayList;

/**
 * 用户信息单例
 */
public class SingleUserBean extends CommonBean {

    /*------------单例部分------------*/
    private static SingleUserBean mInstance;
    private SingleUserBean() {
    }
    public static SingleUserBean getInstance() {
        if (mInstance == null) {
            synchronized (SingleUserBean.class) {
                if (mInstance == null) {
                    mInstance = new SingleUserBean();
                }
            }
        }
        return mInstance;
    }
    /*------------单例部分------------*/
    public String languageNoLogin = Constants.Language.en.name();

    private UserDto data;


    /**
     * Setting null makes the next getUserDto read the stored login record again if still logged
     * in, or fall back to an empty UserDto.
     */
    public void clearErpUser() {
        setUserDto(null);
    }

    /**
     * Loads from storage only while data is null and AppUtil.isLogin is true; otherwise it
     * installs an empty UserDto, which then stays cached, so later calls do not reload until
     * setUserDto or clearErpUser resets it.
     */
    public UserDto getUserDto() {
        if (data == null && AppUtil.isLogin()){
            //没有内存  就从存储里面拿
            initUserInfo();
        }
        if (data == null) {
            data = new UserDto();
        }
        return data;
    }

    public void setUserDto(UserDto dto) {
        this.data = dto;
    }

    public void initUserInfo(){
        // Goes through getInstance, which is this same object, and stores whatever Sp returns,
        // null included.
        SingleUserBean.getInstance().setUserDto(Sp.getBean(Sp.LOGIN_JSON, SingleUserBean.UserDto.class));
    }

    public static class UserDto {
        public String id;//	id
        public String loginName;//	loginName
        public String firstName;//	firstName
        public String lastName;//	lastName
        public String email;
        public String headImg;//	headImg
        public Integer datasetLanguageFlag;//	datasetLanguageFlag
        public String expireTime;//	剩余过期时间
        public String token;//	token
        public String language = Constants.Language.en.name();
        public String tenantId;
        public String operationCode;//	operationCode
        public String operationMessage;//	operationMessage
        public ArrayList<UserInfoBean.Roles> roles;//角色名称列表
        public boolean isReadedPrivacyPolicy;//是否阅读过隐私政策

        /**
         * Joins role names with a full-width comma and cuts the trailing one: roles A and B give
         * "A，B，" and then "A，B"; null or empty roles give an empty string.
         */
        public String getShowRoles() {
            //展示用的 用中文逗号连接
            String roleName = "";
            if (roles != null && roles.size() > 0) {
                for (int i = 0; i < roles.size(); i++) {
                    roleName += roles.get(i).roleName + "，";
                }
                roleName = roleName.substring(0, roleName.length() - 1);
            }
            return roleName;
        }
    }

}
