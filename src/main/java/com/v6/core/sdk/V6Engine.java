/*
 * Declares the engine API for camera capture, beauty and sticker effects, icons, recording and
 * stream publishing. Applications obtain a concrete engine from createEngine, which always builds
 * a new V6EngineImpl, and reach the version and verification helpers statically through NativeApi
 * without an engine. Every instance method except isPublishConnected is abstract, so behaviour
 * lives in the implementation.
 */
package com.v6.core.sdk;

import android.content.Context;
import android.view.View;

import com.v6.core.sdk.bean.V6ExternalAudioFrame;
import com.v6.core.sdk.bean.V6ExternalMixVideoFrame;
import com.v6.core.sdk.bean.V6IconParam;
import com.v6.core.sdk.bean.V6LiveParam;
import com.v6.core.sdk.constants.V6BeautyAdjustType;
import com.v6.core.sdk.constants.V6BeautyColorStyle;
import com.v6.core.sdk.constants.V6BeautyType;
import com.v6.core.sdk.constants.V6CameraFlashMode;
import com.v6.core.sdk.constants.V6FilterType;
import com.v6.core.sdk.constants.V6RenderTargetType;
import com.v6.core.sdk.jni.NativeApi;
import com.v6.core.sdk.listener.EffectGameListener;
import com.v6.core.sdk.listener.V6EngineEventListener;
import com.v6.core.sdk.listener.V6RecordListener;
import com.v6.core.sdk.provider.EffectResourceProvider;

/**
 * 核心接口
 */
public abstract class V6Engine {

    /**
     * 获取当前SDK版本号
     *
     * @return String. 版本号字符串
     */
    public static String getVersion() {
        // Static, so no engine is needed; V6ManyVideoManager.getBuildVersion checks
        // V6CoreSdk.hasInit before calling it.
        return NativeApi.getVersion();
    }

    /**
     * 返回 SDK 验证结果
     */
    public static int verifySDK(Context context) {
        // Passes the native verification code through unchanged.
        return NativeApi.verifySDK(context);
    }

    /**
     * 创建引擎
     * 实现类V6EngineImpl
     */
    public static V6Engine createEngine(Context context) {
        // Each call builds a separate engine and nothing is cached, so the caller owns the
        // instance and ends it with release.
        return new V6EngineImpl(context);
    }

    /**
     * Same as the one-argument form, but hands inputState to the implementation's constructor.
     */
    public static V6Engine createEngine(Context context, String inputState) {
        return new V6EngineImpl(context, inputState);
    }

    /**
     * 释放引擎
     */
    public abstract void release();

    /**
     * Mirroring is chosen per render target and separately for the front and back cameras.
     */
    public abstract void setMirror(V6RenderTargetType target, boolean frontCameraMirror, boolean backCameraMirror);

    /**
     * 设置引擎事件监听
     */
    public abstract void setEngineEventListener(V6EngineEventListener listener);

    public abstract void enableDetect(String path);

    /**
     * The only concrete instance method: it reports false unless a subclass overrides it.
     */
    public boolean isPublishConnected() {
        return false;
    }

    /**
     * Takes a target and a point and returns a String; removeIcon and moveIcon identify icons on a
     * target by a String name.
     */
    public abstract String getIcon(V6RenderTargetType target, float x, float y);
    public abstract void onResume();

    public abstract void onPause();

    public abstract void addIcon(V6RenderTargetType target, V6IconParam iconParam);

    public abstract void removeIcon(V6RenderTargetType target, String iconName);

    public abstract void moveIcon(V6RenderTargetType target, String iconName, float alginX, float alginY, boolean enableMask);

    /**
     * 开始推流
     */
    public abstract void startPublishing(V6LiveParam liveParam);

    /**
     * 停止推流
     *
     */
    public abstract void stopPublishing();

    /**
     * Takes the same kind of mix task string as setupMixUsers but reports an int, whereas
     * setupMixUsers reports a boolean.
     */
    public abstract int startMixStream(String mixTaskParam);

    public abstract void sendSEI(String sei);

    public abstract void stopMixStream();

    /**
     * The listener is set apart from the record calls; a session runs from startRecord through
     * optional pauseRecord toggles to either stopRecord or cancelRecord.
     */
    public abstract void setRecordListener(V6RecordListener listener);

    /**
     * 开始录屏
     */
    public abstract void startRecord(String savePath, int duration, int fps);

    /**
     * 录屏暂停/继续
     */
    public abstract void pauseRecord(boolean pause);

    /**
     * 结束录屏
     */
    public abstract void stopRecord();

    /**
     * 取消录屏
     */
    public abstract void cancelRecord();

    public abstract void setTEEffect(String type, String jsonStr, int time);

    public abstract void showLiveTimeStamp();


    /**
     * 加载贴纸
     */
    public abstract void loadSticker(String stickerPath);

    /**
     * 清除贴纸
     */
    public abstract void clearSticker();

    /**
     * 开启 关闭美颜
     *
     * @param on    是否开启美颜
     * @param type  图片资源模式
     * @param model 资源获取方式
     */
    public abstract void openBeauty(boolean on, V6BeautyType type, EffectResourceProvider model);

    /**
     * Overload without a V6BeautyType; it takes the same switch and resource provider.
     */
    public abstract void openBeauty(boolean on, EffectResourceProvider model);


    public abstract void closeBeauty();

    /**
     * 美白/磨皮
     */
    public abstract void adjustBeauty(V6BeautyAdjustType type, float progress);

    /**
     * 风格变化
     */
    public abstract void adjustBeautyStyle(V6BeautyColorStyle colorStyle);

    /**
     * 静音
     */
    public abstract void mute(boolean enable);


    /**
     * 打开摄像头
     */
    public abstract void enableCamera(boolean enable);
    /**
     * Overload that also picks the front or back camera and passes a width and height.
     */
    public abstract void enableCamera(boolean enable,boolean frontCamera,int width,int height);

    /**
     * 设置显示摄像头
     */
    public abstract boolean setCameraPreviewView(View preView);
    /**
     * Overload that also passes a width.
     */
    public abstract boolean setCameraPreviewView(View preView,int width);
    /**
     * 是否使用前置摄像头
     */
    public abstract boolean isFrontCamera();

    /**
     * 切换前后置摄像头
     *
     * @return true 切换成功 false切换失败
     */
    public abstract boolean switchCamera();

    /**
     * 设置闪光灯
     *
     * @param mode off on auto
     */
    public abstract void setCameraeFlashMode(V6CameraFlashMode mode);

    public abstract boolean isFlashModeOn();

    /**
     * 截取当前镜头
     *
     * @param path 保存路径
     */
    public abstract void saveCameraCapture(String path);

    /**
     * 设置对焦区域
     */
    public abstract void setFocusArea(float x, float y, int width, int height);

    /**
     * Zoom support, its maximum level and zoomCamera form one group; getMaxZoomLevel returns a
     * boxed Float rather than a primitive.
     */
    public abstract boolean isZoomSupported();

    public abstract Float getMaxZoomLevel();

    /**
     * 放大镜头
     */
    public abstract void zoomCamera(float factor);

    public abstract boolean isAutoExposureLockSupported();

    /**
     * These two getters give int bounds alongside setExposureCompensation, which also takes an
     * int.
     */
    public abstract int getMinExposureCompensation();

    public abstract int getMaxExposureCompensation();

    public abstract void setExposureCompensation(int value);

    /**
     * 贴片
     *
     * @param dirPath 贴片资源路径
     * @param type    event 事件类型
     */
    public abstract void loadFaceU2d(String dirPath, int type);

    /**
     * Counterpart to loadFaceU2d, taking no arguments.
     */
    public abstract void cleanFaceU2d();

    /**
     * 图像风格变化
     */
    public abstract void loadStyleMakeUp(String lutPath);

    /**
     * 图像风格调整
     */
    public abstract void adjustStyleMakeUp(float progress);

    /**
     * Filter loading comes in two overloads, one tagged with a V6FilterType; adjustFilter then
     * sets a float progress.
     */
    public abstract void loadFilter(String filterPath);

    public abstract void loadFilter(V6FilterType type, String filterPath);


    public abstract void adjustFilter(float progress);

    /**
     * Passes the on/off switch together with the lower and upper video bitrate.
     */
    public abstract void enableAutoBitrate(boolean enable, int minVideoBitrate, int maxVideoBitrate);

    public abstract boolean setupMixUsers(String mixTaskParam);


    /**
     * 外部音频输入
     */
    public abstract void pushExternalAudioFrame(V6ExternalAudioFrame audioFrame);

    /**
     * 外部混流视频输入
     */
    public abstract void pushExternalMixFrame(V6ExternalMixVideoFrame mixVideoFrame);

    /**
     * Starts the effect game identified by eid and reports through the listener; stopEffectGame
     * takes no id.
     */
    public abstract void startEffectGame(String eid, EffectGameListener listener);

    public abstract void stopEffectGame();


}
