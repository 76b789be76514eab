/*
 * Placeholder parameter for bridge methods whose H5 call carries no data.
 */
package com.fv.live.webview.core.bridge.param;

public class EmptyParam extends HBridgeParam {

    // 无参数时使用的空参数类，避免一些方法需要判空

}
