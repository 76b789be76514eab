/*
 * Builds ImprovedDialog, ImprovedDialogWithClose and ImprovedDialogV2 instances from the context,
 * and optional lifecycle owner, given to the constructor. None of the builders calls show(). Each
 * sets title, content and button texts, then installs an adapter that turns the dialog's own OK
 * and cancel callbacks into calls on a DialogListener carrying the caller's request code, or on a
 * ConfirmCallback carrying POSITIVE or NEGATIVE. Many builders are thin wrappers that fill in a
 * default title, the platform button labels or fixed type and colour values before delegating to a
 * fuller overload.
 */
package com.hf.baselib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

public class DialogUtils {

    /**
     * Passed to the two-button and close-button dialogs and to createOneBtnDialogWithClose; it
     * stays null when the one-argument constructor is used, and those dialogs then receive null.
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * Every dialog built here except createBundleDialog is constructed on this context.
     */
    public Context context;

    public DialogUtils(Context context) {
        this.context = context;
    }

    public DialogUtils(Context context,LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    public Dialog createDiaglog(String tips){
        return createDiaglog(tips,"提示");
    }

    public Dialog createDiaglog(String tips,String title){
        // Passes a null listener, so the adapter in the three-argument overload ignores every
        // click.
        return createDiaglog(tips,title,null);
    }

    public Dialog createDiaglog(String tips, String title, DialogListener dialogListener){
        ImprovedDialog dialog = new ImprovedDialog(context,1,1);
        dialog.setImprovedTitle(title);
        dialog.setImprovedContent(tips);
        // Forwards OK, cancel and back press with code 0; each forward is skipped when the
        // listener is null.
        dialog.setImprovedDialogListener(new ImprovedDialog.ImprovedDialogListener() {
            @Override
            public void OnOkClick() {
                if(dialogListener != null){
                    dialogListener.positive(0);
                }
            }

            @Override
            public void OnCancelClick() {
                if(dialogListener != null){
                    dialogListener.negative(0);
                }
            }
            @Override
            public void onBackPressed() {
                if(dialogListener != null){
                    dialogListener.onBackPressed();
                }
            }
        });
        return dialog;
    }

    /**
     * Unlike the three-argument overload, it does not override onBackPressed, so back presses
     * never reach dialogListener.
     */
    public Dialog createDiaglog(String tips,DialogListener dialogListener){
        ImprovedDialog dialog = new ImprovedDialog(context,1,1);
        dialog.setImprovedTitle("提示");
        dialog.setImprovedContent(tips);
        dialog.setImprovedDialogListener(new ImprovedDialog.ImprovedDialogListener() {
            @Override
            public void OnOkClick() {
                if(dialogListener != null){
                    dialogListener.positive(0);
                }
            }

            @Override
            public void OnCancelClick() {
                if(dialogListener != null){
                    dialogListener.negative(0);
                }
            }
        });
        return dialog;
    }

    public Dialog createConfirmDialog(int code, CharSequence message, DialogListener dialogListener) {
        // Fills in the default title and uses the platform's cancel and OK strings as button
        // labels.
        return createConfirmDialog(code, "提示", message, context.getString(android.R.string.cancel), context.getString(android.R.string.ok),
                dialogListener);
    }

    public Dialog createConfirmDialog(int code, String title, CharSequence content, String strCancel, String strOk, DialogListener listener) {
        // An empty OK text falls back to a one-button dialog whose only button shows strCancel,
        // and an empty cancel text does the same with strOk. When both are empty, this first check
        // wins and the single button gets the empty strCancel.
        if (TextUtils.isEmpty(strOk)) {
            return createConfirmDialogs(code, title, content, strCancel, listener);
        }
        if (TextUtils.isEmpty(strCancel)) {
            return createConfirmDialogs(code, title, content, strOk, listener);
        }
        // Only this two-button path receives lifecycleOwner; the one-button fallback is built
        // without it.
        ImprovedDialog dialog = new ImprovedDialog(context,2,1, lifecycleOwner);
        dialog.setImprovedTitle(title);
        dialog.setImprovedContent(content);
        dialog.setImprovedConfirmText(strOk);
        dialog.setImprovedCancelText(strCancel);
        dialog.setImprovedDialogListener(new ImprovedDialog.ImprovedDialogListener() {
            @Override
            public void OnOkClick() {
                // The listener is called only while the dialog still reports showing, so a click
                // handled after dismissal is dropped.
                if (dialog.isShowing()){
                    listener.positive(code);
                }
            }

            @Override
            public void OnCancelClick() {
                if (dialog.isShowing()){
                    listener.negative(code);
                }
            }
        });
        return dialog;
    }
    /**
     * Uses the same fallback and forwarding as the two-button createConfirmDialog, but builds an
     * ImprovedDialogWithClose.
     */
    public Dialog createConfirmDialogWithClose(int code, String title, CharSequence content, String strCancel, String strOk, DialogListener listener) {
        if (TextUtils.isEmpty(strOk)) {
            return createConfirmDialogs(code, title, content, strCancel, listener);
        }
        if (TextUtils.isEmpty(strCancel)) {
            return createConfirmDialogs(code, title, content, strOk, listener);
        }
        ImprovedDialogWithClose dialog = new ImprovedDialogWithClose(context,2,1, lifecycleOwner);
        dialog.setImprovedTitle(title);
        dialog.setImprovedContent(content);
        dialog.setImprovedConfirmText(strOk);
        dialog.setImprovedCancelText(strCancel);
        dialog.setImprovedDialogListener(new ImprovedDialogWithClose.ImprovedDialogListener() {
            @Override
            public void OnOkClick() {
                if (dialog.isShowing()){
                    listener.positive(code);
                }
            }

            @Override
            public void OnCancelClick() {
                if (dialog.isShowing()){
                    listener.negative(code);
                }
            }
        });
        return dialog;
    }

    public Dialog createConfirmDialogWithClose(int code, String title, CharSequence content, String strCancel, String strOk, boolean closeFlag, int closeArg1, int closeArg2, DialogListener listener) {
        if (TextUtils.isEmpty(strOk)) {
            return createConfirmDialogs(code, title, content, strCancel, listener);
        }
        if (TextUtils.isEmpty(strCancel)) {
            return createConfirmDialogs(code, title, content, strOk, listener);
        }
        // closeFlag, closeArg1 and closeArg2 go straight to the ImprovedDialogWithClose
        // constructor; this class does not read them.
        ImprovedDialogWithClose dialog = new ImprovedDialogWithClose(context,2,1, closeFlag, closeArg1, closeArg2, lifecycleOwner);
        dialog.setImprovedTitle(title);
        dialog.setImprovedContent(content);
        dialog.setImprovedConfirmText(strOk);
        dialog.setImprovedCancelText(strCancel);
        dialog.setImprovedDialogListener(new ImprovedDialogWithClose.ImprovedDialogListener() {
            @Override
            public void OnOkClick() {
                if (dialog.isShowing()){
                    listener.positive(code);
                }
            }

            @Override
            public void OnCancelClick() {
                if (dialog.isShowing()){
                    listener.negative(code);
                }
            }
        });
        return dialog;
    }

    /**
     * Static, so it needs no DialogUtils instance: the dialog is bound to the given activity and
     * gets no lifecycle owner. Unlike the instance confirm builders, it does not test isShowing
     * before forwarding clicks.
     */
    public static Dialog createBundleDialog(Activity activity, int code, String title, String content, String strCancel, String strOk, DialogListener listener) {
        ImprovedDialog dialog = new ImprovedDialog(activity,2,1);
        dialog.setImprovedTitle(title);
        dialog.setImprovedContent(content);
        dialog.setImprovedConfirmText(strOk);
        dialog.setImprovedCancelText(strCancel);
        dialog.setImprovedDialogListener(new ImprovedDialog.ImprovedDialogListener() {
            @Override
            public void OnOkClick() {
                listener.positive(code);
            }

            @Override
            public void OnCancelClick() {
                listener.negative(code);
            }
        });
        return dialog;
    }

    /**
     * The caller chooses the dialog type and colour style. Here strOk comes before strCancel, the
     * reverse of the confirm builders. It returns the concrete ImprovedDialog so callers can
     * configure it further.
     */
    public ImprovedDialog createCommonDialog(int code, String title, String content, String strOk, String strCancel, int dialogType, int colorStyle, DialogListener listener) {
        ImprovedDialog dialog = new ImprovedDialog(context,dialogType,colorStyle);
        dialog.setImprovedTitle(title);
        dialog.setImprovedContent(content);
        dialog.setImprovedConfirmText(strOk);
        dialog.setImprovedCancelText(strCancel);
        dialog.setImprovedDialogListener(new ImprovedDialog.ImprovedDialogListener() {
            @Override
            public void OnOkClick() {
                listener.positive(code);
            }

            @Override
            public void OnCancelClick() {
                listener.negative(code);
            }

        });
        return dialog;
    }

    /**
     * V2 variant with no title; otherwise it mirrors createCommonDialog, including the
     * OK-before-cancel argument order.
     */
    public ImprovedDialogV2 createCommonDialogV2(int code, String content, String strOk, String strCancel, int dialogType, int colorStyle, DialogListener listener) {
        ImprovedDialogV2 dialog = new ImprovedDialogV2(context,dialogType,colorStyle);
        dialog.setImprovedContent(content);
        dialog.setImprovedConfirmText(strOk);
        dialog.setImprovedCancelText(strCancel);
        dialog.setImprovedDialogListener(new ImprovedDialogV2.ImprovedDialogListener() {
            @Override
            public void OnOkClick() {
                listener.positive(code);
            }

            @Override
            public void OnCancelClick() {
                listener.negative(code);
            }

        });
        return dialog;
    }

    /**
     * Single-button dialog that reports only OK, with the request code. Cancel does nothing, and a
     * null listener is allowed. The two-button builders use it as their fallback when given an
     * empty label.
     */
    public Dialog createConfirmDialogs(int code, String title, CharSequence content, String strOk, DialogListener listener) {
        ImprovedDialog dialog = new ImprovedDialog(context,1,1);
        dialog.setImprovedTitle(title);
        dialog.setImprovedContent(content);
        dialog.setImprovedConfirmText(strOk);
        dialog.setImprovedDialogListener(new ImprovedDialog.ImprovedDialogListener() {
            @Override
            public void OnOkClick() {
                if(listener != null){
                    listener.positive(code);
                }

            }

            @Override
            public void OnCancelClick() {
            }
        });
        return dialog;
    }

    /**
     * Same as createConfirmDialogs, except the dialog is also given lifecycleOwner.
     */
    public Dialog createOneBtnDialogWithClose(int code, String title, CharSequence content, String strOk, DialogListener listener) {
        ImprovedDialog dialog = new ImprovedDialog(context,1,1, lifecycleOwner);
        dialog.setImprovedTitle(title);
        dialog.setImprovedContent(content);
        dialog.setImprovedConfirmText(strOk);
        dialog.setImprovedDialogListener(new ImprovedDialog.ImprovedDialogListener() {
            @Override
            public void OnOkClick() {
                if(listener != null){
                    listener.positive(code);
                }

            }

            @Override
            public void OnCancelClick() {
            }
        });
        return dialog;
    }


    public Dialog createLeftMessageWithOneButtons(int code, String title, String content, String strOk, DialogListener listener){
        // Passes an empty cancel text with dialogType 1 and colorStyle 2; what those values select
        // is decided inside ImprovedDialog.
        return createCommonDialog(code,title,content,strOk,"",1,2,listener);
    }

    public Dialog createLeftMessageWithTwoButtons(int code, String title, String content, String strCancel, String strOk, DialogListener listener){
        // Same colorStyle as the one-button variant, but with dialogType 2 and both labels.
        return createCommonDialog(code,title,content,strOk,strCancel,2,2,listener);
    }
    public Dialog createLeftMessageWithTwoButtonsInvalidBack(int code, String title, String content, String strCancel, String strOk, DialogListener listener){
        Dialog dialog = createCommonDialog(code,title,content,strOk,strCancel,2,2,listener);
        // setCancelable(false) stops the back key from cancelling the dialog.
        dialog.setCancelable(false);
        return dialog;
    }

    public ImprovedDialogV2 createLeftMessageWithTwoButtonsContainCheckboxV2(int code,String content, String strCancel, String strOk,String checkboxText,int checkboxDrawable, DialogListener listener, ImprovedDialogV2.ImprovedDialogCheckboxListener checkboxListener){
        // Builds the V2 dialog with dialogType 2 and colorStyle 1, then shows and labels its
        // checkbox. Checkbox events go to checkboxListener, and button clicks go to listener with
        // code.
        ImprovedDialogV2 dialogV2 = createCommonDialogV2(code, content, strOk, strCancel, 2, 1, listener);
        dialogV2.setImprovedDialogCheckboxListener(checkboxListener);
        dialogV2.setCheckboxVisibility(true);
        dialogV2.setImprovedCheckboxText(checkboxText);
        dialogV2.setImprovedCheckboxsetButtonDrawable(checkboxDrawable);
        return dialogV2;
    }

    /**
     * Button values passed to a ConfirmCallback.
     */
    public static final int POSITIVE = 1;
    public static final int NEGATIVE = 0;

    /**
     * Two-button confirm dialog reporting the clicked button (POSITIVE or NEGATIVE) to one
     * callback. The dialog closes after either button, whatever the callback returns.
     */
    public Dialog createConfirmDialog(int code, String title, CharSequence content, String strCancel, String strOk, ConfirmCallback callback) {
        // Unlike the DialogListener overload, it neither falls back to one button on an empty
        // label nor checks isShowing before calling back.
        ImprovedDialog dialog = new ImprovedDialog(context, 2, 1, lifecycleOwner);
        dialog.setImprovedTitle(title);
        dialog.setImprovedContent(content);
        dialog.setImprovedConfirmText(strOk);
        dialog.setImprovedCancelText(strCancel);
        dialog.setImprovedDialogListener(new ImprovedDialog.ImprovedDialogListener() {
            @Override
            public void OnOkClick() {
                if (callback != null) {
                    callback.onClick(POSITIVE);
                }
            }

            @Override
            public void OnCancelClick() {
                if (callback != null) {
                    callback.onClick(NEGATIVE);
                }
            }
        });
        return dialog;
    }

    /**
     * which is POSITIVE or NEGATIVE; the result tells whether the click was handled.
     */
    public interface ConfirmCallback {
        boolean onClick(int which);
    }

    /**
     * Receives the request code the builder was given; the createDiaglog overloads, which take no
     * code, pass 0. onBackPressed does nothing by default and is called only by the three-argument
     * createDiaglog.
     */
    public interface DialogListener {
        void positive(int code);

        void negative(int code);

        default void onBackPressed(){};
    }
}
