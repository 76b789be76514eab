/*
 * Drives one MP4 recording by pairing a video encoder and an audio encoder with a single
 * MediaMuxer. startRecord builds the muxer and both encoders, and both report back through
 * encoderListener. In each encoder's onFormatChange, the encoder adds its track and then blocks
 * until every counted encoder has added one; at that point the muxer starts and encoded samples
 * flow into writeSampleData. While running is set, callers feed GL frames with pushVideo and PCM
 * with pushAudio. stopRecord only sets stopping and stops the encoders; the muxer is finalized and
 * running cleared later, when the last encoder calls onStopEncoder.
 */
package tv.danmaku.ijk.media.example.record;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.hf.baselibcore.hflog.HFLog;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class V6RecordManager {
    private static final String TAG = V6RecordManager.class.getSimpleName();
    public static final int AUDIO_DEFAULT_SAMPLERATE = 48000;
    public static final int AUDIO_DEFAULT_CHANNEL = 2;
    public static final int AUDIO_BITRATE_64 = 64 * 1000;
    public static final int AUDIO_BITRATE_256 = 256 * 1000;
    public static final int AUDIO_DEFAULT_BITDEPTH = 16;

    /**
     * Set by startRecord once both encoders start, and cleared only in onStopEncoder after muxer
     * teardown, so it stays true for a while after stopRecord returns.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Number of encoders that must add a track before the muxer may start; onFormatChange compares
     * its own counter against this.
     */
    private final AtomicInteger encoderCount = new AtomicInteger();
    /**
     * True between muxer.start() and the teardown in onStopEncoder; onEncoderData drops samples
     * while it is false.
     */
    private final AtomicBoolean muxerStarted = new AtomicBoolean();

    /**
     * Set by stopRecord so pushes are ignored and threads waiting in onFormatChange give up; reset
     * by the next successful startRecord.
     */
    private final AtomicBoolean stopping = new AtomicBoolean();
    private MediaMuxer muxer;
    private V6VideoEncoder videoEncoder;
    private V6AudioEncoder audioEncoder;

    public static final int V6_SUCCEED = 0;          //成功

    public static final int V6_ERROR_RECORD_PARAM_FAILD = -128;
    public static final int V6_ERROR_RECORD_REPART = -127;
    public static final int V6_ERROR_RECORD_START_VIDEO_FAILD = -129;
    public static final int V6_ERROR_RECORD_START_AUDIO_FAILD = -130;
    public static final int V6_ERROR_RECORD_EXCEPTIO = -131;

    public boolean isRunning() {
        return running.get();
    }

    public boolean isStarted() {
        return muxerStarted.get();
    }

    /**
     * Monitor used only for the wait/notify handshake between startMuxer, stopRecord and the wait
     * loop in onFormatChange.
     */
    private final Object lock = new Object();

    /**
     * Called while onFormatChange already holds the manager's monitor; Java monitors are
     * reentrant, so the nested synchronized(this) does not block.
     */
    private void startMuxer() {
        synchronized (this) {
            if (!running.get()) {
                return;
            }
            if (muxer == null) {
                return;
            }
            muxer.start();
            muxerStarted.set(true);
            //notify
            synchronized (lock) {
                // Wakes encoder threads parked in onFormatChange so they return their track index
                // without waiting out their 100 ms timeout.
                lock.notifyAll();
            }

            HFLog.d(TAG, "MediaMuxer start successed");
        }
    }

    public void pauseRecord(boolean pause) {
        if (this.videoEncoder != null) {
            this.videoEncoder.setPauseOn(pause);
        }
        if (this.audioEncoder != null) {
            this.audioEncoder.setPauseOn(pause);
        }
    }



    public void pushAudio(byte[] data, int size, long timeStamp) {
        if (!running.get()) {
            return;
        }
        if (audioEncoder == null) {
            return;
        }
        if (stopping.get()) {
            return;
        }
        HFLog.d(TAG,"pushAudio "+timeStamp);
        audioEncoder.onAudioAvailable(data, size, timeStamp);
    }

    /**
     * Base for video timestamps; zero means no frame has been seen since startRecord reset it.
     */
    private volatile long firstTimeStamp = 0;
    public void pushVideo(int textureId, int width, int height, long timeStamp) {
        if (!running.get()) {
            return;
        }
        if (videoEncoder == null) {
            return;
        }
        if (stopping.get()) {
            return;
        }
        // The first frame after start fixes the base and hands it to the audio encoder, so that
        // frame is sent with time 0 and, for example, a later frame at base+40000 is sent as
        // 40000.
        if (firstTimeStamp==0){
            firstTimeStamp = timeStamp;
            audioEncoder.setStartNanoTime(firstTimeStamp);
        }
        videoEncoder.pushVideo(textureId, width, height,timeStamp-firstTimeStamp);
    }

    /**
     * Returns V6_SUCCEED or one of the negative error codes; calling while running returns
     * V6_ERROR_RECORD_REPART without touching the current session.
     */
    public int startRecord(V6RecordParam param) {
        HFLog.d(TAG, "V6RecordManager.startRecord param:" + param);
        if (running.get()) {
            return V6_ERROR_RECORD_REPART;
        }
        if (param == null || !param.isVerify()) {
            return V6_ERROR_RECORD_PARAM_FAILD;
        }

        try {
            muxer = new MediaMuxer(param.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            videoEncoder = new V6VideoEncoder(param);
            // Both encoders share this one listener instance, so its startedCount counts tracks
            // from both.
            videoEncoder.setEncodeListener(encoderListener);
            if (!videoEncoder.start()) {
                if (videoEncoder != null)
                    videoEncoder.stop();
                if (muxer != null) {
                    muxer.release();
                    muxer = null;
                }
                return V6_ERROR_RECORD_START_VIDEO_FAILD;
            }
            boolean bAudioRet = false;
            // Audio is required: when the audio bitrate or channel count is zero, bAudioRet stays
            // false and the call returns V6_ERROR_RECORD_START_AUDIO_FAILD.
            if (param.getAudioBitrate() != 0 && param.getAudioChannel() != 0) {
                audioEncoder = new V6AudioEncoder(param);
                audioEncoder.setEncodeListener(encoderListener);
                bAudioRet = audioEncoder.start();
            }
            if (!bAudioRet) {
                if (videoEncoder != null)
                    videoEncoder.stop();
                if (audioEncoder != null)
                    audioEncoder.stop();
                return V6_ERROR_RECORD_START_AUDIO_FAILD;
            }
            //许初始化成功后,才能计算文件个数
            if (videoEncoder != null) {
                encoderCount.incrementAndGet();
            }
            if (audioEncoder != null) {
                encoderCount.incrementAndGet();
            }
            firstTimeStamp = 0;
            running.set(true);
            stopping.set(false);
            HFLog.d(TAG, "V6RecordManager.startRecord successed");
        } catch (IOException e) {
            e.printStackTrace();
            HFLog.d(TAG, "V6RecordManager.startRecord exception:" + e.getMessage());
            return V6_ERROR_RECORD_EXCEPTIO;
        }


        return V6_SUCCEED;
    }

    /**
     * Returns before the file is finalized; that happens in onStopEncoder once the encoders report
     * that they stopped.
     */
    public void stopRecord() {
        if (!isRunning()) {
            return;
        }
        //stop
        stopping.set(true);
        // Releases any encoder thread waiting for the muxer to start so it can leave its wait
        // loop.
        synchronized (lock) {
            lock.notifyAll();
        }
        if (audioEncoder != null) {
            audioEncoder.stop();
        }
        if (videoEncoder != null) {
            videoEncoder.stop();
        }
        // With the references cleared, later pushVideo and pushAudio calls return early.
        videoEncoder = null;
        audioEncoder = null;
    }

    private final V6MediaComponent.OnEncoderListener encoderListener = new V6MediaComponent.OnEncoderListener() {
        // Counts tracks added to the muxer; onStopEncoder decrements it, and teardown runs when it
        // reaches zero.
        private final AtomicInteger startedCount = new AtomicInteger();

        @Override
        public int onFormatChange(V6MediaComponent component, MediaFormat format) {
            // Returns -1 as the track index when the muxer has already started or a stop is in
            // progress, so a late format change adds no track.
            if (muxerStarted.get() || stopping.get()) {
                return -1;
            }
            int index;
            synchronized (V6RecordManager.this) {
                //在muxer中添加track,每有一个component 加入muxer就加一
                startedCount.incrementAndGet();
                //addTrack
                index = muxer.addTrack(format);
                HFLog.d(TAG, "MediaMuxer addTrack:" + index);
                //见所有component 都上报数据格式后再开始输出流
                if (startedCount.get() == encoderCount.get()) {
                    startMuxer();
                }
            }
            // Each caller polls here every 100 ms until the muxer has started or a stop is
            // requested; the returned index is what the encoder later passes to onEncoderData.
            while (!isStarted() && !stopping.get()) {
                synchronized (lock) {
                    try {
                        lock.wait(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            return index;
        }

        @Override
        public void onEncoderData(V6MediaComponent component, int trackIndex, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo) {
            try {
                if (muxer == null || !muxerStarted.get() || !running.get()) {
                    return;
                }

                muxer.writeSampleData(trackIndex, byteBuf, bufferInfo);
            } catch (Exception e) {
                // A failed write is logged and that sample dropped; recording continues.
                e.printStackTrace();
                return;
            }
        }

        @Override
        public void onEncoderError(int code, String desc) {
            // Any encoder error ends the whole recording through the normal stop path.
            stopRecord();
        }

        @Override
        public void onStopEncoder(V6MediaComponent component) {
            startedCount.decrementAndGet();
            // Only the last encoder to stop finalizes the file; with two tracks, the first call
            // just decrements to 1.
            if (startedCount.get() <= 0) {
                //stop
                try {
                    // MediaMuxer.stop is valid only after start, so an unstarted muxer is only
                    // released.
                    if (muxerStarted.get()) {
                        try {
                            muxer.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //release
                        muxer.release();
                        HFLog.d(TAG, "MediaMuxer stop & release");
                    } else {
                        if (muxer != null) {
                            muxer.release();
                        }
                        HFLog.d(TAG, "MediaMuxer not started");
                    }
                    // Resetting every flag and counter here is what lets startRecord begin a new
                    // session, since running becomes false only at this point.
                    muxer = null;
                    startedCount.set(0);
                    encoderCount.set(0);
                    running.set(false);
                    muxerStarted.set(false);
                    HFLog.d(TAG, "MediaMuxer Done ");
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            }
        }

        @Override
        public void onAudioPresentationTimeUs(long presentationUs) {
            // Forwards the audio presentation time to the video encoder; does nothing once
            // videoEncoder is null.
            if (videoEncoder!=null)
                videoEncoder.updateRenderTime(presentationUs);
        }
    };
}
