// Stand-in for ZEGO LiveRoom's SDK-init result callback (legacy zegoliveroom).
package com.zego.zegoliveroom.callback;

public interface IZegoInitSDKCompletionCallback {
    void onInitSDK(int errorCode);
}
