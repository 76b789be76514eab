package com.fv.live.stream.v6streamer;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * What the audio capture/encode tasks report: level, format, encoded frames and errors.
 */
public interface ICallBackAudio {

    void onVolume(double volume);

    void onAudioEncodeInit(MediaFormat format);

    void onEncodeAudio(ByteBuffer buffer, MediaCodec.BufferInfo info);

    void onRecordError();

    void onAudioCodecError();
}
