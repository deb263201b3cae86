// Stand-in for the OkGo HTTP library's cache modes, written from this project's calls; only the
// mode it uses.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
