/*
 * Implements the engine API as a facade over one V6AppController, whose camera, effect, engine,
 * encoder, mix stream, record and event sub-controllers do the work. API methods take the shared
 * lock and return early with a default (false, 0, 0f, an empty string or -10000) once released is
 * set. Otherwise they usually log through controller.message and then forward to a sub-controller.
 * Some operations, such as SEI, publishing, mute, 2D face loading, detection, auto bitrate and
 * part of closeBeauty, are wrapped in a Runnable for controller.runWithTask instead of being
 * called directly. release sets the flag, releases the controller and nulls it, so the released
 * check is what keeps later calls off the null reference.
 */
package com.v6.core.sdk;

import android.content.Context;
import android.view.View;

import com.v6.core.sdk.bean.V6ExternalAudioFrame;
import com.v6.core.sdk.bean.V6ExternalMixVideoFrame;
import com.v6.core.sdk.bean.V6IconParam;
import com.v6.core.sdk.bean.V6LiveParam;
import com.v6.core.sdk.constants.V6BeautyAdjustType;
import com.v6.core.sdk.constants.V6BeautyColorStyle;
import com.v6.core.sdk.constants.V6BeautyType;
import com.v6.core.sdk.constants.V6CameraFlashMode;
import com.v6.core.sdk.constants.V6FilterType;
import com.v6.core.sdk.constants.V6RenderTargetType;
import com.v6.core.sdk.controller.V6AppController;
import com.v6.core.sdk.listener.EffectGameListener;
import com.v6.core.sdk.listener.V6EngineEventListener;
import com.v6.core.sdk.listener.V6RecordListener;
import com.v6.core.sdk.provider.EffectResourceProvider;

public class V6EngineImpl extends V6Engine {

    //引擎基本数据
    public volatile boolean released;
    /**
     * Created by a constructor and set to null by release; the methods below check released under
     * lock before reaching it.
     */
    public V6AppController controller;

    //同步
    public final Object lock = new Object();


    /**
     * Creates the controller with a null uid and, unlike the uid constructor, writes no creation
     * or version log.
     */
    public V6EngineImpl(Context ctx) {
        synchronized (lock) {
            controller = new V6AppController(ctx, null);
            released = false;
        }
    }

    /**
     * Creates the controller for uid and logs both the uid and the SDK version from
     * V6Engine.getVersion through the event controller.
     */
    public V6EngineImpl(Context ctx, String uid) {
        synchronized (lock) {
            controller = new V6AppController(ctx, uid);
            controller.mEventController.logInfo("create engine uid:" + uid);
            controller.mEventController.logInfo(String.format("sdk version:%s", V6Engine.getVersion()));
            released = false;
        }
    }

    /**
     * Reads the volatile flag without taking lock; the API methods call it while holding lock, so
     * release cannot run between their check and their use of controller.
     */
    public final boolean isReleased() {
        return released;
    }

    /**
     * Passes enable, upload and the requested capture size straight to the camera controller,
     * without logging.
     */
    @Override
    public void enableCamera(boolean enable, boolean upload, int width, int height) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.mCameraController.configureCamera(enable, upload, width, height);
        }
    }

    /**
     * Logs the call, then uses the defaults upload=true and 1280x720; the nested call re-enters
     * lock, which Java allows because monitors are reentrant.
     */
    @Override
    public void enableCamera(boolean enable) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].enableCamera:" + enable);
            enableCamera(enable, true, 1280, 720);
        }
    }

    /**
     * Caps the preview at 20 fps; it takes no lock itself because the two-argument overload does.
     */
    @Override
    public boolean setCameraPreviewView(View view) {
        return setCameraPreviewView(view, 20);
    }


    /**
     * Returns false once released, otherwise the camera controller's result for attaching the
     * view.
     */
    @Override
    public boolean setCameraPreviewView(View view, int previewMaxFps) {
        synchronized (lock) {
            if (isReleased()) {
                return false;
            }
            return controller.mCameraController.setPreviewView(view, previewMaxFps);
        }
    }


    /**
     * Logs the path and treats it as a V6_FILTER_TYPE_BYTE filter through the typed overload.
     */
    @Override
    public void loadFilter(String path) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].loadFilter:%s", path);
            loadFilter(V6FilterType.V6_FILTER_TYPE_BYTE, path);
        }
    }

    /**
     * Passes the path to the effect controller's loadFilter; logging happens in the untyped
     * overload, not here.
     */
    @Override
    public void loadFilter(V6FilterType type, String path) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.mV6EffectController.loadFilter(path);
        }
    }


    /**
     * No range check is made on rate here; the effect controller receives it as given.
     */
    @Override
    public void adjustFilter(float rate) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].adjustFilter:%f", rate);
            controller.mV6EffectController.adjustFilter(rate);
        }
    }

    /**
     * Stickers go through the camera controller's applyEffect rather than the effect controller
     * used for filters and makeup.
     */
    @Override
    public void loadSticker(String resPath) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].loadSticker:%s", resPath);
            controller.mCameraController.applyEffect(resPath);
        }
    }

    /**
     * Clears the camera controller's effects, the same controller that loadSticker applied to.
     */
    @Override
    public void clearSticker() {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].clearSticker");
            controller.mCameraController.clearEffects();
        }
    }

    /**
     * Makeup styles are loaded by the effect controller; adjustStyleMakeUp then passes a rate to
     * the same controller.
     */
    @Override
    public void loadStyleMakeUp(String resPath) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].loadStyleMakeUp:%s", resPath);
            controller.mV6EffectController.loadStyleMakeUp(resPath);
        }
    }

    @Override
    public void adjustStyleMakeUp(float rate) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].adjustStyleMakeUp:%f", rate);
            controller.mV6EffectController.adjustStyleMakeUp(rate);
        }
    }

    /**
     * Defaults the beauty backend to V6_BEAUTY_TYPE_TX.
     */
    @Override
    public void openBeauty(boolean open, EffectResourceProvider p) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            openBeauty(open, V6BeautyType.V6_BEAUTY_TYPE_TX, p);
        }
    }

    /**
     * A false result from initBeauty, which receives the app context, the resource provider and
     * the type, is reported to the listener as error -100 instead of being returned; open is
     * written to the log line.
     */
    @Override
    public void openBeauty(boolean open, V6BeautyType type, EffectResourceProvider p) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[API]openBeauty:isOpened:" + open + ",beautyType" + type);
            if (!controller.mV6EffectController.initBeauty(controller.getAppContext(), p, type)) {
                controller.mEventController.notifyErrorFormatted(-100, "buauty init faild:%d", -100);
            }
        }
    }

    /**
     * Logs the style's integer value and sets it on the camera controller rather than the effect
     * controller.
     */
    @Override
    public void adjustBeautyStyle(V6BeautyColorStyle style) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].adjustBeautyStyle [%d]", style.getValue());
            controller.mCameraController.setBeautyColorStyle(style);
        }
    }

    /**
     * 根据类型调整
     */
    @Override
    public void adjustBeauty(V6BeautyAdjustType type, float rate) {
        // A non-zero result from the effect controller becomes error -134, whose message carries
        // the type value, rate and code; for type value 2, rate 0.5 and ret 5 the message shows
        // type=2, value=0.500000 and 5.
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].adjustBeauty [%d:%f]", type.getValue(), rate);
            int ret = controller.mV6EffectController.adjustBeauty(type, rate);
            if (ret != 0) {
                controller.mEventController.notifyErrorFormatted(-134, "set beauty[type=%d,value=%f] faild:%d",
                        type.getValue(), rate, ret);
            }
        }
    }

    /**
     * Closes beauty in two places: the engine controller's SN_CAMERASCENE scene inside a Runnable
     * given to runWithTask, and the effect controller directly under lock.
     */
    @Override
    public void closeBeauty() {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.runWithTask(new Runnable() {
                @Override
                public void run() {
                    controller.mEngineController.closeBeauty("SN_CAMERASCENE");
                }
            });
            controller.mV6EffectController.closeBeauty();
        }
    }

    /**
     * Logs the path and asks the camera controller for a snapshot saved there.
     */
    @Override
    public void saveCameraCapture(String path) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].saveCameraCapture path:" + path);
            controller.mCameraController.requestSnapshot(path);
        }
    }

    @Override
    public void setExposureCompensation(int step) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.mCameraController.setCameraIndex(step);
        }
    }

    @Override
    public int getMaxExposureCompensation() {
        synchronized (lock) {
            if (isReleased()) {
                return 0;
            }
            return controller.mCameraController.getCameraRotation();
        }
    }

    @Override
    public int getMinExposureCompensation() {
        synchronized (lock) {
            if (isReleased()) {
                return 0;
            }
            return controller.mCameraController.getCameraFrameRate();
        }
    }

    /**
     * Passes the touch coordinates together with the size of the view they were measured in.
     */
    @Override
    public void setFocusArea(float eventX, float eventY, int viewWidth, int viewHeight) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.mCameraController.setFocusPoint(eventX, eventY, viewWidth, viewHeight);
        }
    }

    @Override
    public boolean isZoomSupported() {
        synchronized (lock) {
            if (isReleased()) {
                return false;
            }
            return controller.mCameraController.isPreviewing();
        }
    }

    /**
     * Returns a boxed Float; the released case autoboxes 0f, so callers get a non-null value
     * there.
     */
    @Override
    public Float getMaxZoomLevel() {
        synchronized (lock) {
            if (isReleased()) {
                return 0f;
            }
            return controller.mCameraController.getCameraZoom();
        }
    }

    @Override
    public void zoomCamera(float zoom) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.mCameraController.setSmoothness(zoom);
        }
    }


    @Override
    public boolean isAutoExposureLockSupported() {
        synchronized (lock) {
            if (isReleased()) {
                return false;
            }
            return controller.mCameraController.isFlashOn();
        }
    }

    @Override
    public void setCameraeFlashMode(V6CameraFlashMode mode) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.mCameraController.setFlashMode(mode);
        }

    }

    @Override
    public boolean isFlashModeOn() {
        synchronized (lock) {
            if (isReleased()) {
                return false;
            }
            return controller.mCameraController.isCameraOpened();
        }
    }


    /**
     * Logs the call and returns the camera controller's switch result, or false once released.
     */
    @Override
    public boolean switchCamera() {
        synchronized (lock) {
            if (isReleased()) {
                return false;
            }
            controller.message("[api].switchCamera");
            return controller.mCameraController.switchCamera();
        }
    }

    @Override
    public boolean isFrontCamera() {
        synchronized (lock) {
            if (isReleased()) {
                return false;
            }
            controller.message("[api].isFrontCamera");
            return controller.mCameraController.isFlashAvailable();
        }
    }

    /**
     * content is captured by the Runnable, so both the log line and the engine controller's
     * sendSEI happen when runWithTask runs it.
     */
    @Override
    public void sendSEI(String content) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.runWithTask(new Runnable() {
                @Override
                public void run() {
                    controller.message("[API].sendSEI msg:" + content);
                    controller.mEngineController.sendSEI(content);
                }
            });
        }
    }


    /**
     * Icons are added as camera controller stickers; moveIcon and removeIcon address them by
     * string id.
     */
    @Override
    public void addIcon(V6RenderTargetType scene, V6IconParam param) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.mCameraController.addSticker(param);
        }
    }

    /**
     * Logs, then moves the sticker with this id to x and y, passing the animation flag on.
     */
    @Override
    public void moveIcon(V6RenderTargetType scene, String id, float x, float y, boolean animation) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].moveIcon ");
            controller.mCameraController.updateSticker(id, x, y, animation);
        }
    }

    @Override
    public void removeIcon(V6RenderTargetType scene, String id) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].removeIcon ");
            controller.mCameraController.removeSticker(id);
        }
    }


    /**
     * Adds an effect layer keyed by effectKey from effectPath, passing the third argument through
     * unchanged.
     */
    @Override
    public void setTEEffect(String effectKey, String effectPath, int effceriveZone) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].setTEEffect %s %s", effectKey, effectPath);
            controller.mCameraController.applyEffectLayer(effectKey, effectPath, effceriveZone);
        }
    }


    /**
     * Inside one task, frame dumping is turned off before the 2D face asset is unloaded from the
     * camera controller's current scene.
     */
    @Override
    public void cleanFaceU2d() {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.runWithTask(new Runnable() {
                @Override
                public void run() {
                    controller.mCameraController.setFrameDump(false, null);
                    controller.mEngineController.unloadFaceU2d(controller.mCameraController.getSceneName(), true);
                }
            });
        }
    }

    /**
     * Turns frame dumping on before loading json for the current scene with shortSide; the load
     * result is only known inside the task, so a non-zero code is reported as error -118 rather
     * than returned.
     */
    @Override
    public void loadFaceU2d(final String json, int shortSide) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.runWithTask(new Runnable() {
                @Override
                public void run() {
                    controller.mCameraController.setFrameDump(true, null);
                    int ret = controller.mEngineController.loadFaceU2d(controller.mCameraController.getSceneName(), json, shortSide);
                    if (ret != 0) {
                        controller.mEventController.notifyError(-118, "load faceu 2d faild:" + ret);
                    }
                }
            });
        }
    }

    /**
     * Turns frame dumping on with json as its argument, where loadFaceU2d passes null, and loads
     * no face asset.
     */
    @Override
    public void enableDetect(String json) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.runWithTask(new Runnable() {
                @Override
                public void run() {
                    controller.mCameraController.setFrameDump(true, json);
                }
            });
        }
    }


    /**
     * Sets the listener on the event controller, the same object this class reports its error
     * codes through.
     */
    @Override
    public void setEngineEventListener(V6EngineEventListener listener) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.mEventController.setListener(listener);
        }
    }


    /**
     * Inside the task the domain for KEY:RIO is fetched from V6DomainManager and written into
     * param before startLive on SN_CAMERASCENE, so the caller's param object has its domain
     * overwritten.
     */
    @Override
    public void startPublishing(final V6LiveParam param) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.runWithTask(new Runnable() {
                @Override
                public void run() {
                    controller.message("[api].startPublishing");
                    String roomHost = V6DomainManager.getInstance().getDomain("KEY:RIO");
                    param.setDomain(roomHost);
                    controller.mEncoderController.startLive("SN_CAMERASCENE", param);
                }
            });
        }
    }

    /**
     * Runs through runWithTask like startPublishing, logging and stopping inside the task.
     */
    @Override
    public void stopPublishing() {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.runWithTask(new Runnable() {
                @Override
                public void run() {
                    controller.message("[api].stopPublishing");
                    controller.mEncoderController.stopPublishing();
                }
            });
        }
    }


    /**
     * enable is captured by the task and reaches the engine controller when the task runs.
     */
    @Override
    public void mute(boolean enable) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.runWithTask(new Runnable() {
                @Override
                public void run() {
                    controller.mEngineController.mute(enable);
                }
            });
        }
    }

    /**
     * Logs on each call before asking the controller for the connection state.
     */
    @Override
    public boolean isPublishConnected() {
        synchronized (lock) {
            if (isReleased()) {
                return false;
            }
            controller.message("[api].isPublishConnected");
            return controller.isPublishConnected();
        }
    }

    /**
     * Converts view coordinates to fractions of the camera view size before the lookup, e.g.
     * x=360, y=640 on a 720x1280 view become 0.5 and 0.5; because this is float division, a zero
     * view size gives infinite or NaN fractions.
     */
    @Override
    public String getIcon(V6RenderTargetType scene, float x, float y) {
        synchronized (lock) {
            if (isReleased()) {
                return "";
            }
            controller.message("[api].getIcon ");
            float width = controller.mCameraController.getViewWidth();
            float height = controller.mCameraController.getViewHeight();
            return controller.mEngineController.getIcon(scene.getScene(), x / width, y / height);
        }

    }


    /**
     * scene only names the target in the log; both mirror flags go to the camera controller.
     */
    @Override
    public void setMirror(V6RenderTargetType scene, boolean isMirrorX, boolean isMirrorY) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].setMirror %s x:%b, y:%b", scene.getScene(), isMirrorX, isMirrorY);
            controller.mCameraController.setMirror(isMirrorX, isMirrorY);
        }
    }


    /**
     * Inside the task the engine controller gets the current scene, the flag, both bounds and the
     * encoder's current video bitrate; when disabling, the encoder's bitrate is reset afterwards.
     */
    @Override
    public void enableAutoBitrate(boolean enable, int minBitrate, int maxBitrate) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.runWithTask(new Runnable() {
                @Override
                public void run() {
                    controller.mEngineController.enableAutoBitrate(controller.mCameraController.getSceneName(), enable, minBitrate, maxBitrate, controller.mEncoderController.getVideoBitrate());
                    if (!enable) {
                        controller.mEncoderController.resetBitrate();
                    }
                }
            });
        }
    }


    /**
     * Logs and adds a time watermark through the camera controller.
     */
    @Override
    public void showLiveTimeStamp() {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].showLiveTimeStamp ");
            controller.mCameraController.createTimeWatermark();
        }
    }

    /**
     * Start and stop share setEffectGameListener: a config and listener start a game, and
     * stopEffectGame passes null for both.
     */
    @Override
    public void startEffectGame(String gameConfig, EffectGameListener listener) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].startEffectGame %s", gameConfig);
            controller.mCameraController.setEffectGameListener(gameConfig, listener);
        }
    }

    @Override
    public void stopEffectGame() {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].stopEffectGame");
            controller.mCameraController.setEffectGameListener(null, null);
        }
    }

    /**
     * The mixing check runs before the null check, so a null frame pushed while not mixing reports
     * -123, not -102; a frame needs both itself and its audioBuffer non-null to be pushed.
     */
    @Override
    public void pushExternalAudioFrame(V6ExternalAudioFrame audioFrame) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            if (!controller.mMixStreamController.isMixing()) {
                controller.mEventController.notifyError(-123,
                        "enableExternal:" + controller.mMixStreamController.isMixing());
                return;
            }
            if (audioFrame == null || audioFrame.audioBuffer == null) {
                controller.mEventController.notifyError(-102, "[api].pushExternalAudioFrame param faild.");
                return;
            }
            controller.mMixStreamController.pushAudioFrame(audioFrame);
        }
    }

    /**
     * Needs an active mix like the audio path. The push is timed, and a call over 33 ms, about one
     * frame at 30 fps, is logged, e.g. 40 ms logs timeout:40.
     */
    @Override
    public void pushExternalMixFrame(V6ExternalMixVideoFrame frame) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            if (!controller.mMixStreamController.isMixing()) {
                controller.mEventController.notifyError(-123,
                        "enableExternal:" + controller.mMixStreamController.isMixing());
                return;
            }

            long t1 = System.currentTimeMillis();
            controller.mMixStreamController.pushVideoFrame(frame);
            long t2 = System.currentTimeMillis();
            long costTime = t2 - t1;
            if (costTime > 33) {
                controller.message("pushExternalMixFrame timeout:" + costTime);
            }
        }
    }

    /**
     * Returns -10000 once released, otherwise the code from startMix, which is logged before being
     * returned.
     */
    @Override
    public int startMixStream(String mixInfo) {
        synchronized (lock) {
            if (isReleased()) {
                return -10000;
            }
            controller.message("[api].startMixStream param:%s", mixInfo);
            int ret = controller.mMixStreamController.startMix(mixInfo);
            controller.message("[api].startMixStream ret:" + ret);
            return ret;

        }
    }

    /**
     * Returns true whenever the engine is not released, whatever setupMix does.
     */
    @Override
    public boolean setupMixUsers(String param) {
        synchronized (lock) {
            if (isReleased()) {
                return false;
            }
            controller.message("[api].setupMixUsers param:%s", param);
            controller.mMixStreamController.setupMix(param);
            return true;
        }
    }

    /**
     * Logs and tears the mix down through the mix stream controller.
     */
    @Override
    public void stopMixStream() {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].stopMixStream");
            controller.mMixStreamController.tearDown();
        }
    }


    /**
     * Logs size and directory and hands recording to the record controller; cancelRecord,
     * stopRecord and pauseRecord below go to the same controller.
     */
    @Override
    public void startRecord(String dir, int width, int height) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].startRecord param:[%d x %d, path:%s]", width, height, dir);
            controller.mRecordController.startRecord(dir, width, height);
        }
    }

    @Override
    public void cancelRecord() {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].cancelRecord");
            controller.mRecordController.cancelRecord();
        }
    }

    @Override
    public void stopRecord() {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].stopRecord ");
            controller.mRecordController.stopRecord();
        }
    }

    /**
     * Logs the flag and passes it unchanged to the record controller's pauseRecord.
     */
    @Override
    public void pauseRecord(boolean enable) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].pauseRecord:[%b]", enable);
            controller.mRecordController.pauseRecord(enable);
        }
    }

    /**
     * Logs the listener's string form and sets it on the record controller.
     */
    @Override
    public void setRecordListener(V6RecordListener listener) {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].setRecordListener: " + listener);
            controller.mRecordController.setRecordListener(listener);
        }
    }


    /**
     * Pauses the controller before stopping the camera; onResume resumes it before restarting the
     * camera.
     */
    @Override
    public void onPause() {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].onPause");
            controller.onPause();
            controller.mCameraController.stopCamera();
        }
    }

    @Override
    public void onResume() {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].onResume");
            controller.onResume();
            controller.mCameraController.restartCamera();
        }
    }

    /**
     * A second call returns at the check, so controller.release runs once. The flag is set first,
     * then controller is nulled, after which the API methods return their defaults.
     */
    @Override
    public void release() {
        synchronized (lock) {
            if (isReleased()) {
                return;
            }
            controller.message("[api].release");
            released = true;
            controller.release();
            controller = null;
        }
    }

}
