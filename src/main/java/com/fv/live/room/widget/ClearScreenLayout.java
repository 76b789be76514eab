/*
 * Moves a set of registered child views sideways by one shared offset, driven either by a
 * horizontal drag the layout takes over from its children or by an animation. Touches are
 * intercepted only once a move is clearly horizontal and points toward the other state. The drag
 * then follows the finger, clamped between 0 and the view width, and on release animates to the
 * full width or back to 0. The cleared flag changes and the listener is told only when an
 * animation ends, except that restoreWithoutAnim sets both directly. Cancelling an animation drops
 * its listeners, so an interrupted animation never reports a state.
 */
package com.fv.live.room.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Room root that clears the screen by a horizontal swipe: swiping right moves the registered
 * views (addClearViews) out to the right, swiping left brings them back. The listener hears the
 * final state of each swipe.
 */
public class ClearScreenLayout extends FrameLayout {

    public interface OnSlideClearListener {
        void onSlideState(SlideClearScreenState state);
    }

    private static final long ANIM_DURATION = 250L;

    /**
     * Views added later take the current offset at once, so a view added while cleared also starts
     * off screen.
     */
    private final List<View> clearViews = new ArrayList<>();
    private final int touchSlop;
    private OnSlideClearListener onSlideListener;
    private boolean disableSlide = false;
    private boolean cleared = false;
    private boolean dragging = false;
    private float downX;
    private float downY;
    private float startOffset;
    /**
     * The current translation of every registered view, from 0 (shown) to the width (cleared).
     */
    private float offset;
    private ValueAnimator animator;

    public ClearScreenLayout(Context context) {
        this(context, null);
    }

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearScreenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addClearViews(View... views) {
        for (View view : views) {
            if (view != null && !clearViews.contains(view)) {
                clearViews.add(view);
                view.setTranslationX(offset);
            }
        }
    }

    public void setOnSlideListener(OnSlideClearListener listener) {
        this.onSlideListener = listener;
    }

    public boolean isDisableSlide() {
        return disableSlide;
    }

    public void setDisableSlide(boolean disableSlide) {
        this.disableSlide = disableSlide;
    }

    /** Brings the cleared views back with an animation. */
    public void restoreWithAnim() {
        // Reports RESTORED when the animation ends, even if the views were not cleared.
        animateTo(0f, SlideClearScreenState.RESTORED);
    }

    /** Brings the cleared views back at once. */
    public void restoreWithoutAnim() {
        cancelAnim();
        applyOffset(0f);
        // The listener hears RESTORED only when the state really changes here.
        if (cleared) {
            cleared = false;
            notifyState(SlideClearScreenState.RESTORED);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Nothing is intercepted when sliding is off or no views are registered, so the children
        // get all touches.
        if (disableSlide || clearViews.isEmpty()) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only a clearly horizontal move in the direction that changes the state starts a drag.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) * 2
                        && ((dx > 0 && !cleared) || (dx < 0 && cleared))) {
                    // Example: with a slop of 24 px, dx 30 and dy 10 start a drag (30 > 24 and 30
                    // > 20), but dy 16 does not (30 < 32). downX is reset here so the views do not
                    // jump by the slop distance.
                    dragging = true;
                    downX = ev.getX();
                    startOffset = offset;
                    // Any running animation is stopped so the drag starts from where the animation
                    // left the views.
                    cancelAnim();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Clamped to [0, width] so the views never move left of their place or past one
                // full width.
                float target = startOffset + event.getX() - downX;
                applyOffset(Math.max(0f, Math.min(getWidth(), target)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Past a third of the width the swipe completes, otherwise it springs back.
                boolean toClear = cleared ? offset > getWidth() * 2f / 3f : offset > getWidth() / 3f;
                // With a width of 1080, a release past 360 clears from the restored state; from
                // the cleared state the views must be dragged back below 720 to restore, so each
                // direction needs a third of the width.
                if (toClear) {
                    animateTo(getWidth(), SlideClearScreenState.CLEARED);
                } else {
                    animateTo(0f, SlideClearScreenState.RESTORED);
                }
                return true;
            default:
                // Other actions are consumed while dragging, so the layout keeps the whole
                // gesture.
                return true;
        }
    }

    private void animateTo(float target, final SlideClearScreenState state) {
        cancelAnim();
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(animation -> applyOffset((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                boolean newCleared = state == SlideClearScreenState.CLEARED;
                if (newCleared != cleared) {
                    cleared = newCleared;
                }
                notifyState(state);
            }
        });
        animator.start();
    }

    private void cancelAnim() {
        if (animator != null) {
            // Listeners are removed before cancel because cancel would otherwise run
            // onAnimationEnd and report a state that was never reached.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    private void applyOffset(float value) {
        offset = value;
        for (View view : clearViews) {
            view.setTranslationX(value);
        }
    }

    private void notifyState(SlideClearScreenState state) {
        if (onSlideListener != null) {
            onSlideListener.onSlideState(state);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animation so it does not keep translating the views of a detached layout.
        cancelAnim();
        super.onDetachedFromWindow();
    }
}
