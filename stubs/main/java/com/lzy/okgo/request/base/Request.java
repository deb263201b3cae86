// Stand-in for the OkGo HTTP library's request base, written from this project's calls, handing
// on to OkHttp: the client set on OkGo makes every call, with OkGo's common headers.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    private Object tag;
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    /** OkGo.cancelTag(tag) cancels the call made from this request. */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** Sets the method and body on the builder and builds the OkHttp request. */
    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);

    private Call newCall() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        Map<String, String> all = new LinkedHashMap<>(OkGo.getInstance().getCommonHeaders().headersMap);
        all.putAll(headers);
        for (Map.Entry<String, String> header : all.entrySet()) {
            // A null value (no token or language yet) sends no header.
            if (header.getValue() != null) builder.header(header.getKey(), header.getValue());
        }
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(builder));
    }

    /** Synchronous; the caller reads and closes the response. */
    public okhttp3.Response execute() throws IOException {
        return newCall().execute();
    }

    /**
     * Asynchronous: convertResponse runs on the HTTP thread, then onSuccess or onError on the main
     * thread. A cancelled call delivers nothing.
     */
    public void execute(final AbsCallback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        newCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, new Response<T>(-1, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    result = new Response<>(response.code(), callback.convertResponse(response), null);
                } catch (Throwable t) {
                    result = new Response<>(response.code(), null, t);
                } finally {
                    response.close();
                }
                deliver(call, result);
            }

            private void deliver(final Call call, final Response<T> result) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (call.isCanceled()) return;
                        if (result.isSuccessful()) {
                            callback.onSuccess(result);
                        } else {
                            callback.onError(result);
                        }
                    }
                });
            }
        });
    }
}
