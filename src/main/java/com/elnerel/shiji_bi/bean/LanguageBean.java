/*
 * Response bean for the language list: CommonBean's fields plus languages, each with an id, a
 * description and an ISO code.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

import java.util.List;

public class LanguageBean extends CommonBean {
    public List<LaguageDto> data;

    public static class LaguageDto {
        public String id;
        public String name;// 语种描述
        public String isoCode;// ISO
    }
}
