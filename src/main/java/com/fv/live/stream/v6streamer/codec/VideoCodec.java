/*
 * Encodes preview frames to H.264 ("video/avc") on its own looper thread. Callers post start,
 * frame and exit messages through mHandler, so all codec and OpenGL work runs on this thread,
 * where the encoder's EGL context is current. Each frame goes through these steps: it gets a
 * watermark, is drawn into the MediaCodec input surface, is paced to one frame per frameDistance
 * window, and is stamped with a pause-adjusted timestamp. The encoder output is then drained, and
 * the buffers and format go to CallBackVideoCodec. In MP4 mode, frames wait for
 * VideoAudioCodecTask's shared counter to reach 2, and timestamps are checked against its audio
 * pause lists.
 */
package com.fv.live.stream.v6streamer.codec;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.fv.live.stream.R;
import com.fv.live.stream.v6streamer.RecorderConfig;
import com.fv.live.stream.v6streamer.live.LiveTimeUtils;
import com.fv.live.stream.v6streamer.opengl.CallbackCatchPhoto;
import com.fv.live.stream.v6streamer.opengl.EglCore;
import com.fv.live.stream.v6streamer.opengl.GL_Codec_Draw;
import com.fv.live.stream.v6streamer.opengl.GL_Mark_Draw;
import com.fv.live.stream.v6streamer.opengl.IVideoCodec;
import com.fv.live.stream.v6streamer.opengl.WindowSurface;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.baselibcore.kvstore.HFKVStore;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@TargetApi(18)
public class VideoCodec extends Thread implements IVideoCodec {

    /**
     * HFKVStore key. The value "0" makes initLiveSise pick 640x368; any other value, or none
     * (default "1"), keeps 768x432.
     */
    public static final String CODEC_CONFIGURE="codec_configer";
    public static final int LOW_VBITRATE_KBPS=600;
    public static final int HIGH_VBITRATE_KBPS =1200;//视频码率


    /**
     * HFKVStore keys that initCodecNow reads only in MP4 mode, to override size, bit rate and
     * frame rate.
     */
    public static final   String VIDEO_CODEC_WIDTH="width";
    public static final   String VIDEO_CODEC_HEIGHT="height";
    public static final    String VIDEO_CODEC_BIT_RATE="bitRate";
    public static final    String VIDEO_CODEC_FRAME_RATE="frameRate";

    private static final String TAG = VideoCodec.class.getSimpleName();

    private static final String VIDEO_TYPE = "video/avc";

    /**
     * Message codes for mHandler: start, encode a frame, stop, and stop plus quit the looper.
     */
    private static final int msg1 = 0x01;
    private static final int msg2 = 0x02;
    private static final int msg3 = 0x03;
    private static final int msg4 = 0x04;

    /**
     * Key-frame interval in seconds, passed as KEY_I_FRAME_INTERVAL.
     */
    private static final int VGOP = 1;

    private int mFps = 15;
    /**
     * Landscape sizes; getCodecWidth and getCodecHeight swap them in portrait.
     */
    private int toWidth = 768;//视频帧宽
    private int toHeight = 432;//视频帧高


    private EglCore mEglCore;
    private WindowSurface mInputWindowSurface;
    private Context context;
    private GL_Codec_Draw mGL_Codec_Draw = null;
    private GL_Mark_Draw mgLGl_Mark_Draw = null;

    /**
     * Stays true until run() has built mHandler, and becomes true again in exit(). While it is
     * true, startPublish and onDrawFrame return without posting.
     */
    private boolean isExit = true;
    private MediaCodec codec = null;
    private MediaCodec.BufferInfo videoBufferInfo = null;
    private Handler mHandler = null;
    private Surface mInputSurface = null;
    private CallBackVideoCodec callBack = null;
    private RecorderConfig mRecorderConfig;

    /**
     * Created on the constructing thread, so photo results are posted to that thread's looper.
     */
    private Handler mainHandler = new Handler();

    /**
     * Holds initCodecNow's result and is cleared by stopCodecNow; frames are encoded only while it
     * is true.
     */
    private boolean isPublish = false;

    private boolean isCatchPhoto = false;
    private CallbackCatchPhoto mCatchPhoto;

    /**
     * Pacing window width in microseconds. 66000 gives about 15 frames per second; MP4 mode sets
     * it to 1,000,000 / mFps.
     */
    private int frameDistance = 66000;
    private boolean isStartCodec = false;

    /**
     * Last adjusted pts in microseconds; pausePublish stores it as the pause point.
     */
    private long mTimeStamp;
    /**
     * Pause points hold adjusted pts and resume points hold raw clock pts, in matching order. If
     * the pause list is longer, the first frame after a resume has not been encoded yet.
     */
    private List<Long> mPauseTimeStamp = new ArrayList<>();
    private List<Long> mResumeTimeStamp = new ArrayList<>();
    private AtomicBoolean mPause = new AtomicBoolean(false);//是否暂停
    /**
     * Pacing window [start, end) in microseconds; it moves forward each time a frame is encoded.
     */
    private long[] timeArray = new long[2];

    public VideoCodec(Context context) {
        this.context = context;
        initLiveSise();
    }

    private void initLiveSise(){
        if("0".equals(HFKVStore.getString(CODEC_CONFIGURE,"1"))){
            toWidth = 640;
            toHeight = 368;
        }
    }

    /**
     * Output format 1 means MP4; with no config yet, the mode counts as not MP4.
     */
    private boolean isMp4Format() {
        return mRecorderConfig != null && mRecorderConfig.getOutputformat() == 1;
    }

    public void setCodecInfo(CallBackVideoCodec callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getCodecWidth() {
        // Example: 768x432 in portrait gives width 432 and height 768.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return toWidth;
        } else {
            return toHeight;
        }
    }

    @Override
    public int getCodecHeight() {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return toHeight;
        } else {
            return toWidth;
        }
    }

    // region 开始录制线程===开始

    public void startPublish(RecorderConfig mRecorderConfig, boolean front) {
        // The parameter shadows the field, so the new config travels in the message and
        // initCodecNow replaces the field on the looper thread. The camera flag is set first so
        // the drawers built there get it.
        if (isExit) {
            return;
        }
        mIsFrontCamera = front;
        Message msg = new Message();
        msg.obj = mRecorderConfig;
        msg.what = msg1;
        this.mHandler.sendMessage(msg);

    }


    public void pausePublish() {
        // Holding syncObject keeps the pause point from being recorded in the middle of a frame's
        // timestamp update. Repeated calls during one pause add only one entry.
        synchronized (syncObject) {
            if (!mPause.get()) {
                mPauseTimeStamp.add(mTimeStamp);
                HFLog.e(TAG, "pts---"+mTimeStamp+"===="+mPauseTimeStamp.size());
                mPause.set(true);
            }
        }
    }

    public void resumePublish() {
        // Takes no lock and records nothing; the next encoded frame detects the resume from the
        // list sizes.
        mPause.set(false);
    }
    //endregion

    // 视频数据来了
    @Override
    public void onDrawFrame(int wh, FloatBuffer rgbaBuf) {
        // Frames are handed to the looper thread because GL and codec calls need its EGL context.
        if (isExit) {
            return;
        }
        Message msg = new Message();
        msg.what = msg2;
        msg.arg1 = wh;
        msg.obj = rgbaBuf;
        this.mHandler.sendMessage(msg);
    }

    public void setMirror(boolean markMirror, boolean isMirror) {
        // Takes effect only between initCodecNow creating both drawers and stopCodecNow releasing
        // them.
        if (mGL_Codec_Draw != null && mgLGl_Mark_Draw != null) {
            mGL_Codec_Draw.setMirror(isMirror);
            mgLGl_Mark_Draw.setMirror(markMirror, isMirror);
        }
    }

    public void catchPhoto(CallbackCatchPhoto callback) {
        // The next frame that passes pacing and gets drawn serves this request, so the photo
        // includes the watermark.
        isCatchPhoto = true;
        mCatchPhoto = callback;
    }

    /**
     * Converts read-back GL pixels into a Bitmap off the encoder thread and delivers it through
     * mainHandler.
     */
    public class CatchPhoto extends Thread {
        private int[] pixelsBuffer;
        private int photoW, photoH;

        public CatchPhoto(int[] pixels, int w, int h) {
            pixelsBuffer = pixels;
            photoW = w;
            photoH = h;
        }

        @Override
        public void run() {

            int pixelsBufferSize = photoW * photoH;
            final Bitmap bitmap = Bitmap.createBitmap(photoW, photoH, Bitmap.Config.RGB_565);
            // Starting at the last row with a negative stride flips the image vertically, because
            // glReadPixels returns rows bottom-up.
            bitmap.setPixels(pixelsBuffer, pixelsBufferSize - photoW, -photoW, 0, 0, photoW, photoH);
            pixelsBuffer = null;
            short sBuffer[] = new short[pixelsBufferSize];
            ShortBuffer sb = ShortBuffer.wrap(sBuffer);
            bitmap.copyPixelsToBuffer(sb);
            // RGB565 中交换红蓝通道
            for (int i = 0; i < pixelsBufferSize; i++)
                sBuffer[i] = (short) ((sBuffer[i] & 0xf800) >> 11 | sBuffer[i] << 11 | (sBuffer[i] & 0x7e0));
            // glReadPixels filled the ints with RGBA bytes while setPixels reads ARGB, so the loop
            // above swaps the 5-bit red and blue fields and keeps green (0x7e0). The rewind is
            // needed because copyPixelsToBuffer advanced the buffer position.
            sb.rewind();
            bitmap.copyPixelsFromBuffer(sb);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // mCatchPhoto is read when this runs on the main thread, not when the capture
                    // was made.
                    mCatchPhoto.onCatchPhoto(bitmap);
                }
            });
        }
    }

    /**
     * Static lock shared by all instances. It guards the pause lists and each frame's encoding,
     * and every path through codecDataNow, plus run() after setup, notifies one waiter.
     */
    public static final Object syncObject = new Object();

    private void codecDataNow(int wh, FloatBuffer rgbaBuf) {
        synchronized (syncObject) {
            if (mPause.get()){//暂停录制后，不进行编码操作，直接返回
                syncObject.notify();
                return;
            }
            if (isMp4Format()) {
                // The counter reaches 2 only with this encoder's init increment plus one more from
                // elsewhere; until then MP4 frames are dropped.
                if (!(VideoAudioCodecTask.mCodecAtomicInteger.get() == 2)) {//音频没准备好，那么视频也不做操作
                    syncObject.notify();
                    return;
                }
            }

            if (isPublish) {
                long currTime = LiveTimeUtils.getPts();
                // Example: pause at pts 10,000,000 and resume with the clock at 15,000,000. This
                // frame becomes 10,000,050, and 15,000,000 is stored as the resume point.
                if (!mPause.get() && mPauseTimeStamp.size() > mResumeTimeStamp.size() && !mPauseTimeStamp.isEmpty()) {//重新录制第一帧要+50
                    mResumeTimeStamp.add(currTime);
                    currTime = mPauseTimeStamp.get(mPauseTimeStamp.size() - 1) + 50;
                } else if (!mResumeTimeStamp.isEmpty()) {//再次录制，减去暂停时间
                    // Pause points are stored already adjusted, so this gap includes earlier
                    // pauses. A later pause at 12,000,000 (raw 17,000,000), resumed at raw
                    // 20,000,000, gives 8,000,000: the 5,000,000 and 3,000,000 gaps combined.
                    long resumeVideoTime = mResumeTimeStamp.get(mResumeTimeStamp.size() - 1) - mPauseTimeStamp.get(mPauseTimeStamp.size() - 1);//暂停——恢复的两次时间差
                    if (!VideoAudioCodecTask.mResumeTimeStamp.isEmpty()) {
                        long resumeAudioTime = VideoAudioCodecTask.mResumeTimeStamp.get(VideoAudioCodecTask.mResumeTimeStamp.size() - 1) - VideoAudioCodecTask.mPauseTimeStamp.get(VideoAudioCodecTask.mPauseTimeStamp.size() - 1);
                        long print = 400_000;//0.4俩时间轴大概要差多少 （一般在0.4以上——差得越大越不同步）
                        // Subtracts the audio gap instead when the absolute value of (video gap
                        // minus 400,000) exceeds the audio gap.
                        if (Math.abs(resumeVideoTime - print)>resumeAudioTime){
                            HFLog.d(TAG, "videoPts---出现音视频不同步，建议重录");
                            currTime = currTime- resumeAudioTime;
                        }else {
                            currTime = currTime - resumeVideoTime;
                        }
                    } else {
                        currTime = currTime - resumeVideoTime;
                    }
                }

                long pts = currTime;
                mTimeStamp = pts;
                if (mResumeTimeStamp.size()>0){
                    HFLog.e("videocodec", "pts----" + pts+"===="+ mPauseTimeStamp.size()+"===="+mPauseTimeStamp.get(mPauseTimeStamp.size() - 1)+"===="+mResumeTimeStamp.get(mResumeTimeStamp.size() - 1));
                }

                //每隔frameDistance取一帧
                if (pts >= timeArray[0] && pts < timeArray[1]) {
                    // The pts is inside the window, so this frame is encoded and the window moves
                    // one step. Example with 66000: pts 50000 in [33000, 99000) is encoded, and
                    // the window becomes [99000, 165000).
                    timeArray[0] = timeArray[0] + frameDistance;
                    timeArray[1] = timeArray[1] + frameDistance;
                } else if (pts <= timeArray[1]) {
                    // A pts before the window, or exactly at its end, belongs to a slot already
                    // filled, so the frame is dropped and the window stays put.
                    syncObject.notify();
                    return;
                } else {
                    // Example: pts 400000 with window [165000, 231000). The window steps to
                    // [363000, 429000), which holds the pts, then once more to [429000, 495000),
                    // and the frame is encoded.
                    do {//if pts大于范围的上限
                        timeArray[0] = timeArray[0] + frameDistance;
                        timeArray[1] = timeArray[1] + frameDistance;
                    } while (!(pts >= timeArray[0] && pts < timeArray[1]));
                    timeArray[0] = timeArray[0] + frameDistance;//pts在第三个的范围就加一次，第四就加俩……
                    timeArray[1] = timeArray[1] + frameDistance;
                }

                // 转成手机真实宽高 ，实际看到的，不是真实分辨率
                int markTextureId = mgLGl_Mark_Draw.draw(rgbaBuf, DensityUtil.getWeightWidth(context, 1), DensityUtil.getWeightHeight(context, 1));
                int wid = getCodecWidth();
                int hei = getCodecHeight();
                mGL_Codec_Draw.draw(rgbaBuf, getCodecWidth(), getCodecHeight(), wh, markTextureId);

                //截屏功能 在这里调用 直播支持录屏,他会一起把水印录进去
                if (isCatchPhoto && mCatchPhoto != null) {
                    isCatchPhoto = false;
                    readToBitmap(wid,hei);
                }

                // pts is in microseconds; the EGL presentation time is in nanoseconds.
                mInputWindowSurface.setPresentationTime(pts * 1000);
                mInputWindowSurface.swapBuffers();
                
                // Waiters are released once the frame is submitted, before the output is drained.
                syncObject.notify();
                //从编码器里拿出NALU数据 发给CallBackVideoCodec回调
                //在事件序列中第一个总是要 返回INFO_OUTPUT_FORMAT_CHANGED，ssps参数就封装在这里了
                ByteBuffer[] outputBuffers = codec.getOutputBuffers();
                int outputBufferIndex;
                do {
                    // A timeout of 0 polls without blocking. Any negative result, including
                    // INFO_OUTPUT_FORMAT_CHANGED, ends the loop, so output that is not ready yet
                    // is drained after a later frame.
                    outputBufferIndex = codec.dequeueOutputBuffer(videoBufferInfo, 0);
                    // MP4 mode reports the encoder's output format here; other modes report the
                    // configured format in initCodecNow.
                    if (isMp4Format() && outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        MediaFormat newFormat = codec.getOutputFormat();
                        if (callBack != null) {
                            HFLog.d("videocodec", "codecDataNow--");
                            callBack.onVideoInit(newFormat);
                        }
                    }
                    if (outputBufferIndex >= 0) {
                        ByteBuffer outBuffer = outputBuffers[outputBufferIndex];
                        if (callBack != null) {
                            callBack.onCodecVideoData(outBuffer, videoBufferInfo);
                        }
                        codec.releaseOutputBuffer(outputBufferIndex, false);
                    }
                } while (outputBufferIndex >= 0);

            } else {
                // While not publishing, the frame is dropped but waiters are still released.
                syncObject.notify();
            }
        }
    }

    /**
     * If the config is identical, returns true without restarting. Otherwise it rebuilds the
     * encoder, EGL surface and drawers; on any exception it reports onVideoCodecError and returns
     * false.
     */
    private boolean initCodecNow(RecorderConfig recorderConfig) {
        if (mRecorderConfig != null && RecorderConfig.isEqual(mRecorderConfig, recorderConfig)) {// 如果录制配置相同，认为相同
            return true;
        }

        stopCodecNow();

        mRecorderConfig = recorderConfig;

        try {
            if (isMp4Format()) {
                toWidth = 960;
                toHeight = 540;
                mFps = 20;
                mFps = HFKVStore.getInt(VIDEO_CODEC_FRAME_RATE,mFps);
                // Example: 20 fps gives a 50000 µs window.
                frameDistance = 1000 * 1000 / mFps;
                // mRecorderConfig is the recorderConfig object itself, so this bit rate is the one
                // set on the format below. Outside MP4 mode, the size, fps and frameDistance
                // fields keep their current values.
                mRecorderConfig.bitRate = HFKVStore.getInt(VIDEO_CODEC_BIT_RATE,2000000);
                
                toWidth = HFKVStore.getInt(VIDEO_CODEC_WIDTH,960);
                toHeight =HFKVStore.getInt(VIDEO_CODEC_HEIGHT,540);
            }

            
            // Read after the MP4 overrides, so the format gets the final size, swapped in
            // portrait.
            int height = getCodecHeight();
            int width = getCodecWidth();

            // Counts toward the value 2 that codecDataNow needs in MP4 mode. It runs before the
            // encoder is created, so a failed init still counts.
            VideoAudioCodecTask.mCodecAtomicInteger.getAndIncrement();
            videoBufferInfo = new MediaCodec.BufferInfo();
            codec = MediaCodec.createEncoderByType(VIDEO_TYPE);
            MediaFormat videoFormat = MediaFormat.createVideoFormat(VIDEO_TYPE, width, height);
            // COLOR_FormatSurface makes the encoder take its input from the Surface created below.
            videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, recorderConfig.bitRate);
            videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFps);
            videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, VGOP);
            codec.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // createInputSurface must come after configure and before start.
            mInputSurface = codec.createInputSurface();
            codec.start();
            isStartCodec = true;

            mEglCore = new EglCore(recorderConfig.context, 1);

            // Wraps the encoder's input surface as an EGL window current on this thread, so later
            // draws and glReadPixels target it.
            mInputWindowSurface = new WindowSurface(mEglCore, mInputSurface, true);
            mInputWindowSurface.makeCurrent();

            // The drawers are built only after makeCurrent, while the encoder's context is
            // current.
            mGL_Codec_Draw = new GL_Codec_Draw(mIsFrontCamera,isMp4Format());
            mgLGl_Mark_Draw = new GL_Mark_Draw(context, R.drawable.water_mark,mIsFrontCamera,isMp4Format());

            if (!isMp4Format()) {
                if (callBack != null) {
                    callBack.onVideoInit(videoFormat);
                }
            }
            // The first window sits half a step in: with 66000 it is [33000, 99000).
            timeArray[0] = frameDistance / 2;
            timeArray[1] = frameDistance / 2 + frameDistance;

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.onVideoCodecError();
            }
        }
        return false;
    }

    private void stopCodecNow() {
        try {
            // Cleared first so frames stop being encoded. Then the drawers, input surface,
            // encoder, EGL core and window surface are released in that order; stop is called only
            // after a successful start.
            isPublish = false;
            mPause.set(false);
            releaseTexture();
            if (mInputSurface != null) {
                mInputSurface.release();
                mInputSurface = null;
            }
            if (codec != null) {
                if (isStartCodec) codec.stop();
                codec.release();
                codec = null;
            }

            isStartCodec = false;
            synchronized (syncObject) {
                mPauseTimeStamp.clear();
                mResumeTimeStamp.clear();
            }
            if (mEglCore != null) {
                mEglCore.release();
                mEglCore = null;
            }
            if (mInputWindowSurface != null) {
                mInputWindowSurface.release();
                mInputWindowSurface = null;
            }
            // Cleared so the next initCodecNow cannot match the previous config.
            mRecorderConfig = null;
        } catch (Exception e) {
            callBack.onVideoCodecError();
        }
    }

    // 释放OpenGL绘制器
    private void releaseTexture() {
        if (mGL_Codec_Draw != null) {
            mGL_Codec_Draw.release();
            mGL_Codec_Draw = null;
        }
        if (mgLGl_Mark_Draw != null) {
            mgLGl_Mark_Draw.release();
            mgLGl_Mark_Draw = null;
        }
    }

    // 将rgba数组 合成 Bitmap
    private void readToBitmap(int wi, int he) {
        // Reads wi*he pixels from the current surface, one int per pixel, on this thread; the
        // conversion continues on a CatchPhoto thread.
        IntBuffer ib = IntBuffer.allocate(wi * he);
        GLES20.glReadPixels(0, 0, wi, he, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ib);
        int[] pixelrgba = ib.array();

        ib.clear();

        new CatchPhoto(pixelrgba, wi, he).start();
    }

    // run方法 接受各种 消息
    @Override
    public void run() {
        // Preparing the looper here binds mHandler to this thread.
        Looper.prepare();
        this.mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case msg1:// 开始录制
                        // A failed init leaves isPublish false, so later frames are dropped.
                        isPublish = initCodecNow((RecorderConfig) msg.obj);
                        break; 
                    case msg2:// 开始合成
                        codecDataNow(msg.arg1, (FloatBuffer) msg.obj);
                        break;
                    case msg3:// 停止录制
                        stopCodecNow();
                        break;
                    case msg4:// 完全退出
                        stopCodecNow();
                        // Quitting ends Looper.loop, which ends this thread's run.
                        Looper.myLooper().quit();
                        break;
                }
            }
        };
        // Posting becomes possible only once mHandler exists; the notify wakes one thread waiting
        // on syncObject.
        isExit = false;
        synchronized (syncObject) {
            syncObject.notify();
        }
        Looper.loop();

    }

    public void exit() {
        // Only the first call sends the quit message; after that, isExit blocks further start and
        // frame posts.
        if (!isExit) {
            isExit = true;
            mHandler.sendEmptyMessage(msg4);
        }
    }

    /**
     * onVideoInit gets the configured format at init outside MP4 mode, or the encoder output
     * format in MP4 mode. onCodecVideoData gets each encoded buffer, which is released back to the
     * codec once the call returns.
     */
    public interface CallBackVideoCodec {
        void onCodecVideoData(ByteBuffer bb, MediaCodec.BufferInfo buffInfo);

        void onVideoInit(MediaFormat videoFormat);

        void onVideoCodecError();
    }
    
    /**
     * Camera facing from startPublish, passed to both drawers at init.
     */
    private boolean mIsFrontCamera;

}
