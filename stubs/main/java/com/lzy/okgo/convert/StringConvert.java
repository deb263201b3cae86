// Stand-in for the OkGo HTTP library's string converter, written from this project's calls.
package com.lzy.okgo.convert;

import java.io.IOException;

public class StringConvert {
    public String convertResponse(okhttp3.Response response) throws IOException {
        return response.body().string();
    }
}
