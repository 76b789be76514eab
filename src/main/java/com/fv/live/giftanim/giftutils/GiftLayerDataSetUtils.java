/*
 * Formats the two-line gift announcement text and performs small view updates for a gift layer.
 * getGiftLayerSpan joins the nickname, 送 with the gift name, and the count with 个, then finds each
 * part by searching the joined string and applies color, size and bold-italic spans. setSvgaGifNum
 * plays a short scale pulse on a view. setSvgaGiftLayer loads an image URL only when it differs
 * from the URL kept in the view's tag.
 */
package com.fv.live.giftanim.giftutils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.ViewPropertyAnimator;

import com.hf.baselibcore.hflog.HFLog;
import com.hf.imageload.HFImageView;

public class GiftLayerDataSetUtils {
    /**
     * Both colors are public and mutable, so reassigning one affects every span built afterwards.
     */
    public static int nickColor = Color.parseColor("#e6ffffff");
    public static int giftNameColor = Color.parseColor("#fef96a");

    /**
     * Example: nick "Ann", gift "Rose" and num "3" give "Ann\n送Rose 3个". The ranges are nick
     * [0,3), 送 [4,5), gift [5,9), num [10,11) and the trailing 个 [11,12).
     */
    public static SpannableStringBuilder getGiftLayerSpan(String nickName, String giftName, String num) {
        String middleName = "送" + giftName;
        String giftNum = num + "个";
        String whole = nickName + "\n" + middleName + " " + giftNum;
        //让昵称高亮
        int startNickIndex = whole.indexOf(nickName);
        int endNickIndex = nickName.length() + startNickIndex;
        HFLog.d("giftLayer", "startNickIndex=" + startNickIndex + "---endNickIndex=" + endNickIndex);
        // The search starts after the nickname so that a 送 inside the nickname is not picked.
        int startSendCharIndex = whole.indexOf("送", endNickIndex);
        int endStartSendCharIndex = startSendCharIndex + 1;
        HFLog.d("giftLayer", "startSendCharIndex= " + startSendCharIndex + "---endStartSendCharIndex= " + endStartSendCharIndex);
        int startGiftIndex = whole.lastIndexOf(giftName);
        int endStartGiftCharIndex = giftName.length() + startGiftIndex;
        HFLog.d("giftLayer", "startGiftIndex= " + startGiftIndex + "---endStartGiftCharIndex= " + endStartGiftCharIndex);
        // Only 个 follows the inserted count, so the last occurrence of num is the count itself.
        int startNumIndex = whole.lastIndexOf(num);
        int endNumIndex = num.length() + startNumIndex;
        HFLog.d("giftLayer", "startNumIndex=" + startNumIndex + "---endNumIndex=" + endNumIndex);


        SpannableStringBuilder ssb = new SpannableStringBuilder(whole);
        try {
            ssb.setSpan(new ForegroundColorSpan(GiftLayerDataSetUtils.nickColor), startNickIndex, endNickIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(GiftLayerDataSetUtils.giftNameColor), startGiftIndex, endStartGiftCharIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置大小
            ssb.setSpan(new RelativeSizeSpan(1f), startNickIndex, endNickIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A single 1.1 size span runs from 送 through the end of the gift name.
            ssb.setSpan(new RelativeSizeSpan(1.1f), startSendCharIndex, endStartGiftCharIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new RelativeSizeSpan(1.4f), startNumIndex, endNumIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This covers everything after the count, which is the 个 suffix.
            ssb.setSpan(new RelativeSizeSpan(0.9f), endNumIndex, whole.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), startNumIndex, endNumIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            // 索引异常时返回未完整着色的文本
        }


        return ssb;
    }

    /**
     * Cancels any Runnable stored as the view's tag, then scales the view to 1.3 over 100ms and
     * back to 1.0 over another 100ms. The built tag string is only logged.
     */
    public static void setSvgaGifNum(int numGrade, HFImageView imageView, Bitmap bpNum, boolean isFirst) {
        String tag = "seria_" + numGrade + ".svga";
        HFLog.e("giftLayer", "num svga = " + tag + "numGrade=" + numGrade);
        if (imageView.getTag() instanceof Runnable) {
            Runnable tempAnim = (Runnable) imageView.getTag();
            imageView.removeCallbacks(tempAnim);
        }

        ViewPropertyAnimator propertyAnimator = imageView.animate();
        // withEndAction starts the shrink only after the grow finishes, both on the same animator.
        propertyAnimator.scaleX(1.3f).scaleY(1.3f).setDuration(100).withEndAction(new Runnable() {
            @Override
            public void run() {
                propertyAnimator.scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
            }
        }).start();
    }

    /**
     * Skips reloading when the tag already equals a non-empty URL; an empty or null URL is always
     * set again. Storing the URL as the tag replaces any Runnable that setSvgaGifNum would look
     * for on the same view.
     */
    public static void setSvgaGiftLayer(int giftGrade, String giftUrl, HFImageView imageView) {
        String tag = "gift_" + giftGrade + ".svga";
        HFLog.e("giftLayer", "gift svga = " + tag + "gift-url=" + giftUrl);
        if (!TextUtils.isEmpty(giftUrl) && giftUrl.equals(imageView.getTag())) return;
        imageView.setTag(giftUrl);
        imageView.setImageURI(giftUrl);
    }
}
