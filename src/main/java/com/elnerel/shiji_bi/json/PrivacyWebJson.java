/*
 * A type string with nested data that carries a button value and a language code.
 */
package com.elnerel.shiji_bi.json;

public class PrivacyWebJson {
    public String type;

    public PrivacyWebDto data;


    public static class PrivacyWebDto {
        public String button;
        public String languageCode;
    }
}
