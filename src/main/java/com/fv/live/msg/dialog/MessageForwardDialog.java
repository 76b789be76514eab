/*
 * Offers a single recall row at index 0. Tapping it recalls the held message through the IM SDK if
 * the message is still within the configured recall window. It shows a toast when the recall fails
 * or the window has passed.
 */
package com.fv.live.msg.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.fv.live.msg.R;

import io.rong.common.rlog.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.utils.ToastUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

public class MessageForwardDialog extends MessageBottomDialog {

    public Message message;

    public MessageForwardDialog(Context context, Message message) {
        super(context, new String[]{"撤回"}, new int[]{R.color.afe4266},"撤回该条消息?");
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Object tag = view.getTag();
        if (tag instanceof Integer) {
            int opt = (int) tag;
            switch (opt) {
                case 0:
                    recallMessage(getContext(), message);
                    dismiss();
                    break;
            }
        }
    }

    public final void recallMessage(final Context context, final Message message) {
        // Corrects the local clock by the SDK's delta time so it can be compared with the
        // message's sent time.
        long normalTime = RongIMClient.getInstance().getDeltaTime();
        normalTime = System.currentTimeMillis() - normalTime;
        int recallTime;
        try {
            // The interval is in seconds. If the config lookup throws, -1 is used, which makes the
            // allowed window negative, so the overtime toast is shown.
            recallTime = RongConfigCenter.conversationConfig().rc_message_recall_interval;
        } catch (Resources.NotFoundException e) {
            RLog.e("MessageDeleteDialog", "rc_message_recall_interval not configure in rc_config.xml");
            e.printStackTrace();
            recallTime = -1;
        }
        //撤回时长（秒）
        if (normalTime - message.getSentTime() <= (recallTime) * 1000) {
            // With a 120 s interval the limit is 120000 ms. A message sent 90000 ms ago passes and
            // is recalled; one sent 150000 ms ago gets the overtime toast.
            IMCenter.getInstance().recallMessage(message, null, new RongIMClient.ResultCallback<RecallNotificationMessage>() {
                @Override
                public void onSuccess(RecallNotificationMessage recallNotificationMessage) {

                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    // Every recall error is reported with the network-unavailable text, whatever
                    // the error code.
                    String recallFailedToast = context.getResources().getString(io.rong.imkit.R.string.rc_recall_failed_for_network_unavailable);
                    ToastUtils.show(context, recallFailedToast, Toast.LENGTH_SHORT);
                }
            });
        } else {
            ToastUtils.show(context, context.getResources().getString(io.rong.imkit.R.string.rc_recall_overtime), Toast.LENGTH_SHORT);
        }
    }
}
