/*
 * Finds encoders in the platform codec list. selectAudioCodec returns the first encoder that
 * claims the MIME type. selectVideoCodec also requires the type's capabilities to include a color
 * format from colorFormats. That array holds only the surface input format, so it matches encoders
 * fed from a Surface.
 */
package tv.danmaku.ijk.media.example.record;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.text.TextUtils;

/**
 * 多媒体工具类
 */
public class V6MediaUtil {

  /**
   * The color formats that selectVideoCodec accepts; adding entries widens which encoders qualify.
   */
  public static final int[] colorFormats = {
          MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface,
  };

  public static boolean isSupportedColorFormat(int colorFormat) {
    int len = colorFormats != null ? colorFormats.length : 0;
    for (int i = 0; i < len; i++) {
      if (colorFormats[i] == colorFormat) {
        return true;
      }
    }

    return false;
  }

  /**
   * 查找音频编码器
   */
  public static MediaCodecInfo selectAudioCodec(String mimeType) {
    // The first encoder in list order that matches wins, and the MIME type is compared ignoring
    // case.
    int numCodecs = MediaCodecList.getCodecCount();

    for (int i = 0; i < numCodecs; i++) {
      MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
      if (!codecInfo.isEncoder()) {
        continue;
      }

      String[] types = codecInfo.getSupportedTypes();
      for (String type : types) {
        if (type.equalsIgnoreCase(mimeType)) {
          return codecInfo;
        }
      }
    }

    return null;
  }

  /**
   * 查找视频编码器
   */
  public static MediaCodecInfo selectVideoCodec(String mimeType) {

    if (TextUtils.isEmpty(mimeType)) {
      return null;
    }

    int codecKind = MediaCodecList.ALL_CODECS;
    MediaCodecList codecList = new MediaCodecList(codecKind);
    MediaCodecInfo[] mediaCodecInfos = codecList.getCodecInfos();
    for (MediaCodecInfo codecInfo : mediaCodecInfos) {
      if (codecInfo.isEncoder()) {
        String[] types = codecInfo.getSupportedTypes();
        for (String type : types) {
          if (type.equalsIgnoreCase(mimeType)) {
            MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(type);
            int colorFormat = 0;
            // Stops at the first accepted format, and the check below then returns this codec.
            for (int i = 0; i < capabilities.colorFormats.length && colorFormat == 0; i++) {
              int format = capabilities.colorFormats[i];
              if (isSupportedColorFormat(format)) {
                colorFormat = format;
              }
            }

            if (colorFormat > 0) {
              return codecInfo;
            }
          }
        }
      }
    }

    return null;
  }

}
