package com.v6.core.sdk.listener;

import java.util.HashMap;

/**
 * What the voice-room (radio) RTC handler asks of and reports to the room.
 */
public interface RadioHandlerCallBack {

    void onJoinChannel();

    void onExitChannel(int reason);

    void onRadioError(int code);

    void onConnectLost();

    void onTryToReconnect();

    void onConnectionRecovery();

    void onEnterPkRoomSuccess();

    /**
     * The local microphone level.
     */
    void onVolumeChange(int volume);

    /**
     * Levels of the speakers, uid to level.
     */
    void onVolumeChange(HashMap<String, String> volumes);

    /**
     * Asks the room to fetch a (new) channel key; true when a request was started.
     */
    boolean getChannelKey();

    void getPkChannelKey();

    String getLoginUid();

    String readEncpass();
}
