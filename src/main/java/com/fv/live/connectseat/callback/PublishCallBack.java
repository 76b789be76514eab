package com.fv.live.connectseat.callback;

import com.v6.core.sdk.bean.V6LiveParam;

/**
 * Receives each stage of a live publish: fetching room info, connecting to the media server,
 * connecting with another seat, and calls.
 */
public interface PublishCallBack {

    /**
     * 获取直播间信息
     *
     * @param isPrivate 是否是私密房间
     */
    void onGetLiveInfo(boolean isPrivate);

    /**
     * 开始连接媒体服务器
     */
    void onConnecting();

    /**
     * 连接媒体服务器失败
     *
     * @param isPrivate 是否是私密房间
     */
    void onConnectError(boolean isPrivate);

    /**
     * 连接媒体服务器成功
     *
     * @param mV6LiveParam 携带直播间信息
     */
    void onConnectSuccess(V6LiveParam mV6LiveParam);

    /**
     * 主动断开直播
     */
    void onDisConnect();


    /**
     * 开始连接失败
     *
     * @param errorCode 错误码
     */
    void onConnectSiteError(int errorCode);

    /**
     * 连线成功
     */
    void onConnectSiteSuccess();

    /**
     * 断开连接连线失败
     *
     * @param error 错误码
     * @param msg   错误信息
     */
    void showErrorResult(String error, String msg);

    /**
     * Called with a numeric code when a call fails. onCallSuccess is the matching success
     * callback.
     */
    void onCallError(int mErrorCode);

    void onCallSuccess();

    /**
     * 改变媒体服务
     */
    void onCallChangeIp(String errorCode, String ip);
}
