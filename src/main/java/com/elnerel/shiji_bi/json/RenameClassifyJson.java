/*
 * Pairs a classify id with a name; both are supplied to the constructor.
 */
package com.elnerel.shiji_bi.json;

public class RenameClassifyJson {
    public String classifyId;
    public String name;
    public RenameClassifyJson(String classifyId, String name){
        this.classifyId = classifyId;
        this.name = name;
    }
}
