/*
 * Shows a confirmation dialog from phone_dialog_improved_with_close with a title, a scrollable
 * message, one or two buttons, a checkbox and a close icon. Each full constructor requests no
 * title, sets the layout, finds the views and wires their clicks, in that order. The widest
 * constructor then shows or hides the close icon and applies the button text colours. Ok and
 * cancel call the listener and then dismiss the dialog. The close icon dismisses without calling
 * any listener, and the checkbox reports its new state without dismissing.
 */
package com.hf.baselib.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.applog.tracker.Tracker;
import com.hf.baselib.R;

public class ImprovedDialogWithClose extends FullScreenAutoDismissDialog implements View.OnClickListener {

    /**
     * Assigned in initViews; it stays null when the three-argument constructor is used, because
     * that constructor sets no layout.
     */
    public TextView titleView;
    public TextView contentView, cancelButton, okButton;
    public CheckBox checkBox;
    public ImageView closeButton;
    public int buttonType;
    public int gravity;
    public ImprovedDialogListener listener;
    public ImprovedDialogCheckboxListener checkboxListener;

    /**
     * Sets no content view and looks up no views, so every view field stays null.
     */
    public ImprovedDialogWithClose(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Delegates with R.style.ImprovedDialog, then adds the fullscreen window flag only when the
     * configuration is landscape.
     */
    public ImprovedDialogWithClose(Context context, int buttonType, int gravity) {
        this(context, R.style.ImprovedDialog, buttonType, gravity);
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public ImprovedDialogWithClose(Context context,int buttonType, int gravity, LifecycleOwner lifecycleOwner) {
        this(context, R.style.ImprovedDialog, buttonType, gravity, lifecycleOwner);
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The landscape flag is applied after the full constructor has already set the close icon's
     * visibility and the button colours.
     */
    public ImprovedDialogWithClose(Context context,int buttonType, int gravity, boolean isClose, int okTxtClr, int cancelTxtClr, LifecycleOwner lifecycleOwner) {
        this(context, R.style.ImprovedDialog, buttonType, gravity, isClose, okTxtClr, cancelTxtClr, lifecycleOwner);
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public ImprovedDialogWithClose(Context context, int theme, int buttonType, int gravity) {
        super(context, theme);
        this.buttonType = buttonType;
        this.gravity = gravity;
        // Must come before setContentView, because Android refuses feature requests once content
        // has been set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE); //去掉标题
        setContentView(R.layout.phone_dialog_improved_with_close);
        // initViews fills the fields that setClickListeners and the colour calls below depend on.
        initViews();
        setClickListeners();
        setCanceledOnTouchOutside(false);
    }

    public ImprovedDialogWithClose(Context context, int theme, int buttonType, int gravity, LifecycleOwner lifecycleOwner) {
        super(context, theme, lifecycleOwner);
        this.buttonType = buttonType;
        this.gravity = gravity;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE); //去掉标题
        setContentView(R.layout.phone_dialog_improved_with_close);
        initViews();
        setClickListeners();
        setCanceledOnTouchOutside(false);
    }

    public ImprovedDialogWithClose(Context context, int theme, int buttonType, int gravity, boolean isClose, int okTxtClr, int cancelTxtClr, LifecycleOwner lifecycleOwner) {
        super(context, theme, lifecycleOwner);
        this.buttonType = buttonType;
        this.gravity = gravity;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE); //去掉标题
        setContentView(R.layout.phone_dialog_improved_with_close);
        initViews();
        setClickListeners();
        setCanceledOnTouchOutside(false);
        // When isClose is true the icon is shown; when it is false the icon is set to GONE, so it
        // takes up no space in the layout.
        if (closeButton != null) {
            closeButton.setVisibility(isClose ? View.VISIBLE : View.GONE);
        }
        // setTextColor(int) takes a packed ARGB colour value, so callers pass a resolved colour
        // rather than a resource id.
        cancelButton.setTextColor(cancelTxtClr);
        okButton.setTextColor(okTxtClr);
    }

    private void setClickListeners() {
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        checkBox.setOnClickListener(this);
        // The close icon shares this click handler with the buttons and the checkbox.
        closeButton.setOnClickListener(this);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        contentView = (TextView) findViewById(R.id.content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance()); //设置可以滑动
        cancelButton = (TextView) findViewById(R.id.cancel);
        okButton = (TextView) findViewById(R.id.ok);
        checkBox = (CheckBox) findViewById(R.id.id_check_box);
        // The divider is cast to ImageView here, so the layout must declare it as an ImageView or
        // one of its subclasses.
        ImageView onePxLineVertical = (ImageView) findViewById(R.id.onePxLineVertical);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        // One-button mode hides the cancel button and the divider, and switches the ok button to
        // the background for a single centred button.
        if (buttonType == type_one_button) {
            cancelButton.setVisibility(View.GONE);
            onePxLineVertical.setVisibility(View.GONE);
            okButton.setBackgroundResource(R.drawable.rooms_third_dialog_center_button_selecter);
        }
        // Only gravity_left changes the message alignment; gravity_center or any other value keeps
        // the gravity set in the layout.
        if (gravity == gravity_left) {
            contentView.setGravity(Gravity.LEFT);
        }
    }

    @Override
    public void onClick(View v) {
        // Each click is reported to Tracker.onClick before its id is examined.
        Tracker.onClick(v);
        int id = v.getId();
        if (id == R.id.cancel) {
            if (listener != null) {
                // The listener is notified before dismiss runs.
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
                // The checkbox has already toggled when this runs, so isChecked gives the state
                // after the click.
                checkboxListener.onClickCheckbox(checkBox.isChecked());
            }
        } else if (id == R.id.iv_close) {
            // Closing through the icon notifies neither listener.
            dismiss();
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

    /**
     * No back-key callback is declared here, and this class does not override onBackPressed.
     */
    public interface ImprovedDialogListener {
        void OnCancelClick();
        void OnOkClick();
    }

    public void setImprovedTitle(CharSequence content) {
        titleView.setText(content);
    }

    public void setImprovedDialogCheckboxListener(ImprovedDialogCheckboxListener checkboxListener) {
        this.checkboxListener = checkboxListener;
    }

    public interface ImprovedDialogCheckboxListener{
        void onClickCheckbox(boolean isCheck);
    }

    public void setImprovedCheckboxText(CharSequence content) {
        checkBox.setText(content);
    }

    public void setImprovedCheckboxsetButtonDrawable(int drawableId){
        checkBox.setButtonDrawable(drawableId);
    }

    /**
     * Passing false is ignored, so this method never hides the checkbox.
     */
    public void setCheckboxVisibility(boolean isShow){
        if (isShow){
            checkBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 没有标题，增加内容与按钮之间的距离
     */
    public void setTitleHeightAndContentBottomMargin() {
        // Shrinks the title to one pixel high rather than hiding it, then adds a 10dp bottom
        // margin to the message, converted to pixels by DensityUtil.dip2px.
        ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
        layoutParams.height = 1;
        titleView.setLayoutParams(layoutParams);
        // The cast holds only while the message's parent in the layout is a LinearLayout; any
        // other parent throws ClassCastException.
        LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        contentLayoutParams.bottomMargin = DensityUtil.dip2px(10.0F);
        contentView.setLayoutParams(contentLayoutParams);
    }

    /**
     * These are the values passed as buttonType and gravity.
     */
    public final static int type_one_button = 1;
    public final static int type_two_button = 2;
    public final static int gravity_center = 1;
    public final static int gravity_left = 2;
}
