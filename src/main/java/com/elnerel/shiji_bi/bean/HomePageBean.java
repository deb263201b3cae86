/*
 * Holds groups of home page entries, each group listing its child entries in an ArrayList.
 * getShowName picks a child's label from alias, relaName and name, depending on the system type
 * held in MyApplication.SYS_TYPE.
 */
package com.elnerel.shiji_bi.bean;

import android.text.TextUtils;

import com.elnerel.shiji_bi.application.MyApplication;
import com.elnerel.shiji_bi.common.CommonBean;
import com.elnerel.shiji_bi.common.Constants;

import java.util.ArrayList;
import java.util.List;

public class HomePageBean extends CommonBean{
    public List<HomePageDto> data;

    public static class HomePageDto {
        public String classifyId;
        public String channel;
        public String name;
        public ArrayList<childHomePageDto> homepageList;
    }
    public static class childHomePageDto{
        public boolean isSelect;
        public boolean isFirstItem;
        public int orderNum;
        public String folderId;
        public String alias;
        public String relaName;
        public String boardId;
        public String channel;
        public String name;
        public String color;
        public String id;
        public Integer isEnable;
        public Integer leftImage;
        public String code;
        public String classifyId;

        /**
         * For the Infrasys type a non-empty alias wins, otherwise name; for any other type it is
         * alias, then relaName, then name. TextUtils.isEmpty treats null and "" alike. Example:
         * alias empty, relaName "Sales" and name "S1" give "S1" for Infrasys and "Sales"
         * otherwise.
         */
        public String getShowName(){
            String showName;
            if (TextUtils.equals(MyApplication.SYS_TYPE, Constants.SysType.Infrasys.id)){
                showName = TextUtils.isEmpty(alias) ? name :alias;
            }else{
                showName = TextUtils.isEmpty(alias) ? (TextUtils.isEmpty(relaName) ? name : relaName) : alias;
            }
            return showName;
        }
    }
}
