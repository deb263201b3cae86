/*
 * A type string plus a nested data object that itself holds only a type.
 */
package com.elnerel.shiji_bi.json;

public class HelperJson {
    public String type;
    public HelperDto data;


    public static class HelperDto {
        public String type;
    }
}
