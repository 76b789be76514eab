/*
 * Adds the login identity, a packed User-Agent and a Referer to every request before it proceeds.
 * addLoginParams rebuilds the URL, adding logiuid and encpass from UserInfoUtils when the request
 * lacks them. encodeUserAgent packs the app info from AppInfoUtils: it compresses it,
 * Base64-encodes it, then swaps +, / and = for (, ) and @.
 */
package com.hf.baselib.net.interceptors;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import com.hf.baselib.utils.AppInfoUtils;
import com.hf.baselib.utils.ContextHolder;
import com.hf.baselib.utils.RefererUtil;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.baselibcore.tools.FileTools;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HFUAInterceptor implements Interceptor {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private HttpUrl addLoginParams(HttpUrl requestUrl) {
        Set<String> names = requestUrl.queryParameterNames();
        // Rebuilds the URL from scheme, credentials, host, port and fragment, then re-adds each
        // query parameter and the path segments; a repeated key keeps only its first value.
        HttpUrl url = new HttpUrl.Builder()
                .scheme(requestUrl.scheme())
                .username(requestUrl.username())
                .password(requestUrl.password())
                .host(requestUrl.host())
                .port(requestUrl.port())
                .fragment(requestUrl.fragment()).build();
        HttpUrl.Builder builder = url.newBuilder();
        for (String key : names) {
            String encodedQuery = requestUrl.queryParameter(key);
            builder.addQueryParameter(key, encodedQuery);
        }
        //统一加的逻辑放这
        UserInfoUtils userInfoUtils = UserInfoUtils.INSTANCE;

        HFLog.d("LoginViewModel", "loginUid = " + userInfoUtils.getLoginUid());


        // A non-empty value is kept; if the key is present but empty, that empty entry is still
        // copied above and a second entry is added.
        if (TextUtils.isEmpty(requestUrl.queryParameter("logiuid"))) {
            builder.addQueryParameter("logiuid", userInfoUtils.getLoginUid());
        }

        if (TextUtils.isEmpty(requestUrl.queryParameter("encpass"))) {
            builder.addQueryParameter("encpass", userInfoUtils.getTicket());
        }
        for (String pathSegment : requestUrl.pathSegments()) {
            builder.addPathSegment(pathSegment);
        }
        return builder.build();
    }

    public final String encodeUserAgent(String info) {
        String str = info;
        try {
            byte[] bytes = FileTools.compress(info.getBytes(UTF_8));
            str = new String(Base64.encode(bytes, Base64.NO_WRAP), UTF_8);
            Log.v("uaInfo_noreplace", str);
            // If compression throws, str still holds the original info, so the plain text is sent;
            // if only the replacement throws, the unreplaced Base64 text is sent.
            str = str.replaceAll("\\+", "(").replaceAll("/", ")").replaceAll("=", "@");
            Log.v("uaInfo", str);
        } catch (Exception e) {
            Log.e("uaInfo", e.getMessage());
            return str;
        }
        return str;
    }

    public final String getUserAgent() {
        return AppInfoUtils.INSTANCE.getAppInfo();
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();

        httpUrl = addLoginParams(httpUrl);

        // header() replaces any User-Agent or Referer already on the request instead of adding a
        // second one.
        Request newRequest = request.newBuilder()
                .header("User-Agent", encodeUserAgent(getUserAgent()))
                .header("Referer", RefererUtil.INSTANCE.getReferer(ContextHolder.INSTANCE.getContext()))
                .method(request.method(), request.body())
                .url(httpUrl)
                .build();
        return chain.proceed(newRequest);
    }
}
