/*
 * Supplies video size, bitrate and frame rate for live publishing from a cached PublishConfigInfo.
 * The config is either injected through initPublishConfig or, on first read, taken from
 * GetAppInfoRepository's app config. Each getter falls back to a constant or an orientation-based
 * default when no config exists, and to a fixed value when a field is null. Orientation is re-read
 * from the shared context on every call.
 */
package com.fv.live.stream.config

import android.content.res.Configuration
import com.hf.baselib.bean.PublishConfigInfo
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.utils.ContextHolder
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore

/**
 * 统一提供直播配置内容
 */
class JHPublishConfig {
    companion object {


    const val KEY_PUBLISH_CONFIG = "key_pulish_config"
    //设置视频分辨率
    const val CODEC_CONFIGURE = "codec_configer"
    private const val TAG = "V6PublishConfig"
    private const val VIDEO_WIDTH: Int = 768
    private const val VIDEO_HEIGHT: Int = 432
    private const val VIDEO_BITRATE: Int = 1500
    private const val VIDEO_FPS: Int = 15
    private var publishConfig: PublishConfigInfo? = null

    /**
     * 取默认高值
     */
    private fun getDefaultVideoHeight(): Int = if (isLandscape()) 432 else 768

    /**
     * 取默认宽值
     */
    private fun getDefaultVideoWidth(): Int = if (isLandscape()) 768 else 432

    /**
     *  配置info
     */
    @JvmStatic
    private fun getPublishConfig(): PublishConfigInfo? {
        // If the repository yields no config, publishConfig stays null and the lookup is retried
        // on the next call.
        if (publishConfig == null) {
            HFLog.e(TAG, "publishConfig 1 -: $publishConfig ")

            //取app缓存
            var appConfigInfo=GetAppInfoRepository.getAppConfigInfo()
            appConfigInfo?.let {
                publishConfig=it?.publishConfig
            }


        }
        HFLog.e(TAG, "publishConfig 2 -: $publishConfig")
        return publishConfig
    }

    /**
     * 设置推流配置
     */
    @JvmStatic
    fun initPublishConfig(publishConfig: PublishConfigInfo) {
        HFLog.e(TAG, "initPublishConfig() -- publishConfig : $publishConfig")
        // This replaces any cached value, so later getters use it instead of the repository.
        this.publishConfig = publishConfig
    }

    /**
     * 取视宽
     */
    @JvmStatic
    fun getVideoWidth(): Int =
        getPublishConfig()?.let {
            // With a config, landscape reads videoWidth and portrait reads videoHeight; for
            // example, a portrait device with videoHeight 540 gets width 540.
            if (isLandscape()) {
                if (it?.videoWidth != null) it.videoWidth!!.toInt() else 1280
            } else {

                if (it?.videoHeight != null) it.videoHeight!!.toInt() else  720
            }
        } ?: getDefaultVideoWidth()

    /**
     * 取视高
     */
    @JvmStatic
    fun getVideoHeight(): Int =
        getPublishConfig()?.let {
            if (isLandscape()) {
                if (it?.videoHeight != null) it.videoHeight!!.toInt() else 720
            } else {
                if (it?.videoWidth != null) it.videoWidth!!.toInt() else 1280
            }
        } ?: getDefaultVideoHeight()

    /**
     * 取比特率
     */
    @JvmStatic
    fun getVideoBitrate(): Int =
        getPublishConfig()?.let {
            // With a config that lacks a bitrate the result is 2000, and with no config at all it
            // is VIDEO_BITRATE.
            if (it?.videoBitrate != null) it.videoBitrate!!.toInt() else  2000
        } ?: VIDEO_BITRATE

    /**
     * 取帧率
     */
    @JvmStatic
    fun getVideoFps(): Int =
        getPublishConfig()?.let {
            HFLog.e(TAG, "it.videoFps 1 -: ${it.videoFps}")
            if (it?.videoFps != null) it.videoFps!!.toInt() else VIDEO_FPS
        } ?: let {
            HFLog.e(TAG, "it.videoFps 2 - ")
            VIDEO_FPS
        }

    /**
     * A null context or configuration compares unequal, so it counts as portrait.
     */
    private fun isLandscape(): Boolean =
        ContextHolder.getContext()?.resources?.configuration?.orientation ==
                Configuration.ORIENTATION_LANDSCAPE

    /**
     * 存储值为 "0" 时返回 true，默认值为 "1"
     */
    private fun isReviseLiveSize():Boolean{
        return ("0" == HFKVStore.getString(CODEC_CONFIGURE,"1"));
    }

    }
}
