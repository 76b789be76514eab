// Stand-in for Shumei's captcha view (SmCaptchaWebView, human verification): a plain slider that a person slides to the end.
package com.ishumei.sdk.captcha;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.UUID;

/**
 * A slider and its hint in place of the captcha page. Released at the end, it reports a pass with a new id of the
 * form "smcaptcha-&lt;random&gt;" (the one the app hands to the server's SMS step); released before the end, it
 * reports an error and springs back.
 */
public class SmCaptchaWebView extends FrameLayout {
    public static final int SMCAPTCHA_SUCCESS = 0;
    /** Error code given to the listener: the slider was let go before the end. */
    public static final int ERROR_NOT_SLID_TO_END = 1001;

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

    /** Shows the slider; the listener hears onReady, then a pass or an error each time the slider is let go. */
    public int initWithOption(SmOption option, final SimpleResultListener listener) {
        TextView hint = new TextView(getContext());
        hint.setText("向右滑动完成验证");
        hint.setGravity(Gravity.CENTER);
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        SeekBar slider = new SeekBar(getContext());
        slider.setMax(100);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener == null) {
                    return;
                }
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    listener.onSuccess("smcaptcha-" + UUID.randomUUID().toString().replace("-", ""), true);
                } else {
                    seekBar.setProgress(0);
                    listener.onError(ERROR_NOT_SLID_TO_END);
                }
            }
        });
        addView(slider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (listener != null) {
            listener.onReady();
        }
        return SMCAPTCHA_SUCCESS;
    }
}
