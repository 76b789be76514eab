// Stand-in for Tencent Effect's XmagicApi (beauty effects engine): no effect engine is present here, frames pass through unchanged.
package com.tencent.xmagic;

import android.content.Context;

import java.util.Map;

/**
 * The effect engine is not available: effects are refused (setEffect returns false), process
 * returns the input texture, and no AI data is reported.
 */
public class XmagicApi {
    /** Returned by addAiModeFiles: the engine that installs model files is not available. */
    public static final int ERROR_ENGINE_UNAVAILABLE = -1;

    /** Receives the engine's log lines; this stand-in writes none. */
    public interface XmagicLogListener {
    }

    /** Receives face and body data found by the engine; this stand-in finds none. */
    public interface XmagicAIDataListener {
    }

    private XmagicLogListener logListener;
    private XmagicAIDataListener aiDataListener;

    public XmagicApi(Context context, int effectMode, String resDir) {
    }

    public static int addAiModeFiles(String inputDir, String resDir) {
        return ERROR_ENGINE_UNAVAILABLE;
    }

    public void setXmagicLogLevel(int level, XmagicLogListener listener) {
        logListener = listener;
    }

    public void setAIDataListener(XmagicAIDataListener listener) {
        aiDataListener = listener;
    }

    public boolean setEffect(String effectName, int effectValue, String resourcePath, Map<String, String> extraInfo) {
        return false;
    }

    public void setFeatureEnableDisable(String featureName, boolean enable) {
    }

    /** No effect is applied: the input texture is the output. */
    public int process(int textureId, int width, int height) {
        return textureId;
    }

    public void onDestroy() {
        logListener = null;
        aiDataListener = null;
    }
}
