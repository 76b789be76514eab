/*
 * Contract for an animation's start point, end point and draw Rect, configured through a draw
 * height and a SendGiftBean, with reSetPoint to reset the points.
 */
package com.fv.live.giftanim.giftutils;

import android.graphics.Point;
import android.graphics.Rect;

import com.hf.baselib.bean.SendGiftBean;

public interface CalculateCoorDinatesInterface {
        /**
         * 计算动画的开始点
         */
        Point startPoint();

        /**
         * 计算动画的结束点
         */
        Point endPoint();
        void setDrawHeight(int drawHeight);
        void reSetPoint();


        Rect getDrawRectF();

    void setGiftInfo(SendGiftBean info);
}
