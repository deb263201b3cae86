// Stand-in for the OkGo HTTP library's callback base, written from this project's calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {
    /** Runs on the HTTP thread; a throw here sends the call to onError. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    /** Runs on the main thread. */
    public abstract void onSuccess(Response<T> response);

    /** Runs on the main thread when the call or convertResponse failed. */
    public void onError(Response<T> response) {
        response.getException().printStackTrace();
    }
}
