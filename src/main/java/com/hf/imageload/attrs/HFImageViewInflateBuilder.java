/*
 * Carries the image options for one image view through plain getters and setters that return the
 * same builder, so calls chain. HFImageViewInflater fills it from layout attributes. Whatever it
 * does not set keeps its initial value: 300 for the fade, 0 for the ratio and ids, null for the
 * rest.
 */
package com.hf.imageload.attrs;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The image settings read from a layout's attributes by {@link HFImageViewInflater}; unset
 * values stay null or 0.
 */
public class HFImageViewInflateBuilder {

    /**
     * Serves both as the field's start value and as the fallback the inflater passes when
     * fadeDuration is absent, so a builder fades the same whether or not it was made from
     * attributes.
     */
    public static final int DEFAULT_FADE_DURATION = 300;

    private int fadeDuration = DEFAULT_FADE_DURATION;
    /**
     * 0 means no ratio was asked for; the inflater also defaults viewAspectRatio to 0, so only a
     * positive value comes from the layout.
     */
    private float desiredAspectRatio = 0f;
    /**
     * Null when the attribute is missing or holds a value the inflater does not map.
     */
    private ImageView.ScaleType placeholderImageScaleType;
    private Drawable placeholderImage;
    /**
     * Resource ids, 0 when unset; the inflater fills these and leaves placeholderImage and
     * failureImage null.
     */
    private int placeholderRes;
    private Drawable failureImage;
    private int failureRes;
    private ImageView.ScaleType actualImageScaleType;
    /**
     * Stays null unless the layout asked for a circle, a positive corner radius or a positive
     * border width.
     */
    private RoundingParams roundingParams;
    private Drawable background;
    private Drawable srcImage;

    public int getFadeDuration() {
        return fadeDuration;
    }

    /**
     * Returning this lets settings chain, e.g. new
     * HFImageViewInflateBuilder().setFadeDuration(0).setDesiredAspectRatio(1.5f).
     */
    public HFImageViewInflateBuilder setFadeDuration(int fadeDuration) {
        this.fadeDuration = fadeDuration;
        return this;
    }

    public float getDesiredAspectRatio() {
        return desiredAspectRatio;
    }

    public HFImageViewInflateBuilder setDesiredAspectRatio(float desiredAspectRatio) {
        this.desiredAspectRatio = desiredAspectRatio;
        return this;
    }

    public ImageView.ScaleType getPlaceholderImageScaleType() {
        return placeholderImageScaleType;
    }

    public HFImageViewInflateBuilder setPlaceholderImageScaleType(ImageView.ScaleType scaleType) {
        this.placeholderImageScaleType = scaleType;
        return this;
    }

    public Drawable getPlaceholderImage() {
        return placeholderImage;
    }

    public HFImageViewInflateBuilder setPlaceholderImage(Drawable placeholderImage) {
        this.placeholderImage = placeholderImage;
        return this;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public HFImageViewInflateBuilder setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    public Drawable getFailureImage() {
        return failureImage;
    }

    public HFImageViewInflateBuilder setFailureImage(Drawable failureImage) {
        this.failureImage = failureImage;
        return this;
    }

    public int getFailureRes() {
        return failureRes;
    }

    public HFImageViewInflateBuilder setFailureRes(int failureRes) {
        this.failureRes = failureRes;
        return this;
    }

    public ImageView.ScaleType getActualImageScaleType() {
        return actualImageScaleType;
    }

    public HFImageViewInflateBuilder setActualImageScaleType(ImageView.ScaleType scaleType) {
        this.actualImageScaleType = scaleType;
        return this;
    }

    public RoundingParams getRoundingParams() {
        return roundingParams;
    }

    public HFImageViewInflateBuilder setRoundingParams(RoundingParams roundingParams) {
        this.roundingParams = roundingParams;
        return this;
    }

    public Drawable getBackground() {
        return background;
    }

    public HFImageViewInflateBuilder setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public Drawable getSrcImage() {
        return srcImage;
    }

    public HFImageViewInflateBuilder setSrcImage(Drawable srcImage) {
        this.srcImage = srcImage;
        return this;
    }
}
