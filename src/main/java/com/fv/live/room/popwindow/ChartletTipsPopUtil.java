/*
 * Builds and shows a small arrowed tip popup anchored to a view. The caller's hex color strings
 * are parsed with fallbacks. A layout holding one TextView is inflated, and that TextView is
 * narrowed for long tips. A ChartletTipsPopup is then configured and shown. The shown popup is
 * returned, or null when there is no context or no tip text.
 */
package com.fv.live.room.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fv.live.room.R;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselibcore.hflog.HFLog;

public class ChartletTipsPopUtil {


    public static ChartletTipsPopup showTips(Context context, String tips, String textColor, String backgroundColor, View anchorView, String showArea) {
        if (context == null || TextUtils.isEmpty(tips)) {
            return null;
        }
        String tag = ChartletTipsPopUtil.class.getSimpleName();
        // Defaults cover a failed parse: a dark gray text color and -1, the int Color uses for
        // opaque white, as background.
        int tTextColor = Color.parseColor("#191919");
        int tBackgroundColor = -1;
        // Both parses share one try, so a bad textColor keeps both defaults, because the
        // background is never parsed. A bad backgroundColor alone keeps the parsed text color.
        try {
            tTextColor = Color.parseColor(textColor);
            tBackgroundColor = Color.parseColor(backgroundColor);
        } catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException e) {
            HFLog.eToFile(tag, "color parse exception, textColor : " + textColor + "; backgroundColor : " + backgroundColor);
            e.printStackTrace();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.chartlet_pop_tips, null, false);
        TextView mTv = view.findViewById(R.id.tv_tips);
        if (mTv != null) {
            // For tips longer than 10 characters, the TextView width is fixed to the measured
            // width of the first 10 characters, so the text wraps at about that length. A 140.4px
            // measurement gives 140, and 140.6 gives 141.
            if (tips != null && tips.length() > 10) {
                Paint paint = mTv.getPaint();
                String st = tips.substring(0, 10);
                float tW = paint.measureText(st);
                ViewGroup.LayoutParams lp = mTv.getLayoutParams();
                if (lp != null) {
                    lp.width = (int) (tW + 0.5f);
                }
            }
            mTv.setText(tips);
            mTv.setTextColor(tTextColor);
        }
        return new ChartletTipsPopup(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .arrow(true)
                .arrowSize(DensityUtil.dip2px(11), DensityUtil.dip2px(8))
                .bgColor(tBackgroundColor)
                .radius(DensityUtil.dip2px(7))
                .preferredDirection("1".equals(showArea) ? 1 : 0)
                .view(view)
                .offsetX(- DensityUtil.dip2px(14))
                .show(anchorView);
    }

}
