/*
 * Supplies stream-publishing video parameters (size, bitrate, frame rate) from a cached
 * PublishConfigInfo, loaded lazily from GetAppInfoRepository or set through initPublishConfig.
 * Each getter has two fallback levels: a fixed value when a config exists but the field is null,
 * and another default when no config is available at all.
 */
package com.hf.baselib.config

import com.hf.baselib.bean.PublishConfigInfo
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.utils.ContextHolder
import com.hf.baselibcore.hflog.HFLog
import kotlin.jvm.JvmStatic

class JHPublishConfig {

    companion object {
        /**
         * Shared cache; once non-null it is reused, and only initPublishConfig replaces it, which
         * can also reset it to null.
         */
        private var publishConfig: com.hf.baselib.bean.PublishConfigInfo? = null
        const val KEY_PUBLISH_CONFIG: String = "key_pulish_config"
        const val CODEC_CONFIGURE: String = "codec_configer"

        /**
         * 判断是否横屏
         * @return Boolean
         */
        private fun isLandscape(): Boolean {
            // False when the context or any step of the chain is null, so the portrait defaults
            // apply then.
            return ContextHolder.context?.resources?.configuration?.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
        }
        /**
         * 默认视频宽
         * @return Int
         */
        private fun getDefaultVideoWidth(): Int {
            return if (isLandscape()) {
                768
            } else {
                432
            }

        }
        /**
         * 默认视频高
         * @return Int
         */
        private fun getDefaultVideoHeight(): Int {
            return if (isLandscape()) {
                432
            } else {
                768
            }

        }

        /**
         * 推荐初始视频宽
         * @return Int
         */
        @JvmStatic
        fun getVideoWidth(): Int {
            // Example: with no config, landscape gives 768 and portrait 432; a config whose field
            // is null gives 720.
            return getPublishConfig()?.let { safeit ->
                safeit.videoHeight?.toInt() ?: 720
            } ?: getDefaultVideoWidth()
        }

        /**
         * 推荐初始视频高
         * @return Int
         */
        @JvmStatic
        fun getVideoHeight(): Int {
            return getPublishConfig()?.let { safeit ->
                safeit.videoWidth?.toInt() ?: 1280
            } ?: getDefaultVideoHeight()
        }

        /**
         * 推流视频码率
         * @return Int
         */
        @JvmStatic
        fun getVideoBitrate(): Int {
            // A config with a null bitrate gives 2000, while no config at all gives 1500.
            return getPublishConfig()?.let { safeit ->
                safeit.videoBitrate?.toInt() ?: 2000
            } ?: 1500

        }
        /**
         * 推流视频帧率
         * @return Int
         */
        @JvmStatic
        fun getVideoFps(): Int {
            // Both fallback paths give 15; each logs differently so the source of the value can be
            // told apart.
            return getPublishConfig()?.let { safeit ->
                HFLog.e("JHPublishConfig", "it.videoFps 1 -: ${safeit.videoFps}")
                safeit.videoFps?.toInt() ?: 15
            } ?: run {
                HFLog.e("JHPublishConfig", "it.videoFps 2 - ")
                15
            }
        }

        private fun getPublishConfig(): com.hf.baselib.bean.PublishConfigInfo? {
            // While the cache is null the repository is asked again on each call, so a missing
            // config is retried rather than remembered.
            if (publishConfig == null) {
                HFLog.e("JHPublishConfig", "publishConfig 1 -: ${publishConfig.toString()}" + " ")
                val companionConfig = GetAppInfoRepository.getAppConfigInfo()
                publishConfig = companionConfig?.publishConfig
            }
            HFLog.e("JHPublishConfig", "publishConfig 2 -: ${publishConfig.toString()}")
            return publishConfig
        }

        /**
         * 配置初始化
         * @param publishConfig PublishConfigInfo?
         */
        @JvmStatic
        fun initPublishConfig(publishConfig: com.hf.baselib.bean.PublishConfigInfo?) {
            HFLog.e("JHPublishConfig", "initPublishConfig() -- publishConfig : $publishConfig")
            JHPublishConfig.publishConfig = publishConfig
        }

    }

}
