/*
 * Drives a mix-stream scene named SN_MIXSTREAM. startMix enables mixing in the engine, reads the
 * mix output config and starts or switches live publishing. After that, pushVideoFrame and
 * pushAudioFrame feed external frames into the engine, and updateMix renders the scene on the GL
 * thread and hands the result to the app controller. GL work is posted to the controller's async
 * or sync GL thread, so the volatile mixing flag is checked both on the caller's thread and again
 * inside each task. tearDown, which release also calls, undoes this work and restores normal
 * output.
 */
package com.v6.core.sdk;

import android.opengl.EGLContext;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.bean.V6ExternalAudioFrame;
import com.v6.core.sdk.bean.V6ExternalMixVideoFrame;
import com.v6.core.sdk.bean.V6LiveParam;
import com.v6.core.sdk.bean.V6MixStreamConfig;
import com.v6.core.sdk.bean.V6SceneParam;
import com.v6.core.sdk.constants.V6FrameType;
import com.v6.core.sdk.controller.MessageListenerAdapter;
import com.v6.core.sdk.controller.V6AppController;

import java.util.concurrent.atomic.AtomicBoolean;

@RequiresApi(api = 21)
public class MixStreamController extends MessageListenerAdapter implements FrameRateCounter.FpsListener {

    /**
     * Every engine, scene and encoder call in this class passes this name to address the one mix
     * scene.
     */
    public final String sceneName = "SN_MIXSTREAM";
    /**
     * Filled by the engine in startMix. tearDown replaces it with a new empty config, so a later
     * startLive finds no parameters until startMix reads them again.
     */
    public V6MixStreamConfig mixConfig = new V6MixStreamConfig();
    /**
     * Written by startMix and tearDown and read both from caller threads and from GL tasks, hence
     * volatile.
     */
    public volatile boolean mixing;

    /**
     * Size used to create and render the scene. startMix takes it from the mix config; while it is
     * still zero, pushVideoFrame takes it from the encoder.
     */
    public int videoWidth,videoHeight;

    /**
     * Lets startLive start publishing at most once until tearDown clears it.
     */
    public final AtomicBoolean liveStarted = new AtomicBoolean(false);

    /**
     * Counts each updateMix tick on the GL thread and reports the rate back through onFpsReported.
     */
    public FrameRateCounter frameHandler = new FrameRateCounter(this);

    public MixStreamController(V6AppController controller) {
        super(controller);
    }

    /**
     * Rewinds the buffer so the engine reads from the start, and passes the whole capacity as the
     * length rather than the remaining bytes. A frame with no buffer is ignored.
     */
    public void pushAudioFrame(V6ExternalAudioFrame audioFrame) {
        if (audioFrame.audioBuffer != null) {
            audioFrame.audioBuffer.rewind();
            audioFrame.audioBuffer.position(0);
            controller.mEngineController.pushAudioBuffer(sceneName, audioFrame.audioBuffer, audioFrame.audioBuffer.capacity());
        }
    }

    /**
     * Runs on the controller's task queue for this scene. A nonzero engine result is reported as
     * error -125 and is not returned to the caller.
     */
    public void setupMix(String mixInfo) {
        controller.runWithTask(sceneName, () -> {
            int r1 = controller.mEngineController.setMixInfo(sceneName, mixInfo);
            if (r1 != 0) {
                controller.mEventController.notifyError(-125, "faild setup mixs.");
            }
        });
    }

    /**
     * Frames that arrive before startMix or after tearDown are dropped here and again inside the
     * GL task.
     */
    public void pushVideoFrame(final V6ExternalMixVideoFrame frame) {
        if (!mixing) {
            return;
        }

        // If startMix has not set a size, the encoder's current size is used. If both are still
        // zero the frame is dropped, because no scene can be created.
        if (videoWidth == 0 || videoHeight ==0){
            videoWidth = controller.mEncoderController.getVideoWidth();
            videoHeight = controller.mEncoderController.getVideoHeight();

        }

        if (videoWidth == 0 || videoHeight ==0){
            return ;
        }

        controller.runOnGLAsyncThread(()->{
            // Checked again because tearDown may have cleared the flag after this task was posted.
            if (!mixing) {
                return;
            }
            if (controller.mSceneController.hasScene(sceneName)) {
                // has scene
                EGLContext currentContext= controller.mSceneController.getEglContext();
                EGLContext incomingContext = frame.eglContext14;
                // An existing scene is rebuilt only when the frame's context is neither the
                // scene's context nor the shared one and the frame is a 2D or OES texture. Any
                // other format keeps the current scene.
                if ((currentContext != incomingContext) && controller.mSceneController.getSharedContext() != incomingContext){
                    V6FrameType format = frame.format;
                    if (format == V6FrameType.V6_FORMAT_TEXTURE_2D || format == V6FrameType.V6_FORMAT_TEXTURE_OES
                            ) {
                        // Reinitializing moves the scene controller onto the frame's context, so
                        // the scene is created again and the engine scene param is reapplied.
                        controller.mSceneController.reinitialize(incomingContext);
                        controller.mSceneController.createScene(sceneName,videoWidth,videoHeight); // re-add scene
                        applySceneParam();
                    }
                }
            } else {
                // new scene
                EGLContext eglContext14 = frame.eglContext14;
                // A new scene needs the frame's EGL context, so frames without one are dropped
                // until one arrives.
                if (eglContext14 == null) {
                    return;
                }
                EGLContext hasContext =  controller.mSceneController.getSharedContext();
                // Reinitializes only when the shared context differs, so frames from a context
                // that is already shared reuse it.
                if (hasContext != frame.eglContext14){
                    controller.mSceneController.reinitialize(eglContext14);
                }

                controller.mSceneController.createScene(sceneName,videoWidth,videoHeight);

                applySceneParam();
            }

            // Frames are pushed only once the engine is ready. A failed push is logged and that
            // frame is lost.
            if (controller.mEngineController.isReady()){
                int r = controller.mEngineController.pushExternalMixFrame(sceneName, frame);
                if (r != 0) {
                    controller.message("pushExternalMixFrame failed ret:%d", r);
                }
            }
        });
    }


    /**
     * Deletes the engine scene before setting the new param. View size and input size are both the
     * current video size.
     */
    public final void applySceneParam() {
        deleteEngineScene();
        V6SceneParam param = new V6SceneParam.Builder()
                .setViewWidth(videoWidth)
                .setViewHeight(videoHeight)
                .setInputWidth(videoWidth)
                .setInputHeight(videoHeight)
                .setSceneName(sceneName)
                .build();

        controller.mEngineController.setSceneParam(param);
    }

    @Override
    public void release() {
        // The base release runs first, then tearDown stops mixing and publishing.
        super.release();
        tearDown();
    }

    /**
     * Returns 0 on success and the engine's code if enabling the mix fails. Returns -125 if the
     * mix config cannot be read or is empty, and -126 if startLive returns false, for example
     * because publishing was already started.
     */
    public int startMix(String rtmpAddress) {
        // A one-element array lets the lambda set the result; the sync GL call blocks until the
        // lambda has run.
        final int[] r = {0};
        controller.runOnGLSyncThread(()-> {
            r[0] = controller.mEngineController.setMixEnabled(sceneName,true,rtmpAddress);
            if (r[0] != 0) {
                //failed
            }else{
                boolean outputSet = controller.mEngineController.readMixStreamConfig(sceneName, mixConfig);
                if (outputSet){
                    if (mixConfig != null && !mixConfig.isEmptyParam()) {
                        if (startLive()){
                            // Normal output is switched off, mixing is turned on and the size is
                            // taken from the config, but only after publishing has started.
                            controller.enableOutput(false);
                            mixing = true;
                            videoWidth = mixConfig.width;
                            videoHeight = mixConfig.height;
                        }else {
                            r[0] = -126;
                        }
                    } else {
                        r[0] = -125;
                    }
                }else {
                    r[0] = -125;
                }
            }

        });
        return r[0];
    }

    public void updateMix() {
        if (!mixing) {
            return;
        }
        // The timestamp is taken before posting, so the measured time also covers waiting in the
        // GL queue.
        long l = System.currentTimeMillis();
        controller.runOnGLAsyncThread(()->{
            frameHandler.onFrame();
            // Draws only when the scene exists; otherwise the tick is counted and nothing is
            // rendered.
            if (controller.mSceneController.hasScene(sceneName)){
                controller.mSceneController.makeCurrent(sceneName);
                int r = controller.mEngineController.renderScene(sceneName,videoWidth,videoHeight,0,false,0,-1, V6FrameType.V6_FORMAT_TEXTURE_OES, videoWidth,videoHeight,0,true,true);
                controller.mSceneController.swapBuffers(sceneName);
                long d = System.currentTimeMillis() - l;
                // Logs when 66 ms or more have passed since updateMix was called.
                if (d>=66){
                    controller.message("onUpdateMix timeout:%d",d);
                }
                // Passes the render result r, the shared context and the video size to the
                // controller's frame callback.
                controller.onDrawFrame(sceneName,controller.mSceneController.getSharedContext(),r, videoWidth, videoHeight,0);

            }
        });
    }
    /**
     * Clears mixing first so pending and new frame tasks return early. Engine and scene cleanup
     * runs blocking on the GL thread before publishing stops. State is then reset so startMix can
     * run again.
     */
    public void tearDown() {
        mixing = false;
        controller.runOnGLSyncThread(()-> {
            controller.mEngineController.setMixEnabled(sceneName,false,"");
            deleteEngineScene();
            controller.mSceneController.destroyScene(sceneName);
        });
        controller.mEncoderController.stopPublishing();
        liveStarted.set(false);
        mixConfig = new V6MixStreamConfig();
        controller.enableOutput(true);
    }

    /**
     * Returns true only when it starts or switches publishing. Returns false if publishing was
     * already started or the mix config is empty.
     */
    public final boolean startLive(){
        if (!liveStarted.get()) {
            if (mixConfig != null && !mixConfig.isEmptyParam()) {
                // Audio format, h265 encoding and disabled audio recording are fixed here. Video
                // size, frame rate, bitrate and stream target come from the mix config.
                V6LiveParam v6LiveParam = new V6LiveParam.Builder()
                        .setAudioSamplerate(48000)
                        .setAudioChannel(2)
                        .setAudioBits(16)
                        .setEncoderType("h265")
                        .setEncpass(mixConfig.encpass)
                        .setRtmpAddr(mixConfig.rtmpAddress)
                        .setUid(mixConfig.uid)
                        .setVideoBitrate(mixConfig.bitrateKbps)
                        .setStreamName(mixConfig.streamName)
                        .setVideoWidth(mixConfig.width)
                        .setAutoToAVC(false)
                        .setVideoHeight(mixConfig.height)
                        .setVideoFps(mixConfig.fps)
                        .setEnableAudioRecord(false)
                        .build();
                // The flag is set before either encoder call is made.
                liveStarted.set(true);
                // An encoder that is already connected gets a new media source for this scene
                // instead of a new live session.
                if (controller.mEncoderController.isConnected()) {
                    controller.mEncoderController.setSceneName(sceneName);
                    controller.mEncoderController.changeMediaSource(v6LiveParam);

                    controller.message("V6MixStreamController.changeMedaiSource:%s", v6LiveParam);

                } else {
                    controller.mEncoderController.startLive(sceneName,v6LiveParam);
                    controller.message("V6MixStreamController.startMixPublishing:%s", v6LiveParam);
                }

                return true;
            }
        }
        return false;
    }

    @Override
    public void onFpsReported(int fps) {
        controller.message("mix refresh fps:%d", fps);
    }

    public boolean isMixing() {
        return mixing;
    }

    /**
     * Used by applySceneParam and tearDown; logs the call and removes the engine's copy of this
     * scene.
     */
    public final void deleteEngineScene(){
        controller.message("mix deleteEngineScene:"+sceneName);
        controller.mEngineController.deleteScene(sceneName);
    }

}
