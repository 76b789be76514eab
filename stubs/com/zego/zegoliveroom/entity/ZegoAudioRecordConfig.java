// Stand-in for ZEGO LiveRoom's audio-record settings (legacy zegoliveroom): a plain data holder.
package com.zego.zegoliveroom.entity;

public class ZegoAudioRecordConfig {
    public int mask;
    public int sampleRate;
    public int channels;
}
