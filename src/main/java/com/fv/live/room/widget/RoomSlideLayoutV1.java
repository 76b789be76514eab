/*
 * Lets a full-size content view be dragged vertically between a top view stacked above it and a
 * bottom view stacked below it, then animates it off-screen or back. create must be called first,
 * because it supplies the three views, the callback, the scroller and the start-point array that
 * touch handling reads. onInterceptTouchEvent records the down point and takes over the gesture
 * once a steep vertical move is seen. onTouchEvent then picks FROM_TOP or FROM_BOTTOM, moves all
 * three views with the finger, and on release starts an OverScroller animation. computeScroll
 * drives that animation frame by frame; when it ends, it reports a completed edge drag and
 * restores the content layout.
 */
package com.fv.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

/**
 * The content view sits at 0..contentHeight, with the top view one page above it and the bottom
 * view one page below it. All three are always offset by the same amount, so they stay stacked.
 */
public class RoomSlideLayoutV1 extends RelativeLayout {
    public View bottomView;
    /**
     * Copied from the layout's own size in onLayout. It is used as the page height both for
     * placing the edge views and for the distance a completed slide travels.
     */
    public int contentHeight;
    public View contentView;
    public int contentWidth;
    /**
     * enableSlideBottom allows upward drags that reveal the bottom view, and enableSlideTop allows
     * downward drags that reveal the top view. With both false, onTouchEvent falls back to
     * RelativeLayout.
     */
    public boolean enableSlideBottom;
    public boolean enableSlideTop;
    /**
     * Master switch checked first by both touch methods. It is false by default, so
     * setEnable(true) is needed before any slide can happen.
     */
    public boolean isEnabled;
    /**
     * Pointer position from the previous ACTION_MOVE. Each move offsets the views by y - lastY,
     * and release compares lastY with the down point.
     */
    public int lastX;
    public int lastY;
    public View topView;
    public VelocityTracker velocityTracker;
    /**
     * Vertical speed in pixels per second, positive downward, capped at mMaxFlingVelocity. It is
     * cleared when a completed drag is reported.
     */
    public float yVelocity;

    /**
     * True from the first ACTION_MOVE until UP or CANCEL. While it is set, computeScroll does not
     * finish the drag.
     */
    public boolean mIsPointerMove;
    public RoomSlideCallback mCallback;

    /**
     * Stays NONE until a drag passes its start threshold. After a release, it returns to NONE only
     * in computeScroll, once the scroller is idle.
     */
    public DragStatus mCurrentDrag = DragStatus.NONE;
    /**
     * Down point stored as {x, y}. It is set to -1 on UP or CANCEL, and the direction checks treat
     * y == -1 as no gesture.
     */
    public int[] mDragStart;
    public OverScroller mScroller;
    public int mMinFlingVelocity;
    public int mMaxFlingVelocity;
    /**
     * A release beyond mLongDragDistance completes the slide; mShortDragDistance is the threshold
     * for starting one. Both are recomputed in onLayout.
     */
    public int mLongDragDistance;
    public int mShortDragDistance;

    /**
     * Whether the last release was a fling in the drag direction. computeScroll treats it like a
     * long drag when deciding whether to report edgeDragEnd.
     */
    public boolean isBottomFling = false;
    /**
     * 拦截事件
     */
    public boolean mIntercepting = false;

    /**
     * Lazily obtains a pooled tracker and feeds it the event. recycleVelocityTracker returns the
     * tracker at the end of the gesture, so the next down obtains a fresh one.
     */
    public final void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    //边缘拖动状态
    public enum DragStatus {
        NONE,
        FROM_TOP,
        FROM_BOTTOM,
        ;

        /**
         * Returns a new array in declaration order on every call, so a caller can modify it
         * without affecting others.
         */
        public static DragStatus[] all() {
            return new DragStatus[]{NONE, FROM_TOP, FROM_BOTTOM};
        }

    }


    /**
     * edgeDragStart is called when a drag begins or changes direction, and with NONE on each
     * release handled by onTouchEvent. edgeDragEnd is called only from computeScroll, after the
     * animation of a long drag or fling has finished.
     */
    public interface RoomSlideCallback {
        /**
         * 上下边缘拖动开始
         */
        void edgeDragStart(DragStatus dragStatus);

        /**
         * 边缘拖动释放
         *
         * @param dragStatus dragStatus 拖动的类型
         */
        void edgeDragEnd(DragStatus dragStatus);

    }

    @Override
    public void computeScroll() {
        logScroll("computeScroll isSlideVertical():" + isSlidingVertically() + " t: " + Thread.currentThread());
        // While a drag is active and the scroller is still running, each frame shifts all three
        // views so the content's top lands on the scroller's current y. invalidate then schedules
        // the next frame.
        if (isSlidingVertically() && mScroller.computeScrollOffset() && bottomView != null) {
            logScroll("computeScroll 1 ");
            int bottomViewBottom = mScroller.getCurrY();
            // The content is offset last: the two edge-view deltas read contentView.getTop(), and
            // moving the content first would make their delta zero.
            ViewCompat.offsetTopAndBottom(topView, bottomViewBottom - contentView.getTop());
            ViewCompat.offsetTopAndBottom(bottomView, bottomViewBottom - contentView.getTop());
            ViewCompat.offsetTopAndBottom(contentView, bottomViewBottom - (contentView.getTop()));
            invalidate();
        } else {
            logScroll("computeScroll 2 mIsPointerMove: " + mIsPointerMove);
            //手指仍在移动时不结束拖动
            if (mIsPointerMove) return;
            if (mCurrentDrag == DragStatus.FROM_BOTTOM || mCurrentDrag == DragStatus.FROM_TOP) {
                // A drag counts as completed when the finger travelled more than mLongDragDistance
                // in its direction, or the release was a fling. Example on a 1920 px layout: a
                // bottom drag from y 1500 up to y 900 gives 600 > 480, so it is reported.
                if (((mCurrentDrag == DragStatus.FROM_TOP ? lastY - mDragStart[1] : mDragStart[1] - lastY) > mLongDragDistance || isBottomFling) && bottomView != null) {
                    yVelocity = 0;
                    if (mCallback != null) {
                        logScroll("computeScroll mCurrentDrag: " + mCurrentDrag);
                        // A downward drag is not reported when top sliding is disabled;
                        // onTouchEvent also sends the content back to 0 in that case.
                        if (mCurrentDrag == DragStatus.FROM_TOP && !enableSlideTop) {
                            logLayout("computeScroll 顶部了，不能向下滑了");
                        } else {
                            mCallback.edgeDragEnd(mCurrentDrag);
                        }
                    }
                }
            }
            // The drag must be cleared before resetContent, because resetContent only moves the
            // content back to the origin when the state is NONE.
            mCurrentDrag = DragStatus.NONE;
            resetContent();
        }
    }

    public RoomSlideLayoutV1(Context context) {
        super(context);
        init(context);
    }

    public RoomSlideLayoutV1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoomSlideLayoutV1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Identity interpolator, so the release animation moves at constant speed.
     */
    public Interpolator interpolator = new Interpolator() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };


    /**
     * Must run before the first touch while enabled: onInterceptTouchEvent writes into mDragStart
     * and computeScroll calls mScroller, and both are created here. Calling it again replaces the
     * scroller and the start point.
     */
    public void create(View contentView, View topView, View bottomView, RoomSlideCallback callback) {
        mScroller = new OverScroller(getContext(), interpolator);
        this.contentView = contentView;
        this.topView = topView;
        this.bottomView = bottomView;
        mCallback = callback;
        mDragStart = new int[2];
    }

    public final void init(Context context) {
        ViewConfiguration mViewConfiguration = ViewConfiguration.get(context);
        // The minimum fling speed is a fixed 200 px/s rather than a scaled system value. The
        // maximum comes from ViewConfiguration and caps every computed velocity.
        mMinFlingVelocity = 200;
        mMaxFlingVelocity = mViewConfiguration.getScaledMaximumFlingVelocity();
    }

    public final boolean isSlideEnabled() {
        return enableSlideTop || enableSlideBottom;

    }


    /**
     * Positive yVelocity is downward. With the 200 threshold, 350 px/s counts as a downward fling
     * and -350 as an upward one.
     */
    public final boolean isFlingDown() {
        return yVelocity > mMinFlingVelocity;
    }

    public final boolean isFlingUp() {
        return -yVelocity > mMinFlingVelocity;
    }

    /**
     * True for a steep downward move from the down point while top sliding is enabled. The ratio
     * uses integer division, so |dy| must be at least twice |dx|: dy 60 and dx 25 give 2 and pass,
     * while dy 40 and dx 25 give 1 and fail. A move with no horizontal change is rejected, which
     * also keeps the division from dividing by zero.
     */
    public final boolean isDownDragFromTop(int x, int y) {
        int yDragDistance = mDragStart[1] == -1 ? 0 : y - mDragStart[1];
        if (mDragStart[1] != -1 && yDragDistance > 0 && enableSlideTop &&
                Math.abs(x - mDragStart[0]) != 0 &&
                ((Math.abs(y - mDragStart[1]) / Math.abs(x - mDragStart[0])) > 1)) return true;
        return false;
    }

    /**
     * Same steepness test as isDownDragFromTop, but without the enableSlideTop check. It is used
     * to turn an upward drag into a downward one.
     */
    public final boolean isDownDragging(int x, int y) {
        int yDragDistance = mDragStart[1] == -1 ? 0 : y - mDragStart[1];
        return mDragStart[1] != -1 && yDragDistance > 0 &&
                Math.abs(x - mDragStart[0]) != 0 &&
                ((Math.abs(y - mDragStart[1]) / Math.abs(x - mDragStart[0])) > 1);
    }

    public DragStatus getDragStatus() {
        return mCurrentDrag;
    }

    /**
     * Mirror of isDownDragFromTop for upward moves, gated by enableSlideBottom.
     */
    public final boolean isUpDragFromBottom(int x, int y) {
        int yDragDistance = mDragStart[1] == -1 ? 0 : y - mDragStart[1];
        if (mDragStart[1] != -1 && yDragDistance < 0 && enableSlideBottom &&
                Math.abs(x - mDragStart[0]) != 0 &&
                ((Math.abs(y - mDragStart[1]) / Math.abs(x - mDragStart[0])) > 1)) return true;
        return false;
    }


    /**
     * The three log methods have empty bodies, so their calls only build strings.
     */
    public final void logTouch(String msg) {
    }

    public final void logScroll(String msg) {
    }


    public final void logLayout(String msg) {
    }

    public final boolean isSlidingVertically() {
        return mCurrentDrag == DragStatus.FROM_TOP || mCurrentDrag == DragStatus.FROM_BOTTOM;
    }

    public final boolean isSliding() {
        return isSlidingVertically();
    }


    /**
     * Places the top view one page above the origin and the bottom view one page below it. Their
     * later movement comes from drag offsets and computeScroll. Returns early until create has
     * supplied a content view.
     */
    public final void layoutEdgeViews(boolean scrollToBottom) {
        if (contentView == null) {
            return;
        }
        //保持中心不变
        topView.layout(0, -contentHeight, contentWidth, 0);
        bottomView.layout(0, contentHeight, contentWidth, contentHeight * 2);
    }

    /**
     * Adds the event and computes velocity with units of 1000, meaning pixels per second, clamped
     * to mMaxFlingVelocity. Does nothing if no tracker was obtained on ACTION_DOWN.
     */
    public final void computeVelocity(MotionEvent event) {
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
            velocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
            yVelocity = velocityTracker.getYVelocity();
        }
    }

    /**
     * 上下拖动的时候拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the layout disabled, interception is left to RelativeLayout.
        if (!isEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        final int action = ev.getAction();
        // 判断是否触发拦截事件
        if (action == MotionEvent.ACTION_DOWN) {
            // Every gesture starts un-intercepted. The down point is stored and velocity tracking
            // begins, but the down itself is never intercepted, so children still receive it.
            mIntercepting = false;
            mDragStart[0] = (int) ev.getX();
            mDragStart[1] = (int) ev.getY();
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                trackVelocity(ev);
            }
            return false;
        }
        // Clearing the start point makes both direction checks return false for this final event.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mDragStart[0] = -1;
            mDragStart[1] = -1;
        }

        // 只有触发拦截事件才继续往下走，否则直接返回寻找下一个 onInterceptTouchEvent
        if (!mIntercepting) {
            // Takes over once the move from the down point is steep enough in an enabled
            // direction. Returning true from then on sends the remaining events to onTouchEvent.
            if (!isUpDragFromBottom((int) ev.getX(), (int) ev.getY()) && !isDownDragFromTop((int) ev.getX(), (int) ev.getY())) {
                return super.onInterceptTouchEvent(ev);
            } else {
                mIntercepting = true;
            }
        }
        return true;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        logLayout("onLayout");
        // The width and height of this layout, used in its own coordinates for the children.
        contentWidth = r - l;
        contentHeight = b - t;
        // Thresholds scale with the height: a 1920 px layout gives a short distance of 64 px and a
        // long distance of 480 px.
        mShortDragDistance = (b - t) / 30;
        mLongDragDistance = (b - t) / 4;


        if (this.contentView != null) {
            // The content is laid out at the origin only when no drag is active, so a layout pass
            // during a drag or animation does not undo the offsets. The superclass layout is not
            // called, so the edge views are not positioned here.
            if (!isSliding()) {
                logLayout("mContentView onLayout");
                contentView.layout(0, 0,
                        contentWidth, contentHeight);
            }
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Falls back to RelativeLayout when the layout is disabled or neither direction is
        // enabled.
        if (!isSlideEnabled() || !isEnabled) {
            return super.onTouchEvent(event);
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                computeVelocity(event);

                mIsPointerMove = true;
                // No drag has started yet. An upward steep move needs half the short distance (32
                // px on a 1920 px layout) to start FROM_BOTTOM; a downward one needs the full 64
                // px to start FROM_TOP.
                if (mCurrentDrag == DragStatus.NONE) {

                    if (isUpDragFromBottom(x, y)) {
                        layoutEdgeViews(true);

                        if (Math.abs(y - mDragStart[1]) >= mShortDragDistance / 2 && bottomView != null) {
                            topView.setVisibility(VISIBLE);
                            bottomView.setVisibility(VISIBLE);
                            mCurrentDrag = DragStatus.FROM_BOTTOM;
                            if (mCallback != null) {
                                mCallback.edgeDragStart(mCurrentDrag);
                            }
                        }
                    } else if (isDownDragFromTop(x, y)) {
                        layoutEdgeViews(false);
                        if (Math.abs(y - mDragStart[1]) >= mShortDragDistance && bottomView != null) {
                            topView.setVisibility(VISIBLE);
                            bottomView.setVisibility(VISIBLE);
                            mCurrentDrag = DragStatus.FROM_TOP;
                            if (mCallback != null) {
                                mCallback.edgeDragStart(mCurrentDrag);
                            }
                        }
                    }
                } else if (mCurrentDrag == DragStatus.FROM_TOP || mCurrentDrag == DragStatus.FROM_BOTTOM) {
                    if (topView != null) {
                        ViewCompat.offsetTopAndBottom(topView, (y - lastY));
                    }
                    if (bottomView != null) {
                        ViewCompat.offsetTopAndBottom(bottomView, (y - lastY));
                    }
                    if (contentView != null) {
                        ViewCompat.offsetTopAndBottom(contentView, (y - lastY));
                    }
                }

                // Direction changes are judged against the original down point, not the last move.
                // A top drag that goes back above the start becomes FROM_BOTTOM, and a bottom drag
                // that goes below it becomes FROM_TOP. Each change is reported through
                // edgeDragStart.
                if (mCurrentDrag == DragStatus.FROM_TOP && isUpDragFromBottom(x, y) && enableSlideTop) {
                    mCurrentDrag = DragStatus.FROM_BOTTOM;
                    logTouch("change mCurrentDrag: DRAG_VER_TOP --> DRAG_VER_BOTTOM");
                    if (mCallback != null) {
                        mCallback.edgeDragStart(mCurrentDrag);
                    }
                }
                if (mCurrentDrag == DragStatus.FROM_BOTTOM && isDownDragging(x, y)) {
                    mCurrentDrag = DragStatus.FROM_TOP;
                    if (mCallback != null) {
                        mCallback.edgeDragStart(mCurrentDrag);
                    }
                }

                // Updated after the offsets, so the next move applies only the new delta.
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsPointerMove = false;
                // On release, chooses the target for the content's top: contentHeight to finish a
                // downward slide, -contentHeight to finish an upward one, or 0 to snap back.
                if (isSlidingVertically()) {
                    int dy = 0;
                    int duration = 0;
                    if (mCurrentDrag == DragStatus.FROM_TOP && bottomView != null) {
                        isBottomFling = isFlingDown();
                        if (lastY - mDragStart[1] > mLongDragDistance || isBottomFling) {
                            // Example: with contentHeight 1920 and the content top at 600 after a
                            // long pull down, dy is 1320 and the content ends at 1920.
                            dy = contentHeight - contentView.getTop();
                            duration = 200;
                        } else {
                            dy = -(contentView.getTop());
                            duration = 100;
                        }
                        // Overrides the choice above, so with top sliding disabled the content
                        // always returns to 0.
                        if (mCurrentDrag == DragStatus.FROM_TOP && !enableSlideTop) {
                            dy = -(contentView.getTop());
                            logLayout("顶部了，应该回弹了 contentDy：" + dy);
                            duration = 100;
                        }
                    } else if (mCurrentDrag == DragStatus.FROM_BOTTOM && bottomView != null) {
                        isBottomFling = isFlingUp();
                        if (mDragStart[1] - lastY > mLongDragDistance || isBottomFling) {
                            // Example: the content top at -600 after a long upward drag gives dy =
                            // 600 - 1920 = -1320, ending at -1920.
                            dy = -(contentView.getTop()) - contentHeight;
                            duration = 200;
                        } else {
                            dy = -(contentView.getTop());
                            duration = 100;
                        }
                    }
                    // Makes resetContent request one layout after the animation is over.
                    mNeedsRelayout = true;
                    if (contentView != null) {
                        // The duration is halved, so a completed slide takes 100 ms and a snap
                        // back takes 50 ms. invalidate then starts the computeScroll frames.
                        mScroller.startScroll(
                                0,
                                contentView.getTop(),
                                0,
                                dy,
                                duration / 2
                        );
                    }
                    invalidate();
                }
                // The callback hears NONE on every release or cancel, whether or not a drag had
                // started.
                if (mCallback != null) {
                    mCallback.edgeDragStart(DragStatus.NONE);
                }
                // The tracker is recycled here and obtained again on the next ACTION_DOWN.
                recycleVelocityTracker();
                break;
            default:
                // Any other action, such as a down routed here, clears the moving flag.
                mIsPointerMove = false;
                break;
        }
        logTouch("onTouchEvent return true");
        // Consumes every event while enabled, so the whole gesture keeps arriving here.
        return true;
    }

    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public boolean mNeedsRelayout = false;

    /**
     * Called from computeScroll once the scroller is idle. Requests a layout once after a release,
     * then puts a displaced content view back at the origin when no drag is active.
     */
    public final void resetContent() {
        if (mNeedsRelayout) {
            logLayout("forceRefresh requestLayout()");
            requestLayout();
            mNeedsRelayout = false;
        }
        if (mCurrentDrag == DragStatus.NONE && contentView != null && contentView.getTop() != 0) {
            logLayout("resetContent");
            contentView.layout(0, 0, contentWidth, contentHeight);
        }
    }

    public void setEnable(boolean enable) {
        isEnabled = enable;
    }

    public void setEnableSlideBottom(boolean enableSlideLive) {
        this.enableSlideBottom = enableSlideLive;
    }

    public void setEnableSlideTop(boolean enableSlidePlayBack) {
        this.enableSlideTop = enableSlidePlayBack;
    }
}
