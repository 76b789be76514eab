/*
 * Looks up encoders in the device codec list by MIME type. findEncoderByType takes the first
 * encoder that lists the type. findSurfaceEncoder also requires the type's color formats to
 * include one from surfaceColorFormats, which it checks through isSupportedColorFormat.
 */
package com.v6.core.sdk;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

/**
 * The MediaCodecList(int) constructor and getCodecInfos, both used by findSurfaceEncoder, need API
 * 21.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class VideoEncoderUtil {

    /**
     * Type names are matched ignoring case; returns null when no encoder lists mime.
     */
    public static MediaCodecInfo findEncoderByType(String mime) {
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                continue;
            }
            for (String type : codecInfo.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mime)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }

    public static boolean isSupportedColorFormat(int colorFormat) {
        // An absent table is treated as empty, in which case every format is rejected.
        int numSupportedColorFormats = surfaceColorFormats != null ? surfaceColorFormats.length : 0;
        for (int i = 0; i < numSupportedColorFormats; i++) {
            if (surfaceColorFormats[i] == colorFormat) {
                return true;
            }
        }
        return false;
    }

    public static final int[] surfaceColorFormats = {
            MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
    };

    public static MediaCodecInfo findSurfaceEncoder(final String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return null;
        }
        // ALL_CODECS lists every codec on the device, not only those meant for regular use.
        MediaCodecInfo[] mList = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();

        for (MediaCodecInfo info : mList) {
            if (!info.isEncoder()) {
                continue;
            }
            String[] types = info.getSupportedTypes();
            for (String type : types) {
                if (type.equalsIgnoreCase(mimeType)) {
                    // Capabilities are looked up with the spelling the codec lists, not the
                    // caller's spelling of the type.
                    MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(type);
                    for (int colorFormat : caps.colorFormats) {
                        if (isSupportedColorFormat(colorFormat)) {
                            // Only the first supported format in the list is judged: if it is not
                            // positive, the scan of this type stops without a result and the
                            // search moves on to the next type or codec.
                            if (colorFormat > 0) {
                                return info;
                            }
                            break;
                        }
                    }
                }
            }
        }
        return null;
    }
}
