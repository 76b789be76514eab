// Stand-in for ZEGO LiveRoom's cloud stream mixer (legacy zegoavkit2): the mixing service is not reachable here.
package com.zego.zegoavkit2.mixstream;

public class ZegoStreamMixer {
    private IZegoMixStreamExCallback callback;

    public void setMixStreamExCallback(IZegoMixStreamExCallback callback) {
        this.callback = callback;
    }
}
