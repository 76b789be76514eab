/*
 * Sticker parameters built through the nested Builder, which writes private fields directly and
 * through static setters that take the target instance. convert maps a sticker's stored position
 * and target rectangle from one coordinate space to another and returns a new instance. It either
 * fits the source aspect ratio to the target height or scales each axis separately. build hands
 * back the Builder's single instance, so further Builder calls keep changing an object that was
 * already built.
 */
package com.v6.core.sdk.bean;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;

import com.v6.core.sdk.bean.ConstructorTag;

/**
 * <pre>
 *     desc   : 贴纸参数
 * </pre>
 */
public class V6IconParam {

    /**
     * 贴纸唯一标识，默认为{@link Bitmap#toString()}
     */
    private String key;
    
    /**
     * Also the source of the default key in getKey.
     */
    private Bitmap bitmap;

    /**
     * 控制宽度
     */
    private int width;

    /**
     * 控制高度
     */
    private int height;

    /**
     * 默认位置 百分比
     */
    private float defX;
    private float defY;

    /**
     * 贴纸转换X
     */
    private int convertViewWidth;

    /**
     * 贴纸转换Y
     */
    private int convertViewHeight;

    /**
     * 是否启用触摸
     */
    private boolean isEnableDrag = true;

    /**
     * 转换到View
     */
    private boolean isToView = true;

    /**
     * 指定位置
     */
    private final Rect mTargetRect = new Rect();

    /**
     * tag is not read; this constructor only exposes the private constructor to callers holding a
     * ConstructorTag.
     */
    public V6IconParam(ConstructorTag tag) {
        this();
    }

    /**
     * Returns the live Rect, not a copy, so changes to it change param.
     */
    public static Rect peekTargetRect(V6IconParam param) {
        return param.mTargetRect;
    }

    public static void setConvertViewHeight(V6IconParam param, int convertViewHeight) {
        param.convertViewHeight = convertViewHeight;
    }

    /**
     * Both branches copy key, bitmap, drag flag and view size. isToView is not passed on, so the
     * result carries the Builder default of true.
     */
    public static V6IconParam convert(V6IconParam param, float fromX, float fromY,float toX,float toY){
        if (param.isToView){
            // Width the source would have at toY height with its aspect ratio kept; for fromX=720,
            // fromY=1280 and toY=1920 this is 1080.
            int sizeX = (int) ((fromX / fromY) * toY);
            int sizeY = (int)toY;

            // Half of sizeX minus toX, which is 40 for sizeX=1080 and toX=1000. It is negative
            // when the fitted width is narrower than toX.
            float addX = (sizeX - toX) / 2;
            // defX is shifted by addX and divided by the fitted width to give a fraction: defX=500
            // becomes (500+40)/1080 = 0.5.
            float x = ((float) param.getDefX() + addX) / sizeX;
            float y = (float) param.getDefY() / toY;

            // Each rect edge is divided by the fitted size and multiplied by the source size.
            // Adding 0.5 before the int cast rounds non-negative values to the nearest integer: a
            // left edge of 540 with sizeX=1080 and fromX=720 gives 360.5, which becomes 360.
            V6IconParam iconParam = new V6IconParam.Builder()
                    .setKey(param.getKey())
                    .setBitmap(param.getBitmap())
                    .setEnableDrag(param.isEnableDrag())
                    .setConvertSize(sizeX,sizeY)
                    .setLocation(x,y)
                    .setTargetRect((int)(param.getTargetRect().left / (float)sizeX * fromX + 0.5f),
                            (int)(param.getTargetRect().top / toY * fromY + 0.5f),
                            (int)(param.getTargetRect().right / (float)sizeX * fromX + 0.5f),
                            (int)(param.getTargetRect().bottom / toY * fromY + 0.5f))
                    .setViewSize(param.getWidth(),param.getHeight())
                    .build();

            return iconParam;
        }else {
            // Plain per-axis scaling: the position becomes defX/toX and defY/toY, and rect edges
            // are scaled by fromX/toX and fromY/toY with the same rounding.
            V6IconParam iconParam = new V6IconParam.Builder()
                    .setKey(param.getKey())
                    .setBitmap(param.getBitmap())
                    .setEnableDrag(param.isEnableDrag())
                    .setLocation((float) param.getDefX() / toX, (float) param.getDefY() / toY)
                    .setTargetRect((int)(param.getTargetRect().left / toX * fromX + 0.5f),
                            (int)(param.getTargetRect().top / toY * fromY + 0.5f),
                            (int)(param.getTargetRect().right / toX * fromX + 0.5f),
                            (int)(param.getTargetRect().bottom / toY * fromY + 0.5f))
                    .setViewSize(param.getWidth(),param.getHeight())
                    .setConvertSize((int)toX,(int)toY)
                    .build();
            return iconParam;

        }


    }

    public static void setConvertViewWidth(V6IconParam param, int convertViewWidth) {
        param.convertViewWidth = convertViewWidth;
    }

    public static void setDefX(V6IconParam param, float defX) {
        param.defX = defX;
    }

    public static void setDefY(V6IconParam param, float defY) {
        param.defY = defY;
    }

    public static void setHeight(V6IconParam param, int height) {
        param.height = height;
    }

    public static void setWidth(V6IconParam param, int width) {
        param.width = width;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getConvertViewHeight() {
        return convertViewHeight;
    }

    public int getConvertViewWidth() {
        return convertViewWidth;
    }

    /**
     * The float field widens to double on return.
     */
    public double getDefX() {
        return defX;
    }

    public double getDefY() {
        return defY;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Fills key from bitmap.toString() once and keeps it. Throws NullPointerException if key is
     * empty and bitmap is null.
     */
    public String getKey() {
        if (TextUtils.isEmpty(key)) {
            key = bitmap.toString();
        }
        return key;
    }

    public Rect getTargetRect() {
        return mTargetRect;
    }

    public int getWidth() {
        return width;
    }

    public boolean isEnableDrag() {
        return isEnableDrag;
    }

    @Override
    public String toString() {
        return "V6IconParam{" +
                "key='" + key + '\'' +
                ", bitmap=" + bitmap +
                ", width=" + width +
                ", height=" + height +
                ", defX=" + defX +
                ", defY=" + defY +
                ", convertViewWidth=" + convertViewWidth +
                ", convertViewHeight=" + convertViewHeight +
                ", isEnableDrag=" + isEnableDrag +
                ", mTargetRect=" + mTargetRect +
                '}';
    }

    /**
     * Private, so instances come only from Builder or the ConstructorTag constructor.
     */
    private V6IconParam() {
    }

    public static class Builder {

        /**
         * One instance per Builder, created with the Builder and returned by every build call.
         */
        private final V6IconParam mStickerParam = new V6IconParam();

        public Builder setKey(String key) {
            mStickerParam.key = key;
            return this;
        }

        public Builder setBitmap(Bitmap bitmap) {
            mStickerParam.bitmap = bitmap;
            return this;
        }


        public Builder setViewSize(int width, int height) {
            V6IconParam.setWidth(mStickerParam, width);
            V6IconParam.setHeight(mStickerParam, height);
            return this;
        }

        public Builder setConvertSize(int x, int y) {
            V6IconParam.setConvertViewWidth(mStickerParam, x);
            V6IconParam.setConvertViewHeight(mStickerParam, y);
            return this;
        }

        public Builder setLocation(float x, float y) {
            V6IconParam.setDefX(mStickerParam, x);
            V6IconParam.setDefY(mStickerParam, y);
            return this;
        }

        public Builder setEnableDrag(boolean isEnableDrag) {
            mStickerParam.isEnableDrag = isEnableDrag;
            return this;
        }

        /**
         *
         * @param left    左边
         * @param top     上边
         * @param right   右边
         * @param bottom  底边
         */
        public Builder setTargetRect(int left, int top, int right, int bottom) {
            // Writes into the existing rect in place, since mTargetRect is final.
            V6IconParam.peekTargetRect(mStickerParam).set(left, top, right, bottom);
            return this;
        }

        public Builder setToView(boolean isToView) {
            mStickerParam.isToView = isToView;
            return this;
        }

        /**
         * No copy is made.
         */
        public V6IconParam build() {
            return mStickerParam;
        }

    }
}
