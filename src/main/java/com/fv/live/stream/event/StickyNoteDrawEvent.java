/*
 * An immutable message describing one sticky-note operation: the action code, the note's key, and
 * for adds its bitmap and pixel rectangle. The short constructor fills the bitmap with null and
 * the geometry with zeros, for operations that need only the action and key. toString reports
 * everything except the bitmap.
 */
package com.fv.live.stream.event;

import android.graphics.Bitmap;

import com.hf.baselib.bean.BaseMsg;

/**
 * A sticky note drawn over the pushed picture. action: 0 removes, 1 adds (with its bitmap),
 * 2 moves the note with the key. Position and size are in pixels of the note's view.
 */
public class StickyNoteDrawEvent extends BaseMsg {
    public static final int ACTION_DELETE = 0;
    public static final int ACTION_ADD = 1;
    public static final int ACTION_MOVE = 2;

    private final int action;
    private final Bitmap bitmap;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final String key;

    public StickyNoteDrawEvent(int action, Bitmap bitmap, int x, int y, int width, int height, String key) {
        this.action = action;
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.key = key;
    }

    /**
     * Leaves the bitmap null and x, y, width and height at 0. Only the action and key are
     * meaningful.
     */
    public StickyNoteDrawEvent(int action, String key) {
        this(action, null, 0, 0, 0, 0, key);
    }

    public int getAction() {
        return action;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        // The bitmap is left out, so logging an add event prints only numbers and the key.
        return "StickyNoteDrawEvent{action=" + action + ", x=" + x + ", y=" + y + ", width=" + width
                + ", height=" + height + ", key='" + key + "'}";
    }
}
