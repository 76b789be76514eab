/*
 * Draws a white outlined circle in a view that always measures itself as a fixed 48 dp square. Its
 * stroke width and size are turned from dp to pixels with the screen density read once in the
 * constructor.
 */
package com.ralrafen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 预览页右上角的选择圆圈
 */
public class CheckView extends View {

    /**
     * Stroke and size are in dp and become pixels through density, e.g. 3 dp × 3.0 = 9 px.
     */
    private static final float STROKE_WIDTH_DP = 3f;
    private static final float SIZE_DP = 48f;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(STROKE_WIDTH_DP * density);
        strokePaint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored; at density 3 the view is always 144 × 144 px.
        int size = MeasureSpec.makeMeasureSpec((int) (SIZE_DP * density), MeasureSpec.EXACTLY);
        super.onMeasure(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the side minus twice the stroke width keeps the stroke inside the bounds: 144 / 2 −
        // 9 × 2 = 54 px.
        float radius = Math.min(getWidth(), getHeight()) / 2f - STROKE_WIDTH_DP * density * 2;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, strokePaint);
    }
}
