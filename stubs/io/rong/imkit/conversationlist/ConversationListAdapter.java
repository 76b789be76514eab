// Stand-in for RongCloud IMKit's ConversationListAdapter (io.rong.imkit.conversationlist): lists conversations, each row
// drawn by the list config's provider for it.
package io.rong.imkit.conversationlist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ViewHolder> {

    protected List<BaseUiConversation> mDataList = new ArrayList<>();
    private final ProviderManager<BaseUiConversation> mProviderManager = RongConfigCenter.conversationListConfig().getProviderManager();
    /** The list fragment hears row clicks. */
    ConversationListFragment mFragment;

    public void setDataCollection(List<BaseUiConversation> data) {
        mDataList = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<BaseUiConversation> getData() {
        return mDataList;
    }

    public BaseUiConversation getItem(int position) {
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        return mProviderManager.getItemViewType(mDataList.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mProviderManager.getProvider(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        mProviderManager.getProvider(holder.getItemViewType())
                .bindViewHolder(holder, mDataList.get(position), position, mDataList, null);
        holder.itemView.setOnClickListener(v -> {
            if (mFragment != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                mFragment.onItemClick(v, holder, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
