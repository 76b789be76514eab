package com.v6.core.sdk;

import android.graphics.PointF;
import android.opengl.GLES20;

import com.v6.core.sdk.listener.EffectGameListener;

import java.util.ArrayList;
import java.util.Map;

/**
 * Per-frame effect work of the camera scene, on the GL thread: the beauty pass, stickers, effect
 * layers, the effect game and the face-point overlay. The effects themselves are run by the
 * effect controller's current V6EffectManager.
 */
public class EffectRender {
    /** Effect name of a face sticker. */
    public static final String EFFECT_MOTION = "motion";

    public final V6EffectController owner;
    public final GLPointsNode pointsNode = new GLPointsNode();
    public int[] framebuffer;
    public int[] pointsTexture;
    public int pointsWidth;
    public int pointsHeight;

    public EffectRender(V6EffectController owner) {
        this.owner = owner;
    }

    public V6EffectManager manager() {
        return owner.effectManager;
    }

    /**
     * Vertical stretch of the camera image set by the body-slimming adjustment.
     */
    public float getVerticalScale() {
        return manager().getBeautyScale();
    }

    public int processTexture(int textureId, int width, int height) {
        return manager().processFrame(textureId, width, height);
    }

    public ArrayList<PointF> getFacePoints() {
        return manager().getFacePoints();
    }

    /**
     * Draws the points into a width x height texture and returns it, or -1 when there are none.
     */
    public int drawFacePoints(ArrayList<PointF> points, int width, int height) {
        if (points == null || points.isEmpty() || width <= 0 || height <= 0) {
            return -1;
        }
        if (framebuffer == null || pointsWidth != width || pointsHeight != height) {
            releaseFramebuffer();
            pointsTexture = new int[]{GlUtil.createTexture2D(width, height)};
            framebuffer = new int[1];
            GLES20.glGenFramebuffers(1, framebuffer, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, pointsTexture[0], 0);
            pointsWidth = width;
            pointsHeight = height;
        } else {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        }
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        pointsNode.setFaceData(false, width, height, points.toArray(new PointF[0]));
        pointsNode.draw();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return pointsTexture[0];
    }

    /**
     * Loads a face sticker from resPath.
     */
    public void setEffect(String resPath) {
        manager().setMotionEnabled(true);
        manager().applyEffectWhenReady(EFFECT_MOTION, 0, resPath, null);
    }

    public void clearEffect() {
        manager().applyEffectWhenReady(EFFECT_MOTION, 0, null, null);
        manager().setMotionEnabled(false);
    }

    /**
     * Removes the sticker and stops a running game.
     */
    public void reset() {
        clearEffect();
        manager().stopLightGame();
    }

    /**
     * Sets the effect named effectKey at the given level; a null path removes it.
     */
    public void loadEffect(String effectKey, int level, String resPath, Map<String, String> extra) {
        manager().applyEffectWhenReady(effectKey, level, resPath, extra);
    }

    /**
     * Starts the game described by gameConfig, or stops the running one when it is null.
     */
    public void setGameListener(String gameConfig, EffectGameListener listener) {
        if (gameConfig == null) {
            manager().stopLightGame();
        } else {
            manager().startGame(gameConfig, listener);
        }
    }

    public void releaseFramebuffer() {
        if (framebuffer != null) {
            GLES20.glDeleteFramebuffers(1, framebuffer, 0);
            framebuffer = null;
        }
        if (pointsTexture != null) {
            GLES20.glDeleteTextures(1, pointsTexture, 0);
            pointsTexture = null;
        }
    }

    public void release() {
        releaseFramebuffer();
        pointsNode.release();
    }
}
