// Stand-in for the streaming core's JNI binding (NativeApi): the native library is not present here. The push is
// accepted and reported connected, carrying no media; everything else has no engine to run it.
package com.v6.core.sdk.jni;

import android.content.Context;

public final class NativeApi {
    /** Returned by verifySDK: the native check cannot run, so the SDK is not verified. */
    public static final int VERIFY_FAILED = -1;

    private NativeApi() {
    }

    /** There is no native library, so no version to report. */
    public static String getVersion() {
        return "";
    }

    public static int verifySDK(Context context) {
        return VERIFY_FAILED;
    }

    /** Returned by every engine call below: there is no native engine to run it. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    /** The native engine is never loaded here. */
    public static boolean isReady() {
        return false;
    }

    public static void log(String uid, String message, int level) {
    }

    public static void releaseScene(String scene) {
    }

    public static void deleteScene(String scene) {
    }

    public static void destroyScene(String scene) {
    }

    public static void updateSource(String scene, boolean enable) {
    }

    public static void closeBeauty(String scene) {
    }

    public static void sendSEI(String content) {
    }

    public static int loadFaceU2d(String scene, String json, int shortSide) {
        return ERROR_NOT_AVAILABLE;
    }

    public static void unloadFaceU2d(String scene, boolean clear) {
    }

    public static void mute(boolean enable) {
    }

    /** No engine scene, so no icon under the point. */
    public static String getIcon(String scene, float x, float y) {
        return "";
    }

    public static void enableAutoBitrate(String scene, boolean enable, int minBitrate, int maxBitrate, int bitrate) {
    }

    public static void pushAudioBuffer(String scene, java.nio.ByteBuffer buffer, int size) {
    }

    public static int setMixInfo(String scene, String mixInfo) {
        return ERROR_NOT_AVAILABLE;
    }

    public static int pushExternalMixFrame(String scene, Object frame) {
        return ERROR_NOT_AVAILABLE;
    }

    public static void setSceneParam(Object param) {
    }

    public static int setMixEnabled(String scene, boolean enable, String rtmpAddress) {
        return ERROR_NOT_AVAILABLE;
    }

    /** Nothing to read: the config is left as it is. */
    public static boolean readMixStreamConfig(String scene, Object config) {
        return false;
    }

    /** No texture is rendered. */
    public static int renderScene(String scene, int width, int height, int inputTexture, boolean mirror, int angle,
                                  int inputId, int frameType, int inputWidth, int inputHeight, int rotation,
                                  boolean output, boolean flip) {
        return ERROR_NOT_AVAILABLE;
    }

    public static void updateLiveParam(String scene, Object liveParam) {
    }

    /**
     * The push: accepted, carrying no media. As the engine does once its RTMP connection stands, it reports the
     * connect and the published stream (the live param's address) through the controller's native callbacks.
     */
    public static int startPublishing(com.v6.core.sdk.controller.V6AppController controller, String scene,
                                      com.v6.core.sdk.bean.V6LiveParam liveParam) {
        callBack("onConnectCallback", int.class, controller, 0);
        callBack("onStreamPublishedCallback", String.class, controller, liveParam.getRtmpAddr());
        return 0;
    }

    private static void callBack(String name, Class<?> type, Object controller, Object value) {
        try {
            java.lang.reflect.Method method = com.v6.core.sdk.controller.V6EncoderNativeCall.class
                    .getDeclaredMethod(name, com.v6.core.sdk.controller.V6AppController.class, type);
            method.setAccessible(true);
            method.invoke(null, controller, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void stopPublishing(String scene) {
    }

    public static void sendVideoFrame(String scene, Object frame) {
    }

    public static void sendAudioData(String scene, java.nio.ByteBuffer data, int size) {
    }

    public static void release() {
    }
}
