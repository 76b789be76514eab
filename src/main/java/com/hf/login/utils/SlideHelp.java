/*
 * Holds the current SmDialog in a public field; onDestroy dismisses it only if it is showing, then
 * clears the field, and it does nothing when no dialog is held, so it can be called any number of
 * times.
 */
package com.hf.login.utils;

import android.app.Activity;

import com.hf.login.dialog.SmDialog;

/**
 * 滑块（数美）验证弹窗的持有者：同一时间只显示一个SmDialog，结果通过SmDialogCallback回传
 */
public class SlideHelp {

    public SmDialog smDialog;

    public void showShumeiDialog(Activity activity, SmDialog.SmDialogCallback callback) {
        // A dialog still showing from an earlier request is closed first.
        onDestroy();
        smDialog = new SmDialog(activity, callback);
        smDialog.show();
    }

    public void onDestroy() {
        if (smDialog != null) {
            if (smDialog.isShowing()) {
                smDialog.dismiss();
            }
            smDialog = null;
        }
    }
}
