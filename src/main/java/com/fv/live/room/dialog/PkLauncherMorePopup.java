/*
 * Anchored arrow popup offering settings and note entries, an optional whole-popup click and an
 * optional countdown that dismisses it. show(View) records the anchor and attaches a layout-change
 * listener that logs the anchor's bounds. onDismiss removes that listener and cancels the
 * countdown, so show must have run first. The countdown is one RxJava interval subscription whose
 * Disposable lives in timerDisposable, and starting a new one cancels the old. Handlers and the
 * dismiss flag are set through setters that return this for chaining.
 */
package com.fv.live.room.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.fv.live.room.R;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselibcore.hflog.HFLog;
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PkLauncherMorePopup extends QMUINormalPopup<PkLauncherMorePopup> {
    public static final String TAG = "PkLauncherMorePopup";

    public final TextView settingsView;
    public final TextView noteView;
    public View.OnClickListener clickListener;
    public View.OnClickListener settingClickListener;
    public View.OnClickListener noteClickListener;
    public boolean dismissOnClickFlag = false;

    /**
     * Holds the running countdown subscription. It is set in onSubscribe and nulled by
     * cancelDismissTimer, so null means no countdown runs.
     */
    public Disposable timerDisposable;


    /**
     * Kept in a field so that onDismiss removes the exact instance that show added; a new method
     * reference would be a different object and would not be removed.
     */
    public View.OnLayoutChangeListener layoutChangeListener = this::onLayoutChange;

    public View anchorView;

    @Override
    public PkLauncherMorePopup show(@NonNull View view) {
        // Stored so onDismiss can detach the listener and onLayoutChange can tell anchor events
        // apart.
        anchorView = view;
        anchorView.addOnLayoutChangeListener(layoutChangeListener);
        return super.show(view);
    }

    public PkLauncherMorePopup show(
            @NonNull View view, int dismissSeconds) {
        PkLauncherMorePopup pkLauncherMorePopup = show(view);
        // Zero or negative seconds show the popup with no auto-dismiss.
        if (dismissSeconds > 0) {
            startDismissTimer(dismissSeconds);
        }
        return pkLauncherMorePopup;
    }

    /**
     * Builds a 64 by 60 dp popup and shows it with no countdown, no click listener and
     * dismiss-on-click off.
     */
    public static PkLauncherMorePopup show(Context context, View anchor) {
        return new PkLauncherMorePopup(context,
                DensityUtil.dip2px(64),
                DensityUtil.dip2px(60)
        ).show(anchor);
    }

    public PkLauncherMorePopup(Context context, int width, int height) {
        super(context, width, height);

        // The window takes no focus, so the host keeps input focus while touches on the popup are
        // still handled.
        mWindow.setFocusable(false);
        mWindow.setTouchable(true);
        mWindow.setOutsideTouchable(true);

        View view = LayoutInflater.from(context).inflate(R.layout.pk_launch_more_pop, null);
        // Taps on the root area go through onPopupClick; the settings and note views get their own
        // handlers below.
        view.setOnClickListener(this::onPopupClick);

        settingsView = view.findViewById(R.id.tv_settings);
        noteView = view.findViewById(R.id.tv_note);

        settingsView.setOnClickListener(this::onSettingsClick);
        noteView.setOnClickListener(this::onNoteClick);

        // direction 1: below the anchor
        view(view)
                .preferredDirection(1)
                .arrowSize(DensityUtil.dip2px(7), DensityUtil.dip2px(4))
                .arrow(true)
                .offsetYIfBottom(-DensityUtil.dip2px(14))
                .offsetX(-DensityUtil.dip2px(10))
                .radius(DensityUtil.dip2px(7))
                .bgColor(Color.parseColor("#222222"))
                .view(view);

    }

    /**
     * True when any edge moved. For example, top going from 100 to 120 with the rest unchanged
     * returns true.
     */
    public final boolean isLayoutChanged(
            int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom
    ) {
        return left != oldLeft ||
                top != oldTop ||
                right != oldRight ||
                bottom != oldBottom;
    }

    public final void onSettingsClick(View view) {
        Tracker.onClick(view);
        // Called without a null check, so onSettingClick must have supplied a listener before this
        // view can be tapped. The popup is dismissed after the listener runs.
        settingClickListener.onClick(view);
        PkLauncherMorePopup.this.dismiss();
    }

    public final void onNoteClick(View view) {
        Tracker.onClick(view);
        // Same rule as settings: noteClickListener must be set through onNoteClick first.
        noteClickListener.onClick(view);
        PkLauncherMorePopup.this.dismiss();
    }


    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        HFLog.dToFile(TAG, "onLayoutChange view = " + view);
        HFLog.dToFile(
                TAG,
                "onLayoutChange left = " + left +
                        "; right = " + right +
                        "; top = " + top +
                        "; bottom = " + bottom
        );
        HFLog.dToFile(
                TAG,
                "onLayoutChange oldLeft = " + oldLeft +
                        "; oldRight = " + oldRight +
                        "; oldTop = " + oldTop +
                        "; oldBottom = " + oldBottom
        );
        // Logs only when the bounds really differ and the event came from the stored anchor.
        if (
                isLayoutChanged(
                        left, top, right, bottom,
                        oldLeft, oldTop, oldRight, oldBottom
                ) &&
                        view == anchorView
        ) {
            HFLog.dToFile(TAG, "layoutChanged update");
        }
    }

    public final void onPopupClick(View view) {
        Tracker.onClick(view);
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        // The optional listener runs first and dismissal follows, so the listener still fires when
        // dismiss-on-click is on.
        if (dismissOnClickFlag) {
            dismiss();
        }
    }

    public final void startDismissTimer(int seconds) {
        // Cancelling first keeps at most one countdown alive, so a second call restarts the
        // countdown rather than running two timers.
        cancelDismissTimer();
        Log.d(TAG, "startDismissTimer: " + seconds);
        // interval ticks at once and then every second. take(seconds) stops after that many items,
        // and map turns the tick index into the remaining count. For seconds = 3, the values 3, 2
        // and 1 arrive at about 0, 1 and 2 seconds, and onComplete follows the third.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds)
                .map(aLong -> seconds - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<Long>() {
                            // Runs on the main thread because of observeOn, so dismiss touches the
                            // window from the UI thread.
                            @Override
                            public void onComplete() {
                                Log.d(TAG, "onComplete");
                                PkLauncherMorePopup.this.dismiss();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                throwable.printStackTrace();
                            }

                            @Override
                            public void onNext(Long l) {
                                Log.d(TAG, "onNext : " + l);
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                // Stored before any item arrives, so cancelDismissTimer can stop
                                // the countdown at any point.
                                timerDisposable = disposable;
                            }
                        }
                );

    }

    public final void cancelDismissTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            // Clearing the field makes later cancels no-ops until a new countdown starts.
            timerDisposable = null;
        }
    }

    public PkLauncherMorePopup dismissOnClick(boolean dismiss) {
        dismissOnClickFlag = dismiss;
        return this;
    }

    public PkLauncherMorePopup onClick(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Undoes what show did: the anchor stops calling back into this popup, and any pending
        // countdown can no longer dismiss it.
        anchorView.removeOnLayoutChangeListener(layoutChangeListener);
        cancelDismissTimer();
    }

    public PkLauncherMorePopup onSettingClick(View.OnClickListener clickListener) {
        this.settingClickListener = clickListener;
        return this;
    }

    public PkLauncherMorePopup onNoteClick(View.OnClickListener clickListener) {
        this.noteClickListener = clickListener;
        return this;
    }

}
