/*
 * Shows a no-title dialog with a content message, close, cancel and confirm buttons, and a toggle
 * for not being reminded again today. Construction sets the layout, stores content and listener,
 * then wires the clicks. Cancel and confirm report to the listener before dismissing, while close
 * only dismisses. The toggle flips selected, redraws its left icon and writes the choice to
 * HFKVStore under a fixed key.
 */
package com.fv.live.room.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.fv.live.adsystem.ui.util.DateUtil;
import com.fv.live.room.R;
import com.hf.baselib.utils.FullScreenAutoDismissDialog;
import com.hf.baselibcore.kvstore.HFKVStore;

public class CommonPkInviteDialog extends FullScreenAutoDismissDialog {
    public String logTag = "RadioPkInviteDialog";
    public String content;
    /**
     * Starts false for every instance and is not read back from storage, so the toggle icon always
     * opens unselected.
     */
    public boolean selected = false;
    /**
     * Called without a null check by the cancel and confirm handlers, so callers must pass a
     * non-null listener.
     */
    public OnInviteDialogHandleListener listener;

    public interface OnInviteDialogHandleListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * Applies the ImprovedDialog style through the other constructor. After the content is set up,
     * landscape orientation adds FLAG_FULLSCREEN to the window.
     */
    public CommonPkInviteDialog(Context context, String content, OnInviteDialogHandleListener listener) {
        this(context, R.style.ImprovedDialog, content, listener);
        Configuration config = getContext().getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public CommonPkInviteDialog(Context context, int theme, String content, OnInviteDialogHandleListener listener) {
        super(context, theme);
        // Window features must be requested before setContentView, which the platform enforces by
        // throwing, so these two calls cannot be swapped.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_common_pk_invite);

        this.content = content;
        this.listener = listener;

        initViews();
        initState();

        setCanceledOnTouchOutside(false);
    }

    private void initState() {

    }

    private void initViews() {
        // 内容
        TextView tvContent = findViewById(R.id.tv_content);
        // 关闭按钮
        ImageView ivCloseBtn = findViewById(R.id.iv_close_btn);
        // 取消按钮
        TextView tvCancel = findViewById(R.id.tv_cancel);
        // 邀请按钮
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        // 今日不再提示
        TextView tvTodayNoNotify = findViewById(R.id.tv_today_no_notify);

        ivCloseBtn.setOnClickListener(this::onCloseClick);
        tvCancel.setOnClickListener(this::onCancelClick);
        tvConfirm.setOnClickListener(this::onConfirmClick);

        // Draws the icon once from the initial selected state, before any click.
        refreshNoNotifyIcon(tvTodayNoNotify);

        tvTodayNoNotify.setOnClickListener(v -> onNoNotifyClick(tvTodayNoNotify, v));

        tvContent.setText(content);

    }

    public final int getIconRes() {
        return selected ? R.drawable.icon_pk_invite_selected : R.drawable.icon_pk_invite_no_select;
    }

    /**
     * Dismisses without telling the listener, unlike the cancel button.
     */
    public final void onCloseClick(View view) {
        Tracker.onClick(view);
        dismiss();
    }

    public final void onCancelClick(View view) {
        Tracker.onClick(view);
        listener.onCancel();
        dismiss();
    }

    public final void onConfirmClick(View view) {
        Tracker.onClick(view);
        listener.onConfirm();
        dismiss();

    }

    /**
     * Flips selected first so the icon and the stored value both reflect the new state. Selecting
     * stores DateUtil.getStringYmd() under the key, and deselecting overwrites the key with an
     * empty string.
     */
    public final void onNoNotifyClick(TextView tvTodayNoNotify, View view) {
        Tracker.onClick(view);
        selected = !selected;
        refreshNoNotifyIcon(tvTodayNoNotify);
        if (selected) {
            HFKVStore.put("radio_pk_invite_one_day_tip", DateUtil.getStringYmd());
        } else {
            HFKVStore.put("radio_pk_invite_one_day_tip", "");
        }
    }

    /**
     * Puts the getIconRes drawable on the left at its intrinsic size; the zeros leave the other
     * three sides without a drawable.
     */
    public final void refreshNoNotifyIcon(TextView tvTodayNoNotify) {
        tvTodayNoNotify.setCompoundDrawablesWithIntrinsicBounds(getIconRes(), 0, 0, 0);
    }
}
