/*
 * A FrameLayout that adds two full-width background strips in its constructor: 150 dp at the top
 * and 300 dp at the bottom, each with its own drawable.
 */
package com.fv.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hf.baselib.R;
import com.hf.baselibcore.tools.DensityTools;

/**
 * 全屏直播间顶部和底部蒙版的 FrameLayout
 */
public class FullScreenRoomMaskFrameLayout extends FrameLayout {

    public FullScreenRoomMaskFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor delegates here, so both paths add the strips.
     */
    public FullScreenRoomMaskFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        addBackgroundViews(context);
    }

    /**
     * Height is given in dp and converted to pixels. Example: 150 becomes 450 px when DensityTools
     * uses a density of 3.
     */
    public final LayoutParams createLayoutParams(Context context, int height, int gravity) {
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityTools.dp2px(context, height));
        lp.gravity = gravity;
        return lp;
    }

    /**
     * The strips are added first, and FrameLayout draws children in order, so children added later
     * draw over them.
     */
    public final void addBackgroundViews(Context context) {
        FrameLayout bgView = new FrameLayout(context);
        bgView.setLayoutParams(createLayoutParams(context, 150, Gravity.TOP));
        bgView.setBackgroundResource(R.drawable.full_screen_room_bg_top);
        addView(bgView);

        bgView = new FrameLayout(context);
        bgView.setLayoutParams(createLayoutParams(context, 300, Gravity.BOTTOM));
        bgView.setBackgroundResource(R.drawable.full_screen_room_bg_bottom);
        addView(bgView);
    }

}
