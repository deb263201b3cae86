/*
 * Base paging fields, page and limit, which several request classes inherit.
 */
package com.elnerel.shiji_bi.json;

public class CommonJson {
    public int page;
    public int limit;

    public CommonJson(){
    }

    public CommonJson(int page, int limit){
        this.page = page;
        this.limit = limit;
    }
}
