// Stand-in for Shumei's captcha view (SmCaptchaWebView, human verification): the captcha service is not reachable here, so it reports an error and never a pass.
package com.ishumei.sdk.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * An empty view: the captcha page cannot be loaded, so after init the listener gets onError on
 * the main thread.
 */
public class SmCaptchaWebView extends FrameLayout {
    public static final int SMCAPTCHA_SUCCESS = 0;
    /** Error code given to the listener: the captcha service could not be reached. */
    public static final int ERROR_SERVICE_UNREACHABLE = -1;

    public static class SmOption {
        private String organization;
        private String appId;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }
    }

    public SmCaptchaWebView(Context context) {
        super(context);
    }

    /** Accepts the options; loading the captcha then fails, reported through the listener. */
    public int initWithOption(SmOption option, final SimpleResultListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ERROR_SERVICE_UNREACHABLE);
                }
            });
        }
        return SMCAPTCHA_SUCCESS;
    }
}
