/*
 * Adapts a list of items to RecyclerView rows, giving each row's type choice, layout and binding
 * to the delegate registry the adapter creates. getItemViewType asks the registry which delegate
 * accepts an item and returns that delegate's key. onCreateViewHolder turns that key back into a
 * delegate, inflates its layout, runs both creation hooks and installs click listeners.
 * onBindViewHolder then passes the item to convert, or to partConvert when payloads are present.
 */
package com.hf.baselib.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.hf.baselib.recyclerview.base.ItemViewDelegate;
import com.hf.baselib.recyclerview.base.ItemViewDelegateManager;
import com.hf.baselib.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Adapter whose rows are bound by delegates chosen per item (see ItemViewDelegateManager). Payload
 * updates go to PartItemViewDelegate.itemUpdate. The header/footer variant is MultiItemTypeAdapterV2.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    /**
     * Held by reference, so the caller's list is read directly. A null list counts as zero items,
     * so nothing is bound from it.
     */
    protected List<T> mDatas;

    /**
     * Delegates must be registered here before rows are created, because onCreateViewHolder looks
     * the delegate up by view type with no fallback.
     */
    protected ItemViewDelegateManager<T> mItemViewDelegateManager;
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
        mItemViewDelegateManager = new ItemViewDelegateManager<>();
    }

    @Override
    public int getItemViewType(int position) {
        if (!useItemViewDelegateManager()) {
            // With no delegates registered, every row gets RecyclerView's default type 0.
            return super.getItemViewType(position);
        }
        // Returns the key of the first registered delegate that accepts the item; an item that
        // none accepts throws IllegalArgumentException.
        return mItemViewDelegateManager.getItemViewType(mDatas.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewDelegate<T> itemViewDelegate = mItemViewDelegateManager.getItemViewDelegate(viewType);
        int layoutId = itemViewDelegate.getItemViewLayoutId();
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, layoutId);
        // The adapter hook runs before the delegate's own onViewHolderCreate, so a subclass's
        // setup is already in place when the delegate sees the holder.
        onViewHolderCreated(holder, holder.getConvertView());
        itemViewDelegate.onViewHolderCreate(holder, holder.getConvertView());
        // Listeners are set once per holder, not on each bind, which is why they read the position
        // at click time.
        setListener(parent, holder, viewType);
        return holder;
    }

    public void onViewHolderCreated(ViewHolder holder, View itemView) {
    }

    public void convert(ViewHolder holder, T t) {
        // Uses the holder's current absolute position, and the delegate is chosen again by
        // isForViewType rather than by the holder's view type.
        mItemViewDelegateManager.convert(holder, t, holder.getAbsoluteAdapterPosition());
    }

    public void partConvert(ViewHolder holder, T t, List<Object> payloads) {
        mItemViewDelegateManager.partConvert(holder, t, holder.getAbsoluteAdapterPosition(), payloads);
    }

    /**
     * Subclasses return false for view types whose rows should get no click or long-click
     * listeners.
     */
    protected boolean isEnabled(int viewType) {
        return true;
    }

    protected void setListener(final ViewGroup parent, final ViewHolder viewHolder, int viewType) {
        if (!isEnabled(viewType)) {
            return;
        }
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (mOnItemClickListener != null) {
                    // This can be RecyclerView.NO_POSITION (-1) if the row is being removed when
                    // it is clicked.
                    int position = viewHolder.getAbsoluteAdapterPosition();
                    mOnItemClickListener.onItemClick(v, viewHolder, position);
                }
            }
        });
        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAbsoluteAdapterPosition();
                    return mOnItemClickListener.onItemLongClick(v, viewHolder, position);
                }
                // With no listener set, the long click is not consumed.
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        partConvert(holder, mDatas.get(position), payloads);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // A view type key with no delegate skips the delegate's recycle callback.
        ItemViewDelegate<T> itemViewDelegate = mItemViewDelegateManager.getItemViewDelegate(holder.getItemViewType());
        if (itemViewDelegate != null) {
            itemViewDelegate.onViewRecycler(holder);
        }
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Registers the delegate under a key equal to the current delegate count, as
     * ItemViewDelegateManager.addDelegate does.
     */
    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(itemViewDelegate);
        return this;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(int viewType, ItemViewDelegate<T> itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(viewType, itemViewDelegate);
        return this;
    }

    protected boolean useItemViewDelegateManager() {
        return mItemViewDelegateManager.getItemViewDelegateCount() > 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
