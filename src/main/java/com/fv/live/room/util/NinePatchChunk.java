package com.fv.live.room.util;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the serialized nine-patch chunk of a compiled .9 image (Bitmap.getNinePatchChunk()).
 * Layout: wasDeserialized, numXDivs, numYDivs, numColors (one byte each), xDivs and yDivs
 * offsets (4 bytes each), then the padding left, right, top, bottom (4 bytes each), in native
 * byte order.
 */
public final class NinePatchChunk {

    private static final int PADDING_OFFSET = 12;

    private NinePatchChunk() {
    }

    /**
     * The content padding stored in the chunk; an empty rect when the chunk is too short.
     */
    public static Rect getPaddingRect(byte[] chunk) {
        Rect rect = new Rect();
        if (chunk == null || chunk.length < PADDING_OFFSET + 16) {
            return rect;
        }
        ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());
        rect.left = buffer.getInt(PADDING_OFFSET);
        rect.right = buffer.getInt(PADDING_OFFSET + 4);
        rect.top = buffer.getInt(PADDING_OFFSET + 8);
        rect.bottom = buffer.getInt(PADDING_OFFSET + 12);
        return rect;
    }
}
