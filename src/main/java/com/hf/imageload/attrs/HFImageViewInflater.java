/*
 * Builds an HFImageViewInflateBuilder from a view's custom attributes, reading each one by
 * namespace and name straight from the AttributeSet. Missing attributes fall back to the builder's
 * defaults. Drawables, colours and dimensions are resolved against the context's resources and
 * theme. Rounding settings are created only when they would change how the image is drawn.
 */
package com.hf.imageload.attrs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

/**
 * Reads an image view's layout attributes (app namespace) into an {@link HFImageViewInflateBuilder}:
 * fadeDuration, viewAspectRatio, placeholderImage, placeholderImageScaleType, failureImage,
 * actualImageScaleType, backgroundImage, srcImage, roundAsCircle, roundedCornerRadius,
 * roundingBorderWidth, roundingBorderColor, roundingBorderPadding.
 */
public class HFImageViewInflater {

    private static final String NS = "http://schemas.android.com/apk/res-auto";
    /**
     * Default for the scale type reads: no mapped case matches it, so a missing attribute gives a
     * null scale type rather than a real one.
     */
    private static final int UNSET = Integer.MIN_VALUE;

    public static HFImageViewInflateBuilder inflateBuilder(Context context, AttributeSet attrs) {
        HFImageViewInflateBuilder builder = new HFImageViewInflateBuilder();
        // With no attributes, as for a view built in code, the builder keeps every default.
        if (attrs == null) {
            return builder;
        }
        builder.setFadeDuration(attrs.getAttributeIntValue(NS, "fadeDuration",
                HFImageViewInflateBuilder.DEFAULT_FADE_DURATION));
        builder.setDesiredAspectRatio(attrs.getAttributeFloatValue(NS, "viewAspectRatio", 0f));

        // Placeholder and failure images are kept as resource ids, while background and src are
        // turned into drawables right away.
        builder.setPlaceholderRes(attrs.getAttributeResourceValue(NS, "placeholderImage", 0));
        builder.setPlaceholderImageScaleType(scaleType(attrs.getAttributeIntValue(NS, "placeholderImageScaleType", UNSET)));
        builder.setFailureRes(attrs.getAttributeResourceValue(NS, "failureImage", 0));
        builder.setActualImageScaleType(scaleType(attrs.getAttributeIntValue(NS, "actualImageScaleType", UNSET)));
        builder.setBackground(drawable(context, attrs.getAttributeResourceValue(NS, "backgroundImage", 0)));
        builder.setSrcImage(drawable(context, attrs.getAttributeResourceValue(NS, "srcImage", 0)));

        boolean roundAsCircle = attrs.getAttributeBooleanValue(NS, "roundAsCircle", false);
        float cornerRadius = dimension(context, attrs, "roundedCornerRadius");
        float borderWidth = dimension(context, attrs, "roundingBorderWidth");
        float borderPadding = dimension(context, attrs, "roundingBorderPadding");
        int borderColorRes = attrs.getAttributeResourceValue(NS, "roundingBorderColor", 0);
        // The border colour may be a colour resource, resolved with the theme, or a literal colour
        // read as an int; with neither it is 0, which is fully transparent.
        int borderColor = borderColorRes != 0
                ? ResourcesCompat.getColor(context.getResources(), borderColorRes, context.getTheme())
                : attrs.getAttributeIntValue(NS, "roundingBorderColor", 0);
        // Padding alone does not create rounding: with only roundingBorderPadding set,
        // roundingParams stays null and the padding is dropped.
        if (roundAsCircle || cornerRadius > 0 || borderWidth > 0) {
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(roundAsCircle);
            if (cornerRadius > 0) {
                roundingParams.setCornersRadius(cornerRadius);
            }
            if (borderWidth > 0) {
                roundingParams.setBorder(borderColor, borderWidth);
            }
            if (borderPadding > 0) {
                roundingParams.setPadding(borderPadding);
            }
            builder.setRoundingParams(roundingParams);
        }
        return builder;
    }

    private static Drawable drawable(Context context, int resId) {
        // 0 is the default passed for a missing attribute, so it yields null without a resource
        // lookup.
        if (resId == 0) {
            return null;
        }
        return ResourcesCompat.getDrawable(context.getResources(), resId, context.getTheme());
    }

    /** A dimension attribute in pixels: a dimen resource, or a literal such as "8dp". */
    private static float dimension(Context context, AttributeSet attrs, String name) {
        int resId = attrs.getAttributeResourceValue(NS, name, 0);
        // A resource reference wins over a literal string.
        if (resId != 0) {
            return context.getResources().getDimension(resId);
        }
        String value = attrs.getAttributeValue(NS, name);
        if (value == null) {
            return 0f;
        }
        float density = context.getResources().getDisplayMetrics().density;
        try {
            if (value.endsWith("dip")) {
                // Example: "8dp" on a screen of density 2.0 gives 16 px, and "8px" gives 8.
                return Float.parseFloat(value.substring(0, value.length() - 3)) * density;
            } else if (value.endsWith("dp")) {
                return Float.parseFloat(value.substring(0, value.length() - 2)) * density;
            } else if (value.endsWith("px")) {
                return Float.parseFloat(value.substring(0, value.length() - 2));
            }
            // A bare number is taken as pixels.
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            // Unknown suffixes such as "sp" fail to parse and give 0, which the caller treats as
            // not set.
            return 0f;
        }
    }

    /** The scale type enum values of the attributes: fitXY 0 ... centerCrop 6, none -1. */
    private static ImageView.ScaleType scaleType(int value) {
        // -1, UNSET and anything above 6 reach default and give null.
        switch (value) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 4:
                return ImageView.ScaleType.CENTER;
            case 5:
                return ImageView.ScaleType.CENTER_INSIDE;
            case 6:
                return ImageView.ScaleType.CENTER_CROP;
            default:
                return null;
        }
    }
}
