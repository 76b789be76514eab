package com.v6.core.sdk;

/**
 * A GL viewport: origin and size in pixels.
 */
public class ViewportRect {
    public int x;
    public int y;
    public int width;
    public int height;

    public ViewportRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
