/*
 * A base bottom-sheet dialog that puts a subclass's view inside a shared frame layout on a
 * transparent dialog style. setLayout then sizes and places the window and dims the area behind
 * it.
 */
package com.hf.baselib.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.hf.baselib.R;
import com.hf.baselib.utils.DensityUtil;

public abstract class BaseDialog extends Dialog {

    protected Activity mActivity;

    public View rootView;

    public FrameLayout contentContainer;

    public BaseDialog(Activity context) {
        super(context, R.style.custom_transparent_dialog);
        mActivity = context;
        rootView = View.inflate(context, R.layout.dialog_base, null);
        contentContainer = rootView.findViewById(R.id.fl_content);
        // getDialogContentView runs from inside this super constructor, before the subclass's own
        // field initializers and constructor body, so its implementation must not rely on subclass
        // fields.
        contentContainer.addView(getDialogContentView());
        setContentView(rootView);
    }

    /**
     * Being final and returning false, this makes setLayout always take the bottom, full-width
     * branch.
     */
    public final boolean isWideLayout() {
        return false;
    }

    public abstract View getDialogContentView();

    /**
     * Has no effect until the dialog has a window. It reads the current window attributes, changes
     * gravity and size, and writes them back.
     */
    public void setLayout(int delayTime) {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {

            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (isWideLayout()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            lp.gravity = Gravity.RIGHT;
            lp.width = DensityUtil.dip2px(252);
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 312 dp is turned into pixels for the current screen density.
            lp.height = DensityUtil.dip2px(312);
        }

        // Sets a translucent backdrop color resource as the window background.
        dialogWindow.setBackgroundDrawableResource(R.color.color_99000000);
        dialogWindow.setAttributes(lp);
    }
}
