/*
 * Callback interface for a mini game's lifecycle and views. Members with empty default bodies are
 * optional, while the five without bodies must be implemented.
 */
package com.hf.baselib.minigame.controller

import android.view.View
import tech.sud.gip.core.ISudFSMStateHandle

/**
 * SDK小游戏状态回调监听
 */
interface SDKMiniGameListener {

    /**
     * 点击game开始
     */
    fun onGameStartButtonClick(){}


    /**
     * There is no default body, so every implementer must provide this.
     */
    fun onDelayLoadGame()


    fun onHideGame()

    /**
     * 关闭房间
     * */
    fun onCloseGame()

    /**
     * 通用错误回调
     * */
    fun onUpdateCode(repeatedStateHandle: ISudFSMStateHandle?)

    /**
     * 只有game显示时执行,通常显示的时候资源记得跟随释放
     * */
    fun onUpdateGameView(view: View?)

    /**
     * 游戏开始
     */
    fun onGameStart() {}

    /**
     * 正常游戏结束
     */
    fun onGameEnd() {}

    /**
     * 非正常游戏结束
     */
    fun onGameClose() {}
}
