package com.v6.core.sdk;

import android.content.Context;

import com.v6.core.sdk.bean.ChannelKey;
import com.v6.core.sdk.bean.RadioMICBean;
import com.v6.core.sdk.listener.RadioHandlerCallBack;

import java.util.List;

/**
 * Contract for a voice-channel session: channel keys (room and PK), publishing on a mic and
 * stopping, the online mic list, muting the mic and remote audio, listening, sound and volume
 * monitoring, pause/resume and teardown.
 */
public interface RadioController {
    void setCallBack(RadioHandlerCallBack callBack);

    boolean isAvailable(Context context);

    void updateChannelKey(ChannelKey channelKey);

    void setRadioChannelKey(ChannelKey channelKey);

    void setPkChannelKey(ChannelKey channelKey);

    void startPublish(RadioMICBean mic, List<RadioMICBean> micList);

    void stopPublish(boolean downToAudience);

    void stopPublishPrivateMic();

    void updateOnlineList(List<RadioMICBean> micList);

    void setMicMute(boolean mute);

    void muteAllRemoteAudio(boolean mute);

    void setSoundEnabled(boolean open);

    void enableListening();

    void onRemoteStateChanged(boolean canListen);

    void enableAudioVolumeMonitor(boolean enable);

    void pause();

    void resume();

    void reset();

    void resetChannel();

    void destroy();
}
