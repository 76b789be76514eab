package com.hf.imageload;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.hf.imageload.attrs.RoundingParams;

/**
 * Image-view contract: setters for placeholder, error, transformations and rounding, plus
 * url-based loading. Settings take effect on loads made after they are set.
 */
public interface IHFImageView {

    /**
     * Set the error drawable if the loading image fail.
     *
     * @param errorDrawable the error drawable
     */
    public void error(final Drawable errorDrawable);
    /**
     * Set the error drawable res if the loading image fail.
     *
     * @param errorRes the error drawable res
     */
    public void error(final int errorRes);
    /**
     * Set the placeholder drawable while loading image.
     *
     * @param placeholderDrawable the placeholder drawable
     */
    public void placeholder(final Drawable placeholderDrawable);
    /**
     * Set the placeholder drawable res while loading image.
     *
     * @param placeholderRes the placeholder drawable res
     */
    public void placeholder(final int placeholderRes);

    /**
     * Specify to perform blur transformation on the image.
     *
     * @param radius the blur radius value
     */
    public void blur(final int radius);
    /**
     * Specify the width and height to load image of.
     *
     * @param width  the image width
     * @param height the image height
     */
    public void setImageURI(final Uri uri, final int width, final int height);

    /**
     * Specify image uri to display in the view.
     *
     * @param uri           the image uri
     * @param callerContext not used
     */
    public void setImageURI(final Uri uri, @Nullable final Object callerContext);
    /**
     * Directly specify the image url to load.
     *
     * @param imageUrl the image url
     */
    public void setImageURI(String imageUrl);
    /**
     * Specify the uri of gif to load.
     *
     * @param uri the gif uri
     */
    public void setGifURI(final Uri uri);

    /**
     * Scale type of the loaded image. Some types may also add a transformation.
     */
    public void setActualScaleType(final ImageView.ScaleType scaleType);
    public void setPlaceholderImageScaleType(final ImageView.ScaleType scaleType);

    /**
     * Accepted for compatibility; implementations may ignore it.
     */
    public void setFadeDuration(int durationMs);

    public void setLoadImageListener(LoadImageListener loadImageListener);

    public ImageView getImageView();

    public void setSrcImageDrawable(Drawable drawable);

    /**
     * Sets a drawable directly, bypassing any pending load.
     */
    public void setImageDrawable(Drawable drawable);

    public void setImageResource(int resId);

    /**
     * Loads only when the url differs from the last one shown through this method.
     */
    public void displayDiffImageURI(String uri);

    public void setBackgroundImage(Drawable drawable);

    public void setRoundingParams(RoundingParams roundingParams);

    public void setLegacyVisibilityHandlingEnabled(boolean legacyVisibilityHandlingEnabled);
    
    /**
     * Warms the cache for a url without displaying it.
     */
    public void prefetchToBitmapCache(String uri);
}
