package com.v6.core.sdk;

import android.content.Context;

import com.v6.core.sdk.constants.V6BeautyAdjustType;
import com.v6.core.sdk.constants.V6BeautyType;
import com.v6.core.sdk.controller.MessageListenerAdapter;
import com.v6.core.sdk.controller.V6AppController;
import com.v6.core.sdk.provider.EffectResourceProvider;

/**
 * Beauty, filter and makeup settings of the engine, held by a V6EffectManager. The camera
 * controller reaches the per-frame effect work through getEffectRender().
 */
public class V6EffectController extends MessageListenerAdapter {
    public static final String TAG = "V6EffectController";

    public V6EffectManager effectManager = new V6EffectManager();
    public final EffectRender effectRender = new EffectRender(this);

    public V6EffectController(V6AppController controller) {
        super(controller);
    }

    public EffectRender getEffectRender() {
        return effectRender;
    }

    /**
     * Starts loading the beauty models from the provider's folder. False when there is nothing to
     * load from.
     */
    public boolean initBeauty(Context context, EffectResourceProvider provider, V6BeautyType type) {
        if (context == null || provider == null || type == null) {
            return false;
        }
        effectManager.init(context, provider);
        return true;
    }

    public int adjustBeauty(V6BeautyAdjustType type, float rate) {
        return effectManager.setBeautyAdjust(type, rate);
    }

    /**
     * Drops the beauty API and its settings; a later initBeauty starts over with a new manager.
     */
    public void closeBeauty() {
        effectManager.release();
        effectManager = new V6EffectManager();
    }

    public void loadFilter(String path) {
        effectManager.loadFilter(path);
    }

    public void adjustFilter(float rate) {
        effectManager.setFilterStrength(rate);
    }

    public void loadStyleMakeUp(String path) {
        effectManager.loadMakeUp(path);
    }

    public void adjustStyleMakeUp(float rate) {
        effectManager.setMakeupIntensity(rate);
    }

    @Override
    public void release() {
        super.release();
        controller.message(String.format("%s.release [start].", TAG));
        effectRender.release();
        effectManager.release();
        controller.message(String.format("%s.release [end].", TAG));
    }
}
