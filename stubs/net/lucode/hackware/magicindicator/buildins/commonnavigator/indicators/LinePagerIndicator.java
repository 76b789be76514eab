// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware): a rounded line under the selected title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's content. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line has the fixed lineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mYOffset;
    private float mLineHeight;
    /**
     * This stub has no setter for the x offset, so it stays 0 and the line reaches the title's
     * full or content edges exactly. MagicIndicator's class has setXOffset to inset both ends.
     */
    private float mXOffset;
    private float mLineWidth;
    private float mRoundRadius;
    private List<Integer> mColors;
    private List<PositionData> mPositionDataList;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineHeight <= 0 || mLineRect.width() <= 0) {
            return;
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float left(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentLeft + mXOffset;
        }
        if (mMode == MODE_EXACTLY) {
            return data.mLeft + (data.width() - mLineWidth) / 2;
        }
        return data.mLeft + mXOffset;
    }

    private float right(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) {
            return data.mContentRight - mXOffset;
        }
        if (mMode == MODE_EXACTLY) {
            return data.mLeft + (data.width() + mLineWidth) / 2;
        }
        return data.mRight - mXOffset;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        int current = Math.min(Math.max(position, 0), last);
        int next = Math.min(Math.max(position + 1, 0), last);
        PositionData a = mPositionDataList.get(current);
        PositionData b = mPositionDataList.get(next);

        if (mColors != null && !mColors.isEmpty()) {
            int from = mColors.get(Math.abs(position) % mColors.size());
            int to = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(positionOffset, from, to));
        }

        float l = left(a) + (left(b) - left(a)) * positionOffset;
        float r = right(a) + (right(b) - right(a)) * positionOffset;
        mLineRect.set(l, getHeight() - mLineHeight - mYOffset, r, getHeight() - mYOffset);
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
        mPositionDataList = dataList;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    /** Pixel sizes from int helpers (TopListActivity passes DensityUtil.dip2px results). */
    public void setLineHeight(int lineHeight) {
        setLineHeight((float) lineHeight);
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        setLineWidth((float) lineWidth);
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        if (!mColors.isEmpty()) {
            mPaint.setColor(mColors.get(0));
        }
    }
}
