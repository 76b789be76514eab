/*
 * Converts camera frames to other pixel layouts and picks preview sizes. The conversion methods
 * pack width, height, pitch, slice height, an output selector and either a rotation or a target
 * size into an int array for two native routines. getOptimalSize sorts the given size list by
 * width and searches it. decodeYUVToBitMap turns an NV21 frame into a Bitmap by way of an
 * in-memory JPEG.
 */
package com.fv.live.stream.v6streamer.live;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraUtils {

    public static byte[] YV12toNv12(byte[] inputYV12_Buffer, int width, int height, int pitch, int sliceHeight) {
        return YV12toNv12(inputYV12_Buffer, width, height, pitch, sliceHeight, 0);
    }

    public static byte[] YV12toYUV420Planar(byte[] inputYV12_Buffer, int width, int height, int pitch, int sliceHeight) {
        return YV12toYUV420Planar(inputYV12_Buffer, width, height, pitch, sliceHeight, 0);
    }


    /**
     * pars layout: [0] width, [1] height, [2] pitch, [3] slice height, [4] output selector, [5]
     * rotation; the scaling variant uses [5] and [6] for the target width and height instead.
     */
    private static native byte[] YV12toOtherFormat(byte[] bytYV12, int[] pars);

    private static native byte[] YV12ScaletoOtherFormat(byte[] bytYV12, int[] pars);

    public static byte[] YV12toNv12(byte[] inputYV12_Buffer, int width, int height, int pitch, int sliceHeight, int rotation) {
        int[] pars = new int[6];
        pars[0] = width;
        pars[1] = height;
        pars[2] = pitch;
        pars[3] = sliceHeight;
        // Selector 2 is the value the NV12 methods pass; the planar methods pass 1. This is the
        // only difference from YV12toYUV420Planar.
        pars[4] = 2;
        pars[5] = rotation;
        return YV12toOtherFormat(inputYV12_Buffer, pars);
    }

    /**
     * @param dstWidth  目标缩放宽
     * @param dstHeight 目标缩放高
     */
    public static byte[] YV12_ScaleToNv12(byte[] inputYV12_Buffer, int width, int height, int pitch, int sliceHeight, int dstWidth, int dstHeight) {
        int[] pars = new int[7];
        pars[0] = width;
        pars[1] = height;
        pars[2] = pitch;
        pars[3] = sliceHeight;
        pars[4] = 2;
        pars[5] = dstWidth;
        pars[6] = dstHeight;
        return YV12ScaletoOtherFormat(inputYV12_Buffer, pars);
    }

    /**
     * @param dstWidth  目标缩放宽
     * @param dstHeight 目标缩放高
     */
    public static byte[] YV12_ScaleToYUV420Planar(byte[] inputYV12_Buffer, int width, int height, int pitch, int sliceHeight, int dstWidth, int dstHeight) {
        int[] pars = new int[7];
        pars[0] = width;
        pars[1] = height;
        pars[2] = pitch;
        pars[3] = sliceHeight;
        pars[4] = 1;
        pars[5] = dstWidth;
        pars[6] = dstHeight;
        return YV12ScaletoOtherFormat(inputYV12_Buffer, pars);
    }

    public static byte[] YV12toYUV420Planar(byte[] inputYV12_Buffer, int width, int height, int pitch, int sliceHeight, int rotation) {
        int[] pars = new int[6];
        pars[0] = width;
        pars[1] = height;
        pars[2] = pitch;
        pars[3] = sliceHeight;
        pars[4] = 1;
        pars[5] = rotation;
        return YV12toOtherFormat(inputYV12_Buffer, pars);
    }

    /**
     * One shared comparator instance, reused by every getOptimalSize call.
     */
    private static CameraSizeComparator sizeComparator = new CameraSizeComparator();

    public static class CameraSizeComparator implements Comparator<Camera.Size> {
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            // Orders by width only, ascending; sizes with equal width compare as equal whatever
            // their height.
            return lhs.width == rhs.width ? 0 : (lhs.width > rhs.width ? 1 : -1);
        }
    }

    private static boolean equalRate(Camera.Size s, float x) {
        float r = (float) s.width / (float) s.height;
        // Aspect tolerance of 0.03: for x = 16/9 ≈ 1.778, 1280x720 (1.778) matches, while 640x480
        // (1.333) and 1920x1088 (≈1.765, difference 0.013) are checked against the same bound, so
        // the latter passes too.
        if (Math.abs(r - x) <= 0.03) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Sorts the caller's list in place by ascending width. It then returns the first size whose
     * width equals mW and whose ratio is near x. Failing that, it returns the first size with
     * width >= mH and a near ratio. Otherwise it returns index 0, the narrowest size. Example:
     * widths [640, 1280, 1920], all 16:9, mW = 1024, mH = 720 gives 1280. An empty list makes
     * sizes.get(0) throw.
     */
    public static Camera.Size getOptimalSize(List<Camera.Size> sizes, float x, int mW, int mH) {
        Collections.sort(sizes, sizeComparator);
        int i = 0;
        for (Camera.Size s : sizes) {
            if ((s.width == mW) && equalRate(s, x)) {
                break;
            }
            i++;
        }
        // i reaches sizes.size() only when the loop never broke, meaning no exact width match.
        if (i == sizes.size()) {
            i = 0;// 没有完全匹配的,找一个适当的
            for (Camera.Size s : sizes) {
                if ((s.width >= mH) && equalRate(s, x)) {
                    break;
                }
                i++;
            }
        }
        if (i == sizes.size()) {// 没有找到合适的,还是用原来默认的这个
            i = 0;
        }
        return sizes.get(i);
    }

    /**
     * 把YUV数据转格式为BitMap
     *
     * @param data yuv格式的原数据
     * @param cs   相机尺寸
     */
    public Bitmap decodeYUVToBitMap(byte[] data, Camera.Size cs) {
        // 转码
        Bitmap bitmap = null;
        try {
            // The frame must be NV21 and hold at least the bytes for cs.width x cs.height; any
            // failure is caught below and null is returned.
            YuvImage newImage = new YuvImage(data, ImageFormat.NV21, cs.width, cs.height, null);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Compresses the full frame at JPEG quality 80, then decodes that JPEG back into a
            // Bitmap.
            newImage.compressToJpeg(new Rect(0, 0, cs.width, cs.height), 80, stream);
            bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());
            stream.close();
        } catch (Exception ex) {
        }
        return bitmap;
    }


}
