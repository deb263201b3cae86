// Stand-in for the OkGo HTTP library's parameter set, written from this project's calls: the project
// only makes an empty one for the common parameters, so it holds nothing.
package com.lzy.okgo.model;

public class HttpParams {
}
