/*
 * Constants and JSON models for state callbacks from the mini game; SudFSMMGDecorator switches on
 * these names and decodes dataJson into the matching nested class.
 */
package com.hf.baselib.minigame.state;

/**
 * States the mini game reports to the app (field names are the game's JSON keys).
 */
public class SudGIPMGState {

    // 通用状态-游戏
    public static final String MG_COMMON_GAME_STATE = "mg_common_game_state";
    /**
     * Each game state name here has its own decorator branch and listener method, while unlisted
     * game states reach SudFSMMGListener.onGameStateChange as raw JSON.
     */
    public static final String MG_COMMON_SELF_CLICK_JOIN_BTN = "mg_common_self_click_join_btn";
    public static final String MG_COMMON_SELF_CLICK_CANCEL_JOIN_BTN = "mg_common_self_click_cancel_join_btn";
    public static final String MG_COMMON_SELF_CLICK_READY_BTN = "mg_common_self_click_ready_btn";
    public static final String MG_COMMON_SELF_CLICK_START_BTN = "mg_common_self_click_start_btn";
    public static final String MG_COMMON_SELF_CLICK_GAME_SETTLE_CLOSE_BTN = "mg_common_self_click_game_settle_close_btn";
    public static final String MG_COMMON_SELF_CLICK_GAME_SETTLE_AGAIN_BTN = "mg_common_self_click_game_settle_again_btn";
    public static final String MG_COMMON_GAME_NETWORK_STATE = "mg_common_game_network_state";
    public static final String MG_COMMON_APP_COMMON_SELF_X_RESP = "mg_common_app_common_self_x_resp";

    // 通用状态-玩家
    public static final String MG_COMMON_PLAYER_IN = "mg_common_player_in";
    /**
     * Each player state listed here also has its own branch, and unlisted player states go to
     * onPlayerStateChange instead.
     */
    public static final String MG_COMMON_PLAYER_READY = "mg_common_player_ready";
    public static final String MG_COMMON_PLAYER_CAPTAIN = "mg_common_player_captain";
    public static final String MG_COMMON_PLAYER_PLAYING = "mg_common_player_playing";
    public static final String MG_COMMON_PLAYER_CHANGE_SEAT = "mg_common_player_change_seat";

    /**
     * 游戏状态：0 空闲，1 loading，2 游戏中
     */
    public static class MGCommonGameState {
        /**
         * An int field defaults to 0, so a dataJson without gameState decodes as IDLE; the
         * decorator also starts at IDLE and resets to it.
         */
        public static final int IDLE = 0;
        public static final int LOADING = 1;
        public static final int PLAYING = 2;
        public int gameState;
    }

    public static class MGCommonSelfClickJoinBtn {
        public int seatIndex;
    }

    /**
     * These empty classes carry no data, because the state name alone tells which click happened.
     */
    public static class MGCommonSelfClickCancelJoinBtn {
    }

    public static class MGCommonSelfClickReadyBtn {
    }

    public static class MGCommonSelfClickStartBtn {
    }

    public static class MGCommonSelfClickGameSettleCloseBtn {
    }

    public static class MGCommonSelfClickGameSettleAgainBtn {
    }

    /**
     * 游戏网络状态
     */
    public static class MGCommonGameNetworkState {
        public int state;
        public int errorCode;
    }

    /**
     * 游戏对 app 状态通知（app_common_self_*）的回应
     */
    public static class MGCommonAPPCommonSelfXResp {
        /**
         * The state field names which app_common_self_* notification, as sent by
         * SudFSTAPPDecorator, this reply belongs to.
         */
        public String state;
        public int resultCode;
        public boolean isIn;
        public boolean isReady;
        public boolean isPlaying;
        public String reportGameInfoExtras;
        public String reportGameInfoKey;
    }

    /**
     * 加入状态；reason 0 加入，1 退出，2 被踢（kickUID 为踢人者）
     */
    public static class MGCommonPlayerIn {
        /**
         * The decorator adds the user to its joined set when isIn is true. When it is false, it
         * removes the user and clears the captain if that user was captain.
         */
        public boolean isIn;
        public int teamId;
        public int reason;
        public String kickUID;
    }

    public static class MGCommonPlayerReady {
        public boolean isReady;
    }

    public static class MGCommonPlayerCaptain {
        /**
         * A true value makes the reporting user the decorator's captain, while false clears the
         * captain only if it names that same user.
         */
        public boolean isCaptain;
    }

    public static class MGCommonPlayerPlaying {
        public boolean isPlaying;
        public String gameRoundId;
        public int reason;
    }

    public static class MGCommonPlayerChangeSeat {
        public int preSeatIndex;
        public int currentSeatIndex;
    }
}
