/*
 * Records camera-scene frames into one or more MP4 segment files and gives the caller one finished
 * file. startRecord opens the first segment. pauseRecord(true) stops the active VideoRecorder, and
 * pauseRecord(false) opens a new segment. cancelRecord drops the last segment along with its file.
 * Frames arrive through onFrameAvailable while this object is registered as an engine frame
 * listener. stopRecord reports a lone segment directly or starts a VideoMergeThread for several,
 * and that thread's onDone or onFail callback ends the recording and has the thread joined from
 * the main looper.
 */
package com.v6.core.sdk.controller;

import android.opengl.EGLContext;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.BaseRenderThread;
import com.v6.core.sdk.FileUtils;
import com.v6.core.sdk.RecordParam;
import com.v6.core.sdk.VideoMergeThread;
import com.v6.core.sdk.VideoRecorder;
import com.v6.core.sdk.constants.V6RenderSceneType;
import com.v6.core.sdk.constants.V6RenderTargetType;
import com.v6.core.sdk.listener.V6RecordListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RequiresApi(api = 21)
public class RecordController extends MessageListenerAdapter implements V6AppController.FrameListener , VideoMergeThread.MergeListener {

    public static final String TAG = "V6RecordController";
    /**
     * Stays true across pause. It is cleared when stopRecord finds no segment or a single one, or
     * when merging ends.
     */
    public volatile boolean recording;
    /**
     * Every use is null-checked, so with no listener set, notifications are simply dropped.
     */
    public volatile V6RecordListener listener;
    public VideoRecorder recorder;
    public String parentPath;
    /**
     * Set only while several segments are being merged; stopMerger joins it and sets it back to
     * null.
     */
    public VideoMergeThread videoMerger;
    /**
     * Lets stopMerger run the join on the main thread instead of inside the merge callback that
     * asked for it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 标记下一帧是否为首帧
    public boolean firstFrame = true;

    //保存录制列表的视频
    public final List<RecordParam> segments = new ArrayList<>();

    public RecordController(V6AppController mAppController) {
        super(mAppController);
    }

    public void setRecordListener(V6RecordListener listener) {
        this.listener = listener;
    }

    @Override
    public void release() {
        controller.message(String.format("%s.release [start].", TAG));
        super.release();
        stopRecord();
        controller.message(String.format("%s.release [end].", TAG));
    }

    /**
     * Names each file by System.nanoTime(), e.g. parentPath "/v" gives "/v/123456789.mp4".
     */
    public final String createOutputPath() {
        return parentPath + File.separator + System.nanoTime() + ".mp4";
    }

    /**
     * 开始录屏
     *
     * @param parentPath 合并视频保存目录
     */
    public void startRecord(String parentPath, int width, int height) {
        // 开启录屏
        this.parentPath = parentPath;
        controller.message("V6RecordController.startRecord parentPath:" + this.parentPath);
        // A null or empty path falls back to the app's external "video" directory, whose path gets
        // a separator appended.
        if (TextUtils.isEmpty(this.parentPath))
            this.parentPath = controller.getAppContext().getExternalFilesDir("video").getPath() + File.separator;
        // Set before the segment starts, so it stays true even if startSegment then reports an
        // error.
        recording = true;
        startSegment(createOutputPath(), width, height);
    }

    public final void startSegment(String outputPath, int width, int height) {
        // Bitrate and frame rate are fixed here; only size and path come from the caller.
        RecordParam params = new RecordParam.Builder()
                .setWidth(width)
                .setHeight(height)
                .setPath(outputPath)
                .setBitrate(3000)
                .setEglContext(controller.mSceneController.getEglContext())
                .setFps(30)
                .build();
        // Registering on every segment start matters because pauseRecord(true) and stopRecord
        // unregister this listener.
        controller.registerEngineFrameListener(this);
        controller.message("startRecord:[1], param:[%s]", params);

        if (recorder == null) {
            recorder = new VideoRecorder(controller);
        }

        // A recorder that is still started means a segment is open; the request is refused with
        // -127 and no segment is added.
        if (recorder.isStarted()) {
            if (listener != null) {
                listener.onRecordError(-127, "start record repeat.");
            }
        } else {
            int ret = recorder.start(params);
            controller.message("startRecord:[%d]", ret);
            if (ret != 0) {
                if (listener != null) {
                    listener.onRecordError(ret, "");
                }
            } else {
                // Only a successful start records the segment and rearms the first-frame hook in
                // onFrameAvailable.
                firstFrame = true;
                segments.add(params);
                if (listener != null) {
                    listener.onReady();
                }
            }
        }
    }

    public void pauseRecord(boolean isPause) {
        controller.message("pauseRecord:" + isPause);
        if (isPause) {
            this.controller.unregisterEngineFrameListener(this);
            if (recorder != null) {
                recorder.stop();
                // Dropping the recorder makes the next startSegment build a fresh VideoRecorder
                // instead of hitting the -127 repeat check.
                recorder = null;
            }
            firstFrame = false;
        } else {
            // Resume takes width and height from the oldest remaining segment, so later segments
            // match its size.
            if (segments.size() > 0) {
                RecordParam param = segments.get(0);
                startSegment(createOutputPath(), param.getWidth(), param.getHeight());
            } else {
                controller.message("please call start record. size:%d", segments.size());
            }
        }
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * 停止录屏，多个片段时合并为一个文件
     */
    public void stopRecord() {
        this.controller.unregisterEngineFrameListener(this);
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
        firstFrame = false;
        //停止最终的视频合成
        controller.mSceneController.runOnRenderThread(() -> {
            controller.mSceneController.destroyScene(V6RenderTargetType.V6_RENDER_TO_OUTPUT.getScene());
            controller.mEngineController.destroyScene(V6RenderTargetType.V6_RENDER_TO_OUTPUT.getScene());
        });

        if (segments.size() == 0) {
            recording = false;
            controller.message("Video List is empty.");
        } else if (segments.size() == 1) {
            recording = false;
            if (listener != null) {
                listener.onRecordComplete(segments.get(0).getPath());
            }
        } else {
            videoMerger = new VideoMergeThread(controller, createOutputPath());
            videoMerger.listener = this;
            // The merger gets this separate path list, so clearing segments below leaves its
            // inputs intact.
            List<String> lists = new ArrayList<>();
            for (RecordParam item : segments) {
                lists.add(item.getPath());
            }
            videoMerger.setInputPaths(lists);
            videoMerger.setRunning(true);
            videoMerger.start();
        }
        // Cleared in all three cases, so a later startRecord begins a fresh list.
        segments.clear();
    }

    /**
     * 取消本段录屏
     */
    public void cancelRecord() {
        // Only an open segment can be cancelled; while paused, recorder is null and this just
        // logs.
        if (this.recorder != null) {
            recorder.stop();
            recorder = null;
            firstFrame = false;
            if (segments.size() > 0) {
                //移除视频记录
                RecordParam lastparam = segments.remove(segments.size() - 1);
                //删除文件
                FileUtils.deleteFile(lastparam.getPath());
                // recording stays true, so pauseRecord(false) can still open a replacement
                // segment.
                controller.message("remove last video");
            }
        } else {
            controller.message("api.cancelRecord please startRecord.");
        }
    }


    //获取纹理信息
    @Override
    public void onFrameAvailable(String sceneName, EGLContext eglContext, int textureId, int width, int height, int mode) {
        if (isRecording()) {
            // Only camera-scene frames reach the recorder; other scenes delivered to this listener
            // are ignored.
            if (recorder != null && V6RenderSceneType.V6_SCENE_CAMERA.getScene().equals(sceneName)) {
                recorder.drawFrame(textureId, width, height);
                //只要有数据返回就设置
                if (firstFrame) {
                    firstFrame = false;
                    // 检查线程上有没有执行的任务, 有则唤醒
                    if (controller.hasRunnable()) {
                        controller.onDrawFrame(sceneName, eglContext, textureId, width, height, mode);
                    }
                }
            }
        }
    }

    @Override
    public void onDone(String filePath) {
        // Merge finished: recording ends, the merged path goes to the listener, then the thread is
        // joined.
        recording = false;
        if (listener != null) {
            listener.onRecordComplete(filePath);
        }
        stopMerger();
    }

    @Override
    public void onFail(String message) {
        recording = false;
        if (listener != null) {
            // A merge failure is reported as -133 with the merger's message.
            listener.onRecordError(-133, message);
        }
        stopMerger();
    }

    public final void stopMerger() {
        mainHandler.post(() -> {
            BaseRenderThread merger = this.videoMerger;
            if (merger != null) {
                try {
                    // The running flag is cleared before the join; if the join is interrupted, the
                    // reference is kept rather than set to null.
                    merger.setRunning(false);
                    this.videoMerger.join();
                    this.videoMerger = null;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
