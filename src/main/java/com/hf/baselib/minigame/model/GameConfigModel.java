package com.hf.baselib.minigame.model;

/**
 * Game configuration sent in reply to onGetGameCfg (keys as the game reads them).
 */
public class GameConfigModel {

    public GameUi ui = new GameUi();

    public static class GameUi {
        public HideModel ping = new HideModel();
        public HideModel join_btn = new HideModel();
        public HideModel cancel_join_btn = new HideModel();
        public CustomHideModel start_btn = new CustomHideModel();
        public CustomModel block_change_seat = new CustomModel();
        public HideModel lobby_player_kickout_icon = new HideModel();
    }

    public static class HideModel {
        public boolean hide;
    }

    /**
     * custom: the app handles the click instead of the game.
     */
    public static class CustomModel {
        public boolean custom;
    }

    public static class CustomHideModel {
        public boolean hide;
        public boolean custom;
    }
}
