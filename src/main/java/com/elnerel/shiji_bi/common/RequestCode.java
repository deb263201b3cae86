/*
 * Integer request code 111 for notification intents, kept here so every user reads the same value.
 */
package com.elnerel.shiji_bi.common;

public interface RequestCode {

    int NOTIFICATION_INTENT_CODE = 111;
}
