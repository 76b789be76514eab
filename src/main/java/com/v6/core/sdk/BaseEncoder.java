package com.v6.core.sdk;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.controller.V6AppController;

import java.nio.ByteBuffer;

/**
 * 音视频硬编码组件
 * <p>
 * A MediaCodec encoder whose output is drained on its own thread and handed to the listener:
 * first the output format (the listener returns the muxer track), then every encoded buffer.
 */
@RequiresApi(api = 21)
public abstract class BaseEncoder {

    public static final String TAG = "V6BaseEncoder";

    /**
     * MediaCodec dequeue timeouts are in microseconds, so this is 10 ms.
     */
    public static final int ENCODE_MAX_TIMEOUT = 10000;

    public interface EncoderListener {

        int onFormatChange(BaseEncoder encoder, MediaFormat format);

        void onEncodedData(BaseEncoder encoder, int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo);

        void onStop(BaseEncoder encoder);

        void onError(int code, String message);

        void onPresentationTime(long presentationTimeUs);
    }

    public final String mimeType;
    public final RecordParam recordParam;
    public final V6AppController controller;
    public MediaCodec codec;
    /**
     * Holds the presentation time queued with end-of-stream. The audio input thread writes
     * presentationTimeUs here; for other encoders the output thread copies it in.
     */
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public EncoderListener listener;
    public int trackIndex;
    public volatile boolean stopped;
    /**
     * 首帧渲染标记
     */
    public boolean firstRender = true;
    public OutputThread outputThread;

    public BaseEncoder(String mimeType, RecordParam recordParam, V6AppController controller) {
        this.mimeType = mimeType;
        this.recordParam = recordParam;
        this.controller = controller;
    }

    /**
     * 创建硬编码编码器 (configured and started), or null.
     */
    public abstract MediaCodec createCodec();

    public boolean isAudio() {
        return false;
    }

    public void setListener(EncoderListener listener) {
        this.listener = listener;
    }

    /**
     * 开始编码
     *
     * @return 是否创建成功
     */
    public boolean start() {
        stopped = false;
        codec = createCodec();
        if (codec == null) {
            return false;
        }
        outputThread = new OutputThread();
        outputThread.running = true;
        outputThread.start();
        return true;
    }

    /**
     * 结束编码: queues end-of-stream at the last presentation time.
     */
    public void finish() {
        try {
            int index = codec.dequeueInputBuffer(ENCODE_MAX_TIMEOUT);
            if (index >= 0) {
                codec.queueInputBuffer(index, 0, 0, bufferInfo.presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        stopped = true;
        try {
            if (outputThread != null) {
                outputThread.running = false;
                outputThread.join();
                outputThread = null;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The codec is released only after the output thread has exited, so it never dequeues
        // from a released codec.
        try {
            if (codec != null) {
                codec.stop();
                codec.release();
                codec = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.onStop(this);
        }
    }

    /**
     * 编码线程: drains the encoder output until stopped or end-of-stream.
     */
    public class OutputThread extends Thread {
        public volatile boolean running;
        private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        @Override
        public void run() {
            while (running) {
                try {
                    int index = codec.dequeueOutputBuffer(info, ENCODE_MAX_TIMEOUT);
                    if (index < 0) {
                        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED && listener != null) {
                            trackIndex = listener.onFormatChange(BaseEncoder.this, codec.getOutputFormat());
                        }
                        continue;
                    }
                    if (!isAudio()) {
                        bufferInfo.presentationTimeUs = info.presentationTimeUs;
                    }
                    ByteBuffer buffer = codec.getOutputBuffer(index);
                    boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                    if (!config && info.size > 0 && buffer != null && listener != null) {
                        buffer.position(info.offset);
                        buffer.limit(info.offset + info.size);
                        listener.onEncodedData(BaseEncoder.this, trackIndex, buffer, info);
                    }
                    codec.releaseOutputBuffer(index, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        controller.message("%s output end of stream.", mimeType);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError(-130, mimeType + " encode output faild:" + e.getMessage());
                    }
                    break;
                }
            }
        }
    }
}
