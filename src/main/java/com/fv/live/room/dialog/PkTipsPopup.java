/*
 * Anchored arrow popup that shows one tips text, optionally closing when tapped and optionally
 * closing itself after a countdown. The static show builds a wrap-content-wide, 30 dp tall popup
 * and shows it with the given seconds. show(View) records the anchor and attaches a listener that
 * logs the anchor's layout changes. onDismiss detaches that listener and cancels any countdown, so
 * it relies on show having run. The countdown is one RxJava subscription kept in timerDisposable
 * and replaced on each start.
 */
package com.fv.live.room.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class PkTipsPopup extends QMUINormalPopup<PkTipsPopup> {
    public static final String TAG = "PkTipsPopup";

    public final TextView tipsView;
    public boolean dismissOnClickFlag = false;

    /**
     * Null while no countdown runs; set in onSubscribe and cleared by cancelDismissTimer.
     */
    public Disposable timerDisposable;


    /**
     * The same instance is added in show and removed in onDismiss, which is why it is held in a
     * field.
     */
    public View.OnLayoutChangeListener layoutChangeListener = this::onLayoutChange;

    public View anchorView;

    @Override
    public PkTipsPopup show(@NonNull View view) {
        // Kept for onDismiss and for the anchor check in onLayoutChange.
        anchorView = view;
        anchorView.addOnLayoutChangeListener(layoutChangeListener);
        return super.show(view);
    }

    public PkTipsPopup show(
            @NonNull View view, int dismissSeconds) {
        PkTipsPopup pkLauncherMorePopup = show(view);
        // Only positive values start a countdown; 0 leaves the tips up until something else
        // dismisses them.
        if (dismissSeconds > 0) {
            startDismissTimer(dismissSeconds);
        }
        return pkLauncherMorePopup;
    }

    public static PkTipsPopup show(
            Context context,
            View anchor,
            String tips,
            int dismissSeconds
    ) {
        // Width follows the text and height is fixed at 30 dp; dismiss-on-click stays off.
        return new PkTipsPopup(
                context,
                tips,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtil.dip2px(30)
        )
                .show(anchor, dismissSeconds);
    }

    public PkTipsPopup(
            Context context,
            String tips,
            int width,
            int height
    ) {
        super(context, width, height);

        // The popup takes no focus, so the host keeps input, but touches on it are still
        // delivered.
        mWindow.setFocusable(false);
        mWindow.setTouchable(true);
        mWindow.setOutsideTouchable(true);

        View view = LayoutInflater.from(context).inflate(R.layout.pk_tips_pop, null);

        tipsView = view.findViewById(R.id.tv_tips);
        // The text is set once here; later changes must go through tipsView directly.
        tipsView.setText(tips);
        view.setOnClickListener(this::onPopupClick);

        // direction 1: below the anchor
        view(view)
                .preferredDirection(1)
                .arrowSize(DensityUtil.dip2px(7), DensityUtil.dip2px(4))
                .arrow(true)
                .offsetYIfBottom(+DensityUtil.dip2px(3))
                .radius(DensityUtil.dip2px(7))
                .bgColor(Color.parseColor("#222222"))
                .view(view);

    }

    private boolean isLayoutChanged(
            int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom
    ) {
        // True if any edge moved; for example, right going from 200 to 180 returns true.
        return left != oldLeft ||
                top != oldTop ||
                right != oldRight ||
                bottom != oldBottom;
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
        // Logs only for the stored anchor and only when its bounds differ.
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

    private void onPopupClick(View view) {
        Tracker.onClick(view);
        // Unless dismissOnClick(true) was called, a tap is only tracked and the popup stays.
        if (dismissOnClickFlag) {
            dismiss();
        }
    }

    /**
     * Only reached from show(View, int) and only with seconds above zero.
     */
    private void startDismissTimer(int seconds) {
        // Clears any earlier countdown so only one subscription can dismiss the popup.
        cancelDismissTimer();
        Log.d(TAG, "startDismissTimer: " + seconds);
        // For seconds = 2, the values 2 and 1 arrive at about 0 and 1 seconds, and onComplete
        // right after the second calls dismiss.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds)
                .map(aLong -> seconds - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<Long>() {
                            @Override
                            public void onComplete() {
                                Log.d(TAG, "onComplete");
                                PkTipsPopup.this.dismiss();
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
                                // Captured before the first tick so the countdown can be cancelled
                                // at any time.
                                timerDisposable = disposable;
                            }
                        }
                );

    }

    private void cancelDismissTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            // Nulling the field makes repeated cancels harmless.
            timerDisposable = null;
        }
    }

    public PkTipsPopup dismissOnClick(boolean dismiss) {
        dismissOnClickFlag = dismiss;
        return this;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Stops anchor callbacks and any pending countdown so nothing acts on the popup after it
        // closes.
        anchorView.removeOnLayoutChangeListener(layoutChangeListener);
        cancelDismissTimer();
    }

}
