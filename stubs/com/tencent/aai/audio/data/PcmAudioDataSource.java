// Stand-in for Tencent Cloud ASR's PCM source interface (PcmAudioDataSource): where recognition reads audio from.
package com.tencent.aai.audio.data;

import com.tencent.aai.exception.ClientException;

public interface PcmAudioDataSource {
    /** Starts producing audio. */
    void start() throws ClientException;

    /** Stops producing audio. */
    void stop();

    /** Reads up to length samples into buffer; returns how many were read, or a negative value at the end. */
    int read(short[] buffer, int length);
}
