// Stand-in for the SUD mini-game SDK (SudGIP, mini-game service): the game service is not reachable here, so init fails and no game loads.
package tech.sud.gip.core;

import android.os.Handler;
import android.os.Looper;

public final class SudGIP {
    /** Error code of init: the game service could not be reached. */
    public static final int ERROR_SERVICE_UNREACHABLE = -1;

    private SudGIP() {
    }

    /** Answers the listener with onFailure on the main thread. */
    public static void initSDK(SudInitSDKParamModel model, final ISudListenerInitSDK listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(ERROR_SERVICE_UNREACHABLE, "mini-game service is not reachable");
            }
        });
    }

    /** The game package cannot be fetched, so no game is loaded: returns null. */
    public static ISudFSTAPP loadMG(SudLoadMGParamModel model, ISudFSMMG fsmMG) {
        return null;
    }
}
