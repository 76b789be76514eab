package com.fv.live.webview.inter;

/**
 * <h1>对Response中内容的封装 ResourceResponseBean封装到输入流中,传递回系统处理</h1>
 */

public interface IWebResourceResponse<T> {

    /**
     * 将返回的Response转译到对应的Base类型
     *
     * @return 转译后的Response 对象
     */
    T getResponse();
}
