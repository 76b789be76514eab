/*
 * Keeps a sparse map from view-type key to delegate and answers the adapter's lookups: which key
 * an item gets, which delegate builds a key's rows, and which delegate binds an item. Each lookup
 * by item scans the delegates in ascending key order and takes the first one whose isForViewType
 * returns true. So when several delegates accept the same item, the one with the smallest key
 * wins. getItemViewType, convert and partConvert all throw IllegalArgumentException when no
 * delegate accepts the item.
 */
package com.hf.baselib.recyclerview.base;

import androidx.collection.SparseArrayCompat;

import java.util.List;

/**
 * Holds the item delegates of a multi-type adapter, keyed by view type. A delegate added without a
 * type gets the next free index.
 */
public class ItemViewDelegateManager<T> {

    private final SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        // The key is the current count. For example, with keys 0 and 1 taken, the new delegate
        // gets key 2. A delegate already stored under that key is replaced by put.
        int viewType = delegates.size();
        // A null delegate is ignored, so the count does not change.
        if (delegate != null) {
            delegates.put(viewType, delegate);
        }
        return this;
    }

    public ItemViewDelegateManager<T> addDelegate(int viewType, ItemViewDelegate<T> delegate) {
        // Unlike the keyless overload, this one rejects a key that is already taken instead of
        // replacing its delegate.
        if (delegates.get(viewType) != null) {
            throw new IllegalArgumentException("An ItemViewDelegate is already registered for the viewType = "
                    + viewType + ". Already registered ItemViewDelegate is " + delegates.get(viewType));
        }
        delegates.put(viewType, delegate);
        return this;
    }

    public ItemViewDelegateManager<T> removeDelegate(ItemViewDelegate<T> delegate) {
        // indexOfValue compares by identity, so only the slot holding this exact delegate is
        // removed. A delegate that is not registered is ignored.
        int index = delegates.indexOfValue(delegate);
        if (index >= 0) {
            delegates.removeAt(index);
        }
        return this;
    }

    public int getItemViewType(T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                // Returns the key, not the scan index, so the adapter can pass it back to
                // getItemViewDelegate.
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public void convert(ViewHolder holder, T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                // Only the first matching delegate binds the item; later ones are never asked.
                delegate.convert(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegateManager added that matches position=" + position + " in data source");
    }

    /**
     * Payload update: a PartItemViewDelegate gets itemUpdate, any other delegate a full convert.
     */
    public void partConvert(ViewHolder holder, T item, int position, List<Object> payload) {
        for (int i = 0; i < delegates.size(); i++) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                if (delegate instanceof PartItemViewDelegate) {
                    ((PartItemViewDelegate<T>) delegate).itemUpdate(holder, item, position, payload);
                } else {
                    delegate.convert(holder, item, position);
                }
                return;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegateManager added that matches position=" + position + " in data source");
    }

    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        // Returns null for a key that has no delegate.
        return delegates.get(viewType);
    }

    public int getItemViewLayoutId(int viewType) {
        // The key must be registered, because the lookup result is used without a null check.
        return getItemViewDelegate(viewType).getItemViewLayoutId();
    }

    public int getItemViewType(ItemViewDelegate<T> delegate) {
        // Returns the storage index. This equals the key only when keys run 0, 1, 2… as keyless
        // adds produce them. Returns -1 if the delegate is not registered.
        return delegates.indexOfValue(delegate);
    }
}
