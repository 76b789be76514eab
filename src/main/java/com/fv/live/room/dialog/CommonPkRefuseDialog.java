/*
 * Shows a no-title dialog with a content message and one cancel button that only dismisses it;
 * taps outside do not close it. The two-argument constructor applies the ImprovedDialog style. In
 * landscape it also makes the window fullscreen once the content is set up.
 */
package com.fv.live.room.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.fv.live.room.R;
import com.hf.baselib.utils.FullScreenAutoDismissDialog;

public class CommonPkRefuseDialog extends FullScreenAutoDismissDialog {
    public String logTag = "RadioPkRefuseDialog";
    public String content;

    public CommonPkRefuseDialog(Context context, String content) {
        this(context, R.style.ImprovedDialog, content);

        Configuration config = getContext().getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public CommonPkRefuseDialog(Context context, int theme, String content) {
        super(context, theme);
        // Must precede setContentView, because the window rejects feature requests once content
        // exists.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_common_pk_refuse);

        this.content = content;

        initViews();
        initState();

        setCanceledOnTouchOutside(false);
    }

    private void initState() {

    }

    private void initViews() {
        // 内容
        TextView tvContent = findViewById(R.id.tv_content);
        // 取消按钮
        TextView tvCancel = findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(this::onCancelClick);

        tvContent.setText(content);

    }

    /**
     * Records the click with Tracker and closes the dialog; no result goes back to the caller.
     */
    private void onCancelClick(View view) {
        Tracker.onClick(view);
        dismiss();
    }
}
