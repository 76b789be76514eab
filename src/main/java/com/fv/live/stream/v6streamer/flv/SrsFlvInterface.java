/*
 * Muxer-style contract: callers add tracks from MediaFormats and get back track indices, then
 * write encoded sample buffers against those indices. Flags switch the video and audio paths on or
 * off, and an IFrameControl can take over sending the produced messages.
 */
package com.fv.live.stream.v6streamer.flv;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface SrsFlvInterface {

    void setFlagVideo(boolean flagVideo);

    void setFlagAudio(boolean flagAudio);

    //自定义发送数据
    void setFrameControl(IFrameControl control);

    void start() throws IOException;

    void release();

    int addTrack(MediaFormat format);

    void writeSampleData(int trackIndex, ByteBuffer bb, MediaCodec.BufferInfo bufferInfo) throws Exception;
}
