/*
 * A RecyclerView that keeps its parent from intercepting touches while its own content can still
 * scroll vertically. It hands the gesture back once the content sits at the top or bottom and a
 * single move goes past that edge by more than the touch slop. Each down resets that choice, and
 * every event updates lastY before normal dispatch.
 */
package com.fv.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 用来解决嵌套滑动事件冲突问题的RecyclerView
 */
public class ChatRecyclerView extends RecyclerView {

    public static final String TAG = "ChatRecyclerView";

    /**
     * 最小滚动像素
     */
    public int touchSlop;

    /**
     * 上一次事件的y坐标
     */
    public float lastY;

    /**
     * 交给父布局拦截的标志
     */
    public boolean intercepting = false;

    public ChatRecyclerView(Context context) {
        super(context);
        initTouchSlop(context);
    }

    public ChatRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public ChatRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {

        final ViewConfiguration configuration = ViewConfiguration.get(context);

        // System touch slop in pixels for this context, shared by all three constructors.
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * 是否到底部
     */
    public final boolean isAtBottom() {
        return !canScrollVertically(1);
    }

    /**
     * 是否在顶部
     */
    public final boolean isAtTop() {
        return !canScrollVertically(-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Distance from the previous event only, not from the down point; it is used only in the
        // move branch.
        final float dy = Math.abs(ev.getY() - lastY);

        switch (ev.getAction()) {

            case MotionEvent.ACTION_MOVE:

                float verticalOffset = ev.getY() - lastY;

                //内容在上滑并且在底部，如果上滑继续拦截
                boolean interceptBottomSlide = isAtBottom() && verticalOffset < 0;

                //在内容滑动且在顶部，如果下滑继续拦截
                boolean interceptTopSlide = isAtTop() && verticalOffset > 0;

                // Example: with touchSlop 24 px and the list at the bottom, a move from y 500 to
                // 470 gives offset -30 and dy 30 > 24, so the parent may take over. A slow drag
                // whose per-event steps stay under the slop never sets the flag; once set it stays
                // set until the next down.
                if (dy > touchSlop && (interceptTopSlide || interceptBottomSlide)) {
                    intercepting = true;
                }

                if (intercepting) {
                    // Clearing the disallow flag lets the parent's onInterceptTouchEvent see the
                    // remaining moves and take the gesture.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;

            case MotionEvent.ACTION_DOWN:

                intercepting = false;
                // Each new gesture starts with the parent blocked and the flag cleared.
                getParent().requestDisallowInterceptTouchEvent(true);

                break;
        }

        // Stored after the switch so the next event measures its step from this one.
        lastY = ev.getY();

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        // A strength of 0 means no bottom fade is drawn, even if fading edges are enabled.
        return 0;
    }
}
