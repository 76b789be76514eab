// Stand-in for Tencent Effect's licence check (TELicenseCheck): it always refuses the licence.
package com.tencent.xmagic.telicense;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TELicenseCheck {
    /** Result code of every check: the licence is not valid here. */
    public static final int ERROR_LICENSE_INVALID = -1;

    private static final TELicenseCheck INSTANCE = new TELicenseCheck();

    /** Told the result of a licence check. */
    public interface TELicenseCheckListener {
        default void onLicenseCheckFinish(int errorCode, String msg) {
        }
    }

    private TELicenseCheck() {
    }

    public static TELicenseCheck getInstance() {
        return INSTANCE;
    }

    /** Checks the licence; the answer is always a refusal, delivered on the main thread. */
    public void setTELicense(Context context, String licenseUrl, String licenseKey, final TELicenseCheckListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLicenseCheckFinish(ERROR_LICENSE_INVALID, "licence refused");
            }
        });
    }
}
