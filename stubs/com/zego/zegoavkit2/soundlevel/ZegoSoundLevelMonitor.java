// Stand-in for ZEGO LiveRoom's sound level monitor (legacy zegoavkit2): with no engine there is no audio to measure, so no levels are reported.
package com.zego.zegoavkit2.soundlevel;

public final class ZegoSoundLevelMonitor {
    private static final ZegoSoundLevelMonitor INSTANCE = new ZegoSoundLevelMonitor();

    private IZegoSoundLevelCallback callback;
    private boolean started;

    private ZegoSoundLevelMonitor() {
    }

    public static ZegoSoundLevelMonitor getInstance() {
        return INSTANCE;
    }

    public void setCallback(IZegoSoundLevelCallback callback) {
        this.callback = callback;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
