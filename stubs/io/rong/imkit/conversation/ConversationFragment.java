// Stand-in for RongCloud IMKit's ConversationFragment (io.rong.imkit.conversation): the conversation's messages from the
// IM store on this machine, each drawn by the registered provider of its kind (a recall notice as its own row), over
// the input bar that sends text.
package io.rong.imkit.conversation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.RongExtensionViewModel;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends Fragment {

    private static final int HISTORY_COUNT = 100;

    protected RongExtensionViewModel mRongExtensionViewModel;
    protected RecyclerView mList;
    private RongExtension mRongExtension;
    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private Bundle mBundle;
    private final List<UiMessage> mMessages = new ArrayList<>();
    private final Runnable mRefresh = this::loadMessages;

    /** May be called before the fragment is attached; the values are kept for its view. */
    public void initConversation(String targetId, Conversation.ConversationType conversationType, Bundle bundle) {
        mTargetId = targetId;
        mConversationType = conversationType;
        mBundle = bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mList = new RecyclerView(inflater.getContext());
        mList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mList.setAdapter(new MessageAdapter());
        root.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mRongExtension = new RongExtension(inflater.getContext());
        mRongExtension.bindToConversation(new ConversationIdentifier(mConversationType, mTargetId));
        root.addView(mRongExtension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mRongExtensionViewModel = new RongExtensionViewModel(mRongExtension);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongCoreClient.getInstance().addChangeListener(mRefresh);
        loadMessages();
    }

    /** The messages on screen are read, as in the SDK. */
    @Override
    public void onResume() {
        super.onResume();
        IMCenter.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
    }

    @Override
    public void onDestroyView() {
        RongCoreClient.getInstance().removeChangeListener(mRefresh);
        super.onDestroyView();
    }

    public RongExtension getRongExtension() {
        return mRongExtension;
    }

    private void loadMessages() {
        RongIMClient.getInstance().getHistoryMessages(mConversationType, mTargetId, -1, HISTORY_COUNT,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (mList == null) {
                            return;
                        }
                        mMessages.clear();
                        for (Message message : messages) {
                            mMessages.add(new UiMessage(message));
                        }
                        mList.getAdapter().notifyDataSetChanged();
                        if (!mMessages.isEmpty()) {
                            mList.scrollToPosition(mMessages.size() - 1);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }

    /** A row: the provider's content, at the end for sent messages, with a "!" when sending failed. */
    private class MessageAdapter extends RecyclerView.Adapter<ViewHolder> {

        private final List<IMessageProvider<?>> mProviders = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            IMessageProvider<?> provider = RongConfigCenter.conversationConfig()
                    .getMessageProvider(mMessages.get(position).getMessage().getContent());
            if (!mProviders.contains(provider)) {
                mProviders.add(provider);
            }
            return mProviders.indexOf(provider);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView warning = new TextView(parent.getContext());
            warning.setText("!");
            warning.setTextColor(Color.RED);
            row.addView(warning);
            IMessageProvider<?> provider = mProviders.get(viewType);
            ViewHolder content = provider instanceof BaseMessageItemProvider
                    ? ((BaseMessageItemProvider<?>) provider).onCreateViewHolder(row, viewType)
                    : new ViewHolder(parent.getContext(), new TextView(parent.getContext()));
            row.addView(content.itemView);
            row.setTag(content);
            return new ViewHolder(parent.getContext(), row);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            UiMessage uiMessage = mMessages.get(position);
            Message message = uiMessage.getMessage();
            LinearLayout row = (LinearLayout) holder.itemView;
            row.setGravity(message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
            row.getChildAt(0).setVisibility(message.getSentStatus() == Message.SentStatus.FAILED ? View.VISIBLE : View.GONE);
            ViewHolder content = (ViewHolder) row.getTag();
            IMessageProvider<?> provider = mProviders.get(holder.getItemViewType());
            if (provider instanceof BaseMessageItemProvider) {
                BaseMessageItemProvider<?> itemProvider = (BaseMessageItemProvider<?>) provider;
                itemProvider.bindViewHolder(content, uiMessage, position, mMessages, null);
                // as the IM kit's list: a tap goes to the provider; a long press to the conversation's click
                // listener first, then to the provider
                content.itemView.setOnClickListener(v ->
                        itemProvider.onItemClick(content, uiMessage, position, mMessages, null));
                content.itemView.setOnLongClickListener(v -> {
                    ConversationClickListener listener = RongConfigCenter.conversationConfig()
                            .getConversationClickListener();
                    return listener != null && listener.onMessageLongClick(v.getContext(), v, message)
                            || itemProvider.onItemLongClick(content, uiMessage, position, mMessages, null);
                });
            } else if (message.getContent() instanceof RecallNotificationMessage) {
                // a recalled line: the notice row, in the IM kit's words
                row.setGravity(Gravity.CENTER);
                ((TextView) content.itemView).setText(message.getMessageDirection() == Message.MessageDirection.SEND
                        ? "你撤回了一条消息" : "对方撤回了一条消息");
            } else {
                ((TextView) content.itemView).setText(message.getObjectName());
            }
        }

        @Override
        public int getItemCount() {
            return mMessages.size();
        }
    }
}
