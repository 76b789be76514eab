/*
 * Receives every game callback, decodes known state JSON into SudGIPMGState models, and forwards
 * them to one optional SudFSMMGListener, tracking game state, captain and joined players along the
 * way. For state callbacks and onGetGameCfg, the decorator calls handleSuccess itself when no
 * listener is set or the listener declines an unknown state; otherwise the listener owns the
 * reply. Tracked data is updated before forwarding, so listener code already sees current getter
 * values. destroyMG resets all tracked data and drops the listener, after which state callbacks
 * are answered with success by the decorator.
 */
package com.hf.baselib.minigame.decorator;

import com.hf.baselib.minigame.state.SudGIPMGState;
import com.hf.baselib.minigame.utils.ISudFSMStateHandleUtils;
import com.hf.baselib.minigame.utils.SudJsonUtils;

import java.util.HashSet;
import java.util.Set;

import tech.sud.gip.core.ISudFSMMG;
import tech.sud.gip.core.ISudFSMStateHandle;

/**
 * Receives the game's callbacks (ISudFSMMG), decodes the state JSON, keeps the game state, the
 * captain and the joined players, and passes everything on to a SudFSMMGListener.
 */
public class SudFSMMGDecorator implements ISudFSMMG {

    /**
     * Read into a local at the top of each callback, so a listener swap during a call, for example
     * by destroyMG, cannot make the check and the use disagree.
     */
    private SudFSMMGListener listener;

    /**
     * Holds the last decoded gameState, which stays unchanged when a game state message fails to
     * decode.
     */
    private int gameState = SudGIPMGState.MGCommonGameState.IDLE;
    /**
     * Null means no captain is known. It is set by captain events and cleared by a leave or
     * un-captain event for the same user, or by destroyMG.
     */
    private String captainUserId;
    /**
     * Holds the user ids joined per mg_common_player_in, and as a set it keeps one entry even when
     * the same user joins repeatedly.
     */
    private final Set<String> playersIn = new HashSet<>();

    public void setSudFSMMGListener(SudFSMMGListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGameLog(String str) {
        SudFSMMGListener l = listener;
        if (l != null) l.onGameLog(str);
    }

    @Override
    public void onGameLoadingProgress(int stage, int retCode, int progress) {
        SudFSMMGListener l = listener;
        if (l != null) l.onGameLoadingProgress(stage, retCode, progress);
    }

    @Override
    public void onGameStarted() {
        SudFSMMGListener l = listener;
        if (l != null) l.onGameStarted();
    }

    @Override
    public void onGameDestroyed() {
        SudFSMMGListener l = listener;
        if (l != null) l.onGameDestroyed();
    }

    @Override
    public void onExpireCode(ISudFSMStateHandle handle, String dataJson) {
        SudFSMMGListener l = listener;
        if (l != null) l.onExpireCode(handle, dataJson);
    }

    @Override
    public void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson) {
        SudFSMMGListener l = listener;
        if (l != null) l.onGetGameViewInfo(handle, dataJson);
    }

    @Override
    public void onGetGameCfg(ISudFSMStateHandle handle, String dataJson) {
        SudFSMMGListener l = listener;
        if (l != null) {
            // The listener then owns the reply, and without one, success is sent so the request is
            // still answered.
            l.onGetGameCfg(handle, dataJson);
        } else {
            ISudFSMStateHandleUtils.handleSuccess(handle);
        }
    }

    @Override
    public void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson) {
        SudFSMMGListener l = listener;
        // Switching on a null String throws, so a null state is answered with success and dropped.
        if (state == null) {
            ISudFSMStateHandleUtils.handleSuccess(handle);
            return;
        }
        switch (state) {
            case SudGIPMGState.MG_COMMON_GAME_STATE: {
                // When decoding yields null, gameState is kept as it was, and the listener still
                // receives the null model.
                SudGIPMGState.MGCommonGameState model = SudJsonUtils.fromJson(dataJson, SudGIPMGState.MGCommonGameState.class);
                if (model != null) gameState = model.gameState;
                // Every typed branch follows this pattern: success here without a listener,
                // otherwise the listener method owns the reply, which by default is also success.
                if (l == null) ISudFSMStateHandleUtils.handleSuccess(handle);
                else l.onGameMGCommonGameState(handle, model);
                return;
            }
            case SudGIPMGState.MG_COMMON_SELF_CLICK_JOIN_BTN: {
                SudGIPMGState.MGCommonSelfClickJoinBtn model = SudJsonUtils.fromJson(dataJson, SudGIPMGState.MGCommonSelfClickJoinBtn.class);
                if (l == null) ISudFSMStateHandleUtils.handleSuccess(handle);
                else l.onGameMGCommonSelfClickJoinBtn(handle, model);
                return;
            }
            case SudGIPMGState.MG_COMMON_SELF_CLICK_CANCEL_JOIN_BTN: {
                SudGIPMGState.MGCommonSelfClickCancelJoinBtn model = SudJsonUtils.fromJson(dataJson, SudGIPMGState.MGCommonSelfClickCancelJoinBtn.class);
                if (l == null) ISudFSMStateHandleUtils.handleSuccess(handle);
                else l.onGameMGCommonSelfClickCancelJoinBtn(handle, model);
                return;
            }
            case SudGIPMGState.MG_COMMON_SELF_CLICK_READY_BTN: {
                SudGIPMGState.MGCommonSelfClickReadyBtn model = SudJsonUtils.fromJson(dataJson, SudGIPMGState.MGCommonSelfClickReadyBtn.class);
                if (l == null) ISudFSMStateHandleUtils.handleSuccess(handle);
                else l.onGameMGCommonSelfClickReadyBtn(handle, model);
                return;
            }
            case SudGIPMGState.MG_COMMON_SELF_CLICK_START_BTN: {
                SudGIPMGState.MGCommonSelfClickStartBtn model = SudJsonUtils.fromJson(dataJson, SudGIPMGState.MGCommonSelfClickStartBtn.class);
                if (l == null) ISudFSMStateHandleUtils.handleSuccess(handle);
                else l.onGameMGCommonSelfClickStartBtn(handle, model);
                return;
            }
            case SudGIPMGState.MG_COMMON_SELF_CLICK_GAME_SETTLE_CLOSE_BTN: {
                SudGIPMGState.MGCommonSelfClickGameSettleCloseBtn model = SudJsonUtils.fromJson(dataJson, SudGIPMGState.MGCommonSelfClickGameSettleCloseBtn.class);
                if (l == null) ISudFSMStateHandleUtils.handleSuccess(handle);
                else l.onGameMGCommonSelfClickGameSettleCloseBtn(handle, model);
                return;
            }
            case SudGIPMGState.MG_COMMON_SELF_CLICK_GAME_SETTLE_AGAIN_BTN: {
                SudGIPMGState.MGCommonSelfClickGameSettleAgainBtn model = SudJsonUtils.fromJson(dataJson, SudGIPMGState.MGCommonSelfClickGameSettleAgainBtn.class);
                if (l == null) ISudFSMStateHandleUtils.handleSuccess(handle);
                else l.onGameMGCommonSelfClickGameSettleAgainBtn(handle, model);
                return;
            }
            case SudGIPMGState.MG_COMMON_GAME_NETWORK_STATE: {
                SudGIPMGState.MGCommonGameNetworkState model = SudJsonUtils.fromJson(dataJson, SudGIPMGState.MGCommonGameNetworkState.class);
                if (l == null) ISudFSMStateHandleUtils.handleSuccess(handle);
                else l.onGameMGCommonGameNetworkState(handle, model);
                return;
            }
            case SudGIPMGState.MG_COMMON_APP_COMMON_SELF_X_RESP: {
                SudGIPMGState.MGCommonAPPCommonSelfXResp model = SudJsonUtils.fromJson(dataJson, SudGIPMGState.MGCommonAPPCommonSelfXResp.class);
                if (l == null) ISudFSMStateHandleUtils.handleSuccess(handle);
                else l.onGameMGCommonAPPCommonSelfXResp(handle, model);
                return;
            }
            default:
                // Unknown states reach the listener as raw JSON. With no listener, or a false
                // return (the default), the decorator answers success; a true return means the
                // listener has answered.
                if (l == null || !l.onGameStateChange(handle, state, dataJson)) {
                    ISudFSMStateHandleUtils.handleSuccess(handle);
                }
        }
    }

    @Override
    public void onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson) {
        SudFSMMGListener l = listener;
        // Same null-state guard as in onGameStateChange.
        if (state == null) {
            ISudFSMStateHandleUtils.handleSuccess(handle);
            return;
        }
        switch (state) {
            case SudGIPMGState.MG_COMMON_PLAYER_IN: {
                SudGIPMGState.MGCommonPlayerIn model = SudJsonUtils.fromJson(dataJson, SudGIPMGState.MGCommonPlayerIn.class);
                // A null model or userId skips the bookkeeping, but the event is still forwarded;
                // for example, {isIn:false} for captain "u1" removes "u1" and clears
                // captainUserId.
                if (model != null && userId != null) {
                    if (model.isIn) {
                        playersIn.add(userId);
                    } else {
                        playersIn.remove(userId);
                        // A player who leaves cannot stay captain, so the captain is cleared
                        // together with the leave.
                        if (userId.equals(captainUserId)) captainUserId = null;
                    }
                }
                if (l == null) ISudFSMStateHandleUtils.handleSuccess(handle);
                else l.onPlayerMGCommonPlayerIn(handle, userId, model);
                return;
            }
            case SudGIPMGState.MG_COMMON_PLAYER_READY: {
                SudGIPMGState.MGCommonPlayerReady model = SudJsonUtils.fromJson(dataJson, SudGIPMGState.MGCommonPlayerReady.class);
                if (l == null) ISudFSMStateHandleUtils.handleSuccess(handle);
                else l.onPlayerMGCommonPlayerReady(handle, userId, model);
                return;
            }
            case SudGIPMGState.MG_COMMON_PLAYER_CAPTAIN: {
                SudGIPMGState.MGCommonPlayerCaptain model = SudJsonUtils.fromJson(dataJson, SudGIPMGState.MGCommonPlayerCaptain.class);
                if (model != null) {
                    // A true isCaptain replaces any earlier captain, even with a null userId. A
                    // false one clears only when it names the current captain, so a late false for
                    // an old captain is ignored.
                    if (model.isCaptain) {
                        captainUserId = userId;
                    } else if (userId != null && userId.equals(captainUserId)) {
                        captainUserId = null;
                    }
                }
                if (l == null) ISudFSMStateHandleUtils.handleSuccess(handle);
                else l.onPlayerMGCommonPlayerCaptain(handle, userId, model);
                return;
            }
            case SudGIPMGState.MG_COMMON_PLAYER_PLAYING: {
                SudGIPMGState.MGCommonPlayerPlaying model = SudJsonUtils.fromJson(dataJson, SudGIPMGState.MGCommonPlayerPlaying.class);
                if (l == null) ISudFSMStateHandleUtils.handleSuccess(handle);
                else l.onPlayerMGCommonPlayerPlaying(handle, userId, model);
                return;
            }
            case SudGIPMGState.MG_COMMON_PLAYER_CHANGE_SEAT: {
                SudGIPMGState.MGCommonPlayerChangeSeat model = SudJsonUtils.fromJson(dataJson, SudGIPMGState.MGCommonPlayerChangeSeat.class);
                if (l == null) ISudFSMStateHandleUtils.handleSuccess(handle);
                else l.onPlayerMGCommonPlayerChangeSeat(handle, userId, model);
                return;
            }
            default:
                // Same fallback as for game states, with the userId passed along.
                if (l == null || !l.onPlayerStateChange(handle, userId, state, dataJson)) {
                    ISudFSMStateHandleUtils.handleSuccess(handle);
                }
        }
    }

    /**
     * Whether the user has joined the game.
     */
    public boolean playerIsIn(String userId) {
        // Ids are stored only when non-null, because the join branch checks userId, so a null
        // argument is simply answered false.
        return userId != null && playersIn.contains(userId);
    }

    public String getCaptainUserId() {
        // May be null, and may name a user not in playersIn, since captain events are tracked
        // apart from joins.
        return captainUserId;
    }

    /**
     * Last game state reported (SudGIPMGState.MGCommonGameState: 0 idle, 1 loading, 2 playing).
     */
    public int getGameState() {
        // Starts at IDLE and falls back to it after destroyMG; otherwise it holds the last
        // decodable mg_common_game_state value.
        return gameState;
    }

    /**
     * Forgets the state of the finished game and the listener.
     */
    public void destroyMG() {
        // Clears tracked data and the listener together, so the next game starts from IDLE with no
        // captain and no players, and state callbacks are then answered with success here.
        gameState = SudGIPMGState.MGCommonGameState.IDLE;
        captainUserId = null;
        playersIn.clear();
        listener = null;
    }
}
