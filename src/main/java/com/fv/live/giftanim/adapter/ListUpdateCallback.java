package com.fv.live.giftanim.adapter;

import androidx.annotation.Nullable;

/**
 * A callback that can receive updates and apply them to a list.
 */
public interface ListUpdateCallback {
    /**
     * Notifies the Adapter that {@code count} number of items have been newly inserted.
     * The items are prepended to <code>position <code/>.
     *
     * @param position The (inclusive) position after which the new items were be inserted.
     * @param count    The number of items that were inserted.
     */
    void onInserted(int position, int count);

    /**
     * Notifies the Adapter that {@code count} items have been removed from {@code position}.
     *
     * @param position The position of the item which has been removed.
     * @param count    The number of items which have been removed.
     */
    void onRemoved(int position, int count);

    /**
     * Notifies the Adapter that an item has moved.
     *
     * @param fromPosition The previous position of the item before the move.
     * @param toPosition   The new position of the item.
     */
    void onMoved(int fromPosition, int toPosition);


    void onChanged(int position, int count, @Nullable Object payload);
}
