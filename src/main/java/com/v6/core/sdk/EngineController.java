/*
 * Forwards engine calls one to one to the static NativeApi methods and passes return values back
 * unchanged. Most calls carry the scene name that selects the native scene; enum arguments are
 * turned into their integer values before the call. release first runs the adapter's own release,
 * then releases the native engine between two log messages.
 */
package com.v6.core.sdk;

import com.v6.core.sdk.bean.V6ExternalMixVideoFrame;
import com.v6.core.sdk.bean.V6LiveParam;
import com.v6.core.sdk.bean.V6MixStreamConfig;
import com.v6.core.sdk.bean.V6SceneParam;
import com.v6.core.sdk.constants.V6FrameType;
import com.v6.core.sdk.constants.V6LogLevelType;
import com.v6.core.sdk.controller.MessageListenerAdapter;
import com.v6.core.sdk.controller.V6AppController;
import com.v6.core.sdk.encoder.V6DeliverFrame;
import com.v6.core.sdk.jni.NativeApi;

import java.nio.ByteBuffer;

/**
 * Bridge from the controllers to the native engine: every call is handed to NativeApi with the
 * engine scene it belongs to.
 */
public class EngineController extends MessageListenerAdapter {
    public static final String TAG = "V6EngineController";

    public EngineController(V6AppController controller) {
        super(controller);
    }

    public boolean isReady() {
        return NativeApi.isReady();
    }

    /**
     * Only the integer value of the level reaches the native side.
     */
    public void log(String uid, String message, V6LogLevelType level) {
        NativeApi.log(uid, message, level.getValue());
    }

    public void releaseScene(String scene) {
        NativeApi.releaseScene(scene);
    }

    public void deleteScene(String scene) {
        NativeApi.deleteScene(scene);
    }

    public void destroyScene(String scene) {
        NativeApi.destroyScene(scene);
    }

    public void updateSource(String scene, boolean enable) {
        NativeApi.updateSource(scene, enable);
    }

    public void closeBeauty(String scene) {
        NativeApi.closeBeauty(scene);
    }

    /**
     * Takes no scene name, unlike most calls here.
     */
    public void sendSEI(String content) {
        NativeApi.sendSEI(content);
    }

    public int loadFaceU2d(String scene, String json, int shortSide) {
        return NativeApi.loadFaceU2d(scene, json, shortSide);
    }

    public void unloadFaceU2d(String scene, boolean clear) {
        NativeApi.unloadFaceU2d(scene, clear);
    }

    public void mute(boolean enable) {
        NativeApi.mute(enable);
    }

    public String getIcon(String scene, float x, float y) {
        return NativeApi.getIcon(scene, x, y);
    }

    /**
     * The minimum, maximum and starting bitrate go through unchanged, with no range check here.
     */
    public void enableAutoBitrate(String scene, boolean enable, int minBitrate, int maxBitrate, int bitrate) {
        NativeApi.enableAutoBitrate(scene, enable, minBitrate, maxBitrate, bitrate);
    }

    public void pushAudioBuffer(String scene, ByteBuffer buffer, int size) {
        NativeApi.pushAudioBuffer(scene, buffer, size);
    }

    public int setMixInfo(String scene, String mixInfo) {
        return NativeApi.setMixInfo(scene, mixInfo);
    }

    public int pushExternalMixFrame(String scene, V6ExternalMixVideoFrame frame) {
        return NativeApi.pushExternalMixFrame(scene, frame);
    }

    /**
     * Carries no scene name argument; the parameter object is passed whole.
     */
    public void setSceneParam(V6SceneParam param) {
        NativeApi.setSceneParam(param);
    }

    /**
     * The RTMP address travels with the enable flag in the same call.
     */
    public int setMixEnabled(String scene, boolean enable, String rtmpAddress) {
        return NativeApi.setMixEnabled(scene, enable, rtmpAddress);
    }

    public boolean readMixStreamConfig(String scene, V6MixStreamConfig config) {
        return NativeApi.readMixStreamConfig(scene, config);
    }

    /**
     * Passes the thirteen arguments in the same order, with frameType reduced to its integer
     * value; the returned int comes straight from the native render call.
     */
    public int renderScene(String scene, int width, int height, int inputTexture, boolean mirror, int angle,
                           int inputId, V6FrameType frameType, int inputWidth, int inputHeight, int rotation,
                           boolean output, boolean flip) {
        return NativeApi.renderScene(scene, width, height, inputTexture, mirror, angle, inputId,
                frameType.getValue(), inputWidth, inputHeight, rotation, output, flip);
    }

    public void updateLiveParam(String scene, V6LiveParam liveParam) {
        NativeApi.updateLiveParam(scene, liveParam);
    }

    /**
     * The only call here that also hands the controller to the native side.
     */
    public int startPublishing(String scene, V6LiveParam liveParam) {
        return NativeApi.startPublishing(controller, scene, liveParam);
    }

    public void stopPublishing(String scene) {
        NativeApi.stopPublishing(scene);
    }

    public void sendVideoFrame(String scene, V6DeliverFrame frame) {
        NativeApi.sendVideoFrame(scene, frame);
    }

    public void sendAudioData(String scene, ByteBuffer data, int size) {
        NativeApi.sendAudioData(scene, data, size);
    }

    /**
     * Releases the adapter state before the native engine, and logs start and end around
     * NativeApi.release.
     */
    @Override
    public void release() {
        super.release();
        controller.message(String.format("%s.release [start].", TAG));
        NativeApi.release();
        controller.message(String.format("%s.release [end].", TAG));
    }
}
