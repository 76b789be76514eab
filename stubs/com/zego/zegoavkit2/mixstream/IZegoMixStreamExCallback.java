// Stand-in for ZEGO LiveRoom's stream-mix result callback (legacy zegoavkit2): the mixing service is not reachable here.
package com.zego.zegoavkit2.mixstream;

public interface IZegoMixStreamExCallback {
}
