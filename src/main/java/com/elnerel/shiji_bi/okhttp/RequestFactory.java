/*
 * Builds OkGo GET and POST requests, each tagged with a caller-supplied object, for a JSON body, a
 * plain form, or a multipart form that may carry files. Each method only configures and returns
 * the request; nothing is sent until the caller executes it, as TokenInterceptor does through
 * OkManger.requestSync. Both form builders add string fields first and then files, each under its
 * own map key.
 */
package com.elnerel.shiji_bi.okhttp;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;

public class RequestFactory {

    /**
     * json post请求
     */
    public static PostRequest createJsonRequest(String url, Object tag, String params) {
        // The params string is sent as the JSON body.
        return OkGo.post(url).tag(tag).upJson(params);
    }

    /**
     * get请求
     */
    public static GetRequest createGetRequest(String url, Object tag) {
        return OkGo.get(url).tag(tag);
    }

    /**
     * 普通表单提交
     */
    public static PostRequest createFormRequest(String url, Context tag, HashMap<String, String> map) {
        // Passes a null file map, so only the string fields are added.
        return createFormRequest(url, tag, map, null);
    }

    /**
     * 普通表单提交
     */
    public static PostRequest createFormRequest(String url, Object tag, HashMap<String, String> map,
                                                HashMap<String, File> fileHashMap) {
        PostRequest request = OkGo.post(url).tag(tag);

        if (map != null) {
            request.params(map);
        }

        // Each file is added under its map key. A null map skips this step.
        if(fileHashMap != null){
            for(String key : fileHashMap.keySet()){
                request.params(key, fileHashMap.get(key));
            }
        }
        return request;
    }

    /**
     * 多实体提交
     */
    public static PostRequest createFormRequestMultipart(String url, Object tag,
                                                         HashMap<String, String> stringHashMap, HashMap<String, File> fileHashMap) {
        // isMultipart(true) forces a multipart body even when no file map is given, which is the
        // only difference from createFormRequest.
        PostRequest request = OkGo.post(url).isMultipart(true).tag(tag);

        if (stringHashMap != null) {
            request.params(stringHashMap);
        }

        // Files are added one by one under their keys, after the string fields. A null map adds
        // none.
        if(fileHashMap != null){
            for(String key : fileHashMap.keySet()){
                request.params(key, fileHashMap.get(key));
            }
        }

        return request;
    }

}
