/*
 * Shows a full-screen confirmation before a live room is shared to a chosen person. It fills in
 * the receiver's avatar and name and the room's picture, alias and number from a
 * ShareSelectorPersonBean. The whole view is built in the constructor in a fixed order: window
 * feature, content view, findViews, bindData, bindListeners. The order matters because binding
 * reads the fields that findViews sets. The ok and cancel buttons report to a
 * ShareConfirmDialogListener and then dismiss.
 */
package com.fv.live.msg.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.fv.live.msg.bean.ShareSelectorPersonBean;
import com.hf.baselib.R;
import com.hf.baselib.utils.FullScreenAutoDismissDialog;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.imageload.HFImageView;

public class ShareConfirmDialog extends FullScreenAutoDismissDialog implements View.OnClickListener {
    public HFImageView receiverIcon;
    public DraweeTextView receiverName;
    public HFImageView roomIcon;
    public DraweeTextView roomName;
    public TextView roomNumber;
    public TextView okButton;
    public TextView cancelButton;
    public ShareConfirmDialogListener listener;

    public interface ShareConfirmDialogListener {
        void OnShareClick();
        void OnCancelClick();
    }

    public ShareConfirmDialog(Context context, ShareSelectorPersonBean shareSelectorPersonBean, ShareConfirmDialogListener listener) {
        super(context, R.style.ImprovedDialog);
        this.listener = listener;
        // requestFeature must be called before setContentView adds content, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.fv.live.msg.R.layout.share_confirm_dialog);
        findViews();
        bindData(shareSelectorPersonBean);
        bindListeners();
        // Taps outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    public final void bindData(ShareSelectorPersonBean shareSelectorPersonBean) {
        // A null bean or null room info leaves every view unbound, including the receiver fields.
        if(shareSelectorPersonBean == null || shareSelectorPersonBean.getShareRoomInfo() == null)
            return;
         roomName.setText(shareSelectorPersonBean.getShareRoomInfo().getAlias());
         roomNumber.setText(shareSelectorPersonBean.getShareRoomInfo().getRid());
         roomIcon.setImageURI(shareSelectorPersonBean.getShareRoomInfo().getPicuser());

         receiverName.setText(shareSelectorPersonBean.getAlias());
         receiverIcon.setImageURI(shareSelectorPersonBean.getPicuser());
    }

    public final void bindListeners() {
         cancelButton.setOnClickListener(this);
         okButton.setOnClickListener(this);
    }

    public final void findViews() {
        receiverIcon = findViewById(com.fv.live.msg.R.id.iv_receiver_icon);
        receiverName = findViewById(com.fv.live.msg.R.id.tv_receive_name);
        roomIcon = findViewById(com.fv.live.msg.R.id.live_room_icon);
        roomName = findViewById(com.fv.live.msg.R.id.tv_live_room_name);
        roomNumber = findViewById(com.fv.live.msg.R.id.tv_live_room_number);
        okButton = findViewById(com.fv.live.msg.R.id.ok);
        cancelButton = findViewById(com.fv.live.msg.R.id.cancel);
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        int id = view.getId();
        // Each button notifies the listener before dismissing; with no listener the dialog still
        // closes.
        if(id == com.fv.live.msg.R.id.cancel) {
            if(listener != null)
                listener.OnCancelClick();
            dismiss();
        } else if(id == com.fv.live.msg.R.id.ok) {
            if(listener != null)
                listener.OnShareClick();
         dismiss();
        }
    }

    /**
     * After the listener is cleared, button taps only dismiss and call nothing.
     */
    public void onDestroy() {
        if(listener != null)
            listener = null;
    }
}
