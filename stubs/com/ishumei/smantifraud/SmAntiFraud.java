// Stand-in for Shumei's anti-fraud SDK (SmAntiFraud, device risk control): the risk service is not reachable here, so no device id is issued.
package com.ishumei.smantifraud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/** create answers the registered callback with onError on the main thread. */
public final class SmAntiFraud {
    /** Error code given to the callback: the risk service could not be reached. */
    public static final int ERROR_SERVICE_UNREACHABLE = -1;

    public static class SmOption {
        public String organization;
        public String appId;
        public String publicKey;
        public Set<String> notCollect;
    }

    /** Told the device id the service issues, or why it could not. */
    public interface IServerSmidCallback {
        void onSuccess(String serverId);

        void onError(int errCode);
    }

    private static volatile IServerSmidCallback serverIdCallback;

    private SmAntiFraud() {
    }

    public static void registerServerIdCallback(IServerSmidCallback callback) {
        serverIdCallback = callback;
    }

    public static void create(Context context, SmOption option) {
        final IServerSmidCallback callback = serverIdCallback;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ERROR_SERVICE_UNREACHABLE);
            }
        });
    }

    /** No device id has been issued, since the service is not reachable: the id is empty. */
    public static String getDeviceId() {
        return "";
    }
}
