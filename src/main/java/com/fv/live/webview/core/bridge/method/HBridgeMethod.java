package com.fv.live.webview.core.bridge.method;

import com.fv.live.webview.core.bridge.HBridgeResult;
import com.fv.live.webview.core.bridge.param.HBridgeParam;
import com.fv.live.webview.core.webview.WebViewContainer;

/**
 * Base for one native method callable from H5: getMethodName is the name H5 calls, and
 * getParamType is the class the incoming data is typed as.
 */
public abstract class HBridgeMethod {

    /**
     * 调用时传入的实参类型
     *
     * @return param的具体实现Class
     */
    public abstract Class<? extends HBridgeParam> getParamType();

    /**
     * H5调用native方法名
     *
     * @return 方法名
     */
    public abstract String getMethodName();

    /**
     * native处理H5传递数据
     * <p>
     *
     * @param webView  H5被create的WebView,便于更新view,如设置H5热区点击范围
     * @param param    H5传递的数据
     * @param callBack 待处理完成之后，通过返回值形式，回调结果给H5
     */
    public abstract void handle(WebViewContainer webView, HBridgeParam param, HBridgeMethod.CallBack callBack);

    public interface CallBack {
        void invoke(HBridgeResult result);
    }

}
