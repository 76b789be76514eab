// Stand-in for Shumei captcha's result listener (SimpleResultListener).
package com.ishumei.sdk.captcha;

public abstract class SimpleResultListener {
    public abstract void onReady();

    public abstract void onSuccess(CharSequence result, boolean passed);

    public abstract void onError(int errorCode);
}
