/*
 * Keeps a most-recent-first list of entered tenant ids with their host urls. saveLoginTenantId
 * clears every last-login mark, drops each entry whose id matches ignoring case, then inserts the
 * new entry at the front marked true. After that call exactly one entry is marked, and
 * getLastLoginTenant finds it.
 */
package com.elnerel.shiji_bi.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryInputTenantBean {
    public List<UserInputTenantIdDto> userInputTenantIdList = new ArrayList<>();

    public static class UserInputTenantIdDto {
        public String userInputTenantId;
        public String hostUrl;
        public boolean isLastLogin;

        public UserInputTenantIdDto(String userInputTenantId, String hostUrl, boolean isLastLogin) {
            this.userInputTenantId = userInputTenantId;
            this.hostUrl = hostUrl;
            this.isLastLogin = isLastLogin;
        }
    }

    public UserInputTenantIdDto getLastLoginTenant(){
        for(UserInputTenantIdDto userInputTenantIdDto : userInputTenantIdList){
            if(userInputTenantIdDto.isLastLogin)
                return userInputTenantIdDto;
        }
        // Returns null when the list is empty or no entry is marked.
        return null;
    }

    public boolean hasListData(){
        return userInputTenantIdList.size() > 0;
    }

    public void saveLoginTenantId(String userInputTenantId, String hostUrl){
        // An index loop is used so entries can be removed in place; i-- after remove re-checks the
        // element that slid into slot i. For example, ids [A, b, B] saving "b" remove both b and
        // B, leaving [A]. A null id, stored or passed, throws NullPointerException from
        // toLowerCase.
        for(int i = 0; i < userInputTenantIdList.size(); i++){
            UserInputTenantIdDto userInputTenantIdDto = userInputTenantIdList.get(i);
            userInputTenantIdDto.isLastLogin = false;
            if(TextUtils.equals(userInputTenantIdDto.userInputTenantId.toLowerCase(), userInputTenantId.toLowerCase())){
                userInputTenantIdList.remove(i);
                i--;
            }
        }

        userInputTenantIdList.add(0, new UserInputTenantIdDto(userInputTenantId, hostUrl, true));
    }
}
