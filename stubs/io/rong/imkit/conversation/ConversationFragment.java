// Stand-in for RongCloud IMKit's ConversationFragment (io.rong.imkit.conversation): a message list over an input bar; the IM service is not reachable here, so the list stays empty.
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.RongExtensionViewModel;
import io.rong.imlib.model.Conversation;

public class ConversationFragment extends Fragment {

    protected RongExtensionViewModel mRongExtensionViewModel;
    protected RecyclerView mList;
    private RongExtension mRongExtension;
    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private Bundle mBundle;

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
        root.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mRongExtension = new RongExtension(inflater.getContext());
        root.addView(mRongExtension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mRongExtensionViewModel = new RongExtensionViewModel(mRongExtension);
        return root;
    }

    public RongExtension getRongExtension() {
        return mRongExtension;
    }
}
