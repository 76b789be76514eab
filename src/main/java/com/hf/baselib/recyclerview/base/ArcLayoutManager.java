/*
 * Lays RecyclerView items out along a circle of radius mRadius. Each adapter position gets a fixed
 * angle in degrees (mStartOffset plus position times mItemSpacing), and the shared scroll angle
 * mOffset is subtracted from it to give the item's current place. scrollHorizontallyBy turns
 * horizontal drags into degrees through DEFAULT_SCROLL_RATIO, moves the attached children, then
 * calls fillLayout to recycle items outside [mMinAngle, mMaxAngle] and add those that entered it.
 * Items grow up to mMaxScale near angle 0. attach wires up the LinearSnapHelper and
 * SnapScrollListener, which mark the view nearest the center as selected and report it through
 * OnArcScrollListener.
 */
package com.hf.baselib.recyclerview.base;

import android.graphics.PointF;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.hf.baselib.recyclerview.callback.OnArcScrollListener;
import com.hf.baselib.utils.ContextHolder;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.baselibcore.tools.ScreenTools;

public class ArcLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Default angular gap in degrees between neighbouring items; the constructor copies it into
     * mItemSpacing.
     */
    public static float DEFAULT_ITEM_SPACING = 25.0f;
    /**
     * Pixels of horizontal scroll per degree of rotation: a 250px drag turns the arc by 25
     * degrees, one item step at the default spacing.
     */
    public static float DEFAULT_SCROLL_RATIO = 10.0f;
    //圆形半径
    public static int DEFAULT_RADIUS = ScreenTools.getScreenWidth(ContextHolder.INSTANCE.getContext()) / 2;
    /**
     * Passed to fillLayout: HEAD_POSITION inserts new views at child index 0, TAIL_POSITION
     * appends them.
     */
    public static int HEAD_POSITION = 1;
    public static int TAIL_POSITION = 2;

    public String TAG = "ArcLayoutManager";
    public int mRadius;

    /**
     * Angle in degrees given to position 0; each later position adds mItemSpacing.
     */
    public int mStartOffset = 0;
    public int mCenterX, mCenterY;
    public float mScaleRange = 10.0f;//缩放的范围

    public int mItemWidth, mItemHeight;
    public float mMaxScale;
    /**
     * Per adapter position, whether a view for it is currently attached; fillLayout checks it to
     * avoid adding a position twice, and onLayoutChildren resets every entry to false before
     * scrapping all children.
     */
    public SparseBooleanArray mLaidOutFlags = new SparseBooleanArray();
    /**
     * mOffset is the scroll angle in degrees, kept within 0..getMaxOffset(); subtracting it from
     * an item's initial angle gives its current angle.
     */
    public float mOffset, mItemSpacing;

    /**
     * Visible angle window in degrees; items whose current angle falls outside it are recycled.
     */
    public int mMinAngle, mMaxAngle;

    //每个子项的原始角度
    public SparseArray mInitialOffsets = new SparseArray();

    //每个子项的当前角度
    public SparseArray mCurrentOffsets = new SparseArray();

    public OnArcScrollListener mScrollListener = null;
    public RecyclerView mRecyclerView;

    // 当前中间的View
    public View mCurSelectedView;
    // 当前中间View的Position
    public int mCurSelectedPosition = -1;

    /**
     * Uses the snap helper to find the view closest to the center, toggles its selected state and
     * tells OnArcScrollListener; a change seen mid-scroll may be held in notifyPending until
     * scrolling stops.
     */
    public class SnapScrollListener extends RecyclerView.OnScrollListener {

        public int scrollState;
        /**
         * Set when onScrolled recorded a new selection but deferred its callback until the list
         * goes idle.
         */
        public boolean notifyPending;

        /**
         * On reaching idle, re-reads the snap view: a new position swaps the selected flag and
         * notifies at once; the same position notifies only if a change was deferred, then clears
         * the flag so it fires once.
         */
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            scrollState = newState;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                View snap = mSnapHelper.findSnapView(recyclerView.getLayoutManager());
                if (null != snap) {
                    int selectedPosition = recyclerView.getLayoutManager().getPosition(snap);
                    Log.e(TAG, "onScrollStateChanged: selectedPosition == " + selectedPosition + "== mCurSelectedPosition ==" + mCurSelectedPosition);
                    if (selectedPosition != mCurSelectedPosition) {
                        if (null != mCurSelectedView) {
                            mCurSelectedView.setSelected(false);
                            Log.e(TAG, "onScrollStateChanged: mCurSelectedView.setSelected(false)  selectedPosition == " + selectedPosition + "== mCurSelectedPosition ==" + mCurSelectedPosition + "=== mCurSelectedView.setSelected() ===" + mCurSelectedView.isSelected());
                        }
                        mCurSelectedView = snap;
                        mCurSelectedView.setSelected(true);
                        Log.e(TAG, "onScrollStateChanged: mCurSelectedView.setSelected(true)  selectedPosition == " + selectedPosition + "== mCurSelectedPosition ==" + mCurSelectedPosition + "=== mCurSelectedView.setSelected() ===" + mCurSelectedView.isSelected());
                        mCurSelectedPosition = selectedPosition;
                        if (null != getScrollListener()) {
                            getScrollListener().onItemSelected(recyclerView, mCurSelectedView, mCurSelectedPosition);
                        }
                    } else if (!isSnapPending() && null != getScrollListener() && notifyPending) {
                        notifyPending = false;
                        getScrollListener().onItemSelected(recyclerView, snap, mCurSelectedPosition);
                    }
                } else {
                    Log.e(TAG, "onScrollStateChanged: snap null");
                }
            }
        }

        /**
         * Runs on every scroll step and also from fillLayout with dx and dy of 0. When the centred
         * position changes, selection moves immediately, but the callback is sent now only if a
         * snap is pending or the list is idle; otherwise it waits for onScrollStateChanged.
         */
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            View snap = mSnapHelper.findSnapView(recyclerView.getLayoutManager());
            if (null != snap) {
                int selectedPosition = recyclerView.getLayoutManager().getPosition(snap);
                Log.e(TAG, "onScrolled: selectedPosition == " + selectedPosition + "== mCurSelectedPosition ==" + mCurSelectedPosition);
                if (selectedPosition != mCurSelectedPosition) {
                    if (null != mCurSelectedView) {
                        mCurSelectedView.setSelected(false);
                        Log.e(TAG, "onScrolled: mCurSelectedView.setSelected(false)  selectedPosition == " + selectedPosition + "== mCurSelectedPosition ==" + mCurSelectedPosition + "=== mCurSelectedView.setSelected() ===" + mCurSelectedView.isSelected());
                    }
                    mCurSelectedView = snap;
                    mCurSelectedView.setSelected(true);
                    Log.e(TAG, "onScrolled: mCurSelectedView.setSelected(true)  selectedPosition == " + selectedPosition + "== mCurSelectedPosition ==" + mCurSelectedPosition + "=== mCurSelectedView.setSelected() ===" + mCurSelectedView.isSelected());
                    mCurSelectedPosition = selectedPosition;
                    if (!isSnapPending() && scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        notifyPending = true;
                        return;
                    }
                    if (null != getScrollListener()) {
                        getScrollListener().onItemSelected(recyclerView, mCurSelectedView, mCurSelectedPosition);
                    }
                }
            }
        }
    }

    private boolean isSnapPending() {
        return mSnapPending;
    }

    public boolean mSnapPending = false;

    /**
     * Picks the child whose center is nearest the RecyclerView's center, which is the item near
     * angle 0 because getOffsetX(0) is 0 and it sits at mCenterX.
     */
    public LinearSnapHelper mSnapHelper = new LinearSnapHelper();

    public SnapScrollListener mSnapScrollListener = new SnapScrollListener();

    public void attach(RecyclerView recyclerView) {
        attach(recyclerView, -1);
    }

    public void attach(RecyclerView recyclerView, int initialSelectedPosition) {
        if (null == recyclerView) {
            throw new IllegalArgumentException("The attach RecycleView must not null!!");
        }
        // Stored so fillLayout can hand it to the selection listener.
        mRecyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(mSnapScrollListener);
        // Set after the snap helper attaches, so this listener takes its place; returning false
        // leaves flings to RecyclerView's default handling, and the snap helper still snaps
        // through its scroll listener once scrolling settles.
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                Log.e(TAG, "onFling: onTouchEvent 1 mState=" + getSelectionCallback());
                return false;
            }
        });
    }

    private int getContentWidth() {
        return getWidth() - getPaddingRight() - getPaddingLeft();
    }

    /**
     * Gives the smooth scroller only a direction: -1 when the target lies before the position of
     * child 0, otherwise +1; null with no children.
     */
    private PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) {
            return null;
        }
        final int firstChildPos = getPosition(getChildAt(0));
        final int direction = targetPosition < firstChildPos ? -1 : 1;
        return new PointF(direction, 0);
    }

    /**
     * Forgets the selection so the next onScrolled treats the centred item as newly selected.
     */
    private void clearSelection() {
        mCurSelectedPosition = -1;
        if (mCurSelectedView != null) {
            mCurSelectedView.setSelected(false);
            mCurSelectedView = null;
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ArcLayoutManager() {
        this(DEFAULT_RADIUS);
    }

    public ArcLayoutManager(int radius) {
        mRadius = radius;
        mOffset = 0;
        mItemSpacing = DEFAULT_ITEM_SPACING;
        mMaxScale = 1.35f;
        mMinAngle = -120;
        mMaxAngle = 120;
    }

    /**
     * Horizontal offset from the circle center, equal to mRadius·sin(angle): with radius 540,
     * angle 30 gives 270 and angle -30 gives -270.
     */
    public final int getOffsetX(float angle) {
        return (int) (mRadius * Math.cos(Math.toRadians(90 - angle)));
    }

    /**
     * Vertical offset, mRadius·cos(angle): angle 0 puts the item a full radius below mCenterY, 540
     * for radius 540, and angle 30 gives about 467.
     */
    public final int getOffsetY(float angle) {
        return (int) (mRadius * Math.sin(Math.toRadians(90 - angle)));
    }

    /**
     * Scale falls linearly from mMaxScale at 0 degrees to 1 at mScaleRange degrees and beyond:
     * with 1.35 and 10, angle 5 gives 1.175 and angle 12 gives 1.0.
     */
    public final float getScaleForAngle(float mAngle) {
        return ((1 - (Math.abs(mAngle) > mScaleRange ? mScaleRange :
                Math.abs(mAngle)) / mScaleRange) * (mMaxScale - 1.0f)) + 1.0f;
    }

    /**
     * Keeps mOffset between 0, with the first item at the start angle, and getMaxOffset(), with
     * the last item there.
     */
    public final void clampOffset() {
        if (mOffset < 0) {
            mOffset = 0;
        }
        if (mOffset > getMaxOffset()) {
            mOffset = getMaxOffset();
        }
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // A new adapter starts again from the first item, and views bound by the old one are
        // dropped.
        removeAllViews();
        mOffset = 0;
    }

    /**
     * Rebuilds the angle tables and lays everything out from scratch. Only position 0 is measured
     * and its size is used for every item, so items are expected to share one size. That measuring
     * view is added only to be measured; detachAndScrapAttachedViews later returns it to the scrap
     * with the rest.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Nothing to lay out (the old views are recycled), and pre-layout is not handled, so the
        // offset returns to the first item.
        if (getItemCount() <= 0 || state.isPreLayout()) {
            if (getItemCount() <= 0) {
                removeAndRecycleAllViews(recycler);
            }
            mOffset = 0;
            return;
        }
        View scrap = recycler.getViewForPosition(0);
        addView(scrap);
        measureChildWithMargins(scrap, 0, 0);
        mItemWidth = getDecoratedMeasuredWidth(scrap);
        mItemHeight = getDecoratedMeasuredHeight(scrap);
        //第一个子View在正中间
        mCenterX = getContentWidth() / 2;
        // With the circle center on the top edge, an item at angle 0 lands one radius below the
        // top, and items beyond 90 degrees rise above it.
        mCenterY = 0;
        HFLog.d(TAG, getWidth() + "," + mCenterX + "," + mItemWidth + "," + mItemHeight);

        float currentCutOff = mStartOffset;
        // Example with start 0 and spacing 25: positions 0, 1 and 2 get 0, 25 and 50 degrees.
        for (int i = 0; i < getItemCount(); i++) {
            //初始角度
            mInitialOffsets.put(i, currentCutOff);
            //当前角度
            mCurrentOffsets.put(i, currentCutOff);
            //子View是否布局
            mLaidOutFlags.put(i, false);

            //偏移角度
            currentCutOff += mItemSpacing;
        }

        // The first layout or an adapter structure change drops the old selection, since the
        // stored view or position may no longer match.
        if (getChildCount() == 0 || state.didStructureChange()) {
            clearSelection();
        }

        // Afterwards no child is attached, matching the all-false mLaidOutFlags, so fillLayout
        // re-adds every in-range position.
        detachAndScrapAttachedViews(recycler);
        //保证偏移量不会越界
        clampOffset();
        layoutItems(recycler, state);

    }

    /**
     * Example: 5 items at 25 degrees gives 100, the offset at which the last item reaches the
     * start angle.
     */
    public final float getMaxOffset() {
        return (getItemCount() - 1) * mItemSpacing;
    }

    public final void layoutItems(RecyclerView.Recycler recycler, RecyclerView.State state) {
        fillLayout(recycler, state, TAIL_POSITION);
    }

    /**
     * Syncs attached views with the angle window around the current offset: it first recycles
     * views that left the window, then binds, places and scales positions that entered it.
     */
    public final void fillLayout(RecyclerView.Recycler recycler, RecyclerView.State state, int position) {
        if (state.isPreLayout())
            return;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int pos = getPosition(child);

            if ((Float) mInitialOffsets.get(pos) - mOffset > mMaxAngle ||
                    (Float) mInitialOffsets.get(pos) - mOffset < mMinAngle) {
                mLaidOutFlags.put(pos, false);
                removeAndRecycleView(child, recycler);
            }
        }
        // Example: offset 50, spacing 25 and window ±120 show positions whose initial angle lies
        // within -70..170, so positions 0 through 6.
        for (int i = 0; i < getItemCount(); i++) {
            if ((Float) mInitialOffsets.get(i) - mOffset <= mMaxAngle &&
                    (Float) mInitialOffsets.get(i) - mOffset >= mMinAngle &&
                    !mLaidOutFlags.get(i)) {
                View scrap = recycler.getViewForPosition(i);
                measureChildWithMargins(scrap, 0, 0);
                // Scrolling toward earlier items inserts them at child index 0, the child that
                // computeScrollVectorForPosition reads as the first position.
                if (position == HEAD_POSITION) {
                    addView(scrap, 0);
                } else {
                    addView(scrap);
                }
                float currentAngle = (Float) mInitialOffsets.get(i) - mOffset;
                int xOffset = getOffsetX(currentAngle);
                int yOffset = getOffsetY(currentAngle);

                // Stored so scrollHorizontallyBy can move this view from its last angle.
                mCurrentOffsets.put(i, currentAngle);
                layoutDecorated(scrap,
                        mCenterX + xOffset - (mItemWidth / 2),
                        mCenterY + yOffset - (mItemHeight / 2),
                        mCenterX + xOffset + (mItemWidth / 2),
                        mCenterY + yOffset + (mItemHeight / 2));
                mLaidOutFlags.put(i, true);
                float scale2 = getScaleForAngle(currentAngle);
                scrap.setScaleX(scale2);
                scrap.setScaleY(scale2);
            }
        }

        // Re-evaluates the centred item after each layout pass; this relies on mRecyclerView
        // having been set by attach.
        mSnapScrollListener.onScrolled(mRecyclerView, 0, 0);
    }

    //fling水平滚动
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Converts dx pixels to degrees and clamps so mOffset stays inside 0..getMaxOffset(). It
        // returns the pixels actually consumed, which lets RecyclerView stop a fling at either
        // end.
        float max = getMaxOffset();
        float pendingOffset = dx / DEFAULT_SCROLL_RATIO + mOffset;
        int consumed = dx;
        // Examples with ratio 10: at offset 3, dx -50 gives pending -2, so 30 pixels are consumed
        // and the offset becomes 0; at the maximum, dx 30 consumes 0.
        if (pendingOffset < 0) {
            consumed = (int) (-mOffset * DEFAULT_SCROLL_RATIO);
        } else if (pendingOffset > max) {
            consumed = (int) ((max - mOffset) * DEFAULT_SCROLL_RATIO);
        }

        float diff = consumed / DEFAULT_SCROLL_RATIO;
        mOffset += diff;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int pos = getPosition(child);
            //diff >0 fling从右向左，diff<0 fling从左向右滚动
            float currentAngle = (Float) mCurrentOffsets.get(pos) - diff;

            int xOffset = getOffsetX(currentAngle);
            int yOffset = getOffsetY(currentAngle);
            mCurrentOffsets.put(pos, currentAngle);
            layoutDecorated(child,
                    mCenterX + xOffset - (mItemWidth / 2),
                    mCenterY + yOffset - (mItemHeight / 2),
                    mCenterX + xOffset + (mItemWidth / 2),
                    mCenterY + yOffset + (mItemHeight / 2));

            float scale2 = getScaleForAngle(currentAngle);
            child.setScaleX(scale2);
            child.setScaleY(scale2);
        }
        // Negative dx brings earlier positions into view, so they are inserted at the head;
        // otherwise new views are appended.
        if (dx < 0) {
            fillLayout(recycler, state, HEAD_POSITION);
        } else {
            fillLayout(recycler, state, TAIL_POSITION);
        }
        return consumed;
    }


    /**
     * Jumps without animation: position 3 at spacing 25 sets mOffset to 75 and requests a layout
     * that puts that item at the start angle; positions out of range are ignored.
     */
    @Override
    public void scrollToPosition(int position) {
        if (position >= 0 && position <= getItemCount() - 1) {
            float targetOffset = position * mItemSpacing;
            if (targetOffset != mOffset) {
                mOffset = targetOffset;
                clampOffset();
                requestLayout();
            }
        }
    }

    private ArcSelectionCallback getSelectionCallback() {
        return null;
    }

    public abstract class ArcSelectionCallback {

    }

    public void setOnArcScrollListener(OnArcScrollListener listener) {
        mScrollListener = listener;
    }

    private OnArcScrollListener getScrollListener() {
        return mScrollListener;
    }

    /**
     * LinearSmoothScroller drives the scroll through scrollHorizontallyBy. It uses
     * computeScrollVectorForPosition only for direction until the target view is attached, then
     * settles on it.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int targetPosition) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Nullable
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ArcLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };

        smoothScroller.setTargetPosition(targetPosition);
        startSmoothScroll(smoothScroller);
    }
}
