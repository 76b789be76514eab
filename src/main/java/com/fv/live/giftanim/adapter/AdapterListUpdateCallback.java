/*
 * Forwards each list update event to a RecyclerView adapter by calling the matching notify method
 * with the same positions, counts and payload, so the adapter animates only the affected rows.
 */
package com.fv.live.giftanim.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class AdapterListUpdateCallback implements ListUpdateCallback {
    public final RecyclerView.Adapter adapter;

    public AdapterListUpdateCallback(@NonNull RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        this.adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        this.adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        this.adapter.notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * The payload is passed through unchanged, so the adapter can apply a partial rebind.
     */
    @Override
    public void onChanged(int position, int count, Object payload) {
        this.adapter.notifyItemRangeChanged(position, count, payload);
    }
}
