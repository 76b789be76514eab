// Stand-in for the streaming core's JNI binding (NativeApi): the native library is not present here.
package com.v6.core.sdk.jni;

import android.content.Context;

public final class NativeApi {
    /** Returned by verifySDK: the native check cannot run, so the SDK is not verified. */
    public static final int VERIFY_FAILED = -1;

    private NativeApi() {
    }

    /** There is no native library, so no version to report. */
    public static String getVersion() {
        return "";
    }

    public static int verifySDK(Context context) {
        return VERIFY_FAILED;
    }
}
