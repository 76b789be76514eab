/*
 * Makes resized, circle-cropped and size-bounded copies of bitmaps, and reads an image's pixel
 * size without decoding its pixels. For a null bitmap the bitmap methods return null or the input
 * itself instead of throwing, and the two scalers do the same for non-positive sizes.
 * getCompressBitmap calls the private jpegSize helper on every pass, and jpegSize encodes the
 * bitmap in memory to measure it. The methods share no state.
 */
package com.hf.baselib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Bitmap scaling, cropping and size checks.
 */
public class BitmapUtils {

    /**
     * WeChat share thumbnails must stay under 32 KB.
     */
    private static final int MAX_THUMB_BYTES = 32 * 1024;

    /**
     * Filtering smooths the scaled pixels, but the aspect ratio is not kept: 200x100 resized to
     * 50x50 shrinks the width by 4 and the height by 2.
     */
    public static Bitmap resizeBitmap(Bitmap src, int width, int height) {
        if (src == null || width <= 0 || height <= 0) return src;
        return Bitmap.createScaledBitmap(src, width, height, true);
    }

    /**
     * Scales the bitmap to exactly width x height.
     */
    public static Bitmap bitmapScale(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) return bitmap;
        Matrix matrix = new Matrix();
        // The float casts keep integer division from truncating the factors to 0. For example,
        // 400x200 scaled to 100x100 gives factors 0.25 and 0.5.
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Round crop of the centre square.
     */
    public static Bitmap getSmallCircleBitmap(Bitmap src) {
        if (src == null) return null;
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the source so its centred square starts at the origin. A 300x200 source gives
        // size 200 and shifts of -50 on x and 0 on y; the circle never reaches the CLAMP region
        // outside the source.
        matrix.setTranslate(-(src.getWidth() - size) / 2f, -(src.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        float r = size / 2f;
        // Draws a circle of radius size/2 in the middle of the square output; the corners outside
        // it stay transparent in the ARGB_8888 bitmap.
        canvas.drawCircle(r, r, r, paint);
        return out;
    }

    /**
     * Halves the bitmap until its JPEG stays under the share thumbnail limit.
     */
    public static Bitmap getCompressBitmap(Bitmap src) {
        if (src == null) return null;
        Bitmap bitmap = src;
        // Each pass halves both sides, so the encoded size drops roughly fourfold. The >1 checks
        // stop the loop before a side would reach 0, which createScaledBitmap rejects.
        while (jpegSize(bitmap) > MAX_THUMB_BYTES && bitmap.getWidth() > 1 && bitmap.getHeight() > 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
        }
        return bitmap;
    }

    private static int jpegSize(Bitmap bitmap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Measures the size of the JPEG at quality 85, not the in-memory width*height*4.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, os);
        return os.size();
    }

    /**
     * Whether the image is at least minWidth x minHeight (read from its header only).
     */
    public static boolean isSizeBigEnoughAsPoster(Context context, Uri uri, int minWidth, int minHeight, boolean isTakePhoto) {
        if (context == null || uri == null) return false;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the header is parsed into outWidth/outHeight, so a large
        // photo costs no pixel memory; decodeStream returns null here by design.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return false;
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // If the stream is not a decodable image, outWidth and outHeight stay -1 and the check
        // fails.
        return options.outWidth >= minWidth && options.outHeight >= minHeight;
    }
}
