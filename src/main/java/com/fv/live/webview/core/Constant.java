/*
 * Holds the shared log tag prefix and the JavaScript object name used for the bridge.
 */
package com.fv.live.webview.core;

public class Constant {

    public static final String TAG = "HFH5";

    public static final String INNER_BRIDGE_NAME = "hfAndroid";//注入到webview中的桥梁名      js调用的时候使用

}
