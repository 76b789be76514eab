// Stand-in for ByteDance's ad attribution SDK (BDConvert): the attribution service is not reachable here, so init reports failure.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback;
import com.bytedance.ads.convert.config.BDConvertConfig;

import java.io.IOException;

public final class BDConvert {
    /** Failure reason reported by init: the attribution service could not be reached. */
    public static final int REASON_SERVICE_UNREACHABLE = -1;

    private BDConvert() {
    }

    /** Answers the config's lifecycle callback with onInitFailure, on the calling thread. */
    public static void init(Context context, BDConvertConfig config, Activity activity) {
        BDConvertLifecycleCallback callback = config == null ? null : config.getLifecycleCallback();
        if (callback != null) {
            callback.onInitFailure(REASON_SERVICE_UNREACHABLE,
                    new IOException("attribution service is not reachable"));
        }
    }
}
