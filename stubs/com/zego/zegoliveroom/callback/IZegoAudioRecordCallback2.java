// Stand-in for ZEGO LiveRoom's recorded-audio callback (legacy zegoliveroom).
package com.zego.zegoliveroom.callback;

public interface IZegoAudioRecordCallback2 {
    void onAudioRecordCallback(byte[] data, int dataLen, int channels, int sampleRate, int bytesPerSample);
}
