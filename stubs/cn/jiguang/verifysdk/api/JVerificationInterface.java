// Stand-in for JVerification (one-key phone login): the verification service is not reachable here, so init, pre-login and login all fail.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A sign-in service: it never reports success on its own. Every request is answered, on the main
 * thread, with {@link #CODE_SERVICE_UNREACHABLE}.
 */
public final class JVerificationInterface {
    /** Result code of every request: the verification service could not be reached. */
    public static final int CODE_SERVICE_UNREACHABLE = -1;
    private static final String MESSAGE = "verification service is not reachable";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        init(context, timeout, null, callback);
    }

    public static void init(Context context, int timeout, JVerificationConfig config, final RequestCallback<String> callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(CODE_SERVICE_UNREACHABLE, MESSAGE);
            }
        });
    }

    /** Init never succeeds here. */
    public static boolean isInitSuccess() {
        return false;
    }

    /** One-key login needs the service, which is not reachable here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_SERVICE_UNREACHABLE, MESSAGE, "", "", null);
            }
        });
    }

    public static void loginAuth(Context context, int timeout, final VerifyListener listener) {
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_SERVICE_UNREACHABLE, MESSAGE, "", null);
            }
        });
    }
}
