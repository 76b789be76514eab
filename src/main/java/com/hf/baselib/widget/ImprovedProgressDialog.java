/*
 * Non-cancelable loading dialog that shows a message in the progress layout. The layout is
 * inflated in onCreate, so messageView exists only once the dialog has been shown.
 */
package com.hf.baselib.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.hf.baselib.R;

/**
 * Desc: 改进的进度条。用于加载数据过程中的阻断UI面板
 */
public class ImprovedProgressDialog extends AlertDialog{
    public String message;
    public TextView messageView;

    public ImprovedProgressDialog(Context context, String message) {
        this(context, message, R.style.ImprovedProgressDialog);
    }

    public ImprovedProgressDialog(Context context, String message, int themeResId) {
        super(context, themeResId);
        this.message = message;
    }

    public final void initView(){
        setContentView(R.layout.phone_custom_progressbar);
        messageView = (TextView) findViewById(R.id.tv_loadingHint);
        messageView.setText(message);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        setCancelable(false);
    }

    /**
     * Call this only after the dialog has been shown; before onCreate, messageView is still null.
     */
    public void changeMessage(String msg){
        messageView.setText(msg);
    }

    @Override
    public void onBackPressed() {
        // Back dismisses the dialog directly while it is showing, even though initView calls
        // setCancelable(false).
        if(isShowing()){
            dismiss();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void setLoadingHintVisibility(int visibility){
        // Before the dialog is created, this call is silently ignored.
        if (messageView != null){
            messageView.setVisibility(visibility);
        }
    }
}
