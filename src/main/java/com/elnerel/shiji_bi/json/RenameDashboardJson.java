/*
 * Pairs a homepageId with an alias string; both are supplied to the constructor.
 */
package com.elnerel.shiji_bi.json;

public class RenameDashboardJson {
    public String homepageId;
    public String alias;

    public RenameDashboardJson(String homepageId, String alias){
        this.homepageId = homepageId;
        this.alias = alias;
    }
}
