/*
 * Multi-party call variant of the camera display that never builds a watermark and can feed each
 * rendered camera texture to V6ManyVideoManager as an external video frame.
 * setPushVideoFrameEnabled switches that feed on or off and re-applies icons, mute and mirror
 * through startMultiCall. onDrawFrame checks the flag on every frame, so a change takes effect
 * from the next draw.
 */
package com.fv.live.stream.display;

import android.app.Activity;
import android.opengl.EGLContext;
import android.view.View;

import com.v6.core.sdk.V6ManyVideoManager;
import com.v6.core.sdk.bean.V6ExternalVideoFrame;
import com.v6.core.sdk.constants.V6FrameType;
import com.v6.core.sdk.constants.V6RenderTargetType;

public class MultiCallCameraDisplayV2 extends BaseCameraDisplayV2 {
    private final String TAG = MultiCallCameraDisplayV2.class.getSimpleName();
    private boolean mIsPublish = false;

    public MultiCallCameraDisplayV2(Activity context, View renderView) {
        super(context, renderView);
    }

    @Override
    public V6RenderTargetType getWaterMarkRenderType() {
        return V6RenderTargetType.V6_RENDER_TO_OUTPUT;
    }

    @Override
    public boolean isAddWaterMark() {
        return false;
    }

    //推外部视频帧数据到SDK
    public void setPushVideoFrameEnabled(boolean isPublish) {
        // Every call, whether enabling or disabling, re-runs startMultiCall afterwards.
        mIsPublish = isPublish;
        startMultiCall();
    }

    private static final int mImageWidth = 720;
    private static final int mImageHeight = 1280;

    @Override
    public void onDrawFrame(EGLContext eglContext, int textureId, int textureWidth, int textureHeight) {
        super.onDrawFrame(eglContext, textureId, textureWidth, textureHeight);
        // Frames drawn while the flag is false are not pushed anywhere.
        if (mIsPublish) {
            // A new frame object is built for each draw, with the texture width as the stride and
            // wall-clock milliseconds as the timestamp; a 720x1280 texture goes out with stride
            // 720 and height 1280.
            V6ExternalVideoFrame videoFrame = new V6ExternalVideoFrame();
            videoFrame.timeStamp = System.currentTimeMillis();
            videoFrame.stride = textureWidth;
            videoFrame.height = textureHeight;
            videoFrame.format = V6FrameType.V6_FORMAT_TEXTURE_2D;
            videoFrame.textureID = textureId;
            videoFrame.eglContext14 = eglContext;
            // The texture id and EGL context are passed as received, inside the draw callback
            // before it returns.
            V6ManyVideoManager.pushExternalVideoFrame(videoFrame);//自定义视频帧数据接入
        }
    }

    @Override
    public void onStreamPublishedCallback(String key, String url) {
        super.onStreamPublishedCallback(key, url);
    }

    @Override
    public void onFaceUComplete() {
        super.onFaceUComplete();
    }

    @Override
    public void onError(int code, String error) {
        super.onError(code, error);
    }

    @Override
    public void onConnect() {
        super.onConnect();
    }

    @Override
    public void onDisconnect(int i) {
        super.onDisconnect(i);
    }

    @Override
    public void onChangeToAVC() {
        super.onChangeToAVC();
    }

    @Override
    public void onMessage(String s) {
        super.onMessage(s);
    }

}
