/*
 * Callback set that SudFSMMGDecorator calls with decoded models, where only the five abstract
 * methods must be implemented. Every typed state default calls handleSuccess on the handle, and
 * the decorator does not answer those states itself when a listener is set. An override that
 * neither calls it nor answers otherwise leaves that state unanswered.
 */
package com.hf.baselib.minigame.decorator;

import com.hf.baselib.minigame.state.SudGIPMGState;
import com.hf.baselib.minigame.utils.ISudFSMStateHandleUtils;

import tech.sud.gip.core.ISudFSMStateHandle;

/**
 * Game callbacks as decoded by SudFSMMGDecorator. State callbacks answer the game with success
 * unless overridden.
 */
public interface SudFSMMGListener {

    default void onGameLog(String str) {
    }

    default void onGameLoadingProgress(int stage, int retCode, int progress) {
    }

    /**
     * These lifecycle calls carry no handle, so there is nothing to reply to.
     */
    void onGameStarted();

    void onGameDestroyed();

    /**
     * The login code expired: answer with a new code (see SudFSTAPPDecorator.updateCode).
     */
    void onExpireCode(ISudFSMStateHandle handle, String dataJson);

    /**
     * The decorator forwards the handle without answering it, so the implementation must reply,
     * for example with a GameViewInfoModel.
     */
    void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson);

    /**
     * The decorator sends success only when no listener is set, so once one is set, replying here,
     * for example with a GameConfigModel, is this method's job.
     */
    void onGetGameCfg(ISudFSMStateHandle handle, String dataJson);

    /**
     * A game state without its own callback. Returning false lets the decorator answer success.
     */
    default boolean onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson) {
        // Return true only after answering the handle yourself, because the decorator then skips
        // its own success reply.
        return false;
    }

    /**
     * A player state without its own callback. Returning false lets the decorator answer success.
     */
    default boolean onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson) {
        // Same contract as onGameStateChange, plus the user the state is about.
        return false;
    }

    /**
     * The model is null when dataJson does not decode, and when it is non-null the decorator has
     * already stored its gameState before this call.
     */
    default void onGameMGCommonGameState(ISudFSMStateHandle handle, SudGIPMGState.MGCommonGameState model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    default void onGameMGCommonSelfClickJoinBtn(ISudFSMStateHandle handle, SudGIPMGState.MGCommonSelfClickJoinBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    default void onGameMGCommonSelfClickCancelJoinBtn(ISudFSMStateHandle handle, SudGIPMGState.MGCommonSelfClickCancelJoinBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    default void onGameMGCommonSelfClickReadyBtn(ISudFSMStateHandle handle, SudGIPMGState.MGCommonSelfClickReadyBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    default void onGameMGCommonSelfClickStartBtn(ISudFSMStateHandle handle, SudGIPMGState.MGCommonSelfClickStartBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    default void onGameMGCommonSelfClickGameSettleCloseBtn(ISudFSMStateHandle handle, SudGIPMGState.MGCommonSelfClickGameSettleCloseBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    default void onGameMGCommonSelfClickGameSettleAgainBtn(ISudFSMStateHandle handle, SudGIPMGState.MGCommonSelfClickGameSettleAgainBtn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    default void onGameMGCommonGameNetworkState(ISudFSMStateHandle handle, SudGIPMGState.MGCommonGameNetworkState model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    default void onGameMGCommonAPPCommonSelfXResp(ISudFSMStateHandle handle, SudGIPMGState.MGCommonAPPCommonSelfXResp model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * Called after the decorator has updated its joined set, so playerIsIn already reflects this
     * event.
     */
    default void onPlayerMGCommonPlayerIn(ISudFSMStateHandle handle, String userId, SudGIPMGState.MGCommonPlayerIn model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    default void onPlayerMGCommonPlayerReady(ISudFSMStateHandle handle, String userId, SudGIPMGState.MGCommonPlayerReady model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    /**
     * Called after the captain is updated, so getCaptainUserId already reflects this event.
     */
    default void onPlayerMGCommonPlayerCaptain(ISudFSMStateHandle handle, String userId, SudGIPMGState.MGCommonPlayerCaptain model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    default void onPlayerMGCommonPlayerPlaying(ISudFSMStateHandle handle, String userId, SudGIPMGState.MGCommonPlayerPlaying model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    default void onPlayerMGCommonPlayerChangeSeat(ISudFSMStateHandle handle, String userId, SudGIPMGState.MGCommonPlayerChangeSeat model) {
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }
}
