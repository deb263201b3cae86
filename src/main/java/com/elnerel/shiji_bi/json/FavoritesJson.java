package com.elnerel.shiji_bi.json;

/**
 * Paged favorites query filtered by language and name; channel is fixed at 2.
 */
public class FavoritesJson extends CommonJson {
    public String languageCode;
    public String relaName;
    private int channel= 2;
}
