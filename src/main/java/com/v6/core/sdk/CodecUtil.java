package com.v6.core.sdk;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

/**
 * Helpers for configuring MediaCodec video encoders.
 */
public final class CodecUtil {

    /**
     * Puts the highest AVC profile (up to High) that an available encoder supports, with its level,
     * into the format. The format is left as it is when no encoder reports one.
     */
    public static void selectAvcProfile(MediaFormat format) {
        String mime = MediaFormat.MIMETYPE_VIDEO_AVC;
        int bestProfile = -1;
        int bestLevel = -1;
        MediaCodecInfo[] infos = new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
        for (MediaCodecInfo info : infos) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (!type.equalsIgnoreCase(mime)) {
                    continue;
                }
                MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(mime);
                for (MediaCodecInfo.CodecProfileLevel pl : caps.profileLevels) {
                    if (pl.profile <= MediaCodecInfo.CodecProfileLevel.AVCProfileHigh && pl.profile > bestProfile) {
                        bestProfile = pl.profile;
                        bestLevel = pl.level;
                    }
                }
            }
        }
        if (bestProfile > 0) {
            format.setInteger(MediaFormat.KEY_PROFILE, bestProfile);
            format.setInteger(MediaFormat.KEY_LEVEL, bestLevel);
        }
    }
}
