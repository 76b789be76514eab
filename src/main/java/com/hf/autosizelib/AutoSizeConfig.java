/*
 * Process-wide singleton that holds the manifest design size and a snapshot of the application's
 * display metrics. AutoSize.checkAndInit fills it through init. AutoSizeCompat reads it each time
 * it rewrites a Resources' density, and falls back to live metrics for any value still at its
 * unset default.
 */
package com.hf.autosizelib;

import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Screen adaptation settings: the design size from the manifest and the device's original
 * display metrics, read once by {@link AutoSize#checkAndInit(Application)}.
 */
public class AutoSizeConfig {

    public static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    public static final String KEY_DESIGN_HEIGHT_IN_DP = "design_height_in_dp";

    /**
     * volatile so that the double-checked getInstance never hands out a half-built object.
     */
    private static volatile AutoSizeConfig sInstance;

    private Application mApplication;
    /**
     * 0 when the meta-data key is missing, which turns adaptation on that axis off.
     */
    private int mDesignWidthInDp;
    private int mDesignHeightInDp;
    /**
     * -1 marks "not initialised". AutoSizeCompat treats any value of 0 or less as missing.
     */
    private float mInitDensity = -1;
    private int mInitDensityDpi;
    private float mInitScaledDensity;
    /**
     * AutoSizeCompat compares this with the live width to decide whether the stored size still
     * fits the current orientation.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * false by default, so the system font scale is kept in scaledDensity.
     */
    private boolean isExcludeFontScale;
    /**
     * Nothing in this class changes it, so the width-based path is the one taken.
     */
    private boolean isBaseOnWidth = true;

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    private AutoSizeConfig() {
    }

    /**
     * Package-private, so only code in this package can fill it. It takes the metrics once and
     * returns this.
     */
    AutoSizeConfig init(Application application, int designWidthInDp, int designHeightInDp) {
        mApplication = application;
        mDesignWidthInDp = designWidthInDp;
        mDesignHeightInDp = designHeightInDp;
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        mInitDensity = dm.density;
        mInitDensityDpi = dm.densityDpi;
        mInitScaledDensity = dm.scaledDensity;
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        return this;
    }

    public Application getApplication() {
        return mApplication;
    }

    public int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    public int getDesignHeightInDp() {
        return mDesignHeightInDp;
    }

    public float getInitDensity() {
        return mInitDensity;
    }

    public int getInitDensityDpi() {
        return mInitDensityDpi;
    }

    public float getInitScaledDensity() {
        return mInitScaledDensity;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public boolean isExcludeFontScale() {
        return isExcludeFontScale;
    }

    public void setExcludeFontScale(boolean excludeFontScale) {
        isExcludeFontScale = excludeFontScale;
    }

    public boolean isBaseOnWidth() {
        return isBaseOnWidth;
    }
}
