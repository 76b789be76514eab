/*
 * Overlays animated 2D stickers on detected faces. loadModel reads a config, builds per-face
 * texture slots backed by external textures, and starts a background thread that decodes each
 * frame's image files into the slots' surfaces at the configured frame rate. On the GL side,
 * update latches those frames with updateTexImage and watches the face results for an open mouth,
 * and render places each sticker from face landmarks and config values and draws it. onDetect
 * copies face results into three preallocated entries that the thread, update and render all read.
 * mGLResourceLock keeps drawing and latching apart, mOpenMouthLock guards the mouth-expression
 * state the three step through, and destroy stops the thread before releasing surfaces and
 * textures.
 */
package com.v6.core.sdk.faceu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.SurfaceTexture;
import android.opengl.Matrix;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.controller.V6AppController;
import com.v6.core.sdk.ExternalOesFilter;
import com.v6.core.sdk.GLPointsNode;
import com.v6.core.sdk.FaceDetector;
import com.v6.core.sdk.MethodTag;
import com.v6.core.sdk.LeveledLog;
import com.v6.core.sdk.GlUtil;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class FaceU2D implements FaceDetector.OnDetectListener {
    private static final String TAG = "FaceU2D";
    public static final double IRadianRatio = 0.017453292519943295; // PI/180

    /**
     * Mouth-expression states. update moves CLOSE to OPEN when a face opens its mouth. The refresh
     * thread draws mouth frames in OPEN or HAS_TEXTURE and moves to HAS_TEXTURE, or to EOF after
     * the last mouth frame. render shows mouth slots in HAS_TEXTURE or EOF and resets EOF to
     * CLOSE.
     */
    private static final int OPEN_MOUTH_STATE_CLOSE = 0;
    private static final int OPEN_MOUTH_STATE_OPEN = 1;
    private static final int OPEN_MOUTH_STATE_HAS_TEXTURE = 2;
    private static final int OPEN_MOUTH_STATE_EOF = 3;

    /**
     * FIT shrinks the face-image size to fit inside the screen keeping its aspect, CLIP enlarges
     * it to cover the screen, and the other three stretch it to the screen size; mDisplayMode is
     * fixed to FULL.
     */
    public enum DisplayMode {
        FULL, CLIP, FIT, LANDSCAPE, PORTRAIT,
    }

    private V6AppController mAppController;
    private boolean mGLResourceInited;
    private boolean mDetected;
    private final MTFaceUInfoManager mFaceUInfoManager;
    /**
     * Longest texture frame count times the loop count; zero or less means the refresh thread
     * never ends playback.
     */
    private int mMaxFrame; // 最大帧数
    /**
     * Delay per pass of the refresh thread is 1000 divided by this; loadModel uses 15 when the
     * config gives zero.
     */
    private int mFaceUFps;
    /**
     * Makes the completion report and source update happen only once.
     */
    private boolean mHasReportedEof;

    /**
     * Frame of the sticker sequence being drawn; advances only while the first face is detected.
     */
    private int mRealFrame;
    private FrameRefreshThread mFrameRefreshThread;
    /**
     * Becomes true once update has latched a frame; until then update skips the face checks.
     */
    private boolean mHasTexture;

    /**
     * Set by the refresh thread after a drawing pass and cleared by update after latching;
     * volatile because it is written and read on different threads.
     */
    private volatile boolean mSurfaceTexturesUpdated;
    private final ExternalOesFilter mGLFaceU2dNode;
    private final GLPointsNode mGLPointNode;
    private final Sprite2d mRect = new Sprite2d();
    private final DisplayMode mDisplayMode = DisplayMode.FULL;
    /**
     * Three preallocated results; onDetect overwrites them in place, so update and render always
     * read the same objects.
     */
    private final List<FaceDetector.FaceResult> mDetectData = new ArrayList<>();
    protected float[] mVertexMatrix;
    protected float[] mTextureMatrix;
    /**
     * One entry per configured actor; null until loadModel succeeds.
     */
    private FaceResource[] mFacesGLResource;
    /**
     * Held by the refresh thread while drawing into surfaces and by update while latching them, so
     * a frame is never latched mid-draw.
     */
    private final Object mGLResourceLock = new Object();
    private final float[] mProjectionMatrix = new float[16];

    // 处理张嘴逻辑
    private boolean mDetectOpenMouth;
    /**
     * Position in the mouth image sequence; reset to 0 when it reaches mOpenMouthFrames.
     */
    private int mOpenMouthFrameCounter;
    /**
     * Largest image-list size over all slots of expression type 1.
     */
    private int mOpenMouthFrames;
    private int mOpenMouthState; // 0闭嘴, 1检测到张嘴, 2已有张嘴贴图, 3张嘴帧播放结束
    private final Object mOpenMouthLock = new Object();


    /**
     * Registers for face results with the camera controller and preallocates the results and draw
     * nodes; textures and surfaces come later from loadModel.
     */
    public FaceU2D(V6AppController appController) {
        mAppController = appController;
        LeveledLog.logDebug(TAG, "FaceU2D constructor init.");
        mFaceUInfoManager = new MTFaceUInfoManager();
        mAppController.mCameraController.addFrameListener(this);
        for (int i = 0; i < 3; i++) {
            mDetectData.add(new FaceDetector.FaceResult());
        }
        mTextureMatrix = new float[16];
        mVertexMatrix = new float[16];
        mGLFaceU2dNode = new ExternalOesFilter();
        mGLPointNode = new GLPointsNode();
        LeveledLog.logDebug(TAG, "FaceU2D constructor done.");
    }

    /**
     * Deep copy, so the landmark rewrites below never touch the shared detect data; a null or
     * empty array gives null.
     */
    private PointF[] copyFacePoints(PointF[] facePoints) {
        if (null != facePoints && facePoints.length > 0) {
            PointF[] r = new PointF[facePoints.length];
            for (int i = 0; i < facePoints.length; i++) {
                r[i] = new PointF();
                r[i].x = facePoints[i].x;
                r[i].y = facePoints[i].y;
            }
            return r;
        }
        return null;
    }

    /**
     * Rewrites in place: point 39 becomes the midpoint of 39 and 45, point 57 the midpoint of 57
     * and 51, and point 69 the midpoint of 66 and 71. The array needs at least 72 points, and
     * calculateVertexMatrix reads 39, 57 and 69 afterwards.
     */
    private void updateQHFacePoints(PointF[] facePoints) {
        // 特殊处理 两眼中心点，眉心, 鼻孔重新计算， 以预留点为准
        int indexL = 39, indexR = 45;
        PointF pL = facePoints[indexL];
        PointF pR = facePoints[indexR];
        pL.x = (pL.x + pR.x) / 2.0f;
        pL.y = (pL.y + pR.y) / 2.0f;

        // 眉心
        indexL = 57;
        indexR = 51;
        pL = facePoints[indexL];
        pR = facePoints[indexR];
        pL.x = (pL.x + pR.x) / 2.0f;
        pL.y = (pL.y + pR.y) / 2.0f;

        // 鼻孔
        indexL = 66;
        indexR = 71;
        pL = facePoints[indexL];
        pR = facePoints[indexR];
        PointF pNose = facePoints[69];
        pNose.x = (pL.x + pR.x) / 2.0f;
        pNose.y = (pL.y + pR.y) / 2.0f;
    }

    /**
     * Flips x within an image of the given width: x = 100 in a 720-wide image becomes 620.
     */
    private void mirrorPoint(PointF[] a, int width) {
        for (PointF p : a) {
            p.x = width - p.x;
        }
    }

    /**
     * Moves back from the anchor (x, y) by half the texture size plus the anchor offset, scaled by
     * resScale * scale, then rotates that point around (x, y). Example: (500, 800), texture
     * 200x100, zero offsets, both scales 1: angle 0 gives (400, 750), angle 90 gives (550, 700).
     */
    private PointF onTransformPonits(float x, float y, float resWidth, float resHeight, float anchorX, float anchorY, float angle, float resScale, float scale) {
        PointF p = new PointF(x, y);
        PointF p2 = new PointF(x - (resWidth / 2.f + anchorX) * (resScale * scale), y - (resHeight / 2.f + anchorY) * (resScale * scale));
        return getRotatePoint(p, p2, angle);
    }

    /**
     * Returns, in degrees, the tilt of the line from pLeft to pRight, positive when pLeft has the
     * larger y. Example: (0,10) to (10,0) gives 45; (10,10) to (0,0) gives 45 + 90 = 135. Equal y
     * returns 0 whatever the x order. Each branch divides by a difference its condition makes
     * non-zero.
     */
    private double getFaceAngle(PointF pLeft, PointF pRight) {
        float ax = pLeft.x;
        float ay = pLeft.y;
        float bx = pRight.x;
        float by = pRight.y;

        double angle;
        if (ay > by)
        {
            if (ax < bx) {
                angle = Math.atan((ay - by) / (bx - ax)) * 180.0 / Math.PI;
            } else {
                angle = Math.atan((ax - bx) / (ay - by)) * 180.0 / Math.PI + 90;
            }
        } else if (ay < by)
        {
            if (ax < bx) {
                angle = -Math.atan((by - ay) / (bx - ax)) * 180.0 / Math.PI;

            } else {
                angle = -Math.atan((ax - bx) / (by - ay)) * 180.0 / Math.PI - 90;
            }
        } else {
            angle = 0.0;
        }
        return angle;
    }

    /**
     * Rotates pPoint around cPoint by fAngle degrees, counter-clockwise in y-up coordinates: (1,
     * 0) around the origin by 90 gives (0, 1).
     */
    public PointF getRotatePoint(PointF cPoint, PointF pPoint, float fAngle) {
        PointF rPoint = new PointF(0.f, 0.f);
        rPoint.x = (pPoint.x - cPoint.x) * (float) Math.cos(fAngle * IRadianRatio) - (pPoint.y - cPoint.y) * (float) Math.sin(fAngle * IRadianRatio) + cPoint.x;
        rPoint.y = (pPoint.x - cPoint.x) * (float) Math.sin(fAngle * IRadianRatio) + (pPoint.y - cPoint.y) * (float) Math.cos(fAngle * IRadianRatio) + cPoint.y;
        return rPoint;
    }

    /**
     * Writes into vertexMatrix the ortho projection times the sprite model-view for texture
     * imgIndex of face faceIndex. faceIndex is 1-based: it goes straight to the config and minus
     * one to mDetectData. Position, size and angle come from landmarks scaled into a final frame
     * chosen by displayMode, then from config overrides.
     */
    public void calculateVertexMatrix(final DisplayMode displayMode, final int screenW, final int screenH, boolean channelInfoMirrored, int faceIndex, int imgIndex, float[] vertexMatrix) {
        int finalWidth = 0, finalHeight = 0;
        final FaceDetector.FaceResult rActor = mDetectData.get(faceIndex - 1);
        // ma, mb and mc are the points updateQHFacePoints rewrites; resNum is read unchanged for
        // mid type 3.
        int resNum = 78;
        int ma = 69;
        int mb = 57;
        int mc = 39;

        // Example: a 1280x720 face image on a 1080x1920 screen gives 1080x607 with FIT (integer
        // division) and 3413x1920 with CLIP.
        switch (displayMode) {
            case FIT:
                if (rActor.width * screenH > screenW * rActor.height) {
                    finalWidth = screenW;
                    finalHeight = screenW * rActor.height / rActor.width;
                } else {
                    finalWidth = screenH * rActor.width / rActor.height;
                    finalHeight = screenH;
                }
                break;
            case CLIP:
                if (rActor.width * screenH > screenW * rActor.height) {
                    finalWidth = screenH * rActor.width / rActor.height;
                    finalHeight = screenH;
                } else {
                    finalWidth = screenW;
                    finalHeight = screenW * rActor.height / rActor.width;
                }
                break;
            case PORTRAIT:
            case FULL:
            case LANDSCAPE:
                finalWidth = screenW;
                finalHeight = screenH;
                break;
        }
        // Factors from face-image pixels to final-frame pixels.
        float mFinalScaleWidth = 1.0f * finalWidth / rActor.width;
        float mFinalScaleHeight = 1.0f * finalHeight / rActor.height;

        boolean isLandscape = finalWidth > finalHeight;

        // 按原始测试点顺序
        PointF[] facePoints = copyFacePoints(rActor.points);
        updateQHFacePoints(facePoints);
        // Swapping mb and mc after mirroring swaps the roles of pL and pR, so the angle is still
        // measured in the same direction.
        if (channelInfoMirrored) {
            mirrorPoint(facePoints, rActor.width);
            int tmp = mc;
            mc = mb;
            mb = tmp;
        }
        PointF pL = facePoints[mb];
        PointF pR = facePoints[mc];

        float face_angle = (float) getFaceAngle(pL, pR);
        // Example: eyes at (100, 200) and (220, 200) give 120.
        float dis_eye = (float) Math.sqrt((pR.x - pL.x) * (pR.x - pL.x) + (pR.y - pL.y) * (pR.y - pL.y));

        // 开头强制旋转
        if (mFaceUInfoManager.getTextureRadiusType(faceIndex, imgIndex) != 0) {
            // A non-zero radius type replaces the landmark angle with the configured one.
            face_angle = mFaceUInfoManager.getTextureRadius(faceIndex, imgIndex);
        }

        // 2D贴纸都是按比例缩放
        int scale_type = mFaceUInfoManager.getTextureMidType(faceIndex, imgIndex);
        float scale_img;
        // Type 0 ties the size to the eye distance: dis_eye 120 with ratio 60 gives scale_img 2.
        // Any other type uses the ratio directly.
        if (mFaceUInfoManager.getTextureScaleType(faceIndex, imgIndex) == 0) {
            scale_img = dis_eye / mFaceUInfoManager.getTextureScaleRatio(faceIndex, imgIndex);
        } else {
            scale_img = mFaceUInfoManager.getTextureScaleRatio(faceIndex, imgIndex);
        }

        float facePadX = mFaceUInfoManager.getTextureX(faceIndex, imgIndex);
        float facePadY = mFaceUInfoManager.getTextureY(faceIndex, imgIndex);
        float resWidth = mFaceUInfoManager.getTextureW(faceIndex, imgIndex);
        float resHeight = mFaceUInfoManager.getTextureH(faceIndex, imgIndex);
        // 贴图宽度铺满画面短边时的缩放
        float resFitScale = (isLandscape ? 1.0f * finalHeight : 1.0f * finalWidth) / resWidth;

        float faceX;
        float faceY;
        // Kept separate from mFinalScaleHeight because case 2 replaces both axis scales.
        float rectScaleY = mFinalScaleHeight;
        // Case 2 clears this where it computes a final position that needs no anchor offset or
        // rotation.
        boolean flagTransform = true;
        switch (scale_type) {
            case 0: // 两眼
                faceX = (facePoints[mc].x + facePoints[mb].x) / 2.0f * mFinalScaleWidth;
                // Subtracting from finalHeight flips y within the final frame to match the ortho
                // projection, whose y = 0 is at the bottom.
                faceY = finalHeight - (facePoints[mc].y + facePoints[mb].y) / 2.0f * mFinalScaleHeight;
                break;
            case 1: // 鼻孔
                faceX = facePoints[ma].x * mFinalScaleWidth;
                faceY = finalHeight - facePoints[ma].y * mFinalScaleHeight;
                break;
            case 2: // 坐标配置
                if (isLandscape) {
                    float landNewMidX = mFaceUInfoManager.getTextureLandNewMidX(faceIndex, imgIndex);
                    // Float.MIN_VALUE is the smallest positive float, so only a positive value
                    // takes this branch; zero or negative falls back to the mid-point formula.
                    if (!(landNewMidX <= Float.MIN_VALUE)) {
                        faceX = landNewMidX * finalWidth;
                        faceY = mFaceUInfoManager.getTextureLandNewMidY(faceIndex, imgIndex) * finalHeight;

                        scale_img = mFaceUInfoManager.getTextureLandScaleRatio(faceIndex, imgIndex);
                        facePadX = mFaceUInfoManager.getTextureLandAnchorOffsetX(faceIndex, imgIndex);
                        facePadY = mFaceUInfoManager.getTextureLandAnchorOffsetY(faceIndex, imgIndex);
                    } else {
                        float resCoofW = mFaceUInfoManager.getTextureMidX(faceIndex, imgIndex);
                        float resCoofH = mFaceUInfoManager.getTextureMidY(faceIndex, imgIndex);

                        // 处理横屏下的修改
                        faceX = (resWidth - resCoofW) * scale_img * resFitScale / 2.0f;
                        faceY = (resHeight - resCoofH) * scale_img * resFitScale / 2.0f;
                        // 横屏时坐标基准点是竖屏下，相对坐标要反向
                        float new_faceX = faceX * finalWidth / finalHeight;
                        float new_faceY = finalHeight * faceY / finalWidth;
                        faceX = new_faceX;
                        faceY = new_faceY;
                        flagTransform = false;
                    }
                } else {
                    float newMidX = mFaceUInfoManager.getTextureNewMidX(faceIndex, imgIndex);
                    if (!(newMidX <= Float.MIN_VALUE)) {
                        faceX = newMidX * finalWidth;
                        faceY = mFaceUInfoManager.getTextureNewMidY(faceIndex, imgIndex) * finalHeight;
                    } else {
                        faceX = (resWidth - mFaceUInfoManager.getTextureMidX(faceIndex, imgIndex)) * scale_img * resFitScale / 2.0f;
                        faceY = (resHeight - mFaceUInfoManager.getTextureMidY(faceIndex, imgIndex)) * scale_img * resFitScale / 2.0f;
                        flagTransform = false;
                    }
                }
                // Only case 2 mirrors here; the landmark cases were already mirrored through
                // facePoints.
                if (channelInfoMirrored) {
                    faceX = finalWidth - faceX;
                }
                // Size now follows resFitScale on both axes instead of the face-image scale.
                mFinalScaleWidth = resFitScale;
                rectScaleY = resFitScale;
                break;
            case 3: // 鼻子位置
                faceX = facePoints[resNum].x * mFinalScaleWidth;
                faceY = finalHeight - facePoints[resNum].y * mFinalScaleHeight;
                break;
            default:
                // Default anchor is half a pixel from the origin, still passed through the
                // transform below.
                faceX = 0.5f;
                faceY = 0.5f;
                break;

        }

        if (flagTransform) {
            // In case 2 the scale passed here is resFitScale, set above.
            PointF p = onTransformPonits(faceX, faceY, resWidth, resHeight, facePadX, facePadY, face_angle, scale_img, mFinalScaleWidth);
            faceX = p.x;
            faceY = p.y;
        }

        mRect.setScreenSize(screenW, screenH);
        mRect.setScale(resWidth * scale_img * mFinalScaleWidth, resHeight * scale_img * rectScaleY);
        // Subtracting half the overflow centres the final frame on screen: a CLIP width of 3413 on
        // a 1080 screen shifts x by -1166.5.
        mRect.setPosition(faceX - (finalWidth - screenW) / 2f, faceY - (finalHeight - screenH) / 2f);
        mRect.setIsPerspective(false);
        mRect.setRotation(0f, 0f, face_angle);
        // Units are screen pixels with the origin at the bottom-left.
        Matrix.orthoM(mProjectionMatrix, 0, 0, screenW, 0, screenH, -1f, 1f);
        Matrix.multiplyMM(vertexMatrix, 0, mProjectionMatrix, 0, mRect.getModelViewMatrix(), 0);
    }


    /**
     * The refresh thread is stopped and joined first because it draws into the slot surfaces.
     * Surfaces and SurfaceTextures are released before their textures are deleted.
     * mFacesGLResource itself is kept.
     */
    @MethodTag
    public void destroy() {

        if (mFrameRefreshThread != null) {
            mFrameRefreshThread.running = false;
            // Ends the frame wait at once, so join need not wait out a full interval.
            mFrameRefreshThread.wakeUp();
            try {
                mFrameRefreshThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        mAppController.mCameraController.removeFrameListener(this);
        if (mFacesGLResource != null && mFacesGLResource.length > 0) {
            for (FaceResource resource : mFacesGLResource) {
                for (TextureSlot slot : resource.slots) {
                    slot.surface.release();
                    slot.surface = null;
                    slot.surfaceTexture.release();
                    slot.surfaceTexture = null;
                }
            }
            for (FaceResource resource : mFacesGLResource) {
                GlUtil.deleteTextures(resource.textureIds);
                resource.textureIds = null;
            }
        }

        mSurfaceTexturesUpdated = false;
        mHasTexture = false;

        if (mGLFaceU2dNode != null) {
            mGLFaceU2dNode.release();
        }
        if (mGLPointNode != null) {
            mGLPointNode.release();
        }

        // Cleared so initGLResource creates textures again on a later loadModel.
        mGLResourceInited = false;
    }

    /**
     * Resources of one actor; count equals the lengths of slots and textureIds.
     */
    public static class FaceResource {
        public int count;
        public TextureSlot[] slots;
        public int[] textureIds;
    }

    /**
     * One sticker layer: expressionType 1 marks a mouth-open layer, and width and height track the
     * current buffer size.
     */
    public static class TextureSlot {
        public int expressionType;
        public Surface surface;
        public SurfaceTexture surfaceTexture;
        public int width;
        public int height;
    }

    /**
     * Each pass draws the current frame's images into the slot surfaces, then waits one frame
     * interval or until wakeUp. It stops after mMaxFrame frames or when running is cleared.
     */
    public class FrameRefreshThread extends Thread {
        public boolean running = true;
        public final Object lock = new Object();
        public final Paint paint;

        public FrameRefreshThread() {
            paint = new Paint();
            // SRC makes drawn pixels, alpha included, replace what the buffer held instead of
            // blending over the previous frame.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }

        public void wakeUp() {
            synchronized (lock) {
                lock.notifyAll();
            }
        }



        @Override
        public void run() {
            super.run();
            while (running) {
                // End of playback: the source update is posted to the GL thread, completion is
                // notified, and the loop exits, ending the thread.
                if (mMaxFrame > 0 && mRealFrame >= mMaxFrame) {
                    if (!mHasReportedEof) {
                        mAppController.runOnGLAsyncThread(() -> {
                            V6AppController mainEngine = mAppController;
                            mainEngine.mEngineController.updateSource(mainEngine.mCameraController.getSceneName(), false);

                        });
                        mAppController.mEventController.notifyFaceUComplete();
                        mHasReportedEof = true;
                    }
                    break;
                } else {
                    // 张嘴处理
                    boolean allowRenderFrame = false;
                    // The state is sampled once per pass, so every mouth slot in the pass gets the
                    // same decision.
                    synchronized (mOpenMouthLock) {
                        int state = mOpenMouthState;
                        if (state > OPEN_MOUTH_STATE_CLOSE && state < OPEN_MOUTH_STATE_EOF) {
                            allowRenderFrame = true;
                        }
                    }

                    FaceResource[] facesRes = mFacesGLResource;
                    if (facesRes != null && facesRes.length > 0) {
                        synchronized (mGLResourceLock) {
                            for (int actorIndex = 0; actorIndex < mFacesGLResource.length; actorIndex++) {
                                FaceResource resource = mFacesGLResource[actorIndex];
                                // URLs of every layer of this actor for frame mRealFrame, indexed
                                // by slot.
                                List<String> urlList = mFaceUInfoManager.getPropertyImageUrlList(actorIndex + 1, mRealFrame);

                                for (int texIndex = 0; texIndex < resource.slots.length; texIndex++) {
                                    TextureSlot slot = resource.slots[texIndex];
                                    String imgUrl = null;
                                    // Mouth slots draw frame mOpenMouthFrameCounter instead of
                                    // mRealFrame. Outside OPEN and HAS_TEXTURE they are skipped,
                                    // so the surface keeps its last image.
                                    if (slot.expressionType == 1) {
                                        // 张嘴表情
                                        if(allowRenderFrame) {
                                            imgUrl = mFaceUInfoManager.getPropertyImageUrlList(actorIndex + 1, mOpenMouthFrameCounter).get(texIndex);
                                        } else {
                                            continue;
                                        }
                                    } else {
                                        imgUrl = urlList.get(texIndex);
                                    }
                                    // A missing URL reports -116 and leaves the slot's previous
                                    // image.
                                    if (imgUrl == null) {
                                        mAppController.mEventController.notifyError(-116, "load texture faild");
                                        continue;
                                    }

                                    Bitmap bitmap = null;
                                    try {
                                        bitmap = BitmapFactory.decodeFile(imgUrl);
                                    } catch (Exception e) {
                                        LeveledLog.logError(TAG, "load bitmap faild:" + e.getMessage());
                                        e.printStackTrace();
                                    }
                                    if (null == bitmap) {
                                        mAppController.mEventController.notifyError(-117, "load bitmap faild:" + imgUrl);
                                        continue;
                                    }

                                    if (null != slot.surface) {
                                        // A null dirty rect locks the whole surface.
                                        Canvas canvas = slot.surface.lockCanvas(null);
                                        int bitmapW = bitmap.getWidth();
                                        int bitmapH = bitmap.getHeight();
                                        // A bitmap with width or height 1 never resizes the
                                        // buffer; if its size differs from the slot, the slot is
                                        // cleared to transparent instead. Example: a 1x1 image in
                                        // a 256x256 slot yields a fully transparent frame.
                                        if (bitmapW != 1 && bitmapH != 1) {
                                            if (bitmapW != slot.width || bitmapH != slot.height) {
                                                slot.surfaceTexture.setDefaultBufferSize(bitmapW, bitmapH);
                                                slot.width = bitmapW;
                                                slot.height = bitmapH;
                                            }

                                        }

                                        if (bitmapW == slot.width && bitmapH == slot.height) {
                                            canvas.drawBitmap(bitmap, 0, 0, paint);
                                        } else {
                                            canvas.drawColor(Color.argb(0, 0, 0, 0), PorterDuff.Mode.SRC);
                                        }
                                        slot.surface.unlockCanvasAndPost(canvas);
                                    }
                                    // Frees the pixel memory right after drawing rather than
                                    // waiting for garbage collection.
                                    bitmap.recycle();
                                }
                            }
                            // Set after every pass, even when no slot drew.
                            mSurfaceTexturesUpdated = true;
                        }
                        // mDetected comes from update; without a first face the frame index and
                        // mouth counter stay put, so the animation pauses. Example with
                        // mOpenMouthFrames 3: the counter goes 1, 2 (HAS_TEXTURE), then 3 reaches
                        // the limit, giving EOF and counter 0.
                        if (mDetected) {
                            if(allowRenderFrame) {
                                mOpenMouthFrameCounter = mOpenMouthFrameCounter+1;
                                synchronized (mOpenMouthLock) {
                                    if (mOpenMouthFrameCounter < mOpenMouthFrames) {
                                        mOpenMouthState = OPEN_MOUTH_STATE_HAS_TEXTURE;
                                    }
                                    else{
                                        mOpenMouthState = OPEN_MOUTH_STATE_EOF;
                                        mOpenMouthFrameCounter = 0;
                                    }
                                }
                            }
                            mRealFrame = mRealFrame + 1;
                        }

                    }

                    synchronized (lock) {
                        try {
                            // Example: 15 fps waits 66 ms (integer division).
                            lock.wait(1000 / mFaceUFps);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        mAppController.mCameraController.removeFrameListener(this);
    }


    @MethodTag
    public int loadModel(String res, int loop) {

        mAppController.message("FaceU2D loadModel:%s,loop:%d", res, loop);
        int r = mFaceUInfoManager.initWithLocalConfig(res);
        if (r != 0) {
            LeveledLog.logDebug(TAG, "load face2d config faild:" + r);
            mAppController.mEventController.notifyError(r, "load faceu 2d faild");
            return r;
        }

        int actorCount = mFaceUInfoManager.getFaceCount();
        if (actorCount <= 0) {
            mAppController.mEventController.notifyErrorFormatted(-114, "json faceCount faild:%d",actorCount);
            return -114;
        }
        mFacesGLResource = new FaceResource[actorCount];

        for (int faceIndex = 0; faceIndex < actorCount; faceIndex++) {
            FaceResource faceResource = new FaceResource();
            // Actors are 1-based in the config, textures 0-based.
            int textureNum = mFaceUInfoManager.getTextureNum(faceIndex + 1);
            if (textureNum <= 0) {
                LeveledLog.logError(TAG, "init() error! mFaceUInfoManager.getTextureNum(" + (faceIndex + 1) + ") = " + textureNum);
                mAppController.mEventController.notifyError(-115, "bad config");
                r = -115;
                break;
            }
            faceResource.count = textureNum;
            faceResource.slots = new TextureSlot[textureNum];

            for (int texIndex = 0; texIndex < textureNum; texIndex++) {
                TextureSlot s = new TextureSlot();
                s.width = mFaceUInfoManager.getTextureW(faceIndex + 1, texIndex);
                s.height = mFaceUInfoManager.getTextureH(faceIndex + 1, texIndex);
                s.expressionType = mFaceUInfoManager.getTexExpressionType(faceIndex + 1, texIndex);
                if (s.expressionType == 1) {
                    mDetectOpenMouth = true;
                    // 设置张嘴帧数
                    mOpenMouthFrames = Math.max(mFaceUInfoManager.getPropertyImageUrlListSize(faceIndex + 1, texIndex), mOpenMouthFrames);
                }

                faceResource.slots[texIndex] = s;
                // Keeps the longest frame count over all textures of all actors.
                mMaxFrame = Math.max(mFaceUInfoManager.getTextureFrameCount(faceIndex + 1, texIndex), mMaxFrame);
            }

            mFacesGLResource[faceIndex] = faceResource;
        }

        if (r != 0) {
            mFacesGLResource = null;
            return r;
        }

        // Example: 30 frames with loop 2 gives 60; loop 0 gives 0, which the refresh thread treats
        // as endless.
        mMaxFrame *= loop;
        // Slots get their surfaces here, before the refresh thread starts drawing into them.
        initGLResource();


        mFaceUFps = mFaceUInfoManager.getFramerate();
        if (mFaceUFps == 0) {
            mFaceUFps = 15;
        }

        mFrameRefreshThread = new FrameRefreshThread();
        mFrameRefreshThread.running = true;
        mFrameRefreshThread.start();

        return 0;
    }

    @Override
    public void onDetect(List<FaceDetector.FaceResult> rActorList) {
        // Copies in place only when exactly three results arrive; lists of any other size are
        // ignored and the previous data stays.
        if (rActorList.size() == mDetectData.size()) {
            for (int i = 0; i < rActorList.size(); i++) {
                FaceDetector.FaceResult faceResult = rActorList.get(i);
                faceResult.copyTo(mDetectData.get(i));
            }
        }
    }


    @MethodTag
    public void update() {
        if (mFacesGLResource == null || mFacesGLResource.length <= 0) {
            return;
        }
        synchronized (mGLResourceLock) {
            if (mSurfaceTexturesUpdated) {
                for (FaceResource resource : mFacesGLResource) {
                    for (TextureSlot slot : resource.slots) {
                        slot.surfaceTexture.updateTexImage();
                    }
                }
                mSurfaceTexturesUpdated = false;
                mHasTexture = true;
            }
        }
        if (!mHasTexture) {
            return;
        }
        int rActorCount = mDetectData.size();
        if (rActorCount > 0) {
            // Gates frame advance in the refresh thread.
            mDetected = mDetectData.get(0).detected;
        }
        for (FaceDetector.FaceResult faceResult : mDetectData) {
            if (!faceResult.detected)
                return;

            if (mDetectOpenMouth && faceResult.mouthOpen) {
                synchronized (mOpenMouthLock) {
                    // Only CLOSE moves to OPEN, so a mouth held open does not restart a sequence
                    // already playing; once render resets EOF, the next open mouth starts it
                    // again.
                    if (mOpenMouthState == OPEN_MOUTH_STATE_CLOSE) {
                        mOpenMouthState = OPEN_MOUTH_STATE_OPEN;
                    }
                }
                return;
            }
        }
    }

    @MethodTag
    public void render(final int screenW, final int screenH, final boolean channelInfoMirrored, final boolean flipY,boolean drawMeshPoint) {
        if (mFacesGLResource == null || mFacesGLResource.length == 0) {
            return;
        }
        boolean allowRenderFrame ;

        synchronized (mOpenMouthLock) {
            // HAS_TEXTURE and EOF both show mouth slots, so the last mouth frame appears once more
            // before EOF is reset below.
            allowRenderFrame = (mOpenMouthState >= OPEN_MOUTH_STATE_HAS_TEXTURE);
        }
        int rActorCount = 0;
        // Counts the leading run of detected entries: entries 0 and 2 detected with 1 not gives 1.
        for (; rActorCount < mDetectData.size() && mDetectData.get(rActorCount).detected; rActorCount++) ;

        if (drawMeshPoint && rActorCount > 0) {
            FaceDetector.FaceResult face = mDetectData.get(0);
            mGLPointNode.setFaceData(face.mirrored, face.width, face.height, face.points);
            mGLPointNode.draw();
        }


        for (int faceIndex = 0; faceIndex < rActorCount; faceIndex++) {
            // Faces beyond the configured actors reuse the last actor's resources.
            FaceResource resource = faceIndex < mFacesGLResource.length ? mFacesGLResource[faceIndex] : mFacesGLResource[mFacesGLResource.length - 1];
            FaceDetector.FaceResult face = mDetectData.get(faceIndex);

            for (int texIndex = 0; texIndex < resource.textureIds.length; texIndex++) {

                if (mFaceUInfoManager.getTextureMidType(faceIndex + 1, texIndex) != 2 && !face.detected) {
                    continue;
                }

                TextureSlot slot = resource.slots[texIndex];
                // 张嘴表情
                if (slot.expressionType == 1 && !allowRenderFrame) {
                    continue;
                }


                calculateVertexMatrix(mDisplayMode, screenW, screenH, channelInfoMirrored, faceIndex + 1, texIndex, mVertexMatrix);

                // Indices 1, 5, 9 and 13 form the second row of the column-major matrix, so
                // negating them negates every output y and flips the sticker vertically.
                if (flipY) {
                    mVertexMatrix[1] = -mVertexMatrix[1];
                    mVertexMatrix[5] = -mVertexMatrix[5];
                    mVertexMatrix[9] = -mVertexMatrix[9];
                    mVertexMatrix[13] = -mVertexMatrix[13];
                }

                mGLFaceU2dNode.setVertexMatrix(mVertexMatrix);
                // The SurfaceTexture supplies the transform for sampling its latest buffer.
                slot.surfaceTexture.getTransformMatrix(mTextureMatrix);
                mGLFaceU2dNode.setTextureMatrix(mTextureMatrix);
                mGLFaceU2dNode.setTextureId(resource.textureIds[texIndex]);
                mGLFaceU2dNode.draw();
            }
        }

        synchronized (mOpenMouthLock) {
            if(mOpenMouthState==OPEN_MOUTH_STATE_EOF){
                // EOF lasts one render, then the mouth sequence can be triggered again.
                mOpenMouthState = OPEN_MOUTH_STATE_CLOSE;
            }
        }

    }

    /**
     * Creates one external texture per slot, then a SurfaceTexture and Surface on it at the slot's
     * configured size. The refresh thread draws into the Surface and update latches it. It does
     * nothing if already done.
     */
    private void initGLResource() {
        if (!mGLResourceInited) {
            for (FaceResource resource : mFacesGLResource) {
                resource.textureIds = new int[resource.count];
                for (int a = 0; a < resource.count; a++) {
                    resource.textureIds[a] = GlUtil.createExternalTexture();
                }
            }


            for (FaceResource resource : mFacesGLResource) {
                for (int a = 0; a < resource.count; a++) {
                    SurfaceTexture surfaceTexture = new SurfaceTexture(resource.textureIds[a]);
                    TextureSlot slot = resource.slots[a];
                    surfaceTexture.setDefaultBufferSize(slot.width, slot.height);
                    slot.surfaceTexture = surfaceTexture;
                    slot.surface = new Surface(surfaceTexture);
                }
            }
            mGLResourceInited = true;
        }
    }


}
