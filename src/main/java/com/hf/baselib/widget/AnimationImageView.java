/*
 * Stacks three ImageViews in a FrameLayout in drawing order: the pulsing ring, the centred image,
 * then the border on top. updateState applies enablePlay to all three and starts the pulse only
 * while the view is attached. onAttachedToWindow and onDetachedFromWindow start and stop the
 * pulse, so the infinite animator runs only while the view is in a window. startPulse ignores a
 * call while an animator is running, and stopPulse resets the ring's scale and alpha so a later
 * start begins at rest.
 */
package com.hf.baselib.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hf.baselib.R;

/**
 * Avatar with a "live" ring: a centred image (aiv_image_src, aiv_image_width/height) inside a
 * border (aiv_border_src), with a pulsing ring (aiv_anim_src) that scales by aiv_scale_offset
 * while playing. When play is off the ring is hidden and aiv_stop_border_src is shown.
 */
public class AnimationImageView extends FrameLayout {

    /**
     * One grow-and-fade cycle takes 800 ms and then repeats.
     */
    private static final long PULSE_DURATION_MS = 800;

    private final ImageView animView;
    private final ImageView borderView;
    private final ImageView imageView;
    private Drawable borderDrawable;
    private Drawable stopBorderDrawable;
    /**
     * The default 0.1 grows the ring to 110% of its size; aiv_scale_offset overrides it.
     */
    private float scaleOffset = 0.1f;
    private boolean enablePlay;
    private ObjectAnimator pulseAnimator;

    public AnimationImageView(Context context) {
        this(context, null);
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animView = new ImageView(context);
        borderView = new ImageView(context);
        imageView = new ImageView(context);
        // Without aiv_image_width/height, the image fills the view like the ring and border.
        int imageWidth = LayoutParams.MATCH_PARENT;
        int imageHeight = LayoutParams.MATCH_PARENT;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnimationImageView);
            animView.setImageDrawable(a.getDrawable(R.styleable.AnimationImageView_aiv_anim_src));
            borderDrawable = a.getDrawable(R.styleable.AnimationImageView_aiv_border_src);
            stopBorderDrawable = a.getDrawable(R.styleable.AnimationImageView_aiv_stop_border_src);
            imageView.setImageDrawable(a.getDrawable(R.styleable.AnimationImageView_aiv_image_src));
            imageWidth = a.getDimensionPixelSize(R.styleable.AnimationImageView_aiv_image_width, imageWidth);
            imageHeight = a.getDimensionPixelSize(R.styleable.AnimationImageView_aiv_image_height, imageHeight);
            scaleOffset = a.getFloat(R.styleable.AnimationImageView_aiv_scale_offset, scaleOffset);
            // recycle returns the TypedArray for reuse, so it must come after the last read.
            a.recycle();
        }
        // Add order sets the z-order: the ring at the bottom and the border last, so it frames the
        // image.
        addView(animView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(imageView, new LayoutParams(imageWidth, imageHeight, Gravity.CENTER));
        addView(borderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // enablePlay is still false here, so the ring starts invisible with the stop border, or
        // the normal border if no stop border is set.
        updateState();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
        updateState();
    }

    private void updateState() {
        if (enablePlay) {
            borderView.setImageDrawable(borderDrawable);
            animView.setVisibility(VISIBLE);
            // While detached the animator is not started; onAttachedToWindow starts it instead.
            if (isAttachedToWindow()) {
                startPulse();
            }
        } else {
            stopPulse();
            animView.setVisibility(INVISIBLE);
            borderView.setImageDrawable(stopBorderDrawable != null ? stopBorderDrawable : borderDrawable);
        }
    }

    private void startPulse() {
        // Prevents stacking animators when both updateState and onAttachedToWindow call this.
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            return;
        }
        float to = 1f + scaleOffset;
        // Scale grows from 1 to 1+scaleOffset while alpha falls from 1 to 0, around the default
        // pivot at the view's centre.
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(animView,
                PropertyValuesHolder.ofFloat(SCALE_X, 1f, to),
                PropertyValuesHolder.ofFloat(SCALE_Y, 1f, to),
                PropertyValuesHolder.ofFloat(ALPHA, 1f, 0f));
        pulseAnimator.setDuration(PULSE_DURATION_MS);
        // With the default RESTART mode, each cycle jumps back to full size and full opacity.
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.start();
    }

    private void stopPulse() {
        if (pulseAnimator != null) {
            // cancel leaves scale and alpha wherever the cycle was; the resets below undo that.
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        animView.setScaleX(1f);
        animView.setScaleY(1f);
        animView.setAlpha(1f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the pulse on reattach, since detaching stopped it.
        if (enablePlay) {
            startPulse();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super so the infinite animator does not keep running, or keep holding the
        // view, after detach.
        stopPulse();
        super.onDetachedFromWindow();
    }
}
