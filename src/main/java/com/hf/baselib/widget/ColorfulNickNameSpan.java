/*
 * Paints span text with a multi-color linear gradient and can animate it as a moving shine.
 * initShine must run first: it stores the text and a copy of the colors, holds the TextView weakly
 * and, when shine is enabled, builds a looping animator. startShine runs that animator and
 * disposeShine cancels it. Each animation frame writes shineOffset and invalidates the TextView,
 * whose redraw reaches updateDrawState, where the gradient is shifted by that offset. Clicks do
 * nothing, and the underline is removed.
 */
package com.hf.baselib.widget;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * 彩色昵称Span，支持多色渐变文字及流光动画
 */
public class ColorfulNickNameSpan extends ClickableSpan implements DisposableSpan {

    //无颜色配置时使用的默认色，-1 表示不设置
    public final int defaultColor;
    public final boolean shineEnabled;
    @Nullable
    public String text;
    @Nullable
    public int[] colors;
    /**
     * Fraction from 0 to 1 of one gradient period. 0 leaves the gradient unshifted, and 1 lines up
     * with 0 again.
     */
    public float shineOffset;
    @Nullable
    public LinearGradient gradient;
    @Nullable
    public ValueAnimator shineAnimator;
    @Nullable
    public WeakReference<TextView> textViewRef;
    public final Matrix gradientMatrix = new Matrix();
    /**
     * Width and text size used to build the cached gradient; updateDrawState rebuilds the gradient
     * when either one changes.
     */
    public float lastTextWidth;
    public float lastTextSize;

    public ColorfulNickNameSpan(@ColorInt int defaultColor, boolean shineEnabled) {
        this.defaultColor = defaultColor;
        this.shineEnabled = shineEnabled;
    }

    public ColorfulNickNameSpan() {
        this(-1, true);
    }

    public ColorfulNickNameSpan(@ColorInt int defaultColor) {
        this(defaultColor, true);
    }

    private void onShineUpdate(ValueAnimator animator) {
        shineOffset = (float) animator.getAnimatedValue();
        TextView textView = textViewRef == null ? null : textViewRef.get();
        if (textView != null) {
            textView.invalidate();
        }
    }

    @Nullable
    private int[] copyColors(@Nullable int[] colors) {
        // Null or empty input gives null, which turns off the gradient. A single color is doubled
        // because LinearGradient needs at least two. Otherwise the array is cloned, so later
        // changes to the caller's array do not affect the span.
        if (colors == null || colors.length == 0) return null;
        if (colors.length == 1) return new int[]{colors[0], colors[0]};
        return colors.clone();
    }

    private void releaseAnimator() {
        if (shineAnimator != null) {
            shineAnimator.cancel();
            // Unlike disposeShine, this also drops the listener and the reference, so the old
            // animator no longer points back at this span.
            shineAnimator.removeAllUpdateListeners();
            shineAnimator = null;
        }
    }

    @Override
    public void disposeShine() {
        if (shineAnimator != null) {
            shineAnimator.cancel();
        }
    }

    public final void initShine(@NonNull String text, @Nullable int[] colors, @NonNull TextView textView) {
        // Releasing first keeps an animator from an earlier initShine call from running next to
        // the new one.
        releaseAnimator();
        this.text = text;
        this.colors = copyColors(colors);
        this.textViewRef = new WeakReference<>(textView);
        // Clearing the cache forces updateDrawState to build a new gradient for the new text and
        // colors.
        this.gradient = null;
        this.lastTextWidth = 0f;
        this.lastTextSize = 0f;

        // 无颜色配置时直接返回
        if (this.colors == null) return;

        // 静态模式（无流光）
        if (!shineEnabled) {
            // With no animator, the gradient stays at its starting position.
            shineOffset = 0f;
            return;
        }

        // 流光动画配置
        shineAnimator = ValueAnimator.ofFloat(0f, 1f);
        // One full period every 2600 ms. Because offset 1 matches offset 0, RESTART shows no jump.
        shineAnimator.setDuration(2600L);
        shineAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shineAnimator.setRepeatMode(ValueAnimator.RESTART);
        shineAnimator.setInterpolator(new LinearInterpolator());
        // The animator is only built here; nothing moves until startShine is called.
        shineAnimator.addUpdateListener(this::onShineUpdate);

    }

    @Override
    public void onClick(@NonNull View v) {

    }

    @Override
    public void startShine() {
        ValueAnimator animator = shineAnimator;
        // The isRunning check keeps repeated calls from restarting a shine that is already
        // running.
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // 移除下划线
        ds.setUnderlineText(false);

        // 无颜色配置时让系统绘制默认色；有默认色时显式设置
        ds.setShader(null);
        // The shader was cleared first so that this fallback path draws in a plain color and not
        // an old gradient.
        if (this.text == null || this.text.isEmpty() || this.colors == null) {
            if (defaultColor != -1) {
                ds.setColor(defaultColor);
            }
            return;
        }


        ds.setAntiAlias(true);
        ds.setDither(true);
        // The lower limit of 1 keeps the gradient from collapsing to zero length and keeps the
        // translate below from dividing by zero width.
        final float width = Math.max(1f, ds.measureText(text));
        final float height = Math.max(1f, ds.getTextSize());

        if (gradient == null || lastTextWidth != width || lastTextSize != height) {
            lastTextWidth = width;
            lastTextSize = height;
            gradient = new LinearGradient(0, 0, width, height, colors, null, Shader.TileMode.REPEAT);
        }

        // Reset on every draw so the translation is set from shineOffset each time and does not
        // build up across frames.
        gradientMatrix.reset();
        // For example, width 200 and text size 40 at offset 0.5 shifts the gradient 104px, half of
        // the diagonal period measured along x. REPEAT tiling makes the
        // shift wrap with no seam.
        gradientMatrix.setTranslate((width * width + height * height) / width * shineOffset, 0);
        gradient.setLocalMatrix(gradientMatrix);
        ds.setShader(gradient);

    }
}
