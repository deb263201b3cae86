/*
 * Holds dashboard ids and a home-page id; channel is a fixed private "2".
 */
package com.elnerel.shiji_bi.json;

import java.util.List;

public class AddToHomeDashboardJson {
    private String channel= "2";
    public List<String> dashboardIds;
    public String homePageId;
}
