/*
 * Feeds captured PCM audio into an AAC MediaCodec encoder. createCodec configures and starts the
 * codec, starts V6AudioCapture and registers this object for audio callbacks. It then starts
 * EncodeThread. Each onAudioAvailable callback copies its bytes into pendingBuffers, and
 * EncodeThread drains that queue into codec input buffers. Each input buffer is stamped with a
 * time derived from the total bytes queued so far. stop() ends the thread, detaches capture, stops
 * the base encoder and empties the queue, in that order.
 */
package com.v6.core.sdk;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.controller.V6AppController;
import com.v6.core.sdk.utils.V6AudioCapture;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 音频编码器
 */

@RequiresApi(api = 21)
public class AudioEncoder extends BaseEncoder implements V6AppController.AudioListener {
    /**
     * Matches MediaFormat.MIMETYPE_AUDIO_AAC; used both to look up an available encoder and to
     * create it.
     */
    public static final String AAC_MIME = "audio/mp4a-latm";
    /**
     * Hand-off between the capture callback (producer) and EncodeThread (consumer). It has no
     * capacity bound, so put() never waits for space.
     */
    public final LinkedBlockingQueue<byte[]> pendingBuffers = new LinkedBlockingQueue<>();
    public V6AudioCapture audioCapture;
    public EncodeThread encodeThread;

    public AudioEncoder(RecordParam recordParam, V6AppController controller) {
        super(AAC_MIME, recordParam, controller);
    }

    @Override
    public boolean isAudio() {
        return true;
    }

    @Override
    public void stop() {
        controller.message("V6AudioEncoder.stop [start].");
        // Stops the consumer first and waits for it. run() exits its loops, sets the final
        // presentation time and calls finish() before super.stop() runs.
        if (encodeThread != null) {
            try {
                encodeThread.running = false;
                encodeThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        controller.unregisterAudioAvailableListener(this);
        if (audioCapture != null) {
            audioCapture.stopCapture();
        }
        super.stop();
        // Cleared only after the thread has ended, so chunks that arrived but were never encoded
        // are dropped here.
        pendingBuffers.clear();
        controller.message("V6AudioEncoder.stop [end].");
    }

    /**
     * Returns the started codec, or null when no AAC encoder exists, when capture fails to start
     * or when any step throws. In the two failure paths after creation, the codec is released
     * before returning.
     */
    @Override
    public MediaCodec createCodec() {
        MediaCodec codec = null;
        try {

            if (VideoEncoderUtil.findEncoderByType(AAC_MIME) == null) {
                Log.e(TAG, "Unable to find an appropriate codec for " + AAC_MIME);
                return null;
            }

            // try to set AAC LC by default
            MediaFormat ed = MediaFormat.createAudioFormat(
                    MediaFormat.MIMETYPE_AUDIO_AAC,
                    recordParam.getAudioSampleRate(),
                    recordParam.getAudioChannels());
            ed.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            ed.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
            ed.setInteger(MediaFormat.KEY_BIT_RATE, recordParam.getAudioBitrate());


            codec = MediaCodec.createEncoderByType(AAC_MIME);
            codec.configure(ed, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();

            // Capture starts only after codec.start(), so audio never arrives before the codec can
            // take input.
            boolean started = startCapture();
            if (!started) {
                audioCapture = null;
                codec.stop();
                codec.release();
                controller.message("create audio capture faild.");
                return null;
            }

            // 监听音频数据可用
            controller.registerAudioAvailableListener(this);
            // The thread is started last, once the codec is running and the listener is
            // registered.
            encodeThread = new EncodeThread();
            encodeThread.running = true;
            encodeThread.start();


            return codec;
        } catch (Exception e) {
            e.printStackTrace();
            if (codec != null) {
                codec.release();
            }
            return null;
        }

    }


    public final boolean startCapture() {
        // The last argument is the sample rate divided by 100: 480 at 48000 Hz, which is the
        // sample count of 10 ms.
        audioCapture = new V6AudioCapture(controller,
                recordParam.getAudioSampleRate(),
                recordParam.getAudioChannels(),
                recordParam.getAudioBitDepth(),
                recordParam.getAudioSampleRate() / 100);
        return audioCapture.startCapture();
    }

    @Override
    public void onAudioAvailable(final ByteBuffer byteBuffer, final int size) {
        // After stop, late callbacks are ignored so nothing more is queued.
        if (byteBuffer == null || stopped) {
            return;
        }

        try {
            if (firstRender) {

                controller.message("Audio first render");
                firstRender = false;
            }
            byteBuffer.position(0);
            byteBuffer.flip();
            // Only the first size bytes of the buffer's backing array are copied. The queued chunk
            // owns its own array independent of later writes to byteBuffer.
            byte[] bsrc = byteBuffer.array();
            byte[] bytes = new byte[size];
            System.arraycopy(bsrc, 0, bytes, 0, size);
            pendingBuffers.put(bytes);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public class EncodeThread extends Thread {
        /**
         * Volatile so the false written by stop() on another thread is seen by the loops in run().
         */
        public volatile boolean running;

        @Override
        public void run() {
            super.run();
            try {
                long totalByteSize = 0;
                int frameSize = 0;
                byte[] data;
                final int bytesPerSample = recordParam.getAudioBitDepth() / 8;
                // With the defaults (16-bit, 2 channels, 48000 Hz), bytesPerSample is 2 and
                // bytesPerSecond is 2 * 48000 * 2 = 192000.
                final int bytesPerSecond = recordParam.getAudioChannels() * recordParam.getAudioSampleRate() * bytesPerSample;
                while (running) {
                    // poll() does not wait; an empty queue returns null and the loop rechecks
                    // running.
                    data = pendingBuffers.poll(); // 取出一帧数据
                    if (data == null) {
                        continue;
                    }

                    // 数据
                    int bsize = data.length;
                    // 剩余数据数
                    int rest = data.length;
                    // 帧数据
                    byte[] frameBytes;
                    // 偏移
                    int offset = 0;
                    // One queued chunk may need several codec input buffers. rest and offset track
                    // how much of data is still to be sent.
                    while (rest > 0 && running) {
                        // Waits up to 10000 µs for a free input buffer. A negative index skips the
                        // body and retries without advancing.
                        int bufferIndex = codec.dequeueInputBuffer(10000);
                        int cpbSize = 0;

                        if (bufferIndex >= 0) {
                            ByteBuffer inputBuffer = codec.getInputBuffer(bufferIndex);
                            if (inputBuffer != null) {
                                int cap = inputBuffer.capacity();
                                inputBuffer.clear();
                                inputBuffer.position(0);
                                if (bsize <= cap) {
                                    inputBuffer.limit(bsize);
                                    inputBuffer.put(data);
                                    cpbSize = bsize;
                                } else {
                                    // A chunk larger than the buffer is sent in pieces: 8192 bytes
                                    // into a 4096-byte buffer become two pieces of 4096.
                                    cpbSize = Math.min(rest, cap);
                                    frameBytes = new byte[cpbSize];
                                    System.arraycopy(data, offset, frameBytes, 0, cpbSize);
                                    inputBuffer.limit(cpbSize);
                                    inputBuffer.put(frameBytes);
                                }
                            }
                            totalByteSize += cpbSize;
                            // 计算时间戳
                            float dec = (float) totalByteSize / (float) bytesPerSecond;
                            // Time comes from bytes queued including this piece. At 192000 bytes
                            // per second, a total of 1920 bytes gives 0.01 s, so 10000 µs.
                            long timestamp = (long) (dec * 1000.0f * 1000.0f); // 时间戳以微秒表示
                            codec.queueInputBuffer(bufferIndex, 0, cpbSize, timestamp, 0);

                            if (listener != null) {
                                listener.onPresentationTime(timestamp);
                            }

                            frameSize++;
                            rest -= cpbSize;
                            offset += cpbSize;
                        }
                    }

                }
                controller.message("Audio encode thread Done. residueSize:%d\uff0cframeSize:%d, totalBytSize:%d", pendingBuffers.size(), frameSize, totalByteSize);
                float dec = (float) totalByteSize / (float) bytesPerSecond;
                // 时间戳以微秒表示
                bufferInfo.presentationTimeUs = (long) (dec * 1000.0f * 1000.0f);

                finish();

            } catch (Exception e) {
                e.printStackTrace();
                controller.message("V6AudioEncodeThread.run exception:" + e);
                if (listener != null) {
                    // Failures inside the encode loop are reported to the listener with code -130.
                    listener.onError(-130, "V6AudioEncodeThread.run exception:" + e.getMessage());
                }
            }
        }
    }
}
