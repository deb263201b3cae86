/*
 * OkHttp interceptor that replays a request once with a refreshed token when a 200 response
 * signals that the token must be refreshed. intercept sends the request, and isTokenExpired reads
 * the body through covertResponse and checks its status with StatusUtil. getNewToken then fetches
 * a token synchronously and stores it through AppUtil. intercept puts that token in the
 * Authorization header of the rebuilt request. Responses are checked only while AppUtil reports a
 * logged-in user.
 */
package com.elnerel.shiji_bi.okhttp;

import android.text.TextUtils;

import com.lzy.okgo.request.GetRequest;
import com.elnerel.shiji_bi.bean.RefreshTokenBean;
import com.elnerel.shiji_bi.common.CommonBean;
import com.elnerel.shiji_bi.url.Url;
import com.elnerel.shiji_bi.util.AppUtil;
import com.elnerel.shiji_bi.util.StatusUtil;
import com.elnerel.shiji_bi.util.gson.JsonUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 无痛登录
 */

public class TokenInterceptor  implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The first response is returned unchanged unless its body asks for a refresh. When it
        // does, the original request is rebuilt with the new Authorization header and sent down
        // the chain again. That second response is returned without another check here.
        Response response = chain.proceed(chain.request());

        if(isTokenExpired(response)){

            //同步请求方式，获取最新的Token
            String newToken = getNewToken();

            //使用新的Token，创建新的请求
            Request newRequest = chain.request()
                    .newBuilder()
                    .header("Authorization", newToken)
                    .build();

            //重新请求
            return chain.proceed(newRequest);
        }

        return response;
    }

    private boolean isTokenExpired(Response response){
        try {
            // Non-200 responses and logged-out sessions never count as expired. A body that fails
            // to parse throws into the catch, which also yields false.
            if(response.code() == 200 && AppUtil.isLogin()){
                String json = covertResponse(response);
                if(TextUtils.isEmpty(json)){
                    return false;
                }

                CommonBean commonBean = JsonUtil.parseJsonToBean(json, CommonBean.class);

                if(StatusUtil.needRefreshToken(commonBean.status)){
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 转换响应
     */
    public String covertResponse(okhttp3.Response response) {
        try {
            ResponseBody responseBody = response.body();
            long contentLength = responseBody.contentLength();
            BufferedSource source = responseBody.source();
            // The whole body is buffered first. Reading from a clone of the buffer leaves the
            // bytes in place, so the caller can still read the response body afterwards.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            // 只要 contentLength ！= 0 意味着有数据响应，否则为无数据的响应
            if (contentLength != 0) {
                Charset charset = StandardCharsets.UTF_8;
                return buffer.clone().readString(charset);
            } else {
                buffer.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取新的token
     */
    private String getNewToken(){
        try{
            // The refresh call runs synchronously on the interceptor's thread, tagged
            // "REFRESH_TOKEN".
            GetRequest request = RequestFactory.createGetRequest(Url.hostJoin(Url.REFRESH_TOKEN), "REFRESH_TOKEN");
            String json = OkManger.requestSync(request);
            RefreshTokenBean refreshTokenBean = JsonUtil.parseJsonToBean(json, RefreshTokenBean.class);
            String newToken = refreshTokenBean.data.token;

            // The new token is stored before it is returned, so later requests can use it as well
            // as the replayed one.
            AppUtil.updateUserInfoToken(newToken, false);
            return newToken;
        }catch (Exception e){
            e.printStackTrace();
        }

        // Any failure (network, parse, or missing data field) returns the empty string, and
        // intercept still replays the request with that empty header.
        return "";
    }
}
