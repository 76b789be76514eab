package com.fv.live.webview.core;

/**
 * 标记类型，用作 JHLiveH5 构造方法的参数
 */
public abstract class PrivateConstructorTag {

}
