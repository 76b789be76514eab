/*
 * Records microphone PCM, encodes it through a native encoder handle and hands each encoded frame
 * to an ICallBackAudio along with a MediaCodec.BufferInfo. The task is itself a Thread whose
 * Looper receives three commands: start (create the encoder, then open the microphone), stop
 * (release both) and release (release both, then quit the loop). Capture runs on a second worker
 * thread that loops read, loudness report, mute scaling, timestamping and encoding. The encoder
 * must exist before the microphone opens, because the capture buffer size comes from the encoder.
 * The worker must be joined before the encoder handle is destroyed.
 */
package com.fv.live.stream.v6streamer.codec;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.fv.live.stream.live.AudioNativeProcess;
import com.fv.live.stream.v6streamer.ICallBackAudio;
import com.fv.live.stream.v6streamer.RecorderConfig;
import com.hf.baselibcore.hflog.HFLog;

import java.nio.ByteBuffer;

@SuppressLint("NewApi")
public class SoftAudioCodecTask extends Thread implements IAudioCodecTask {
    /**
     * Capture state: the microphone, its read buffer, the BufferInfo passed with each encoded
     * frame and the worker thread that drives reads.
     */
    private AudioRecord mAudioRecord = null;
    private byte[] abuffer = null;
    private MediaCodec.BufferInfo aebi = null;
    private Thread aworker = null;
    private ICallBackAudio mCallBackAudio;
    private final String TAG = SoftAudioCodecTask.class.getName();

    private static final int msg1 = 1;
    private static final int msg2 = 2;
    private static final int msg3 = 3;
    private static final int msg4 = 4;

    private Handler mHandler = null;
    private final static String AUDIO_TYPE = MediaFormat.MIMETYPE_AUDIO_AAC;
    private final static int ABITRATE_KBPS = 48;

    /**
     * Static, so every instance shares these values; at 16000 Hz mono the encoder and the
     * AudioRecord are both opened with these numbers.
     */
    private static int asample_rate = 16000;
    private static int achannel = 1;
    /**
     * Either 0 or 1; each PCM byte is multiplied by it, so 0 silences the stream.
     */
    private int volume = 1;

    private final static int PTS_DELAY = 1000;  //音频时间戳偏移
    private long lastPts = 0;

    /**
     * One reused 40 KiB buffer holds each encoded frame, so a callback must use its contents
     * before the next frame overwrites them.
     */
    private ByteBuffer saveByteBuffer = ByteBuffer.wrap(new byte[1024 * 40]);

    /**
     * Native encoder handle; 0 means no encoder. mSoftEncLength is the encoder's requested input
     * size and also sizes both the read buffer and the output buffer.
     */
    private long mSoftEncHandle = 0;
    private int mSoftEncLength = 0;
    private byte[] mEncByteBuf;//软编码输出数据

    // 写入首帧输出数据第一个字节的采样率标识，写入后置为 -1
    private byte mCurrSample = 20;

    private long startTime = 0;

    public SoftAudioCodecTask() {
        super();
        initSample();
    }

    /**
     * Opens the microphone and starts the worker thread. Any failure here is reported through
     * onRecordError instead of being thrown.
     */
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

    /**
     * Runs on the worker until it is interrupted by releaseAudioRecord. A read of zero or fewer
     * bytes reports onRecordError and ends the loop.
     */
    private void fetchAudioFromDevice() {
        while (!Thread.interrupted()) {
            HFLog.e("fetchAudioFromDevice", "fetchAudioFromDevice---" + System.currentTimeMillis());
            int size = mAudioRecord.read(abuffer, 0, abuffer.length);
            if (size <= 0) {
                mCallBackAudio.onRecordError();
                break;
            }
            //计算声音大小值
            long u = 0;
            for (int i = 0; i < abuffer.length; i += 2) {
                // Joins two little-endian bytes into a signed 16-bit sample. The high byte keeps
                // its sign and the low byte is masked. For example, bytes 0x10, 0x01 give
                // (1<<8)|0x10 = 272, which adds 73984 to u.
                long sample = (abuffer[i + 1] << 8) | (abuffer[i] & 0xff);
                u += sample * sample;
            }

            // The loudness passed on is the sum of squared samples divided by the byte count of
            // this read.
            mCallBackAudio.onVolume((double) u / size);

            byte[] data = new byte[size];
            for (int i = 0; i < size; i++) {
                data[i] = (byte) (abuffer[i] * volume);
            }
            onGetPcmFrame(data);
        }
    }

    /**
     * Does nothing when there is no encoder handle or the encoder produces no output.
     */
    private void onGetPcmFrame(byte[] data) {
        int enc = 0;
        if (0 != mSoftEncHandle) {
            long endPts = getPts();
            // Keeps timestamps strictly increasing after the first frame. For example, lastPts
            // 5000 and a new pts of 5000 become 6000.
            if ((endPts != 0) && (endPts <= lastPts)) {
                endPts = lastPts + PTS_DELAY;
            }
            lastPts = endPts;
            enc = AudioNativeProcess.audioEncCode(mSoftEncHandle, data, data.length, mEncByteBuf, lastPts);
        }
        if (enc <= 0) {
            return;
        }

        // Only the first successful frame has its first byte overwritten, because the marker is
        // then set to -1.
        if (mCurrSample > 0) {
            mEncByteBuf[0] = mCurrSample;
            mCurrSample = -1;
        }

        saveByteBuffer.clear();
        saveByteBuffer.put(mEncByteBuf, 0, enc);
        // Rewinds to 0 so the callback reads from the start of the frame; aebi.size tells it how
        // many bytes are valid.
        saveByteBuffer.position(0);
        aebi.offset = 0;
        aebi.size = enc;
        mCallBackAudio.onEncodeAudio(saveByteBuffer, aebi);
    }

    private AudioRecord chooseAudioDevice() {
        int ch = achannel == 1 ? AudioFormat.CHANNEL_CONFIGURATION_MONO : AudioFormat.CHANNEL_CONFIGURATION_STEREO;
        // The AudioRecord gets twice the platform minimum buffer. The per-read buffer uses
        // mSoftEncLength, so startCodec must already have run.
        int size = 2 * AudioRecord.getMinBufferSize(asample_rate, ch, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord mic = new AudioRecord(MediaRecorder.AudioSource.MIC,
                asample_rate, ch,
                AudioFormat.ENCODING_PCM_16BIT, size);
        abuffer = new byte[mSoftEncLength];
        return mic;
    }

    /**
     * Chooses the first-frame marker from asample_rate; any rate not listed keeps the field's
     * initial value.
     */
    private void initSample() {
        switch (asample_rate) {
            case 8000:
                mCurrSample = 21;//8kHz
                break;
            case 16000: //16kHz
                mCurrSample = 20;
                break;
            case 32000: //32kHz
            case 44100: //标准CD品质
                mCurrSample = 0x12;
                break;
            case 44800:
                mCurrSample = 17;
                break;

            default:
                break;
        }
    }

    /**
     * Releases any previous session first. A zero handle is turned into an exception, so the catch
     * path releases and calls onAudioCodecError.
     */
    private void startCodec() {
        releaseCodec();
        try {
            mSoftEncHandle = AudioNativeProcess.audioEncCreate(asample_rate, achannel, 16);
            Log.d("******", "mSoftEncHandle " + mSoftEncHandle);
            if (0 == mSoftEncHandle) {
                HFLog.e(TAG, "audioEncCreate error : " + mSoftEncHandle);
                mSoftEncLength = 0;
                throw new Exception();
            }
            mSoftEncLength = 0;

            aebi = new MediaCodec.BufferInfo();
            // This AAC format is not used for encoding; it is only handed to onAudioEncodeInit to
            // describe the stream.
            MediaFormat format = MediaFormat.createAudioFormat(AUDIO_TYPE, asample_rate, achannel);
            format.setInteger(MediaFormat.KEY_BIT_RATE, ABITRATE_KBPS * 1000);
            mSoftEncLength = AudioNativeProcess.getSamplesPerChannelNeededEncode(mSoftEncHandle);
            mEncByteBuf = new byte[mSoftEncLength];
            mCallBackAudio.onAudioEncodeInit(format);
        } catch (Exception e) {
            e.printStackTrace();
            releaseCodec();
            mCallBackAudio.onAudioCodecError();
        }
    }

    /**
     * Interrupting and joining the worker makes sure no read is still in progress when the
     * AudioRecord is stopped and released.
     */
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
            // stop() is called only on an AudioRecord that initialized; release() is always
            // called.
            if (mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED)
                mAudioRecord.stop();
            mAudioRecord.release();
            mAudioRecord = null;
        }
    }

    /**
     * Stops capture before destroying the native handle, because the worker passes that handle to
     * the encoder.
     */
    private void releaseCodec() {
        releaseAudioRecord();

        lastPts = 0;

        if (0 != mSoftEncHandle) {
            AudioNativeProcess.audioEncDestory(mSoftEncHandle);
            mSoftEncHandle = 0;
            mSoftEncLength = 0;
        }
    }

    // 首次调用返回 0，之后返回距首次调用经过的时间（微秒）
    public long getPts() {
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
            return 0;
        }
        // Converts elapsed milliseconds to microseconds. For example, 1500 ms after the first call
        // gives 1500000.
        long pts = (System.currentTimeMillis() - startTime) * 1000;
        return pts;
    }

    @Override
    public void run() {
        // The Looper and mHandler exist only once this thread runs. The start command is posted
        // from here, so all later commands are handled on this thread in order.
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
        mHandler.sendEmptyMessage(msg1);
        Looper.loop();
    }

    @Override
    public void startRecord(RecorderConfig config) {
        // The config is ignored; starting the thread posts the start command. init must already
        // have set the callback.
        start();
    }

    @Override
    public void release() {
        // mHandler is assigned only inside run, so release and stopRecord need the thread to have
        // reached that point.
        mHandler.sendEmptyMessage(msg3);
    }

    @Override
    public void stopRecord() {
        mHandler.sendEmptyMessage(msg2);
    }


    public boolean isMute() {
        return volume != 1;
    }

    @Override
    public void setMute(boolean mute) {
        volume = mute ? 0 : 1;
    }

    @Override
    public void init(ICallBackAudio callBack) {
        mCallBackAudio = callBack;
    }
}
