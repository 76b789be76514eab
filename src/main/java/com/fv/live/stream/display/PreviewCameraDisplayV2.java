/*
 * Preview-only camera display with no watermark that ties the engine to an Android lifecycle and
 * routes engine errors to a BaseV6CoreListener. The constructor registers the display as an
 * observer, so the owner's resume, pause and destroy events drive the engine's onResume, onPause
 * and release.
 */
package com.fv.live.stream.display;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.fv.live.stream.listener.BaseV6CoreListener;
import com.hf.baselibcore.hflog.HFLog;
import com.v6.core.sdk.constants.V6RenderTargetType;

public class PreviewCameraDisplayV2 extends BaseCameraDisplayV2 implements LifecycleObserver {
    private final String TAG = PreviewCameraDisplayV2.class.getSimpleName();
    private BaseV6CoreListener v6CoreListener;

    public PreviewCameraDisplayV2(LifecycleOwner lifecycleOwner, Activity context, View renderView
            , BaseV6CoreListener v6CoreListener) {
        super(context, renderView);
        this.v6CoreListener = v6CoreListener;
        // Registered after super, so the engine already exists when lifecycle events arrive; an
        // owner that is already resumed dispatches ON_RESUME right away.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        super.onResume();
        HFLog.e("test -- PreviewCameraDisplay -- ", " onResume() -");
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        super.onPause();
        HFLog.e("test -- PreviewCameraDisplay -- ", " onPause() -");
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        super.destroy();
        HFLog.e("test -- PreviewCameraDisplay -- ", " destroy() -");
    }

    @Override
    public V6RenderTargetType getWaterMarkRenderType() {
        // Returning null works because isAddWaterMark is false: waterMarkIcon stays null and the
        // base class never asks for this type.
        return null;
    }

    @Override
    public boolean isAddWaterMark() {//预览不添加水印
        return false;
    }

    @Override
    public void onError(int code, String error) {
        super.onError(code, error);
        // Without a listener, the error ends after the base hook.
        if (v6CoreListener == null) {
            return;
        }
        //摄像头错误
        if (code == -107) {
            v6CoreListener.onCameraError();
        } else if (code == -100) {//特效错误
            v6CoreListener.onEffectError();
        } else {
            v6CoreListener.onError(code, error);
        }
    }
}
