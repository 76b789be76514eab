/*
 * Shows a captcha web view inside a dialog and reports the verification result to a callback.
 * onCreate inflates the layout, finds the container and registers a global layout listener. On the
 * first layout pass, initCaptcha sizes the web view from the container's measured width,
 * initializes it with options and a result listener, and adds it to the container. A success
 * result passes its token to SmDialogCallback.smResult, while errors and failed initialization
 * appear only as toasts.
 */
package com.hf.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.hf.usercenter.R;
import com.hjq.toast.Toaster;
import com.ishumei.sdk.captcha.SimpleResultListener;
import com.ishumei.sdk.captcha.SmCaptchaWebView;

public class SmDialog extends Dialog {
    public SmDialogCallback callback;

    // 底层captchaWebView
    public SmCaptchaWebView captchaWebView;

    public LinearLayout captchaContainer;

    public interface SmDialogCallback {
        public void smResult(boolean isSuccess, String token, String data);
    }

    public SmDialog(@NonNull Context context, SmDialogCallback callback) {
        super(context, R.style.gt_dialog);
        this.callback = callback;
    }

    public final void initCaptcha() {
        // Must run after layout, since the measured width is 0 before the container is measured;
        // this is why onCreate defers the call to the layout listener.
        int cw = captchaContainer.getMeasuredWidth();
        captchaWebView = new SmCaptchaWebView(getContext());
        // Height keeps a 300:234 aspect ratio to the width; a 600px wide container gives 600 / 300
        // * 234 = 468px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cw, (int) (cw * 1.0f / 300 * 234));
        captchaWebView.setLayoutParams(layoutParams);

        // 验证码结果回调，成功、失败都通过该监听回调
        SimpleResultListener listener = new SimpleResultListener() {
            @Override
            public void onReady() {

            }

            @Override
            public void onSuccess(CharSequence charSequence, boolean isSuccess) {
                if (callback != null) {
                    // The token is passed as a string, and the data argument is always empty.
                    callback.smResult(isSuccess, charSequence.toString(), "");
                } else {
                    Toaster.showShort("onError:" + null);
                }
            }

            @Override
            public void onError(int errorCode) {
                Toaster.showShort("onError:" + errorCode);
            }

        };

        SmCaptchaWebView.SmOption option = new SmCaptchaWebView.SmOption();
        option.setOrganization("YOUR_ORGANIZATION");
        option.setAppId("YOUR_APP_ID");
        int res = captchaWebView.initWithOption(option, listener);
        // A failed initialization is reported only by a toast; the web view is still added to the
        // container below.
        if (res != SmCaptchaWebView.SMCAPTCHA_SUCCESS) {
            Toaster.showShort("init failed:" + res);
        }
        captchaContainer.addView(captchaWebView);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shumei);
        captchaContainer = (LinearLayout) findViewById(R.id.CaptchaLL);
        captchaContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The listener stays registered and fires on every later layout pass; this flag
            // ensures only the first pass builds the captcha, so further web views are not added.
            public boolean isFirst = true;

            @Override
            public void onGlobalLayout() {
                if (isFirst) {
                    isFirst = false;
                    initCaptcha();
                }
            }
        });
    }
}
