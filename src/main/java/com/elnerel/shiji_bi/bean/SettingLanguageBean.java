/*
 * Response listing the available languages, each with a description, an ISO code and a flag
 * marking the currently chosen one.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

import java.util.List;

public class SettingLanguageBean extends CommonBean {
    public List<SettingLanguageDto> data;

    public static class SettingLanguageDto {
        public String name;// 语种描述
        public String isoCode;// ISO
        public boolean check;// 当前选择的语种
    }
}
