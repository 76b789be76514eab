/*
 * Lets the user drag child views with ViewDragHelper and keeps a dropped child where it was let
 * go. DragCallback keeps each drag inside the layout's bounds and posts every position delta on
 * HFBus as a StickyNoteMoveEvent. On release, it stores the clamped drop position in savedLeft and
 * savedTop. onLayout runs FrameLayout's normal layout and then moves that child back to the saved
 * spot. onInterceptTouchEvent takes the gesture once horizontal movement passes the drag helper's
 * touch slop, and onTouchEvent sends every event to the helper.
 */
package com.fv.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import com.fv.live.room.event.StickyNoteMoveEvent;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.sdk.func.communication.bus.HFBus;

public class StickyNoteDragLayout extends FrameLayout {
    public static final String TAG = "StickyNoteDragLayout";

    /**
     * A value of -1 in both savedLeft and savedTop means nothing was dropped yet; onLayout
     * reapplies a position once either value differs.
     */
    public float savedLeft = -1;
    public float savedTop = -1;

    /**
     * The last child released by a drag; onLayout only repositions this one child.
     */
    private View droppedChild;

    /**
     * X of the last ACTION_DOWN in this layout's coordinates, used to measure horizontal travel
     * when deciding to intercept.
     */
    public float startX;

    public ViewDragHelper dragHelper;

    public static class DragCallback extends ViewDragHelper.Callback {

        public StickyNoteDragLayout layout;

        public DragCallback(StickyNoteDragLayout layout) {
            this.layout = layout;
        }

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Any child may be captured for dragging.
            return true;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            final int leftBound = layout.getPaddingLeft();
            final int rightBound = layout.getWidth() - child.getWidth();

            HFLog.d(TAG, "clampViewPositionHorizontal leftBound = " + layout.getPaddingLeft() + "; left = " + left);
            // Keeps left between the left padding and width minus child width; for example, with a
            // 1000 px layout, a 200 px child and no padding, −30 becomes 0 and 900 becomes 800.
            // Because min is applied last, the right bound wins if the child is wider than the
            // layout.
            return Math.min(Math.max(left, leftBound), rightBound);
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            final int topBound = layout.getPaddingTop();
            final int bottomBound = layout.getHeight() - child.getHeight();

            // Same clamp on the vertical axis, from the top padding down to layout height minus
            // child height.
            return Math.min(Math.max(top, topBound), bottomBound);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A zero range here would stop the helper from starting a drag on that axis, so a
            // child as wide as the layout can only be dragged vertically.
            return layout.getMeasuredWidth() - child.getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return layout.getMeasuredHeight() - child.getMeasuredHeight();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);

            HFLog.d(TAG, "onViewPositionChanged left " + left + "; top " + top + "; dx " + dx + "; dy " + dy);
            // Only the deltas are posted; StickyNoteView.onMoveEvent turns them into a type 2
            // StickyNoteDrawEvent.
            HFBus.getInstance().postEvent(new StickyNoteMoveEvent(dx, dy));
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            HFLog.d(TAG, "onViewReleased left " + releasedChild.getLeft() + "; top " + releasedChild.getTop() + "; xvel " + xvel + "; yvel " + yvel);
            super.onViewReleased(releasedChild, xvel, yvel);

            int width = releasedChild.getWidth();
            int height = releasedChild.getHeight();
            int left = releasedChild.getLeft();
            int top = releasedChild.getTop();

            // The release position is kept only as saved numbers, and onLayout applies them.
            layout.droppedChild = releasedChild;
            layout.savedTop = Math.max(top, 0);
            layout.savedLeft = Math.max(left, 0);

            // Keeps the saved spot inside the layout; for example, with height 800, a 100 px child
            // released at top 750 is saved at 700.
            if ((layout.savedTop + height) > (layout.getHeight())) {
                layout.savedTop = layout.getHeight() - height;
            }

            if ((layout.savedLeft + width) > (layout.getWidth())) {
                layout.savedLeft = layout.getWidth() - width;
            }
        }
    }

    public StickyNoteDragLayout(@NonNull Context context) {
        this(context, null);
    }

    public StickyNoteDragLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyNoteDragLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initDragHelper();
    }

    public final void initDragHelper() {
        // A sensitivity of 0.5 divides into the helper's touch slop, so a drag must travel twice
        // the normal slop before it starts.
        dragHelper = ViewDragHelper.create(this, 0.5f, new DragCallback(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper is given every event first, including ACTION_DOWN, so it tracks the gesture
        // even when this method returns true early below.
        boolean defaultIntercept = dragHelper.shouldInterceptTouchEvent(ev);

        float curX = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = curX;
                break;
            case MotionEvent.ACTION_MOVE:
                HFLog.d(TAG, "ACTION_MOVE curX = " + curX + "; startX = " + startX + "; touchSlop = " + dragHelper.getTouchSlop());

                // A sideways move past the slop intercepts right away; other moves leave the
                // decision to the helper.
                if (Math.abs(curX - startX) > dragHelper.getTouchSlop()) {
                    return true;
                }
                break;
        }


        return defaultIntercept;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Once a position is stored the dropped child is placed there after the normal layout, so
        // it is not moved back to its gravity position.
        super.onLayout(changed, left, top, right, bottom);

        // Runs after super.onLayout, so the saved spot overrides the gravity position FrameLayout
        // just gave the child.
        if ((savedLeft != -1 || savedTop != -1) && droppedChild != null) {
            int l = (int) savedLeft;
            int t = (int) savedTop;
            droppedChild.layout(l, t, l + droppedChild.getMeasuredWidth(), t + droppedChild.getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        HFLog.d(TAG, "onTouchEvent " + event);
        dragHelper.processTouchEvent(event);
        // Returning true keeps the MOVE and UP events of the gesture coming here, so the helper
        // sees all of them.
        return true;
    }
}
