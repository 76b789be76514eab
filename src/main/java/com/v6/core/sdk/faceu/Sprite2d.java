package com.v6.core.sdk.faceu;

import android.opengl.Matrix;

/**
 * Position, scale and rotation of a unit quad in screen pixels. getModelViewMatrix() gives
 * translate(position) * rotate(z, y, x in degrees) * scale, to be multiplied by the projection.
 */
public class Sprite2d {
    public float screenWidth;
    public float screenHeight;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float positionX;
    public float positionY;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    /**
     * With perspective, the quad is pushed back by the screen height so that x/y rotations show
     * depth; without it, only the flat transform is applied.
     */
    public boolean perspective;
    public final float[] modelViewMatrix = new float[16];
    public boolean matrixReady;

    public void setScreenSize(float width, float height) {
        screenWidth = width;
        screenHeight = height;
        matrixReady = false;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        matrixReady = false;
    }

    public void setPosition(float x, float y) {
        positionX = x;
        positionY = y;
        matrixReady = false;
    }

    public void setIsPerspective(boolean perspective) {
        this.perspective = perspective;
        matrixReady = false;
    }

    public void setRotation(float x, float y, float z) {
        rotationX = x;
        rotationY = y;
        rotationZ = z;
        matrixReady = false;
    }

    public float[] getModelViewMatrix() {
        if (!matrixReady) {
            float[] m = modelViewMatrix;
            Matrix.setIdentityM(m, 0);
            Matrix.translateM(m, 0, positionX, positionY, perspective ? -screenHeight : 0f);
            if (rotationZ != 0f) {
                Matrix.rotateM(m, 0, rotationZ, 0f, 0f, 1f);
            }
            if (rotationY != 0f) {
                Matrix.rotateM(m, 0, rotationY, 0f, 1f, 0f);
            }
            if (rotationX != 0f) {
                Matrix.rotateM(m, 0, rotationX, 1f, 0f, 0f);
            }
            Matrix.scaleM(m, 0, scaleX, scaleY, 1f);
            matrixReady = true;
        }
        return modelViewMatrix;
    }
}
