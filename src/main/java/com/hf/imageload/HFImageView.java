/*
 * Glide-backed ImageView that gathers loading settings (placeholder, error and fallback drawables,
 * rounding, and a growing chain of transformations) into a RequestConfig and turns them into a
 * Glide request each time a URL is loaded. The setter methods and the XML attributes read in
 * inflateHierarchy write into that shared config and the transformations list, so they must be
 * called before loadImage for the next request to use them. loadImage takes one of two paths: with
 * a LoadImageListener set, it loads into a CustomTarget that reports size or failure and sets the
 * drawables itself; otherwise it loads straight into the view. The last URL and override size are
 * kept so onResume can reload after release. On low-memory devices the view registers with a
 * monitor keyed by its fragment or activity while it is attached to a window.
 */
package com.hf.imageload;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hf.imageload.attrs.HFImageViewInflateBuilder;
import com.hf.imageload.attrs.HFImageViewInflater;
import com.hf.imageload.attrs.RoundingParams;
import com.hf.imageload.glide.GlideUriFormat;
import com.hf.imageload.glidewrapper.BlurTransformation;
import com.hf.imageload.glidewrapper.GlideRoundedCornersTransform;
import com.hf.imageload.util.ViewUtils;
import com.hf.imageload.util.WrappingUtils;

import java.util.ArrayList;

public class HFImageView extends AppCompatImageView implements IHFImageView {

    /**
     * the current image url.
     */
    public String imageUrl;

    /**
     * Width passed to the latest loadImage call, kept so onResume can repeat the same request; the
     * public setImageURI variants store -1 here, which means no size override.
     */
    public int overrideWidth;

    /**
     * Height passed to the latest loadImage call; pairs with overrideWidth and uses the same -1
     * convention.
     */
    public int overrideHeight;

    /**
     * Target of the latest request on the path without a listener; the request listener sets it
     * back to null once that load fails or delivers its resource.
     */
    public ViewTarget requestTarget;

    /**
     * The target of the latest request on the listener path.
     */
    private CustomTarget listenerTarget;

    /**
     * Shared request settings that every loadImage and prefetchToBitmapCache call builds from;
     * init creates it before inflateHierarchy writes into it.
     */
    public RequestConfig config;

    /**
     * Transformations collected so far, in the order they were added, with at most one instance
     * per class; nothing in this class removes entries, so they accumulate for the life of the
     * view.
     */
    public final ArrayList<Transformation> transformations = new ArrayList<>();

    /**
     * Desired width-to-height ratio handed to AspectRatioMeasure in onMeasure; the default is 0.
     */
    public float aspectRatio = 0.0f;

    /**
     * Single spec object reused on every measure pass; onMeasure overwrites both fields before
     * each use.
     */
    public final AspectRatioMeasure.Spec measureSpec = new AspectRatioMeasure.Spec();

    /**
     * Its presence when loadImage runs chooses the CustomTarget path; the callbacks read the field
     * again when they fire, so replacing it mid-load changes who is notified.
     */
    public LoadImageListener loadImageListener;

    /**
     * The attached LifeCycleProvider
     */
    public LifecycleOwner lifecycleOwner;

    /**
     * Set by release and cleared by loadImage; onResume reloads only while it is true.
     */
    public boolean released;

    /**
     * The last uri that displayed in this ImageView.
     */
    public String lastUri = "";

    /**
     * Background as last set, already passed through rounding, so applyRoundingParams can wrap and
     * reapply it.
     */
    public Drawable backgroundImage;

    /**
     * Rounding stored by setRoundingParams and used for the background and src drawables; request
     * drawables instead use config.roundingParams.
     */
    public RoundingParams roundingParams;

    public HFImageView(@NonNull final Context context) {
        this(context, null);
    }

    public HFImageView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run before inflateHierarchy, because the placeholder, error and scale-type calls
     * made during inflation write into config.
     */
    public HFImageView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
        inflateHierarchy(context, attrs);
    }

    /**
     * Resolves the lifecycle owner used for monitor registration: the support fragment that
     * ViewUtils finds for this view if there is one, else the hosting FragmentActivity. It returns
     * null when there is no context, no activity, or the activity is not a FragmentActivity.
     */
    private LifecycleOwner getLifeCycle() {
        final Context context = getContext();
        if (context == null) {
            return null;
        }
        final Activity activity = ViewUtils.findActivity(context);
        if (activity == null) {
            return null;
        }
        if (activity instanceof FragmentActivity) {
            final FragmentActivity fa = (FragmentActivity) activity;
            final Fragment fraChild = ViewUtils.findSupportFragment(HFImageView.this, fa);
            return fraChild != null ? fraChild : fa;
        }
        return null;
    }

    /**
     * Simple builder for RequestBuilder.
     */
    public static class RequestConfig {

        /**
         * Each drawable/res pair is kept mutually exclusive by its setters, and a res value of 0
         * means no resource is set.
         */
        public Drawable placeholderDrawable;

        public int placeholderRes = 0;

        public Drawable errorDrawable;

        public int errorRes = 0;

        public Drawable fallbackDrawable;

        public int fallbackRes = 0;

        /**
         * Combined transformation applied to loaded images; applyTransformation replaces it with a
         * new MultiTransformation whenever the list grows.
         */
        public Transformation transformation;
        
        /**
         * Rounding used to wrap the placeholder, error and fallback drawables in buildRequest;
         * applyRoundingParams sets it.
         */
        public RoundingParams roundingParams;

        /**
         * Set the error drawable if the loading image fail.
         *
         * @param errorDrawable the error drawable
         */
        public void setErrorDrawable(final Drawable errorDrawable) {
            // Clearing the res id is needed because buildRequest lets any nonzero id take
            // precedence over the stored drawable.
            this.errorDrawable = errorDrawable;
            this.errorRes = 0;
        }

        /**
         * Set the error drawable res if the loading image fail.
         *
         * @param errorRes the error drawable res
         */
        public void setErrorRes(final int errorRes) {
            this.errorRes = errorRes;
            this.errorDrawable = null;
        }

        /**
         * Set the placeholder drawable while loading image.
         *
         * @param placeholderDrawable the placeholder drawable
         */
        public void setPlaceholderDrawable(final Drawable placeholderDrawable) {
            this.placeholderDrawable = placeholderDrawable;
            this.placeholderRes = 0;
        }

        /**
         * Set the placeholder drawable res while loading image.
         *
         * @param placeholderRes the placeholder drawable res
         */
        public void setPlaceholderRes(final int placeholderRes) {
            this.placeholderRes = placeholderRes;
            this.placeholderDrawable = null;
        }

        /**
         * Set the fallback drawable while loading image with empty url.
         *
         * @param fallbackDrawable the fallback drawable
         */
        public void setFallbackDrawable(final Drawable fallbackDrawable) {
            this.fallbackDrawable = fallbackDrawable;
            this.fallbackRes = 0;
        }

        /**
         * Set the fallback drawable res while loading image with empty url.
         *
         * @param fallbackRes the fallback drawable res
         */
        public void setFallbackRes(final int fallbackRes) {
            // Glide shows the fallback drawable when the loaded model is null.
            this.fallbackRes = fallbackRes;
            this.fallbackDrawable = null;
        }

        /**
         * Set the transformation to apply on the image target.
         *
         * @param transformation the transformation instance to apply
         */
        public void setTransformation(final Transformation transformation) {
            this.transformation = transformation;
        }

        /**
         * build the RequestBuilder.
         *
         * @param imageView the ImageView that the bitmap loaded into
         * @return the RequestBuilder instance
         */
        public RequestBuilder buildRequest(final ImageView imageView) {
            // Glide.with(view) ties the request to the lifecycle of the fragment or activity that
            // hosts the view.
            RequestManager requestManager = Glide.with(imageView);
            // Asks the request manager to pause all of its requests when a moderate memory-trim
            // level is reported.
            requestManager.setPauseAllRequestsOnTrimMemoryModerate(true);
            RequestBuilder requestBuilder = requestManager.asDrawable();
            Resources resources = imageView.getResources();
            Drawable placeholderDrawable = this.placeholderDrawable;
            // A nonzero resource id is resolved fresh on each build and takes precedence over the
            // stored drawable.
            if (this.placeholderRes != 0) {
                placeholderDrawable = ResourcesCompat.getDrawable(resources, this.placeholderRes, null);
            }
            if (placeholderDrawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) placeholderDrawable;
                Bitmap placeholderBitmap = bitmapDrawable.getBitmap();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                // Setting the bitmap density to the screen's densityDpi makes Android treat it as
                // matching the display, so it is drawn at its pixel size without density scaling.
                placeholderBitmap.setDensity(displayMetrics.densityDpi);
            }

            Drawable errorDrawable = this.errorDrawable;
            if (this.errorRes != 0) {
                errorDrawable = ResourcesCompat.getDrawable(resources, this.errorRes, null);
            }
            if (errorDrawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) errorDrawable;
                Bitmap errorBitmap = bitmapDrawable.getBitmap();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                errorBitmap.setDensity(displayMetrics.densityDpi);
            }

            Drawable fallbackDrawable = this.fallbackDrawable;
            if (this.fallbackRes != 0) {
                fallbackDrawable = ResourcesCompat.getDrawable(resources, this.fallbackRes, null);
            }
            if (fallbackDrawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) fallbackDrawable;
                Bitmap fallbackBitmap = bitmapDrawable.getBitmap();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                fallbackBitmap.setDensity(displayMetrics.densityDpi);
            }

            // Rounding is applied after the density fix, so any wrapper holds the adjusted bitmap;
            // a null drawable is passed through to the wrapper as is.
            placeholderDrawable = WrappingUtils.maybeApplyDrawableRounding(placeholderDrawable, roundingParams, resources);
            errorDrawable = WrappingUtils.maybeApplyDrawableRounding(errorDrawable, roundingParams, resources);
            fallbackDrawable = WrappingUtils.maybeApplyDrawableRounding(fallbackDrawable, roundingParams, resources);
            // On devices HFImageLibConfig reports as low-memory, results bypass Glide's memory
            // cache.
            requestBuilder = (RequestBuilder) requestBuilder
                    .placeholder(placeholderDrawable)
                    .error(errorDrawable)
                    .fallback(fallbackDrawable)
                    .skipMemoryCache(HFImageLibConfig.isLowMemoryDevice());

            BaseRequestOptions requestOptions = requestBuilder;
            if (this.transformation != null) {
                // optionalTransform skips resource types it cannot transform instead of failing;
                // the extra WebpDrawable registration wraps the same transformation so animated
                // WebP results are transformed too.
                requestOptions = requestOptions
                        .optionalTransform(transformation)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation));
            }
            return (RequestBuilder) requestOptions;
        }
    }

    private void init() {
        config = new RequestConfig();
    }

    /**
     * Set the error drawable if the loading image fail.
     *
     * @param errorDrawable the error drawable
     */
    @Override
    public void error(final Drawable errorDrawable) {
        config.setErrorDrawable(errorDrawable);
    }

    /**
     * Set the error drawable res if the loading image fail.
     *
     * @param errorRes the error drawable res
     */
    @Override
    public void error(@DrawableRes final int errorRes) {
        config.setErrorRes(errorRes);
    }

    /**
     * Set the placeholder drawable while loading image.
     *
     * @param placeholderDrawable the placeholder drawable
     */
    @Override
    public void placeholder(final Drawable placeholderDrawable) {
        config.setPlaceholderDrawable(placeholderDrawable);
    }

    /**
     * Set the placeholder drawable res while loading image.
     *
     * @param placeholderRes the placeholder drawable res
     */
    @Override
    public void placeholder(@DrawableRes final int placeholderRes) {
        config.setPlaceholderRes(placeholderRes);
    }

    /**
     * Set the fallback drawable while loading image with empty url.
     *
     * @param fallbackDrawable the fallback drawable
     */
    public void fallback(final Drawable fallbackDrawable) {
        config.setFallbackDrawable(fallbackDrawable);
    }

    /**
     * Set the fallback drawable res while loading image with empty url.
     *
     * @param fallbackRes the fallback drawable res
     */
    public void fallback(@DrawableRes final int fallbackRes) {
        config.setFallbackRes(fallbackRes);
    }

    /**
     * Specify to perform blur transformation on the image.
     *
     * @param radius the blur radius value
     */
    @Override
    public void blur(final int radius) {
        // A radius of 0 or less adds nothing. Because duplicates are detected by class, a later
        // blur(10) after blur(5) is ignored and radius 5 stays in effect.
        if (radius > 0) {
            applyTransformation(new BlurTransformation(radius));
        }
    }

    public void centerCrop() {
        applyTransformation(new CenterCrop());
    }

    public void centerInside() {
        applyTransformation(new CenterInside());
    }

    public void fitCenter() {
        applyTransformation(new FitCenter());
    }

    /**
     * Affects only requests built afterwards through config; an existing background is re-wrapped
     * at once so it matches the new rounding.
     */
    public final void applyRoundingParams(RoundingParams roundingParams) {
        this.config.roundingParams = roundingParams;
        if (backgroundImage != null) {
            backgroundImage = WrappingUtils.maybeApplyDrawableRounding(backgroundImage, roundingParams, getResources());
            setBackground(backgroundImage);
        }
    }

    /**
     * Duplicates are detected by exact runtime class, not equality. For example, two CenterCrop
     * instances clash, while CenterCrop and FitCenter can both be present.
     */
    public final boolean addTransformation(Transformation transformation) {
        for (Transformation oldTransformation : transformations) {
            if (oldTransformation.getClass() == transformation.getClass()) {
                return false;
            }
        }
        transformations.add(transformation);
        return true;
    }

    /**
     * The MultiTransformation is rebuilt from the whole list so transformations apply in insertion
     * order. For example, centerCrop then a circle rounding yields [CenterCrop, CircleCrop]. When
     * a duplicate is rejected, the config keeps its earlier transformation.
     */
    public final void applyTransformation(Transformation transformation) {
        boolean success = addTransformation(transformation);
        if (success) {
            Transformation multiTransformation = new MultiTransformation(transformations);
            config.setTransformation(multiTransformation);
        }
    }

    /**
     * Specify the width and height to load image of.
     *
     * @param width  the image width
     * @param height the image height
     */
    @Override
    public void setImageURI(final Uri uri, final int width, final int height) {
        // A null uri becomes an empty string rather than being rejected, and is then loaded like
        // any other URL.
        String url = uri != null ? uri.toString() : "";
        loadImage(url, width, height);
    }

    /**
     * Records the URL and size first so onResume can repeat this exact request after release; the
     * URL is formatted by GlideUriFormat before loading.
     */
    public final void loadImage(final String imageUrl, int width, int height) {
        this.imageUrl = imageUrl;
        this.overrideWidth = width;
        this.overrideHeight = height;
        this.released = false;
        String url = GlideUriFormat.formatResStr(imageUrl);
        RequestBuilder requestBuilder = config.buildRequest(this).load(url);
        // The size is overridden only when both sides are positive, so the -1 values from the
        // public setImageURI variants leave sizing to the target.
        if (width > 0 && height > 0) {
            requestBuilder = (RequestBuilder) requestBuilder.override(width, height);
        }
        if (loadImageListener != null) {
            // Clearing the previous listener target cancels its request, so a slower earlier load
            // cannot later overwrite the image of this newer one.
            if (listenerTarget != null) {
                Glide.with(this).clear(listenerTarget);
            }
            // The no-argument CustomTarget asks Glide for the image at its original size unless
            // override was applied above.
            listenerTarget = (CustomTarget) requestBuilder.into(new CustomTarget() {
                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                    // Glide calls this raw-typed overload; it casts the resource to Drawable,
                    // which holds because buildRequest uses asDrawable.
                    onResourceReady((Drawable) resource, transition);
                }

                public void onResourceReady(@NonNull final Drawable resource,
                                            @Nullable final Transition transition) {
                    final int imgWidth = resource.getIntrinsicWidth();
                    final int imgHeight = resource.getIntrinsicHeight();
                    // onFinalImageSet
                    if (loadImageListener != null) {
                        ImageInfo entity = new ImageInfo();
                        entity.setWidth(imgWidth);
                        entity.setHeight(imgHeight);
                        // The listener hears about the intrinsic size before the drawable is
                        // shown.
                        loadImageListener.onFinalImageSet(entity);
                    }
                    setImageDrawable(resource);
                }

                @Override
                public void onLoadCleared(final @Nullable Drawable placeholder) {
                    // The loaded resource must no longer be drawn, so it is replaced even by a
                    // null placeholder.
                    setImageDrawable(placeholder);
                }

                @Override
                public void onLoadFailed(final @Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (loadImageListener != null) {
                        loadImageListener.onFailure();
                    }
                    // With no error drawable configured, the view keeps whatever it currently
                    // shows, normally the placeholder.
                    if (errorDrawable != null) {
                        setImageDrawable(errorDrawable);
                    }
                }

                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    // A null placeholder leaves the current drawable in place instead of blanking
                    // the view.
                    if (placeholder != null) {
                        setImageDrawable(placeholder);
                    }
                }
            });
        } else {
            // Without a listener the request goes straight into this view, which also lets Glide
            // cancel any earlier request on the same view.
            requestTarget = requestBuilder.addListener(new RequestListener<Drawable>() {
                public boolean handleResourceReady(@NonNull Drawable resource, @NonNull Object model,
                                                   Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                    if (requestTarget != null) {
                        // Once the resource arrives, the request is detached from the stored
                        // target and the field is cleared; returning false still lets Glide
                        // deliver the drawable to the view.
                        requestTarget.setRequest(null);
                    }
                    requestTarget = null;
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, @NonNull Object model,
                                            @NonNull Target<Drawable> target, boolean isFirstResource) {
                    // Returning false keeps Glide's default failure handling, which shows the
                    // error drawable on the view.
                    requestTarget = null;
                    return false;
                }

                @Override
                public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model,
                                               Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                    return handleResourceReady(resource, model, target, dataSource, isFirstResource);
                }
            })
                    .into(this)
                    .clearOnDetach();
        }
    }

    /**
     * Specify image uri to display in the view.
     *
     * @param uri           the image uri
     * @param callerContext not used
     */
    @Override
    public void setImageURI(final Uri uri, @Nullable final Object callerContext) {
        // The caller context is ignored; loading uses the natural size (-1, -1).
        setImageURI(uri, -1, -1);
    }

    /**
     * Directly specify the image url to load.
     *
     * @param imageUrl the image url
     */
    @Override
    public void setImageURI(String imageUrl) {
        loadImage(imageUrl, -1, -1);
    }

    /**
     * Specify the uri of gif to load.
     *
     * @param uri the gif uri
     */
    @Override
    public void setGifURI(final Uri uri) {
        // The uri is formatted by GlideUriFormat and then loaded like any string URL, with no size
        // override.
        String url = GlideUriFormat.formatResUri(uri);
        setImageURI(url);
    }

    @Override
    public void setActualScaleType(final ScaleType scaleType) {
        // Only these three scale types add a transformation, and each one stays in the list. For
        // example, CENTER_CROP followed later by FIT_CENTER leaves both CenterCrop and FitCenter
        // applied, in that order.
        switch (scaleType) {
            case CENTER_CROP:
                centerCrop();
                break;
            case CENTER_INSIDE:
                centerInside();
                break;
            case FIT_CENTER:
                fitCenter();
                break;
            default:
                break;
        }
        // The view's own scale type is always updated, including for types that add no
        // transformation.
        setScaleType(scaleType);
    }

    @Override
    public void setPlaceholderImageScaleType(final ScaleType scaleType) {
        // The view has a single scale type, so whichever of this and setActualScaleType runs last
        // decides it.
        setScaleType(scaleType);
    }

    @Override
    public void setFadeDuration(int durationMs) {
    }

    /**
     * @param loadImageListener the loadImageListener to set
     */
    @Override
    public void setLoadImageListener(LoadImageListener loadImageListener) {
        this.loadImageListener = loadImageListener;
    }

    /**
     * Sets the flag before clearing the drawable so a later onResume knows it must reload
     * imageUrl.
     */
    public final void release() {
        released = true;
        setImageDrawable(null);
    }

    /**
     * Removal mirrors onAttachedToWindow's registration by owner type; nulling the owner makes
     * repeated calls do nothing.
     */
    public final void unregisterMonitor() {
        if (lifecycleOwner != null) {
            if (lifecycleOwner instanceof Fragment) {
                GlideImageViewMonitor.getInstance().removeFromMonitor((Fragment) lifecycleOwner, this);
            } else if (lifecycleOwner instanceof FragmentActivity) {
                GlideImageViewMonitor.getInstance().removeFromMonitor((FragmentActivity) lifecycleOwner, this);
            }
            lifecycleOwner = null;
        }
    }

    public void inflateHierarchy(Context context, @Nullable AttributeSet attrs) {
        // Attribute order matters below. Placeholder and error resource ids are applied after
        // their drawables, so an id wins if both are given. The placeholder scale type is set
        // before the actual one, so the actual one wins. Rounding is set before the background and
        // src so those drawables are wrapped with it.
        HFImageViewInflateBuilder builder = HFImageViewInflater.inflateBuilder(context, attrs);
        setFadeDuration(builder.getFadeDuration());
        setAspectRatio(builder.getDesiredAspectRatio());

        ScaleType placeholderScaleType = builder.getPlaceholderImageScaleType();
        if (placeholderScaleType != null) {
            setPlaceholderImageScaleType(placeholderScaleType);
        }

        Drawable placeholderDrawable = builder.getPlaceholderImage();
        if (placeholderDrawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) placeholderDrawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            bitmap.setDensity(displayMetrics.densityDpi);
        }
        // The density fix above is applied before the drawable is handed to the config.
        if (placeholderDrawable != null) {
            placeholder(placeholderDrawable);
        }
        int placeholderRes = builder.getPlaceholderRes();
        if (placeholderRes != 0) {
            placeholder(placeholderRes);
        }

        Drawable failureDrawable = builder.getFailureImage();
        if (failureDrawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) failureDrawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            bitmap.setDensity(displayMetrics.densityDpi);
        }
        if (failureDrawable != null) {
            error(failureDrawable);
        }
        int failureRes = builder.getFailureRes();
        if (failureRes != 0) {
            error(failureRes);
        }

        ScaleType actualScaleType = builder.getActualImageScaleType();
        if (actualScaleType != null) {
            setActualScaleType(actualScaleType);
        }

        RoundingParams roundingParams = builder.getRoundingParams();
        if (roundingParams != null) {
            // Runs after the actual scale type, so a circle on top of centerCrop gives
            // [CenterCrop, CircleCrop].
            setRoundingParams(roundingParams);
        }

        Drawable backgroundDrawable = builder.getBackground();
        if (backgroundDrawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) backgroundDrawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            bitmap.setDensity(displayMetrics.densityDpi);
        }
        if (backgroundDrawable != null) {
            // Wrapped with the rounding just applied, because setBackgroundImage reads
            // this.roundingParams.
            setBackgroundImage(backgroundDrawable);
        }

        Drawable srcDrawable = builder.getSrcImage();
        if (srcDrawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) srcDrawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            bitmap.setDensity(displayMetrics.densityDpi);
        }
        if (srcDrawable != null) {
            setSrcImageDrawable(srcDrawable);
        }
    }

    public void setAspectRatio(float aspectRatio) {
        // An exact float comparison avoids a redundant requestLayout when the ratio is unchanged.
        if (aspectRatio == this.aspectRatio) {
            return;
        }
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    public void setSrcImageDrawable(Drawable drawable) {
        if (drawable != null) {
            // A null drawable is ignored, leaving the current image as it is.
            drawable = WrappingUtils.maybeApplyDrawableRounding(drawable, roundingParams, getResources());
            setImageDrawable(drawable);
        }
    }

    /**
     * Directly specify the image url to load.
     *
     * @param imageUrl the image url
     */
    @Override
    public void displayDiffImageURI(String imageUrl) {
        // Skips the load when the URL matches the last one passed here; TextUtils.equals also
        // treats two nulls as equal. lastUri is updated only by this method, so
        // displayDiffImageURI("a"), then setImageURI("b"), then displayDiffImageURI("a") skips the
        // final load and "b" stays shown.
        if (TextUtils.equals(lastUri, imageUrl)) {
            return;
        }
        setImageURI(imageUrl);
        lastUri = imageUrl;
    }

    @Override
    public void setBackgroundImage(Drawable backgroundImage) {
        // Uses the view-level roundingParams set by setRoundingParams, not the config copy.
        this.backgroundImage = WrappingUtils.maybeApplyDrawableRounding(backgroundImage, roundingParams, getResources());
        setBackground(this.backgroundImage);
    }

    @Override
    public void setRoundingParams(RoundingParams roundingParams) {
        // A null argument changes nothing; circle cropping takes precedence over corner radii when
        // both are present.
        if (roundingParams != null) {
            applyRoundingParams(roundingParams);

            // Stored after applyRoundingParams, which wraps the background with the argument
            // directly rather than with this field.
            this.roundingParams = roundingParams;

            if (roundingParams.getRoundAsCircle()) {
                applyTransformation(new CircleCrop());
            } else if (roundingParams.getCornersRadii() != null) {
                applyTransformation(new GlideRoundedCornersTransform(roundingParams.getCornersRadii()));
            }
        }
    }

    @Override
    public void setLegacyVisibilityHandlingEnabled(boolean legacyVisibilityHandlingEnabled) {

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureSpec.width = widthMeasureSpec;
        measureSpec.height = heightMeasureSpec;
        // AspectRatioMeasure may rewrite the width and height specs using the ratio, the layout
        // params and the total horizontal and vertical padding; super then measures with the
        // updated values.
        AspectRatioMeasure.updateMeasureSpec(
                measureSpec,
                aspectRatio,
                getLayoutParams(),
                getPaddingLeft() + getPaddingRight(),
                getPaddingTop() + getPaddingBottom());
        super.onMeasure(measureSpec.width, measureSpec.height);
    }

    /**
     * When device manually called this method if the memory is too low.
     * Normally this callback can be triggered in {@link android.app.Activity#onLowMemory()}.
     * But we still not suggest to actively call this method, for it will discard the
     * image bitmap entirely, and you need call {@link #onResume()} to resume the image.
     */
    public void onLowMemory() {
        // Drops the current drawable and marks the view released, then tells Glide about the
        // low-memory condition; the image returns only after onResume.
        release(); // release the bitmap for GC
        Glide.with(this).onLowMemory();
    }

    /**
     * When device manually called this method if the memory is trim.
     * Normally this callback can be triggered in {@link android.app.Activity#onTrimMemory(int)}.
     *
     * @param level the memory trim level
     */
    public void onTrimMemory(int level) {
        Glide.with(this).onTrimMemory(level);
    }

    /**
     * When the Activity/Fragment onPause called, the bitmap of the ImageView
     * will be discarded. You are suggested to call this method in {@link android.app.Activity#onPause()}.
     */
    public void onPause() {
        release(); // release the bitmap for GC
    }

    /**
     * When the Activity/Fragment onResume called, the bitmap of the ImageView
     * will be reloaded. You are suggested to call this method in {@link android.app.Activity#onResume()}.
     */
    public void onResume() {
        // A null imageUrl means nothing was ever loaded, so there is nothing to restore.
        if (released && imageUrl != null) {
            loadImage(imageUrl, overrideWidth, overrideHeight);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Monitor registration happens only on low-memory devices; the owner is stored so
        // unregisterMonitor can remove the view from the same fragment or activity.
        if (HFImageLibConfig.isLowMemoryDevice()) {
            lifecycleOwner = getLifeCycle();

            if (lifecycleOwner != null) {
                if (lifecycleOwner instanceof Fragment) {
                    GlideImageViewMonitor.getInstance().addToMonitor((Fragment) lifecycleOwner, HFImageView.this);
                } else if (lifecycleOwner instanceof FragmentActivity) {
                    GlideImageViewMonitor.getInstance().addToMonitor((FragmentActivity) lifecycleOwner, HFImageView.this);
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!HFImageLibConfig.isLowMemoryDevice()) {
            return;
        }
        // Unregistration is posted, so it runs on a later pass of the view's message queue rather
        // than inside the detach callback.
        post(() -> unregisterMonitor());
    }

    @Override
    public void prefetchToBitmapCache(String uri) {
        // A null or empty uri is skipped; otherwise the same config is used, so transformations
        // and the low-memory skipMemoryCache setting apply to the preload.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        // Unlike loadImage, the uri is not passed through GlideUriFormat, and preload with no size
        // fetches at the original size.
        config.buildRequest(this)
            .load(uri)
            .preload();
    }
    
    @Override
    public ImageView getImageView() {
        return this;
    }
}
