/*
 * Adapts a data list for RecyclerView, with an optional header container before the data and an
 * optional footer container after it, or an empty-state container in place of the data when the
 * list is empty. View types 1001 (header), 1000 (empty) and 1002 (footer) are reserved. Every
 * other type comes from the ItemViewDelegateManager, which picks, inflates and binds a delegate
 * for each data item. Binding, delegate calls and click callbacks all turn an adapter position
 * into a data index by subtracting the header count. Each container is one View shared by any
 * holder created for its type, so it is detached from its old parent before reuse.
 */
package com.hf.baselib.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.hf.baselib.recyclerview.base.ItemViewDelegate;
import com.hf.baselib.recyclerview.base.ItemViewDelegateManager;
import com.hf.baselib.recyclerview.base.ViewHolder;

import java.util.List;

public class MultiItemTypeAdapterV2<T> extends RecyclerView.Adapter<ViewHolder> {

    // 头
    public LinearLayout headerView;
    // 尾
    public LinearLayout footerView;
    // 空
    public FrameLayout emptyView;
    // 是否显示尾
    public boolean showFooter;
    /**
     * Recomputed as a side effect of getEmptyViewCount; it is false only while the empty row is
     * being shown.
     */
    public boolean scrollEnabled;
    protected Context mContext;
    /**
     * The caller's list itself is kept, so the adapter reads whatever that list holds at each
     * call.
     */
    protected List<T> mDatas;

    protected OnItemClickListener mOnItemClickListener;
    protected ItemViewDelegateManager mItemViewDelegateManager;

    public MultiItemTypeAdapterV2(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
        mItemViewDelegateManager = new ItemViewDelegateManager();
    }

    /**
     * Counts 1 only when the empty container has a child and the data list is empty. Every call
     * also resets scrollEnabled, so getItemCount and getItemViewType keep it current.
     */
    private int getEmptyViewCount() {
        scrollEnabled = true;
        if (emptyView == null || emptyView.getChildCount() == 0) {
            return 0;
        }
        if (mDatas.size() != 0) {
            return 0;
        }
        scrollEnabled = false;
        return 1;
    }

    private int getHeaderCount() {
        return headerView == null || headerView.getChildCount() == 0 ? 0 : 1;
    }

    public void addFooterView(View view) {
        addFooterView(view, -1);
    }

    public void addHeaderView(View view) {
        addHeaderView(view, -1);
    }

    public MultiItemTypeAdapterV2 addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(itemViewDelegate);
        return this;
    }

    /**
     * Creates the footer container on first use and inserts view at index. An index below 0 or
     * past the child count appends; with 2 children, for example, an index of 5 becomes 2.
     */
    public void addFooterView(View view, int index) {
        if (footerView == null) {
            footerView = new LinearLayout(mContext);
        }
        footerView.setOrientation(LinearLayout.VERTICAL);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int childCount = footerView.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        footerView.addView(view, index);
    }

    /**
     * Applies the same insertion rules as addFooterView to the header container.
     */
    public void addHeaderView(View view, int index) {
        if (headerView == null) {
            headerView = new LinearLayout(mContext);
        }
        headerView.setOrientation(LinearLayout.VERTICAL);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int childCount = headerView.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        headerView.addView(view, index);
    }

    public MultiItemTypeAdapterV2 addItemViewDelegate(int viewType, ItemViewDelegate<T> itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(viewType, itemViewDelegate);
        return this;
    }

    public void convert(ViewHolder holder, T t) {
        // The delegate is given the holder's current adapter position minus the header row, that
        // is, the data index.
        mItemViewDelegateManager.convert(holder, t, holder.getAbsoluteAdapterPosition() - getHeaderCount());
    }

    public final int getFooterCount() {
        // The footer row exists only when the container has at least one child and showFooter is
        // on.
        return footerView == null || footerView.getChildCount() == 0 || !showFooter ? 0 : 1;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * In empty mode the empty row follows the header: position 1 with a header, 0 without. It is
     * -1 when the empty row is not shown.
     */
    public int getEmptyViewPosition() {
        if (getEmptyViewCount() == 1) {
            if (getHeaderCount() == 1) {
                return 1;
            }
            return 0;
        }
        return -1;
    }

    /**
     * Reports -1 while the empty row is shown or the data list is empty. Otherwise the footer sits
     * right after the last data row; a header plus 5 items puts it at 6.
     */
    public int getFooterPosition() {
        if (getEmptyViewCount() == 1) {
            return -1;
        }
        if (getFooterCount() == 1 && mDatas.size() > 0) {
            return mDatas.size() + getHeaderCount();
        }
        return -1;
    }

    /**
     * Returns the footer container detached from any parent so a new holder can take it, creating
     * an empty container if none exists yet.
     */
    public LinearLayout getFooterView() {
        if (footerView != null) {
            if (footerView.getParent() != null) {
                ((ViewGroup) footerView.getParent()).removeView(footerView);
            }
        } else {
            footerView = new LinearLayout(mContext);
        }
        return footerView;
    }

    public int getHeaderPosition() {
        return getHeaderCount() == 1 ? 0 : -1;
    }

    @Override
    public int getItemCount() {
        // In empty mode the count is 1 + header + footer; otherwise it is data size + header +
        // footer. A header, 5 items and a visible footer give 7.
        return getEmptyViewCount() == 1 ? getEmptyViewCount() + getHeaderCount() + getFooterCount() : mDatas.size() + getHeaderCount() + getFooterCount();
    }

    public ItemViewDelegateManager getItemViewDelegateManager() {
        return mItemViewDelegateManager;
    }

    @Override
    public int getItemViewType(int position) {
        // With no delegates registered, every position reports the superclass default type 0, so
        // header, empty and footer rows are not told apart.
        if (!useItemViewDelegateManager()) {
            return super.getItemViewType(position);
        }

        int emptyViewCount = getEmptyViewCount();

        // In empty mode the header is at 0 if present, followed by the empty row. A footer
        // position falls through to the code below, where dataPosition lies past the empty list
        // and yields 1002.
        if (emptyViewCount == 1) {
            if (position == 0) {
                if (getHeaderCount() == 1) {
                    return 1001;
                }
                return 1000;
            } else if (position == 1 && getHeaderCount() == 1) {
                return 1000;
            }

        }

        int headerCount = getHeaderCount();
        int dataPosition;
        if (position < headerCount) {
            return 1001;
        }

        dataPosition = position - headerCount;
        // Positions after the data rows can only be the footer.
        if (dataPosition < mDatas.size()) {
            return mItemViewDelegateManager.getItemViewType(mDatas.get(dataPosition), dataPosition);
        }
        return 1002;
    }

    /**
     * Reserved header, empty and footer types are not clickable, and setListener skips them.
     */
    public boolean isEnabled(int viewType) {
        if (viewType == 1000 || viewType == 1001 || viewType == 1002) {
            return false;
        }
        return true;
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public boolean isShowFooterEnabled() {
        return showFooter;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == 1000 || viewType == 1001 || viewType == 1002) {
            return;
        }
        // Reserved rows have nothing to bind. Data rows map to mDatas by subtracting the header
        // row.
        convert(holder, mDatas.get(position - getHeaderCount()));
    }

    public void partConvert(ViewHolder holder, T t, List<Object> list) {
        mItemViewDelegateManager.partConvert(holder, t, holder.getAbsoluteAdapterPosition() - getHeaderCount(), list);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> listPayloads) {
        // An empty payload list means a full rebind. Otherwise the delegate's partConvert receives
        // the payloads for a partial update.
        if (listPayloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        int viewType = holder.getItemViewType();
        if (viewType == 1000 || viewType == 1001 || viewType == 1002) {
            return;
        }
        partConvert(holder, mDatas.get(position - getHeaderCount()), listPayloads);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder viewHolder;
        ItemViewDelegate itemViewDelegate;
        int layoutId;
        // Each reserved type wraps the adapter's single shared container. It is pulled out of any
        // current parent first, because a View can have only one parent.
        if (viewType == 1000) {
            viewHolder = ViewHolder.createViewHolder(mContext, detachFromParent(emptyView));
        } else if (viewType == 1001) {
            viewHolder = ViewHolder.createViewHolder(mContext, detachFromParent(headerView));
        } else if (viewType == 1002) {
            viewHolder = ViewHolder.createViewHolder(mContext, getFooterView());
        } else {
            itemViewDelegate = mItemViewDelegateManager.getItemViewDelegate(viewType);
            layoutId = itemViewDelegate.getItemViewLayoutId();
            viewHolder = ViewHolder.createViewHolder(mContext, viewGroup, layoutId);
            // For data types the layout comes from the delegate registered for viewType. The
            // adapter's hook runs before the delegate's own creation hook.
            onViewHolderCreated(viewHolder, viewHolder.getConvertView());
            itemViewDelegate.onViewHolderCreate(viewHolder, viewHolder.getConvertView());
        }
        setListener(viewGroup, viewHolder, viewType);
        return viewHolder;
    }

    public void onViewHolderCreated(ViewHolder holder, View itemView) {
    }

    /**
     * Returns null unchanged, and returns a view that has no parent as it is.
     */
    private static <V extends View> V detachFromParent(V view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // Only data holders are handed back to their delegate for cleanup; the reserved containers
        // are not.
        int itemViewType = holder.getItemViewType();
        if (itemViewType != 1000 && itemViewType != 1001 && itemViewType != 1002) {
            ItemViewDelegate itemViewDelegate = mItemViewDelegateManager.getItemViewDelegate(itemViewType);
            if (itemViewDelegate != null) {
                itemViewDelegate.onViewRecycler(holder);
            }
        }
        super.onViewRecycled(holder);
    }

    /**
     * The empty container is created once, fills its parent, and holds only the latest view. It
     * shows only while the data list is empty.
     */
    public void setEmptyView(View view) {
        if (emptyView == null) {
            emptyView = new FrameLayout(mContext);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyView.removeAllViews();
        emptyView.addView(view);
    }

    /**
     * Replaces all footer content with view, creating the container if needed; setHeaderView below
     * does the same for the header.
     */
    public void setFooterView(View view) {
        ViewGroup viewGroup = footerView;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        addFooterView(view);
    }

    public void setHeaderView(View view) {
        ViewGroup viewGroup = headerView;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        addHeaderView(view);
    }

    public void setListener(ViewGroup viewGroup, final ViewHolder viewHolder, int viewType) {
        if (!isEnabled(viewType)) {
            return;
        }
        // The click position is the data index, read when the click happens, so it reflects moves
        // made since binding. The click is reported to Tracker before the listener is checked.
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAbsoluteAdapterPosition();
                    mOnItemClickListener.onItemClick(view, viewHolder, position - getHeaderCount());
                }
            }
        });
        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAbsoluteAdapterPosition();
                    return mOnItemClickListener.onItemLongClick(v, viewHolder, position - getHeaderCount());
                }
                // Without a listener the long click is not consumed.
                return false;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setShowFooterEnabled(boolean showFooterEnabled) {
        showFooter = showFooterEnabled;
    }

    /**
     * True once at least one delegate has been added; getItemViewType relies on it to decide
     * between reserved types and the default type.
     */
    public boolean useItemViewDelegateManager() {
        return mItemViewDelegateManager.getItemViewDelegateCount() > 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i);
    }

}
