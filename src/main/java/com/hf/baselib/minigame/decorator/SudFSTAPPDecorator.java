/*
 * Wraps the game handle for app-to-game calls. setISudFSTAPP must come first, since every call
 * returns silently while the handle is null, and destroyMG drops the handle after destroying the
 * game. The notify methods build an ordered map, encode it to JSON, show it to an optional
 * observer, and then send it to the game with no result listener.
 */
package com.hf.baselib.minigame.decorator;

import com.hf.baselib.minigame.utils.SudJsonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import tech.sud.gip.core.ISudFSTAPP;
import tech.sud.gip.core.ISudListenerNotifyStateChange;

/**
 * App-to-game calls on the loaded game (ISudFSTAPP): lifecycle and the app_common_* state
 * notifications.
 */
public class SudFSTAPPDecorator {

    /**
     * Sent as the state name, and the game answers the app_common_self_* ones through the
     * MG_COMMON_APP_COMMON_SELF_X_RESP callback.
     */
    public static final String APP_COMMON_SELF_IN = "app_common_self_in";
    public static final String APP_COMMON_SELF_READY = "app_common_self_ready";
    public static final String APP_COMMON_SELF_PLAYING = "app_common_self_playing";
    public static final String APP_COMMON_SELF_CAPTAIN = "app_common_self_captain";
    public static final String APP_COMMON_OPEN_BG_MUSIC = "app_common_open_bg_music";

    private ISudFSTAPP iSudFSTAPP;
    /**
     * Optional observer that receives each state name and its JSON just before they go to the
     * game.
     */
    private OnNotifyStateChangeListener onNotifyStateChangeListener;

    public interface OnNotifyStateChangeListener {
        void onNotifyStateChange(String state, String dataJson);
    }

    public void setISudFSTAPP(ISudFSTAPP iSudFSTAPP) {
        this.iSudFSTAPP = iSudFSTAPP;
    }

    public void setOnNotifyStateChangeListener(OnNotifyStateChangeListener listener) {
        this.onNotifyStateChangeListener = listener;
    }

    public void startMG() {
        // Each call reads the field into a local once, so the null check and the call always refer
        // to the same object even if the field changes meanwhile.
        ISudFSTAPP app = iSudFSTAPP;
        if (app != null) app.startMG();
    }

    public void pauseMG() {
        ISudFSTAPP app = iSudFSTAPP;
        if (app != null) app.pauseMG();
    }

    public void playMG() {
        ISudFSTAPP app = iSudFSTAPP;
        if (app != null) app.playMG();
    }

    public void stopMG() {
        ISudFSTAPP app = iSudFSTAPP;
        if (app != null) app.stopMG();
    }

    public void destroyMG() {
        ISudFSTAPP app = iSudFSTAPP;
        if (app != null) {
            // The field is cleared only after destroyMG runs, so later calls become no-ops instead
            // of reaching a destroyed game.
            app.destroyMG();
            iSudFSTAPP = null;
        }
    }

    /**
     * Hands a new login code to the game (after onExpireCode).
     */
    public void updateCode(String code, ISudListenerNotifyStateChange listener) {
        ISudFSTAPP app = iSudFSTAPP;
        if (app != null) app.updateCode(code, listener);
    }

    /**
     * 加入（isIn）或退出游戏；seatIndex -1 且 isSeatRandom 时随机入座
     */
    public void notifyAPPCommonSelfIn(boolean isIn, int seatIndex, boolean isSeatRandom, int teamId) {
        // A LinkedHashMap keeps insertion order, so keys reach toJson as isIn, seatIndex,
        // isSeatRandom, teamId; a random seat is (true, -1, true, teamId).
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("isIn", isIn);
        state.put("seatIndex", seatIndex);
        state.put("isSeatRandom", isSeatRandom);
        state.put("teamId", teamId);
        notifyStateChange(APP_COMMON_SELF_IN, state);
    }

    public void notifyAPPCommonSelfReady(boolean isReady) {
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("isReady", isReady);
        notifyStateChange(APP_COMMON_SELF_READY, state);
    }

    /**
     * 开始或结束游戏；extras 与 key 会由游戏在上报对局信息时带回
     */
    public void notifyAPPCommonSelfPlaying(boolean isPlaying, String reportGameInfoExtras, String reportGameInfoKey) {
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("isPlaying", isPlaying);
        // Null extras or a null key are still put in the map, and whether they appear in the JSON
        // depends on how SudJsonUtils.toJson treats nulls.
        state.put("reportGameInfoExtras", reportGameInfoExtras);
        state.put("reportGameInfoKey", reportGameInfoKey);
        notifyStateChange(APP_COMMON_SELF_PLAYING, state);
    }

    /**
     * 设置队长
     */
    public void notifyAPPCommonSelfCaptain(String curCaptainUID) {
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("curCaptainUID", curCaptainUID);
        notifyStateChange(APP_COMMON_SELF_CAPTAIN, state);
    }

    public void notifyAPPCommonOpenBgMusic(boolean isOpen) {
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("isOpen", isOpen);
        notifyStateChange(APP_COMMON_OPEN_BG_MUSIC, state);
    }

    private void notifyStateChange(String state, Object model) {
        ISudFSTAPP app = iSudFSTAPP;
        // Without a game handle nothing is encoded, and the observer is not told either.
        if (app == null) return;
        String dataJson = SudJsonUtils.toJson(model);
        OnNotifyStateChangeListener l = onNotifyStateChangeListener;
        if (l != null) l.onNotifyStateChange(state, dataJson);
        // The null argument passes no ISudListenerNotifyStateChange, so the game's result is not
        // awaited here.
        app.notifyStateChange(state, dataJson, null);
    }
}
