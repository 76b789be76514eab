/*
 * Opens one Android camera through the legacy Camera API, configures its preview and feeds frames
 * to a SurfaceTexture, a buffered preview callback, or a still-picture listener. Call open()
 * first: it picks a front or back camera id, opens it and sets the display orientation from the
 * activity's current rotation. startPreview() then applies focus mode, format, a size chosen by
 * chooseBestPreviewSize() and an fps range, and starts the preview. The previewing flag gates
 * takePicture(). previewSize holds the requested size until startPreview() replaces it with the
 * applied one. close() releases the camera, deletes any GL textures and drops the handler and
 * activity.
 */
package com.v6.core.sdk;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CameraController2 {

    /**
     * Deleted by releaseTextures() only when the first id is nonzero; this class never allocates
     * them.
     */
    public int[] textureIds = null;
    public int previewFormat = ImageFormat.NV21;
    /**
     * Degrees passed to setDisplayOrientation by open(); stays 90 until open() succeeds.
     */
    public int orientation = 90;

    public final static double ASPECT_TOLERANCE = 0.15;
    public final static int PREFERRED_WIDTH = 1280;
    public final static int PREFERRED_HEIGHT = 720;
    /**
     * 320 * 480 = 153600 pixels; in the fallback search, any smaller preview size is discarded.
     */
    public final static int MIN_PIXELS = 320 * 480;      // normal screen
    /**
     * {width, height}. This is the target read by chooseBestPreviewSize(); startPreview()
     * overwrites it with the size actually applied. getPreviewSizeArray() hands out this same
     * array, so callers can change it.
     */
    public final int[] previewSize = new int[]{PREFERRED_WIDTH, PREFERRED_HEIGHT};
    public boolean previewing = false;

    public Camera camera;
    /**
     * Bound to the main looper; in this class it is only emptied and dropped in close().
     */
    public Handler handler;
    public Activity activity;
    public PictureListener pictureListener;

    public Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Copied to a local so a clearPictureListener() call between the null check and the
            // call cannot null it out.
            PictureListener listener = pictureListener;
            if (listener != null) {
                listener.onPictureData(data);
            }
        }
    };

    public CameraController2(Activity activity) {
        this.activity = activity;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The format is stored even if opening fails. Any exception, such as the camera being in use,
     * is only printed and leaves camera unchanged.
     */
    public void open(int previewFormat, boolean isFront) {
        try {
            int camera_id;
            this.previewFormat = previewFormat;
            if (isFront) {
                camera_id = findFrontCamera();
                camera = Camera.open(camera_id);
            } else {
                camera_id = findBackCamera();
                camera = Camera.open(camera_id);
            }
            orientation = applyDisplayOrientation(camera_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * point is expected in the camera's focus-area space, where -1000..1000 spans the frame on
     * both axes. The return value reports whether autoFocus was started, not whether focusing
     * succeeded.
     */
    public boolean focusAt(Point point, Camera.AutoFocusCallback autoFocusCallback) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters params;
        try {
            params = camera.getParameters();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        int maxNumOfFocusAreas = params.getMaxNumFocusAreas();
        //不支持区域对焦，直接自动对焦
        if (maxNumOfFocusAreas <= 0) {
            // Cameras that report no focus areas still get a whole-frame autofocus.
            return autoFocus(autoFocusCallback);
        }

        List<Camera.Area> list = new ArrayList<>();
        // Builds a 600x600 box around the point. For example, (900, 0) gives left 600, top -300,
        // right 1200 and bottom 300; clamping turns right into 1000.
        int left = point.x - 300;
        int top = point.y - 300;
        int right = point.x + 300;
        int bottom = point.y + 300;
        left = left < -1000 ? -1000 : left;
        top = top < -1000 ? -1000 : top;
        right = right > 1000 ? 1000 : right;
        bottom = bottom > 1000 ? 1000 : bottom;
        // A single area with weight 100.
        list.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
        params.setFocusAreas(list);
        try {
            camera.setParameters(params);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return autoFocus(autoFocusCallback);
    }

    /**
     * Throws nothing to the caller: a null camera or a driver error is printed and returns false.
     */
    public final boolean autoFocus(Camera.AutoFocusCallback autoFocusCallback) {
        try {
            camera.autoFocus(autoFocusCallback);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置预览分辨率
     */
    public void setPreviewSize(int width, int height) {
        previewSize[0] = width;
        previewSize[1] = height;
    }

    /**
     * 开始预览
     */
    public void startPreview(SurfaceTexture surfaceTexture) throws Exception {
        // Throws if open() did not set camera, because camera is used without a null check here.
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        //重新设置为auto模式
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        // When both modes are supported, auto wins because it is set second.
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        parameters.setPreviewFormat(previewFormat);
        // The picture size is set to the same dimensions when the device supports them. previewSize
        // is updated so the getters report the applied size; a null result keeps the earlier values.
        Camera.Size size = chooseBestPreviewSize(parameters);
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
            if (pictureSizes != null && pictureSizes.contains(size)) {
                parameters.setPictureSize(size.width, size.height);
            }
            previewSize[0] = size.width;
            previewSize[1] = size.height;
        }

        List<int[]> supportedFpsRange = parameters.getSupportedPreviewFpsRange();
        if (supportedFpsRange != null && supportedFpsRange.size() > 0) {
            // Takes the last entry of the reported list as given, with no comparison of the
            // ranges.
            int[] fpsRange = supportedFpsRange.get(supportedFpsRange.size() - 1);
            parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
        }
        camera.setParameters(parameters);
        // GL texture deletion needs a current GL context on the calling thread.
        releaseTextures();
        // Set before the texture and start calls; if either throws, previewing is already true.
        previewing = true;
        camera.setPreviewTexture(surfaceTexture);
        camera.setErrorCallback(new Camera.ErrorCallback() {
            @Override
            public void onError(int i, Camera camera) {
                Log.e("TAG", "error = " + i);
            }
        });
        camera.startPreview();
    }

    public final void releaseTextures() {
        if (textureIds != null && textureIds[0] != 0) {
            GLES20.glDeleteTextures(1, textureIds, 0);
            textureIds = null;
        }
    }

    /**
     * 计算最好的预览尺寸
     */
    public final Camera.Size chooseBestPreviewSize(Camera.Parameters parameters) {
        // Returns null for null parameters. Otherwise it returns the camera's current preview size
        // when nothing better is found.
        if (parameters == null) {
            return null;
        }
        Camera.Size result = parameters.getPreviewSize();
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        if (supportedPreviewSizes == null) {
            return result;
        }
        // Copied so that the sort and removals below leave the camera's list untouched.
        ArrayList<Camera.Size> sizes = new ArrayList<>(supportedPreviewSizes);
        Camera.Size prev_1280_720 = null;
        Camera.Size prev_1920_1080 = null;
        Camera.Size prev_640_480 = null;
        int targetwidth = previewSize[0];
        int targetheight = previewSize[1];
        // An exact match with the target returns at once, even if a preferred size was seen
        // earlier. The three fixed sizes are only remembered for the fallback below.
        for (Camera.Size size : sizes) {
            if (size.width == PREFERRED_WIDTH && size.height == PREFERRED_HEIGHT) {
                prev_1280_720 = size;
            } else if (size.width == 640 && size.height == 480) {
                prev_640_480 = size;
            } else if (size.width == 1920 && size.height == 1080) {
                prev_1920_1080 = size;
            }
            if (size.width == targetwidth && size.height == targetheight) {
                result = size;
                return result;
            }
        }

        // Without an exact match, the order of choice is 1280x720, then 1920x1080, then 640x480,
        // whichever the camera lists.
        if (null != prev_1280_720) {
            return prev_1280_720;
        } else if (null != prev_1920_1080) {
            return prev_1920_1080;
        } else if (null != prev_640_480) {
            return prev_640_480;
        } else {
            // 使用降序排
            Collections.sort(sizes, new Comparator<Camera.Size>() {
                @Override
                public int compare(Camera.Size lhs, Camera.Size rhs) {
                    int aPixels = lhs.height * lhs.width;
                    int bPixels = rhs.height * rhs.width;
                    if (bPixels < aPixels) {
                        return -1;
                    }
                    if (bPixels > aPixels) {
                        return 1;
                    }
                    return 0;
                }
            });

            // 目标尺寸的短边与长边之比
            double targetRatio = (double) Math.min(targetwidth, targetheight) / Math.max(targetwidth, targetheight);

            //遍历size,排除不在MIN_PIXELS范围内的选项，找出理想的size
            Iterator<Camera.Size> it = sizes.iterator();
            // Each size is compared by short side over long side, so orientation does not matter.
            // With the default target, targetRatio is 720/1280 = 0.5625. 960x540 gives 0.5625 and
            // is kept; 800x600 gives 0.75, which differs by 0.1875 > 0.15, so it is removed.
            while (it.hasNext()) {
                Camera.Size size = it.next();
                if (size.width * size.height < MIN_PIXELS) {
                    it.remove();
                    continue;
                }
                boolean isWidthLarger = size.width > size.height;
                int w = isWidthLarger ? size.width : size.height;
                int h = isWidthLarger ? size.height : size.width;
                double ratio = (double) h / w;
                if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
                    it.remove();
                    continue;
                }
                // This compares the long side to targetwidth, so it only matches a landscape
                // target.
                if (h == targetheight && w == targetwidth) {
                    result = size;
                    return result;
                }
            }
            //如果没有完全匹配的，选择分辨率最大的（已经按降序排列了）
            if (!sizes.isEmpty()) {
                result = sizes.get(0);
            }
        }
        return result;
    }

    /**
     * 设置预览回调
     */
    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        // A null camera or callback is silently ignored; errors are only printed.
        try {
            if (camera != null && previewCallback != null) {
                camera.setPreviewCallbackWithBuffer(previewCallback);
                Camera.Size size = camera.getParameters().getPreviewSize();
                // The buffer is sized for NV21 at 12 bits per pixel whatever previewFormat is. For
                // 1280x720 that is 1280 * 720 * 12 / 8 = 1382400 bytes.
                byte[] mBuffer = new byte[size.width * size.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8]; // 预览图像缓存buff
                // Only one buffer is queued; with the buffered callback API, frames keep arriving
                // only while the callback hands buffers back through addCallbackBuffer.
                camera.addCallbackBuffer(mBuffer);
                // Restarts the preview so the callback takes effect, and marks it as running for
                // takePicture().
                camera.startPreview();
                previewing = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPictureListener(PictureListener pictureListener) {
        this.pictureListener = pictureListener;
    }

    /**
     * 设置预览显示方向
     */
    public final int applyDisplayOrientation(int camera_id) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(camera_id, cameraInfo);

        // Reads the activity's current display rotation, so call this again after the screen
        // rotates.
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
            default:
                break;
        }
        int result;
        // Front-facing output is mirrored, so the angle is negated. With sensor 270 and display
        // 90: (270 + 90) % 360 = 0, then (360 - 0) % 360 = 0.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            // Back camera with sensor 90 and display 0 gives 90; with display 90 it gives (90 - 90
            // + 360) % 360 = 0.
            result = (cameraInfo.orientation - degrees + 360) % 360;
        }
        // Needs camera already opened; open() calls this right after Camera.open.
        camera.setDisplayOrientation(result);
        return result;
    }

    /**
     * 查找前置摄像头
     */
    public final int findFrontCamera() {
        int cameraCount;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraCount = Camera.getNumberOfCameras(); // get cameras number

        // With fewer than two cameras it returns CAMERA_FACING_BACK, which is 0, as the id.
        if (Camera.getNumberOfCameras() < 2) {
            return Camera.CameraInfo.CAMERA_FACING_BACK;
        } else {
            for (int i = 0; i < cameraCount; i++) {
                Camera.getCameraInfo(i, cameraInfo); // get camerainfo
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    // 代表摄像头的方位，目前有定义值两个分别为CAMERA_FACING_FRONT前置和CAMERA_FACING_BACK后置
                    return i;
                }
            }
            // Falls back to id 1 when two or more cameras exist but none reports front-facing.
            return 1;
        }
    }

    /**
     * Returns the first back-facing id, or 0 (the CAMERA_FACING_BACK constant) if none is found.
     */
    public final int findBackCamera() {
        int cameraCount = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                //兼容多个后置摄像头
                return i;
            }
        }
        return Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    /**
     * 获取方向
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * 获取FORMAT
     */
    public int getPreviewFormat() {
        return previewFormat;
    }

    /**
     * 获取相机高
     */
    public int getPreviewHeight() {
        return previewSize[1];
    }

    /**
     * 获取相机宽
     */
    public int getPreviewWidth() {
        return previewSize[0];
    }

    /**
     * Asks the driver directly, unlike getPreviewFormat(), which returns the stored value; throws
     * if camera is null.
     */
    public int queryPreviewFormat() {
        return camera.getParameters().getPreviewFormat();
    }

    /**
     * 获取相机尺寸
     */
    public int[] getPreviewSizeArray() {
        return previewSize;
    }

    /**
     * Sets previewing to false before stopping. The camera is only nulled if stopPreview and
     * release both succeed.
     */
    public void close() {
        if (camera != null) {
            previewing = false;
            try {
                camera.stopPreview();
                camera.release();
                camera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        releaseTextures();
        // After this, takePicture() passes a null callback, so no picture data reaches the
        // listener.
        pictureCallback = null;
        if (handler != null) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // applyDisplayOrientation() reads activity, so open() cannot set orientation after
        // close().
        activity = null;
    }

    public void stopPreview() {
        if (camera != null) {
            previewing = false;
            camera.stopPreview();
        }
    }

    /**
     * The check stops takePicture from being called while no preview is running.
     */
    public void takePicture() {
        // previewing is set by startPreview and cleared by stopPreview, close and takePicture.
        if (!previewing || camera == null) {
            return;
        }
        camera.takePicture(null, null, pictureCallback);
        // The camera stops its preview after taking a picture, so the flag is cleared;
        // startPreview() must run again before the next shot.
        previewing = false;
    }

    /**
     * Clears both the plain callback slot and the buffer queue.
     */
    public void clearPreviewCallback() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.addCallbackBuffer(null);
        }
    }

    public void clearPictureListener() {
        pictureListener = null;
    }

    public interface PictureListener {
        void onPictureData(byte[] data);
    }
}
