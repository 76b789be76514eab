package com.fv.live.ad.start;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import cn.v6.s6ffmpeg.V6FFmpegCrop;

/**
 * The app's FFmpeg crop library (S6FFmpeg, s6ffmpegcrop) is built for Android devices only. On the JVM the class is
 * instrumented, so its library loads are skipped, and this shadow takes the place of the native calls: each crop and
 * frame extraction fails as it does when the library is missing.
 */
@Implements(value = V6FFmpegCrop.class, isInAndroidSdk = false)
public class ShadowV6FFmpegCrop {

    @Implementation
    protected int nativeStartCrop(String inputPath, String outputPath, float startTime, float endTime,
            int outputWidth, int outputHeight, V6FFmpegCrop.NativeCallback callback) {
        throw new UnsatisfiedLinkError("no s6ffmpegcrop on the JVM");
    }

    @Implementation
    protected Bitmap nativeExtractFirstFrame(String inputPath, int maxWidth, int maxHeight) {
        throw new UnsatisfiedLinkError("no s6ffmpegcrop on the JVM");
    }

    @Implementation
    protected void nativeCancel() {
    }

    @Implementation
    protected String nativeErrorString(int errorCode) {
        return null;
    }
}
