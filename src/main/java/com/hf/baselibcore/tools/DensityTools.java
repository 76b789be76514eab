/*
 * Converts dp to pixels by multiplying by the display density, without rounding; 16 dp at density
 * 2.75 gives 44.0 px.
 */
package com.hf.baselibcore.tools;

import android.content.Context;

/**
 * dp to px conversion.
 */
public class DensityTools {

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
