package com.fv.live.msg.custommsg;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Five white rounded bars centred in the view whose heights pulse while a queued level plays.
 */
public class HfSignalBarView extends View {
    private final List<Float> barHeightsDp = Arrays.asList(5f, 6f, 10f, 6f, 5f);
    private final float barWidthDp = 1.5f;
    private final float barSpacingDp = 2f;
    private final float cornerRadiusDp = 2f;

    private final @NonNull Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final @NonNull List<Float> barHeightsPx = new ArrayList<>();
    private boolean isPlayingNonZeroLevel = false;
    private final float barWidthPx;
    private final float barSpacingPx;
    private final float cornerRadiusPx;
    private final @NonNull ConcurrentLinkedQueue<Integer> animationQueue =
            new ConcurrentLinkedQueue<>(); // 动画队列
    private boolean isAnimating = false; // 是否正在播放动画

    private final @NonNull List<ValueAnimator> animatorList = new ArrayList<>();
    private int currentAnimationLevel = 0;

    private float dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return dp * density;
    }

    // 动画播放函数
    private void playNextAnimation() {
        // 从队列中取出下一个动画参数
        Integer scaleLevel = animationQueue.poll();
        // An empty queue falls back to level 1, so this always starts a new set of animators.
        if (scaleLevel == null) {
            scaleLevel = 1; // 默认值
        }

        // 停止所有动画
        stopAnimation();

        isAnimating = true;

        // 计算动画参数
        final float startHeight = dpToPx(5f); // 缩小到的高度
        // Level 1 gives 1.5x and 1000 ms, level 2 gives 2x and 800 ms, level 3 gives 2.5x and 600
        // ms.
        final float maxMagnify = 1f + 0.5f * scaleLevel; // 最大放大比例
        final long duration = 1000 - (scaleLevel - 1) * 200; // 动画持续时间
        final int animationCount = barHeightsPx.size(); // 动画数量

        // 为每个矩形创建动画
        for (int i = 0; i < animationCount; i++) {
            final int index = i;
            final float baseHeight = barHeightsPx.get(i); // 基础高度
            final float magnifiedHeight = baseHeight * maxMagnify; // 放大后的高度

            // 创建动画
            ValueAnimator animator = ValueAnimator.ofFloat(baseHeight, startHeight, magnifiedHeight, baseHeight);
            animator.setDuration(duration);
            // With infinite repeats, onAnimationEnd only runs when an animator is cancelled or
            // ended.
            animator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
            animator.setRepeatMode(ValueAnimator.REVERSE); // 反向重复
            // Bars start 0, 100, 200, 300 and 400 ms apart, which gives the wave effect.
            animator.setStartDelay(i * 100L); // 延迟启动
            animator.addUpdateListener(animation -> {
                barHeightsPx.set(index, (float) animation.getAnimatedValue());
                invalidate(); // 重绘
            });
            animator.addListener(new Animator.AnimatorListener() {
                private boolean cancelled = false;

                @Override
                public void onAnimationStart(@NonNull Animator animation) {}

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    isAnimating = false;
                    if (!cancelled) {
                        playNextAnimation(); // 播放下一个动画
                    }
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {}
            });
            animatorList.add(animator);
            animator.start();
        }
    }

    public HfSignalBarView(@NonNull Context context) {
        this(context, null);
    }

    public HfSignalBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HfSignalBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        // 将高度从dp转换为px
        for (Float height : barHeightsDp) {
            barHeightsPx.add(dpToPx(height));
        }

        // 将宽度和间距从dp转换为px
        barWidthPx = dpToPx(barWidthDp);
        barSpacingPx = dpToPx(barSpacingDp);
        // 将圆角从dp转换为px
        cornerRadiusPx = dpToPx(cornerRadiusDp);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // 计算总宽度
        float totalWidth = barHeightsPx.size() * (barWidthPx + barSpacingPx);
        // 计算起始横坐标
        float startX = (getWidth() - totalWidth) / 2;

        // 绘制每个圆角矩形
        for (int i = 0; i < barHeightsPx.size(); i++) {
            float left = startX + i * (barWidthPx + barSpacingPx);
            // Centres each bar vertically, so it grows up and down by the same amount.
            float top = getHeight() / 2 - barHeightsPx.get(i) / 2;
            float right = left + barWidthPx;
            float bottom = top + barHeightsPx.get(i);

            RectF rect = new RectF(left, top, right, bottom);
            canvas.drawRoundRect(rect, cornerRadiusPx, cornerRadiusPx, paint);
        }
    }

    // 开始动画
    public void startAnimation(int scaleLevel) {
        // 将动画参数放入队列
        animationQueue.add(scaleLevel);

        // 如果当前没有正在播放的动画，开始播放
        if (!isAnimating) {
            playNextAnimation();
        }
    }

    // 停止动画
    public void stopAnimation() {
        // 停止所有动画
        List<ValueAnimator> copiedList = new ArrayList<>(animatorList);
        for (ValueAnimator animator : copiedList) {
            animator.cancel();
        }
        animatorList.clear();

        // 恢复初始高度
        for (int i = 0; i < barHeightsPx.size(); i++) {
            // Restores the resting heights so a stopped view draws the base shape.
            barHeightsPx.set(i, dpToPx(barHeightsDp.get(i)));
        }
        invalidate();
    }

    // 更新动画级别
    public void updateAnimationLevel(int scaleLevel) {
        currentAnimationLevel = scaleLevel;
        startAnimation(scaleLevel);
    }
}
