/*
 * Carries a public boolean needSearch, which is false until assigned.
 */
package com.elnerel.shiji_bi.event;

public class SearchChangeEvent {
    public boolean needSearch;
}
