/*
 * Rewrites a Resources' DisplayMetrics so that the design size in dp spans the screen. With a 360
 * dp design width on a 1080 px wide screen, density becomes 3.0 and densityDpi 480.
 */
package com.hf.autosizelib;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Sets a Resources' density so that the design width (in dp) fills the screen width.
 */
public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        // The path chosen by isBaseOnWidth does nothing when its design size is 0.
        if (config.isBaseOnWidth()) {
            if (config.getDesignWidthInDp() > 0) {
                autoConvertDensity(resources, config.getDesignWidthInDp(), true);
            }
        } else if (config.getDesignHeightInDp() > 0) {
            autoConvertDensity(resources, config.getDesignHeightInDp(), false);
        }
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        // A null Resources or a size of 0 or less leaves the metrics untouched.
        if (resources == null || sizeInDp <= 0) return;
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int screenSize;
        // The stored screen size is used only while the live width still equals it. Otherwise, for
        // example after rotation, the live pixels are used.
        if (config.getScreenWidth() > 0 && config.getScreenWidth() == dm.widthPixels) {
            screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        } else {
            screenSize = isBaseOnWidth ? dm.widthPixels : dm.heightPixels;
        }
        float targetDensity = screenSize * 1.0f / sizeInDp;
        // Before init, the stored densities are -1 and 0, so the live metrics are used instead.
        float initDensity = config.getInitDensity() > 0 ? config.getInitDensity() : dm.density;
        float initScaledDensity = config.getInitScaledDensity() > 0 ? config.getInitScaledDensity() : dm.scaledDensity;
        // Keeps the user's font scale. Example: 3.3 / 3.0 = 1.1, so scaledDensity is 3.0 × 1.1 =
        // 3.3. With the exclusion on, scaledDensity equals the density.
        float fontScale = config.isExcludeFontScale() ? 1f : initScaledDensity / initDensity;
        dm.density = targetDensity;
        dm.densityDpi = (int) (targetDensity * 160);
        dm.scaledDensity = targetDensity * fontScale;
        if (resources.getConfiguration() != null) {
            // The Configuration's densityDpi is set to match the metrics.
            resources.getConfiguration().densityDpi = dm.densityDpi;
        }
    }
}
