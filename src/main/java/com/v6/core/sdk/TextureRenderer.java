package com.v6.core.sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TextureRenderer {

    @Retention(RetentionPolicy.SOURCE)
    public @interface RenderMode {
    }


    /**
     * Created on first draw. release nulls them so the next draw builds new ones.
     */
    public TextureTransform oesRenderer; // for OES texture
    public TextureTransform rgbRenderer; // RGB

    public final TextureTransform.TransformParams outputAttrs = new TextureTransform.TransformParams();


    /**
     * draw with oes texture
     * @param srcID src textureID
     * @param width dst texture width
     * @param height dst texture height
     * @return dst textureID
     */
    public int drawOes(int srcID, int width, int height) {

        if (oesRenderer == null) {
            oesRenderer = new TextureTransform();
        }

        // Every OES draw shares outputAttrs, so a change to it applies to all later calls.
        return oesRenderer.transformTexture(srcID, TextureTarget.Texture_OES, TextureTarget.Texture_2D, width, height, outputAttrs);
    }


    /**
     * draw with 2d texture
     * @param srcID src textureID
     * @param width dst texture width
     * @param height dst texture height
     * @param degree rotation
     * @param flipHor flip h
     * @param flipV flip v
     * @return dst textureID
     */
    public int drawTexture2D(int srcID, int width, int height, int degree,boolean flipHor, boolean flipV) {
        // Zero passes. Only negative values are rejected.
        if (srcID < 0 || width < 0 || height < 0) {
            throw new IllegalArgumentException("please check srcID ,width , height");
        }
        // Fresh params on each call, so rotation and flip never carry over to the next draw.
        TextureTransform.TransformParams attr = new TextureTransform.TransformParams();
        // flip takes horizontal first, the same as this method's parameter order.
        attr.flip( flipHor,flipV);
        attr.setRotation(degree);

        if (null == rgbRenderer) {
            rgbRenderer = new TextureTransform();
        }
        return rgbRenderer.transformTexture(srcID, TextureTarget.Texture_2D, TextureTarget.Texture_2D,width, height, attr);
    }



    public void release() {
        releaseOes();
        releaseRgb();
    }

    public final void releaseRgb() {
        if (null != rgbRenderer) {
            rgbRenderer.release();
            rgbRenderer = null;
        }
    }

    public final void releaseOes() {
        if (null != oesRenderer) {
            oesRenderer.release();
            oesRenderer = null;
        }
    }


}
