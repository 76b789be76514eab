// Stand-in for RongCloud IMKit's ConversationListFragment (io.rong.imkit.conversationlist): the conversation list of the
// IM store on this machine, through the app's data processor, refreshed whenever the store changes.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.DataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {

    protected ConversationListAdapter mAdapter;
    protected RecyclerView mList;
    private FrameLayout mRoot;
    private View mEmptyView;
    private final Runnable mRefresh = () -> onConversationListRefresh(null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = new FrameLayout(inflater.getContext());
        mList = new RecyclerView(inflater.getContext());
        mList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mRoot.addView(mList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return mRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = onResolveAdapter();
        mAdapter.mFragment = this;
        mList.setAdapter(mAdapter);
        RongCoreClient.getInstance().addChangeListener(mRefresh);
        onConversationListRefresh(null);
    }

    @Override
    public void onDestroyView() {
        RongCoreClient.getInstance().removeChangeListener(mRefresh);
        super.onDestroyView();
    }

    protected ConversationListAdapter onResolveAdapter() {
        return new ConversationListAdapter();
    }

    /** Loads the conversations again; refreshLayout is the pull-to-refresh view that asked, or null. */
    protected void onConversationListRefresh(View refreshLayout) {
        final DataProcessor<Conversation> processor = RongConfigCenter.conversationListConfig().getDataProcessor();
        // This stub loads only the first page, from offset 0, and has no load-more, unlike the
        // real list fragment, which fetches further pages on demand.
        RongCoreClient.getInstance().getConversationListByPage(new IRongCoreCallback.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<BaseUiConversation> ui = new ArrayList<>();
                if (conversations != null && isAdded()) {
                    for (Conversation conversation : processor.filtered(conversations, false)) {
                        ui.add(new BaseUiConversation(requireContext(), conversation));
                    }
                }
                show(makeUiConversations(ui));
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                show(new ArrayList<>());
            }
        }, 0, RongConfigCenter.conversationListConfig().getCountPerPage(), processor.supportedTypes());
    }

    protected List<BaseUiConversation> makeUiConversations(List<BaseUiConversation> uiConversations) {
        return uiConversations;
    }

    private void show(List<BaseUiConversation> list) {
        if (mAdapter == null || !isAdded()) {
            return;
        }
        mAdapter.setDataCollection(list == null ? new ArrayList<>() : new ArrayList<>(list));
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyView != null && mEmptyView.getParent() == mRoot) {
            mRoot.removeView(mEmptyView);
        }
        mEmptyView = emptyView;
        if (emptyView != null && mRoot != null) {
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            mRoot.addView(emptyView);
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (mEmptyView != null) {
            boolean empty = mAdapter == null || mAdapter.getItemCount() == 0;
            mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    /** The app's behavior listener decides what a click on a conversation opens. */
    public void onItemClick(View view, ViewHolder holder, int position) {
        // Here nothing opens when the listener is missing, and its return value is ignored; in the
        // real kit a false return from onConversationClick opens the conversation page.
        ConversationListBehaviorListener listener = RongConfigCenter.conversationListConfig().getListener();
        BaseUiConversation conversation = mAdapter.getItem(position);
        if (listener != null && conversation != null) {
            listener.onConversationClick(view.getContext(), view, conversation);
        }
    }
}
