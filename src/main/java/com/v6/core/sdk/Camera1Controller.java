/*
 * Opens and drives an Android Camera1 device for a video-style preview: startPreview picks a front
 * or back camera id, opens it, and configure sets focus, NV21 format, the preview size chosen by
 * choosePreviewSize and an fps range, then starts preview on the given SurfaceTexture. Frames
 * arrive through one reusable callback buffer; onFrame posts each frame to a worker thread, hands
 * it to the listener with the current width and height, then queues the buffer again. The
 * previewSize array, the camera field and the volatile previewing flag are shared by every method.
 * Many overrides return values other than their names suggest, so read each body.
 */
package com.v6.core.sdk;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.constants.V6CameraFlashMode;
import com.v6.core.sdk.controller.V6AppController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class Camera1Controller extends CameraController {

    public static final String TAG = "V6Camera1Util";

    /**
     * 480 * 320 = 153600 pixels; choosePreviewSize drops any supported size below this, e.g.
     * 320x240 (76800).
     */
    public static final int MIN_PREVIEW_PIXELS = 480 * 320;
    /**
     * Largest allowed gap between a candidate's height/width ratio and the target ratio; for a
     * 1280x720 target (0.5625), 640x480 (0.75, gap 0.1875) is dropped and 1920x1080 (gap 0) is
     * kept.
     */
    public static final double PREVIEW_ASPECT_TOLERANCE = 0.15d;

    public boolean isFront;
    public int cameraId;
    public Camera camera;
    /**
     * Index 0 is width, index 1 is height; startPreview stores the requested size here, configure
     * overwrites it with the size actually chosen, and getPreviewWidth and getCameraId read it
     * back for the listener.
     */
    public final int[] previewSize = new int[]{1280, 720}; // default video size
    /**
     * Volatile because it is read from other threads; configure sets it true before the preview
     * starts, and closing or a failed configure sets it false, after which getPreviewHeight and
     * getExposure return 0.
     */
    public volatile boolean previewing = false;


    /**
     * One bound instance, so the same callback object is registered with the camera each time.
     */
    public final Camera.PreviewCallback previewCallback = this::onFrame;

    /**
     * Worker thread that runs frame delivery away from the camera callback thread; release quits
     * it.
     */
    public final HandlerThreadWorker asyncExecutor;

    public Camera1Controller(Activity activity, V6AppController controller) {
        super(activity, controller);
        asyncExecutor = new HandlerThreadWorker("V6CameraAsyncs" + System.nanoTime());
        DebugLog.message("create camera1 api");
    }

    /**
     * 打开摄像机
     *
     * @param isFront     是否前置
     * @param previewWidth 预览宽
     * @param previewHeight 预览高
     * @param captureFps  采集fps
     * @param surfaceTexture 预览
     * @return 结果
     */
    @Override
    public boolean startPreview(boolean isFront, int previewWidth, int previewHeight, int captureFps, SurfaceTexture surfaceTexture) {
        // Failures from finding, opening or configuring the camera all end in the outer catch,
        // which reports error code -107 with the exception message to the listener and returns
        // false.
        try {
            this.isFront = isFront;
            // If no camera of the requested facing exists, the finders fall back to id 0 (back) or
            // 1 (front).
            int cameraID = isFront ? findFrontCameraId() : findBackCameraId();
            DebugLog.message("find cameraID:" + cameraID + ";captureFps:" + captureFps + ";mIsFront = " + this.isFront);
            camera = Camera.open(cameraID);
            // The request must be stored before configure, because choosePreviewSize uses
            // previewSize as its target.
            previewSize[0] = previewWidth;
            previewSize[1] = previewHeight;
            // 配置摄像机并打开
            try {
                configure(surfaceTexture, captureFps);
            } catch (Exception e) {
                previewing = false;
                camera.release();
                camera = null;
                throw e;
            }
            // cameraId changes only after configure succeeds; getPreviewHeight and getExposure
            // query camera info with it.
            this.cameraId = cameraID;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (null != listener) {
                listener.onError(-107, "e:" + e.getMessage());
            }
        }
        return false;
    }

    @Override
    public void setFlashMode(V6CameraFlashMode flashMode) {
        try {
            if (null != camera) {
                String mode = "";
                // ON maps to torch (light stays lit) rather than flash; an enum value not listed
                // leaves mode empty, so the parameters are left untouched.
                switch (flashMode) {
                    case V6_CAMERA_FLASH_ON:
                        mode = Camera.Parameters.FLASH_MODE_TORCH;
                        break;
                    case V6_CAMERA_FLASH_OFF:
                        mode = Camera.Parameters.FLASH_MODE_OFF;
                        break;
                    case V6_CAMERA_FLASH_AUTO:
                        mode = Camera.Parameters.FLASH_MODE_AUTO;
                        break;
                }
                if (!TextUtils.isEmpty(mode)) {
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setFlashMode(mode);
                    camera.setParameters(parameters);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭摄像机
     */
    @Override
    public void start() throws Exception {
        // Teardown order: the frame callback is cleared first so no more frames are delivered,
        // then preview stops before the device is released.
        if (null != camera) {
            clearPreviewCallback();
            previewing = false;
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        DebugLog.message(String.format("%s.closeCamera end.", TAG));
    }

    /**
     * 设置曝光补偿
     */
    @Override
    public void setCameraId(int cameraId) {
        // The argument is passed straight through as the exposure compensation index; the device
        // range is returned by getMaxZoom (minimum) and getOrientation (maximum).
        LeveledLog.logDebug(TAG, "setExposureCompensation:" + cameraId);
        try {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setExposureCompensation(cameraId);
                camera.setParameters(parameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setZoom(float zoom) {
        try {
            if (camera != null) {
                Camera.Parameters params = camera.getParameters();
                // The float is truncated to a zoom index, e.g. 2.7 becomes 2; smooth zoom is
                // preferred, and when neither mode is supported nothing happens.
                if (params.isSmoothZoomSupported()) {
                    camera.startSmoothZoom((int) zoom);
                } else if (params.isZoomSupported()) {
                    params.setZoom((int) zoom);
                    camera.setParameters(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 摄像机自动对焦
     *
     * @param point    区域
     * @param callback 回调
     * @return 结果
     */
    public boolean focusAt(Point point, Camera.AutoFocusCallback callback) {
        // Returns false when there is no camera or its parameters cannot be read or written;
        // otherwise the result of autoFocus.
        if (null == camera) {
            return false;
        }
        Camera.Parameters parameters;
        try {
            parameters = camera.getParameters();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (parameters.getMaxNumFocusAreas() <= 0) {
            // 不支持设置自定义聚焦，则使用自动聚焦，回调
            // 若支持则设置自动聚焦区域，然后再回调
            return autoFocus(callback);
        }
        // The point must already be in camera area coordinates (-1000..1000 on both axes); a
        // 600x600 box is centred on it and clamped, e.g. (900, -100) gives left 600, top -400,
        // right 1200 clamped to 1000, bottom 200.
        int radius = 300;
        List<Camera.Area> areaList = new ArrayList<>();
        int left = point.x - radius; // 左坐标
        int top = point.y - radius; // 上坐标
        int right = point.x + radius; // 右坐标
        int bottom = point.y + radius; // 下坐标
        if (left < -1000) {
            left = -1000;
        }
        if (top < -1000) {
            top = -1000;
        }
        if (right > 1000) {
            right = 1000;
        }
        if (bottom > 1000) {
            bottom = 1000;
        }
        areaList.add(new Camera.Area(new Rect(left, top, right, bottom), 100)); // 新建Area,权重为100
        parameters.setFocusAreas(areaList);
        try {
            camera.setParameters(parameters); // 将设置好属性写入相机
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Focus areas are written to the camera before the focus cycle starts, so the cycle uses
        // the new area.
        return autoFocus(callback);
    }


    /**
     * A null callback starts no focus cycle yet still returns true; false comes only from an
     * exception, including the one raised when camera is null.
     */
    public final boolean autoFocus(Camera.AutoFocusCallback callback) {
        try {
            if (null != callback) {
                camera.autoFocus(callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Requires an open camera in the field; every parameter is collected in devParam and applied
     * with one setParameters call, then the texture is bound, preview starts, a focus cycle runs
     * and the buffered frame callback is registered. Any exception propagates so startPreview can
     * release the device.
     */
    public void configure(SurfaceTexture texture, int captureFps) throws Exception {

        Camera.Parameters devParam = camera.getParameters();
        // These values are read only for the debug log below.
        boolean autoExposureLockSupported = devParam.isAutoExposureLockSupported();
        boolean autoExposureLock = devParam.getAutoExposureLock();
        int exposureCompensation = devParam.getExposureCompensation();
        int minExposureCompensation = devParam.getMinExposureCompensation();
        int maxExposureCompensation = devParam.getMaxExposureCompensation();
        float exposureCompensationStep = devParam.getExposureCompensationStep();
        LeveledLog.logDebug(TAG, "autoExposureLockSupported:" + autoExposureLockSupported + ";autoExposureLock:" + autoExposureLock + ";exposureCompensationStep:" + exposureCompensationStep);
        LeveledLog.logDebug(TAG, "exposureCompensation:" + exposureCompensation + ";minExposureCompensation:" + minExposureCompensation + ";maxExposureCompensation:" + maxExposureCompensation);
        /*
         * Flash
         */
        devParam.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        /*
         * WhiteBalance
         */
        devParam.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
        /*
         * Scenes
         */
        devParam.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);

        /*
         * Focus Mode
         */
        if (devParam.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO))
            devParam.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

        // Checked after FOCUS_MODE_AUTO, so continuous-picture focus wins when the device supports
        // both.
        if (devParam.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
            devParam.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        /*
         * Set Preview Format to NV21
         */
        devParam.setPreviewFormat(ImageFormat.NV21);
        /*
         * Set Preview Size
         */
        Camera.Size size = choosePreviewSize(devParam);
        // choosePreviewSize returns null only for null parameters; otherwise it falls back to the
        // camera's current size.
        if (null != size) {
            sendMessage(String.format(Locale.CHINA, "open camera:[%d x %d]", size.width, size.height));
            devParam.setPreviewSize(size.width, size.height);
            List<Camera.Size> pictureSizes = devParam.getSupportedPictureSizes();
            // The picture size follows the preview size only when that exact width and height is
            // also a supported picture size.
            if (null != pictureSizes && pictureSizes.contains(size)) {
                devParam.setPictureSize(size.width, size.height);
            }
            // The chosen size replaces the request, so the listener and the frame buffer sizing
            // report dimensions that match the delivered frames.
            previewSize[0] = size.width;
            previewSize[1] = size.height;
        }
        /*
         * Set Preview fps range
         */
        List<int[]> fpsRangeList = devParam.getSupportedPreviewFpsRange();
        if (null != fpsRangeList && fpsRangeList.size() > 0) {
            int[] maxRange = new int[]{0, 0};
            int[] fpsRange;
            for (int i = 0, length = fpsRangeList.size(); i < length; i++) {
                fpsRange = fpsRangeList.get(i);
                if (null != fpsRange && fpsRange.length > 0) {
                    // Ranges are in thousandths of a frame per second, hence captureFps * 1000;
                    // among ranges containing the target, the one with the largest sum wins, e.g.
                    // for 30 fps, [15000,30000], [30000,30000] and [7000,30000] sum to 45000,
                    // 60000 and 37000, so [30000,30000] is chosen.
                    if (captureFps * 1000 >= fpsRange[0] &&
                            captureFps * 1000 <= fpsRange[1] &&
                            fpsRange[0] + fpsRange[1] > maxRange[0] + maxRange[1]) {
                        maxRange = fpsRange;
                    }
                    sendMessage(String.format(Locale.CHINA, "camera device fps:[%d %d]", fpsRange[0], fpsRange[1]));
                }
            }
            sendMessage(String.format(Locale.CHINA, "camera device max fps:[%d %d]", maxRange[0], maxRange[1]));
            // When no range contains the target, maxRange stays {0, 0} and the device's default
            // range is kept.
            if (maxRange[0] > 0 && maxRange[1] > 0) {
                devParam.setPreviewFpsRange(maxRange[0], maxRange[1]);
            }
        }
        devParam.setRecordingHint(true);
        // Parameters must be applied before the preview texture is bound and preview starts;
        // setPreviewTexture has to precede startPreview.
        camera.setParameters(devParam);
        // Set before starting so the getters see an active preview; if a later step throws,
        // startPreview resets it to false.
        previewing = true;
        camera.setPreviewTexture(texture);
        camera.startPreview();
        triggerAutoFocus();
        startPreviewCallback(previewCallback);
        if (null != listener) {
            // The second argument is the preview height, because getCameraId returns
            // previewSize[1].
            listener.onSizeChanged(getPreviewWidth(), getCameraId());
        }
    }


    /**
     * Selection order: an exact width/height match in device order, then, among sizes sorted by
     * area from largest down, a size matching the target with its sides swapped, else the largest
     * size that passed the pixel and aspect filters, else the camera's current size.
     */
    public final Camera.Size choosePreviewSize(Camera.Parameters initialParam) {
        if (null == initialParam) {
            return null;
        }
        Camera.Size currentSize = initialParam.getPreviewSize();
        List<Camera.Size> supportSizes = initialParam.getSupportedPreviewSizes();
        if (null != supportSizes) {
            // Works on a copy because rejected sizes are removed through the iterator.
            List<Camera.Size> picSizes = new ArrayList<>(supportSizes);
            final int targetWidth = previewSize[0];
            final int targetHeight = previewSize[1];
            for (Camera.Size size : picSizes) {
                if (targetWidth == size.width && targetHeight == size.height) {
                    return size;
                }
            }
            // Descending by area, so the first entry left after filtering is the largest
            // acceptable size.
            Collections.sort(picSizes, new Comparator<Camera.Size>() {
                @Override
                public int compare(Camera.Size o1, Camera.Size o2) {
                    return Integer.compare(o2.width * o2.height, o1.width * o1.height);
                }
            });
            Iterator<Camera.Size> it = picSizes.iterator();
            // Target ratio is height over width, e.g. 720 / 1280 = 0.5625.
            double cameraAspectRatio = (double) previewSize[1] / previewSize[0];
            while (it.hasNext()) {
                Camera.Size supportedPreviewSize = it.next();
                int realWidth = supportedPreviewSize.width;
                int realHeight = supportedPreviewSize.height;
                if (realWidth * realHeight < MIN_PREVIEW_PIXELS) { // Size too small...
                    it.remove();
                    continue;
                }
                // Portrait candidates are turned to landscape before comparing, so 720x1280 is
                // compared as 1280x720.
                boolean isCandidatePortrait = realWidth < realHeight;
                int origPreviewWidth = isCandidatePortrait ? realHeight : realWidth;
                int origPreviewHeight = isCandidatePortrait ? realWidth : realHeight;
                double aspectRatio = (double) origPreviewHeight / (double) origPreviewWidth;
                double distortion = Math.abs(aspectRatio - cameraAspectRatio);
                if (distortion > PREVIEW_ASPECT_TOLERANCE) { // Size pretty far off target aspect ratio
                    it.remove();
                    continue;
                }
                // Reached only by a size whose sides are swapped relative to the target, since
                // exact matches returned earlier; that size is returned as the device lists it.
                if (origPreviewHeight == previewSize[1] && origPreviewWidth == previewSize[0]) {
                    return supportedPreviewSize;
                }
            }
            if (!picSizes.isEmpty()) {
                return picSizes.get(0);
            }
        }
        return currentSize;
    }


    /**
     * Registers a single buffer of width * height * bitsPerPixel / 8 bytes, e.g. 1280 * 720 * 12 /
     * 8 = 1382400 for NV21; in buffer mode the camera drops frames while no buffer is queued, and
     * onFrame queues this one again, so one frame is in flight at a time.
     */
    public final void startPreviewCallback(Camera.PreviewCallback callback) {
        try {
            if (null != camera && null != callback) {
                // 注册带缓冲区的预览帧回调
                Camera.Size previewSize = camera.getParameters().getPreviewSize();
                camera.setPreviewCallbackWithBuffer(callback);
                camera.addCallbackBuffer(new byte[previewSize.width * previewSize.height
                        * ImageFormat.getBitsPerPixel(camera.getParameters().getPreviewFormat()) / 8]);
                sendMessage("registerCameraPreviewListener");
                camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getOrientation() {
        try {
            if (null != camera) {
                // Returns the device's maximum exposure compensation, or 0 without a camera or on
                // error.
                return camera.getParameters().getMaxExposureCompensation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int getCameraId() {
        // Returns the preview height.
        return previewSize[1];
    }

    @Override
    public int getPreviewWidth() {
        // Returns the preview width.
        return previewSize[0];
    }

    /**
     * 摄像头传感器方向
     *
     * @return 角度
     */
    @Override
    public int getPreviewHeight() throws Exception {
        // Returns the sensor mounting orientation in degrees for cameraId, 0 unless previewing
        // with an open camera.
        int cameraRot = 0;
        if (previewing && null != camera) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            cameraRot = info.orientation;
        }
        return cameraRot;
    }


    @Override
    public int getExposure() throws Exception {

        // Computes the display orientation from the sensor orientation and the screen rotation,
        // applies it with setDisplayOrientation and returns it; ids other than 0 and 1 get 0 with
        // nothing applied.
        if (null != camera && previewing && null != activity) {
            int result = 0;
            if (cameraId == 1 || cameraId == 0) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, info);
                int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                int degrees = 0;

                switch (rotation) {
                    case Surface.ROTATION_0:
                        degrees = 0;
                        break;
                    case Surface.ROTATION_90:
                        degrees = 90;
                        break;
                    case Surface.ROTATION_180:

                        degrees = 180;
                        break;
                    case Surface.ROTATION_270:

                        degrees = 270;
                        break;
                }
                // The front camera's image is mirrored, so the angle is inverted: sensor 270 with
                // rotation 90 gives (270 + 90) % 360 = 0, then (360 - 0) % 360 = 0.
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    result = (info.orientation + degrees) % 360;
                    result = (360 - result) % 360;
                } else {
                    // Back camera: sensor 90 with rotation 270 gives (90 - 270 + 360) % 360 = 180.
                    result = (info.orientation - degrees + 360) % 360;
                }
                camera.setDisplayOrientation(result);
                return result;
            }
        }
        return 0;
    }

    @Override
    public Float getZoom() {
        // Returns the maximum zoom index as a float, or 0 when zoom is unsupported, there is no
        // camera or an error occurs.
        try {
            if (null != camera) {
                Camera.Parameters parameters = camera.getParameters();

                if (parameters.isZoomSupported()) {
                    return (float) parameters.getMaxZoom();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0.0f;
    }

    @Override
    public int getMaxZoom() {

        try {
            // Returns the minimum exposure compensation index.
            if (null != camera) {
                //曝光度
                return camera.getParameters().getMinExposureCompensation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 是否支持自动曝光锁定
     *
     * @return 结果
     */
    @Override
    public boolean isRecording() {

        try {
            if (null != camera) {
                // Returns whether auto-exposure lock is supported, false without a camera.
                return camera.getParameters().isAutoExposureLockSupported();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否正在预览
     *
     * @return 结果
     */
    @Override
    public boolean isPreviewing() {
        return previewing;
    }

    /**
     * 是否支持变焦
     *
     * @return 结果
     */
    @Override
    public boolean isOpened() {

        try {
            if (null != camera) {
                // Returns whether zoom is supported, false without a camera.
                return camera.getParameters().isZoomSupported();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 当前摄像头 ID 是否为 1
     *
     * @return 结果
     */
    @Override
    public boolean isFocusing() {
        // cameraId keeps its last value after the camera is closed.
        return cameraId == 1;
    }

    /**
     * 判断闪光灯打开还是关闭
     *
     * @return 结果
     */
    @Override
    public boolean isFlashOn() {
        try {
            if (null != camera) {
                // Only torch mode counts as on, which is the mode setFlashMode uses for ON;
                // FLASH_MODE_ON or AUTO read as off.
                return Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 释放
     */
    @Override
    public void release() throws Exception {
        // Stops and releases the device, quits the frame worker, then drops the listener and
        // activity so no further callbacks reach them.
        sendMessage(String.format("%s.%s [start.]", TAG, "release"));
        if (null != camera) {
            previewing = false;
            try {
                camera.stopPreview();
                camera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        asyncExecutor.quitThread();
        sendMessage(String.format("%s.%s [end.]", TAG, "release"));
        listener = null;
        activity = null;
    }

    /**
     * 触发一次自动对焦，支持 auto 对焦模式时在回调中取消对焦
     */
    public final void triggerAutoFocus() {

        try {
            // 启动相机自动聚焦
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    sendMessage("camera auto focus:" + success);
                    try {
                        if (null != Camera1Controller.this.camera) {
                            List<String> supportedModes = Camera1Controller.this.camera.getParameters().getSupportedFocusModes();
                            if (null != supportedModes && supportedModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                                Camera1Controller.this.camera.cancelAutoFocus();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the first back-facing id, or 0 when none is found.
     */
    public final int findBackCameraId() throws Exception {
        int cameraID = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraID = i;
                break;
            }
        }
        return cameraID;
    }

    /**
     * Returns the first front-facing id, or 1 when none is found.
     */
    public final int findFrontCameraId() throws Exception {
        int cameraID = 1;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraID = i;
                break;
            }
        }
        return cameraID;
    }


    /**
     * Called by start before stopPreview so no frames are handed to the callback during teardown.
     */
    public final void clearPreviewCallback() {

        if (null != camera) {
            camera.setPreviewCallback(null);
            camera.addCallbackBuffer(null);
        }
    }

    /**
     * Runs on the camera callback thread. The listener is called on the worker thread, and the
     * buffer is queued again afterwards so the next frame can be captured.
     */
    public final void onFrame(final byte[] data, Camera camera) {
        // The posted task reads width and height when it runs, so it reports the size current at
        // delivery time.
        asyncExecutor.post(() -> {
            if (listener != null && listener.isAvailable()) {
                listener.onPreviewFrame(data, getPreviewWidth(), getCameraId());
            }
            try {
                // The buffer goes back only after the listener returns, so the camera never
                // refills it while it is being read; an exception here, e.g. from a released
                // camera, is caught and printed.
                camera.addCallbackBuffer(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
