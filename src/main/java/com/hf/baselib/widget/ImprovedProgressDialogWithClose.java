/*
 * Full-window loading dialog with a visible close icon. The layout is inflated in onCreate, and
 * both the icon and the back key call cancel(), so any registered cancel listener runs before the
 * dialog is dismissed.
 */
package com.hf.baselib.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.hf.baselib.R;

/**
 * Desc: 改进的进度条。用于加载数据过程中的阻断UI面板
 */
public class ImprovedProgressDialogWithClose extends AlertDialog {
    public String message;
    public TextView messageView;

    public ImprovedProgressDialogWithClose(Context context, String message) {
        this(context, message, R.style.ImprovedProgressDialog);
    }

    public ImprovedProgressDialogWithClose(Context context, String message, int themeResId) {
        super(context, themeResId);
        this.message = message;
    }

    public final void initView() {
        setContentView(R.layout.phone_custom_progressbar_with_close);
        messageView = (TextView) findViewById(R.id.tv_loadingHint);
        messageView.setText(message);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // The window attributes are set to match the parent in both directions.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setCancelable(false);
        View view = findViewById(R.id.iv_close);
        view.setVisibility(View.VISIBLE);
        // The close icon is made visible here, and its clicks go through onCloseClicked.
        view.setOnClickListener(this::onCloseClicked);
    }

    public final void onCloseClicked(View v) {
        // The click is reported to Tracker before the dialog is cancelled.
        Tracker.onClick(v);
        cancel();
    }

    /**
     * This needs onCreate to have run, because messageView is null until then.
     */
    public void changeMessage(String msg) {
        messageView.setText(msg);
    }

    @Override
    public void onBackPressed() {
        // Back cancels the dialog while it is showing, regardless of setCancelable(false).
        if (isShowing()) {
            cancel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void setLoadingHintVisibility(int visibility) {
        if (messageView != null) {
            messageView.setVisibility(visibility);
        }
    }
}
