/*
 * Turns one JSON call string from the page into an HMethodWrapper. It matches the call's method
 * name against a copied set of registered handlers and uses Gson to deserialize its params into
 * the handler's declared parameter class.
 */
package com.fv.live.webview.core.bridge;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fv.live.webview.core.bridge.method.HBridgeMethod;
import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * 桥梁解析类
 *      提供 1、已注册的方法  2、解析的参数
 *
 */
public class HBridgeParser {

    private Set<HBridgeMethod> registerMethods = new HashSet<>();

    public HBridgeParser(Set<HBridgeMethod> registerMethods) {
        // Copying means later changes to the caller's set do not affect lookups.
        this.registerMethods.addAll(registerMethods);
    }

    /**
     * 解析出参数和方法
     *
     * @param bridgeInfo js端传来的json字符串
     */
    public HMethodWrapper parse(@NonNull String bridgeInfo) {
        if (TextUtils.isEmpty(bridgeInfo)) {
            return null;
        }
        try {
            // Takes input such as
            // {"method":"share","params":{"title":"x"},"callback":"cb","callId":"7"}. optString
            // yields "" for absent keys and the JSON text of a nested object, so params becomes
            // the string {"title":"x"}.
            JSONObject hf_call_obj = new JSONObject(bridgeInfo);   //js端传来的可能是 json格式的String 或者其他类型     android直接解析字符串为json
            String method = hf_call_obj.optString("method");
            String params = hf_call_obj.optString("params");
            String callBack = hf_call_obj.optString("callback");
            String callId = hf_call_obj.optString("callId");
            HBridgeMethod hBridgeMethod = null;                   //拿到method
            HBridgeParam hBridgeParam = null;
            if (!TextUtils.isEmpty(method) && !registerMethods.isEmpty()) {

                for (HBridgeMethod registerMethod : registerMethods) {                    //遍历找到该method的处理类
                    // If several handlers share a name, which one is chosen depends on HashSet
                    // iteration order.
                    if (TextUtils.equals(method, registerMethod.getMethodName())) {
                        hBridgeMethod = registerMethod;
                        Class<? extends HBridgeParam> paramTypeClass = hBridgeMethod.getParamType(); //拿到处理方法 指定的参数类型
                        if (!TextUtils.isEmpty(params)) {
                            try {
                                // A Gson failure, or absent params, leaves the parameter null, and
                                // HFBridgeInner answers that with a parameter-error reply.
                                hBridgeParam = new Gson().fromJson(params, paramTypeClass);  //解析参数
                            } catch (Exception e) {   //捕获解析异常
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                }
            }
            // An unknown method still yields a wrapper, with a null method; only empty or non-JSON
            // input returns null.
            return new HMethodWrapper(hBridgeMethod, hBridgeParam, callBack,callId);
        } catch (Exception e) {     //捕获json解析异常
            e.printStackTrace();
            return null;
        }
    }

}
