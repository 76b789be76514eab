package com.hf.baselib.listener;

/**
 * Status of an H5 dialog: shown, page loaded or failed, dismissed.
 */
public interface JHDialogStatusListener {

    void onShow();

    void onDismiss();

    void onLoadUrlFinished();

    void onLoadUrlError();

    /**
     * The page reported that its content loaded.
     */
    default void onWebLoadSuccess() {
    }
}
