/*
 * Callback contract for reporting that a regular effect or a gift effect was selected, each with
 * an audio name.
 */
package com.fv.live.stream.v6streamer.effect;

/**
 * @Description 特效回调接口
 */
public interface ISticker {
    void onItemSelect(String name, String audioName);

    void onGiftItemSelect(String name, String audioName);
}
