// Stand-in for the SUD mini-game SDK's loaded-game interface (ISudFSTAPP): the app's handle on a running game.
package tech.sud.gip.core;

import android.view.View;

public interface ISudFSTAPP {
    View getGameView();

    boolean startMG();

    boolean pauseMG();

    boolean playMG();

    boolean stopMG();

    boolean destroyMG();

    void updateCode(String code, ISudListenerNotifyStateChange listener);

    void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener);
}
