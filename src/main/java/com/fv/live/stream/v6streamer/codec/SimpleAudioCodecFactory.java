package com.fv.live.stream.v6streamer.codec;

import android.os.Build;

import com.hf.baselibcore.hflog.HFLog;

public class SimpleAudioCodecFactory {

    private static final String TAG = SimpleAudioCodecFactory.class.getCanonicalName();

    private static final int AUDIO_MP4A_LATM_VERSION = 16;

    public static IAudioCodecTask createSimpleAudioCodec() {
        int versionSDK = Build.VERSION.SDK_INT;

        HFLog.d(TAG, "versionSDK : " + versionSDK);
        // Returns a new HardAudioCodecTask whatever the logged SDK level.
        return new HardAudioCodecTask();
    }

}
