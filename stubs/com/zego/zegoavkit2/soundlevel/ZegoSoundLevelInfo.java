// Stand-in for ZEGO LiveRoom's per-stream sound level (legacy zegoavkit2): a plain data holder.
package com.zego.zegoavkit2.soundlevel;

public class ZegoSoundLevelInfo {
    public String streamID;
    public float soundLevel;
}
