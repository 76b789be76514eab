/*
 * Draws the selected-tab line for a MagicIndicator common navigator. The navigator first hands
 * over each title's position through onPositionDataProvide. Every onPageScrolled call then
 * recomputes lineRect from that list and invalidates, and onDraw paints whatever lineRect holds.
 * The page-selected and scroll-state callbacks do nothing, so only scroll callbacks move the line.
 */
package com.hf.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Tab indicator: a short rounded line under the selected title, filled with a left-to-right
 * gradient of the given colours, sliding between titles as the pager scrolls.
 */
public class CustomLineIndicator extends View implements IPagerIndicator {

    private final int[] colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    /**
     * The line size and its gap above the bottom edge are fixed dp values, turned into pixels by
     * the screen density in the constructor. For example, at density 3 the line is 48 x 9 px and
     * sits 12 px above the bottom.
     */
    private final float lineWidth;
    private final float lineHeight;
    private final float yOffset;
    private List<PositionData> positionDataList;

    public CustomLineIndicator(Context context, int[] colors) {
        super(context);
        this.colors = colors;
        float density = context.getResources().getDisplayMetrics().density;
        lineWidth = 16 * density;
        lineHeight = 3 * density;
        yOffset = 4 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // lineRect stays empty until the first onPageScrolled that has position data, so nothing
        // is drawn before then.
        if (lineRect.width() <= 0) {
            return;
        }
        // The gradient is rebuilt on each draw because its ends follow the line's current left and
        // right edges. With one colour a flat fill is used instead, and with null or no colours
        // the paint keeps whatever colour and shader it already has.
        if (colors != null && colors.length > 1) {
            paint.setShader(new LinearGradient(lineRect.left, 0, lineRect.right, 0, colors, null, Shader.TileMode.CLAMP));
        } else if (colors != null && colors.length == 1) {
            paint.setShader(null);
            paint.setColor(colors[0]);
        }
        float radius = lineHeight / 2;
        canvas.drawRoundRect(lineRect, radius, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        int last = positionDataList.size() - 1;
        // Both indexes are clamped to the list, so on the last page next is the same entry as
        // current and the line stays put.
        PositionData current = positionDataList.get(Math.min(Math.max(position, 0), last));
        PositionData next = positionDataList.get(Math.min(Math.max(position + 1, 0), last));
        float currentCenter = current.mLeft + current.width() / 2f;
        float nextCenter = next.mLeft + next.width() / 2f;
        // The centre moves linearly between the two title centres: a current centre of 100, a next
        // centre of 200 and an offset of 0.25 give 125.
        float center = currentCenter + (nextCenter - currentCenter) * positionOffset;
        lineRect.set(center - lineWidth / 2, getHeight() - lineHeight - yOffset,
                center + lineWidth / 2, getHeight() - yOffset);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
    }
}
