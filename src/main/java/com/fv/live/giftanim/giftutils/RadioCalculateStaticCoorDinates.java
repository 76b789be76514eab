/*
 * Works out where a gift animation starts and where it ends, in the coordinates of the view it is
 * drawn in. The start point comes from the star view's window location, or from a box location set
 * by the caller when this is not the sender. Both are raised by 20dp, and the view's own window
 * location is subtracted from them. The end rectangle is the target seat's rectangle, which the
 * seat provider looks up by the gift's tid. The draw rectangle covers the whole screen.
 * setDrawHeight and reSetPoint clear the cached start point and end band and rebuild them from
 * current layout values.
 */
package com.fv.live.giftanim.giftutils;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.Nullable;

import com.hf.baselib.bean.SendGiftBean;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselibcore.hflog.HFLog;

public class RadioCalculateStaticCoorDinates implements CalculateCoorDinatesInterface {
    public View view;
    public SendGiftBean giftInfo;
    public RadioSeatViewProvider seatViewProvider;
    public int drawHeight;
    public Point startPos;
    public View starView;
    public RectF endRectF;
    public Rect drawRect = new Rect();
    public boolean isSender;

    public void setIsSender(boolean isSender) {
        this.isSender = isSender;
    }

    public void setSeatViewProvider(RadioSeatViewProvider seatViewProvider) {
        this.seatViewProvider = seatViewProvider;
    }

    @Override
    public void setGiftInfo(SendGiftBean giftInfo) {
        this.giftInfo = giftInfo;
    }

    public RadioCalculateStaticCoorDinates(View view, View starView) {
        this.view = view;
        this.starView = starView;
        ensureStartPoint();
        getEndRecf();

    }

    /**
     * Remains {0, 0} until setBoxLocation receives an array with at least two entries; null or
     * shorter arrays leave the previous value.
     */
    public int[] boxLocation = new int[2];

    public void setBoxLocation(int[] location) {
        if (location != null && location.length > 1) {
            boxLocation[0] = location[0];
            boxLocation[1] = location[1] - DensityUtil.dip2px(20.0F);
        }
    }

    @Override
    public void setDrawHeight(int height) {
        this.drawHeight = Math.abs(height);
        // The constructor built the end band while drawHeight was still 0, so this recompute is
        // what gives the band its real height.
        reSetPoint();
    }

    /**
     * Caches the star view's window position on first use, so a later layout change shows only
     * after reSetPoint; it also fills drawRect with the screen size.
     */
    public final Point ensureStartPoint() {
        if (startPos == null) {
            startPos = new Point();
            int[] array = new int[2];
            starView.getLocationInWindow(array);
            startPos.x = array[0];
            startPos.y = array[1] - DensityUtil.dip2px(20.0F);
            HFLog.e("GiftStaticUtils", "start " + startPos.toString());
            drawRect.left = 0;
            drawRect.right = DensityUtil.getScreenWidth();
            drawRect.bottom = DensityUtil.getScreenHeight();
            drawRect.top = 0;
        }
        return startPos;
    }

    @Override
    public Point startPoint() {
        Point startPos;
        if (!isSender) {
            // For a receiver, starts 8dp left of the box location. Example: with box (300, 500),
            // dip2px(8) returning 24 and the view at (0, 100), the result is (276, 400).
            startPos = new Point(boxLocation[0] - DensityUtil.dip2px(8.0F), boxLocation[1]);
        } else {
            startPos = new Point(this.startPos);
        }
        int[] location = getViewLocation();
        startPos.x -= location[0];
        startPos.y -= location[1];
        return startPos;
    }

    @Nullable
    public Rect getEndRect() {
        Rect rect;
        // Returns null when there is no provider, no gift info or no tid, or when the provider
        // finds no seat. The offset changes the Rect object the provider returned.
        if (seatViewProvider != null && giftInfo != null && giftInfo.getTid() != null) {
            rect = seatViewProvider.getSeatRectByUid(String.valueOf(giftInfo.getTid()));
            if (rect != null) {
                int[] location = getViewLocation();
                rect.offset(-location[0], -location[1]);
            }
        } else {
            rect = null;
        }
        return rect;
    }

    public final int[] getViewLocation() {
        int[] location = new int[2];
        // With no view, the offset is {0, 0}, so points stay in window coordinates.
        if (view != null) {
            view.getLocationInWindow(location);
        }
        return location;
    }

    @Override
    public Point endPoint() {
        return new Point();
    }

    @Override
    public Rect getDrawRectF() {

        return drawRect;
    }

    @Override
    public void reSetPoint() {
        if (startPos != null) {
            startPos = null;
        }
        if (endRectF != null) {
            endRectF = null;
        }
        ensureStartPoint();
        getEndRecf();
    }

    public RectF getEndRecf() {
        if (endRectF == null) {
            endRectF = new RectF();
            int screenWidth = DensityUtil.getScreenWidth();
            endRectF.left = 0;
            endRectF.right = screenWidth;
            endRectF.top = drawRect.top;
            // The band's height is two thirds of the draw height minus 80dp. Example: drawHeight
            // 1200 with dip2px(80) returning 240 gives a bottom of 0 + 960 × 2 / 3 = 640.
            endRectF.bottom = endRectF.top + (float) (drawHeight - DensityUtil.dip2px(80.0F)) * 2 / 3;
            HFLog.e("GiftStaticUtils", endRectF.toString());
        }
        return endRectF;
    }
}
