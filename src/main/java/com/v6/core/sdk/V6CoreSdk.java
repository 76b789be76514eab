/*
 * Loads the SDK's native code once per process: initSDK loads the effect SDK through
 * XMagicSdkManager, then the library file at soPath through SoFileLoader, and keeps the combined
 * result in a static flag that hasInit reports. Once the flag is true, later calls return at once.
 */
package com.v6.core.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

/**
 * LIB加载
 */
public class V6CoreSdk {


    private final static String TAG = "V6CoreSdk";

    private static boolean soInitSuccess = false;

    public static boolean hasInit() {
        return soInitSuccess;
    }

    public static boolean initSDK(String soPath, Context context) {
        if (soInitSuccess) {
            return true;
        }
        if (TextUtils.isEmpty(soPath)) {
            soInitSuccess = false;
        } else {
            try {
                Log.d(TAG, "initSDK: soPath=" + soPath);
                boolean magicOk = XMagicSdkManager.INSTANCE.loadSdk(context, soPath);
                if (!magicOk) {
                    Log.e(TAG, "initSDK: xMagicInit failed");
                    soInitSuccess = false;
                }
                // SoFileLoader runs even after the effect SDK has failed, but the flag is true
                // only when both loads succeed.
                soInitSuccess = SoFileLoader.load(V6CoreSdk.class.getClassLoader(), new File(soPath)) && magicOk;
                Log.d(TAG, "initSDK: " + soInitSuccess);
            } catch (Throwable e) {
                soInitSuccess = false;
            }
        }
        return soInitSuccess;
    }

}
