package com.v6.core.sdk;

import com.v6.core.sdk.bean.V6ExternalAudioFrame;
import com.v6.core.sdk.bean.V6ExternalMixVideoFrame;

/**
 * Receives the remote frames for mixing outside the RTC engine.
 */
public interface MixStreamDataListener {

    void onMixVideoFrame(V6ExternalMixVideoFrame frame);

    void onMixAudioFrame(V6ExternalAudioFrame frame);
}
