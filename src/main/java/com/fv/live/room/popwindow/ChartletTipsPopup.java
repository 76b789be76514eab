/*
 * QMUI normal popup that does not take focus and ignores touches outside its window, and that can
 * report whether it is showing.
 */
package com.fv.live.room.popwindow;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.widget.popup.QMUINormalPopup;

public class ChartletTipsPopup extends QMUINormalPopup<ChartletTipsPopup> {

    /**
     * Overridden only to return the concrete type, so the call can close a builder chain.
     */
    @Override
    public ChartletTipsPopup show(@NonNull View attachedView) {
        return super.show(attachedView);
    }

    /**
     * The window flags are set right after the super constructor creates mWindow. The popup does
     * not take key focus and still handles touches inside itself.
     */
    public ChartletTipsPopup(@NonNull Context context, int width, int height) {
        super(context, width, height);
        mWindow.setFocusable(false);
        mWindow.setTouchable(true);
        mWindow.setOutsideTouchable(false);
    }

    /**
     * Null-safe check on the underlying PopupWindow.
     */
    public boolean isShow() {
        return mWindow != null && mWindow.isShowing();
    }

}
