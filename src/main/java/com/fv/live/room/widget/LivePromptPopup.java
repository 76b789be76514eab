/*
 * A popup shown at the top of the window that prompts the user to turn on notifications. Tapping
 * the open button asks the routed PushService to open notification settings, then dismisses the
 * popup. show starts a 5-second countdown that dismisses it unless the keep flag was passed.
 * dismiss cancels the timer and closes only while the activity is not finishing; onDestroy closes
 * the popup and discards the timer.
 */
package com.fv.live.room.widget;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.fv.live.room.R;
import com.hf.baselib.router.PushService;
import com.hf.baselibcore.tools.DensityTools;
import com.hf.baselibcore.tools.ScreenTools;
import com.hf.routerlib.facade.HFRouterManager;

/**
 * 直播 开启通知弹窗
 */
public class LivePromptPopup extends PopupWindow implements View.OnClickListener {
    public Activity activity;
    public View contentView;
    public TextView openButton;
    public int yOffset;
    public static final long MILLIS = 1000;
    public CountDownTimer countDownTimer;

    public boolean persistent;

    public LivePromptPopup(Activity activity, ViewGroup parent) {
        super(activity);

        this.activity = activity;

        LayoutInflater inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.live_prompt_popup, parent, false);
        setContentView(contentView);

        // The same 5 dp serves as the top offset and as the side margin: the width is the screen
        // width minus 10 dp.
        yOffset = (int) DensityTools.dp2px(activity, 5);
        setWidth(ScreenTools.getScreenWidth(activity) - yOffset * 2);
        setHeight((int) DensityTools.dp2px(activity, 60));
        setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_radio_popup));
        setOutsideTouchable(true);

        openButton = contentView.findViewById(R.id.tv_open);
        openButton.setOnClickListener(this);
    }

    public void show(String message, boolean keep, View anchor) {
        this.persistent = keep;

        showAtLocation(anchor, Gravity.TOP, 0, yOffset);

        if (countDownTimer == null) {
            // Created on the first show only. Later shows call start on the same timer, and
            // onDestroy nulls it so a new one is built.
            countDownTimer = new CountDownTimer(5000,MILLIS) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // persistent is read when the countdown finishes, so the keep flag from the
                    // latest show applies.
                    if(isShowing() && !persistent){
                        dismiss();
                    }
                }
            };
        }

        countDownTimer.start();
    }

    @Override
    public void dismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The timer is always cancelled, but the window is closed only while the activity exists
        // and is not finishing.
        if (activity != null && !activity.isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        if (view.getId() == R.id.tv_open) {
            PushService pushService = HFRouterManager.getInstance().navigation(PushService.class);
            if (pushService != null) {
                pushService.gotoNotiySet(activity);
            }

            dismiss();
        }
    }

    public void onDestroy() {
        if (isShowing()) {
            // Calls the base dismiss directly, skipping this class's activity check.
            super.dismiss();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }
}
