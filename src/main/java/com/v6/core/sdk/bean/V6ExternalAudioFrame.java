/*
 * PCM audio handed in for mixing: the samples plus the format facts needed to read them.
 */
package com.v6.core.sdk.bean;

import java.nio.ByteBuffer;

/**
 * PCM audio for mixing.
 */
public class V6ExternalAudioFrame {
    public ByteBuffer audioBuffer;
    public int sampleRate;
    public int channelCount;
    public int bitDepth;
}
