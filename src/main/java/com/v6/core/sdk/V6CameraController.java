/*
 * Connects a camera preview view to the GL effect pipeline and produces an output texture per
 * frame. setPreviewView picks a CameraPreview implementation by view type and registers this
 * object for its callbacks; onEglSurfaceReady builds the on-screen camera scene, and encodeFrame,
 * run through runOnGLSyncThread, pushes each camera texture through filterChain, the effect
 * render, face-point blending and the screen viewport, then redraws it into an offscreen output
 * scene with stickers and hands it to controller.onDrawFrame. Mirror flags, snapshot requests,
 * stickers, effects and the time watermark change through runnables posted to the controller, and
 * raw frame bytes go to frameDispatcher.
 */
package com.v6.core.sdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.opengl.EGLContext;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.HJMediasdk.entry.render.HJRenderFacePoints;
import com.tencent.liteav.videobase.utils.BitmapUtils;
import com.v6.core.sdk.bean.V6IconParam;
import com.v6.core.sdk.bean.V6LocalCameraParam;
import com.v6.core.sdk.constants.V6BeautyColorStyle;
import com.v6.core.sdk.constants.V6CameraFlashMode;
import com.v6.core.sdk.constants.V6RenderSceneType;
import com.v6.core.sdk.controller.MessageListenerAdapter;
import com.v6.core.sdk.controller.V6AppController;
import com.v6.core.sdk.listener.EffectGameListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Registered as the preview's frame listener in setPreviewView, so the CameraPreview.FrameListener
 * overrides below are driven by the chosen preview implementation.
 */
public class V6CameraController extends MessageListenerAdapter implements CameraPreview.FrameListener, FrameRateCounter.FpsListener {
    public static final String TAG = "V6CameraController";

    /**
     * Scene name for the on-screen surface: created in onEglSurfaceReady, made current and swapped
     * in encodeFrame, and destroyed in onPreviewStarted and onPreviewStopped.
     */
    public static final String CAMERA_SCENE = V6RenderSceneType.V6_SCENE_CAMERA.getScene();
    /**
     * Null until setPreviewView receives a supported view; the camera calls below check it and
     * otherwise do nothing or return a default.
     */
    public CameraPreview cameraImpl;
    /**
     * Last requested camera settings; switchCamera and restartCamera replay them through
     * configureCamera, and setPreviewView stores the view here.
     */
    public final V6LocalCameraParam cameraParam = new V6LocalCameraParam();

    /**
     * textureId carries the working texture from stage to stage inside encodeFrame,
     * cachedTextureId keeps the finished screen texture that feeds the output pass, and
     * outputTexture is the output-scene result; -1 means no texture and is set at construction and
     * by every configureCamera.
     */
    public int viewWidth, viewHeight, textureId, cachedTextureId, outputTexture;
    public FacePointsRenderer faceTexture;
    /**
     * effectPipeline, filterChain and outputFilter are created together on the first encodeFrame,
     * so the null test on effectPipeline stands for all three.
     */
    public TextureProvider effectPipeline;
    public TextureOesNode filterChain;
    public Texture2DNode outputFilter;
    public boolean mirrorHorizontal, flipVertical; // 是否水平镜像、是否垂直翻转
    /**
     * Keyed by the converted icon key; each item owns a GL texture that is deleted when its key is
     * replaced or removed, and the items are drawn only into the output scene.
     */
    public final HashMap<String, IconDrawer.IconItem> stickers = new HashMap<>();

    /**
     * Receives the raw bytes of each frame in onEncodedFrame and also backs setFrameDump,
     * isRecording and the frame listener methods.
     */
    public final FaceDetector frameDispatcher = new FaceDetector();
    /**
     * Transform objects reused every frame; their calls chain and accumulate, so encodeFrame
     * resets most of them before rebuilding.
     */
    public TextureTransform.TransformParams mainTransform = new TextureTransform.TransformParams();
    public TextureTransform.TransformParams rotationTransform = new TextureTransform.TransformParams();
    public TextureTransform.TransformParams outputTransform = new TextureTransform.TransformParams();
    public TextureTransform.TransformParams faceTransform = new TextureTransform.TransformParams();
    public TextureTransform.TransformParams mirrorTransform = new TextureTransform.TransformParams();

    /**
     * Set by requestSnapshot; encodeFrame writes a JPEG to snapshotPath and clears the flag only
     * after the output pass, so one request saves one frame.
     */
    public boolean snapshotRequested = false;
    public String snapshotPath = "";
    public List<HJRenderFacePoints.a_2> facePoints = new ArrayList<>();


    public V6CameraController(V6AppController controller) {
        super(controller);
        this.controller.message("create camera controller");
        // -1 marks that no texture has been produced yet.
        outputTexture = textureId = cachedTextureId = -1;
    }

    public void configureCamera(boolean enabled, boolean isFront, int width, int height) {
        // Locking on this makes the parameter update and the matching start or stop of the preview
        // one step for concurrent callers.
        synchronized (this) {
            cameraParam.enableCamera = enabled;
            cameraParam.cameraWidth = width;
            cameraParam.cameraHeight = height;
            cameraParam.isFront = isFront;
            // Forgets the texture ids of the previous configuration.
            outputTexture = textureId = cachedTextureId = -1;

            // Without a preview implementation only the parameters are stored; restartCamera can
            // replay them once setPreviewView has run.
            if (cameraImpl != null) {
                if (enabled) {
                    cameraImpl.startPreview(cameraParam);
                } else {
                    cameraImpl.stopPreview();
                }
            }
        }
    }

    /**
     * Forwards the index to cameraImpl.setExposure; does nothing before setPreviewView.
     */
    public void setCameraIndex(int index) {
        if (cameraImpl != null) {
            cameraImpl.setExposure(index);
        }
    }

    /**
     * 水平翻转和垂直翻转
     *
     * @param mirrorHorizontal 水平翻转
     * @param flipVertical     垂直翻转
     */
    public void setMirror(final boolean mirrorHorizontal, final boolean flipVertical) {
        // Posted through runOnGLAsyncThread so the flags change between frames; encodeFrame reads
        // mirrorHorizontal when building rotationTransform.
        controller.runOnGLAsyncThread(new Runnable() {
            @Override
            public void run() {
                V6CameraController.this.mirrorHorizontal = mirrorHorizontal;
                V6CameraController.this.flipVertical = flipVertical;
            }
        });
    }

    /**
     * 切换前后摄像头
     */
    public boolean switchCamera() {
        // Needs the camera enabled, a preview implementation and an active preview; otherwise
        // returns false without touching cameraParam.
        if (isCameraEnabled() && cameraImpl != null && cameraImpl.isPreviewing()) {
            boolean isFront = cameraParam.isFront;
            // Preview stops before the facing flag flips; since enableCamera is true here,
            // configureCamera then starts the preview again with the other camera.
            cameraImpl.stopPreview();
            cameraParam.isFront = !isFront;
            configureCamera(cameraParam.enableCamera, cameraParam.isFront,
                    cameraParam.cameraWidth, cameraParam.cameraHeight);
            return true;
        }
        return false;
    }

    /**
     * 开启/关闭闪光灯
     */
    public void setFlashMode(V6CameraFlashMode flashMode) {
        if (cameraImpl != null) {
            cameraImpl.setFlashMode(flashMode);
        }
    }

    /**
     * 设置相机缩放
     */
    public void setSmoothness(float smoothness) {
        // Forwards the value to cameraImpl.setZoom; no effect before setPreviewView.
        if (cameraImpl != null) {
            cameraImpl.setZoom(smoothness);
        }
    }

    /**
     * 点击对焦
     */
    public void setFocusPoint(float x, float y, int vx, int vy) {
        if (cameraImpl != null) {
            cameraImpl.focusAt(x, y, vx, vy);
        }
    }

    /**
     * 设置预览View, 如：GLSurfaceView、TextureView、SurfaceView
     *
     * @param view     预览view
     * @param viewRole view角色
     * @return 是否设置预览成功
     */
    public boolean setPreviewView(View view, int viewRole) {
        // An unsupported view returns false and leaves cameraParam and cameraImpl as they were.
        if (!isSupportedView(view)) {
            return false;
        }
        cameraParam.previewView = view;
        // GLSurfaceView extends SurfaceView, so it must be tested first or it would get a
        // PreviewSurfaceView.
        if (view instanceof GLSurfaceView) {
            cameraImpl = new PreviewGLSurfaceView(controller);
        } else if (view instanceof TextureView) {
            cameraImpl = new PreviewTextureView(controller);
        } else if (view instanceof SurfaceView) {
            cameraImpl = new PreviewSurfaceView(controller);
        }

        if (cameraImpl != null) {
            cameraImpl.configure(view, viewRole);
            // Registering this object routes the preview's callbacks into the overrides below.
            cameraImpl.setFrameListener(this);
        }
        return true;
    }

    public final boolean isSupportedView(View view) {
        if (view instanceof GLSurfaceView) {
            return true;
        }
        if (view instanceof SurfaceView) {
            return true;
        }
        if (view instanceof TextureView) {
            return true;
        }
        return false;
    }

    @Override
    public void onEglSurfaceReady(final EGLContext eglContext, final Object surface, final int viewWidth, final int viewHeight) {
        controller.message("onCreateView:[EGL:%s, surface:%s, viewWidth:%d, viewHeight:%d]", eglContext, surface, viewWidth, viewHeight);
        // View size is stored before the GL work is posted, because encodeFrame uses it for
        // scaling and centering.
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;

        controller.runOnGLSyncThread(new Runnable() {
            @Override
            public void run() {
                // The EGL context is initialized only when the scene controller has none yet;
                // later ready surfaces just get a new screen scene.
                if (controller.mSceneController.getEglContext() == null) {
                    controller.message("create EGL context");
                    controller.mSceneController.init(eglContext);
                }
                controller.mSceneController.createScreenScene(CAMERA_SCENE, surface, viewWidth, viewHeight);
            }
        });
    }

    @Override
    public void onPreviewSize(int width, int height) {

    }

    @Override
    public int encodeFrame(final int textureId, final int width, final int height, final int textureFormat, final int frameRotation, final boolean isFrontCamera, final long timeStamp) {
        // Without a preview implementation nothing is drawn and -1 is returned.
        if (cameraImpl != null) {
            controller.runOnGLSyncThread(new Runnable() {
                @Override
                public void run() {
                    cameraImpl.scheduleReconnect();
                    if (effectPipeline == null) {
                        effectPipeline = new TextureProvider();
                        filterChain = new TextureOesNode();
                        outputFilter = new Texture2DNode();
                    }
                    // Draws from here to the first swapBuffers target the on-screen camera scene.
                    controller.mSceneController.makeCurrent(CAMERA_SCENE);
                    // Cover-fit factor for a frame shown rotated, so view height is matched to
                    // frame width and view width to frame height: view 1080x2340 and frame
                    // 1280x720 give max(1.83, 1.5) = 1.83, drawn as 1316x2340 and centered with x
                    // offset -118, cropping the sides.
                    float scale = Math.max(viewHeight * 1.0f / width, viewWidth * 1.0f / height);
                    // sY comes from the effect render and is the second translate argument of both
                    // transforms.
                    float sY = controller.mV6EffectController.getEffectRender().getVerticalScale();
                    // Only the output transform is flipped horizontally; the main transform starts
                    // unflipped.
                    mainTransform.reset().flip(false, false).translate(1.0f, sY);
                    outputTransform.reset().flip(true, false).translate(1.0f, sY);
                    rotationTransform.reset();
                    // Frames at any rotation other than 90 or 270 take this path and are drawn
                    // without rotating.
                    if (frameRotation != 90 && frameRotation != 270) {
                        // Front camera frames are flipped horizontally unless mirrorHorizontal is
                        // set; back camera frames are not flipped.
                        if (isFrontCamera) {
                            rotationTransform.flip(!mirrorHorizontal, false);
                        } else {
                            rotationTransform.flip(false, false);
                        }

                        // First stage: filterChain draws the incoming camera texture with the
                        // rotation matrix, and each later stage reads and replaces textureId.
                        V6CameraController.this.textureId = filterChain.draw(textureId, width, height, rotationTransform.getMatrix());
                        // The snapshot is saved right after the first stage, so it holds no
                        // effects, face points or stickers.
                        if (snapshotRequested) {
                            GlUtil2.saveTextureAsJpeg(V6CameraController.this.textureId, width, height, snapshotPath);
                        }

                        mainTransform.setRotation(0);
                        // Second pass through the 2D node with the unrotated main transform,
                        // before the effect render processes the texture.
                        V6CameraController.this.textureId = effectPipeline.getTexture(TextureTarget.Texture_2D).draw(
                                V6CameraController.this.textureId,
                                width, height, mainTransform.getMatrix()
                        );

                        V6CameraController.this.textureId = controller.mV6EffectController.getEffectRender().processTexture(V6CameraController.this.textureId, width, height);
                        // The flip is dropped again, leaving only the translate for the face blend
                        // and the viewport draw.
                        mainTransform.reset().translate(1.0f, sY);
                        ArrayList<PointF> faces = controller.mV6EffectController.getEffectRender().getFacePoints();
                        if (!faces.isEmpty()) {
                            // Face points are multiplied by the frame's short side over 256: for
                            // 1280x720, d = 720 / 256 = 2.8125, so (100, 50) becomes (281.25,
                            // 140.625); the points are changed in place.
                            float d = Math.min(width, height) * 1.0f / 256;
                            for (PointF face : faces) {
                                face.x *= d;
                                face.y *= d;
                            }

                            faceTexture = (FacePointsRenderer) effectPipeline.getTexture(TextureTarget.TEXTURE_FACE_U);
                            // This path passes height before width to drawFacePoints; the rotated
                            // path passes width first.
                            int faceUTextureId = controller.mV6EffectController.getEffectRender().drawFacePoints(faces, height, width);

                            // The face-point texture is flipped vertically into a 2D texture
                            // before blending.
                            faceUTextureId = effectPipeline.getTexture(TextureTarget.Texture_2D).draw(
                                    faceUTextureId,
                                    width, height, faceTransform.reset().flip(false, true).getMatrix()
                            );
                            LeveledLog.logDebug(TAG, "faceUTextureId-270: " + -1);
                            // A result of -1 means no face texture was produced, and the frame is
                            // left unblended.
                            if (faceUTextureId != -1) {
                                V6CameraController.this.textureId = faceTexture.blendFacePointsToTexture(
                                        V6CameraController.this.textureId, faceUTextureId,
                                        (int) (height * scale), (int) (width * scale),
                                        mainTransform.getMatrix());
                            }
                        } else {
                            controller.mV6EffectController.getEffectRender().drawFacePoints(faces, height, width);
                        }

                        // This path fits by the larger ratio and centers only horizontally, with y
                        // offset 0: view 1080x1920 and frame 1920x1080 give max(0.5625, 1.78) =
                        // 1.78, a 3413x1920 draw and x offset -1166.
                        float largestScale = Math.max(viewWidth * 1.0f / width, viewHeight * 1.0f / height);
                        effectPipeline.getTexture(TextureTarget.Texture_2D).drawToViewport(
                                V6CameraController.this.textureId,
                                (int) (width * largestScale), (int) (height * largestScale),
                                mainTransform.getMatrix(),
                                (viewWidth - (int) (width * largestScale)) / 2, 0);
                    } else {
                        // Rotated frames: the front camera flips horizontally unless
                        // mirrorHorizontal is set, the back camera also flips vertically, and both
                        // are then rotated by 270.
                        if (isFrontCamera) {
                            rotationTransform.flip(!mirrorHorizontal, false);
                        } else {
                            rotationTransform.flip(!mirrorHorizontal, true);
                        }
                        rotationTransform.setRotation(270);

                        V6CameraController.this.textureId = filterChain.draw(textureId, width, height, rotationTransform.getMatrix());
                        // Here the snapshot gets an extra 2D draw with mirrorTransform at height x
                        // width, the swapped size of the rotated frame.
                        if (snapshotRequested) {
                            GlUtil2.saveTextureAsJpeg(effectPipeline.getTexture(TextureTarget.Texture_2D).draw(
                                    V6CameraController.this.textureId,
                                    height, width, mirrorTransform.getMatrix()), height, width,
                                    snapshotPath);
                        }
                        mainTransform.setRotation(0);
                        // Width and height are swapped for the effect render because the frame is
                        // now rotated.
                        V6CameraController.this.textureId = controller.mV6EffectController.getEffectRender().processTexture(V6CameraController.this.textureId, height, width);

                        // The time watermark is drawn onto the screen texture only in this rotated
                        // path; its selected and enabled flags are cleared on every frame before
                        // drawing.
                        if (timeIconSticker != null) {
                            timeIconSticker.selected = false;
                            timeIconSticker.enabled = false;

                            // singletonMap(...).values() wraps the one item as the collection
                            // drawIcons takes.
                            V6CameraController.this.textureId = ((IconDrawer) effectPipeline.getTexture(TextureTarget.Texture_Sticker)).drawIcons(
                                    V6CameraController.this.textureId, Collections.singletonMap("sticker", timeIconSticker).values(),
                                    height, width, faceTransform.getMatrix());
                        }

                        ArrayList<PointF> faces = controller.mV6EffectController.getEffectRender().getFacePoints();
                        if (!faces.isEmpty()) {
                            float d = Math.min(width, height) * 1.0f / 256;
                            for (PointF face : faces) {
                                face.x *= d;
                                face.y *= d;
                            }

                            faceTexture = (FacePointsRenderer) effectPipeline.getTexture(TextureTarget.TEXTURE_FACE_U);
                            int faceUTextureId = controller.mV6EffectController.getEffectRender().drawFacePoints(faces, width, height);

                            faceUTextureId = effectPipeline.getTexture(TextureTarget.Texture_2D).draw(
                                    faceUTextureId,
                                    height, width, faceTransform.reset().flip(false, true).getMatrix()
                            );
                            LeveledLog.logDebug(TAG, "faceUTextureId: " + faceUTextureId);
                            if (faceUTextureId != -1) {
                                V6CameraController.this.textureId = faceTexture.blendFacePointsToTexture(
                                        V6CameraController.this.textureId, faceUTextureId,
                                        (int) (height * scale), (int) (width * scale),
                                        mainTransform.getMatrix());
                            }
                        } else {
                            controller.mV6EffectController.getEffectRender().drawFacePoints(faces, width, height);
                        }

                        // Centered on both axes with the cover-fit scale computed above; negative
                        // offsets crop the edges that overflow the view.
                        effectPipeline.getTexture(TextureTarget.Texture_2D).drawToViewport(
                                V6CameraController.this.textureId,
                                (int) (height * scale), (int) (width * scale),
                                mainTransform.getMatrix(),
                                (viewWidth - (int) (height * scale)) / 2,
                                (viewHeight - (int) (width * scale)) / 2);
                    }
                    // Presents the screen frame before the offscreen output pass starts.
                    controller.mSceneController.swapBuffers(CAMERA_SCENE);
                    int outputWidth, outputHeight;
                    // Rotated frames yield a portrait output: 1280x720 at rotation 90 gives
                    // 720x1280; other rotations keep the frame's width and height.
                    if (frameRotation == 90 || frameRotation == 270) {
                        outputWidth = Math.min(height, width);
                        outputHeight = Math.max(height, width);
                    } else {
                        outputWidth = width;
                        outputHeight = height;
                    }

                    final String outputScene = V6RenderSceneType.V6_SCENE_OUTPUT.getScene();
                    // The output scene is created once, sized by the first frame that reaches
                    // here; later frames reuse it as is.
                    if (!controller.mSceneController.hasScene(outputScene)) {
                        controller.mSceneController.createScene(outputScene, outputWidth, outputHeight);
                    }
                    controller.mSceneController.makeCurrent(outputScene);
                    cachedTextureId = V6CameraController.this.textureId;
                    // On top of the horizontal flip set earlier, the output transform is rotated
                    // 180 before the screen texture is drawn into the output scene.
                    outputTransform.setRotation(180);

                    outputTexture = outputFilter.draw(
                            cachedTextureId,
                            outputWidth, outputHeight, outputTransform.getMatrix()
                    );
                    // Stickers go only into the output texture, drawn with an identity transform
                    // after rotationTransform is reset.
                    if (!stickers.isEmpty()) {
                        outputTexture = ((IconDrawer) effectPipeline.getTexture(TextureTarget.Texture_Sticker)).drawIcons(
                                outputTexture, stickers.values(),
                                outputWidth, outputHeight, rotationTransform.reset().getMatrix());
                    }
                    controller.mSceneController.swapBuffers(outputScene);
                    if (snapshotRequested) {
                        snapshotRequested = false;
                    }
                    // Hands the output texture, its size, the frame rotation and the scene
                    // controller's EGL context to the controller.
                    controller.onDrawFrame(CAMERA_SCENE, controller.mSceneController.getEglContext(), outputTexture, outputWidth, outputHeight, frameRotation);
                    controller.executeWithRunnable(CAMERA_SCENE);
                }
            });
            // Returns whatever outputTexture holds once runOnGLSyncThread returns.
            return outputTexture;
        }
        return -1;
    }

    @Override
    public void onEncodedFrame(byte[] data, int width, int height, int format, int rotation) {
        // Sensor and display angles are read per frame and passed to the detector together with
        // the flash-support flag.
        int angleOri = OrientationHelper.getSensorAngle();
        int angleDisplay = OrientationHelper.getDisplayRotation();
        frameDispatcher.detect(data, width, height, format, cameraImpl.isFlashSupported(), angleOri, angleDisplay);
    }

    public void setFrameDump(boolean enabled, String filePath) {
        frameDispatcher.enable(enabled, filePath);
    }

    /**
     * Follows setFrameDump, since both go through frameDispatcher's enabled state.
     */
    @Override
    public boolean isRecording() {
        return frameDispatcher.isEnabled();
    }

    @Override
    public void onPreviewStarted() {
        controller.message("V6CameraController.onDestroyView");
        controller.mSceneController.destroyScene(getSceneName());
    }

    @Override
    public void onPreviewStopped() {
        controller.message("V6CameraController.onDestroy [start].");
        // Teardown order: the detector is released, the watermark timer stopped so no more redraws
        // are posted, the watermark texture deleted, then the camera scene is destroyed in the
        // scene and engine controllers before the controller resets.
        frameDispatcher.release();
        if (timerSubscription != null) {
            timerSubscription.dispose();
        }
        if (timeIconSticker != null) {
            GlUtil2.deleteTexture(timeIconSticker.textureId);
        }
        controller.mSceneController.destroyScene(getSceneName());
        controller.mEngineController.releaseScene(getSceneName());
        controller.resetScene();
        controller.message(String.format("delete scene %s done.", getSceneName()));
        controller.message("V6CameraController.onDestroy [end].");
    }

    @Override
    public void release() {
        controller.message(String.format("%s.release [start].", TAG));
        // Closes the preview implementation; the field keeps its reference.
        if (cameraImpl != null) {
            cameraImpl.close();
        }
        controller.message(TAG + ".release [end].");
    }

    @Override
    public void onSurfaceSize(int width, int height) {
        // New sizes take effect at the next encodeFrame, which reads them for scale and offsets.
        viewWidth = width;
        viewHeight = height;
    }

    @Override
    public void onDisplaySize(int width, int height) {

    }


    public void setBeautyColorStyle(V6BeautyColorStyle style) {

    }

    public void addFrameListener(FaceDetector.OnDetectListener listener) {
        // Listeners are registered with frameDispatcher, which gets each frame's bytes in
        // onEncodedFrame.
        frameDispatcher.addListener(listener);
    }

    public void removeFrameListener(FaceDetector.OnDetectListener listener) {
        frameDispatcher.removeListener(listener);
    }

    public void applyEffect(final String filterName) {
        // Effect changes are posted through runOnGLAsyncThread, as in clearEffects and
        // resetEffectState below, so they apply between frames.
        controller.runOnGLAsyncThread(new Runnable() {
            @Override
            public void run() {
                controller.mV6EffectController.getEffectRender().setEffect(filterName);
            }
        });
    }

    public void clearEffects() {
        controller.runOnGLAsyncThread(new Runnable() {
            @Override
            public void run() {
                controller.mV6EffectController.getEffectRender().clearEffect();
            }
        });
    }

    public void resetEffectState() {
        controller.runOnGLAsyncThread(new Runnable() {
            @Override
            public void run() {
                controller.mV6EffectController.getEffectRender().reset();
            }
        });
    }

    public void applyEffectLayer(final String effectPath, final String userPath, final int maxLoopCount) {
        // Unlike the other effect calls this one runs through runOnGLSyncThread; an empty or null
        // userPath is passed on as null.
        controller.runOnGLSyncThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(userPath)) {
                    controller.mV6EffectController.getEffectRender().loadEffect(effectPath, maxLoopCount, null, null);
                } else {
                    controller.mV6EffectController.getEffectRender().loadEffect(effectPath, maxLoopCount, userPath, null);
                }
            }
        });
    }

    public void requestSnapshot(final String jpegPath) {
        controller.runOnGLAsyncThread(new Runnable() {
            @Override
            public void run() {
                // A second request before the next frame replaces the path, so only the last one
                // is saved.
                snapshotRequested = true;
                snapshotPath = jpegPath;
            }
        });
    }

    public void setEffectGameListener(final String gameType, final EffectGameListener listener) {
        controller.runOnGLAsyncThread(new Runnable() {
            @Override
            public void run() {
                controller.mV6EffectController.getEffectRender().setGameListener(gameType, listener);
            }
        });
    }

    public void addSticker(final V6IconParam icon) {
        controller.runOnGLAsyncThread(new Runnable() {
            @Override
            public void run() {
                // The bitmap is uploaded to a new texture each time, and V6IconParam.convert
                // receives the fixed 1080 and 1920 plus the current view size.
                int textureId = GlUtil.loadBitmapTexture(icon.getBitmap());
                V6IconParam newParam = V6IconParam.convert(icon, 1080, 1920, viewWidth, viewHeight);
                LeveledLog.logDebug(TAG, "mStickerTexId:" + textureId + ",width = " + newParam.getWidth() + ", height = " + newParam.getHeight());
                IconDrawer.IconItem item = new IconDrawer.IconItem(textureId, newParam);
                // Adding with an existing key replaces the item and deletes the old item's
                // texture, so each key holds one texture.
                IconDrawer.IconItem previous = stickers.put(newParam.getKey(), item);
                if (previous != null) {
                    GlUtil.deleteTextures(new int[]{previous.textureId});
                }
            }
        });
    }

    public void updateSticker(final String key, final float width, final float height, boolean select) {
        controller.runOnGLAsyncThread(new Runnable() {
            @Override
            public void run() {
                // Unknown keys are ignored; a found item is moved by the given values.
                if (stickers != null && stickers.containsKey(key)) {
                    IconDrawer.IconItem iconItem = stickers.get(key);
                    if (iconItem != null) {
                        iconItem.move(width, height);
                    }
                }
            }
        });
    }

    public void removeSticker(final String key) {
        controller.runOnGLAsyncThread(new Runnable() {
            @Override
            public void run() {
                if (stickers != null && stickers.containsKey(key)) {
                    IconDrawer.IconItem iconItem = stickers.get(key);
                    if (iconItem != null) {
                        // The texture is deleted before the entry leaves the map.
                        GlUtil.deleteTextures(new int[]{iconItem.textureId});
                    }
                    stickers.remove(key);
                }
            }
        });
    }

    @Override
    public void onFpsReported(int fps) {
        controller.message("camera display fps:" + fps);
    }

    // ==========time water mark========

    public IconDrawer.IconItem timeIconSticker;

    public void createTimeWatermark() {
        controller.runOnGLAsyncThread(new Runnable() {
            @Override
            public void run() {
                startTimeWatermark();
            }
        });
    }

    public Disposable timerSubscription;

    public final void startTimeWatermark() {
        // Disposing the old subscription keeps a single timer running when this is called again.
        if (timerSubscription != null) {
            timerSubscription.dispose();
        }
        // Ticks every 100 ms on the io scheduler, and each tick posts the bitmap rebuild through
        // runOnGLAsyncThread, so the watermark is regenerated about ten times a second.
        timerSubscription = Observable.interval(100, TimeUnit.MILLISECONDS, Schedulers.io()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                controller.runOnGLAsyncThread(new Runnable() {
                    @Override
                    public void run() {
                        // 创建Bitmap对象
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss.SSS", Locale.getDefault());
                        String date = simpleDateFormat.format(new Date());
                        LeveledLog.logDebug(TAG, "createTimeIcon timeText:" + date);
                        Paint p = new Paint();
                        p.setColor(Color.WHITE);
                        p.setTextSize(50.0f);
                        p.setAntiAlias(true);
                        // The bitmap is as wide as the measured text and 1.5 times the text size
                        // tall: (int)(50 * 1.5) = 75 px, with the baseline at 65.
                        int textWidth = (int) p.measureText(date);
                        int textHeight = (int) (p.getTextSize() * 1.5f);
                        Bitmap bitmap = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888); //建立一个空的Bitmap
                        Canvas bitCanvas = new Canvas(bitmap);
                        int color = Color.parseColor("#99999999");
                        bitCanvas.drawColor(color);
                        bitCanvas.drawText(date, 0, textHeight - 10f, p);

                        // The bitmap is written to time.png in the app's files directory on every
                        // tick.
                        BitmapUtils.saveBitmapToFile(bitmap, controller.getAppContext().getFilesDir() + "/" + "time" + ".png");
                        V6IconParam iconParam = new V6IconParam.Builder()
                                .setKey("time_key")
                                .setBitmap(bitmap)
                                .setViewSize(textWidth, textHeight)
                                .setLocation(150.0f, viewHeight / 2f)
                                .setToView(false)
                                .build();
                        // Upload happens before the recycle below, since the texture needs the
                        // bitmap's pixels.
                        int textureId = GlUtil.loadBitmapTexture(iconParam.getBitmap());
                        V6IconParam newParam = V6IconParam.convert(iconParam, 1080, 1920, viewWidth, viewHeight);
                        LeveledLog.logDebug(TAG, "mStickerTexId:" + textureId + ",width = " + newParam.getWidth() + ", height = " + newParam.getHeight());
                        // The previous tick's texture is deleted before the new item replaces it,
                        // so one watermark texture stays alive.
                        if (timeIconSticker != null) {
                            GlUtil2.deleteTexture(timeIconSticker.textureId);
                        }
                        timeIconSticker = new IconDrawer.IconItem(textureId, newParam);
                        if (iconParam.getBitmap() != null && !iconParam.getBitmap().isRecycled()) {
                            iconParam.getBitmap().recycle();
                        }
                    }
                });

            }
        });
    }

    public String getSceneName() {
        return CAMERA_SCENE;
    }

    /**
     * 获取相机ID
     */
    public int getCameraRotation() {
        if (cameraImpl != null) {
            return cameraImpl.getCameraId();
        }
        return 0;
    }

    /**
     * 返回相机倍数
     */
    public Float getCameraZoom() {
        if (cameraImpl != null) {
            return cameraImpl.getZoomLevel();
        }
        return 0f;
    }

    /**
     * 相机采集帧率
     */
    public int getCameraFrameRate() {
        if (cameraImpl != null) {
            // Value comes from cameraImpl.getFrameRotation(); 0 before setPreviewView.
            return cameraImpl.getFrameRotation();
        }
        return 0;
    }

    /**
     * View高度
     */
    public int getViewHeight() {
        return viewHeight;
    }

    /**
     * View宽度
     */
    public int getViewWidth() {
        return viewWidth;
    }

    /**
     * 闪光灯是否开启
     */
    public boolean isFlashOn() {
        if (cameraImpl != null) {
            return cameraImpl.isFrontCamera();
        }
        return false;
    }

    public boolean isCameraEnabled() {
        return cameraParam.enableCamera;
    }

    public boolean isCameraOpened() {
        if (cameraImpl != null) {
            return cameraImpl.isPreviewReady();
        }
        return false;
    }

    public boolean isFlashAvailable() {
        // True only with the camera enabled, a preview implementation, an active preview and flash
        // support.
        return isCameraEnabled() && cameraImpl != null && cameraImpl.isPreviewing() && cameraImpl.isFlashSupported();
    }

    public boolean isPreviewing() {
        if (cameraImpl != null) {
            return cameraImpl.isAutoFocusSupported();
        }
        return false;
    }

    public void stopCamera() {
        // The orientation helper is stopped even when there is no preview implementation.
        if (cameraImpl != null) {
            cameraImpl.stopPreview();
        }
        OrientationHelper.stop();
    }

    public void restartCamera() {
        // The orientation helper restarts only when both contexts exist; the stored parameters are
        // replayed regardless, and the preview starts again only if enableCamera is true and a
        // preview implementation exists.
        if (controller != null && controller.getAppContext() != null && cameraImpl != null && cameraImpl.getContext() != null) {
            OrientationHelper.start(cameraImpl.getContext());
        }
        configureCamera(cameraParam.enableCamera, cameraParam.isFront, cameraParam.cameraWidth, cameraParam.cameraHeight);
    }

}
