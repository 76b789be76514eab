/*
 * Inline image span for a TextView that draws a Glide-loaded picture, optionally circle-cropped,
 * and paints decorations on top of it: a fans-card level badge with a number bitmap and a name, a
 * colored room id, two plain text labels and a centered animated star. The Builder fixes the size,
 * placeholder and effects, and build() lays out the placeholder bounds. The host view calls
 * onAttach, which starts loadImage the first time, and calls onDetach when it leaves the window.
 * Loaded results pass through setImage and applyDrawable into imageDrawable, whose bounds decide
 * the span width in getSize and the placement in draw. image, shineStarImage and fansNumBitmap are
 * filled by Glide callbacks and read at draw time.
 */
package com.hf.baselib.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hf.baselib.R;
import com.hf.baselib.bean.FansCardEffect;
import com.hf.baselib.bean.RoomIdEffect;
import com.hf.baselib.bean.ShineStarEffect;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselibcore.hflog.HFLog;

public class DraweeSpan extends DynamicDrawableSpan {
    /**
     * The last drawable handed to setImage; null until a load finishes, and null again after a
     * failed load that has no error drawable, or after release.
     */
    public Drawable image;

    /**
     * Shown in imageDrawable before any load result arrives and again after reset.
     */
    public final Drawable placeholder;

    /**
     * Returned from getDrawable, so its bounds are the span's size; it is built around the
     * placeholder and later switched with setDrawable in applyDrawable.
     */
    public final ForwardingDrawable imageDrawable;

    /**
     * Given the current shineStarImage on each applyDrawable call; draw does not paint it, because
     * drawShineStar paints shineStarImage directly.
     */
    public final ForwardingDrawable overlayDrawable;

    public final String imageUri;

    public final boolean circle;

    public final boolean showAnimaImmediately;

    /**
     * Target size; x == -1 means the width follows the loaded image's aspect ratio at height y
     * (see applyDrawable).
     */
    public final Point imageSize = new Point();

    public final Rect padding = new Rect();

    /**
     * Set by onAttach and cleared only by release, so onDetach returns early only if onAttach
     * never ran or release was called.
     */
    public boolean attached;

    /**
     * True once startLoading has begun a request; onDetach does not clear it, so a reattach reuses
     * image instead of loading again, and only release resets it.
     */
    public boolean loading;

    public FansCardEffect fansCardEffect;

    public final RoomIdEffect roomIdEffect;

    public String commonText;

    public String armyText;

    /**
     * 0 means unset, and both text labels are then drawn white.
     */
    public int commonTextColor;

    /**
     * The x coordinate of the center of both text labels, since they are drawn with center
     * alignment.
     */
    public int commonTextLeftMargin;

    /**
     * The host view; onAttach allows only one at a time, and onDetach and release clear it. Glide
     * requests and invalidations need it to be non-null.
     */
    public TextView view;

    public boolean animateOnAttach = true;

    /**
     * Filled by the fans number request in loadImage and drawn scaled in drawFansCard.
     */
    public Bitmap fansNumBitmap;

    public ShineStarEffect shineStarEffect;

    /**
     * The loaded star drawable; it is started on attach and on each draw, and stopped on detach
     * and release.
     */
    public Drawable shineStarImage;

    public DraweeSpan(String imageUri, int verticalAlignment, Drawable placeholder,
                      FansCardEffect fansCardEffect, RoomIdEffect roomIdEffect,
                      boolean circle, boolean showAnimaImmediately, ShineStarEffect shineStarEffect) {
        super(verticalAlignment);

        this.imageUri = imageUri;
        this.circle = circle;
        this.showAnimaImmediately = showAnimaImmediately;

        this.placeholder = placeholder;
        this.imageDrawable = new ForwardingDrawable(placeholder);
        this.overlayDrawable = new ForwardingDrawable(null);

        this.fansCardEffect = fansCardEffect;

        this.roomIdEffect = roomIdEffect;

        this.shineStarEffect = shineStarEffect;
    }

    @Override
    public Drawable getDrawable() {
        return this.imageDrawable;
    }

    /**
     * Derived from the uri's hashCode, so spans with equal uris get the same id.
     */
    public String getId() {
        return String.valueOf(this.getImageUri().hashCode());
    }

    @NonNull
    public String getImageUri() {
        return this.imageUri;
    }

    /**
     * Reports the drawable's right edge as the span width. When font metrics are requested, it
     * sets ascent and descent so the line is exactly the drawable's height, centered on a point a
     * quarter of the font height above the baseline. Example: a 40 px drawable with a 20 px font
     * gives 20 and 5, so ascent = top = -25 and descent = bottom = 15.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = this.getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            int fontHeight = fontMetrics.bottom - fontMetrics.top;
            int drHeight = rect.bottom - rect.top;
            int drHeightHalf = drHeight / 2;
            int fontHeightHalf = fontHeight / 4;
            fm.ascent = -(drHeightHalf + fontHeightHalf);
            fm.top = fm.ascent;
            fm.bottom = drHeightHalf - fontHeightHalf;
            fm.descent = fm.bottom;
        }

        return rect.right;
    }

    /**
     * Applies imageSize to imageDrawable's bounds; while the width is still -1 the span is a
     * square of the height, so a height of 40 gives 40 x 40 until applyDrawable derives the real
     * width.
     */
    public void layout() {
        // 没有设置width，只设置height
        int w = this.imageSize.x == -1 ? this.imageSize.y : this.imageSize.x;
        int h = this.imageSize.y;
        this.imageDrawable.setBounds(0, 0, w, h);
    }

    /**
     * Translates the canvas so the drawable sits vertically centered between the line's top and
     * bottom at x. It draws the image, then each decoration in turn, so later ones paint over
     * earlier ones; the helpers' coordinates are relative to the drawable's bounds. Any exception
     * is caught and printed instead of reaching the caller.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        try {
            Drawable drawable = getDrawable();
            canvas.save();
            // Example: top 0, bottom 50 and a drawable 40 high give (50 - 40) / 2 + 0 = 5.
            int transY = ((bottom - top) - drawable.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            drawable.draw(canvas);
            drawFansCard(drawable, canvas, paint, fansCardEffect);
            drawRoomId(drawable, canvas, paint, roomIdEffect);
            drawArmyText(drawable, canvas, paint, armyText);
            drawCommonText(drawable, canvas, paint, commonText);
            drawShineStar(drawable, canvas, paint, shineStarEffect);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws commonText at 9 dp, centered on commonTextLeftMargin, vertically centered in the
     * drawable's bounds and lowered by half a dp; empty or null text draws nothing. The Paint
     * passed in is changed in place.
     */
    public final void drawCommonText(Drawable drawable, Canvas canvas, Paint paint, String text) {
        if (!TextUtils.isEmpty(text)) {
            Rect rect = drawable.getBounds();
            int halfItemWidth = rect.width();
            int itemHeight = rect.height();
            paint.setStyle(Paint.Style.FILL);     //填充样式
            paint.setAntiAlias(true);      //抗锯齿
            if (commonTextColor == 0) {
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(commonTextColor);
            }
            paint.setTextSize(DensityUtil.dip2px(9));
            paint.setTextAlign(Paint.Align.CENTER);
            Rect bounds = new Rect(0, 0, halfItemWidth, itemHeight);
            // getTextBounds overwrites bounds with the text's own box measured from the baseline,
            // so the starting values are replaced.
            paint.getTextBounds(text, 0, text.length(), bounds);
            // Half the text box height, used so the box's middle lands on the drawable's middle. A
            // box from -7 to 0 gives 7 / 2 = 3 in integer math, and bounds from 0 to 40 then put
            // the baseline at 20 + 3 = 23, plus the half-dp nudge.
            int baseline = -(bounds.top + bounds.bottom) / 2;
            int pushUp = (rect.top + rect.bottom) / 2 + baseline + DensityUtil.dip2px(0.5f);
            //绘制文字
            canvas.drawText(text, commonTextLeftMargin, pushUp, paint);
        }
    }

    /**
     * Uses the same vertical centering as drawCommonText but without the half-dp nudge, sized by
     * the sp_size_9 dimension, with the same color and x position. draw calls it before
     * drawCommonText, so commonText paints over it where both are set.
     */
    public final void drawArmyText(Drawable drawable, Canvas canvas, Paint paint, String text) {
        if (!TextUtils.isEmpty(text)) {
            Rect rect = drawable.getBounds();
            int halfItemWidth = rect.width();
            int itemHeight = rect.height();
            paint.setStyle(Paint.Style.FILL);     //填充样式
            paint.setAntiAlias(true);      //抗锯齿
            if (commonTextColor == 0) {
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(commonTextColor);
            }
            paint.setTextSize(DensityUtil.getResourcesDimension(R.dimen.sp_size_9));
            paint.setTextAlign(Paint.Align.CENTER);
            Rect bounds = new Rect(0, 0, halfItemWidth, itemHeight);
            paint.getTextBounds(text, 0, text.length(), bounds); //获得文字所占区域的宽和高
            int baseline = -(bounds.top + bounds.bottom) / 2; // 计算基线偏移
            int pushUp = (rect.top + rect.bottom) / 2 + baseline; //获得文字需要上推的距离，沿着basline上推
            //绘制文字
            canvas.drawText(text, commonTextLeftMargin, pushUp, paint);
        }
    }

    /**
     * Draws the room id in bold, in the effect's color, vertically centered in the drawable's
     * bounds; a null effect draws nothing.
     */
    public final void drawRoomId(Drawable drawable, Canvas canvas, Paint paint, RoomIdEffect roomIdEffect) {
        if (roomIdEffect != null) {
            Rect rect = drawable.getBounds();
            String color = roomIdEffect.getColor();
            String rid = roomIdEffect.getRid();
            int halfItemWidth = rect.width();
            int itemHeight = rect.height();
            paint.setStyle(Paint.Style.FILL);     //填充样式
            paint.setAntiAlias(true);      //抗锯齿
            // parseColor throws on a malformed color string; the room id is then not drawn.
            try {
                paint.setColor(Color.parseColor(color));
            } catch (RuntimeException e) {
                return;
            }
            paint.setTextSize(DensityUtil.getResourcesDimension(R.dimen.dp_12));
            // Fake bold stays set on the Paint after this helper returns.
            paint.setFakeBoldText(true);
            paint.setTextAlign(Paint.Align.CENTER);
            Rect bounds = new Rect(0, 0, halfItemWidth, itemHeight);
            paint.getTextBounds(rid, 0, rid.length(), bounds); //获得文字所占区域的宽和高
            int baseline = -(bounds.top + bounds.bottom) / 2;
            int pushUp = (rect.top + rect.bottom) / 2 + baseline;
            //绘制文字，文字左边缘距离左侧22dp
            canvas.drawText(rid, (bounds.width() >> 1) + DensityUtil.dip2px(22.0f), pushUp, paint);
        }
    }

    /**
     * Draws shineStarImage at its intrinsic size, centered in the drawable's bounds, only when the
     * effect has a url and the star has loaded; GIF and WebP stars are started on every draw.
     * Example: bounds 100 wide and a star 60 wide give left = (100 - 60) / 2 = 20.
     */
    public final void drawShineStar(Drawable drawable, Canvas canvas, Paint paint, ShineStarEffect shineStarEffect) {
        if (shineStarEffect != null && !TextUtils.isEmpty(shineStarEffect.getShineStarUrl())) {
            Rect rect = drawable.getBounds();
            int halfItemWidth = rect.width();
            int itemHeight = rect.height();

            if (shineStarImage != null) {
                if (shineStarImage instanceof GifDrawable) {
                    ((GifDrawable) shineStarImage).start();
                } else if (shineStarImage instanceof WebpDrawable) {
                    ((WebpDrawable) shineStarImage).start();
                }
                int intrinsicWidth = shineStarImage.getIntrinsicWidth();
                int intrinsicHeight = shineStarImage.getIntrinsicHeight();
                int left = rect.left + (halfItemWidth - intrinsicWidth) / 2;
                int top = rect.top + (itemHeight - intrinsicHeight) / 2;
                shineStarImage.setBounds(left, top, intrinsicWidth + left, intrinsicHeight + top);
                shineStarImage.draw(canvas);
            }
        }
    }

    /**
     * Draws the fans-card parts at the effect's left margin: first the level bitmap, then the
     * number bitmap scaled to 19.56 x 16 dp on the same spot, each vertically centered, and
     * finally the card name in bold white.
     */
    public final void drawFansCard(Drawable drawable, Canvas canvas, Paint paint, FansCardEffect fansCardEffect) {
        if (fansCardEffect != null) {
            Rect rect = drawable.getBounds();
            Bitmap fansCardLevel = fansCardEffect.getFansCardLevel();// 等级
            String fansCardName = fansCardEffect.getFansCardName();

            int halfItemWidth = rect.width();
            int itemHeight = rect.height();

            // Recycled bitmaps are skipped, since Canvas throws when asked to draw one.
            if (fansCardLevel != null && !fansCardLevel.isRecycled()) {
                canvas.drawBitmap(fansCardLevel, fansCardEffect.getMarginLeft(), (float) (itemHeight - fansCardLevel.getHeight()) / 2, paint);
            }
            if (fansNumBitmap != null && !fansNumBitmap.isRecycled()) {
                // A new scaled copy of the number bitmap is created on each draw.
                Bitmap compressBitmap = Bitmap.createScaledBitmap(fansNumBitmap, DensityUtil.dip2px(19.56f), DensityUtil.dip2px(16), false);
                canvas.drawBitmap(compressBitmap, fansCardEffect.getMarginLeft(), (float) (itemHeight - compressBitmap.getHeight()) / 2, paint);
            }
            if (!TextUtils.isEmpty(fansCardName)) {
                paint.setStyle(Paint.Style.FILL);     //填充样式
                paint.setAntiAlias(true);      //抗锯齿
                paint.setColor(Color.WHITE);

                paint.setTextSize(DensityUtil.getResourcesDimension(R.dimen.sp_size_9));

                paint.setFakeBoldText(true);
                paint.setTextAlign(Paint.Align.CENTER);

                Rect bounds = new Rect(0, 0, halfItemWidth, itemHeight);
                paint.getTextBounds(fansCardName, 0, fansCardName.length(), bounds); //获得文字所占区域的宽和高
                // The center x of the area to the right of a square of side itemHeight. Width 100
                // and height 30 give 30 + (100 - 30) / 2 = 65, midway between 30 and 100.
                int i = itemHeight + (halfItemWidth - itemHeight) / 2;
                int baseline = -(bounds.top + bounds.bottom) / 2;
                int pushUp = (rect.top + rect.bottom) / 2 + baseline;
                //绘制文字
                canvas.drawText(fansCardName, i, pushUp, paint);
            }
        }
    }

    /**
     * Binds the span to view. On a new view it re-applies the stored image, which onDetach had
     * replaced with the placeholder, and points both drawables' callbacks at the view. It starts
     * loading if no request has begun; otherwise it restarts the image animation only when
     * showAnimaImmediately is set. The star animation is started either way, and the view is
     * redrawn.
     */
    public void onAttach(@NonNull TextView view) {
        this.attached = true;
        if (this.view != view) {
            //新的view传递进来
            imageDrawable.setCallback(null);
            overlayDrawable.setCallback(null);

            if (this.view != null) {
                // A span serves one view at a time; onDetach or release must clear view before
                // another view attaches, or this throws.
                throw new IllegalStateException("has been attached to view:" + this.view);
            }
            this.view = view;

            // applyDrawable ignores null, so the placeholder stays until the first load finishes.
            applyDrawable(image);

            imageDrawable.setCallback(this.view);
            overlayDrawable.setCallback(this.view);
        }
        //如果没有在loading，就要开始loading
        if (!this.loading) {
            this.startLoading();
        } else {
            //如果正在加载，并且立马显示动画
            if (showAnimaImmediately) startIfAnimatable(image);
        }
        startIfAnimatable(shineStarImage);
        if (this.view != null) this.view.invalidate();

    }

    /**
     * Stops animations, unhooks the callbacks, forgets the view and shows the placeholder again.
     * It keeps image, attached and loading, so the next onAttach restores the image without a new
     * request. The main image is stopped only when showAnimaImmediately is set.
     */
    public void onDetach() {
        if (!attached) return;

        if (showAnimaImmediately) stopIfAnimatable(image);

        stopIfAnimatable(shineStarImage);

        imageDrawable.setCallback(null);
        overlayDrawable.setCallback(null);

        this.view = null;
        this.reset();
    }

    private static final String TAG = "DraweeSpan";

    /**
     * Issues the main Glide request for imageUri, applying a circle crop when circle is set. On
     * success it first fetches at most one extra asset: the fans number bitmap if the fans card
     * has a number url, otherwise the star if the shine effect has one. The main image is shown
     * only when that request ends, and a failed extra request still shows it. Does nothing without
     * a view.
     */
    public final void loadImage() {
        if (this.view == null) return;
        HFLog.e(TAG, "Glide加载状态");
        String uri = this.getImageUri();
        //区分两种uri
        if (uri.startsWith("res://")) {
            uri = uri.replaceFirst("res://", "android.resource://");
        }
        RequestBuilder<Drawable> request = Glide.with(view.getContext())
                .load(Uri.parse(uri));
        if (circle) {
            request = request.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        }
        request.into(new SimpleTarget<Drawable>() {
                         @Override
                         public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                             // 先加载粉丝数目的图片，成功则展示，失败则只展示等级图片
                             if (fansCardEffect != null && !TextUtils.isEmpty(fansCardEffect.getFansNumUrl()) && view != null) {
                                 Glide.with(view).asBitmap().load(fansCardEffect.getFansNumUrl()).into(new CustomTarget<Bitmap>() {

                                     @Override
                                     public void onResourceReady(@NonNull Bitmap fansBitmap, @Nullable Transition<? super Bitmap> transition) {
                                         setImage(resource);
                                         fansNumBitmap = fansBitmap;
                                     }

                                     @Override
                                     public void onLoadCleared(@Nullable Drawable placeholder) {

                                     }

                                     @Override
                                     public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                         super.onLoadFailed(errorDrawable);
                                         setImage(resource);
                                     }
                                 });
                             } else if (shineStarEffect != null && !TextUtils.isEmpty(shineStarEffect.getShineStarUrl()) && view != null) {
                                 //  加载星星图片
                                 Glide.with(view).asDrawable().load(shineStarEffect.getShineStarUrl()).into(new CustomTarget<Drawable>() {

                                     @Override
                                     public void onResourceReady(@NonNull Drawable resource1, @Nullable Transition<? super Drawable> transition1) {
                                         if (shineStarImage != null) {
                                             stopAnimation(shineStarImage);
                                         }
                                         // The star is stored before setImage so that
                                         // applyDrawable passes the new star to overlayDrawable.
                                         shineStarImage = resource1;
                                         // 再展示主图
                                         setImage(resource);
                                     }

                                     @Override
                                     public void onLoadCleared(@Nullable Drawable placeholder) {
                                         if (shineStarImage != null) {
                                             stopAnimation(shineStarImage);
                                         }
                                         shineStarImage = null;
                                         setImage(resource);
                                     }

                                     @Override
                                     public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                         super.onLoadFailed(errorDrawable);
                                         if (shineStarImage != null) {
                                             stopAnimation(shineStarImage);
                                         }
                                         shineStarImage = null;
                                         setImage(resource);
                                     }
                                 });
                             } else {
                                 setImage(resource);
                             }
                         }

                         @Override
                         public void onLoadFailed(@Nullable Drawable errorDrawable) {
                             super.onLoadFailed(errorDrawable);
                             // errorDrawable may be null; setImage then clears image while
                             // applyDrawable ignores the null, so imageDrawable keeps what it
                             // already showed.
                             setImage(errorDrawable);
                         }


                     }
        );
    }

    /**
     * Resets runtime state: it clears the flags and the view, and stops and drops the image and
     * the star, so a later onAttach starts a fresh load. The callbacks and imageDrawable's content
     * are left unchanged.
     */
    public void release() {

        this.loading = false;
        this.attached = false;
        this.view = null;

        if (this.image != null) {
            stopAnimation(this.image);
        }

        this.image = null;

        if (shineStarImage != null) {
            stopAnimation(shineStarImage);
        }

        shineStarImage = null;
    }

    /**
     * Puts the placeholder back into imageDrawable without touching image, which onAttach later
     * re-applies.
     */
    public void reset() {
        this.applyDrawable(this.placeholder);
    }

    public void stopAnimation(Drawable drawable) {
        stopIfAnimatable(drawable);
    }

    /**
     * Swaps the displayed drawable: it stops the previous one's animation, applies the new one
     * (which may resize the span), starts it if it is animatable, stores it and redraws. Passing
     * the current image does nothing.
     */
    public void setImage(Drawable image) {
        if (this.image != image) {
            stopAnimation(this.image);
            applyDrawable(image);
            //applyDrawable之后开始动画
            startIfAnimatable(image);

            this.image = image;
            if (this.view != null) {
                this.view.invalidate();
            }
        }
    }

    /**
     * Routes image into imageDrawable and the current star into overlayDrawable; null input is
     * ignored entirely. While the width is still -1 and a height is set, the first drawable with a
     * positive intrinsic size fixes the width from its aspect ratio, then the span and the view
     * are re-laid out. Later drawables keep that width.
     */
    public final void applyDrawable(Drawable image) {
        if (image == null) return;

        try {
            if (this.imageSize.x == -1 && this.imageSize.y != 0) {
                int h = image.getIntrinsicHeight();
                int w = image.getIntrinsicWidth();
                HFLog.d(TAG, "h = " + h + "  w = " + w + ",url = " + getImageUri());
                if (h > 0 && w > 0) {
                    // Example: height 40 and an intrinsic 100 x 50 image give 40 * 100 / 50 = 80.
                    this.imageSize.x = (int) (this.imageSize.y * w * 1.0f / h);
                    this.layout();
                    if (this.view != null) {
                        this.view.requestLayout();
                        this.view.invalidate();
                    }
                }
            }

        } catch (Exception e) {
            // A failure here only skips the resizing; the drawable is still applied below.
            HFLog.e(TAG, "setDrawableInner error: " + e.getMessage());
        }


        this.imageDrawable.setDrawable(image);
        this.overlayDrawable.setDrawable(shineStarImage);

    }

    /**
     * Null and non-animatable drawables fail the instanceof check and are left alone; the same
     * holds in stopIfAnimatable.
     */
    public final void startIfAnimatable(Drawable drawable) {
        if (drawable instanceof Animatable && !((Animatable) drawable).isRunning()) {
            ((Animatable) drawable).start();
        }
    }

    public final void stopIfAnimatable(Drawable image) {
        if (image instanceof Animatable && ((Animatable) image).isRunning()) {
            ((Animatable) image).stop();
        }
    }

    /**
     * An empty uri leaves loading false, so every onAttach calls this again and it returns at
     * once.
     */
    public final void startLoading() {
        if (TextUtils.isEmpty(this.getImageUri())) {
            return;
        }
        this.loading = true;
        this.loadImage();
    }

    /**
     * Collects span settings. width and height default to 100, and flags defaults to 0
     * (ALIGN_BOTTOM) unless the constructor's baseline flag is set.
     */
    public static class Builder {
        public String uri;
        public int width = 100;
        public int height = 100;
        public Drawable placeholderImage;
        public int flags = 0;
        public Rect margin = new Rect();

        public FansCardEffect fansCardEffect;

        public String commonText;

        public String armyText;

        public int commonTextColor;

        public int commonTextLeftMargin;

        public RoomIdEffect roomIdEffect;

        public boolean circle;

        public boolean showAnimaImmediately;

        public ShineStarEffect shineStarEffect;

        public Builder(String uri) {
            this(uri, false);
        }

        /**
         * A null uri is rejected here, which keeps getImageUri non-null for the span.
         */
        public Builder(String gifUri, boolean alignBaseline) {
            this.uri = gifUri;
            if (gifUri == null) {
                throw new NullPointerException("Attempt to create a DraweeSpan with null uri string!");
            }
            if (alignBaseline) this.flags = DynamicDrawableSpan.ALIGN_BASELINE;
        }

        /**
         * Creates the span. Without a placeholder it makes a transparent ColorDrawable sized width
         * x height, or height x height when width is not positive, such as -1. The text settings
         * are copied after construction, and layout sets the initial bounds from the size.
         */
        public DraweeSpan build() {
            if (this.placeholderImage == null) {
                placeholderImage = new ColorDrawable(0);
                if (width > 0) {
                    placeholderImage.setBounds(0, 0, width, height);
                } else {
                    placeholderImage.setBounds(0, 0, height, height);
                }
            }
            DraweeSpan span = new DraweeSpan(
                    this.uri, flags, placeholderImage,
                    fansCardEffect,
                    roomIdEffect,
                    circle, showAnimaImmediately, shineStarEffect);
            span.imageSize.set(this.width, this.height);
            span.padding.set(margin.left, margin.top, margin.right, 0);

            span.commonText = commonText;
            span.armyText = armyText;
            span.commonTextColor = commonTextColor;
            span.commonTextLeftMargin = commonTextLeftMargin;
            span.layout();

            return span;
        }

        public DraweeSpan.Builder setFansCardEffect(FansCardEffect fansCardEffect) {
            this.fansCardEffect = fansCardEffect;
            return this;
        }

        public DraweeSpan.Builder setCommonText(String commonText) {
            this.commonText = commonText;
            return this;
        }

        public DraweeSpan.Builder setArmyText(String armyText) {
            this.armyText = armyText;
            return this;
        }

        public DraweeSpan.Builder setCommonTextColor(int commonTextColor) {
            this.commonTextColor = commonTextColor;
            return this;
        }

        public DraweeSpan.Builder setCommonTextLeftMargin(int commonTextLeftMargin) {
            this.commonTextLeftMargin = commonTextLeftMargin;
            return this;
        }

        /**
         * A width of -1 makes the span follow the loaded image's aspect ratio at this height.
         */
        public DraweeSpan.Builder setLayout(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public DraweeSpan.Builder setPlaceHolderImage(Drawable drawable) {
            this.placeholderImage = drawable;
            return this;
        }

        /**
         * The bottom margin is always 0, here and in the single-value overload.
         */
        public DraweeSpan.Builder setMargin(int left, int top, int right) {
            this.margin.set(left, top, right, 0);
            return this;
        }

        public DraweeSpan.Builder setMargin(int margin) {
            this.margin.set(margin, margin, margin, 0);
            return this;
        }

        public DraweeSpan.Builder setRoomIdEffect(RoomIdEffect roomIdEffect) {
            this.roomIdEffect = roomIdEffect;
            return this;
        }

        public DraweeSpan.Builder setCircle(boolean circle) {
            this.circle = circle;
            return this;
        }

        public DraweeSpan.Builder setShowAnimaImmediately(boolean showAnimaImmediately) {
            this.showAnimaImmediately = showAnimaImmediately;
            return this;
        }

        public DraweeSpan.Builder setShineStarEffect(ShineStarEffect shineStarEffect) {
            this.shineStarEffect = shineStarEffect;
            return this;
        }
    }
}
