/*
 * Captures 16 kHz mono 16-bit PCM from the microphone, reports a loudness value per chunk, encodes
 * the chunks to AAC with a MediaCodec and hands each encoded buffer to an ICallBackAudio. The
 * object is itself a thread: startRecord starts it, and run builds a Looper and Handler that
 * perform setup and teardown on this thread. After setup a second worker thread loops reading the
 * microphone and pushing chunks through the encoder, so aencoder and the timestamp state are used
 * by both threads. Teardown stops and joins the worker before stopping the encoder.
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

import com.fv.live.stream.v6streamer.ICallBackAudio;
import com.fv.live.stream.v6streamer.RecorderConfig;
import com.hf.baselibcore.hflog.HFLog;

import java.nio.ByteBuffer;

/**
 * Use hardware audio codec to handle microphone input.
 *
 * @see android.media.MediaCodec
 */
@SuppressLint("NewApi")
public class HardAudioCodecTask extends Thread implements IAudioCodecTask {

    private static final String TAG = HardAudioCodecTask.class.getSimpleName();

    /**
     * Handler codes: msg1 sets up encoder and microphone, msg2 tears both down, msg3 tears down
     * and ends the Looper.
     */
    private static final int msg1 = 1;
    private static final int msg2 = 2;
    private static final int msg3 = 3;
    private static final int msg4 = 4;
    /**
     * Microsecond bump applied when a timestamp does not exceed the previous one; 1000 is one
     * millisecond.
     */
    private static final int PTS_DELAY = 1000;
    private static final String AUDIO_TYPE = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final int ABITRATE_KBPS = 48;

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL_COUNT = 1;
    private Handler mHandler = null;

    private MediaCodec aencoder;
    private MediaCodec.BufferInfo bufferInfo;

    private AudioRecord mAudioRecord;
    private byte[] abuffer;
    private Thread aworker;

    private ICallBackAudio mCallBackAudio;

    public HardAudioCodecTask() {

    }

    /**
     * The Handler binds to the Looper prepared here, so every message, including the msg1 sent to
     * itself, runs on this thread; loop() blocks until msg3 quits it.
     */
    @Override
    public void run() {
        Looper.prepare();
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case msg1: {
                        startCodec();
                        startAudioRecord();
                    }
                    break;
                    case msg2: {
                        releaseCodec();
                    }
                    break;
                    case msg3: {
                        releaseCodec();
                        Looper.myLooper().quit();
                    }
                    break;
                }
            }
        };
        mHandler.sendEmptyMessage(msg1);
        Looper.loop();
    }

    /**
     * Worker loop; it ends on interrupt, checked once per chunk, or when a read returns no data,
     * which is reported as a record error.
     */
    private void fetchAudioFromDevice() {
        while (!Thread.interrupted()) {
            HFLog.e(TAG, "fetchAudioFromDevice---" + System.currentTimeMillis());
            int size = mAudioRecord.read(abuffer, 0, abuffer.length);
            if (size <= 0) {
                mCallBackAudio.onRecordError();
                return;
            }
            long v = 0;
            // 将 buffer 内容取出，进行平方和运算
            for (int i = 0; i < abuffer.length; i += 2) {
                // Rebuilds a signed little-endian 16-bit sample: the mask keeps the low byte
                // unsigned, the shifted high byte carries the sign.
                int sample = (short) ((abuffer[i] & 0xff) | (abuffer[i + 1] << 8));
                v += (long) sample * sample;
            }
            // 平方和除以数据总长度，得到音量大小。
            double mean = v / (double) size;
            mCallBackAudio.onVolume(mean);
            // Copies only the bytes read; multiplying by volume, 0 or 1, gives silence when muted
            // and an exact copy otherwise.
            final byte[] buffer = new byte[size];
            for (int i = 0; i < size; i++) {
                buffer[i] = (byte) (abuffer[i] * volume);
            }
            onGetPcmFrame(buffer);
        }
    }

    private int volume = 1;

    /**
     * Encodes one chunk and drains ready output; with a null encoder, as after a failed
     * startCodec, the chunk is dropped.
     */
    private void onGetPcmFrame(byte[] data) {
        if (aencoder != null) {
            ByteBuffer[] inBuffers = aencoder.getInputBuffers();
            ByteBuffer[] outBuffers = aencoder.getOutputBuffers();

            // Timeout -1 blocks until an input buffer frees, so a stalled encoder also stalls
            // microphone reads.
            final int inBufferIndex = aencoder.dequeueInputBuffer(-1);
            // 将原始数据复制到输入缓冲区
            if (inBufferIndex >= 0) {
                ByteBuffer bb = inBuffers[inBufferIndex];
                bb.clear();
                bb.put(data, 0, data.length);
                long pts = getPts();

                if (pts == 0) {
                    //pass
                } else if (pts <= lastPts) {
                    // A chunk stamped 20000 µs right after one stamped 20000 gets 21000; a pts of
                    // 0 is left as is.
                    pts = lastPts + PTS_DELAY;
                }
                lastPts = pts;
                aencoder.queueInputBuffer(inBufferIndex, 0, data.length, pts, 0);
            }
            // Timeout 0 never waits, and the first negative index ends the drain for this chunk.
            for (; ; ) {
                int outBufferIndex = aencoder.dequeueOutputBuffer(bufferInfo, 0);
                if (outBufferIndex >= 0) {
                    ByteBuffer encodedData = outBuffers[outBufferIndex];
                    mCallBackAudio.onEncodeAudio(encodedData, bufferInfo);
                    aencoder.releaseOutputBuffer(outBufferIndex, false);
                } else {
                    break;
                }
            }
        }
    }


    /**
     * Reset by releaseCodec while startTime is not, so after a restart timestamps keep counting
     * from the first getPts call.
     */
    private long lastPts = 0;

    /**
     * Joining lets the worker finish its current chunk and exit before the recorder is stopped and
     * released.
     */
    private void releaseAudioRecord() {
        if (aworker != null && !aworker.isInterrupted()) {
            aworker.interrupt();
            try {
                aworker.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        aworker = null;
        if (mAudioRecord != null) {
            if (mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                mAudioRecord.setRecordPositionUpdateListener(null);
                mAudioRecord.stop();
            }
            mAudioRecord.release();
            mAudioRecord = null;
        }
    }


    /**
     * Stops the microphone side first so nothing feeds the encoder, then frees the encoder; errors
     * are swallowed so the fields still clear.
     */
    private void releaseCodec() {
        releaseAudioRecord();
        lastPts = 0;
        if (aencoder != null) {
            try {
                if (isStartCodec) {
                    aencoder.stop();
                }
                aencoder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            aencoder = null;
            isStartCodec = false;
        }
    }

    /**
     * CHANNEL_COUNT is 1, so the mono configuration is used.
     */
    private AudioRecord chooseAudioDevice() {
        int channel_id;
        if (CHANNEL_COUNT == 1) {
            channel_id = AudioFormat.CHANNEL_CONFIGURATION_MONO;
        } else {
            channel_id = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
        }
        // Twice the platform minimum, with each read capped at 4096 bytes; a minimum of 1280 gives
        // 2560 and reads of 2560.
        int min_buffer_size = (2 * AudioRecord.getMinBufferSize(SAMPLE_RATE, channel_id, AudioFormat.ENCODING_PCM_16BIT));
        AudioRecord mic = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE, channel_id, AudioFormat.ENCODING_PCM_16BIT, min_buffer_size);
        abuffer = new byte[Math.min(4096, min_buffer_size)];
        return mic;
    }

    /**
     * flag to indicate whether aencoder is started.
     */
    private boolean isStartCodec = false;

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
        } catch (Exception ex) {
            ex.printStackTrace();
            mCallBackAudio.onRecordError();
        }
    }

    private long startTime = 0;

    private void startCodec() {
        // Clears any earlier encoder and recorder so a repeated msg1 starts fresh.
        releaseCodec();
        try {
            aencoder = MediaCodec.createEncoderByType(AUDIO_TYPE);
            bufferInfo = new MediaCodec.BufferInfo();

            final MediaFormat audioFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, CHANNEL_COUNT);
            audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, ABITRATE_KBPS * 1000);
            aencoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            aencoder.start();
            isStartCodec = true;
            mCallBackAudio.onAudioEncodeInit(audioFormat);
        } catch (Exception e) {
            e.printStackTrace();
            // The msg1 handler still starts the recorder afterwards, and onGetPcmFrame then drops
            // its chunks.
            releaseCodec();
            mCallBackAudio.onAudioCodecError();
            return;
        }
    }

    /**
     * First call records startTime and returns 0; a call 20 ms later returns 20000.
     */
    public long getPts() {
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
            return 0;
        }
        return (System.currentTimeMillis() - startTime) * 1000L;
    }

    @Override
    public void init(ICallBackAudio cb) {
        this.mCallBackAudio = cb;
    }

    public boolean isMute() {
        return volume != 1;
    }

    @Override
    public void setMute(boolean mute) {
        volume = mute ? 0 : 1;
    }

    @Override
    public void startRecord(RecorderConfig config) {
        start();
    }

    @Override
    public void stopRecord() {
        // Needs run() to have created mHandler; teardown happens asynchronously on this thread.
        mHandler.sendEmptyMessage(msg2);
    }

    @Override
    public void release() {
        mHandler.sendEmptyMessage(msg3);
    }

}
