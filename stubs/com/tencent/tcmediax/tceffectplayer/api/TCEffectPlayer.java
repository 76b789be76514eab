// Stand-in for Tencent TCMediaX's effect player (TCEffectPlayer, light games): no player engine is present here, so a game never starts.
package com.tencent.tcmediax.tceffectplayer.api;

import android.content.Context;

import com.tencent.tcmediax.tceffectplayer.api.data.TCEffectParam;

public class TCEffectPlayer {

    public interface TCEffectPlayerListener {
        void onGameStart();

        void onGameStop();

        void onGameEvent(int code, String msg);
    }

    private TCEffectPlayerListener listener;

    public TCEffectPlayer(Context context) {
    }

    public void setLightGameListener(TCEffectPlayerListener listener) {
        this.listener = listener;
    }

    /** The engine is not available: the game does not start. */
    public boolean startGame(TCEffectParam param) {
        return false;
    }

    public void stopGame() {
    }
}
