// Stand-in for the QQ open SDK (Tencent: QQ login and share): the QQ service is not reachable here, so login and share report an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * A sign-in service: it never reports success on its own. login and shareToQQ are answered with
 * onError on the main thread. A session is valid only when the caller has set a token, an open
 * id and an expiry in the future.
 */
public class Tencent {
    /** Error code of login and share: the QQ service could not be reached. */
    public static final int ERROR_SERVICE_UNREACHABLE = -1;
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean permissionGranted;

    private final String appId;
    private String accessToken;
    private String openId;
    private long expiresAtMillis;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted, String model) {
        permissionGranted = granted;
    }

    /** No QQ page was opened by this stand-in, so there is no result of its to read. */
    public static boolean onActivityResultData(int requestCode, int resultCode, android.content.Intent data, IUiListener listener) {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        postError(listener, "QQ login service is not reachable");
        return ERROR_SERVICE_UNREACHABLE;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        postError(listener, "QQ share service is not reachable");
    }

    /** Whether the QQ app is installed on this device. */
    public boolean isQQInstalled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** expiresIn is the token's lifetime in seconds, as a decimal string. */
    public void setAccessToken(String token, String expiresIn) {
        accessToken = token;
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException | NullPointerException e) {
            seconds = 0;
        }
        expiresAtMillis = System.currentTimeMillis() + seconds * 1000;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openId)
                && System.currentTimeMillis() < expiresAtMillis;
    }

    private static void postError(final IUiListener listener, final String message) {
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_SERVICE_UNREACHABLE, message, null));
            }
        });
    }
}
