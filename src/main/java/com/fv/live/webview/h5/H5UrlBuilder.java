/*
 * Parses a URL once into a Uri and a Uri.Builder, then adds query parameters and rebuilds the
 * string after each change. mUrl, mUri and mBuilder advance together. append adds parameters;
 * build returns the current string, and build(key, value) also forces the https scheme. An empty
 * input URL leaves mUri and mBuilder null, so append and build return the URL unchanged.
 */
package com.fv.live.webview.h5;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hf.baselib.utils.CollectionUtils;
import com.hf.baselibcore.hflog.HFLog;

import java.util.Map;
import java.util.Set;

/**
 * <h1>H5 链接构建</h1>
 */
public class H5UrlBuilder {

    /**
     * <h1>H5Url 显示位置</h1>
     */
    public @interface ShowPosition {

    }

    private static final String TAG = "H5UrlBuilder";

    /**
     * 线上H5 域名
     */
    public static final String H5_HOST_M = "m.h5-portal.example";

    /**
     * 测试H5 域名
     */
    public static final String DEV_H5_HOST_M = "dev-m.h5-portal.example";

    private String mUrl;

    private Uri mUri;

    private Uri.Builder mBuilder;


    /**
     * <h1>中间</h1>
     * <p>
     * align: 中间
     */
    public static final String POSITION_ALIGN = "align";

    /**
     * <h1>底部</h1>
     * <p>
     * bottom: 底部
     */
    public static final String POSITION_BOTTOM = "bottom";

    /**
     * 获取 H5地址  scheme = https
     *
     * @return H5 url
     */
    public String build(@NonNull String key, String value) {
        if (null != mUri) {
            Set<String> querySet = mUri.getQueryParameterNames();

            if (CollectionUtils.isEmpty(querySet)) {
                append(key,value);
            } else {
                if (!querySet.contains(key)) {
                    append(key, value);
                }
            }

            mBuilder.scheme("https");
            mUri = mBuilder.build();
            mUrl = mUri.toString();
        }

        return mUrl;
    }


    /**
     * 获取 H5地址，保留原有的 scheme
     *
     * @return H5 url
     */
    public String build() {

        if (null != mUri) {
            //保证原有的scheme及host不被改变
            String scheme = mUri.getScheme();
            String host = mUri.getAuthority();

            Set<String> querySet = mUri.getQueryParameterNames();

            // Rebuilds from mBuilder without touching the scheme, so parameters already appended
            // stay in the result.
            mUri = mBuilder.build();
            mUrl = mUri.toString();
        }

        return mUrl;
    }


    /**
     * <h1>H5 地址构建</h1>
     *
     * @param url 构建的url
     */
    public H5UrlBuilder(@NonNull String url) {
        mUrl = url;
        // Uri.parse does not return null for non-empty text, so in practice mBuilder is set
        // whenever mUri is.
        if (!TextUtils.isEmpty(mUrl)) {
            mUri = Uri.parse(mUrl);
            if (null != mUri) {
                mBuilder = mUri.buildUpon();
            }
        }
    }

    /**
     * <h1>添加参数</h1>
     *
     * @param key 参数名
     */
    public H5UrlBuilder append(@NonNull String key, String value) {
        if(null != mBuilder){
            // getQueryParameter throws on opaque URIs such as "mailto:x". For those, only a log is
            // written and no parameter is added.
            if(!mUri.isOpaque()){
                HFLog.d(TAG,"Key = "+key+", Value = "+value);
                HFLog.d(TAG,"Key = "+key+", TextUtils.isEmpty(mUri.getQueryParameter(pKey)) = "+TextUtils.isEmpty(mUri.getQueryParameter(key)));
                // A pair is skipped when the key or value is empty or the key already has a
                // non-empty value. Because mUri is rebuilt after every append, appending "a" twice
                // keeps only the first value.
                if(!TextUtils.isEmpty(key)&&!TextUtils.isEmpty(value)&&TextUtils.isEmpty(mUri.getQueryParameter(key))){
                    mBuilder.appendQueryParameter(key, value);
                }
            }else{
                HFLog.d(TAG,"append--mUri=="+mUri.toString());
            }
            mUri = mBuilder.build();
            mUrl = mUri.toString();

        }
        return this;
    }

    public H5UrlBuilder append( Map<String, String> parameterMap) {

        // parameterMap must be non-null. Each entry goes through the single-pair append, so its
        // skip rules apply per key.
        for (Map.Entry<String, String> item : parameterMap.entrySet()) {
            append(item.getKey(), item.getValue());
        }

        return this;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public H5URL buildH5URL(){
        return   new H5URL(build());
    }
    @Override
    @NonNull
    public String toString() {
        return "H5UrlBuilder{" +
                "mUrl='" + mUrl + '\'' +
                '}';
    }
}
