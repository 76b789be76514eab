/*
 * Holds pixel sizes for the gift layer and applies them, or fixed dp sizes, to views. Most sizes
 * are a dp value multiplied by dipScale (1.2) and computed once in the static initializers, so
 * reassigning dipScale later does not change them. The setters for the item row, background, text
 * and gift icon either replace a view's LayoutParams or edit the existing ones. setNumViewSize
 * also renders a number drawable into a new bitmap fitted and centered in a box chosen by grade.
 */
package com.fv.live.giftanim.giftutils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hf.baselib.R;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.imageload.HFImageView;

public class GiftLayerViewUtils {
    /**
     * dipScale is declared first so that every initializer below reads 1.2 when the class loads.
     */
    public static float dipScale = 1.2f;
    /**
     * For example, 40 × 1.2 gives 48dp, which DensityUtil converts to pixels.
     */
    public static int rowHeightAlt = DensityUtil.dip2px(40 * dipScale);

    public static int avatarSize = DensityUtil.dip2px(38 * dipScale);

    public static int cardWidth = DensityUtil.dip2px(180 * dipScale);
    public static int cardHeight = DensityUtil.dip2px(170 * dipScale);
    public static int badgeHeight = DensityUtil.dip2px(36 * dipScale);

    public static int panelWidth = DensityUtil.dip2px(195 * dipScale);
    public static int rowHeightTall = DensityUtil.dip2px(50 * dipScale);

    public static int numberWidth = DensityUtil.dip2px(34 * dipScale);

    public static int numberHeight = DensityUtil.dip2px(34 * dipScale);


    /**
     * 1.2 × 33 gives 39.6dp, written with a literal factor instead of dipScale.
     */
    public static int itemIconSize = DensityUtil.dip2px(1.2f * 33);
    public static int headIconSize = DensityUtil.dip2px(33 * dipScale);
    public static int headIconSizeAlt = DensityUtil.dip2px(33 * dipScale);
    public static int iconSizeAlt = DensityUtil.dip2px(33 * dipScale);

    public static int bubbleSize = DensityUtil.dip2px(45 * dipScale);
    public static int bubbleSizeAlt = DensityUtil.dip2px(45 * dipScale);
    public static int tailWidth = DensityUtil.dip2px(120 * dipScale);

    public static int tailHeight = DensityUtil.dip2px(60 * dipScale);

    public static int paddingSmall = DensityUtil.dip2px(10 * dipScale);
    public static int paddingLarge = DensityUtil.dip2px(10 * dipScale);
    //text
    public static int textMinWidth = DensityUtil.dip2px(75 * dipScale);
    public static int textHeight = DensityUtil.dip2px(33 * dipScale);
    public static int textLeftMargin = DensityUtil.dip2px(14 * dipScale);
    /**
     * This is already in pixels, which is why setGiftTextViewSize applies it with COMPLEX_UNIT_PX.
     */
    public static int textSize = DensityUtil.dip2px(10 * dipScale);
    public static int bannerWidth = DensityUtil.dip2px(180 * dipScale);


    //gift
    public static int giftItemHeight = DensityUtil.dip2px(50 * dipScale);

    /**
     * Replaces any existing params with RecyclerView params that are full width and giftItemHeight
     * tall (50 × 1.2 = 60dp).
     */
    public static void setGiftItemViewSize(View item) {
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                giftItemHeight);
        item.setLayoutParams(lp);
    }

    /**
     * Grades 1 to 3 choose the matching background, and any other grade uses the grade-1
     * background. The size is a fixed 193.33333 × 44dp for every grade and ignores dipScale.
     */
    public static void setGiftLayerViewSize(View imageView, int giftGrade) {
        if (giftGrade == 1) {
            imageView.setBackgroundResource(R.drawable.gift_givlv_1_bg);
        } else if (giftGrade == 2) {
            imageView.setBackgroundResource(R.drawable.gift_givlv_2_bg);
        } else if (giftGrade == 3) {
            imageView.setBackgroundResource(R.drawable.gift_givlv_3_bg);
        } else {
            imageView.setBackgroundResource(R.drawable.gift_givlv_1_bg);
        }

        ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
        // The params type depends on the parent. Only RelativeLayout and RecyclerView params are
        // resized, and other types are logged and keep their size.
        if (imageLayoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) imageLayoutParams;
            rp.height = DensityUtil.dip2px(44f);
            rp.width = DensityUtil.dip2px(193.33333f);
            imageView.setLayoutParams(rp);
        } else if (imageLayoutParams instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams rp = (RecyclerView.LayoutParams) imageLayoutParams;
            rp.height = DensityUtil.dip2px(44f);
            rp.width = DensityUtil.dip2px(193.33333f);
            imageView.setLayoutParams(rp);
        } else {
            // 处理异常情况
            HFLog.e("GiftLayerViewUtils", "Unsupported LayoutParams type: " + imageLayoutParams.getClass().getSimpleName());
        }
    }

    /**
     * Replaces the params with RelativeLayout ones: width wraps content, height is textHeight, the
     * view is vertically centered and has textLeftMargin on the left. The minimum width also
     * applies.
     */
    public static void setGiftTextViewSize(TextView textView) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, textHeight);
        textView.setMinWidth(textMinWidth);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        layoutParams.leftMargin = textLeftMargin;
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(layoutParams);
    }

    /**
     * Assumes the view sits in a FrameLayout, since the cast throws ClassCastException for other
     * params. The size is a fixed 34dp square.
     */
    public static void setGiftViewSize(HFImageView imageView, int grade) {

        FrameLayout.LayoutParams rp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        rp.width = DensityUtil.dip2px(34f);
        rp.height = DensityUtil.dip2px(34f);
        imageView.setLayoutParams(rp);
    }


    public static void setHeadLayoutSize(RelativeLayout headLayout, int grade) {

    }

    /**
     * Returns null for a missing or recycled drawable. It does not set the result on the view; the
     * caller receives the new bitmap.
     */
    public static Bitmap setNumViewSize(HFImageView imageView, RecyclingBitmapDrawable bitmapDrawable, int grade) {
        if (bitmapDrawable == null || bitmapDrawable.getBitmap() == null || bitmapDrawable.getBitmap().isRecycled()) {
            return null;
        }

        RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();

        // Grades 1, 2 and 3 give a box 30, 40 or 80dp wide, always 24dp tall. Other grades keep
        // the current params size, which must be positive pixels for createBitmap to succeed.
        switch (grade) {
            case 1:
                imageLayoutParams.width = DensityUtil.dip2px(30f);
                imageLayoutParams.height = DensityUtil.dip2px(24f);
                break;
            case 2:
                imageLayoutParams.width = DensityUtil.dip2px(40f);
                imageLayoutParams.height = DensityUtil.dip2px(24f);
                break;
            case 3:
                imageLayoutParams.width = DensityUtil.dip2px(80f);
                imageLayoutParams.height = DensityUtil.dip2px(24f);
                break;
        }
        Bitmap b = bitmapDrawable.getBitmap();
        // Rejecting zero dimensions keeps the scale divisions below from dividing by zero.
        if (b == null || b.getWidth() == 0 || b.getHeight() == 0
                ) {
            return null;
        }

        Bitmap currentImage = Bitmap.createBitmap(imageLayoutParams.width,
                imageLayoutParams.height,
                b.getConfig() == null ? Bitmap.Config.ARGB_8888 : b.getConfig());

        if (currentImage == null || currentImage.isRecycled()) {
            return null;
        }

        Canvas canvas = new Canvas(currentImage);
        // Turns on anti-aliasing and bitmap filtering so the scaled number draws smoothly.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Matrix matrix = new Matrix();

        // Fits the bitmap inside the box at its aspect ratio and centers it. For example, a 120×36
        // box and a 60×30 bitmap give scales 2 and 1.2, so the factor is 1.2. The drawn size is
        // 72×36 and the offsets are x = 24, y = 0.
        float scaleWidth = ((float) imageLayoutParams.width) / b.getWidth();
        float scaleHeight = ((float) imageLayoutParams.height) / b.getHeight();
        float scaleFactor = Math.min(scaleWidth, scaleHeight);
        matrix.postScale(scaleFactor, scaleFactor);
        float translateX = (imageLayoutParams.width - b.getWidth() * scaleFactor) / 2;
        float translateY = (imageLayoutParams.height - b.getHeight() * scaleFactor) / 2;
        matrix.postTranslate(translateX, translateY);

        canvas.drawBitmap(b, matrix, null);
        // The source drawable is marked not displayed after its pixels have been copied into the
        // new bitmap.
        bitmapDrawable.setIsDisplayed(false);

        imageView.setLayoutParams(imageLayoutParams);
        return currentImage;
    }

}
