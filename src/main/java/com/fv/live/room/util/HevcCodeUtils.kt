/*
 * Scans every codec on the device once, when the object is first used, and records whether any
 * codec handles video/hevc and whether any HEVC codec is an encoder. The decoder check
 * additionally requires the player config to mark H.265 playback with "1". The encoder flag is
 * returned as scanned, and setSupportHevcEncoder overwrites both flags.
 */
package com.fv.live.room.util

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.text.TextUtils
import com.hf.baselib.request.GetAppInfoRepository

object HevcCodeUtils {
    private var hevcSupported = false
    private var hevcEncoderSupported = false

    init {
        detectHevcSupport() // 类加载时自动检测解码器
    }

    private fun detectHevcSupport() {
        val codecList = MediaCodecList(MediaCodecList.ALL_CODECS)
        for (codecInfo in codecList.codecInfos) {
            val types = codecInfo.supportedTypes
            if (types != null) {
                for (type in types) {
                    if (!TextUtils.isEmpty(type)) {
                        // Any codec, decoder or encoder, that lists video/hevc sets the decoder
                        // flag.
                        if ("video/hevc".equals(type, ignoreCase = true)) {
                            hevcSupported = true
                        }
                        //检查编码能力
                        if (codecInfo.isEncoder && "video/hevc".equals(type, ignoreCase = true)) {
                            hevcSupported = true
                            hevcEncoderSupported = true
                            // This break leaves only the inner loop over types; the scan continues
                            // with the next codec.
                            break
                        }
                    }
                }
            }
        }
    }

    fun isSupportHEVCDecoder(): Boolean {
        // With no player config, HEVC decoding is reported as unsupported, whatever the scan
        // found.
        val playerConfig = GetAppInfoRepository.getPlayerConfig() ?: return false
        if (!TextUtils.equals(
                "1",
                playerConfig.isPlayerH265
            )
        ) {
            return false
        }
        return hevcSupported
    }


    val isSupportHEVCEncoder: Boolean
        get() = hevcEncoderSupported

    val isSupportHevcEncoder: Boolean
        get() = hevcEncoderSupported

    fun setSupportHevcEncoder(supportHevcEncoder: Boolean) {
        // Also overwrites the decoder flag, so passing false makes isSupportHEVCDecoder return
        // false even after a successful scan.
        this.hevcSupported = supportHevcEncoder
        this.hevcEncoderSupported = supportHevcEncoder
    }


}
