/*
 * Renders a number from 0 to 99 as a badge bitmap and appends it to a SpannableStringBuilder as a
 * single "*" character. That character carries both an image span and a click span. The drawables
 * badge_bg, badge_right and badge_num_0 to badge_num_9 are looked up by name at runtime, decoded,
 * and composed on a Canvas. A click posts a ShowBadgeEvent carrying switchId on HFBus.
 */
package com.hf.baselib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.hf.baselib.event.ShowBadgeEvent;
import com.hf.baselib.widget.CenterImageSpan;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.sdk.func.communication.bus.HFBus;

public final class BadgeBitmapHelper {
    private BadgeBitmapHelper() {
    }

    public static void appendBadge(SpannableStringBuilder spannableStringBuilder, final int num, final Context context, final String switchId) {
        // Negative values and values above 99 append nothing, so the builder is left unchanged.
        if (num < 0 || num > 99) {
            return;
        }
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        // getIdentifier returns 0 when no drawable has that name in the app's package.
        int resBg = resources.getIdentifier("badge_bg", "drawable", packageName);
        int resRight = resources.getIdentifier("badge_right", "drawable", packageName);
        int i = 0;
        final int[] resNum = new int[10];
        for (i = 0; i < 10; i++) {
            resNum[i] = resources.getIdentifier("badge_num_" + i, "drawable", packageName);
        }
        final Bitmap bmBg = BitmapFactory.decodeResource(resources, resBg);
        final Bitmap bmRight = BitmapFactory.decodeResource(resources, resRight);
        final Bitmap bmNums[] = new Bitmap[10];
        for (i = 0; i < 10; i++) {
            bmNums[i] = BitmapFactory.decodeResource(resources, resNum[i]);
        }

        int bgHeight = DensityUtil.dip2px(17);
        // Digit height and width are taken from badge_num_0, and every digit is placed using those
        // sizes.
        int ssize = bmNums[0].getHeight();
        int numWidth = bmNums[0].getWidth();
        int rightHeight = bmRight.getHeight();
        int rightWidth = bmRight.getWidth();
        // Splits the number into digit indexes, for example 7 becomes {7} and 42 becomes {4, 2}.
        int numberList[] = num < 10 ? new int[]{num} : new int[]{num / 10, num % 10};
        // The width is the digit count times the digit width, plus 4dp of padding on each side.
        // For example, with 20px digits and 4dp equal to 12px, two digits give 40 + 24 = 64px.
        int bgWidth = numberList.length * numWidth + DensityUtil.dip2px(4) * 2;

        // Stretches the background image to exactly bgWidth by the fixed 17dp height.
        Bitmap scaledBmBg = Bitmap.createScaledBitmap(Bitmap.createBitmap(bmBg, 0, 0, bmBg.getWidth(), bmBg.getHeight()), bgWidth, bgHeight, true);

        // The output is wide enough for the stretched background plus the right-hand image placed
        // after it, and has the background's height.
        Bitmap bitmap = Bitmap.createBitmap(rightWidth + bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(scaledBmBg, 0, 0, null);
        // Centers the digits vertically. For example, a 51px background and 30px digits give a top
        // of 10.5px.
        float numTop = (bgHeight - ssize) / 2f;
        float left = DensityUtil.dip2px(4);
        for (int i1 = 0; i1 < numberList.length; i1++) {
            canvas.drawBitmap(bmNums[numberList[i1]], left + numWidth * i1, numTop, null);
        }

        // The right-hand image starts at x = bgWidth, just past the background, and is centered
        // vertically in the same way.
        canvas.drawBitmap(bmRight, bgWidth, (bgHeight - rightHeight) / 2f, null);


        // Both spans cover only the one "*" placeholder. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // appended later from joining them.
        final int start = spannableStringBuilder.length();
        spannableStringBuilder.append("*");
        spannableStringBuilder.setSpan(new CenterImageSpan(context, bitmap), start, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Clicking posts the event with the switchId passed in, and updateDrawState turns off the
        // underline a ClickableSpan would otherwise draw.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                HFLog.d("TAGgggg", "onClick");
                HFBus.getInstance().postEvent(new ShowBadgeEvent(switchId));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }
}
