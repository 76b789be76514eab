/*
 * Wraps androidx DiffUtil behind this class's own Callback and DiffResult types. calculateDiff
 * runs the androidx diff on the callback and keeps the result, which dispatchUpdatesTo then
 * forwards to an adapter.
 */
package com.fv.live.giftanim.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The gift layer's list diff, computed by androidx DiffUtil.
 */
public class MyDiffUtil {

    /**
     * The private constructor allows only static use.
     */
    private MyDiffUtil() {
    }

    @NonNull
    public static DiffResult calculateDiff(@NonNull Callback cb) {
        return new DiffResult(DiffUtil.calculateDiff(cb));
    }

    public abstract static class Callback extends DiffUtil.Callback {
    }

    public static class DiffResult {
        private final DiffUtil.DiffResult result;

        DiffResult(DiffUtil.DiffResult result) {
            this.result = result;
        }

        public void dispatchUpdatesTo(@NonNull RecyclerView.Adapter adapter) {
            result.dispatchUpdatesTo(adapter);
        }
    }
}
