package com.fv.live.connectseat.callback

import com.fv.live.stream.listener.OnCameraListener

/**
 * Both listener parameters are nullable, so implementations must accept null.
 */
interface IPublish {
    /**
     * 设置推流的回调
     */
    fun addPublishCallBack(mCallBackPublish: PublishCallBack?)

    /**
     * 设置摄像头的回调
     */
    fun setOnOnCameraCallBack(cameraListener: OnCameraListener?)

    /**
     * 设置镜像
     */
    fun setMirror(isFrontCamera: Boolean, isMorror: Boolean)

    /**
     * 开始推流
     *
     * @param title 标题
     */
    fun startPublish(title:String?)

    /**
     * 暂停推流
     */
    fun pasuePublish()

    /**
     * 恢复推流
     */
    fun resumePublish()

    /**
     * 结束推流
     */
    fun stopPublish()

    /**
     * 判断是否正在推流
     *
     * @return true 正在推流 false 没有推流
     */
    val isPublish:Boolean

    /**
     * 设置静音
     *
     * @param mute 是否静音
     */
    fun setMute(mute:Boolean)

    /*
     * 服务器端发起结束推流
     */
    fun stopPublishByServer()


    /**
     * 切换相机
     */
    fun changeCamera()

    /**
     * Read-only here; changeCamera is the only declared way to switch cameras.
     */
    val isFrontCamera:Boolean
}
