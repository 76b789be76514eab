/*
 * Shows a modal dialog with scrollable content text, a confirm button, an optional cancel button
 * and an optional checkbox. Every constructor funnels into setGravityAndButtonType, which stores
 * the mode fields, inflates the layout, binds the views and wires the clicks. Because of that, the
 * setters below can touch the views at any time after construction. Button clicks notify the
 * listener and then dismiss the dialog, while checkbox clicks only report their state.
 */
package com.fv.live.room.widget;

import android.content.Context;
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
import com.fv.live.room.R;
import com.hf.baselib.utils.FullScreenAutoDismissDialog;

public class PaiPaiGameImprovedDialog extends FullScreenAutoDismissDialog implements View.OnClickListener {
    public TextView contentView;
    public TextView cancelButton;
    public TextView confirmButton;
    public CheckBox checkBox;
    public ImprovedDialogListener dialogListener;
    public ImprovedDialogCheckboxListener checkboxListener;
    /**
     * Only type_one_button changes the layout. Any other value keeps both buttons.
     */
    public int buttonType;
    /**
     * Only gravity_left changes the content's alignment. Other values keep the layout's default
     * alignment.
     */
    public int gravity;

    public static final int type_two_button = 0x2;
    public static final int type_one_button = 0x1;
    public static final int gravity_center = 0x1;
    public static final int gravity_left = 0x2;

    public interface ImprovedDialogListener {
        void OnOkClick();

        void OnCancelClick();

        /**
         * This has a default body, so implementers only need to handle the two button callbacks.
         */
        default void onBackPressed() {}
    }

    public interface ImprovedDialogCheckboxListener {
        void onClickCheckbox(boolean isCheck);
    }

    public PaiPaiGameImprovedDialog(Context context, int theme, int buttonType, int gravity) {
        super(context, theme);
        setGravityAndButtonType(buttonType, gravity);
    }

    public PaiPaiGameImprovedDialog(Context context, int theme, int buttonType, int gravity, LifecycleOwner lifecycleOwner) {
        super(context, theme, lifecycleOwner);
        setGravityAndButtonType(buttonType, gravity);
    }

    public PaiPaiGameImprovedDialog(Context context, int buttonType, int gravity) {
        this(context, R.style.ImprovedDialog, buttonType, gravity);
        // This runs after the chained constructor has already inflated the content, so in
        // landscape only the window flag is added on top of it.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public PaiPaiGameImprovedDialog(Context context, int buttonType, int gravity, LifecycleOwner lifecycleOwner) {
        this(context, R.style.ImprovedDialog, buttonType, gravity, lifecycleOwner);
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The fields are assigned first because initViews reads buttonType and gravity to decide what
     * to hide and how to align.
     */
    private void setGravityAndButtonType(int buttonType, int gravity) {
        this.buttonType = buttonType;
        this.gravity = gravity;

        // Android requires requestFeature before setContentView and throws if content has already
        // been added, so this order must stay.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.phone_dialog_paipai_improved);
        initViews();
        setClickListeners();
        setCanceledOnTouchOutside(false);
    }

    private void initViews() {
        contentView = findViewById(R.id.content);
        // Without this, text longer than the view's bounds would be cut off instead of scrolling
        // inside the TextView.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        cancelButton = findViewById(R.id.cancel);
        confirmButton = findViewById(R.id.ok);
        checkBox = findViewById(R.id.id_check_box);
        View onePxLineVertical = findViewById(R.id.onePxLineVertical);

        // One-button mode hides both the cancel button and the divider between the buttons, so the
        // confirm button stands alone.
        if (buttonType == type_one_button) {
            cancelButton.setVisibility(View.GONE);
            onePxLineVertical.setVisibility(View.GONE);
        }

        if (gravity == gravity_left) {
            contentView.setGravity(Gravity.LEFT);
        }
    }

    private void setClickListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        checkBox.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The listener is told before the default handling runs, so it sees the dialog while it is
        // still showing.
        if (dialogListener != null) {
            dialogListener.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        int id = v.getId();
        // The listener is optional, but cancel and confirm always dismiss the dialog, even when no
        // listener is set.
        if (id == R.id.cancel) {
            if (dialogListener != null) {
                dialogListener.OnCancelClick();
            }
            dismiss();
        } else if (id == R.id.ok) {
            if (dialogListener != null) {
                dialogListener.OnOkClick();
            }
            dismiss();
        } else if (id == R.id.id_check_box && checkboxListener != null) {
            // isChecked already reflects this click's toggle, because the checkbox flips its state
            // before dispatching the click.
            checkboxListener.onClickCheckbox(checkBox.isChecked());
        }
    }

    public void setCheckboxVisibility(boolean isVisible) {
        if (isVisible) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden checkbox also gives up its space in the
            // layout.
            checkBox.setVisibility(View.GONE);
        }
    }

    public void setImprovedCheckboxText(CharSequence checkboxText) {
        this.checkBox.setText(checkboxText);
    }

    /**
     * Expects a drawable resource id, which replaces the checkbox's default check mark.
     */
    public void setImprovedCheckboxsetButtonDrawable(int buttonDrawable) {
        checkBox.setButtonDrawable(buttonDrawable);
    }

    public void setImprovedDialogListener(ImprovedDialogListener listener) {
        this.dialogListener = listener;
    }

    public void setImprovedConfirmText(CharSequence confirmText) {
        this.confirmButton.setText(confirmText);
    }

    public void setImprovedContent(CharSequence content) {
        this.contentView.setText(content);
    }

    public void setImprovedCancelText(CharSequence cancelText) {
        this.cancelButton.setText(cancelText);
    }

    public void setImprovedDialogCheckboxListener(ImprovedDialogCheckboxListener improvedDialogCheckboxListener) {
        this.checkboxListener = improvedDialogCheckboxListener;
    }
}
