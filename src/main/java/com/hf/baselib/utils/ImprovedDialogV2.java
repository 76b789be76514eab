/*
 * Shows a one- or two-button confirmation dialog from phone_dialog_improved_v2, with a scrollable
 * message and an optional checkbox. Each full constructor requests no title, sets the layout,
 * looks up the views and then wires their clicks, so the view fields are usable only after
 * construction completes. The ok and cancel buttons call the ImprovedDialogListener and then
 * dismiss the dialog. A checkbox click reports its new checked state to the checkbox listener and
 * does not dismiss. Callers set the texts and listeners through the setters before showing the
 * dialog.
 */
package com.hf.baselib.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.applog.tracker.Tracker;
import com.hf.baselib.R;

/**
 * 第三方改进弹窗，使用时，请设置回调监听
 * {@link ImprovedDialogListener}
 */

public class ImprovedDialogV2 extends FullScreenAutoDismissDialog implements View.OnClickListener {

    /**
     * Passes straight to the superclass without setting a layout or looking up views, so every
     * view field stays null and buttonType and gravity stay 0.
     */
    public ImprovedDialogV2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Assigned by initViews from the layout and null until then.
     */
    public TextView contentView, cancelButton, okButton;
    public CheckBox checkBox;
    /**
     * Compared with type_one_button; any other value keeps both buttons visible.
     */
    public int buttonType;
    /**
     * Compared with gravity_left; any other value keeps the text gravity set in the layout.
     */
    public int gravity;
    public ImprovedDialogListener listener;
    public ImprovedDialogCheckboxListener checkboxListener;

    //最常用的几种类型,采用默认样式R.style.ImprovedDialog
    public ImprovedDialogV2(Context context,int buttonType, int gravity) {
        // The fullscreen flag is added only after the delegated constructor has built the window,
        // and only when the current configuration is landscape.
        this(context, R.style.ImprovedDialog, buttonType, gravity);
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public ImprovedDialogV2(Context context,int buttonType, int gravity, LifecycleOwner lifecycleOwner) {
        this(context, R.style.ImprovedDialog, buttonType, gravity, lifecycleOwner);
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    //传自定义样式
    public ImprovedDialogV2(Context context, int theme, int buttonType, int gravity) {
        super(context, theme);
        this.buttonType = buttonType;
        this.gravity = gravity;
        // requestFeature must come before setContentView, because Android rejects feature requests
        // once content has been set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE); //去掉标题
        setContentView(R.layout.phone_dialog_improved_v2);
        // initViews must run before setClickListeners, which calls methods on the buttons that
        // initViews assigns.
        initViews();
        setClickListeners();
        // A touch outside the dialog does not dismiss it, so the buttons, the back key or the
        // superclass must close it.
        setCanceledOnTouchOutside(false);
    }

    public ImprovedDialogV2(Context context, int theme, int buttonType, int gravity, LifecycleOwner lifecycleOwner) {
        super(context, theme, lifecycleOwner);
        this.buttonType = buttonType;
        this.gravity = gravity;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE); //去掉标题
        setContentView(R.layout.phone_dialog_improved_v2);
        initViews();
        setClickListeners();
        setCanceledOnTouchOutside(false);
    }

    private void setClickListeners() {
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        checkBox.setOnClickListener(this);
    }

    private void initViews() {
        contentView = (TextView) findViewById(R.id.content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance()); //设置可以滑动
        cancelButton = (TextView) findViewById(R.id.cancel);
        okButton = (TextView) findViewById(R.id.ok);
        checkBox = (CheckBox) findViewById(R.id.id_check_box);
        View onePxLineVertical = findViewById(R.id.onePxLineVertical);
        // One-button mode hides the cancel button and the vertical divider, and gives the ok
        // button the background for a single centred button.
        if (buttonType == type_one_button) {
            cancelButton.setVisibility(View.GONE);
            onePxLineVertical.setVisibility(View.GONE);
            okButton.setBackgroundResource(R.drawable.rooms_third_dialog_center_button_selecter);
        }
        if (gravity == gravity_left) {
            contentView.setGravity(Gravity.LEFT);
        }
    }

    @Override
    public void onBackPressed() {
        // The listener hears about the back key before the superclass handles it.
        if (listener != null) {
            listener.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Every click is passed to Tracker.onClick first, whichever view it came from.
        Tracker.onClick(v);
        int id = v.getId();
        if (id == R.id.cancel) {
            if (listener != null) {
                // The listener runs before dismiss, so the dialog is still showing when the
                // callback executes.
                listener.OnCancelClick();
            }
            dismiss();
        } else if (id == R.id.ok) {
            if (listener != null) {
                listener.OnOkClick();
            }
            dismiss();
        } else if (id == R.id.id_check_box) {
            if (checkboxListener != null) {
                // CompoundButton toggles itself before its click listener runs, so isChecked here
                // is the state after the click.
                checkboxListener.onClickCheckbox(checkBox.isChecked());
            }
        }
    }

    /**
     * Only the button listener is cleared; the checkbox listener is kept.
     */
    public void onDestroy() {
        if (listener != null) {
            listener = null;
        }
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

    public void setImprovedDialogCheckboxListener(ImprovedDialogCheckboxListener checkboxListener) {
        this.checkboxListener = checkboxListener;
    }

    public void setImprovedCheckboxText(CharSequence content) {
        checkBox.setText(content);
    }

    public void setImprovedCheckboxsetButtonDrawable(int drawableId){
        checkBox.setButtonDrawable(drawableId);
    }

    /**
     * setChecked does not fire the click listener, so the checkbox listener is not told about this
     * change.
     */
    public void setCheckboxCheck(){
        checkBox.setChecked(true);
    }

    /**
     * Only makes the checkbox visible; passing false leaves its visibility unchanged.
     */
    public void setCheckboxVisibility(boolean isShow){
        if (isShow){
            checkBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * onBackPressed has an empty default body, so implementers need only the two button callbacks.
     */
    public interface ImprovedDialogListener {
        void OnCancelClick();
        void OnOkClick();

        default void onBackPressed(){

        }
    }
    public interface ImprovedDialogCheckboxListener{
        void onClickCheckbox(boolean isCheck);
    }

    /**
     * The type and gravity constants share the values 1 and 2, so swapped constructor arguments
     * compile and run without any error.
     */
    public final static int type_one_button = 1;
    public final static int type_two_button = 2;
    public final static int gravity_center = 1;
    public final static int gravity_left = 2;

}
