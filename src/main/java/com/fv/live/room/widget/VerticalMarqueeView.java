/*
 * Shows an Adapter's items one at a time in a ViewFlipper, flipping to the next item every six
 * seconds with half-second in and out animations. setAdapter stores the adapter and registers a
 * DataSetObserver. The observer's callbacks and setAdapter all call refreshItems, which rebuilds
 * every child from the adapter and decides whether flipping runs. A click on an item goes to
 * Tracker.onClick and then to the optional OnItemClickListener.
 */
package com.fv.live.room.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Adapter;
import android.widget.ViewFlipper;

import com.bytedance.applog.tracker.Tracker;
import com.fv.live.room.R;
import com.hf.baselib.utils.ContextHolder;

public class VerticalMarqueeView extends ViewFlipper {
    public VerticalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations(attrs, 0);
    }

    public final void initAnimations(AttributeSet attrs, int defStyleAttr) {
        // 6000 ms between flips, so each 500 ms animation below ends well before the next flip
        // starts.
        setFlipInterval(6000);// 设置启动间隔
        //  设置切换的动画效果
        Animation animIn = AnimationUtils.loadAnimation(ContextHolder.INSTANCE.getContext(), R.anim.anim_marquee_in);
        // setDuration after loading overrides any duration given in the anim resource, and the
        // same holds for the out animation.
        animIn.setDuration(500);
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(ContextHolder.INSTANCE.getContext(), R.anim.anim_marquee_out);
        animOut.setDuration(500);
        setOutAnimation(animOut);
    }

    public final void refreshItems() {
        if(adapter == null) return;
        // Old children are removed first, so repeated refreshes don't stack copies; each view is
        // requested with no convert view, so earlier views are not reused.
        removeAllViews();
        for(int i = 0; i < adapter.getCount(); i++) {
            final View view = adapter.getView(i, null, null);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if(itemClickListener != null) {
                        // Reports the index of the child currently shown rather than the loop
                        // index, so a click on the visible item gives that item's position.
                        itemClickListener.onItemClick(getDisplayedChild(), view);
                    }
                }
            });
            addView(view);
        }

        // With zero or one item flipping stops, so a single item stays still instead of animating
        // onto itself.
        if(adapter.getCount() > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }
    }


    /*adapter*/
    public Adapter adapter;
    public AdapterDataObserver dataObserver;

    public OnItemClickListener itemClickListener;

    public void setAdapter(Adapter adapter) {
        // the observer is registered on the previous adapter, so it is removed from there
        if(adapter != null && this.adapter != null && dataObserver != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        // A null adapter is ignored entirely, and the previous adapter and its observer stay in
        // place.
        if(adapter != null) {
            this.adapter = adapter;
            // A new observer is made for each adapter; the field keeps it so the next setAdapter
            // can unregister it from this adapter.
            adapter.registerDataSetObserver((dataObserver = new AdapterDataObserver()));

            refreshItems();
        }
    }

    public class AdapterDataObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            refreshItems();
        }

        @Override
        public void onInvalidated() {
            refreshItems();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
