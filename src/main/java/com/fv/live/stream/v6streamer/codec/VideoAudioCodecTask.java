/*
 * Captures stereo 44.1 kHz PCM from the microphone and encodes it to AAC with an Android
 * MediaCodec. Each encoded buffer goes to an ICallBackAudio. Commands go to this Thread's Looper:
 * start (codec, then microphone), stop and release. init blocks until the handler exists. A worker
 * thread reads PCM, applies mute and feeds the encoder once a counter shared by every instance
 * reaches 2. Pause and resume drop frames and shift later timestamps so the paused span is
 * removed. The pause and resume timestamps live in static lists.
 */
package com.fv.live.stream.v6streamer.codec;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fv.live.stream.v6streamer.ICallBackAudio;
import com.fv.live.stream.v6streamer.RecorderConfig;
import com.fv.live.stream.v6streamer.live.LiveTimeUtils;
import com.hf.baselibcore.hflog.HFLog;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 音频数据获取和编码
 */

@SuppressLint("NewApi")
public class VideoAudioCodecTask extends Thread implements IAudioCodecTask {

    /**
     * The Looper thread starts in init(), which returns once run() has created mHandler;
     * startRecord only posts the start message.
     */
    private AudioRecord mAudioRecord = null;
    /**
     * Raw PCM read buffer, at most 4096 bytes. It is scaled in place by volume on every read.
     */
    private byte[] abuffer = null;
    private MediaCodec aencoder = null;
    private MediaCodec.BufferInfo aebi = null;
    private Thread aworker = null;
    private ICallBackAudio mCallBackAudio;
    private static final String TAG = VideoAudioCodecTask.class.getSimpleName();
    private static final int msg1 = 1;
    private static final int msg2 = 2;
    private static final int msg3 = 3;
    private static final int msg4 = 4;

    /**
     * Volatile so the handler created on the Looper thread is seen by the thread waiting in init
     * and by later callers.
     */
    private volatile Handler mHandler = null;
    private final static String AUDIO_TYPE = MediaFormat.MIMETYPE_AUDIO_AAC;
    private final static int ABITRATE_KBPS = 48;

    private int asample_rate = 44100;
    private int achannel = 2;
    private int volume = 1;
    /**
     * Flags that mark whether this codec was started, so release stops it only then.
     */
    private boolean isFirstFrame = true;
    private long startTime = 0;
    private long lastPts = 0;
    private final static int PTS_DELAY = 1000;  //音频时间戳偏移

    private boolean isStartCodec = false;

    /**
     * While this is true the worker keeps reading but drops every frame.
     */
    private AtomicBoolean mPause = new AtomicBoolean(false);//是否暂停

    /**
     * Static and copy-on-write, so every instance shares the pause history and the worker can read
     * it while pauseRecord adds to it. A pause entry without a matching resume marks an unfinished
     * pause.
     */
    public static List<Long> mPauseTimeStamp = new CopyOnWriteArrayList<>();//暂停时间点列表
    public static List<Long> mResumeTimeStamp = new CopyOnWriteArrayList<>();//恢复时间点列表
    /**
     * Static gate shared by every instance. Each instance adds 1 once, on its first successful
     * read, and frames are encoded only while the total is exactly 2.
     */
    public static AtomicInteger mCodecAtomicInteger = new AtomicInteger();
    private RecorderConfig mRecorderConfig;
    private boolean mAddCount = false;
    public VideoAudioCodecTask() {
        super();
    }

    @Override
    public void init(ICallBackAudio callBack) {
        mCallBackAudio = callBack;
        start();
        // startRecord posts to mHandler, which run() creates on the new thread.
        synchronized (this) {
            // Paired with notifyAll in run. The loop repeats until mHandler is set, so a spurious
            // wakeup cannot return early.
            while (mHandler == null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void startAudioRecord() {
        try {
            mAudioRecord = chooseAudioDevice();
            mAudioRecord.startRecording();
            aworker = new Thread() {
                @Override
                public void run() {
                    try {
                        fetchAudioFromDevice();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            aworker.start();
        } catch (Exception e) {
            e.printStackTrace();
            mCallBackAudio.onRecordError();
        }

    }

    private void fetchAudioFromDevice() {
        while (!Thread.interrupted()) {
            int size = mAudioRecord.read(abuffer, 0, abuffer.length);
            if (size <= 0) {
                mCallBackAudio.onRecordError();
                break;
            }
            // mAddCount makes each recording session count toward the shared gate only once; stop
            // and release clear it.
            if(!mAddCount){
                mCodecAtomicInteger.getAndIncrement();
                mAddCount= true;
            }
            byte[] data = new byte[size];
            // Scales the whole buffer, not just the bytes read, by 0 or 1 before any copy is made.
            for (int i = 0; i < abuffer.length; i++) {
                abuffer[i] = (byte) (abuffer[i] * volume);
            }
            if (!mPause.get()) {
                // 计数达到 2 后才送入编码
                if (mCodecAtomicInteger.get() == 2) {
                    // Only the size bytes from this read are copied into a fresh array for the
                    // encoder.
                    System.arraycopy(abuffer, 0, data, 0, size);
                    onGetPcmFrame(data);
                }
            }
        }
    }


    private boolean isMp4Formate() {
        return mRecorderConfig != null && 1 == mRecorderConfig.getOutputformat();
    }

    private void onGetPcmFrame(byte[] data) {
        if (aencoder != null) {
            ByteBuffer[] inputBuffers = aencoder.getInputBuffers();
            ByteBuffer[] outputBuffers = aencoder.getOutputBuffers();
            // A timeout of -1 blocks the worker until the encoder frees an input buffer.
            int inputIndex = aencoder.dequeueInputBuffer(-1);
            if (inputIndex >= 0) {
                ByteBuffer input = inputBuffers[inputIndex];
                input.clear();
                input.put(data, 0, data.length);
                long nowTime = LiveTimeUtils.getPts();
                // The first frame after a resume records the current time as the resume point and
                // is stamped 50 past the last pause. Later frames are stamped pause + (now -
                // resume). For example, pause 10000000 and resume at 15000000 give 10000050, then
                // now 15200000 gives 10200000.
                if (!mPause.get() && (mPauseTimeStamp.size() > mResumeTimeStamp.size() && !mPauseTimeStamp.isEmpty())) {
                    HFLog.d(TAG, "pts----" + nowTime + "====" + mPauseTimeStamp.size());
                    mResumeTimeStamp.add(nowTime);
                    nowTime = mPauseTimeStamp.get(mPauseTimeStamp.size() - 1) + 50;
                } else if (!mResumeTimeStamp.isEmpty()) {
                    nowTime = mPauseTimeStamp.get(mPauseTimeStamp.size() - 1) + nowTime - mResumeTimeStamp.get(mResumeTimeStamp.size() - 1);
                }
                // After the pause adjustment, any timestamp that does not increase is pushed to
                // lastPts + PTS_DELAY.
                if ((nowTime != 0) && (nowTime <= lastPts)) {
                    nowTime = lastPts + PTS_DELAY;
                }
                lastPts = nowTime;
                aencoder.queueInputBuffer(inputIndex, 0, data.length, nowTime, 0);
            }
            // A timeout of 0 drains every output buffer that is ready and stops at the first
            // negative index, such as "try again" or "format changed".
            for (; ; ) {
                int outputIndex = aencoder.dequeueOutputBuffer(aebi, 0);
                // For MP4 output the callback gets the encoder's actual output format here,
                // instead of the configured format sent from startCodec.
                if (isMp4Formate() && outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outputFormat = aencoder.getOutputFormat();
                    if (mCallBackAudio != null) {
                        HFLog.d(TAG, "onGetPcmFrame---");
                        mCallBackAudio.onAudioEncodeInit(outputFormat);
                    }
                }
                if (outputIndex >= 0) {
                    ByteBuffer output = outputBuffers[outputIndex];
                    mCallBackAudio.onEncodeAudio(output, aebi);
                    // The buffer goes back to the codec right after the callback, so the callback
                    // must finish with it before returning.
                    aencoder.releaseOutputBuffer(outputIndex, false);
                } else {
                    break; //需要更多数据
                }
            }
        }
    }

    private AudioRecord chooseAudioDevice() {
        int size = 2 * AudioRecord.getMinBufferSize(asample_rate, AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord mic = new AudioRecord(MediaRecorder.AudioSource.MIC,
                asample_rate, AudioFormat.CHANNEL_CONFIGURATION_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, size);

        // For example, if the minimum buffer were 3000 bytes, the AudioRecord would use 6000 and
        // each read would use 4096.
        abuffer = new byte[Math.min(4096, size)];
        return mic;
    }

    /**
     * Configures AAC LC at 48 kbps. Any failure releases everything and reports onAudioCodecError.
     */
    private void startCodec() {
        releaseCodec();
        try {
            aencoder = MediaCodec.createEncoderByType(AUDIO_TYPE);
            aebi = new MediaCodec.BufferInfo();
            MediaFormat format = MediaFormat.createAudioFormat(AUDIO_TYPE, asample_rate, achannel);
            format.setInteger(MediaFormat.KEY_BIT_RATE, ABITRATE_KBPS * 1000);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE,
                    MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            aencoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            aencoder.start();
            isStartCodec = true;
            if (!isMp4Formate()) {
                mCallBackAudio.onAudioEncodeInit(format);
            }
        } catch (Exception e) {
            e.printStackTrace();
            releaseCodec();
            mCallBackAudio.onAudioCodecError();
        }
    }

    private void releaseAudioRecord() {
        if (null != aworker &&
                !aworker.isInterrupted()) {
            aworker.interrupt();
            try {
                aworker.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        aworker = null;
        if (null != mAudioRecord) {
            mAudioRecord.setRecordPositionUpdateListener(null);
            if (mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED)
                mAudioRecord.stop();
            mAudioRecord.release();
            mAudioRecord = null;
        }
    }

    /**
     * Stops the worker before the encoder so no frame is queued into a released codec. It also
     * clears the shared pause and resume lists and the pause flag.
     */
    private void releaseCodec() {
        releaseAudioRecord();

        lastPts = 0;
        mPauseTimeStamp.clear();
        mResumeTimeStamp.clear();
        mPause.set(false);

        if (null != aencoder) {
            try {
                if (isStartCodec)
                    aencoder.stop();
                aencoder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            aencoder = null;
            isStartCodec = false;
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case msg1:
                        startCodec();
                        startAudioRecord();
                        break;
                    case msg2:
                        releaseCodec();
                        // Stop also resets the shared encode gate, so a later start must increment
                        // it to 2 again.
                        mAddCount = false;
                        mCodecAtomicInteger.set(0);
                        break;
                    case msg3:
                        releaseCodec();
                        Looper.myLooper().quit();
                        break;
                    default:
                        break;
                }
            }
        };
        synchronized (this) {
            notifyAll();
        }
        Looper.loop();
    }

    @Override
    public void startRecord(RecorderConfig config) {
        // The config is kept only to check for MP4 output; mHandler already exists because init
        // waited for it.
        mRecorderConfig = config;
        mHandler.sendEmptyMessage(msg1);
    }

    /**
     * Saves the last stamped pts as the pause point, only on the change from running to paused, so
     * repeated calls add nothing.
     */
    public void pauseRecord() {
        if (!mPause.get()) {
            mPauseTimeStamp.add(lastPts);
            HFLog.e(TAG, "mTimeStamp---" + lastPts + "====" + mPauseTimeStamp.size());
            mPause.set(true);
        }
    }

    /**
     * Only clears the flag. The matching resume timestamp is added by the next encoded frame.
     */
    public void resumeRecord() {
        mPause.set(false);
    }

    @Override
    public void release() {
        // Resets the shared gate at once on the caller's thread, which stops encoding before the
        // Looper handles the command.
        mAddCount =false;
        mCodecAtomicInteger.set(0);
        mHandler.sendEmptyMessage(msg3);
    }

    @Override
    public void stopRecord() {
        mAddCount =false;
        mCodecAtomicInteger.set(0);
        mHandler.sendEmptyMessage(msg2);
    }

    public boolean isMute() {
        return volume != 1;
    }

    @Override
    public void setMute(boolean mute) {
        volume = mute ? 0 : 1;
    }
}
