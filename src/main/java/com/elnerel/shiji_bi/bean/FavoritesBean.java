/*
 * Holds a list of favorite rows nested under data; each row exposes its display label through
 * getShowName, which simply returns relaName, null included.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

import java.util.List;

public class FavoritesBean extends CommonBean {
    public FavoritesDto data;

    public static class FavoritesDto{
        public List<FavoritesRowsDto> rows;
    }
    public static class FavoritesRowsDto {
        public String relaName;
        public String relaId;
        public String relaCode;
        public String id;
        public String folderId;
        public Integer isEnable;

        public String getShowName(){
            return relaName;
        }
    }
}
