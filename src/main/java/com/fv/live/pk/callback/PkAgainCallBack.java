/*
 * One-method callback passing a game type, game id and anchor id.
 */
package com.fv.live.pk.callback;

public interface PkAgainCallBack {
    void onGameAgain(int mGameType, String mGameId, String mAnchorId);
}
