/*
 * Runs face landmark detection on NV21 camera frames on a background worker and reports up to
 * three faces to registered listeners. detect() scales each frame down by SCALE and rotates it
 * with LibYUV2, then passes it to QhFaceApi. updateFaces fills a reused pool of FaceResult
 * objects, mapping each landmark back into a scaled frame space through mapPoint. enable() must
 * succeed in loading the model first; detect() does nothing while disabled or unloaded. The
 * rotation, size and buffer fields are written by tasks on the executor and read there by rotate,
 * mapPoint and resetFace.
 */
package com.v6.core.sdk;

import android.graphics.PointF;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.libyuv.LibYUV2;
import com.qihoo.faceapi.QhFaceApi;
import com.qihoo.faceapi.util.QhFaceInfo;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {

    public static final String TAG = "QHFaceDetector";
    /**
     * Both the detection image and the reported frame size are the input size divided by 4;
     * 1280x720 becomes 320x180.
     */
    public static final int SCALE = 4;
    /**
     * Converter setup, detection and release all run as tasks posted to this worker, not on the
     * caller's thread.
     */
    public final BackgroundWorker executor = new BackgroundWorker("Detect.Asyns" + System.nanoTime());

    public boolean isEnabled() {
        return enabled;
    }

    public void addListener(OnDetectListener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnDetectListener listener) {
        synchronized (lock) {
            listeners.remove(listener);
        }
    }


    /**
     * enabled is set even when modelPath is empty, but the model is loaded only with a non-empty
     * path and only once. A negative result from init leaves modelLoaded false, so a later call
     * can retry.
     */
    public void enable(boolean enable, String modelPath) {
        LeveledLog.logDebug(TAG, "QHFaceDetector enable:" + enable + ",modelPath:" + modelPath);
        this.enabled = enable;
        if (!enabled || TextUtils.isEmpty(modelPath)) {
            return;
        }

        if (modelLoaded) {
            return;
        }
        int err = QhFaceApi.qhFaceDetectInit(modelPath, 3);
        LeveledLog.logDebug(TAG, "QhFaceApi.qhFaceDetectInit:" + err);
        if (err >= 0) {
            modelLoaded = true;
        }
    }

    /**
     * Rounds the device orientation to the nearest multiple of 90 and combines it with the frame
     * angle. Orientation 100 rounds to 90; angle 270 then gives 0, or 180 when mirrored.
     */
    public int computeRotation(boolean mirrored, int data) {
        int rotation = ((orientation + 45) / 90 * 90);
        return mirrored ? (data - rotation + 360) % 360 : (data + rotation) % 360;
    }

    public interface OnDetectListener {
        void onDetect(List<FaceResult> faces);
    }


    /**
     * One pooled face slot. The same instances are overwritten on every detection, so a listener
     * that keeps data past onDetect should copy it with copyTo.
     */
    public static class FaceResult {
        public int width;
        public int height;
        public boolean mirrored;
        public boolean detected;
        public boolean mouthOpen;
        public PointF[] points = new PointF[95];
        public float pitch;
        public float yaw;
        public float roll;
        public boolean headTurned = false;
        public boolean headNodded = false;
        public boolean eyebrowRaised = false;
        public boolean eyeBlinking = false;

        public FaceResult() {
            for (int i = 0; i < points.length; i++) {
                points[i] = new PointF();
            }
        }

        /**
         * Copies every field into face, creating any missing point; face must have at least 95
         * points.
         */
        public void copyTo(FaceResult face) {
            for (int i = 0; i < points.length; i++) {
                if (face.points[i] == null) {
                    face.points[i] = new PointF();
                }
                face.points[i].x = points[i].x;
                face.points[i].y = points[i].y;
            }
            face.width = this.width;
            face.height = this.height;
            face.mirrored = this.mirrored;
            face.detected = this.detected;
            face.mouthOpen = this.mouthOpen;
            face.pitch = this.pitch;
            face.yaw = this.yaw;
            face.roll = this.roll;
            face.headTurned = this.headTurned;
            face.headNodded = this.headNodded;
            face.eyebrowRaised = this.eyebrowRaised;
            face.eyeBlinking = this.eyeBlinking;
        }
    }

    /**
     * Guards listeners, which are added and removed from callers' threads and iterated on the
     * worker.
     */
    public final Object lock = new Object();
    public final List<OnDetectListener> listeners = new ArrayList<>();

    /**
     * Volatile because enable() and release() set these on different threads from the detect()
     * check.
     */
    public volatile boolean modelLoaded = false;
    public volatile boolean enabled = false;
    public boolean mirrored;
    public int faceRotation;
    public int frameWidth;
    public int frameHeight;
    public int detectRotation;
    public int orientation;
    public LibYUV2 yuvConverter;
    public byte[] yuvBuffer;
    public int detectWidth;
    public int detectHeight;
    /**
     * Fixed pool of three results filled in the constructor's task; updateFaces never grows it, so
     * at most three faces are reported.
     */
    public final List<FaceResult> faces = new ArrayList<>();
    public int rotationOffset;

    /**
     * Mirroring turns angle into 360 - angle; the result is then shifted by rotationOffset and
     * kept in 0..359. Angle 90 mirrored with offset 0 gives 270.
     */
    public int rotate(boolean mirrored, int angle) {
        int mirroredAngle = mirrored ? 360 - angle : angle;
        return (mirroredAngle - rotationOffset + 360) % 360;
    }


    public FaceDetector() {
        // The converter and the result pool are created on the worker, in a posted task.
        executor.post(() -> {
            yuvConverter = new LibYUV2();
            for (int i = 0; i < 3; i++) {
                faces.add(new FaceResult());
            }

        });
    }

    public void release() {
        // Both native resources are freed on the worker, after any detection tasks already posted.
        executor.post(() -> {
            if (yuvConverter != null) {
                yuvConverter.release();
                yuvConverter = null;
            }
            if (modelLoaded) {
                QhFaceApi.qhFaceDetectDestroy();
            }
            modelLoaded = false;
        });
    }

    /**
     * The frame array is read later inside the posted task, so the caller must not change it until
     * detection has run.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void detect(byte[] data, int width, int height, int angle, boolean mirrored, int orientation, int rotationOffset) {
        if (!enabled || !modelLoaded) {
            return;
        }

        executor.post(() -> {
            int dw, dh;
            System.currentTimeMillis();

            this.mirrored = mirrored;
            this.orientation = orientation;
            this.rotationOffset = rotationOffset;
            faceRotation = rotate(mirrored, angle);
            detectRotation = computeRotation(this.mirrored, angle);
            // A quarter turn swaps the scaled sides: 1280x720 at 90 degrees gives dw 180 and dh
            // 320.
            if (detectRotation == 90 || detectRotation == 270) {
                dw = height / SCALE;
                dh = width / SCALE;
            } else {
                dw = width / SCALE;
                dh = height / SCALE;
            }
            if (dw != detectWidth || dh != detectHeight) {
                detectWidth = dw;
                detectHeight = dh;
                // NV21 needs 1.5 bytes per pixel, so 180x320 needs 86400 bytes. The buffer is
                // reallocated only when this size changes.
                int len = detectWidth * detectHeight * 3 / 2;
                if (yuvBuffer == null) {
                    yuvBuffer = new byte[len];
                } else if (yuvBuffer.length != len) {
                    yuvBuffer = new byte[len];
                }
                LeveledLog.logDebug(TAG, "detect width:" + detectWidth + ",height:" + detectHeight);
            }
            // The reported frame size follows faceRotation, which can differ from the
            // detectRotation used for the detection image.
            if (faceRotation == 90 || faceRotation == 270) {
                frameWidth = height / SCALE;
                frameHeight = width / SCALE;
            } else {
                frameWidth = width / SCALE;
                frameHeight = height / SCALE;
            }
            if (yuvBuffer != null && yuvConverter != null) {
                int ret = yuvConverter.nv21ScaleAndRotate(data, width, height, yuvBuffer, dw, dh, detectRotation);
                if (ret < 0) {
                    LeveledLog.logError(TAG, "nv21ScaleAndRotate faild:" + ret);
                    return;
                }
                // The image is already turned upright by nv21ScaleAndRotate, so detection runs on
                // the buffer in its stored orientation.
                QhFaceInfo[] qhFaceInfo = QhFaceApi.faceDetectYUV(yuvBuffer, detectWidth, detectHeight, 0);

                updateFaces(qhFaceInfo);
            }
        });
    }


    /**
     * Slot i takes the i-th detected face, and slots with no face are reset. Listeners then get
     * the shared faces list under the lock, on the worker thread.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void updateFaces(QhFaceInfo[] qhFaceInfoArray) {
        for (int i = 0; i < faces.size(); i++) {
            FaceResult fr = faces.get(i);
            fr.width = frameWidth;
            fr.height = frameHeight;
            fr.mirrored = mirrored;

            if (qhFaceInfoArray != null && i < qhFaceInfoArray.length) {
                QhFaceInfo qhFaceInfo = qhFaceInfoArray[i];
                fr.detected = true;
                PointF[] points = qhFaceInfo.getPointsArray();
                // One scratch point is reused for every landmark; mapPoint writes into it and the
                // values are copied into the slot.
                PointF t = new PointF();
                for (int j = 0; j < points.length; j++) {
                    mapPoint(points[j], t);
                    fr.points[j].x = t.x;
                    fr.points[j].y = t.y;
                }
                fr.mouthOpen = qhFaceInfo.isMouthOpen == 1;
                fr.headTurned = qhFaceInfo.isHeadLR == 1;
                fr.headNodded = qhFaceInfo.isHeadUD == 1;
                fr.eyebrowRaised = qhFaceInfo.isEyebrowUp == 1;
                fr.eyeBlinking = qhFaceInfo.isEyeBlink == 1;
                fr.pitch = qhFaceInfo.attrs_3D[0];
                fr.yaw = qhFaceInfo.attrs_3D[1];
                fr.roll = qhFaceInfo.attrs_3D[2];
                // Roll is shifted by the detection rotation: -π/2 at 0, +π at 90, +π/2 at 180, and
                // unchanged at 270.
                switch (detectRotation) {
                    case 0:
                        fr.roll = (float) (fr.roll - Math.PI / 2);
                        break;
                    case 90:
                        fr.roll = (float) (fr.roll + Math.PI);
                        break;
                    case 180:
                        fr.roll = (float) (fr.roll + Math.PI / 2);
                        break;
                }
                // Java's % keeps the sign, so roll stays in (-2π, 2π). A roll of 0.3 at rotation 0
                // becomes about -1.27.
                fr.roll = fr.roll % (float) (Math.PI * 2);
            } else {
                fr.detected = false;
                resetFace(fr);
            }
        }

        synchronized (lock) {
            for (OnDetectListener l : listeners) {
                if (l != null) {
                    l.onDetect(faces);
                }
            }
        }

    }

    public final void resetFace(FaceResult fr) {
        // Fallback points are given in a 160x90 reference frame (90x160 when turned) and scaled to
        // the frame size. Only the listed indices are set; the rest keep their last values. For
        // unmirrored results, every listed x is flipped against the width.
        if (faceRotation == 0 || faceRotation == 180) {
            // A 320x180 frame gives wrate and hrate of 2, so point 39 lands at about (193.96,
            // 73.54) before any flip.
            float wrate = fr.width / 160f;
            float hrate = fr.height / 90f;
            fr.points[39].x = 96.98045f * wrate;
            fr.points[39].y = 36.768097f * hrate;
            fr.points[45].x = 90.18387f * wrate;
            fr.points[45].y = 36.525116f * hrate;
            fr.points[51].x = 80.76038f * wrate;
            fr.points[51].y = 36.355556f * hrate;
            fr.points[57].x = 73.83659f * wrate;
            fr.points[57].y = 36.46944f * hrate;
            fr.points[66].x = 90.85895f * wrate;
            fr.points[66].y = 44.215195f * hrate;
            fr.points[71].x = 80.53021f * wrate;
            fr.points[71].y = 44.147713f * hrate;
            fr.points[78].x = 85.84371f * wrate;
            fr.points[78].y = 50.88611f * hrate;
        } else {
            float wrate = fr.width / 90f;
            float hrate = fr.height / 160f;
            fr.points[39].x = 56.663044f * wrate;
            fr.points[39].y = 74.875465f * hrate;
            fr.points[45].x = 49.538357f * wrate;
            fr.points[45].y = 74.72132f * hrate;
            fr.points[51].x = 38.892017f * wrate;
            fr.points[51].y = 74.61875f * hrate;
            fr.points[57].x = 31.77602f * wrate;
            fr.points[57].y = 74.484604f * hrate;
            fr.points[66].x = 49.886257f * wrate;
            fr.points[66].y = 84.35812f * hrate;
            fr.points[71].x = 38.576107f * wrate;
            fr.points[71].y = 84.14751f * hrate;
            fr.points[78].x = 44.18642f * wrate;
            fr.points[78].y = 91.90639f * hrate;
        }
        if (!fr.mirrored) {
            for (int idx : new int[]{39, 45, 51, 57, 66, 71, 78}) {
                PointF p = fr.points[idx];
                p.x = fr.width - p.x;
            }
        }
        // Flags and angles are cleared so an empty slot reports a neutral pose.
        fr.mouthOpen = false;
        fr.headTurned = false;
        fr.headNodded = false;
        fr.eyebrowRaised = false;
        fr.eyeBlinking = false;
        fr.pitch = 0;
        fr.yaw = 0;
        fr.roll = 0;
    }

    /**
     * Turns a point from the detection image into frame space. rotation is the frame's own angle
     * (taken as 360 - faceRotation when mirrored) less the detection rotation. Unmirrored
     * faceRotation 90 with detectRotation 90 gives 0, so only the final x flip applies. Values
     * other than 0, 90, 180 and 270 leave pointF as it was.
     */
    public final void mapPoint(PointF qhPoint, PointF pointF) {

        int rotation = ((mirrored ? (360 - faceRotation) % 360 : faceRotation) - detectRotation + 360) % 360;
        switch (rotation) {
            case 0:
                pointF.x = qhPoint.x;
                pointF.y = qhPoint.y;
                break;
            case 90:
                pointF.x = detectHeight - qhPoint.y;
                pointF.y = qhPoint.x;
                break;
            case 180:
                pointF.x = detectWidth - qhPoint.x;
                pointF.y = detectHeight - qhPoint.y;
                break;
            case 270:
                pointF.x = qhPoint.y;
                pointF.y = detectWidth - qhPoint.x;
                break;
        }
        // Every mapped point is finally flipped horizontally against the frame width.
        pointF.x = frameWidth - pointF.x;
    }
}
