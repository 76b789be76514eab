/*
 * Declares a single no-argument init hook for an audio recorder.
 */
package com.fv.live.stream.v6streamer.codec;

public interface AudioRecorderable {
    void init();
}
