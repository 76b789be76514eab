package com.fv.live.stream.v6streamer.opengl;

import java.nio.FloatBuffer;

/**
 * A video encoder fed with camera frames drawn by GL.
 */
public interface IVideoCodec {

    int getCodecWidth();

    int getCodecHeight();

    /**
     * @param wh      the camera texture to encode
     * @param rgbaBuf the vertex/texture coordinates the frame is drawn with
     */
    void onDrawFrame(int wh, FloatBuffer rgbaBuf);
}
