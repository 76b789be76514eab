package com.hf.baselib.minigame.model;

/**
 * Reply to onGetGameViewInfo: the game view size and the safe rect (insets in px).
 */
public class GameViewInfoModel {

    public int ret_code;
    public String ret_msg;
    public GameViewSizeModel view_size = new GameViewSizeModel();
    public GameViewRectModel view_game_rect = new GameViewRectModel();

    public static class GameViewSizeModel {
        public int width;
        public int height;
    }

    public static class GameViewRectModel {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }
}
