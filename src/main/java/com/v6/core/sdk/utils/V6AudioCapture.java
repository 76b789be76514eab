/*
 * Records microphone PCM through an AudioRecord and delivers each block read to the app controller
 * on a background worker. The constructor turns the channel count and bit depth into Android
 * channel and encoding constants and works out the frame size in bytes. startCapture first probes
 * the microphone with a throwaway recorder, then sizes a direct buffer, starts the real recorder
 * and spawns a thread. That thread does blocking reads into the shared buffer, copies each read
 * and posts the copy to the worker. stopCapture clears the running flag, joins the thread, stops
 * and releases the recorder and shuts the worker down.
 */
package com.v6.core.sdk.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.BackgroundWorker;
import com.v6.core.sdk.controller.V6AppController;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class V6AudioCapture {

    private V6AppController mAppController;
    /**
     * Static so that the static probe in validateMicAvailability opens the same source as capture.
     */
    private static final int mAudioSource = MediaRecorder.AudioSource.MIC;

    // 采集相关参数：
    private int mSampleRateInHz = 16000;
    private int mChannelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int mChannel = 1;
    private int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Set in startCapture to the larger of the platform minimum and one capture frame.
     */
    private int mBufferSizeInBytes;
    private final int mBitsPerSample;
    private final int mCaptureFrameSize;
    private final int mCaptureSizeInBytes;

    // 音频采集线程:
    private boolean mAudioCaptureThreadWorking = false;
    private Thread mAudioCaptureThread;
    /**
     * Posted to by the capture thread, and shut down in both stopCapture and finalize.
     */
    private BackgroundWorker mAsyncHandler = new BackgroundWorker("AudioCapture:" + System.nanoTime());

    // 底层audio capture：
    private AudioRecord mAudioRecord;
    private byte[] mAudioData;
    private ByteBuffer mPCMBuffer;


    static boolean isTest = true;


    // 初始化，采集相关参数确定。
    public V6AudioCapture(V6AppController appController, int clientAudioSampleRate, int clientAudioChannel, int clientAudioBitsPerSample, int captureFrameSize) {
        // 初始化参数。
        this.mAppController = appController;

        mSampleRateInHz = clientAudioSampleRate;
        // Any channel count other than 1 selects stereo, so 2 and also 3 both map to
        // CHANNEL_IN_STEREO.
        if(clientAudioChannel == 1) {
            mChannelConfig = AudioFormat.CHANNEL_IN_MONO;
        } else {
            mChannelConfig = AudioFormat.CHANNEL_IN_STEREO;
        }
        mChannel = clientAudioChannel;
        // An unrecognised depth such as 24 keeps the field's initial 16-bit encoding, while
        // mBitsPerSample still holds 24 for the byte arithmetic.
        if(clientAudioBitsPerSample == 8) {
            mAudioFormat = AudioFormat.ENCODING_PCM_8BIT;
        } else if(clientAudioBitsPerSample == 16) {
            mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
        } else if(clientAudioBitsPerSample == 32) {
            mAudioFormat = AudioFormat.ENCODING_PCM_FLOAT;
        }

        mBitsPerSample = clientAudioBitsPerSample;
        mCaptureFrameSize = captureFrameSize;
        // Example: 1024 frames, 2 channels and 16 bits give 1024*2*16/8 = 4096 bytes.
        mCaptureSizeInBytes = captureFrameSize*clientAudioChannel*clientAudioBitsPerSample/8;

        mAppController.message("V6AudioCapture. sampleRate: " + clientAudioSampleRate + ", channel: " + clientAudioChannel + ",bitsPerSample:" + clientAudioBitsPerSample + ",captureFrameSize:" + captureFrameSize);
    }

    @Override
    public void finalize() throws Throwable {
        // Shuts the worker down when the instance is collected, which also covers an instance
        // whose stopCapture never ran.
        super.finalize();
        mAsyncHandler.shutdown();
    }

    // 供同包的回调任务读取控制器和采集缓冲区。
    V6AppController getAppController() {
        return mAppController;
    }

    ByteBuffer getPCMBuffer() {
        return mPCMBuffer;
    }

    /**
     * Uses the constructor's mapping, except that an unrecognised bit depth is left at 8-bit
     * encoding here.
     */
    public static boolean checkAudioParam(int clientAudioSampleRate, int clientAudioChannel, int clientAudioBitsPerSample) {
        int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_8BIT;
        if(clientAudioChannel == 1) {
            channelConfig = AudioFormat.CHANNEL_IN_MONO;
        } else {
            channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        }
        if(clientAudioBitsPerSample == 8) {
            audioFormat = AudioFormat.ENCODING_PCM_8BIT;
        } else if(clientAudioBitsPerSample == 16) {
            audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        } else if(clientAudioBitsPerSample == 32) {
            audioFormat = AudioFormat.ENCODING_PCM_FLOAT;
        }
        return validateMicAvailability(clientAudioSampleRate, channelConfig, audioFormat);
    }

    // 启动采集。分配资源。
    public boolean  startCapture() {


        // Any probe failure lands here, including parameters the device rejects, not only a busy
        // microphone.
        if(!validateMicAvailability(mSampleRateInHz, mChannelConfig, mAudioFormat)) {
            mAppController.message("mic already in use");
            return false;
        }

        synchronized (this) {
            mBufferSizeInBytes = AudioRecord.getMinBufferSize(mSampleRateInHz, mChannelConfig, mAudioFormat);
            int bufferSizeInBytes = mCaptureFrameSize *mChannel*mBitsPerSample/8;
            mAppController.message("bufferSize from audioRecord: " + mBufferSizeInBytes + ", bufferSize from capture: " + bufferSizeInBytes);
            // Example: a 4096-byte frame against a platform minimum of 1280 gives a 4096-byte
            // buffer, so one read can return a whole frame.
            mBufferSizeInBytes = Math.max(bufferSizeInBytes, mBufferSizeInBytes);
            // AudioRecord.read(ByteBuffer, ...) requires a direct buffer.
            mPCMBuffer = ByteBuffer
                    .allocateDirect(mBufferSizeInBytes)
                    .order(ByteOrder.nativeOrder());
            // 初始化并开启audio record:
            mAudioRecord = new AudioRecord(mAudioSource, mSampleRateInHz, mChannelConfig, mAudioFormat, mBufferSizeInBytes);
            try {
                // A recorder that failed to initialise cannot start recording.
                if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                    mAppController.message("call audio record start in error state");
                    return false;
                }
                // Recording starts before the thread, so the first blocking read already has a
                // source.
                mAudioRecord.startRecording();
                // 开启采集线程：
                mAudioCaptureThreadWorking = true;
                mAudioCaptureThread = new Thread() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    public void run() {
                        while (mAudioCaptureThreadWorking) {

                            // 采集底层audio数据
                            final int readSize = mAudioRecord.read(mPCMBuffer, mBufferSizeInBytes, AudioRecord.READ_BLOCKING);

                            // Delivery runs on the worker so a slow consumer does not stall reads;
                            // it gets a copy of the bytes read, not the shared buffer.
                            if (readSize > 0) {
                                final ByteBuffer data = ByteBuffer.allocateDirect(readSize).order(ByteOrder.nativeOrder());
                                // read leaves the buffer position unchanged, so the bytes sit at
                                // index 0; a duplicate reset to [0, readSize) copies them without
                                // touching mPCMBuffer's own position or limit.
                                ByteBuffer src = mPCMBuffer.duplicate();
                                src.clear();
                                src.limit(readSize);
                                data.put(src);
                                // Flip rewinds the copy so the consumer sees exactly readSize
                                // bytes starting at position 0.
                                data.flip();
                                mAsyncHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Send audio data to callback
                                        mAppController.onAudioAvailable(data, readSize);

                                    }
                                });
                            }

                            try {
                                // Interruption is only logged; the loop ends only when the flag is
                                // cleared.
                                sleep(1);  // sleep 1ms
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };
                mAudioCaptureThread.start();
            } catch (Exception e) {
                mAppController.message("audio capture start failed");
                return false;
            }
        }
        return true;
    }

    // 结束采集。资源释放。
    public boolean stopCapture() {
        mAppController.message("AudioCapture.stopCapture [start].");

        synchronized (this) {
            // The flag is cleared before the join, and the join comes before stop and release, so
            // the thread's in-flight read finishes before the recorder goes away.
            mAudioCaptureThreadWorking = false;
            try {
                if (mAudioCaptureThread != null) {
                    mAudioCaptureThread.join();
                }
            } catch (InterruptedException e) {
                mAppController.message("AudioCapture.stopCapture failed");
            }

            if (mAudioRecord != null) {
                try {
                    // stop throws IllegalStateException on a recorder that was never initialised;
                    // catching it lets release still run.
                    mAudioRecord.stop();
                } catch (IllegalStateException e) {
                    mAppController.message("AudioCapture.stopCapture faild:%s", e.getMessage());
                }
                mAudioRecord.release();
                mAudioRecord = null;
            }
            mAppController.message("AudioCapture.stopCapture [end].");
            // Runs after the join, so the capture thread can no longer post new blocks.
            mAsyncHandler.shutdown();
        }

        // Returns true even when the join was interrupted or stop failed.
        return true;
    }

    /**
     * 检测麦克风可用性
     */
    private static boolean validateMicAvailability(int clientAudioSampleRate, int channelConfig, int audioFormat) {
        boolean available = true;
        AudioRecord audioRecord = null;
        try {
            int recordBufSize = AudioRecord.getMinBufferSize(clientAudioSampleRate, channelConfig, audioFormat);
            audioRecord = new AudioRecord(mAudioSource, clientAudioSampleRate, channelConfig, audioFormat, recordBufSize);
            // A freshly built recorder must report the stopped state to count as available.
            available = (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED);
            audioRecord.startRecording();
            // A recorder that doesn't enter the recording state counts as unavailable.
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
                available = false;
            }
            audioRecord.stop();
        } catch (Exception e) {
            // Covers the constructor or startRecording throwing, for example on parameters the
            // device rejects.
            available = false;
        } finally {
            // Release in finally so the probe recorder is freed on every path, before the real
            // recorder is opened.
            if (audioRecord != null) {
                audioRecord.release();
            }
        }
        return available;
    }
}
