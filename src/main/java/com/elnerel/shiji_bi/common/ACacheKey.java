/*
 * Cache key names for the home logo and the login language.
 */
package com.elnerel.shiji_bi.common;

public interface ACacheKey {
    String HOME_LOGO_CACHE = "home_logo_cache";
    String LOGIN_LANGUAGE_CACHE = "Login_Language_cache";

}
