/*
 * Draws a nickname as text, either in one plain color or through a horizontal linear gradient that
 * can scroll across the text in a loop. initShine sets up the colors, a weak link to the TextView
 * and an optional endless animator. startShine runs that animator, and each frame stores the
 * progress and asks the view to redraw. draw then shifts the gradient by that progress.
 * disposeShine pauses the animation, and releaseAnimator, run at the start of each initShine,
 * discards the animator.
 */
package com.hf.baselib.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * @Description: CanvasColorfulNickNameSpan
 * @Story：绘制式渲染用户昵称，支持渐变色及流动动效
 */


public class CanvasColorfulNickNameSpan extends ReplacementSpan implements DisposableSpan {
    /**
     * A value of -1 makes draw keep the color of the incoming paint when no gradient colors are
     * set.
     */
    public final int color;
    public final boolean animated;

    public int[] colors;

    public LinearGradient gradient;
    public final Matrix matrix = new Matrix();
    public float shineProgress;
    public float shineWidth;
    public ValueAnimator shineAnimator;
    /**
     * Weak, so the running animator does not keep the TextView alive. Once the view is collected,
     * updates stop asking for redraws.
     */
    public WeakReference targetView;

    /**
     * @param color    无渐变色时使用的纯色，-1 表示不设置
     * @param animated 是否开启流动动效
     * @desc 使用指定色值绘制，并支持流动动效
     */
    public CanvasColorfulNickNameSpan(@ColorInt int color, boolean animated) {
        this.color = color;
        this.animated = animated;
    }


    public final void onShineUpdate(ValueAnimator animation) {
        shineProgress = (float) animation.getAnimatedValue();
        Reference reference = targetView;
        View view;
        if (reference == null) {
            view = null;
        } else {
            // The stored referent is cast to TextView, so only a TextView may be given to
            // initShine.
            view = (TextView) reference.get();
        }
        if (view != null) {
            view.postInvalidateOnAnimation();
        }
    }

    /**
     * Returns null for null or empty input, which makes draw use the plain color. A single color
     * is doubled because LinearGradient needs at least two colors. Otherwise it returns a clone,
     * so later changes to the caller's array do not reach the span.
     */
    public final int[] copyColors(int[] shineColors) {
        if ((shineColors == null) || (shineColors.length == 0)) {
            return null;
        }
        if (shineColors.length == 1) {
            return new int[]{shineColors[0], shineColors[0]};
        }
        return shineColors.clone();
    }

    public final void releaseAnimator() {
        if (shineAnimator != null) {
            shineAnimator.cancel();
            shineAnimator.removeAllUpdateListeners();
            shineAnimator = null;
        }
    }

    @Override
    public void disposeShine() {
        // Only cancels the animator and keeps it, so a later startShine can run it again.
        if (shineAnimator != null) {
            shineAnimator.cancel();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Works on a copy so that clearing the shader and underline does not change the paint the
        // layout shares with other text.
        Paint _paint = new Paint(paint);
        _paint.setShader(null);
        _paint.setUnderlineText(false);
        _paint.setAntiAlias(true);
        _paint.setDither(true);
        if (colors == null) {
            if (this.color != -1) {
                _paint.setColor(this.color);
            }
        } else {
            // The gradient spans exactly the text width, with a floor of 1 so an empty range still
            // gives a valid gradient. It is rebuilt only when that width changes.
            float width = Math.max(1, paint.measureText(text, start, end));
            if ((gradient == null) || (shineWidth != width)) {
                shineWidth = width;
                gradient = new LinearGradient(0, 0, shineWidth, 0, colors, null, Shader.TileMode.REPEAT);
            }
            matrix.reset();
            // With REPEAT tiling, moving by width times progress scrolls one full color period per
            // cycle. For example, with a width of 120 and a progress of 0.5, the pattern starts 60
            // px to the right of x.
            matrix.setTranslate(x + (shineWidth * shineProgress), 0);
            gradient.setLocalMatrix(matrix);
            _paint.setShader(gradient);
        }
        canvas.drawText(text, start, end, x, y, _paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        // Reports the rounded text width, so the span takes the same horizontal room as plain
        // text. The font metrics are left as the paint's own.
        return Math.round(paint.measureText(text, start, end));
    }

    /**
     * Resets the gradient and progress so the next draw rebuilds them for the new colors. An
     * animator is made only when animated is set and colors are present, and it does not start
     * until startShine is called.
     */
    public void initShine(int[] shineColors, @NonNull TextView targetView) {
        releaseAnimator();
        colors = copyColors(shineColors);
        this.targetView = new WeakReference(targetView);
        gradient = null;
        shineWidth = 0f;
        shineProgress = 0f;
        if (animated && (colors != null)) {
            shineAnimator = ValueAnimator.ofFloat(0f, 1f);
            // Moves progress linearly from 0 to 1 every 2600 ms, restarting without end.
            shineAnimator.setDuration(2600);
            shineAnimator.setRepeatCount(ValueAnimator.INFINITE);
            shineAnimator.setRepeatMode(ValueAnimator.RESTART);
            shineAnimator.setInterpolator(new LinearInterpolator());
            shineAnimator.addUpdateListener(animation -> onShineUpdate(animation));
        }
    }

    @Override
    public void startShine() {
        if ((shineAnimator != null) && !shineAnimator.isRunning()) {
            shineAnimator.start();
        }
    }
}
