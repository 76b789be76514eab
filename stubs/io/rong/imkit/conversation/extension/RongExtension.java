// Stand-in for RongCloud IMKit's RongExtension (io.rong.imkit.conversation.extension): the conversation's input bar; its
// send button sends the typed text as a TextMessage through IMCenter.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.IMCenter;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {

    private final EditText mInput;
    private ConversationIdentifier mConversation;

    public RongExtension(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // the input and its send lie in the row whole: the hint's Chinese line is taller than the empty text's baseline says
        setBaselineAligned(false);
        mInput = new EditText(context);
        mInput.setHint("请输入消息");
        addView(mInput, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        addView(send, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void bindToConversation(ConversationIdentifier conversation) {
        mConversation = conversation;
    }

    public EditText getInputEditText() {
        return mInput;
    }

    private void send() {
        String text = mInput.getText().toString();
        if (mConversation == null || TextUtils.isEmpty(text.trim())) {
            return;
        }
        mInput.setText("");
        Message message = Message.obtain(mConversation.getTargetId(), mConversation.getType(), TextMessage.obtain(text));
        // the message list shows the stored message, sent or failed, once the store changes
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCoreCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, IRongCoreEnum.CoreErrorCode coreErrorCode) {
            }
        });
    }
}
