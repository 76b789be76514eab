package com.v6.core.sdk.listener;

/**
 * Sound level of a user of the multi-user video session.
 */
public interface V6MVideoSoundLevelCallback {

    void onSoundLevel(String uid, float soundLevel);
}
