/*
 * Image view whose image can be zoomed and panned by a PhotoViewAttacher that draws through the
 * image matrix. The view's own scale type is pinned to MATRIX, and scale types asked of the view
 * go to the attacher instead. Every image change or frame change asks the attacher to update, so
 * its matrix fits the new drawable or size.
 */
package com.hf.baselib.widget.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import com.hf.imageload.HFImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * An image view that loads like HFImageView and can be zoomed and panned (pinch, double tap,
 * fling) through the PhotoView library's PhotoViewAttacher.
 */
public class PhotoView extends HFImageView {

    private PhotoViewAttacher attacher;
    /**
     * Holds a scale type set while the superclass constructor runs, before attacher exists. It has
     * no initializer, so it is not reset once that constructor returns, and the lines below hand
     * it on.
     */
    private ScaleType pendingScaleType;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Calls super so that the view itself stays in MATRIX, the mode the attacher draws
        // through, instead of going through the override below.
        super.setScaleType(ScaleType.MATRIX);
        attacher = new PhotoViewAttacher(this);
        if (pendingScaleType != null) {
            attacher.setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (attacher != null) {
            attacher.setScaleType(scaleType);
        } else {
            pendingScaleType = scaleType;
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed && attacher != null) {
            attacher.update();
        }
        return changed;
    }
}
