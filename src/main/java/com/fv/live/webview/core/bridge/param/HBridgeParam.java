package com.fv.live.webview.core.bridge.param;

import java.io.Serializable;

/**
 * @description: H5向native 传递相关的数据
 * H5 ---> Native
 */
public class HBridgeParam implements Serializable {

    // 提供一个基类,  方便其他方法实现自定义自己业务的参数类
}
