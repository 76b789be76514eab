/*
 * Drives one camera through the Android camera2 API. startPreview(boolean, ...) picks a camera by
 * lens facing, an fps range and a preview size, then opens the device asynchronously.
 * deviceStateCallback's onOpened then calls startPreview(SurfaceTexture), which builds a capture
 * session that feeds both the caller's SurfaceTexture and a YUV ImageReader, whose frames are
 * repacked into one reused NV21 array and handed to the listener. A one-permit semaphore,
 * cameraLock, is held from openCamera until a device callback fires, and from session creation
 * until the first session callback, so start(), which closes session, device and reader, waits for
 * any setup in flight. All camera callbacks run on one background HandlerThread. The other
 * overrides either read CameraCharacteristics values or change the shared requestBuilder and
 * resend it as the repeating request.
 */
package com.v6.core.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.v6.core.sdk.constants.V6CameraFlashMode;
import com.v6.core.sdk.controller.V6AppController;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public class Camera2Controller extends CameraController {
    public final static String TAG = "m";
    public final static int DEFAULT_PREVIEW_WIDTH = 1280;
    public final static int DEFAULT_PREVIEW_HEIGHT = 720;
    public final static int MIN_PREVIEW_WIDTH = 640;
    /**
     * Orders sizes by width alone, ascending, as chooseSize needs; sizes of equal width compare as
     * equal, and since Collections.sort is stable they keep their input order.
     */
    public static final SizeComparator SIZE_COMPARATOR = new SizeComparator();
    /**
     * Holds a CameraCharacteristics LENS_FACING value; the initial 0 equals LENS_FACING_FRONT, and
     * startPreview overwrites it on every call that gets past its first guard.
     */
    public int cameraFacing = 0;
    /**
     * Set true only after openCamera was issued without throwing; cleared by start() or by an open
     * error that arrives before onOpened. While it is true, startPreview(boolean, ...) refuses to
     * open again.
     */
    public final AtomicBoolean opened = new AtomicBoolean(false);
    /**
     * One permit guards device open, session creation and close; it is acquired on the caller's
     * thread and often released from a callback on backgroundHandler, so the acquiring and
     * releasing threads differ.
     */
    public final Semaphore cameraLock = new Semaphore(1);
    public String cameraId;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    /**
     * Shared by every setter; startPreview(SurfaceTexture) replaces it with a fresh
     * TEMPLATE_PREVIEW builder, so zoom, flash or focus values written to an earlier builder are
     * not carried into a new session.
     */
    public CaptureRequest.Builder requestBuilder;
    public ImageReader imageReader;
    public Size previewSize;
    /**
     * Volatile because the session callback writes it on the background thread and start() writes
     * it on the caller's thread; it makes onSizeChanged fire once per open.
     */
    public volatile boolean previewStarted;
    /**
     * Every camera, session and ImageReader callback is posted to this thread through
     * backgroundHandler.
     */
    public final HandlerThread backgroundThread;
    public final Handler backgroundHandler;
    public SurfaceTexture surfaceTexture;
    public CameraCharacteristics characteristics;
    /**
     * startPreview leaves this unchanged when the camera reports no ranges or none contains
     * reqFps, so it keeps an earlier choice (null at first); only a non-null value is put into the
     * request.
     */
    public Range<Integer> fpsRange;
    /**
     * Last ratio given to setZoom; startPreview resets it to 1 but does not reset the crop region
     * itself.
     */
    public float zoomRatio = 1.0f;

    public Camera2Controller(Activity activity, V6AppController controller) {
        super(activity, controller);
        DebugLog.message("create camera2 api");
        // The thread is started before the Handler is built because getLooper() returns null for a
        // HandlerThread that is not yet running.
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        previewStarted = false;
    }

    /**
     * Returns true once openCamera has been issued, not once the device is open; the device and
     * the preview session come up later in deviceStateCallback and startPreview(SurfaceTexture).
     * It returns false without opening when the activity is null, a camera is already opened, no
     * camera has the requested facing, no preview size is found, the CAMERA permission is missing,
     * or any camera call throws. Exceptions are caught and logged here, not passed on.
     */
    @Override
    public boolean startPreview(boolean useFront, int reqWidth, int reqHeight, int reqFps, SurfaceTexture surfaceTexture) {
        if (activity == null || opened.get()) {
            return false;
        }

        zoomRatio = 1.0f;

        cameraFacing = useFront ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        // A zero width or height selects the 1280x720 default; a reqFps of zero or less selects
        // the lowest fps range after sorting.
        if (reqWidth == 0) {
            reqWidth = DEFAULT_PREVIEW_WIDTH;
        }

        if (reqHeight == 0) {
            reqHeight = DEFAULT_PREVIEW_HEIGHT;
        }

        LeveledLog.logDebug(TAG, "req cameraid:" + cameraFacing + ",width:" + reqWidth + ",height:" + reqHeight + ",fps:" + reqFps);
        CameraManager cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            StreamConfigurationMap configurationMap;
            String[] cameraIds = cameraManager.getCameraIdList();
            if (cameraIds.length == 0) {
                LeveledLog.logError(TAG, "find cameraIds is empty");
                return false;
            }
            LeveledLog.logDebug(TAG, "find Camera count:" + cameraIds.length);
            // Both fields are cleared before the search so that a failed search can't leave the
            // previous camera in place; the first camera whose LENS_FACING equals cameraFacing
            // wins.
            this.cameraId = null;
            this.characteristics = null;
            for (String cameraId : cameraIds) {
                LeveledLog.logDebug(TAG, "camera id:" + cameraId);
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                LeveledLog.logDebug(TAG, "facing:" + facing);
                if (facing != null && facing == cameraFacing) {
                    this.cameraId = cameraId;
                    this.characteristics = characteristics;
                    break;
                }
            }

            // Here characteristics is the field, and it stays null unless the loop found a match.
            if (TextUtils.isEmpty(this.cameraId) || characteristics == null) {
                LeveledLog.logDebug(TAG, "find camera faild:" + this.cameraId);
                return false;
            }

            // The hardware level is only logged; nothing below depends on it.
            Integer supportLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            if (supportLevel != null) {
                switch (supportLevel) {
                    case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED:
                        LeveledLog.logDebug(TAG, "INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED");
                        break;
                    case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL:
                        LeveledLog.logDebug(TAG, "INFO_SUPPORTED_HARDWARE_LEVEL_FULL");
                        break;
                    case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY:
                        LeveledLog.logDebug(TAG, "INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY");
                        break;
                    case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_3:
                        LeveledLog.logDebug(TAG, "INFO_SUPPORTED_HARDWARE_LEVEL_3");
                        break;
                    case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL:
                        LeveledLog.logDebug(TAG, "INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL");
                        break;
                }
            }

            //支持的帧率
            Range<Integer>[] fpsRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            // Example: the ranges [15,30], [30,30] and [7,30] sort by lower+upper into [7,30],
            // [15,30], [30,30]. A reqFps of 30 then picks [7,30], the first range that contains
            // it, and a reqFps of 0 also picks [7,30].
            if (fpsRanges != null && fpsRanges.length > 0) {
                //按帧率从低到高 排序
                sortFpsRanges(fpsRanges);
                for (Range<Integer> fpsRange : fpsRanges) {
                    LeveledLog.logDebug(TAG, "fps:" + fpsRange.getLower() + "," + fpsRange.getUpper());
                }

                if (reqFps > 0) {
                    for (Range<Integer> fpsRange : fpsRanges) {
                        if (reqFps >= fpsRange.getLower() && reqFps <= fpsRange.getUpper()) {
                            this.fpsRange = fpsRange;
                            break;
                        }
                    }
                } else {
                    this.fpsRange = fpsRanges[0];
                }
            }

            //支持的分辨率
            Size tmpPreviewSize = null;
            configurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // An exact width-and-height match is taken first; otherwise chooseSize picks a size of
            // the same aspect. Because reqWidth is passed as chooseSize's minWidth and
            // MIN_PREVIEW_WIDTH as its minHeight, the second search tests for widths of at least
            // 640. chooseSize sorts the list, and Arrays.asList writes through to outputSizes.
            Size[] outputSizes = configurationMap.getOutputSizes(SurfaceTexture.class);
            if (outputSizes != null && outputSizes.length > 0) {
                for (Size size : outputSizes) {
                    if (size.getWidth() == reqWidth && size.getHeight() == reqHeight) {
                        tmpPreviewSize = size;
                        break;
                    }
                }

                if (tmpPreviewSize == null) {
                    // Example: 1920x1080 is requested but not offered, so the aspect is 1.777...;
                    // chooseSize first looks for a 16:9 size exactly 1920 wide, then for the
                    // narrowest 16:9 size at least 640 wide.
                    float aspect = 1.0f * reqWidth / reqHeight;
                    tmpPreviewSize = chooseSize(Arrays.asList(outputSizes), aspect, reqWidth, MIN_PREVIEW_WIDTH);
                }
            }

            if (tmpPreviewSize == null) {
                LeveledLog.logDebug(TAG, "find tmp previewSize is empty");
                return false;
            }

            // After this block previewSize always equals tmpPreviewSize; setupImageReader, the
            // session buffer size and computeFocusRectangle all read it.
            if (previewSize == null || tmpPreviewSize.getWidth() != previewSize.getWidth()
                    || tmpPreviewSize.getHeight() != previewSize.getHeight()) {
                previewSize = tmpPreviewSize;
            }

            // 检查设备是否支持手动对焦
            Float minFocusDistance = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
            if (minFocusDistance == null) {
                LeveledLog.logDebug(TAG, "设备不支持手动对焦");
            } else {
                LeveledLog.logDebug(TAG, "minimumFocusDistance = " + minFocusDistance);
            }

            float[] focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
            if (focalLengths != null) {
                for (float focalLength : focalLengths) {
                    LeveledLog.logDebug(TAG, "focalLength = " + focalLength);
                }
            }

            // 曝光补偿范围
            Range<Integer> compensationRange = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
            if (compensationRange != null) {
                LeveledLog.logDebug(TAG, "compensationRange = " + compensationRange);
            }

            // 检查AF区域支持
            Integer maxAfRegions = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
            boolean supportsAfRegions = (maxAfRegions != null && maxAfRegions > 0);
            LeveledLog.logDebug(TAG, "AF区域支持: " + supportsAfRegions);

            //自动对焦
            int[] afModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            LeveledLog.logDebug(TAG, "可用对焦模式: " + Arrays.toString(afModes));

            LeveledLog.logDebug(TAG, String.format(Locale.US, "previewSize:%d, %d", previewSize.getWidth(), previewSize.getHeight()));
            if (previewSize != null) {
                // Stored so that onOpened can pass it to startPreview(SurfaceTexture) once the
                // device is ready.
                this.surfaceTexture = surfaceTexture;
                // Without the CAMERA permission nothing is opened and the method falls through to
                // the failure return. If setup or openCamera throws, the permit is released and
                // the new ImageReader is closed here; the rethrown exception reaches the outer
                // catch, which returns false with opened still false.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    //打开相机之前需要获取锁
                    cameraLock.acquire();
                    // The acquire just above blocks the caller while start(), an earlier open or a
                    // session setup still holds the permit; deviceStateCallback releases it later.
                    // The ImageReader is created before openCamera because onOpened adds its
                    // surface to the session.
                    try {
                        setupImageReader();
                        //打开摄像头
                        cameraManager.openCamera(cameraId, deviceStateCallback, backgroundHandler);
                    } catch (Exception e) {
                        if (imageReader != null) {
                            imageReader.close();
                            imageReader = null;
                        }
                        cameraLock.release();
                        throw e;
                    }
                    // Set only after openCamera has returned, so a second call made while the
                    // device is still opening returns false at the first guard.
                    opened.set(true);
                    LeveledLog.logDebug(TAG, "camera open success");
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LeveledLog.logError(TAG, "Camera2Util opencamera:" + e.getMessage());
        }

        LeveledLog.logError(TAG, "Camera2Util faild");
        return false;
    }

    /**
     * Reports runtime camera failures to the listener with the fixed code -107, the same code
     * deviceStateCallback uses for open errors; without a listener it does nothing.
     */
    public final void notifyError(String msg) {
        if (listener != null) {
            listener.onError(-107, msg);
        }
    }

    /**
     * Closes the session, the device and the ImageReader and clears opened and previewStarted,
     * which lets startPreview(boolean, ...) open again. Taking the permit first makes the close
     * wait until an open in flight has reached a device callback, or a session setup its first
     * session callback. The reader is closed even when opened is false, which covers a reader left
     * from an open that failed. Exceptions are logged, not thrown, and the permit is released only
     * if it was acquired, so an interrupted acquire adds no permit.
     */
    @Override
    public void start() throws Exception {
        LeveledLog.logInfo(TAG, "request close camera");
        boolean acquired = false;
        try {
            //关闭相机之前需要获取锁
            cameraLock.acquire();
            acquired = true;
            if (opened.get()) {
                LeveledLog.logDebug(TAG, "closeCamera");
                closeCaptureSession();

                if (cameraDevice != null) {
                    cameraDevice.close();
                    cameraDevice = null;
                }

                opened.set(false);

                previewStarted = false;
            }

            if (imageReader != null) {
                imageReader.close();
                imageReader = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LeveledLog.logDebug(TAG, "closeCamera exception:" + e.getMessage());
        } finally {
            if (acquired) {
                cameraLock.release();
            }
        }
        LeveledLog.logInfo(TAG, "close camera done");
    }

    /**
     * The int is written as CONTROL_AE_EXPOSURE_COMPENSATION, in units of the camera's
     * compensation step, and resent at once as the repeating request; getMaxZoom and
     * getOrientation return the lower and upper bounds of that range. requestBuilder and
     * captureSession must already exist.
     */
    @Override
    public void setCameraId(int cameraId) {
        try {
            requestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, cameraId);
            captureSession.setRepeatingRequest(requestBuilder.build(), captureCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the chosen preview height in pixels, or 0 before any size has been chosen; start()
     * does not clear previewSize, so the value survives a close.
     */
    @Override
    public int getCameraId() {
        if (previewSize != null) {
            return previewSize.getHeight();
        }

        return 0;
    }

    /**
     * Builds a crop of the active sensor array centred on it, with width and height 1/ratio of the
     * full array, then resends the repeating request. Example: a 4000x3000 array at ratio 2 gives
     * half-sizes of 1000 and 750 around the centre (2000,1500), so the crop is
     * (1000,750)-(3000,2250). zoomRatio is stored even when the array size is missing and no crop
     * is set.
     */
    @Override
    public void setZoom(float ratio) {
        try {
            getZoom();
            this.zoomRatio = ratio;
            if (characteristics != null) {
                Rect rect = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                if (rect != null) {
                    int centerX = rect.width() / 2;
                    int centerY = rect.height() / 2;
                    int clipWidth = (int)(rect.width() / (2.0f * ratio));
                    int clipHeight = (int) (rect.height() / (2.0f * ratio));
                    Rect cropRect = new Rect(centerX-clipWidth, centerY-clipHeight, centerX+clipWidth, centerY+clipHeight);
                    requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRect);
                    captureSession.setRepeatingRequest(requestBuilder.build(), captureCallback, backgroundHandler);
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Preview width in pixels, or 0 before a size has been chosen.
     */
    @Override
    public int getPreviewWidth() {
        if (previewSize != null) {
            return previewSize.getWidth();
        }

        return 0;
    }

    /**
     * Returns the sensor's SENSOR_ORIENTATION in degrees, which getExposure uses as the sensor
     * angle, or 0 before a camera has been selected.
     */
    @Override
    public int getPreviewHeight() throws Exception{
        if (characteristics != null) {
            Integer angle = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            return angle;
        }

        return 0;
    }

    /**
     * Returns the upper bound of the exposure compensation range in compensation steps, or 0 when
     * no camera is selected or the range is missing.
     */
    @Override
    public int getOrientation() {
        if (characteristics == null) {
            return 0;
        }

        Range<Integer> compensationRange = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        return (compensationRange != null) ? compensationRange.getUpper() : 0;
    }

    /**
     * Combines the sensor orientation with the current display rotation into a rotation from 0 to
     * 359 degrees; in the back-camera branch the +360 keeps Java's remainder from going negative.
     * Example, back camera with the sensor at 90 and the display at ROTATION_270: (90 - 270 + 360)
     * % 360 = 180. Example, front camera with the sensor at 270 and the display at ROTATION_0: 270
     * % 360 = 270, then (360 - 270) % 360 = 90.
     */
    @Override
    public int getExposure() throws Exception{
        if (characteristics != null) {
            int result = 0;
            // 获取传感器方向
            int sensorOrientation = this.getPreviewHeight();

            // 获取设备方向
            int deviceRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            // Display rotation constants map to degrees; any other value counts as 0.
            int degrees = 0;
            switch (deviceRotation) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                case Surface.ROTATION_0:
                default:
                    degrees = 0;
                    break;
            }

            // 计算图像方向
            if (cameraFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                // 前置摄像头：传感器角度+设备角度（顺时针补偿）
                result = (sensorOrientation + degrees) % 360;
                // The outer % 360 turns 360 - 0 into 0, so the result stays within 0 to 359.
                result = (360 - result) % 360; // 前置摄像头需要额外镜像校正
            } else {
                // 后置摄像头：传感器角度-设备角度（逆时针补偿）
                result = (sensorOrientation - degrees + 360) % 360;
            }
            return result;
        }

        return 0;
    }

    /**
     * Reports whether the camera can lock auto-exposure (CONTROL_AE_LOCK_AVAILABLE); it is false
     * before a camera has been selected or when the key is missing.
     */
    @Override
    public boolean isRecording() {
        if (characteristics == null) {
            return false;
        }
        Boolean isRecording = characteristics.get(CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE);
        return Boolean.TRUE.equals(isRecording);
    }

    /**
     * True from a successful openCamera call until start() or an early open error clears opened;
     * it does not wait for the session to be configured.
     */
    @Override
    public boolean isPreviewing() {
        return opened.get();
    }

    /**
     * Reads the flash mode back from requestBuilder, so it reflects the last value written to the
     * builder, not a capture result; it is true only for a camera with a flash unit in TORCH mode.
     */
    @Override
    public boolean isFlashOn() {
        if (characteristics != null && requestBuilder != null) {
            Boolean isSupportFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            int flashMode = requestBuilder.get(CaptureRequest.FLASH_MODE);
            if (isSupportFlash && flashMode == CaptureRequest.FLASH_MODE_TORCH) {
                return true;
            }
        }
        return false;
    }

    /**
     * Acts only when device, characteristics, session and builder all exist and the camera reports
     * a flash unit; otherwise it returns without doing anything. ON keeps auto-exposure on and
     * lights the torch, OFF keeps auto-exposure on with the flash off, and AUTO switches
     * auto-exposure to ON_AUTO_FLASH with the flash mode off. The change takes effect when the
     * builder is resent as the repeating request.
     */
    @Override
    public void setFlashMode(V6CameraFlashMode mode) {
        try {
            if (cameraDevice != null && characteristics != null && captureSession != null) {
                Boolean isSupportFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (isSupportFlash && captureSession != null && requestBuilder != null) {
                    //设置自动曝光模式
                    switch (mode) {
                        case V6_CAMERA_FLASH_ON: {
                            requestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
                            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
                            // 设置闪光灯模式 - 常亮模式
                            requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                            break;
                        }
                        case V6_CAMERA_FLASH_OFF: {
                            requestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
                            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
                            // 设置闪光灯模式 - 关闭
                            requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                            break;
                        }
                        case V6_CAMERA_FLASH_AUTO: {
                            //CONTROL_AE_MODE_ON_AUTO_FLASH - 闪光灯会再捕捉图片的时候闪光
                            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                            //FLASH_MODE_OFF - 则不开启闪光灯
                            // FLASH_MODE_TORCH - 闪光灯常亮
                            requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                            break;
                        }
                    }

                    captureSession.setRepeatingRequest(requestBuilder.build(), captureCallback, backgroundHandler);
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the last startPreview call asked for the front lens; the initial cameraFacing of 0
     * also counts as front.
     */
    @Override
    public boolean isFocusing() {
        return cameraFacing == CameraCharacteristics.LENS_FACING_FRONT;
    }

    /**
     * True when the camera's maximum digital zoom exceeds 1, so setZoom can crop at all; with no
     * camera selected getZoom gives 1 and this returns false.
     */
    @Override
    public boolean isOpened() {
        return getZoom() > 1.0f;
    }

    /**
     * The maximum digital zoom ratio of the selected camera, or 1 before a camera has been
     * selected.
     */
    @Override
    public Float getZoom() {
        if (characteristics == null) {
            return 1.0f;
        }

        return characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
    }

    /**
     * Returns the lower bound of the exposure compensation range in compensation steps, or 0 when
     * there is no camera or no range.
     */
    @Override
    public int getMaxZoom() {
        if (characteristics == null) {
            return 0;
        }


        Range<Integer> compensationRange = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        return (compensationRange != null) ? compensationRange.getLower() : 0;
    }

    /**
     * The superclass release runs first. Pending background messages are then removed before
     * quitSafely, so queued camera work does not run during shutdown. backgroundThread is final
     * and never recreated, so callbacks that need backgroundHandler can't run afterwards.
     */
    @Override
    public void release() throws Exception {
        super.release();
        if (backgroundThread != null) {
            backgroundHandler.removeCallbacksAndMessages(null);
            backgroundThread.quitSafely();
        }
    }

    /**
     * Creates a YUV_420_888 reader at the preview size that holds up to 2 images. previewSize must
     * be set before this is called. acquireLatestImage closes older queued frames, so a slow
     * listener sees only the newest one. Each frame is converted to NV21 on the background thread
     * and closed once the listener returns, which frees its slot. Frames are dropped when no
     * listener is set or when listener.isAvailable() is false.
     */
    public final void setupImageReader() {
        int reqWidth = previewSize.getWidth();
        int reqHeight = previewSize.getHeight();
        LeveledLog.logDebug(TAG, "ImageReader reqWidth:" + reqWidth + ",reqHeight:" + reqHeight);
        imageReader = ImageReader.newInstance(reqWidth, reqHeight, ImageFormat.YUV_420_888, 2);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader imageReader) {
                Image image = imageReader.acquireLatestImage();
                if (image != null) {
                    if (listener != null && listener.isAvailable()) {
                        // imageToNv21 returns the shared frameBuffer, which the next frame
                        // overwrites, so a listener that keeps the bytes past this call has to
                        // copy them.
                        listener.onPreviewFrame(imageToNv21(image), image.getWidth(), image.getHeight());
                    }
                    image.close();
                }
            }
        },backgroundHandler);
    }

    /**
     * Each of the three outcomes releases the permit taken before openCamera, so start() and later
     * opens are not left waiting.
     */
    public final CameraDevice.StateCallback deviceStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            LeveledLog.logDebug(TAG, "onOpened");
            // The permit is released before startPreview(SurfaceTexture) because that method
            // acquires it again for the session; the semaphore is not reentrant, so holding it
            // here would block the background thread on itself.
            cameraLock.release();
            cameraDevice = camera;
            startPreview(surfaceTexture);
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // The device is closed, but cameraDevice and opened are left as they are, so start()
            // is still needed before another open.
            LeveledLog.logDebug(TAG, "onDisconnected");
            //停止
            camera.close();

            cameraLock.release();
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            String errlog = String.format(Locale.CHINA, "camera open faild:%d", error);
            LeveledLog.logDebug(TAG, errlog);
            if (listener != null) {
                listener.onError(-107, errlog);
            }

            camera.close();
            // Before onOpened there is nothing for start() to tear down, so reopening is allowed.
            if (cameraDevice != camera) {
                opened.set(false);
            }
            cameraLock.release();
        }
    };

    /**
     * Attached to every repeating request except the one sent after tap-to-focus completes; only
     * capture failures do anything, and they reach the listener through notifyError.
     */
    public final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
            super.onCaptureStarted(session, request, timestamp, frameNumber);
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
        }

        @Override
        public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
            super.onCaptureFailed(session, request, failure);
            notifyError("onCaptureFailed:" + failure);
        }
    };

    /**
     * The field is nulled after close so that the null check in setFlashMode sees that no session
     * is open.
     */
    public final void closeCaptureSession() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
    }

    /**
     * Runs from onOpened on the background thread and returns quietly if the device, preview size
     * or texture is missing. Otherwise it takes the permit, closes any old session, builds a new
     * TEMPLATE_PREVIEW request that targets the texture and, when present, the ImageReader, and
     * asks for a session on those surfaces. The permit stays held until the first session
     * callback; if any step throws before that, the catch releases it and reports the error
     * through notifyError.
     */
    public final void startPreview(SurfaceTexture surfaceTexture) {
        LeveledLog.logDebug(TAG, "camera startPreview");
        if (cameraDevice == null || previewSize == null || surfaceTexture == null) {
            LeveledLog.logDebug(TAG, String.format("camera startPreview intercept isRunning:%b", opened.get()));
            return;
        }

        boolean acquired = false;
        try {
            //创建会话之前需要获取锁
            cameraLock.acquire();
            acquired = true;
            List<Surface> surfaceList = new ArrayList<>();
            closeCaptureSession();

            // Set before the texture is wrapped in a Surface, so the session configures that
            // output at previewSize.
            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            //创建预览请求
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            surfaceList.add(new Surface(surfaceTexture));
            if (imageReader != null) {
                surfaceList.add(imageReader.getSurface());
            }
            for (Surface surface : surfaceList) {
                requestBuilder.addTarget(surface);
            }

            // Only the first of onConfigured, onConfigureFailed, onReady or onClosed gets true
            // from getAndSet(false) and gives the permit back, so later callbacks of the same
            // session can't release a permit that another operation now holds.
            final AtomicBoolean sessionLockHeld = new AtomicBoolean(true);
            //创建会话
            cameraDevice.createCaptureSession(surfaceList, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession cameraCaptureSession) {
                    LeveledLog.logDebug(TAG, "onConfigured");
                    // captureSession must be set before startContinuousPreview, which sends the
                    // repeating request through it.
                    captureSession = cameraCaptureSession;
                    //告诉相机需要持续预览Preview
                    startContinuousPreview();

                    if (sessionLockHeld.getAndSet(false)) {
                        cameraLock.release();
                    }
                    // Only start() clears previewStarted, so onSizeChanged reaches the listener
                    // once per open even if another session is configured later.
                    if (!previewStarted) {
                        previewStarted = true;
                        if (listener != null && previewSize != null) {
                            listener.onSizeChanged(previewSize.getWidth(), previewSize.getHeight());
                        }
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
                    if (sessionLockHeld.getAndSet(false)) {
                        cameraLock.release();
                    }
                    LeveledLog.logDebug(TAG, "onConfigureFailed");
                    notifyError("onConfigureFailed");
                }

                @Override
                public void onReady(@NonNull CameraCaptureSession session) {
                    super.onReady(session);
                    LeveledLog.logDebug(TAG, "onReady");

                    if (sessionLockHeld.getAndSet(false)) {
                        cameraLock.release();
                    }
                }

                @Override
                public void onClosed(@NonNull CameraCaptureSession session) {
                    super.onClosed(session);
                    LeveledLog.logDebug(TAG, "onClosed");

                    if (sessionLockHeld.getAndSet(false)) {
                        cameraLock.release();
                    }
                }
            }, backgroundHandler);
            LeveledLog.logDebug(TAG, "camera startPreview success");
        } catch (Exception e) {
            e.printStackTrace();
            if (acquired) {
                cameraLock.release();
            }
            String exceptionLog = "startPreview exception:" + e.getMessage();
            LeveledLog.logDebug(TAG, exceptionLog);
            notifyError(exceptionLog);
        }
    }

    /**
     * Sets the preview's 3A controls on the shared builder and starts the repeating request. AF is
     * continuous-picture when the camera lists that mode and plain AUTO otherwise, auto-exposure
     * uses automatic flash, and the chosen fps range is added when one exists. captureSession must
     * already be set, as onConfigured does before calling this.
     */
    public final void startContinuousPreview() {
        if (cameraDevice != null && characteristics != null) {
            try {
                //设置自动对焦
                // 检查支持的AF模式
                int[] afModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);

                // 连续自动对焦模式
                boolean useCAF = false;
                if (afModes != null) {
                    for (int mode : afModes) {
                        if (mode == CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE) {
                            useCAF = true;
                            break;
                        }
                    }
                }

                LeveledLog.logDebug(TAG, "使用连续对焦模式useCAF:" + useCAF);

                //自动对焦
                requestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
                requestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                        useCAF ? CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                                : CaptureRequest.CONTROL_AF_MODE_AUTO);
                //自动曝光 根据环境光自动调整曝光
                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                //帧率
                if (fpsRange != null) {
                    requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
                    LeveledLog.logDebug(TAG, "camera fps:" + fpsRange);
                }

                captureSession.setRepeatingRequest(requestBuilder.build(), captureCallback, backgroundHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width/height must lie within 0.03 of aspectRatio. Example: 1280x720 gives 1.7778 against
     * 16/9 = 1.7778, a match; 1280x768 gives 1.6667, 0.111 off, no match.
     */
    public static boolean isAspectMatch(Size option, float aspectRatio) {
        return (Math.abs((1.0f * option.getWidth() / option.getHeight()) - aspectRatio) <= 0.03);
    }

    /**
     * Sorts options by width in place, then looks first for a size exactly minWidth wide with the
     * right ratio, then for the narrowest size at least minHeight wide with that ratio, and last
     * falls back to the narrowest size of all. Example: aspect 16/9, minWidth 1920, minHeight 640,
     * sizes 640x480, 960x540, 1280x720, 2560x1440; no size is 1920 wide and 640x480 fails the
     * ratio, so 960x540 is returned. options must not be empty.
     */
    public static Size chooseSize(List<Size> options, float aspectRatio, int minWidth, int minHeight) {
        Collections.sort(options, SIZE_COMPARATOR);

        int i = 0;
        for (Size option : options) {
            if (option.getWidth() == minWidth && isAspectMatch(option, aspectRatio)) {
                break;
            }
            i++;
        }

        // When i equals the size, the first loop ran to its end without a match.
        if (i == options.size()) {
            i = 0;
            for (Size option : options) {
                if (option.getWidth() >= minHeight && isAspectMatch(option, aspectRatio)) {
                    break;
                }
                i++;
            }
        }

        // Index 0 holds the narrowest size after sorting.
        return options.get(i == options.size() ? 0 : i);
    }

    public static class SizeComparator implements Comparator<Size> {
        @Override
        public int compare(Size lhs, Size rhs) {
            if (lhs.getWidth() == rhs.getWidth()) {
                return 0;
            } else {
                return Integer.compare(lhs.getWidth(), rhs.getWidth());
            }
        }
    }

    /**
     * Reused output of imageToNv21; it is reallocated only when the crop size changes, so the same
     * array comes back frame after frame.
     */
    public byte [] frameBuffer;
    public int lastFrameWidth;
    public int lastFrameHeight;
    /**
     * Repacks the crop area of a YUV_420_888 image into NV21: the full Y plane first, then V and U
     * bytes interleaved, V first. getBitsPerPixel gives 12 for this format, so a 1280x720 crop
     * fills 1382400 bytes: 921600 Y bytes, then 460800 chroma bytes from offset 921600. On an
     * exception the trace is printed and the buffer is returned as it stands.
     */
    public byte [] imageToNv21(Image image) {
        try {
            Rect crop = image.getCropRect();
            int format = image.getFormat();
            int width = crop.width();
            int height = crop.height();
            Image.Plane[] planes = image.getPlanes();
            if (lastFrameWidth != width || lastFrameHeight != height) {
                lastFrameWidth = width;
                lastFrameHeight = height;
                frameBuffer = new byte[width * height * ImageFormat.getBitsPerPixel(format) / 8];
            }
            // Sized to the Y plane's row stride; a chroma row with pixel stride 1 or 2 reads at
            // most width-1 bytes, so it also fits.
            byte[] rowBuffer = new byte[planes[0].getRowStride()];
            int channelOffset = 0;
            int outputStride = 1;
            for (int channelNum = 0; channelNum < planes.length; channelNum++) {
                switch (channelNum) {
                    case 0:
                        channelOffset = 0;
                        outputStride = 1;
                        break;
                    case 1:
                        // U (plane 1) starts one byte after V (plane 2), and both step by 2, which
                        // gives NV21's V,U,V,U order after the Y bytes.
                        channelOffset = width * height + 1;
                        outputStride = 2;
                        break;
                    case 2:
                        channelOffset = width * height;
                        outputStride = 2;
                        break;
                }
                ByteBuffer buffer = planes[channelNum].getBuffer();
                int rowStride = planes[channelNum].getRowStride();
                int pixelStride = planes[channelNum].getPixelStride();
                // Chroma planes are subsampled by 2 in each direction, so their width, height and
                // crop offsets are halved: a 1280x720 crop gives 640x360 chroma samples.
                int shift = (channelNum == 0) ? 0 : 1;
                int w = width >> shift;
                int h = height >> shift;
                // Starts at the crop's top-left sample: row stride times the crop top, plus pixel
                // stride times the crop left.
                buffer.position(rowStride * (crop.top >> shift) + pixelStride * (crop.left >> shift));
                for (int row = 0; row < h; row++) {
                    int length;
                    // When the plane's samples are contiguous and the output slots are too (the Y
                    // plane with pixel stride 1), each row is copied whole, straight into
                    // frameBuffer.
                    if (pixelStride == 1 && outputStride == 1) {
                        length = w;
                        buffer.get(frameBuffer, channelOffset, length);
                        channelOffset += length;
                    } else {
                        // Otherwise only the bytes up to the last needed sample are read,
                        // (w-1)*pixelStride+1, because a plane's last row may end right after that
                        // sample; every pixelStride-th byte then goes to every outputStride-th
                        // slot. Example: w 640 with pixel stride 2 reads 1279 bytes.
                        length = (w - 1) * pixelStride + 1;
                        buffer.get(rowBuffer, 0, length);
                        for (int col = 0; col < w; col++) {
                            frameBuffer[channelOffset] = rowBuffer[col * pixelStride];
                            channelOffset += outputStride;
                        }
                    }
                    // Skips the row padding to reach the next row; this is not done after the last
                    // row because the buffer may end before a full stride.
                    if (row < h - 1) {
                        buffer.position(buffer.position() + rowStride - length);
                    }
                }
            }
            return frameBuffer;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return frameBuffer;
    }

    /**
     * Bubble sort in place, ascending by lower+upper; swapping only on a strictly greater sum
     * keeps ranges with equal sums in their original order. Example: [24,24] (sum 48) and [15,30]
     * (sum 45) swap, so [15,30] comes first.
     */
    public final void sortFpsRanges(Range<Integer> []data) {
        // 冒泡排序
        for (int i = 1; i < data.length; i++) {
            // 每轮将当前最大值"冒泡"到数组末尾
            for (int j = 0; j <= data.length - 1 - i; j++) {
                if (data[j].getLower()+data[j].getUpper() > data[j+1].getLower()+data[j+1].getUpper()) {
                    // 交换元素
                    Range<Integer> temp = data[j];
                    data[j] = data[j+1];
                    data[j+1] = temp;
                }
            }
        }
    }

    /**
     * Limits value to min..max inclusive; min must not exceed max.
     */
    public final int clamp(int value, int min, int max) {
        if (value > max) {
            return max;
        }

        if (value < min) {
            return min;
        }

        return value;
    }

    /**
     * Refreshed from SENSOR_INFO_ACTIVE_ARRAY_SIZE on each setFocusArea call and only logged
     * there.
     */
    public Rect sensorRect;
    public Rect scratchRect;
    /**
     * Tap to focus: maps the touch in a viewWidth x viewHeight view into the current crop region
     * through computeFocusRectangle and meters both AF and AE on the result. It first resends the
     * repeating request with AUTO AF, the new regions and an idle trigger, then sends one capture
     * with AF_TRIGGER_START. When that capture completes, it sends one capture that cancels the
     * trigger and returns to continuous-picture AF, and then an idle repeating request with no
     * callback, so capture failures after a tap no longer reach notifyError. Exceptions are logged
     * and swallowed.
     */
    @Override
    public void setFocusArea(float x, float y, int viewWidth, int viewHeight) {
        try {
            if (characteristics != null) {
                if (scratchRect == null) {
                    scratchRect = new Rect();
                }
                LeveledLog.logDebug(TAG, "setFocusArea touchX:" + x + ",touchY:" + y + ",viewWidth:" + viewWidth + ",viewHeight:" + viewHeight);
                Integer maxRegionsAf = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                if (maxRegionsAf != null && maxRegionsAf >= 1) {
                    if ((sensorRect = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)) != null) {
                        final MeteringRectangle[] focusAreas = new MeteringRectangle[1];
                        final MeteringRectangle[] exposureAreas = new MeteringRectangle[1];
                        // Read back from a built request, so it is whatever crop the builder
                        // currently holds, such as the one setZoom set.
                        Rect mCropRegion = requestBuilder.build().get(CaptureRequest.SCALER_CROP_REGION);
                        LeveledLog.logDebug(TAG, "mSensorRect:" + sensorRect);
                        LeveledLog.logDebug(TAG, "cropRect:" + mCropRegion);
                        MeteringRectangle focusArea2 = computeFocusRectangle(x, y, viewWidth, viewHeight, mCropRegion);
                        LeveledLog.logDebug(TAG, "focusArea2 : " + focusArea2);
                        focusAreas[0] = focusArea2;
                        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);
                        requestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
                        requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, focusAreas);//设置AF的对焦区域
                        exposureAreas[0] = focusArea2;
                        requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, exposureAreas);//设置AE的测光区域
                        // Trigger 0 is CONTROL_AF_TRIGGER_IDLE. The regions and AUTO mode go into
                        // the repeating request, and START is sent in a single capture, so the
                        // trigger fires once instead of on every repeated frame.
                        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, 0);
                        captureSession.setRepeatingRequest(requestBuilder.build(), captureCallback, backgroundHandler);
                        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
                        //设置监听
                        captureSession.capture(requestBuilder.build(), new CameraCaptureSession.CaptureCallback() {
                            @Override
                            public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                                LeveledLog.logDebug(TAG, "对焦完成，恢复连续对焦 result:" + result);
                                try {
                                    // The cancel is sent as a single capture so it is not
                                    // repeated, and the repeating request is then reset to idle so
                                    // later frames carry no trigger.
                                    requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
                                    // 重新恢复连续对焦模式
                                    requestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                                            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                                    session.capture(requestBuilder.build(), null, null);
                                    requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                                    session.setRepeatingRequest(requestBuilder.build(), null, null);
                                } catch (CameraAccessException e) {
                                    LeveledLog.logError(TAG, "恢复连续对焦失败: " + e.getMessage());
                                }
                            }
                        }, backgroundHandler);
                    }
                } else {
                    LeveledLog.logDebug(TAG, "设备不支持区域对焦");
                }
            }
        } catch (Exception e) {
            LeveledLog.logError(TAG, "设置对焦区域失败: " + e.getMessage());
        }
    }

    /**
     * Converts a view touch into a sensor-space metering rectangle. It rotates a landscape view
     * into portrait, undoes the preview's fill-and-crop scaling, rotates into sensor orientation,
     * then scales into mCropRegion and takes a box 5% of the crop to each side, with weight 1000.
     * Returns null when mCropRegion is null. Example: preview 1280x720, sensor 90, view 1080x1920,
     * touch (540,960); scale 1.5 gives (360,640), rotation gives (640,360), and a
     * (0,0)-(4000,3000) crop (scale 3.125, vertical offset 375) gives (2000,1500) and the box
     * (1800,1350)-(2200,1650).
     */
    public MeteringRectangle computeFocusRectangle(float touchX, float touchY, int viewWidth, int viewHeight, Rect mCropRegion) {
        int realPreviewWidth = previewSize.getWidth();
        int realPreviewHeight = previewSize.getHeight();
        Integer mDisplayRotate = null;
        if (characteristics != null) {
            mDisplayRotate = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        }

        boolean isLandscape = false;
        // A view wider than tall is treated as the portrait view turned 90 degrees: (x, y) becomes
        // (viewHeight - y, x) and the dimensions swap, so the rest of the method works in portrait
        // terms.
        if (viewWidth > viewHeight) {
            isLandscape = true;
            float tmp = touchX;
            touchX = viewHeight - touchY;
            touchY = tmp;
            tmp = viewWidth;
            viewWidth = viewHeight;
            viewHeight = (int)tmp;
        }

        LeveledLog.logDebug(TAG, "getFocusArea mDisplayRotate:" + mDisplayRotate + ",isLandscape:" + isLandscape);
        // A missing sensor orientation is taken as 90.
        if (mDisplayRotate == null) {
            mDisplayRotate = 90;
        }

        // With the sensor at 90 or 270, the preview shows on screen with width and height swapped.
        if (90 == mDisplayRotate || 270 == mDisplayRotate) {
            realPreviewWidth = previewSize.getHeight();
            realPreviewHeight = previewSize.getWidth();
        }

        LeveledLog.logDebug(TAG, "getFocusArea realPreviewWidth:" + realPreviewWidth + ",realPreviewHeight:" + realPreviewHeight
                + ",viewWidth:" + viewWidth + ",viewHeight:" + viewHeight);
        // The preview fills the view and overflows on one axis. Cross-multiplying compares aspect
        // ratios, choosing the scale by width when the preview is relatively taller and by height
        // otherwise. Half the overflow is added to the touch before it is divided by the scale.
        float horizontalOffset = 0;
        float verticalOffset = 0;
        float imgScale = 0.0f;
        //手机比例分辨率 大于 摄像头比例分辨率
        if (realPreviewHeight * viewWidth > realPreviewWidth * viewHeight) {
            //按预览宽度算比例
            imgScale = viewWidth * 1.0f / realPreviewWidth;
            //直接缩放比例后，预览的上下就会超出
            verticalOffset = (realPreviewHeight * imgScale - viewHeight) / 2;
        } else {
            //按预览高度算比例
            imgScale = viewHeight * 1.0f / realPreviewHeight;
            //直接缩放比例后，预览的左右就会超出
            horizontalOffset = (realPreviewWidth * imgScale - viewWidth) / 2;
        }

        LeveledLog.logDebug(TAG, "getFocusArea imgScale:" + imgScale + ",verticalOffset:"
                + verticalOffset + ",horizontalOffset:" + horizontalOffset);
        //点击位置加上偏移值
        touchX = touchX + horizontalOffset;
        touchY = touchY + verticalOffset;
        //按照比例缩放回到未缩放前
        touchX = touchX / imgScale;
        touchY = touchY / imgScale;

        //转换成对应摄像头上的坐标
        if (90 == mDisplayRotate) {
            // At 90 degrees the preview x is the display y, and the preview y counts back from the
            // preview height.
            float tmp = touchX;
            touchX = touchY;
            touchY = previewSize.getHeight() - tmp;
        } else if (270 == mDisplayRotate) {
            // At 270 degrees the preview x counts back from the preview width, and the preview y
            // is the display x.
            float tmp = touchX;
            touchX = previewSize.getWidth() - touchY;
            touchY = tmp;
        }

        if (mCropRegion == null) {
            Log.e(TAG, "can't get crop region");
            return null;
        } else {
            //计算crop和preview之间的偏差
            int cropWidth = mCropRegion.width();
            int cropHeight = mCropRegion.height();

            // The same fitting maps preview coordinates into the crop region, but here the preview
            // is scaled to fit inside the crop on one axis and centred on the other.
            verticalOffset = 0;
            horizontalOffset = 0;
            imgScale = 1.0f;

            if (previewSize.getHeight() * cropWidth > previewSize.getWidth() * cropHeight) {
                //按预览高度来
                imgScale = cropHeight * 1.0f / previewSize.getHeight();
                horizontalOffset = (cropWidth - imgScale * previewSize.getWidth()) / 2;
            } else {
                //按预览宽度来
                imgScale = cropWidth * 1.0f / previewSize.getWidth();
                verticalOffset = (cropHeight - imgScale * previewSize.getHeight()) / 2;
            }
            LeveledLog.logDebug(TAG, "imgScale : " + imgScale + " horizontalOffset : " + horizontalOffset + " verticalOffset : " + verticalOffset);

            //转换成在裁剪的范围区域
            touchX = touchX * imgScale + horizontalOffset + mCropRegion.left;
            touchY = touchY * imgScale + verticalOffset + mCropRegion.top;

            LeveledLog.logDebug(TAG, "x : " + touchX + " y : " + touchY);
            //计算表示对焦点范围
            final Rect touchRect = new Rect();
            // The box reaches 5% of the crop's width and height each way from the point, so it is
            // about 10% of the crop in each dimension; clamping keeps it inside the crop near the
            // edges. Example: a 4000-wide crop gives 200 pixels each side.
            touchRect.left = clamp((int) ((touchX - mCropRegion.width() * 0.05)), mCropRegion.left, mCropRegion.right);
            touchRect.right = clamp((int)((touchX + mCropRegion.width() * 0.05)), mCropRegion.left, mCropRegion.right);
            touchRect.top = clamp((int)((touchY - mCropRegion.height() * 0.05)), mCropRegion.top, mCropRegion.bottom);
            touchRect.bottom = clamp((int)((touchY + mCropRegion.height() * 0.05)), mCropRegion.top, mCropRegion.bottom);

            LeveledLog.logDebug(TAG, "left : " + touchRect.left + " right : " + touchRect.right + " top : " + touchRect.top + " bottom : " + touchRect.bottom);
            // 1000 is the highest weight MeteringRectangle allows.
            return new MeteringRectangle(touchRect, 1000);
        }
    }
}
