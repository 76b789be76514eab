/*
 * Keeps MediaCodec AAC-LC encoders in a static map under numeric handles, so callers pass only a
 * long. audioEncCreate configures and starts a codec and registers it.
 * getSamplesPerChannelNeededEncode tells how many PCM bytes make one frame. audioEncCode queues
 * one chunk of PCM and copies out at most one encoded frame. audioEncDestory removes and releases
 * the encoder. The map is concurrent, and handles come from a counter starting at 1, so 0 can
 * signal failure.
 */
package com.fv.live.stream.live;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * AAC-LC encoder of the soft audio path, on MediaCodec. An encoder is held under a handle;
 * PCM (16 bit) goes in, raw AAC frames come out.
 */
public final class AudioNativeProcess {
    /**
     * 64 kbit/s regardless of channel count.
     */
    public static final int BIT_RATE = 64 * 1000;
    public static final int SAMPLES_PER_FRAME = 1024;
    /**
     * Waits up to 10 ms for a codec buffer, in microseconds.
     */
    public static final long TIMEOUT_US = 10_000;

    public static final class Encoder {
        public final MediaCodec codec;
        public final int channels;
        public final int bytesPerSample;

        public Encoder(MediaCodec codec, int channels, int bitsPerSample) {
            this.codec = codec;
            this.channels = channels;
            // Integer division: 16 bits gives 2 bytes per sample.
            this.bytesPerSample = bitsPerSample / 8;
        }
    }

    public static final ConcurrentHashMap<Long, Encoder> ENCODERS = new ConcurrentHashMap<>();
    /**
     * Starts at 1 and only increases, so 0 is never a valid handle.
     */
    public static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    /**
     * Returns the handle of a started encoder, 0 when none could be made.
     */
    public static long audioEncCreate(int sampleRate, int channels, int bitsPerSample) {
        MediaCodec codec = null;
        try {
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            // A handle is taken only after start succeeds, so failed attempts use none.
            long handle = NEXT_HANDLE.getAndIncrement();
            ENCODERS.put(handle, new Encoder(codec, channels, bitsPerSample));
            return handle;
        } catch (Exception e) {
            // The codec is released only if it was created before the failure.
            if (codec != null) {
                codec.release();
            }
            return 0;
        }
    }

    /**
     * Bytes of PCM that make one AAC frame (1024 samples per channel); also large enough for the
     * encoded output.
     */
    public static int getSamplesPerChannelNeededEncode(long handle) {
        Encoder encoder = ENCODERS.get(handle);
        if (encoder == null) {
            return 0;
        }
        // For example, stereo 16-bit needs 1024 × 2 × 2 = 4096 bytes and mono needs 2048. An
        // unknown handle gives 0.
        return SAMPLES_PER_FRAME * encoder.channels * encoder.bytesPerSample;
    }

    /**
     * Feeds length bytes of PCM with the timestamp (µs) and copies encoded AAC into out.
     * Returns the number of bytes written, 0 when no frame is ready yet, -1 on error.
     */
    public static int audioEncCode(long handle, byte[] pcm, int length, byte[] out, long ptsUs) {
        Encoder encoder = ENCODERS.get(handle);
        if (encoder == null) {
            return -1;
        }
        try {
            MediaCodec codec = encoder.codec;
            // If no input buffer frees up within 10 ms, this call's PCM is not queued, but ready
            // output is still collected below.
            int inIndex = codec.dequeueInputBuffer(TIMEOUT_US);
            if (inIndex >= 0) {
                ByteBuffer input = codec.getInputBuffer(inIndex);
                input.clear();
                // Bytes beyond the input buffer's capacity are not queued.
                int size = Math.min(length, input.remaining());
                input.put(pcm, 0, size);
                codec.queueInputBuffer(inIndex, 0, size, ptsUs, 0);
            }
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int written = 0;
            int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            // Continues past format-change notices and stops on any other negative status, such as
            // no output ready.
            while (outIndex >= 0 || outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (outIndex >= 0) {
                    // Codec-config buffers and empty buffers are skipped, so out receives only
                    // encoded audio frames.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                        ByteBuffer output = codec.getOutputBuffer(outIndex);
                        output.position(info.offset);
                        // The copy is limited to the space left in out, so a frame larger than out
                        // is cut short.
                        int size = Math.min(info.size, out.length - written);
                        output.get(out, written, size);
                        written += size;
                    }
                    // Each dequeued buffer is given back, including ones that were skipped.
                    codec.releaseOutputBuffer(outIndex, false);
                    // At most one frame is returned per call. Any further frames stay in the codec
                    // for later calls.
                    if (written > 0) {
                        break;
                    }
                }
                // After the first wait, the following checks do not block.
                outIndex = codec.dequeueOutputBuffer(info, 0);
            }
            return written;
        } catch (Exception e) {
            return -1;
        }
    }

    public static void audioEncDestory(long handle) {
        // Removing first means other calls with this handle find nothing. Errors from stop are
        // ignored so release always runs.
        Encoder encoder = ENCODERS.remove(handle);
        if (encoder != null) {
            try {
                encoder.codec.stop();
            } catch (Exception ignored) {
            }
            encoder.codec.release();
        }
    }
}
