/*
 * Records camera video to a file at a fixed 720x1280 size and forwards camera, engine and record
 * events to an OnCameraRecordListener. The constructor mirrors the front camera and registers the
 * inner record listener with the engine. The start, stop, cancel and pause controls each wrap one
 * engine call and do nothing when there is no engine.
 */
package com.fv.live.stream.display;

import android.app.Activity;
import android.view.View;

import com.fv.live.stream.listener.OnCameraRecordListener;
import com.hf.baselibcore.tools.RxSchedulersUtil;
import com.v6.core.sdk.constants.V6RenderTargetType;
import com.v6.core.sdk.listener.V6RecordListener;

public class RecordCameraDisplay extends BaseCameraDisplayV2 {

    //视频存储时的分辨率 - 常量
    private final static int width = 720;
    private final static int height = 1280;

    private OnCameraRecordListener mCameraRecordListener;

    public RecordCameraDisplay(Activity activity, View renderView, OnCameraRecordListener cameraRecordListener) {
        super(activity, renderView);
        // Mirroring follows whichever camera is active when the display is constructed.
        setMirror(isFrontCamera(), false);
        this.mCameraRecordListener = cameraRecordListener;
        // v6RecordListener is a field initializer, so it is already assigned when the constructor
        // body runs. Without an engine, no record events are ever delivered.
        if (null != engine) {
            engine.setRecordListener(v6RecordListener);
        }
    }

    /**
     * 开始录制
     *
     * @param path 视频输出路径
     */
    public void startRecord(String path) {
        // Uses the fixed 720 by 1280 size through the three-argument startRecord overload.
        startRecord(path, width, height);
    }

    /**
     * 停止录制
     */
    public void stopRecord() {
        if (null != engine) {
            engine.stopRecord();
        }
    }

    /**
     * 取消录制
     */
    public void cancelRecord() {
        if (null != engine) {
            engine.cancelRecord();
        }
    }

    /**
     * 暂停录制
     *
     * @param pause 是否暂停录制，true为暂停录制，false为暂停后继续录制
     */
    public void pauseRecord(boolean pause) {
        if (null != engine) {
            engine.pauseRecord(pause);
        }
    }

    @Override
    public void onError(int errorType, String s) {
        // Base handling runs even when no listener is set. After that, -107, -100 and all other
        // codes each go to a separate listener method.
        super.onError(errorType, s);
        if (mCameraRecordListener == null) {
            return;
        }
        if (-107 == errorType) {
            //打开摄像头失败
            mCameraRecordListener.onCameraError();
        } else if (-100 == errorType) {
            //特效错误
            mCameraRecordListener.onEffectError();
        } else {
            mCameraRecordListener.onError(errorType, s);
        }
    }

    @Override
    public boolean isAddWaterMark() {
        return true;
    }

    @Override
    public V6RenderTargetType getWaterMarkRenderType() {
        return V6RenderTargetType.V6_RENDER_TO_OUTPUT;
    }

    @Override
    public void onCameraReady(int width, int height) {
        // The base class handles readiness before the listener hears of it.
        super.onCameraReady(width, height);
        if (mCameraRecordListener != null) {
            mCameraRecordListener.onCameraReady(width, height);
        }
    }

    V6RecordListener v6RecordListener = new V6RecordListener() {


        @Override
        public void onReady() {
            if (mCameraRecordListener != null) {
                mCameraRecordListener.onReady();
            }
        }

        @Override
        public void onRecordError(int i, String s) {
            if (mCameraRecordListener != null) {
                mCameraRecordListener.onRecordError(i, s);
            }
        }

        @Override
        public void onRecordComplete(String s) {
            if (mCameraRecordListener != null) {
                // Completion is delivered on an IO thread through RxSchedulersUtil, while onReady
                // and onRecordError run on whatever thread the engine calls them from.
                RxSchedulersUtil.doOnIOThread(() -> {
                    mCameraRecordListener.onRecordComplete(s);
                });
            }
        }

    };

}
