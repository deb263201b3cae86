/*
 * A paged CommonJson request that adds a group type and a language.
 */
package com.elnerel.shiji_bi.json;

import com.elnerel.shiji_bi.single.SingleUserBean;

public class AlertJson extends CommonJson {
    public String groupType = "5";//默认5
    public String language;//当前用户的语言

    public AlertJson(){
        // This dereferences getUserDto(), so building one without a current user throws
        // NullPointerException.
        language = SingleUserBean.getInstance().getUserDto().language;
    }
}
