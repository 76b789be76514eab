/*
 * Retrofit service with one form-encoded POST to socket/clientreport that sends a map of string
 * fields and returns the raw response body.
 */
package com.hf.baselib.socketcore;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WebSocketDetailApi {
    //上报客户端日志
    @FormUrlEncoded
    @POST("socket/clientreport")
    Call<ResponseBody> uploadWebViewLoadErrorLog(@FieldMap Map<String, String> params);
}
