package com.fv.live.webview.inter;

/**
 * <h1>Webview onRenderProcessGone() 回调中 detail 参数</h1>
 */
public interface IRenderProcessGoneDetail {

    /**
     * 获取进程退出时的渲染优先级，这可以帮助调试渲染器终止的问题
     *
     * @return 进程退出时的渲染优先级
     */
    int rendererPriorityAtExit();

    /**
     * 获取浏览器进程是否因Crash而退出
     *
     * @return true 因Crash退出， false 其他原因结束
     */
    boolean didCrash();
}
