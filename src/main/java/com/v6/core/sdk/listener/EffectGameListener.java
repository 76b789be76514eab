package com.v6.core.sdk.listener;

/**
 * Events of an effect mini game.
 */
public interface EffectGameListener {

    void onGameStart();

    void onGameStop();

    void onGameEvent(int code, String msg);
}
