/*
 * A dialog for changing the profile photo. It offers camera, gallery or cancel in a panel that
 * slides up from the bottom over a fading backdrop. onCreate inflates the layout, then initViews
 * looks up the views and starts the entrance animations, then bindClickListeners wires them. This
 * order is needed because the listeners use the looked-up fields. Every close goes through
 * dismissAnimated, which plays the reverse animations and only then dismisses the dialog. Choices
 * are passed to an optional listener set through setOnChoiceAvatarClickListener.
 */
package com.hf.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.hf.baselib.R;
import com.hf.baselib.utils.FastDoubleClickUtil;

/**
 * @Desc 个人资料修改头像弹窗
 */
public class ChangeProFilePhotoDialog extends Dialog {


    public interface OnChoiceAvatarClickListener {
        void clickCameraView();

        void clickGalleryView();
    }


    public TextView fromCameraView;
    public TextView fromGalleryView;
    public TextView cancelView;
    public RelativeLayout choiceAvatarBg;
    public LinearLayout animationPart;
    public OnChoiceAvatarClickListener clickListener;


    public ChangeProFilePhotoDialog(Context context) {
        super(context, R.style.custom_transparent_dialog);
    }



    public final void bindClickListeners() {
        choiceAvatarBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click is first reported to the app-log tracker. A tap counted as a fast
                // double click is then ignored for the backdrop and cancel.
                Tracker.onClick(v);
                if (!FastDoubleClickUtil.isFastDoubleClick()) {
                    dismissAnimated();
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!FastDoubleClickUtil.isFastDoubleClick()) {
                    dismissAnimated();
                }
            }
        });

        fromCameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Unlike backdrop and cancel, a fast double click here only skips the callback.
                // The dialog still closes after every tap, and the listener is null-checked
                // because it is optional.
                if (!FastDoubleClickUtil.isFastDoubleClick()) {
                    if (clickListener != null) {
                        clickListener.clickCameraView();
                    }
                }
                dismissAnimated();
            }
        });

        fromGalleryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (!FastDoubleClickUtil.isFastDoubleClick()) {
                    if (clickListener != null) {
                        clickListener.clickGalleryView();
                    }
                }
                dismissAnimated();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_choice_avatar);

        initViews();

        bindClickListeners();
    }

    public final void initViews() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;

        Animation alphaAnimation1 = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation1.setDuration(200);

        // The panel starts one full screen height below its place and slides up over 200 ms while
        // the backdrop fades in from 0.1 alpha.
        TranslateAnimation tAnimation1 = new TranslateAnimation(0, 0, screenHeight, 0);
        tAnimation1.setDuration(200);

        choiceAvatarBg = (RelativeLayout) findViewById(R.id.id_choice_avatar_bg);
        animationPart = (LinearLayout) findViewById(R.id.ll_animationPart);
        choiceAvatarBg.startAnimation(alphaAnimation1);
        animationPart.startAnimation(tAnimation1);

        fromCameraView = (TextView) findViewById(R.id.tv_fromCamera);
        fromGalleryView = (TextView) findViewById(R.id.tv_fromGallery);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
    }

    public final void dismissAnimated() {

        // Reverses the entrance. The panel slides down by the screen height while the backdrop
        // fades out, both in 200 ms.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;

        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1f, 0.0f);
        // fillAfter keeps the views at their end state, so they do not jump back before the dialog
        // closes.
        alphaAnimation1.setFillAfter(true);
        alphaAnimation1.setDuration(200);

        TranslateAnimation tAnimation1 = new TranslateAnimation(0, 0, 0.0f, screenHeight);
        tAnimation1.setFillAfter(true);
        tAnimation1.setDuration(200);

        //进行监听
        tAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Runs when the slide ends. The views are hidden first so nothing flashes before
                // dismiss removes the window.
                animationPart.setVisibility(View.GONE);
                choiceAvatarBg.setVisibility(View.GONE);
                dismiss();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        choiceAvatarBg.startAnimation(alphaAnimation1);
        animationPart.startAnimation(tAnimation1);
    }

    /**
     * May be called before or after the dialog is shown, since the click handlers read the field
     * at tap time.
     */
    public void setOnChoiceAvatarClickListener(OnChoiceAvatarClickListener listener) {
        clickListener = listener;
    }
}
