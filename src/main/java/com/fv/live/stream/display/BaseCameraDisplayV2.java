/*
 * Wraps a V6Engine camera and streaming session around a SurfaceView or TextureView. The
 * constructor creates the engine, binds the preview view and opens the camera, and subclasses
 * decide whether a watermark is built and where it goes. Engine events arrive through one listener
 * that forwards them to overridable hook methods, posting all of them except frame draws to the UI
 * thread. For a SurfaceView, each surface size change rebuilds the watermark icon. startPublish,
 * startMultiCall and startRecord then attach that icon, a leave icon, mute and mirror settings
 * after the session starts. Methods that use the engine check it for null first, because it stays
 * null for any other view type.
 */
package com.fv.live.stream.display;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.EGLContext;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.fv.live.stream.R;
import com.fv.live.stream.v6streamer.utils.memo.StreamerCaretaker;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselib.utils.DisPlayUtil;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.baselibcore.kvstore.HFKVStore;
import com.hf.baselibcore.tools.RxSchedulersUtil;
import com.v6.core.sdk.V6Engine;
import com.v6.core.sdk.bean.V6IconParam;
import com.v6.core.sdk.bean.V6LiveParam;
import com.v6.core.sdk.constants.V6CameraFlashMode;
import com.v6.core.sdk.constants.V6RenderTargetType;
import com.v6.core.sdk.listener.V6EngineEventListener;

public abstract class BaseCameraDisplayV2 {
    public final String TAG = "BaseCameraDisplayV2";

    /**
     * Capture size passed to enableCamera; the watermark math uses its own 1080x1920 reference
     * instead.
     */
    public static final int WIDTH = 1280;
    public static final int HEIGHT = 720;
    protected Context mContext;
    protected V6Engine engine;
    /**
     * Gates every addIcon call for the watermark, so the icon may be built and stored while this
     * is false.
     */
    private boolean isOpenPublishWaterMark = false;
    /**
     * Assigned outside this class; when non-null, its bitmap is re-wrapped as a full-view icon
     * under key "leaveStickyTag" each time publishing or a multi-call starts.
     */
    protected V6IconParam leaveIcon;
    protected View mRenderView;
    /**
     * Built only in surfaceChanged and only when isAddWaterMark is true; until then it stays null
     * and the start methods skip the watermark.
     */
    private V6IconParam waterMarkIcon;
    protected boolean isMute = false;

    public static final String WATER_MARK_KEY = "waterMark";

    public BaseCameraDisplayV2(Activity context, View renderView) {
        HFLog.d(TAG, "BaseCameraDisplay : ");
        mContext = context;
        mRenderView = renderView;
        // Any other view type returns before the engine exists, leaving engine null so every
        // engine-using method below does nothing.
        if (!(mRenderView instanceof SurfaceView) && !(mRenderView instanceof TextureView)) {
            HFLog.d(TAG, "-----");
            return;
        }
        engine = V6Engine.createEngine(context,UserInfoUtils.INSTANCE.getLoginUid());
        // Only a SurfaceView gets the holder callback, so no watermark is ever built for a
        // TextureView.
        if (mRenderView instanceof SurfaceView) {
            ((SurfaceView) mRenderView).getHolder().addCallback(holderCallback);
        }

        // Both listener fields are instance initializers, so they are already assigned when the
        // constructor body reaches here, although they are declared further down.
        engine.setEngineEventListener(v6EngineEventListener);//设置模块回调监听器
        engine.setCameraPreviewView(mRenderView);//设置摄像头预览视图

        // The stored camera ID 0 is read as front, and the inverse of that flag is what
        // enableCamera receives as its second argument.
        boolean isFront = StreamerCaretaker.getInstance().retrieveMemento().getCameraID() == 0;
        engine.enableCamera(true, !isFront, WIDTH, HEIGHT);//打开摄像头
    }


    /**
     * Bridges engine events to the overridable hooks; every event except onDrawFrame is posted to
     * the UI thread.
     */
    V6EngineEventListener v6EngineEventListener = new V6EngineEventListener() {

        @Override
        public void onDrawFrame(final EGLContext eglContext, final int textureId, final int textureWidth, final int textureHeight) {
            // Forwarded synchronously on the engine's calling thread, so overriders receive the
            // EGL context and texture id while that call is still in progress.
            BaseCameraDisplayV2.this.onDrawFrame(eglContext, textureId, textureWidth, textureHeight);
        }

        @Override
        public void onFaceUComplete() {
            RxSchedulersUtil.doOnUiThreadBySubscriber(BaseCameraDisplayV2.this::onFaceUComplete);//特效初始化完成通知
        }

        @Override
        public void onError(final int code, final String error) {
            RxSchedulersUtil.doOnUiThreadBySubscriber(() -> BaseCameraDisplayV2.this.onError(code, error));//模块错误回调
        }

        @Override
        public void onMessage(String s) {
            RxSchedulersUtil.doOnUiThreadBySubscriber(() -> BaseCameraDisplayV2.this.onMessage(s));//模块信息回调
        }

        @Override
        public void onStreamPublishedCallback(final String key, final String url) {
            RxSchedulersUtil.doOnUiThreadBySubscriber(() -> BaseCameraDisplayV2.this.onStreamPublishedCallback(key, url));//模块推流回调
        }

        @Override
        public void onCameraReady(final int cameraID, final int cameraOrientation) {
            RxSchedulersUtil.doOnUiThreadBySubscriber(() -> BaseCameraDisplayV2.this.onCameraReady(cameraID, cameraOrientation));//摄像头可以使用回调
        }

        @Override
        public void onConnect() {
            RxSchedulersUtil.doOnUiThreadBySubscriber(BaseCameraDisplayV2.this::onConnect);//直播推流连接服务器通知
        }

        @Override
        public void onDisconnect(int i) {
            RxSchedulersUtil.doOnUiThreadBySubscriber(() -> BaseCameraDisplayV2.this.onDisconnect(i));//直播断开服务器连接通知
        }

        @Override
        public void onChangeToAVC() {
            RxSchedulersUtil.doOnUiThreadBySubscriber(BaseCameraDisplayV2.this::onChangeToAVC);//AVC编码切换通知
        }

    };

    public void onDrawFrame(EGLContext eglContext, int i, int textureWidth, int textureHeight) {
    }

    public void onFaceUComplete() {
    }

    public void onError(int code, String error) {
    }

    /**
     * Unlike the other empty hooks, the default here logs the message.
     */
    public void onMessage(String s) {
        log(s);
    }

    public void onStreamPublishedCallback(String key, String url) {
    }

    public void onCameraReady(int cameraID, int cameraOrientation) {

    }

    public void onConnect() {

    }

    public void onDisconnect(int i) {

    }

    public void onChangeToAVC() {

    }

    SurfaceHolder.Callback holderCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {

        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            HFLog.d(TAG, "surfaceChanged === width = " + width + "   height = " + height);
            if (engine == null
                    || mRenderView == null || mContext == null) {
                return;
            }
            if (isAddWaterMark()) {//显示水印
                // Removes the previous watermark under the same key first, so repeated size
                // changes do not stack icons on the output.
                engine.removeIcon(V6RenderTargetType.V6_RENDER_TO_OUTPUT, WATER_MARK_KEY);
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        R.drawable.water_mark);
                if (bitmap != null) {
                    // The position is scaled from a 1080-wide portrait design to the surface; for
                    // example, with a 200-pixel bitmap, dip2px(18) returning 54 and a 720-wide
                    // surface, x = 826 / 1080 * 720 ≈ 550.7, which becomes 551.
                    float x = (float) (1080 - bitmap.getWidth() - DensityUtil.dip2px(18)) * 1.0f;
                    x = x / 1080.0f * width;
                    float y = (float) DensityUtil.dip2px(80) * 1.0f / 1920.0f * height;
                    float width1 = DisPlayUtil.isLandscape() ? 1920f : 1080f;
                    float height1 = !DisPlayUtil.isLandscape() ? 1920f : 1080f;
                    // The size uses an orientation-dependent reference; in portrait, a 200x100
                    // bitmap on a 720x1280 surface gives 200/1080*720 ≈ 133 by 100/1920*1280 ≈ 67.
                    float waterViewSizeWidth = bitmap.getWidth() / width1 * width;
                    float waterViewSizeHeight = bitmap.getHeight() / height1 * height;
                    waterMarkIcon = new V6IconParam.Builder()//水印
                            .setBitmap(bitmap)//水印的Bitmap
                            .setLocation((int) (x + 0.5f), (int) (y + 0.5f))
                            .setViewSize((int) (waterViewSizeWidth + 0.5f), (int) (waterViewSizeHeight + 0.5f))
                            .setToView(false)
                            .setKey(WATER_MARK_KEY)
                            .build();
                    // The icon is kept in the field even when it is not added here, so a later
                    // start call can still attach it.
                    if (isOpenPublishWaterMark) {
                        engine.addIcon(getWaterMarkRenderType(), waterMarkIcon);
                    }
                }
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }
    };

    public abstract V6RenderTargetType getWaterMarkRenderType();

    public abstract boolean isAddWaterMark();

    /**
     * Releases the engine but keeps the reference non-null, so the null checks elsewhere still
     * pass afterwards.
     */
    public void destroy() {
        if (engine != null) {
            engine.release();
        }
        HFLog.e(TAG, "destroy()----");
    }


    public void startPublish(V6LiveParam param) {
        if (engine == null) {
            return;
        }
        // Publishing starts before the icons are added. The leave icon takes the view's current
        // width and height, so a view that has not been laid out yields 0x0.
        engine.startPublishing(param);//启动推流
        if (waterMarkIcon != null && isOpenPublishWaterMark) {//添加水印
            engine.addIcon(getWaterMarkRenderType(), waterMarkIcon);
        }
        if (leaveIcon != null && mRenderView != null) {//添加离开
            V6IconParam leaveIcon = new V6IconParam.Builder()//离开状态贴图
                    .setBitmap(this.leaveIcon.getBitmap())
                    .setLocation(0.0F, 0.0F)
                    .setViewSize(mRenderView.getWidth(), mRenderView.getHeight())
                    .setKey("leaveStickyTag")
                    .setToView(false)
                    .build();
            engine.addIcon(V6RenderTargetType.V6_RENDER_TO_OUTPUT, leaveIcon);
        }
        engine.mute(isMute);//是否静音
        // With false as its second argument, isMirror returns the stored is_mirror preference for
        // the front camera, and setMirror ignores the back camera.
        setMirror(engine.isFrontCamera(), isMirror(engine.isFrontCamera(),false));
    }

    /**
     * Same steps as startPublish but without starting a stream; it re-applies the icons, mute and
     * mirror to the engine's output.
     */
    public void startMultiCall() {
        if (engine == null) {
            return;
        }
        if (waterMarkIcon != null && isOpenPublishWaterMark) {//添加水印
            engine.addIcon(getWaterMarkRenderType(), waterMarkIcon);
        }
        if (leaveIcon != null) {//添加离开
            V6IconParam leaveIcon = new V6IconParam.Builder()//离开状态贴图
                    .setBitmap(this.leaveIcon.getBitmap())
                    .setLocation(0.0F, 0.0F)
                    .setViewSize(mRenderView.getWidth(), mRenderView.getHeight())
                    .setKey("leaveStickyTag")
                    .setToView(false)
                    .build();
            engine.addIcon(V6RenderTargetType.V6_RENDER_TO_OUTPUT, leaveIcon);
        }
        engine.mute(isMute);//是否静音
        setMirror(engine.isFrontCamera(), isMirror(engine.isFrontCamera(),false));
    }


    /**
     * Unlike startPublish, recording applies only the watermark and mirror, with no leave icon and
     * no mute.
     */
    public void startRecord(String recordPath, int width, int height) {
        if (engine == null) {
            return;
        }
        engine.startRecord(recordPath, width, height);
        if (waterMarkIcon != null && isOpenPublishWaterMark) {//添加水印
            engine.addIcon(getWaterMarkRenderType(), waterMarkIcon);
        }
        setMirror(engine.isFrontCamera(), isMirror(engine.isFrontCamera(),false));
    }


    /**
     * Acts only for the front camera and passes the inverse of isMirror for the output target; for
     * example, a preference of true sends false.
     */
    public void setMirror(boolean isFront, boolean isMirror) {
        V6Engine engine = getV6Engine();
        if (engine != null && isFront) {
            engine.setMirror(V6RenderTargetType.V6_RENDER_TO_OUTPUT, !isMirror, false);
        }
    }
    /**
     * A true argument returns true at once. Otherwise the front camera reads "is_mirror" (default
     * true) and the back camera always gets true.
     */
    private boolean isMirror(boolean isFront, boolean isMirror) {
        if (isMirror) {
            return true;
        }
        boolean ret = true;
        if (isFront) {
            ret = HFKVStore.getBool("is_mirror", true);
        }
        return ret;
    }

    public V6Engine getV6Engine() {
        return engine;
    }

    public void onResume() {
        if (engine != null) {
            engine.onResume();
        }
        HFLog.e(TAG, "onResume");
    }

    public void onPause() {
        if (engine != null) {
            engine.onPause();
        }
        HFLog.e(TAG, "onPause");
    }

    /**
     * Stores the state from before the switch: 0 if the camera was front when called and 1
     * otherwise. The constructor reads that value when it next runs.
     */
    public void changeCamera() {
        if (engine != null) {
            boolean isFront = engine.isFrontCamera();
            engine.switchCamera();
            if (isFront) {
                StreamerCaretaker.getInstance().retrieveMemento().setCameraID(0);
            } else {
                StreamerCaretaker.getInstance().retrieveMemento().setCameraID(1);
            }
        }
    }

    /**
     * Toggles based on the engine's current flash state, so the flash alternates on each call.
     */
    public void changeFlashMode() {
        if (engine == null) {
            return;
        }
        if (isFlashModeOn()) {
            engine.setCameraeFlashMode(V6CameraFlashMode.V6_CAMERA_FLASH_OFF);
        } else {
            engine.setCameraeFlashMode(V6CameraFlashMode.V6_CAMERA_FLASH_ON);
        }
    }

    public boolean isFlashModeOn() {
        if (engine != null) {
            return engine.isFlashModeOn();
        }
        return false;
    }

    public boolean isFrontCamera() {
        if (engine != null) {
            return engine.isFrontCamera();
        }
        return false;
    }


    /**
     * Null or empty messages are dropped; all others go both to the log file and to logcat.
     */
    public void log(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        HFLog.dToFile("BaseCameraDisplayV2---- 推流库", msg);
        HFLog.d("V6CoreSDK message ---- ", "" + msg);
    }
}
