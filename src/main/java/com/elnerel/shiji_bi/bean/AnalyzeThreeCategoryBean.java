/*
 * Holds a list response whose rows each pick their display text from name or rela_name, depending
 * on MyApplication.SYS_TYPE.
 */
package com.elnerel.shiji_bi.bean;

import android.text.TextUtils;

import com.elnerel.shiji_bi.application.MyApplication;
import com.elnerel.shiji_bi.common.CommonBean;
import com.elnerel.shiji_bi.common.Constants;

import java.util.ArrayList;

public class AnalyzeThreeCategoryBean extends CommonBean {

    public AnalyzeThreeCategoryDto data;

    public static class AnalyzeThreeCategoryDto {
        public boolean check;

        public ArrayList<RowsDto> rows;

        public static class RowsDto {

            public String folder_id;
            public String id;
            public String is_default;
            public String name;
            public String tenant_id;
            public String rela_id;
            public String rela_name;
            public boolean tempSelect;

            /**
             * 显示的文字
             */
            public String getShowName() {
                // When SYS_TYPE is the Infrasys id, name is always used. Otherwise rela_name is
                // preferred, and name is the fallback when rela_name is null or empty, so a row
                // with name "A" and rela_name "" shows "A".
                if (TextUtils.equals(MyApplication.SYS_TYPE, Constants.SysType.Infrasys.id)) {
                    return name;
                }
                return TextUtils.isEmpty(rela_name) ? name : rela_name;
            }
        }
    }
}
