package com.hf.login.utils;

import android.app.Activity;

import com.hf.login.bean.PreLoginBean;
import com.hf.login.dialog.SmDialog;

/**
 * Connects a host Activity to a SlideHelp dialog and relays the dialog's SmDialog result to a
 * SlideTypeCallback. showShumei opens the dialog with this object as its callback, and a
 * successful result triggers dismiss(). After onDestroy the activity is null, so showShumei
 * recreates the helper but shows nothing.
 */
public class SlideTypeManager implements SmDialog.SmDialogCallback {

    public SlideTypeManager(Activity activity, SlideTypeCallback callback) {
        this.callback = callback;
        this.activity = activity;
        ensureSlideHelp();
    }

    public final void ensureSlideHelp() {
        if (slideHelp == null) {
            slideHelp = new SlideHelp();
        }
    }

    public SlideTypeCallback callback;
    public Activity activity;

    public void dismiss() {
        if (this.slideHelp != null) {
            slideHelp.onDestroy();
        }
    }

    public void onDestroy() {
        if (this.slideHelp != null) {
            slideHelp.onDestroy();
        }
        this.activity = null;
        this.slideHelp = null;
    }

    public SlideHelp slideHelp;
    @Override
    public void smResult(boolean result, String processToken, String deviceid) {
        if (callback != null) {
            callback.smResult(result, processToken, deviceid);
            if (preLoginBean != null) {
                callback.smResult(result, processToken, deviceid, preLoginBean);
            }
        }
        if (result) {
            dismiss();
        }
    }

    public void showShumei() {
        ensureSlideHelp();
        if (activity != null && !activity.isFinishing())
            slideHelp.showShumeiDialog(activity, this);
    }

    public PreLoginBean preLoginBean;

    /**
     * The bean stays stored, so later calls to showShumei() without a bean still produce the
     * four-argument callback.
     */
    public void showShumei(PreLoginBean preLoginBean) {
        ensureSlideHelp();
        this.preLoginBean = preLoginBean;
        if (activity != null && !activity.isFinishing())
            slideHelp.showShumeiDialog(activity, this);
    }

    /**
     * Every method is a default no-op, so an implementer overrides only the variants it needs.
     */
    public interface SlideTypeCallback {
        default void next() {
        }

        default void smResult(boolean result, String processToken, String deviceid) {
        }

        default void next(PreLoginBean preLoginBean) {

        }

        default void smResult(boolean result, String processToken, String deviceid, PreLoginBean preLoginBean) {
        }
    }
}
