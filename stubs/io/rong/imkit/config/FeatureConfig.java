// Stand-in for RongCloud IMKit's FeatureConfig (io.rong.imkit.config): kit-wide features and the image engine.
package io.rong.imkit.config;

import io.rong.imkit.KitImageEngine;

public class FeatureConfig {

    public boolean soundInForeground = true;
    private boolean vibrateInForeground = true;
    private boolean referenceEnabled = true;
    private KitImageEngine kitImageEngine;

    public void enableReference(boolean enable) {
        this.referenceEnabled = enable;
    }

    public void setVibrateInForeground(boolean vibrate) {
        this.vibrateInForeground = vibrate;
    }

    public KitImageEngine getKitImageEngine() {
        return kitImageEngine;
    }

    public void setKitImageEngine(KitImageEngine engine) {
        this.kitImageEngine = engine;
    }
}
