/*
 * A seat overlay view that inflates four border lines and turns taps into bus events. When a tap
 * is not a fast double click, it posts a RoomSeatBgSelectedEvent (with false) and a
 * ShowUserInfoCardEvent for its userId. Callers resize the lines through the two corner methods
 * and toggle them with setStrokeShowHide. Only the userId constructor inflates the layout; after
 * the other two the line fields stay null, and every method that touches them checks for that
 * first.
 */
package com.fv.live.connectseat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.fv.live.connectseat.R;
import com.hf.baselib.event.RoomSeatBgSelectedEvent;
import com.hf.baselib.event.ShowUserInfoCardEvent;
import com.hf.baselib.utils.FastDoubleClickUtil;
import com.hf.sdk.func.communication.bus.HFBus;

public class RoomSeatSelectedView extends FrameLayout {

    public View lineLeft;
    public String userId;
    public View lineTop;
    public View lineRight;
    public View lineBottom;

    public RoomSeatSelectedView(@NonNull Context context) {
        super(context);
    }

    public RoomSeatSelectedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The only constructor that sets userId and calls initViews; views built through the others
     * have no lines and no click listener.
     */
    public RoomSeatSelectedView(@NonNull Context context, String userId) {
        super(context, null);

        this.userId = userId;

        initViews();
    }

    public final void initViews() {
        // Inflating with this as the root attaches the layout's children directly to this
        // FrameLayout, so the line lookups search this view's own tree.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_seat_select_view, this);
        setOnClickListener(this::onSeatClick);

        lineLeft = rootView.findViewById(R.id.line_left);
        lineTop = rootView.findViewById(R.id.line_top);
        lineRight = rootView.findViewById(R.id.line_right);
        lineBottom = rootView.findViewById(R.id.line_bottom);
    }

    /**
     * Tracker.onClick is recorded on every tap, while the two events go out only when
     * FastDoubleClickUtil reports no rapid repeat. Both events carry the same userId.
     */
    public final void onSeatClick(View view) {
        Tracker.onClick(view);
        if (!FastDoubleClickUtil.isFastDoubleClick()){
            RoomSeatBgSelectedEvent event = new RoomSeatBgSelectedEvent(userId, false);
            HFBus.getInstance().postEvent(event);

            ShowUserInfoCardEvent cardEvent = new ShowUserInfoCardEvent(userId);
            HFBus.getInstance().postEvent(cardEvent);
        }
    }

    /**
     * 设置左上角View
     */
    public void onLeftTopSizeChange(float mWidth, float mHeight, int strokeWidth, int shadowWidth) {

        if (null != lineTop && null != lineLeft) {
            ViewGroup.LayoutParams layoutParams = lineLeft.getLayoutParams();
            layoutParams.height = (int) (mHeight - shadowWidth);
            lineLeft.setLayoutParams(layoutParams);

            //左上角
            FrameLayout.LayoutParams layoutParams2 = (LayoutParams) lineTop.getLayoutParams();
            // Example: mWidth 100.0 and strokeWidth 4 give 96 px. END gravity pins the shortened
            // line to the end edge, leaving the 4 px gap at the start.
            layoutParams2.width = (int) (mWidth - strokeWidth);
            layoutParams2.gravity = Gravity.END | Gravity.TOP;
            lineTop.setLayoutParams(layoutParams2);
        }
    }

    /**
     * 设置右上角View
     */
    public void onRightTopSizeChange(float mWidth, float mHeight, int strokeWidth, int shadowWidth) {
        if (null != lineTop && null != lineRight) {
            ViewGroup.LayoutParams layoutParams = lineRight.getLayoutParams();
            layoutParams.height = (int) (mHeight - shadowWidth);
            lineRight.setLayoutParams(layoutParams);

            //右上角
            FrameLayout.LayoutParams layoutParams2 = (LayoutParams) lineTop.getLayoutParams();
            // Writes the same lineTop params as onLeftTopSizeChange, so whichever corner method
            // runs last sets its width and gravity. START gravity leaves the gap at the end edge.
            layoutParams2.width = (int) (mWidth - strokeWidth);
            layoutParams2.gravity = Gravity.START | Gravity.TOP;
            lineTop.setLayoutParams(layoutParams2);
        }
    }

    /**
     * 设置笔画的显示与隐藏
     */
    public void setStrokeShowHide(boolean isShow) {
        // Does nothing unless all four lines were inflated. GONE, unlike INVISIBLE, also removes
        // the lines from layout.
        if (null != lineLeft && null != lineTop && null != lineRight && null != lineBottom) {
            lineLeft.setVisibility(isShow ? VISIBLE : GONE);
            lineTop.setVisibility(isShow ? VISIBLE : GONE);
            lineRight.setVisibility(isShow ? VISIBLE : GONE);
            lineBottom.setVisibility(isShow ? VISIBLE : GONE);
        }
    }
}
