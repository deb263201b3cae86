/*
 * Serializable user profile response, whose data holds names, login, avatar, language, tenant,
 * email and a role list. The display helpers build strings from these fields on each call.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;

public class UserInfoBean extends CommonBean implements Serializable {
    public UserInfoDto data;

    public static class UserInfoDto implements Serializable {
        public String id;// 用户id
        public String firstName;// 用户名字
        public String lastName;// 用户姓氏
        public String loginName;// 用户登陆名
        public String headImg;// 用户头像
        public ArrayList<Roles> roles;// 用户权限
        public String languageCode;// 用户语种
        public String tenantId;// 租户id
        public String email;// 邮箱
        public Integer datasetLanguageFlag;

        /**
         * String concatenation turns a missing part into the text "null", so firstName "Ann" with
         * a null lastName gives "Ann null".
         */
        public String getShowName() {
            return firstName + " " + lastName;
        }

        /**
         * Appends each role name followed by a full-width comma, then cuts the last character. For
         * roles A and B this builds "A，B，" and returns "A，B". A null roleName shows as "null", and
         * a null or empty list returns "".
         */
        public String getShowRoles() {
            String name = "";
            if (roles != null && roles.size() > 0) {
                for (int i = 0; i < roles.size(); i++) {
                    name = name + roles.get(i).roleName + "，";
                }
                return name.substring(0, name.length() - 1);
            } else {
                return name;
            }
        }
    }

    public static class Roles implements Serializable {
        public String roleName;// 角色名
    }
}
