/*
 * Builds a dialog from phone_dialog_improved with a title, scrollable content and one or two
 * buttons. The themed constructors store buttonType and gravity before initViews reads them. For
 * type_one_button, initViews hides the cancel button and divider; for gravity_left, it left-aligns
 * the content. The constructors without a theme use R.style.ImprovedDialog and add FLAG_FULLSCREEN
 * in landscape. A button click calls the ImprovedDialogListener if one is set and then dismisses.
 * A back press notifies the listener before the inherited handling.
 */
package com.hf.baselib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.applog.tracker.Tracker;
import com.hf.baselib.R;

/**
 * 第三方改进弹窗（带标题），使用时，请设置回调监听
 * {@link ImprovedDialogListener}
 */
public class ImprovedDialog extends FullScreenAutoDismissDialog implements View.OnClickListener {

    public TextView titleView;
    public TextView contentView, cancelButton, okButton;
    /**
     * Expected to be type_one_button or type_two_button. Only type_one_button changes the layout;
     * any other value leaves both buttons shown.
     */
    public int buttonType;
    /**
     * gravity_left left-aligns the content; any other value keeps the layout's own gravity.
     */
    public int gravity;
    public ImprovedDialogListener listener;

    //最常用的几种类型,采用默认样式R.style.ImprovedDialog
    public ImprovedDialog(Context context, int buttonType, int gravity) {
        this(context, R.style.ImprovedDialog, buttonType, gravity);
        // Runs after the delegated constructor has built the content, using the dialog's context.
        // FLAG_FULLSCREEN hides the status bar while the dialog shows on a landscape screen.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public ImprovedDialog(Context context, int buttonType, int gravity, LifecycleOwner lifecycleOwner) {
        this(context, R.style.ImprovedDialog, buttonType, gravity, lifecycleOwner);
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    //传自定义样式
    public ImprovedDialog(Context context, int theme, int buttonType, int gravity) {
        super(context, theme);
        this.buttonType = buttonType;
        this.gravity = gravity;
        // requestFeature must come before setContentView, or the window throws
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE); //去掉标题
        setContentView(R.layout.phone_dialog_improved);
        initViews();
        // Must follow initViews, which finds the buttons; the other order would hit null views.
        setClickListeners();
        // Only the buttons or back close the dialog; a touch outside does not.
        setCanceledOnTouchOutside(false);
    }

    public ImprovedDialog(Context context, int theme, int buttonType, int gravity, LifecycleOwner lifecycleOwner) {
        // Same steps as the other themed constructor, but lifecycleOwner is handed to the
        // superclass.
        super(context, theme, lifecycleOwner);
        this.buttonType = buttonType;
        this.gravity = gravity;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE); //去掉标题
        setContentView(R.layout.phone_dialog_improved);
        initViews();
        setClickListeners();
        setCanceledOnTouchOutside(false);
    }

    private void setClickListeners() {
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        contentView = (TextView) findViewById(R.id.content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance()); //设置可以滑动
        cancelButton = (TextView) findViewById(R.id.cancel);
        okButton = (TextView) findViewById(R.id.ok);
        View onePxLineVertical = findViewById(R.id.onePxLineVertical);
        if (buttonType == type_one_button) {
            cancelButton.setVisibility(View.GONE);
            onePxLineVertical.setVisibility(View.GONE);
            // With a single button, the ok button gets the centre-button background instead of its
            // two-button style.
            okButton.setBackgroundResource(R.drawable.rooms_third_dialog_center_button_selecter);
        }
        if (gravity == gravity_left) {
            contentView.setGravity(Gravity.LEFT);
        }
    }

    @Override
    public void onBackPressed() {
        // The listener runs before the inherited back handling, so it sees the dialog still
        // showing.
        if (listener != null) {
            listener.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The click is reported before any listener runs.
        Tracker.onClick(v);
        int id = v.getId();
        if (id == R.id.cancel) {
            if (listener != null) {
                listener.OnCancelClick();
            }
            // Dismisses after the callback, so the listener runs while the dialog is still
            // showing; dismissing an already dismissed dialog does nothing.
            dismiss();
        } else if (id == R.id.ok) {
            if (listener != null) {
                listener.OnOkClick();
            }
            dismiss();
        }
    }

    public void setImprovedTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setImprovedContent(CharSequence content) {
        contentView.setText(content);
    }

    public void setImprovedCancelText(CharSequence text) {
        cancelButton.setText(text);
    }

    public void setImprovedConfirmText(CharSequence text) {
        okButton.setText(text);
    }

    public void setImprovedDialogListener(ImprovedDialogListener listener) {
        this.listener = listener;
    }

    public interface ImprovedDialogListener {
        void OnCancelClick();

        void OnOkClick();

        /**
         * Empty by default, so implementations need only the two button callbacks.
         */
        default void onBackPressed() {
        }
    }

    /**
     * type_two_button and gravity_center behave like any other unmatched value.
     */
    public final static int type_one_button = 1;
    public final static int type_two_button = 2;
    public final static int gravity_center = 1;
    public final static int gravity_left = 2;
}
