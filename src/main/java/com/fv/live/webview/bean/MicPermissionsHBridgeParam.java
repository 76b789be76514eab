package com.fv.live.webview.bean;

import com.fv.live.webview.core.bridge.param.HBridgeParam;

/**
 * H5 申请麦克风权限的参数，无字段
 */
public class MicPermissionsHBridgeParam extends HBridgeParam {
}
