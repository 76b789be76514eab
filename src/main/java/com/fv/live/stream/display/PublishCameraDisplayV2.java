/*
 * Connects a live camera push to a StreamCallback and draws sticky notes from a bus onto the
 * engine's output render target. The constructor subscribes to two bus event types under one
 * holder id: draw events add, remove or move icons, and leave events replace a single full-size
 * leave image. startPublish builds the push parameters and keeps them, so the published callback
 * can report the same bitrate, size and frame rate along with the final address and encoder.
 * destroy runs base teardown, drops the callback and unregisters both subscriptions.
 */
package com.fv.live.stream.display;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.opengl.EGLContext;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.fv.live.stream.StickyLeaveEvent;
import com.fv.live.stream.config.JHPublishConfig;
import com.fv.live.stream.event.StickyNoteDrawEvent;
import com.fv.live.stream.v6streamer.live.StreamCallback;
import com.hf.baselib.utils.BitmapUtils;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.sdk.func.communication.bus.HFBus;
import com.v6.core.sdk.V6Engine;
import com.v6.core.sdk.bean.V6IconParam;
import com.v6.core.sdk.bean.V6LiveParam;
import com.v6.core.sdk.constants.V6RenderTargetType;

import java.util.ArrayList;
import java.util.List;

public class PublishCameraDisplayV2 extends BaseCameraDisplayV2 {



    private final String TAG = PublishCameraDisplayV2.class.getSimpleName();
    private StreamCallback mStreamCallback;
    /**
     * Keys of icons added to the output target. Add appends and delete removes the first matching
     * entry, so a key added twice is still listed once after one delete.
     */
    private List<String> stickerList = new ArrayList<>();
    /**
     * Both bus subscriptions are registered under this string of the instance's hash code, and
     * destroy passes it to unregister.
     */
    private final String holderId;
    /**
     * Set by startPublish(String, String, String) and read in onStreamPublishedCallback to copy
     * the bitrate, width, height and fps.
     */
    private V6LiveParam v6LiveParam;


    /**
     * The bus subscriptions are not kept, so the lint warning about unused results is suppressed;
     * destroy ends them by their holder id.
     */
    @SuppressLint("CheckResult")
    public PublishCameraDisplayV2(Activity activity, View view, StreamCallback streamCallback) {
        super(activity, view);
        this.mStreamCallback = streamCallback;

        holderId = "" + hashCode();
        HFBus.getInstance()
                .register(holderId, StickyNoteDrawEvent.class)
                .subscribe(event -> {
                    if (event != null) {
                        // Action 0 removes by key, 1 adds and 2 moves; any other action value is
                        // ignored.
                        switch (event.getAction()) {
                            case 0:
                                deleteStickyNote(event.getKey());
                                break;
                            case 1:
                                addStickyNote(event);
                                break;
                            case 2:
                                moveStickyNote(event);
                                break;
                        }
                    }
                }, Throwable::printStackTrace);


        HFBus.getInstance()
                .register(holderId, StickyLeaveEvent.class)
                .subscribe(event -> {
                    if (event != null) {
                        // A null bitmap only clears the leave image. Otherwise any old one is
                        // removed before the new one is added under the same fixed key, so at most
                        // one is on the output at a time.
                        Bitmap bitmap = event.getLeaveBitmap();
                        if (bitmap == null) {
                            deleteStickyNote("leaveStickyTag");
                            leaveIcon = null;
                        } else {
                            if (null != engine && null != mRenderView) {
                                // Scaled to the configured video width and height and placed at
                                // the origin, with its view size taken from the render view.
                                bitmap = BitmapUtils.bitmapScale(bitmap, JHPublishConfig.getVideoWidth(), JHPublishConfig.getVideoHeight());
                                deleteStickyNote("leaveStickyTag");
                                leaveIcon = null;
                                V6IconParam param = new V6IconParam.Builder().setBitmap(bitmap)
                                        .setLocation(0.0F, 0.0F)
                                        .setViewSize(mRenderView.getWidth(), mRenderView.getHeight())
                                        .setKey("leaveStickyTag")
                                        .setToView(false)
                                        .build();
                                engine.addIcon(V6RenderTargetType.V6_RENDER_TO_OUTPUT, param);

                                // Kept in the leaveIcon field, and both branches null that field
                                // whenever the icon is removed.
                                leaveIcon = param;

                                stickerList.add("leaveStickyTag");
                            }
                        }
                    }
                }, Throwable::printStackTrace);
    }

    private void addStickyNote(StickyNoteDrawEvent event) {
        Bitmap bitmap = event.getBitmap();
        int width = event.getWidth();
        int height = event.getHeight();
        int x = event.getX();
        int y = event.getY();
        String key = event.getKey();
        HFLog.d(TAG, "addStickyNote StickyNoteDrawEvent : " + event);
        // Without an engine and a render view the event is dropped and its key is not recorded.
        if (null != engine && null != mRenderView) {
            V6IconParam param = new V6IconParam.Builder().setBitmap(bitmap).setLocation(x, y)
                    .setViewSize(width, height)
                    .setKey(key)
                    .build();
            engine.addIcon(V6RenderTargetType.V6_RENDER_TO_OUTPUT, param);

            stickerList.add(key);
        }
    }

    private void deleteStickyNote(String key) {
        HFLog.d(TAG, "deleteStickyNote StickyNoteDrawEvent : key = " + key);
        // A missing engine or a null or empty key makes this a no-op, and stickerList stays
        // unchanged.
        if (null != engine && !TextUtils.isEmpty(key)) {
            engine.removeIcon(V6RenderTargetType.V6_RENDER_TO_OUTPUT, key);

            stickerList.remove(key);
        }
    }

    private void moveStickyNote(@NonNull StickyNoteDrawEvent event) {
        HFLog.d(TAG, "moveStickyNote StickyNoteDrawEvent : " + event);
        if (null != engine) {
            String key = event.getKey();
            float x = event.getX();
            float y = event.getY();
            // The event's coordinates are passed as floats. stickerList is not touched, because
            // the key stays the same.
            engine.moveIcon(V6RenderTargetType.V6_RENDER_TO_OUTPUT, key, x, y, true);
        }
    }

    @Override
    public void onFaceUComplete() {

    }

    @Override
    public boolean isAddWaterMark() {
        // The watermark is always enabled and is drawn on the output target returned by
        // getWaterMarkRenderType.
        return true;
    }

    @Override
    public void onChangeToAVC() {
        if (mStreamCallback != null) {
            mStreamCallback.onChangeToAVC();
        }
    }

    @Override
    public V6RenderTargetType getWaterMarkRenderType() {
        return V6RenderTargetType.V6_RENDER_TO_OUTPUT;
    }

    @Override
    public void onError(int state, String msg) {
        // Written to file before the callback check, so errors are still logged after destroy.
        HFLog.dToFile(TAG, "onErrorCallback--" + state + ",msg = " + msg);
        if (mStreamCallback!=null) {
            // Every error reaches onErrorCallback first, then exactly one of the specific
            // callbacks.
            mStreamCallback.onErrorCallback(state);
            if (state == -107) {
                //打开摄像头失败
                mStreamCallback.onCameraError();
            } else if (state == -100) {
                //特效错误
                mStreamCallback.onEffectError();
            } else {
                mStreamCallback.onError(state, msg);
            }
        }
    }

    @Override
    public void onStreamPublishedCallback(String url, String encType) {
        if (mStreamCallback == null) {
            return;
        }
        HFLog.dToFile(TAG, "onStreamPublishedCallback--" + url);
        HFLog.dToFile(TAG, "onStreamPublishedCallback  encoderType--" + encType);
        String[] ips = url.split(":");
        //切换IP地址
        mStreamCallback.changeUploadip(ips[1].replace("//", ""));
        // Rebuilt from the address and encoder the engine reports, with bitrate, size and fps
        // copied from the parameters that startPublish stored. That call must therefore come
        // first.
        V6LiveParam v6LiveParam =
                new V6LiveParam.Builder()
                        .setRtmpAddr(url)
                        .setEncoderType(encType)
                        .setVideoBitrate(this.v6LiveParam.getVideoBitrate())
                        .setVideoWidth(this.v6LiveParam.getVideoWidth())
                        .setVideoHeight(this.v6LiveParam.getVideoHeight())
                        .setVideoFps(this.v6LiveParam.getVideoFps())
                        .build();
        // performConnectSuccess receives the rebuilt parameters before onStreamPublishedCallback
        // is forwarded.
        mStreamCallback.performConnectSuccess(v6LiveParam);
        mStreamCallback.onStreamPublishedCallback(url, encType);
    }


    @Override
    public void onDrawFrame(EGLContext eglContext, int textId, int videoWidth, int videoHeight) {
    }

    @Override
    public void onConnect() {

    }

    @Override
    public void onDisconnect(int state) {
        if (mStreamCallback != null) {
            // The state is not passed on; every disconnect becomes a plain performDisconnect.
            mStreamCallback.performDisconnect();
        }
    }

    /**
     * 设置是否推静音
     *
     * @param isMute false-没有静音
     */
    public void setMute(boolean isMute) {
        if (null != getV6Engine()) {
            getV6Engine().mute(isMute);
            // The stored flag changes only when an engine exists, so it matches what the engine
            // was last told.
            this.isMute = isMute;
        }
    }

    public void startPublish(String ip, String flvTitle, String encodeType) {
        if (null == getV6Engine()) {
            return;
        }
        v6LiveParam = new V6LiveParam.Builder()
                .setEncoderType(encodeType)
                .setEncpass(UserInfoUtils.INSTANCE.getTicket())
                .setRtmpAddr("rtmp://" + ip + "/liverecord/")
                .setUid(UserInfoUtils.INSTANCE.getLoginUid())
                .setVideoBitrate(JHPublishConfig.getVideoBitrate())
                .setStreamName(flvTitle)
                .setVideoWidth(JHPublishConfig.getVideoWidth())
                .setVideoHeight(JHPublishConfig.getVideoHeight())
                .setAutoToAVC(false)//手机直播不自动编码转换
                .setVideoFps(JHPublishConfig.getVideoFps()).build();

        HFLog.dToFile(TAG, "V6LiveParam : " + v6LiveParam.toString());

        HFLog.dToFile(TAG, "V6stream_sdk_version :  " + V6Engine.getVersion());
        HFLog.dToFile(TAG, "V6StreamSDK encodeType : " + encodeType);
        HFLog.dToFile(TAG, "V6StreamSDK flvtitle : " + flvTitle);
        HFLog.dToFile(TAG, "V6StreamSDK ip : " + ip);
        // Hands the built parameters to the startPublish(V6LiveParam) overload.
        startPublish(v6LiveParam);
    }

    /**
     * 停止推流
     */
    public void stopPublish() {
        if (null != getV6Engine()) {
            getV6Engine().stopPublishing();
            HFLog.dToFile(TAG, "stopVideo");
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cleared after super.destroy, so later onError and onStreamPublishedCallback calls stop
        // delegating; the bus subscriptions end with the display.
        mStreamCallback = null;
        // Ends both subscriptions made in the constructor, so later bus events no longer reach
        // this display.
        HFBus.getInstance().unregister(holderId);
        HFLog.dToFile(TAG, "stopVideo---onDestroy");
    }
}
