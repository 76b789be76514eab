// Stand-in for the Qihoo face detection engine (QhFaceApi): no detector is present here, so the model never loads and no faces are found.
package com.qihoo.faceapi;

import com.qihoo.faceapi.util.QhFaceInfo;

public final class QhFaceApi {
    /** Returned by qhFaceDetectInit: the detection engine is not available. */
    public static final int ERROR_ENGINE_UNAVAILABLE = -1;

    private QhFaceApi() {
    }

    public static int qhFaceDetectInit(String modelPath, int maxFaces) {
        return ERROR_ENGINE_UNAVAILABLE;
    }

    public static void qhFaceDetectDestroy() {
    }

    /** Without a detector no faces are found: returns null. */
    public static QhFaceInfo[] faceDetectYUV(byte[] nv21, int width, int height, int rotation) {
        return null;
    }
}
