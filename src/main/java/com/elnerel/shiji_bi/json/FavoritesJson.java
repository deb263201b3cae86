/*
 * A paged CommonJson query by language code and name, with channel taken from Constants.
 */
package com.elnerel.shiji_bi.json;

import com.elnerel.shiji_bi.common.Constants;

public class FavoritesJson extends CommonJson {
    public String languageCode;
    public String relaName;
    private int channel= Constants.channel;
}
