// Stand-in for ZEGO LiveRoom's sound level callback (legacy zegoavkit2).
package com.zego.zegoavkit2.soundlevel;

public interface IZegoSoundLevelCallback {
    void onSoundLevelUpdate(ZegoSoundLevelInfo[] infos);

    void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo info);
}
