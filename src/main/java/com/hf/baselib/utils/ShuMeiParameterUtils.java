/*
 * Builds the query-string tail for the anti-fraud SDK: the device id from SmAntiFraud, plus a
 * signupPlatform value when a platform is given.
 */
package com.hf.baselib.utils;

import com.ishumei.smantifraud.SmAntiFraud;

/**
 * 数美参数处理
 */
public class ShuMeiParameterUtils {

    //  signupPlatform取值：weixin:微信登陆 smsLogin:短信登陆
    public static String getParameterStr(String signUpPlatform) {

        // "wx" gives "&deviceId=<id>&signupPlatform=weixin"; an unknown platform gives an empty
        // signupPlatform value; null omits it.
        return "&deviceId=" + getDeviceId()
                + (signUpPlatform != null ? "&signupPlatform=" + toShumeiParameter(signUpPlatform) : "");
    }

    /**
     * 获取设备ID
     *
     * @return 当前设备的Id
     */
    public static String getDeviceId() {
        return SmAntiFraud.getDeviceId();
    }

    public static String toShumeiParameter(String platform){
        // Switching on a null string throws NullPointerException, so direct callers must pass
        // non-null.
        switch (platform){
            case "wx":
                return "weixin";
            case "smsLogin":
                return "smsLogin";
        }
        return "";
    }

}
