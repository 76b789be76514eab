package com.fv.live.connectseat.callback;

import com.fv.live.stream.listener.OnCameraListener;

/**
 * Both listener parameters are nullable, so implementations must accept null.
 */
public interface IPublish {
    /**
     * 设置推流的回调
     */
    void addPublishCallBack(PublishCallBack mCallBackPublish);

    /**
     * 设置摄像头的回调
     */
    void setOnOnCameraCallBack(OnCameraListener cameraListener);

    /**
     * 设置镜像
     */
    void setMirror(boolean isFrontCamera, boolean isMorror);

    /**
     * 开始推流
     *
     * @param title 标题
     */
    void startPublish(String title);

    /**
     * 暂停推流
     */
    void pasuePublish();

    /**
     * 恢复推流
     */
    void resumePublish();

    /**
     * 结束推流
     */
    void stopPublish();

    /**
     * 判断是否正在推流
     *
     * @return true 正在推流 false 没有推流
     */
    boolean isPublish();

    /**
     * 设置静音
     *
     * @param mute 是否静音
     */
    void setMute(boolean mute);

    /*
     * 服务器端发起结束推流
     */
    void stopPublishByServer();


    /**
     * 切换相机
     */
    void changeCamera();

    /**
     * Read-only here; changeCamera is the only declared way to switch cameras.
     */
    boolean isFrontCamera();
}
