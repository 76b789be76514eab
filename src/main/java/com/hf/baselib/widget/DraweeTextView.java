/*
 * TextView that drives the lifecycle of the DraweeSpan and DisposableSpan objects in its text.
 * DraweeSpans are attached when text is set and when the view joins or rejoins a window, and
 * detached on the reverse events; DisposableSpans get startShine and disposeShine at the same
 * points. setText detaches the old text's spans before replacing it, because getImages reads the
 * current text. Invalidations from the spans' ForwardingDrawables are accepted and turned into a
 * full redraw.
 */
package com.hf.baselib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class DraweeTextView extends TextView {

    /**
     * Set in setText; while it is false, getImages returns nothing and drawable invalidation uses
     * the default handling.
     */
    public boolean hasDraweeSpans;
    public boolean spansAttached;

    public DisposableSpan[] disposableSpans = new DisposableSpan[0];

    public DraweeTextView(Context context) {
        this(context, null);
    }

    public DraweeTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public DraweeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private DraweeSpan[] getImages() {
        if (hasDraweeSpans && length() > 0 && getText() instanceof Spanned) {
            Spanned spannable = (Spanned) getText();
            return spannable.getSpans(0, length(), DraweeSpan.class);
        }

        return new DraweeSpan[0];
    }

    /**
     * An exception from any span's onAttach, such as a span already bound to another view, stops
     * the loop and leaves spansAttached unchanged.
     */
    public final void attachSpans() {
        try {
            DraweeSpan[] images = getImages();
            for (DraweeSpan image : images) {
                image.onAttach(this);
            }
            this.spansAttached = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void detachSpans() {
        DraweeSpan[] images = getImages();
        for (DraweeSpan image : images) {
            Drawable drawable = image.getDrawable();
            if (drawable != null) {
                // Drops scheduled callbacks for the span's drawable before the span unhooks
                // itself.
                this.unscheduleDrawable(drawable);
            }
            image.onDetach();
        }
        this.spansAttached = false;
    }

    public final void startShineSpans() {
        DisposableSpan[] spans = disposableSpans;
        if (spans != null) {
            for (DisposableSpan span : spans) {
                span.startShine();
            }
        }
    }

    public void disposeAnim() {
        DisposableSpan[] spans = disposableSpans;
        if (spans != null) {
            for (DisposableSpan span : spans) {
                span.disposeShine();
            }
        }
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        // Any drawable invalidation while spans exist redraws the whole view, not just a region.
        if (hasDraweeSpans) {
            this.invalidate();
        } else {
            super.invalidateDrawable(drawable);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //attach的时候，进行onAttach
        this.attachSpans();
        startShineSpans();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.detachSpans();
        disposeAnim();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        this.attachSpans();
        startShineSpans();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        this.detachSpans();
        disposeAnim();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        disposeAnim();
        if (this.hasDraweeSpans) {
            //有DraweeSpans的时候，  需要处理有关联的动图
            this.detachSpans();
            this.hasDraweeSpans = false;
        }

        //重新设置
        if (text instanceof Spanned) {
            Spanned spn = (Spanned) text;
            this.hasDraweeSpans = spn.getSpans(0, text.length(), DraweeSpan.class).length > 0;

            disposableSpans = spn.getSpans(0, text.length(), DisposableSpan.class);

        } else {
            disposableSpans = new DisposableSpan[0];
        }

        super.setText(text, type);

        // Spans are attached even when the view is not yet in a window. onAttachedToWindow calls
        // attachSpans again, which for spans already bound to this view only resumes loading or
        // animation and redraws.
        if (this.hasDraweeSpans) {
            this.attachSpans();
        }

        if (isAttachedToWindow()) {
            startShineSpans();
        }
    }

    public void setTextContent(CharSequence text) {
        this.setText(text);
    }

    @Override
    public boolean verifyDrawable(@NonNull Drawable who) {
        //针对ForwardingDrawable的Callback实现
        return super.verifyDrawable(who) || (this.hasDraweeSpans && who instanceof ForwardingDrawable);
    }
}
