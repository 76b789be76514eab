/*
 * Draws one gift bitmap that flies along a cubic Bezier curve from a start point to an end
 * rectangle, then pulses in scale there before finishing. The constructor derives the start point,
 * the end point and a random control point from the coordinates object. startAnimation fixes sizes
 * and the start time once a bitmap exists: directly from setBitmap in sync mode, or through
 * asynInit's handler post in async mode. draw runs each frame and picks its phase from the elapsed
 * time; isEnd reports completion and releases pooled points.
 */
package com.fv.live.giftanim.taskimpl;

import android.animation.TypeEvaluator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.DecelerateInterpolator;

import androidx.core.util.Pools;

import com.fv.live.giftanim.draw.StaticSurfaceAsynInitDraw;
import com.fv.live.giftanim.giftutils.RadioCalculateStaticCoorDinates;

import java.util.List;
import java.util.Random;

public class RadioGiftStaticTaskImpl implements StaticSurfaceAsynInitDraw {
    public Bitmap bitmap;
    public BezierEvaluator evaluator;
    public Matrix matrix = new Matrix();
    public volatile Point point;
    public volatile float scale = 0;
    public volatile boolean isEnd = false;
    /**
     * Raw list of StarPoint objects, returned to their pool the first time isEnd is queried after
     * the task ends.
     */
    public List starPoints;
    public Point midPoint;
    public int halfWidth;
    public int halfHeight;
    /**
     * Equal to halfHeight; subtracting it from point.y places the bitmap's vertical centre on the
     * path.
     */
    public int offsetY;
    public Point endPoint;
    public RadioCalculateStaticCoorDinates coordinates;

    public RadioGiftStaticTaskImpl(RadioCalculateStaticCoorDinates coordinates, boolean async) {
        this(coordinates, 0, 0, async);
    }

    public int delaySequence;
    public long delay;
    public volatile boolean reachedEnd = false;
    private final boolean async;
    public RadioGiftStaticTaskImpl(RadioCalculateStaticCoorDinates coordinates, long delay, int delaySequence, boolean async) {
        this.coordinates = coordinates;
        midPoint = new Point();
        evaluator = new BezierEvaluator(midPoint);
        endPoint = new Point();
        Rect endCoordinates = this.coordinates.getEndRect();
        if (endCoordinates != null) {
            // The end point starts at the bottom-left of the end rectangle; its width is kept so
            // startAnimation can centre the bitmap horizontally.
            endPoint.x = endCoordinates.left;
            endPoint.y = endCoordinates.bottom;
            endWidth = endCoordinates.width();
        }
        Point startPoint = this.coordinates.startPoint();
        // control point: halfway up, at a random 20%..70% of the horizontal distance
        midPoint.y = endPoint.y - (endPoint.y - startPoint.y) / 2;
        // Example: start (100,800) and end (300,200) give midPoint.y = 200 - (-600)/2 = 500 and
        // midPoint.x = 100 + 200*k/10 for k in 2..7, that is 140 to 240, with integer truncation.
        midPoint.x = startPoint.x + ((endPoint.x - startPoint.x) * ((new Random().nextInt(6) + 2))) / 10;

        this.delay = delay;
        this.delaySequence = delaySequence;
        this.async = async;
        // The start point is copied so later changes to the coordinates object do not move the
        // path.
        starPoint = new Point(startPoint);
        if (!async && bitmap != null) {
            startAnimation(bitmap);
        }
    }

    public int endWidth;

    @Override
    public void asynInit(Handler handler) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                startAnimation(bitmap);
            }
        });
    }

    /**
     * Keyframes spread evenly over the hold phase: six values make five equal segments.
     */
    public static final float SCALE_CURVE[] = new float[]{0.6f, 0.85f, 1.2f, 0.9f, 1.0f, 0.9f};
    public long startTime;
    public Point starPoint;
    public boolean initialized;
    public volatile boolean started = false;
    public final DecelerateInterpolator interpolator = new DecelerateInterpolator();

    /**
     * Linear interpolation between neighbouring keyframes. For example, fraction 0.5 gives
     * progress 2.5, index 2 and remainder 0.5, so the result is 1.2 + 0.5*(0.9-1.2) = 1.05.
     */
    public final float interpolateScale(float fraction) {
        if (fraction <= 0f) return SCALE_CURVE[0];
        if (fraction >= 1f) return SCALE_CURVE[SCALE_CURVE.length - 1];

        float progress = fraction * (SCALE_CURVE.length - 1);
        int index = (int) progress;
        float remainder = progress - index;

        return SCALE_CURVE[index] + remainder * (SCALE_CURVE[index + 1] - SCALE_CURVE[index]);
    }
    /**
     * A null bitmap, or a start point with x or y equal to 0, ends the task at once. The
     * initialized flag makes repeat calls from setBitmap and asynInit do nothing.
     */
    public final void startAnimation(Bitmap bitmap) {
        if (bitmap == null) {
            isEnd = true;
            return;
        }
        if (initialized) {
            return;
        }
        if (starPoint.x == 0 || starPoint.y == 0) {
            isEnd = true;
            return;
        }
        halfWidth = bitmap.getWidth() / 2;
        halfHeight = bitmap.getHeight() / 2;
        offsetY = halfHeight;
        initialized = true;
        if (endWidth > 0) {
            // Centres the bitmap in the end rectangle: an end width of 120 and a bitmap width of
            // 80 shift x by 20.
            endPoint.x += ((endWidth - bitmap.getWidth()) / 2);
        }
        point = new Point(starPoint);
        scale = SCALE_CURVE[0];
        started = true;
        reachedEnd = false;
        isEnd = false;
        // Staggers tasks: delay 100 with sequence 3 starts 300 ms later, and draw skips frames
        // while elapsed is negative.
        startTime = SystemClock.uptimeMillis() + delay * delaySequence;

    }

    /**
     * Timeline: travel from 0 to 600 ms, pulse from 600 to 1600 ms, then finish.
     */
    private static final int TRAVEL_DURATION_MS = 600;
    private static final int HoldDurationMS = 1000;
    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Draws nothing until startAnimation has run, and stops once the bitmap is recycled or the
        // task has ended.
        if (bitmap == null || bitmap.isRecycled() || isEnd || !started || point == null) {
            return;
        }
        long elapsed = SystemClock.uptimeMillis() - startTime;
        if (elapsed < 0) return;
        if (elapsed < TRAVEL_DURATION_MS) {
            // Phase 1: Bezier path travel
            float fraction = interpolator.getInterpolation(elapsed * 1f / TRAVEL_DURATION_MS);
            // The decelerate interpolator makes the bitmap move fast at first and slow near the
            // end rectangle.
            point = evaluator.interpolatePoint(fraction, starPoint, endPoint);

            paint.setAlpha(200);
            // Travel uses a fixed 0.6 scale, matching SCALE_CURVE[0], so the pulse starts without
            // a jump.
            matrix.setScale(0.6f, 0.6f, halfWidth, halfHeight);
            matrix.postTranslate(point.x, point.y - offsetY);
            canvas.drawBitmap(bitmap, matrix, paint);
            matrix.reset();
        } else if (elapsed < TRAVEL_DURATION_MS + HoldDurationMS) {
            // Phase 2: settle on the end point, then scale pulse
            if (!reachedEnd) {
                // Snaps exactly onto endPoint once, because the truncated Bezier coordinates can
                // stop short of it.
                reachedEnd = true;
                point = new Point(endPoint);
            }
            long holdElapsed = elapsed - TRAVEL_DURATION_MS;
            float scaleFraction = interpolator.getInterpolation(holdElapsed * 1f / HoldDurationMS);
            scale = interpolateScale(scaleFraction);

            paint.setAlpha(255);
            matrix.setScale(scale, scale, halfWidth, halfHeight);
            matrix.postTranslate(point.x, point.y - offsetY);
            canvas.drawBitmap(bitmap, matrix, paint);
            matrix.reset();
        } else {

            // Phase 3: Completed
            isEnd = true;
        }
    }


    /**
     * Point subclass that can be returned to a shared pool holding up to 30 instances.
     */
    public static class StarPoint extends Point {
        public static final Pools.SynchronizedPool POOL = new Pools.SynchronizedPool(30);

        public void recycle() {
            POOL.release(this);
        }
    }
    @Override
    public boolean end() {
        // Forces completion; the next draw returns immediately.
        isEnd = true;
        return true;
    }

    @Override
    public boolean isEnd() {
        // Points are recycled only on this call, and the list is set to null so they are released
        // once.
        if (isEnd) {
            if (starPoints != null) {
                for (Object item : starPoints) {
                    ((StarPoint) item).recycle();
                }
                starPoints.clear();
                starPoints = null;
            }
        }
        return isEnd;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Sync mode starts as soon as the bitmap arrives; async mode waits for asynInit to post
        // the start.
        if (!async) {
            startAnimation(bitmap);
        }
    }
    /**
     * Cubic Bezier from start to end, using midPoint for both control points.
     */
    public class BezierEvaluator implements TypeEvaluator {
        public Point midPoint;
        public BezierEvaluator(Point midPoint) {
            this.midPoint = midPoint;
        }
        /**
         * Expands B(t) = (1-t)^3*S + 3t(1-t)^2*M + 3t^2(1-t)*M + t^3*E. With start (100,800), mid
         * (200,500), end (300,200) and t = 0.5, it gives (200,500).
         */
        public Point interpolatePoint(float fraction, Point start, Point end) {
            // Writes into the enclosing task's point field, so the returned object is the task's
            // own point, not a new one.
            if (point == null) {
                point = new Point();
            }
            float d = (1 - fraction);
            float v = d * d * d;

            float s = v * start.x;
            float d1 = 3 * fraction;
            float bl = d1 * d * d;
            int s1 = midPoint.x;
            float al = d1 * fraction * d;
            float ar = fraction * fraction * fraction * end.x;
            int x = (int) (s + s1 * bl + s1 * al + ar);

            float y0 = v * start.y;
            int y1 = midPoint.y;
            int y = (int) (y0 + y1 * bl + y1 * al + fraction * fraction * fraction * end.y);

            point.x = x;
            point.y = y;
            return point;
        }
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            return interpolatePoint(fraction, (Point) startValue, (Point) endValue);
        }
    }
}
