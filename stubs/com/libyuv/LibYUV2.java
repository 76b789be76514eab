// Stand-in for LibYUV2 (a JNI wrapper over libyuv): scales and rotates NV21 frames in plain Java.
package com.libyuv;

/**
 * NV21 = a full-size Y plane followed by an interleaved V/U plane at half size in both
 * directions. Scaling is nearest-neighbour.
 */
public class LibYUV2 {

    /**
     * Scales src (srcWidth x srcHeight) to the size that, after rotating by rotation degrees
     * (0, 90, 180 or 270), is dstWidth x dstHeight, and writes the rotated frame to dst.
     * Returns 0, or a negative value when the arguments do not describe valid frames.
     */
    public int nv21ScaleAndRotate(byte[] src, int srcWidth, int srcHeight, byte[] dst,
                                  int dstWidth, int dstHeight, int rotation) {
        if (src == null || dst == null || srcWidth <= 0 || srcHeight <= 0 || dstWidth <= 0 || dstHeight <= 0) {
            return -1;
        }
        if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
            return -2;
        }
        int srcUvWidth = (srcWidth + 1) / 2;
        int srcUvHeight = (srcHeight + 1) / 2;
        int dstUvWidth = (dstWidth + 1) / 2;
        int dstUvHeight = (dstHeight + 1) / 2;
        if (src.length < srcWidth * srcHeight + srcUvWidth * srcUvHeight * 2
                || dst.length < dstWidth * dstHeight + dstUvWidth * dstUvHeight * 2) {
            return -3;
        }
        boolean swap = rotation == 90 || rotation == 270;
        // Size of the scaled, not yet rotated picture.
        int scaledWidth = swap ? dstHeight : dstWidth;
        int scaledHeight = swap ? dstWidth : dstHeight;

        for (int y = 0; y < dstHeight; y++) {
            for (int x = 0; x < dstWidth; x++) {
                int[] p = sourcePoint(x, y, dstWidth, dstHeight, rotation);
                int sx = p[0] * srcWidth / scaledWidth;
                int sy = p[1] * srcHeight / scaledHeight;
                dst[y * dstWidth + x] = src[sy * srcWidth + sx];
            }
        }
        int srcUvOffset = srcWidth * srcHeight;
        int dstUvOffset = dstWidth * dstHeight;
        int scaledUvWidth = swap ? dstUvHeight : dstUvWidth;
        int scaledUvHeight = swap ? dstUvWidth : dstUvHeight;
        for (int y = 0; y < dstUvHeight; y++) {
            for (int x = 0; x < dstUvWidth; x++) {
                int[] p = sourcePoint(x, y, dstUvWidth, dstUvHeight, rotation);
                int sx = Math.min(p[0] * srcUvWidth / scaledUvWidth, srcUvWidth - 1);
                int sy = Math.min(p[1] * srcUvHeight / scaledUvHeight, srcUvHeight - 1);
                int s = srcUvOffset + (sy * srcUvWidth + sx) * 2;
                int d = dstUvOffset + (y * dstUvWidth + x) * 2;
                dst[d] = src[s];
                dst[d + 1] = src[s + 1];
            }
        }
        return 0;
    }

    /** Maps a point of the rotated output back to the unrotated (scaled) picture. */
    private static int[] sourcePoint(int x, int y, int width, int height, int rotation) {
        switch (rotation) {
            case 90:
                return new int[]{y, width - 1 - x};
            case 180:
                return new int[]{width - 1 - x, height - 1 - y};
            case 270:
                return new int[]{height - 1 - y, x};
            default:
                return new int[]{x, y};
        }
    }

    public void release() {
    }
}
