/*
 * Vertical pager that shows one fragment per page and keeps only the current page and one
 * neighbour on each side bound. An adapter supplies fragments, item ids and the item count. Each
 * bound position gets its own FrameLayout child with a fragment added into it, and a translationY
 * that puts it whole pages above or below the current one. Touch handling intercepts steep
 * vertical drags and moves every child with the finger. On release it animates either back to rest
 * or one page on, after which finishDrag shifts currentItem, resumes the new page's fragment and
 * binds or drops neighbours. Adapter insert and remove notifications arrive through
 * SlideDataObserver and re-key the bound views, while callbacks report drag start, scrolling, drag
 * end and the selected page.
 */
package com.fv.live.room.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Observable;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.hf.baselibcore.hflog.HFLog;

import java.util.HashMap;

public class RoomSlideLayout extends ViewGroup {
    private static final String TAG = "RoomSlideLayout";
    public static final long NO_ID = -1;
    /**
     * NONE until a drag passes half the slop distance. FROM_TOP means the finger moved down from
     * the down point and a commit decreases currentItem; FROM_BOTTOM means it moved up and a
     * commit increases it. finishDrag sets it back to NONE.
     */
    public DragStatus dragStatus = DragStatus.NONE;
    /**
     * Adapter position of the page on screen. It keys childViews and itemIds, and is pushed back
     * to the adapter through setCurPosition whenever inserts or removes shift it.
     */
    public int currentItem;
    /**
     * Both slots become -1 after UP or CANCEL reaches onInterceptTouchEvent, which makes every
     * swipe check return false until the next DOWN.
     */
    public final int[] downPosition = new int[]{0, 0}; // 触摸事件按下时的位置
    /**
     * Height of this layout from the last onLayout. Bound pages sit at multiples of it in
     * translationY, and it is 0 until the first layout pass.
     */
    public int pageHeight;
    /**
     * Y of the previous touch event, so each MOVE offsets pages by the change since the last event
     * rather than since the down point; at release it also gives the total travel.
     */
    public int lastTouchY;
    /**
     * Set at release from the fling velocity so that a short, fast drag can still change page;
     * finishDrag reads it again.
     */
    public boolean shouldSettle = false;
    public VelocityTracker velocityTracker;
    public int maxFlingVelocity;
    public int minVelocity;
    public int slopDistance;
    public int swipeThreshold;
    /**
     * Latest vertical velocity in pixels per second, computed over 1000 ms and capped at
     * maxFlingVelocity; positive means the finger moves down.
     */
    public float yVelocity;
    public RoomSlideCallback callback;
    /**
     * Master switch: while false, both touch methods fall back to ViewGroup's default handling.
     */
    public boolean enabled;
    public boolean enableSlideBottom;
    public boolean enableSlideTop;
    /**
     * Number of pages bound on each side of currentItem when windows are computed from it.
     */
    public final int offscreenPageLimit = 1;
    public RoomSlideFragmentAdapter adapter;
    /**
     * Bound page containers keyed by adapter position; a container's tag is set to its position
     * when it is bound.
     */
    public final HashMap<Integer, View> childViews = new HashMap<>();
    /**
     * Fragments are keyed by item id rather than by position, so an entry stays valid when
     * positions shift; itemIds maps a position to that id.
     */
    public final LongSparseArray<Fragment> fragments = new LongSparseArray<>();
    public final SparseArray<Long> itemIds = new SparseArray<>();
    /**
     * Item id of the fragment capped at RESUMED, or NO_ID after setAdapter;
     * updateFragmentLifecycles does no work while the current item's id equals it.
     */
    public long currentItemId = NO_ID;
    public final SlideDataObserver dataObserver = new SlideDataObserver();
    public Rect publicChatRect;
    /**
     * True when the DOWN point lies in publicChatRect. A downward drag that starts there cannot
     * change page by fling speed alone and must pass swipeThreshold.
     */
    public boolean touchInPublicChat = false;
    /**
     * Latched true once a gesture is intercepted, so its later events keep being intercepted even
     * if they are no longer steep; the next DOWN clears it.
     */
    public boolean intercepting = false;
    public boolean settling = false;

    public RoomSlideLayout(Context context) {
        super(context);
        init(context);
    }

    public RoomSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoomSlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void create(RoomSlideCallback callback) {
        this.callback = callback;
    }

    /**
     * Creates a tracker on first use and feeds it the event. onInterceptTouchEvent calls this for
     * DOWN, and resetVelocityTracker recycles the tracker at release.
     */
    public final void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    /**
     * Moves a fragment's view into its page container so that the container holds exactly that
     * view. More than one child is treated as a broken state and throws, and a view that is
     * already in place is left alone. Otherwise any existing child is cleared and the view is
     * detached from its current parent first, because ViewGroup.addView rejects a view that still
     * has a parent.
     */
    public void attachToContainer(View contentView, FrameLayout container) {
        if (container.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }
        if (contentView.getParent() == container) {
            return;
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }

        container.addView(contentView);
    }

    /**
     * Creates the page for a position: a full-size FrameLayout with a fresh view id, which the
     * fragment transaction needs as its target. The page's offset copies the current page's
     * translation and adds whole pages. For example, with the current page at 0 and pageHeight
     * 1920, position currentItem+1 lands at 1920 and currentItem-1 at -1920. The fragment is
     * capped at RESUMED only on the current page and at STARTED elsewhere. Nothing is recorded
     * when createFragment returns null or the adapter has no FragmentManager.
     */
    public final void bindItemView(int position) {
        HFLog.w(TAG, "____bindItemView: " + adapter.getItemId(position));
        HFLog.w(TAG, "_____bindItemView: " + position + ",maxTop = " + pageHeight);
        FrameLayout container = new FrameLayout(getContext());
        container.setTag(position);
        container.setId(ViewCompat.generateViewId());
        childViews.put(position, container);
        addView(container, -1, -1);

        // When the current page itself is being bound, this finds the container that was just put
        // in, so its translation stays 0. If the current page is not bound yet, the new page also
        // keeps 0.
        View currentView = childViews.get(currentItem);
        if (currentView != null) {
            float translationY = currentView.getTranslationY();
            container.setTranslationY(translationY + ((position - currentItem) * pageHeight));
        }

        Fragment fragment = adapter.createFragment(position);
        if (fragment != null) {
            FragmentManager fragmentManager = adapter.fragmentManager;
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(container.getId(), fragment);
                fragmentTransaction.setMaxLifecycle(fragment, position == currentItem ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED);
                fragmentTransaction.commitAllowingStateLoss();

                // The id and fragment are recorded under the position only once a transaction
                // exists, so removeItemView can later find the fragment from the position.
                final long itemId = adapter.getItemId(position);
                itemIds.put(position, itemId);
                fragments.put(itemId, fragment);
                attachFragmentView(fragment, container);
            }
        }
    }

    public DragStatus getDragStatus() {
        return dragStatus;
    }

    /**
     * minVelocity is a fixed 200 pixels per second and is not scaled by density, while the cap
     * comes from the platform's scaled maximum fling velocity. Clipping is turned off so that
     * pages translated past the edges are not clipped to this layout's bounds.
     */
    public final void init(Context context) {
        setClipChildren(false);
        setClipToPadding(false);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minVelocity = 200;
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * onTouchEvent does nothing of its own unless at least one direction is allowed.
     */
    public final boolean isSlideEnabled() {
        return enableSlideBottom || enableSlideTop;
    }

    /**
     * Velocity is signed: a downward fling has a positive yVelocity, so isFlingDown compares it
     * directly and isFlingUp negates it. Both need more than 200 px/s.
     */
    public final boolean isFlingDown() {
        return yVelocity > minVelocity;
    }

    public final boolean isFlingUp() {
        return -yVelocity > minVelocity;
    }

    /**
     * 是否下滑且允许滑到上一页
     */
    public final boolean isSwipeFromTop(int x, int y) {
        // Steepness uses integer division, so |dy| must be at least twice |dx|. For example, dy 10
        // with dx 5 gives 2 and passes, while dy 9 with dx 5 gives 1 and fails. A move with dx
        // exactly 0 fails before the division is reached. No minimum distance is required here.
        return downPosition[1] != -1 && (y - downPosition[1]) > 0
                && enableSlideTop
                && Math.abs(x - downPosition[0]) != 0
                && ((Math.abs(y - downPosition[1]) / Math.abs(x - downPosition[0])) > 1);
    }

    /**
     * 是否下滑
     */
    public final boolean isSwipeDown(int x, int y) {
        // Same test as isSwipeFromTop but without the enableSlideTop gate; onTouchEvent uses it to
        // turn a FROM_BOTTOM drag back into FROM_TOP.
        return downPosition[1] != -1 && (y - downPosition[1]) > 0
                && Math.abs(x - downPosition[0]) != 0
                && ((Math.abs(y - downPosition[1]) / Math.abs(x - downPosition[0])) > 1);
    }

    /**
     * Steep upward move, with the finger above the down point, while enableSlideBottom is set.
     */
    public final boolean isSwipeFromBottom(int x, int y) {
        return downPosition[1] != -1 && (y - downPosition[1]) < 0
                && enableSlideBottom
                && Math.abs(x - downPosition[0]) != 0
                && ((Math.abs(y - downPosition[1]) / Math.abs(x - downPosition[0])) > 1);
    }

    public final boolean isEdgeDragging() {
        return dragStatus == DragStatus.FROM_TOP || dragStatus == DragStatus.FROM_BOTTOM;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enabled) {
            return super.onInterceptTouchEvent(ev);
        }
        final int action = ev.getAction();
        int pointerCount = ev.getPointerCount();
        // Multi-touch events are never intercepted and are left to the children.
        if (pointerCount > 1) {
            return super.onInterceptTouchEvent(ev);
        }
        // DOWN is never intercepted, so the children receive the gesture first. It records the
        // start point, starts velocity tracking and notes whether the gesture began in the public
        // chat area.
        if (action == MotionEvent.ACTION_DOWN) {
            intercepting = false;
            downPosition[0] = (int) ev.getX();
            downPosition[1] = (int) ev.getY();
            lastTouchY = (int) ev.getY();
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                trackVelocity(ev);

            }
            touchInPublicChat = publicChatRect != null && publicChatRect.contains((int) ev.getX(), (int) ev.getY());
            return false;
        }
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            downPosition[0] = downPosition[1] = -1;
        }
        // Interception happens on the first event that is steep enough in an enabled direction,
        // with no minimum distance; the half-slop check that actually starts the drag comes later
        // in onTouchEvent.
        if (intercepting || isSwipeFromBottom((int) ev.getX(), (int) ev.getY()) || isSwipeFromTop((int) ev.getX(), (int) ev.getY())) {
            Log.w(TAG, "Intercept:>VER_SLOP true");
            intercepting = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        HFLog.w(TAG, "onLayout changed : " + changed + ",b : " + b);
        int childCount = getChildCount();
        // pageHeight and the thresholds use this layout's height: at 1920 px, slopDistance is 64 (a
        // drag starts after 32) and swipeThreshold is 480.
        pageHeight = b - t;
        slopDistance = (b - t) / 30;
        swipeThreshold = (b - t) / 4;
        // The sizes above are stored even when there are no children, so pages bound later get
        // their offsets from a real height.
        if (getChildCount() == 0) {
            return;
        }
        // Walks positions starting at currentItem-1, or 0, for as many positions as there are
        // children, which relies on the bound positions being contiguous from there. It stops
        // laying out at the first position with no container.
        int firstItem = Math.max(currentItem - offscreenPageLimit, 0);
        int lastItem = firstItem + childCount - 1;
        View currentView = childViews.get(currentItem);
        if (currentView == null) {
            HFLog.w(TAG, "onLayout currentView is null");
            return;
        }
        // Every page gets the same full-size frame; its vertical placement comes only from
        // translationY.
        for (int index = firstItem; index <= lastItem; index++) {
            View child = childViews.get(index);
            if (child == null) {
                Log.d(TAG, "onLayout child(" + index + ") is null");
                return;
            }
            // 所有children都占满
            child.layout(0, 0, r - l, b - t);
        }

    }

    /**
     * Replaces the data source and rebuilds from position 0. The old adapter's fragments are
     * removed in one transaction on its own FragmentManager before the bookkeeping is cleared. The
     * new adapter must be non-null because the observer is registered on it at the end;
     * unregistering from the old adapter first also allows the same adapter to be set again
     * without a duplicate-registration error.
     */
    public void setAdapter(RoomSlideFragmentAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
            FragmentManager oldManager = this.adapter.fragmentManager;
            if (oldManager != null && fragments.size() > 0) {
                FragmentTransaction transaction = oldManager.beginTransaction();
                for (int i = 0; i < fragments.size(); i++) {
                    transaction.remove(fragments.valueAt(i));
                }
                transaction.commitAllowingStateLoss();
            }
        }
        fragments.clear();
        itemIds.clear();
        childViews.clear();
        currentItemId = NO_ID;
        this.adapter = adapter;
        currentItem = 0;
        removeAllViews();
        layoutChildren();
        adapter.registerAdapterDataObserver(dataObserver);
    }

    /**
     * Binds currentItem-1 through currentItem+1, clamped to the item count, in ascending order.
     * With currentItem 0 and five items that is positions 0 and 1. An empty adapter binds nothing.
     */
    public final void layoutChildren() {
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        if (itemCount == 0) {
            return;
        }
        int first = Math.max(currentItem - offscreenPageLimit, 0);
        int last = Math.min(currentItem + offscreenPageLimit, itemCount - 1);
        Log.d(TAG, "layoutChildren start = " + first + "; end = " + last + "; currentItem = " + " " + currentItem);
        for (int index = first; index <= last; index++) {
            bindItemView(index);
        }
        invalidate();
    }

    /**
     * Every child is measured with this layout's own specs, so each page can take the layout's
     * full size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isSlideEnabled() || !enabled) {
            return super.onTouchEvent(event);
        }
        if (event.getPointerCount() > 1) {
            return super.onTouchEvent(event);
        }
        // Without a bound current page there is nothing to drag.
        View view = childViews.get(currentItem);
        if (view == null) {
            return super.onTouchEvent(event);
        }
        final int x = (int) event.getX();
        final int y = (int) event.getY();

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            updateVelocity(event);
            // Before a drag starts, the distance from the down point must reach half of
            // slopDistance, which is 32 px at a 1920 px height, in a steep and enabled direction.
            // The event that starts the drag moves nothing.
            if (dragStatus == DragStatus.NONE) {
                //总的滑动距离超过了最小距离而且没有边缘拖动才会尝试边缘拖动
                if (isSwipeFromBottom(x, y)) {
                    Log.d(TAG, "SlideToTop");
                    if (Math.abs(y - downPosition[1]) >= (slopDistance / 2)) {
                        dragStatus = DragStatus.FROM_BOTTOM;
                        if (callback != null) {
                            callback.edgeDragStart(dragStatus);
                        }
                    }
                } else if (isSwipeFromTop(x, y)) {
                    Log.d(TAG, "SlideToBottom");
                    //判断滑动距离，这个是滑动距离跟slopDistance的一半比
                    if (Math.abs(y - downPosition[1]) >= (slopDistance / 2)) {
                        dragStatus = DragStatus.FROM_TOP;
                        if (callback != null) {
                            callback.edgeDragStart(dragStatus);
                        }
                    }
                }
            } else if (dragStatus == DragStatus.FROM_TOP || dragStatus == DragStatus.FROM_BOTTOM) {
                // 所有ChildView随手指偏移
                offsetChildren(y - lastTouchY);
            }

            // Direction is judged again against the down point on every move. Crossing back above
            // it turns FROM_TOP into FROM_BOTTOM, and crossing below it turns FROM_BOTTOM into
            // FROM_TOP. Each flip reports edgeDragStart again, and only the final direction
            // decides what happens at release.
            if (dragStatus == DragStatus.FROM_TOP && isSwipeFromBottom(x, y) && enableSlideTop) {
                dragStatus = DragStatus.FROM_BOTTOM;
                Log.d(TAG, "change mCurrentDrag: DRAG_VER_TOP --> DRAG_VER_BOTTOM");
                if (callback != null) {
                    callback.edgeDragStart(dragStatus);
                }
            }
            if (dragStatus == DragStatus.FROM_BOTTOM && isSwipeDown(x, y)) {
                dragStatus = DragStatus.FROM_TOP;
                Log.d(TAG, "change mCurrentDrag: DRAG_VER_BOTTOM --> DRAG_VER_TOP");
                if (callback != null) {
                    callback.edgeDragStart(dragStatus);
                }
            }
            // Updated on every MOVE, including those before the drag starts, so the pages never
            // take up the distance travelled before the drag began.
            lastTouchY = y;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (isEdgeDragging()) {
                float distance;
                // Snapping back takes 100 ms, and changing page takes 220 ms.
                int duration = 100;
                if (dragStatus == DragStatus.FROM_TOP) {
                    // A downward release changes page when a previous page exists, enableSlideTop
                    // is set, and the drag either passed swipeThreshold or was a fling that did
                    // not start in the public chat area. At 1920 px, a current page at translation
                    // 600 gives a distance of 1320, which carries it to 1920 and the previous page
                    // from -1320 to 0. Otherwise the distance is -600, which returns everything to
                    // rest.
                    shouldSettle = isFlingDown();
                    if (touchInPublicChat) {
                        shouldSettle = false;
                    }
                    if (enableSlideTop && currentItem > 0 && ((lastTouchY - downPosition[1]) > swipeThreshold || shouldSettle)) {
                        distance = pageHeight - view.getTranslationY();
                        duration = 220;
                    } else {
                        distance = -view.getTranslationY();
                    }
                } else {
                    // An upward release mirrors this toward the next page. Translation -600 gives
                    // a distance of 600 - 1920 = -1320, which ends the current page at -1920 and
                    // the next page at 0. It requires currentItem to be below the last position.
                    shouldSettle = isFlingUp();
                    if (currentItem < adapter.getItemCount() - 1 && (downPosition[1] - lastTouchY > swipeThreshold || shouldSettle)) {
                        distance = -view.getTranslationY() - pageHeight;
                        duration = 220;
                    } else {
                        distance = -view.getTranslationY();
                    }
                }
                settling = true;
                // The animator runs from the distance down to 0, and each frame moves all pages by
                // the drop since the previous frame, so the moves add up to exactly that distance.
                // finishDrag runs when the value reaches 0, and the finished flag stops a repeated
                // 0 frame from running it twice.
                ValueAnimator valueAnimator = new ValueAnimator();
                valueAnimator.setDuration(duration);
                final float start = distance;
                valueAnimator.setFloatValues(start, 0);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    private float lastValue = start;
                    private boolean finished = false;

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        float offset = lastValue - value;
                        Log.d(TAG, "onAnimationUpdate: offset = " + offset);
                        offsetChildren(offset);
                        lastValue = value;
                        if (value == 0 && !finished) {
                            finished = true;
                            finishDrag();
                        }
                    }
                });
                valueAnimator.start();
            }


            // edgeDragStart(NONE) is reported at every release, even when no drag started, and
            // before any settle animation has finished.
            if (callback != null) {
                callback.edgeDragStart(DragStatus.NONE);
            }
            // Once the tracker is recycled, only a new DOWN seen by onInterceptTouchEvent starts
            // tracking again.
            resetVelocityTracker();
        }

        // Once the layout is enabled, the event has a single pointer and a current page exists,
        // every event is consumed, DOWN included.
        return true;
    }

    /**
     * 处理插入操作
     */
    public final void handleRangeInserted(int positionStart, int itemCount, boolean immediate) {
        // Negative starts, empty ranges and starts at or past the adapter's current count are
        // ignored.
        if (positionStart < 0 || itemCount <= 0) {
            return;
        }
        if (positionStart >= adapter.getItemCount()) {
            return;
        }
        // Neighbour window around the current position, computed with whatever count the adapter
        // reports when notified.
        int neighbourStart = Math.max(currentItem - 1, 0);
        int neighbourEnd = Math.min(currentItem + 1, adapter.getItemCount() - 1);
        // neighbourEnd is 0 only when currentItem is 0 and the adapter reports a single item. The
        // inserted position is then bound directly and the page is reported, with no shifting.
        if (neighbourEnd == 0) {
            bindItemView(positionStart);
            if (callback != null) {
                callback.onPageSelect(dragStatus, currentItem);
            }
            return;
        }
        if (immediate) {
            int end;
            // Immediate inserts at or after the next page change nothing; only inserts before it
            // are handled.
            if (positionStart > neighbourEnd - 1) {
                return;
            }

            // An insert at currentItem moves it by one whatever itemCount is, while an insert
            // before it moves it by itemCount. The new value goes back to the adapter.
            if (positionStart == currentItem) {
                currentItem++;
                adapter.setCurPosition(currentItem);
            } else if (positionStart < currentItem) {
                currentItem = currentItem + itemCount;
                adapter.setCurPosition(currentItem);
            }

            // Views are shifted from the highest index down, so a view moved to index+itemCount
            // never lands on a key still held by an unmoved view. On this path the view at
            // positionStart moves too. For example, with current 1, pages 0, 1 and 2, and one
            // insert at 1, current becomes 2, page 2 moves to 3, page 1 moves to 2, and the loop
            // stops at 0.
            int updateStart = neighbourEnd;
            for (int index = neighbourEnd; index >= neighbourStart; index--) {
                if (index < positionStart) {
                    break;
                }
                View view = childViews.get(index);
                if (view == null) {
                    continue;
                }
                childViews.remove(index);
                end = index + itemCount;
                //新的位置超过了范围，移除view
                if (end > currentItem + offscreenPageLimit) {
                    removeItemView(view, index);
                } else {
                    // Only the tag and the keys change, and translationY stays, so the moved page
                    // keeps its place on screen.
                    view.setTag(end);
                    childViews.put(end, view);

                    Long itemId = itemIds.get(index);
                    if (itemId != null) {
                        itemIds.remove(index);
                        itemIds.put(end, itemId);
                    }
                }
                // Ends as the lowest index that held a view and was moved or removed.
                updateStart = index;
            }
            // Views below updateStart keep their index. Those now more than one page before
            // currentItem are removed, and the others move up by itemCount pages; in the example,
            // page 0 is below 2-1 and is removed.
            if (updateStart <= neighbourStart && updateStart <= neighbourEnd) {
                //已处理
            } else {
                for (int i = neighbourStart; i < updateStart; i++) {
                    View view = childViews.get(i);
                    if (view != null) {
                        if (i < currentItem - offscreenPageLimit) {
                            childViews.remove(i);
                            removeItemView(view, i);
                        } else {
                            float count = view.getTranslationY() - pageHeight * itemCount;
                            view.setTranslationY(count);
                        }
                    }
                }
            }
            // The window is recomputed around the new currentItem, and only inserted positions
            // inside it are bound. Each new page takes its offset from the current page, so in the
            // example the inserted position 1 lands at -pageHeight.
            neighbourStart = Math.max(currentItem - offscreenPageLimit, 0);
            neighbourEnd = Math.min(currentItem + offscreenPageLimit, adapter.getItemCount() - 1);
            int start = positionStart;
            end = positionStart + itemCount - 1;
            for (int index = start; index <= end; index++) {
                if (index < neighbourStart) {
                    break;
                }
                if (index > neighbourEnd) {
                    break;
                }
                bindItemView(index);
            }
            if (callback != null) {
                callback.onPageSelect(dragStatus, currentItem);
            }

        } else {
            int end;
            // A non-immediate insert at exactly the next page replaces the old container there
            // with a fresh binding and then removes pages from currentItem-2 downward until it
            // meets a gap. Inserts further on need no work.
            if (positionStart > neighbourEnd - 1) {
                if (positionStart == neighbourEnd) {
                    // 插入在后一个位置：绑定新view，并移除较远的前方view
                    View oldView = childViews.get(positionStart);
                    if (oldView != null) {
                        childViews.remove(positionStart);
                        removeItemView(oldView, positionStart);
                    }
                    bindItemView(positionStart);
                    if (currentItem - 2 > 0) {
                        for (int index = currentItem - 2; index >= 0; index--) {
                            View view = childViews.get(index);
                            if (view == null) {
                                return;
                            }
                            childViews.remove(index);
                            removeItemView(view, index);
                        }
                    }
                }
                return;
            }
            if (positionStart == currentItem) {
                currentItem++;
                adapter.setCurPosition(currentItem);
            } else if (positionStart < currentItem) {
                currentItem = currentItem + itemCount;
                adapter.setCurPosition(currentItem);
            }
            // Unlike the immediate path, this loop stops at positionStart, so the view there keeps
            // its index, and moved views get an absolute translation of (new index - currentItem)
            // pages. For example, with current 1, pages 0, 1 and 2, and one insert at 1, current
            // becomes 2. Page 2 moves to 3 at +pageHeight, page 0 is removed below, page 1 stays
            // keyed at 1 but moves up one page, and position 2 is then bound at 0.
            int updateStart = neighbourEnd;
            for (int index = neighbourEnd; index >= neighbourStart; index--) {
                if (index <= positionStart) {
                    break;
                }
                View view = childViews.get(index);
                if (view == null) {
                    continue;
                }
                childViews.remove(index);
                end = index + itemCount;
                // 新的位置超过了范围，移除view
                if (end > currentItem + offscreenPageLimit) {
                    removeItemView(view, end);
                } else {
                    view.setTranslationY((end - currentItem) * pageHeight);
                    childViews.put(end, view);

                    Long itemId = itemIds.get(index);
                    if (itemId != null) {
                        itemIds.remove(index);
                        itemIds.put(end, itemId);
                    }
                }
                updateStart = index;
            }

            if (updateStart <= neighbourStart) {
                //已处理
            } else {
                for (int i = neighbourStart; i < updateStart; i++) {
                    View view = childViews.get(i);
                    if (view != null) {
                        if (i < currentItem - offscreenPageLimit) {
                            childViews.remove(i);
                            removeItemView(view, i);
                        } else {
                            float count = view.getTranslationY() - pageHeight * itemCount;
                            view.setTranslationY(count);
                        }
                    }
                }
            }
            neighbourStart = Math.max(currentItem - offscreenPageLimit, 0);
            neighbourEnd = Math.min(currentItem + offscreenPageLimit, adapter.getItemCount() - 1);
            // Binds the positions from positionStart+1 through positionStart+itemCount that fall
            // inside the new window.
            int start = positionStart + 1;
            end = positionStart + itemCount;
            for (int index = start; index <= end; index++) {
                if (index < neighbourStart) {
                    break;
                }
                if (index > neighbourEnd) {
                    break;
                }
                bindItemView(index);

            }
            if (callback != null) {
                callback.onPageSelect(dragStatus, currentItem);
            }
        }
    }

    /**
     * 处理移除操作
     */
    public final void handleRangeRemoved(int positionStart, int itemCount) {
        // index0 starts at currentItem and drops by one for each removed position at or before it,
        // which gives the current page's new position. Containers are taken down only for removed
        // positions within one page of the old currentItem. For example, with current 3 and one
        // item removed at 1, no container is removed, index0 becomes 2, and the current page is
        // re-keyed from 3 to 2.
        if (positionStart < 0 || itemCount <= 0) {
            return;
        }
        int end = positionStart + itemCount;
        int index0 = currentItem;

        for (int index = positionStart; index < end; index++) {
            // 只处理从小于等于当前-1到大于等于当前+1的范围
            if (index < currentItem - offscreenPageLimit) {
                // 小于前一个，继续找
            } else if (index > currentItem + offscreenPageLimit) {
                // 大于后一个，也继续
            } else {
                // 在[currentItem-1, currentItem+1]之间，移除View
                View view = childViews.get(index);
                if (view != null) {
                    childViews.remove(index);
                    removeItemView(view, index);
                }
            }

            if (index <= currentItem) {
                index0--;
            }
        }

        // When the position has shifted, the current page's container and item id move to the new
        // key. If index0 went negative, currentItem becomes 0 and the old entries are dropped
        // without being added back.
        if (index0 == currentItem) {
            // 不变
        } else {
            View view = childViews.get(currentItem);
            Long itemId = itemIds.get(currentItem);

            if (view != null) {
                childViews.remove(currentItem);
            }

            if (itemId != null) {
                itemIds.remove(currentItem);
            }

            if (index0 < 0) {
                // 当前位置及之前的都被删除了，那么当前item为第一个了
                currentItem = 0;
            } else {
                currentItem = index0;

                // 把当前View也调整为最新的位置
                if (view != null) {
                    childViews.put(index0, view);
                    view.setTag(currentItem);
                }

                if (itemId != null) {
                    itemIds.put(currentItem, itemId);
                }
            }

            adapter.setCurPosition(currentItem);
        }
    }

    /**
     * 更新竖直滑动速率
     */
    public final void updateVelocity(MotionEvent event) {
        // A unit of 1000 gives pixels per second, capped at maxFlingVelocity. Without a tracker,
        // meaning no DOWN has been seen since the last release, yVelocity keeps its old value.
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
            velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
            yVelocity = velocityTracker.getYVelocity();
        }
    }

    /**
     * 复位竖向滑动速率
     */
    public final void resetVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void setEnable(boolean enable) {
        Log.d("hahaha", "----setEnable-" + enable);
        this.enabled = enable;
        Log.d(TAG, "--setEnable:-" + enable);
    }

    public void setEnableSlideBottom(boolean enable) {
        this.enableSlideBottom = enable;
        Log.d(TAG, "--setEnableSlideBottom:-" + enable);
    }

    public void setEnableSlideTop(boolean enable) {
        this.enableSlideTop = enable;
        Log.d(TAG, "--setEnableSlideTop:-" + enable);
    }

    public void setPublicChatRect(Rect publicChatRect) {
        this.publicChatRect = publicChatRect;
    }

    public enum DragStatus {
        NONE, FROM_TOP, FROM_BOTTOM, FROM_LEFT, FROM_RIGHT
    }

    /**
     * 移除指定位置的View
     *
     * @param view 待移除的View
     * @param end  位置
     */
    public final void removeItemView(View view, int end) {
        // Removes the container from this layout, then uses the position passed in, not the view's
        // tag, to look up the item id and remove that item's fragment. With no recorded id, the
        // fragment is left alone. The fragments entry is dropped only while it still maps to this
        // exact fragment.
        Log.d(TAG, "remove child(" + view.getTag() + ")");
        removeView(view);
        final Long itemId = itemIds.get(end);
        HFLog.w(TAG, "_____removeItem: itemId" + itemId);
        HFLog.w(TAG, "_____removeItem: mFragments " + end);

        if (itemId == null) {
            HFLog.w(TAG, "_____removeItem: itemId is null");
            return;
        }
        itemIds.remove(end);
        Fragment fragment = fragments.get(itemId);
        if (fragment == null) {
            return;
        }
        // The fragment is removed and dropped from fragments even while its add is still pending;
        // transactions run in commit order.
        adapter.fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        fragments.remove(itemId, fragment);

    }

    /**
     * Registers a one-off, non-recursive lifecycle listener that waits for this fragment's view,
     * unregisters itself, and then moves the view into the given container.
     */
    public final void attachFragmentView(Fragment fragment, FrameLayout container) {
        adapter.fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f == fragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this);

                    attachToContainer(v, container);
                }
            }
        }, false);
    }

    /**
     * Adds the same offset to every child's translationY, so the pages keep their one-page
     * spacing; a positive offset moves them down. onPageScrolling is reported once per call with
     * the current dragStatus.
     */
    public final void offsetChildren(float offset) {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View view = getChildAt(index);
            float translationY = view.getTranslationY() + offset;

            Log.d(TAG, "setTranslationY:" + translationY);
            view.setTranslationY(translationY);
        }
        if (callback != null) {
            callback.onPageScrolling(dragStatus);
        }
    }

    /**
     * Runs when the settle animation reaches 0. The page changes only if the drag passed
     * swipeThreshold in either direction or the release was a fling, a callback is set, and
     * enableSlideTop is set for FROM_TOP; the index then moves one step, staying within range. A
     * changed page gets its fragment resumed, its neighbour ahead bound and the pages behind it
     * dropped. edgeDragEnd and onPageSelect follow every drag, and dragStatus returns to NONE.
     */
    public final void finishDrag() {
        boolean targetChanged = false;
        if (dragStatus == DragStatus.FROM_BOTTOM || dragStatus == DragStatus.FROM_TOP) {
            if (Math.abs(lastTouchY - downPosition[1]) > swipeThreshold || shouldSettle) {
                yVelocity = 0;
                if (callback != null) {
                    Log.i(TAG, "computeScroll mCurrentDrag: " + dragStatus);
                    if (dragStatus == DragStatus.FROM_TOP && !enableSlideTop) {
                        Log.w(TAG, "computeScroll 顶部了，不能向下滑了");
                    } else {
                        if (dragStatus == DragStatus.FROM_BOTTOM) {
                            if (currentItem + 1 < adapter.getItemCount()) {
                                // 只有当前现有的item数目大于当前下标时才添加新视图
                                ++currentItem;
                                targetChanged = true;
                            }
                        }
                        if (dragStatus == DragStatus.FROM_TOP) {
                            if (currentItem - 1 >= 0) {
                                currentItem--;
                                targetChanged = true;
                            }
                        }
                        if (targetChanged) {
                            Log.d(TAG, "scrollEnd currentItem change");
                            updateFragmentLifecycles();
                            loadAdjacentItems(dragStatus == DragStatus.FROM_BOTTOM);
                        }
                    }
                }
            }
        }
        if (callback != null) {
            callback.edgeDragEnd(dragStatus);
            callback.onPageSelect(dragStatus, currentItem);
        }
        dragStatus = DragStatus.NONE;
    }


    /**
     * Caps every other added fragment at STARTED and the current one at RESUMED in one transaction
     * applied before returning, and gives menu visibility only to the current one. It returns
     * early when the current item's id is already the resumed one, or when that item's fragment is
     * missing or not yet added. currentItemId is left unchanged in those cases, so a later call
     * tries again.
     */
    public void updateFragmentLifecycles() {
        if (currentItem > adapter.getItemCount()) {
            return;
        }
        long itemId = adapter.getItemId(currentItem);
        if (itemId == currentItemId) {
            return;
        }
        final Fragment currentFragment = fragments.get(itemId);
        if (currentFragment == null || !currentFragment.isAdded()) {
            // 当前currentItem的fragment还没有添加
            return;
        }
        currentItemId = itemId;
        FragmentTransaction transaction = adapter.fragmentManager.beginTransaction();
        Fragment toResume = null;
        for (int i = 0; i < fragments.size(); i++) {
            long key = fragments.keyAt(i);
            Fragment item = fragments.valueAt(i);
            if (!item.isAdded()) {
                continue;
            }

            if (key != currentItemId) {
                transaction.setMaxLifecycle(item, Lifecycle.State.STARTED);
            } else {
                toResume = item;
            }
            item.setMenuVisibility(key == currentItemId);
        }

        if (toResume != null) {
            transaction.setMaxLifecycle(toResume, Lifecycle.State.RESUMED);
        }
        if (!transaction.isEmpty()) {
            transaction.commitNowAllowingStateLoss();
        }

    }

    /**
     * After moving forward, binds currentItem+1 if it exists and is unbound, and removes pages
     * from currentItem-2 downward until the first gap. Moving back mirrors this with currentItem-1
     * and pages from currentItem+2 upward. For example, going from page 3 to page 4 with pages 2,
     * 3 and 4 bound binds page 5 and removes page 2.
     */
    public final void loadAdjacentItems(boolean next) {
        if (next) {
            //向前方滚动，是看后面的内容
            Log.d(TAG, "loadNext currentItem : " + currentItem);
            //添加新的view
            int nextPos = currentItem + offscreenPageLimit;
            if (nextPos < adapter.getItemCount() && childViews.get(nextPos) == null) {
                bindItemView(nextPos);
            }
            //移除前一个view
            for (int i = currentItem - offscreenPageLimit - 1; i >= 0; i--) {
                View view = childViews.get(i);
                if (view == null) {
                    break;
                }
                childViews.remove(i);
                removeItemView(view, i);
            }

        } else {
            Log.d(TAG, "loadPre currentItem : " + currentItem);
            //添加前方view
            int prePos = currentItem - offscreenPageLimit;
            if (prePos >= 0 && childViews.get(prePos) == null) {
                bindItemView(prePos);
            }
            //移除后方view
            for (int i = currentItem + offscreenPageLimit + 1; i < adapter.getItemCount(); i++) {
                View view = childViews.get(i);
                if (view == null) {
                    break;
                }
                childViews.remove(i);
                removeItemView(view, i);
            }
        }
    }

    /**
     * Forwards adapter notifications to this layout through the static helpers below; the base
     * methods it calls first are empty.
     */
    public class SlideDataObserver extends AdapterDataObserver {

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount, boolean immediate) {
            super.onItemRangeInserted(positionStart, itemCount, immediate);
            notifyRangeInserted(RoomSlideLayout.this, positionStart, itemCount, immediate);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            notifyRangeRemoved(RoomSlideLayout.this, positionStart, itemCount);

        }
    }

    /**
     * Static entry points that only forward to the matching instance methods.
     */
    public static void notifyRangeInserted(RoomSlideLayout layout, int positionStart, int itemCount, boolean immediate) {
        layout.handleRangeInserted(positionStart, itemCount, immediate);
    }

    public static void notifyRangeRemoved(RoomSlideLayout layout, int positionStart, int itemCount) {
        layout.handleRangeRemoved(positionStart, itemCount);
    }

    public static void offsetLayoutChildren(RoomSlideLayout layout, float offset) {
        layout.offsetChildren(offset);
    }

    public static void completeDrag(RoomSlideLayout layout) {
        layout.finishDrag();
    }

    /**
     * Supplies pages: createFragment and getItemId per position, getItemCount, and setCurPosition,
     * which the layout calls when inserts or removes move currentItem. Every page transaction in
     * the layout runs on the FragmentManager given here.
     */
    public static abstract class RoomSlideFragmentAdapter {
        public final AdapterObservable observable = new AdapterObservable();
        public FragmentManager fragmentManager;

        public RoomSlideFragmentAdapter(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }


        public abstract Fragment createFragment(int position);

        public abstract int getItemCount();

        public abstract long getItemId(int position);

        /**
         * Reports one inserted item; immediate chooses which of the two insert paths
         * handleRangeInserted takes.
         */
        public void notifyItemInserted(int position, boolean immediate) {
            observable.dispatchItemRangeInserted(position, 1, immediate);

        }

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            observable.dispatchItemRangeRemoved(positionStart, itemCount);
        }

        /**
         * android.database.Observable throws IllegalStateException when the same observer is
         * registered twice or when an observer that is not registered is unregistered.
         */
        public void registerAdapterDataObserver(@NonNull AdapterDataObserver observer) {
            observable.registerObserver(observer);
        }

        public void unregisterAdapterDataObserver(@NonNull AdapterDataObserver observer) {
            observable.unregisterObserver(observer);

        }

        public abstract void setCurPosition(int currentItem);
    }


    /**
     * Base class with empty methods, so observers override only what they need; the payload form
     * of onItemRangeChanged falls back to the plain one. AdapterObservable dispatches only inserts
     * and removes.
     */
    public static abstract class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount, boolean immediate) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public static class AdapterObservable extends Observable<AdapterDataObserver> {
        public void dispatchItemRangeInserted(int positionStart, int itemCount, boolean immediate) {
            // Observers are called from the last registered to the first.
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeInserted(positionStart, itemCount, immediate);
            }
        }

        public void dispatchItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
            }
        }
    }

    public interface RoomSlideCallback {

        /**
         * 拖动后的滑动动画结束时触发该方法
         */
        void edgeDragEnd(DragStatus status);

        /**
         * 拖动方向确定或改变时，以及手指离开时触发该方法
         */
        void edgeDragStart(DragStatus status);

        /**
         * Called after every offsetChildren pass, both while dragging and on each settle frame.
         */
        void onPageScrolling(DragStatus status);

        /**
         * Reported with the resulting currentItem after each drag ends and after an insert is
         * handled.
         */
        void onPageSelect(DragStatus status, int currentItem);

    }
}
