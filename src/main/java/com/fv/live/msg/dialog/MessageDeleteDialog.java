/*
 * Asks the user to confirm deleting one chat message and handles the single delete row at index 0.
 * deleteMessage picks the path. When remote deletion is not configured, or the message was sent by
 * this user, only the local copy is deleted. Otherwise it checks the network, deletes the message
 * on the server, and deletes the local copy only after that succeeds. deleteLocalMessage also
 * drops the message from the resend queue once local deletion reports true.
 */
package com.fv.live.msg.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.fv.live.msg.R;

import io.rong.common.rlog.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.feature.resend.ResendManager;
import io.rong.imkit.utils.ToastUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.common.NetUtils;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;

/**
 * 删除消息 Dialog
 */
public class MessageDeleteDialog extends MessageBottomDialog {

    /**
     * The message the dialog acts on; onClick passes it to deleteMessage.
     */
    public Message message;

    public MessageDeleteDialog(Context context, Message message) {
        super(context, new String[]{"删除"}, new int[]{R.color.a121212},"是否删除该条消息?");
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
                    deleteMessage(getContext(), message);
                    dismiss();
                    break;
            }
        }
    }

    /**
     * 删除按钮
     *
     * @param context 消息上下文
     * @param message 长按消息对象
     */
    public final void deleteMessage(final Context context, final Message message) {
        if (!RongConfigCenter.conversationConfig().isNeedDeleteRemoteMessage()) {
            deleteLocalMessage(message);
            return;
        }

        // 发送方向的消息，只删除本地消息
        if (Message.MessageDirection.SEND == message.getMessageDirection()) {
            deleteLocalMessage(message);
            return;
        }

        final String errorText = context.getString(io.rong.imkit.R.string.rc_dialog_item_message_delete_failed_msg);
        // With no network the failure toast is shown at once and nothing is deleted.
        if (!NetUtils.isNetWorkAvailable(context)) {
            ToastUtils.show(context, errorText, Toast.LENGTH_SHORT);
            return;
        }

        IMCenter.getInstance().deleteRemoteMessages(ConversationIdentifier.obtain(this.message), new Message[]{this.message}, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                deleteLocalMessage(message);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RLog.e("MessageDeleteDialog", "deleteRemoteMessage fail, will not deleteLocalMessage ：" + errorCode);
                ToastUtils.show(context, errorText, Toast.LENGTH_SHORT);
            }
        });
    }

    public final void deleteLocalMessage(final Message message) {
        // Deletion is by local message id within the message's conversation type and target.
        IMCenter.getInstance().deleteMessages(message.getConversationType(), message.getTargetId(), new int[]{message.getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The resend entry is keyed by the same message id and is removed only after the
                // SDK confirms deletion.
                if (aBoolean) {
                    int index = message.getMessageId();
                    ResendManager.getInstance().removeResendMessage(index);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RLog.e("MessageDeleteDialog", "deleteLocalMessage fail: " + errorCode);
            }
        });
    }
}
