package com.fv.live.stream.v6streamer.codec;

import com.fv.live.stream.v6streamer.ICallBackAudio;
import com.fv.live.stream.v6streamer.RecorderConfig;

/**
 * Define interface to handle microphone input.
 *
 */
public interface IAudioCodecTask {

    /**
     * Sets the audio callback.
     *
     * @param callBackAudio
     */
    void init(final ICallBackAudio callBackAudio);

    /**
     * Start encoding microphone input.
     *
     * @param conf
     */
    void startRecord(final RecorderConfig conf);

    /**
     * Stops encoding microphone input; release is still needed afterwards to free everything.
     */
    void stopRecord();

    /**
     * Mute microphone.
     */
    void setMute(final boolean flag);

    /**
     * Release resources.
     */
    void release();
}
