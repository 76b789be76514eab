/*
 * Bridge method getDeviceInfo: it reads the device brand and system version from AppInfoUtils,
 * wraps them in a DeviceInfo bean and hands that bean to the page as a JSON string in the success
 * result's data. It ignores its parameter and never calls failResult.
 */
package com.fv.live.webview.method;

import com.fv.live.webview.bean.DeviceInfo;
import com.fv.live.webview.core.bridge.HBridgeResult;
import com.fv.live.webview.core.bridge.method.HBridgeMethod;
import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.fv.live.webview.core.webview.WebViewContainer;
import com.hf.baselib.utils.AppInfoUtils;
import com.hf.baselib.utils.JsonParseUtils;

/**
 * @function 获取设备信息
 */

public class GetDeviceInfoMethod extends JHBridgeBaseMethod {
    @Override
    public String getMethodName() {
        return "getDeviceInfo";
    }

    @Override
    public void handle(WebViewContainer webViewContainer, HBridgeParam hBridgeParam, HBridgeMethod.CallBack callBack) {
        // The variable named terminal holds the device brand.
        String terminal = AppInfoUtils.INSTANCE.getDeviceBrand();
        String systemVersion = AppInfoUtils.INSTANCE.getDeviceVersion();
        DeviceInfo deviceInfo = new DeviceInfo(terminal, systemVersion);
        callBack.invoke(HBridgeResult.successResult("getDeviceInfo success", JsonParseUtils.obj2Json(deviceInfo)));
    }
}
