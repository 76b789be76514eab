package com.v6.core.sdk;

import android.content.Context;

import com.v6.core.sdk.bean.ChannelKey;
import com.v6.core.sdk.bean.RadioMICBean;
import com.v6.core.sdk.listener.RadioHandlerCallBack;

import java.util.List;

/**
 * Contract for a voice-channel session: joining and leaving by ChannelKey, mic list updates,
 * muting, speaker, loopback, recording and gain control.
 */
public interface RadioController {
    void setCallback(RadioHandlerCallBack callBack);

    void joinChannel(ChannelKey channelKey);

    void updateMic(RadioMICBean mic, List<RadioMICBean> agoraMicList);

    void stop();

    void setMuted(boolean muted);

    void resume();

    void setLoopback(boolean loopback);

    void setRecording(boolean recording);

    void setSpeakerOn(boolean enable);

    void reset();

    void destroy();

    void setAutoGain(boolean autoGain);

    void setAgcEnabled(boolean enabled);

    boolean checkPermission(Context context);

    void leaveChannel(ChannelKey channelKey);

    void setMicList(List<RadioMICBean> micList);

    void unmute();

    void start();
}
