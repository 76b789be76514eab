/*
 * Records one segment: start opens the muxer and encoders, drawFrame runs on the GL thread for
 * each frame, and stop drains and closes everything. Each encoder reports its output format
 * through onFormatChange. The muxer starts only when the number of formats reached equals the
 * number of encoders that started. Encoded samples arriving earlier are dropped. The fields muxer
 * and muxerStarted are shared between the encoder callbacks and stop, and every access goes
 * through muxerLock.
 */
package com.v6.core.sdk;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.controller.V6AppController;

import java.nio.ByteBuffer;

/**
 * Records one segment: frames of the camera scene go through an H.264 encoder whose input surface
 * is drawn on the GL thread, microphone audio through an AAC AudioEncoder, and both into an
 * MPEG-4 file at RecordParam.path. The muxer starts once every track has its format.
 */
@RequiresApi(api = 21)
public class VideoRecorder implements BaseEncoder.EncoderListener {
    public static final String TAG = "V6VideoRecorder";
    public static final String AVC_MIME = "video/avc";

    public final V6AppController controller;
    public RecordParam param;
    public MediaMuxer muxer;
    public VideoEncoder videoEncoder;
    public AudioEncoder audioEncoder;
    public final Object muxerLock = new Object();
    /**
     * Encoders that started, 1 or 2; addedTracks counts formats received, and the muxer starts
     * when the two are equal.
     */
    public int trackCount;
    public int addedTracks;
    public boolean muxerStarted;
    /**
     * drawFrame reads this on the GL thread; volatile makes a change made on another thread
     * visible there.
     */
    public volatile boolean started;
    /**
     * Created on the first drawFrame from the encoder's input surface and released in stop.
     */
    public EGLSurface encoderSurface;
    public BaseGlFilter drawer;
    /**
     * Base for presentation times: a frame drawn 33 ms after start is stamped 33,000,000 ns.
     */
    public long startNanos;

    public VideoRecorder(V6AppController controller) {
        this.controller = controller;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Returns 0, -128 for an invalid param, -129 when the file cannot be opened or -131 when the
     * video encoder cannot be created. Audio that cannot be captured leaves a video-only file.
     */
    public int start(RecordParam param) {
        if (param == null || !param.isValid()) {
            return -128;
        }
        this.param = param;
        try {
            muxer = new MediaMuxer(param.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (Exception e) {
            controller.message("%s create muxer faild:%s", TAG, e.getMessage());
            return -129;
        }
        // Counts are reset so a start after stop begins with no tracks.
        trackCount = 0;
        addedTracks = 0;
        muxerStarted = false;

        videoEncoder = new VideoEncoder(param, controller);
        videoEncoder.setListener(this);
        // Video is required; on failure the opened muxer is released so no file handle is kept.
        if (!videoEncoder.start()) {
            videoEncoder = null;
            muxer.release();
            muxer = null;
            return -131;
        }
        trackCount++;

        audioEncoder = new AudioEncoder(param, controller);
        audioEncoder.setListener(this);
        // Audio is optional; if it fails, trackCount stays 1 and the muxer starts on the video
        // format alone.
        if (audioEncoder.start()) {
            trackCount++;
        } else {
            audioEncoder = null;
        }
        startNanos = System.nanoTime();
        started = true;
        controller.message("%s start:%s tracks:%d", TAG, param.getPath(), trackCount);
        return 0;
    }

    /**
     * Draws the texture into the encoder's input surface. Runs on the GL thread with the scene
     * current; the previous surfaces are made current again afterwards.
     */
    public void drawFrame(int textureId, int width, int height) {
        if (!started || videoEncoder == null || videoEncoder.inputSurface == null) {
            return;
        }
        RenderContext renderer = controller.mSceneController.renderer;
        if (renderer == null) {
            return;
        }
        // The current EGL state is saved so the scene's own surfaces can be made current again
        // after drawing into the encoder.
        EGLDisplay display = EGL14.eglGetCurrentDisplay();
        EGLSurface draw = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        EGLSurface read = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
        EGLContext context = EGL14.eglGetCurrentContext();
        try {
            if (encoderSurface == null) {
                encoderSurface = renderer.createWindowSurface(videoEncoder.inputSurface);
            }
            renderer.makeCurrent(encoderSurface);
            if (drawer == null) {
                drawer = new BaseGlFilter(false);
            }
            // Draws at the recording size from param, which is the size the encoder was configured
            // with.
            drawer.drawToViewport(textureId, param.getWidth(), param.getHeight(), null, 0, 0);
            // The timestamp is relative to start, so the file's first frame is near zero.
            renderer.setPresentationTime(encoderSurface, System.nanoTime() - startNanos);
            renderer.swapBuffers(encoderSurface);
        } catch (Exception e) {
            controller.message("%s drawFrame faild:%s", TAG, e.getMessage());
        } finally {
            // State is restored only if a display was current when the method began.
            if (display != EGL14.EGL_NO_DISPLAY) {
                EGL14.eglMakeCurrent(display, draw, read, context);
            }
        }
    }

    /**
     * Ends both streams, waits for the encoders and closes the file.
     */
    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        if (videoEncoder != null) {
            // Signals end of input before stopping, so the surface-fed encoder can emit its last
            // frames.
            videoEncoder.endOfStream();
        }
        if (audioEncoder != null) {
            audioEncoder.stop();
            audioEncoder = null;
        }
        if (videoEncoder != null) {
            videoEncoder.stop();
            videoEncoder = null;
        }
        RenderContext renderer = controller.mSceneController.renderer;
        if (encoderSurface != null && renderer != null) {
            renderer.releaseSurface(encoderSurface);
        }
        encoderSurface = null;
        if (drawer != null) {
            drawer.release();
            drawer = null;
        }
        synchronized (muxerLock) {
            try {
                if (muxer != null) {
                    // MediaMuxer.stop throws on a muxer that never started, so it is called only
                    // once every track was added; release runs either way.
                    if (muxerStarted) {
                        muxer.stop();
                    }
                    muxer.release();
                }
            } catch (Exception e) {
                controller.message("%s stop muxer faild:%s", TAG, e.getMessage());
            }
            muxer = null;
            muxerStarted = false;
        }
        controller.message("%s stop.", TAG);
    }

    @Override
    public int onFormatChange(BaseEncoder encoder, MediaFormat format) {
        synchronized (muxerLock) {
            if (muxer == null) {
                // After stop the muxer is gone; the -1 index makes onEncodedData drop this
                // encoder's samples.
                return -1;
            }
            // The returned index is the track the encoder passes back with its samples; with two
            // encoders, the first format gets 0 and the muxer starts only when the second arrives.
            int track = muxer.addTrack(format);
            addedTracks++;
            if (addedTracks == trackCount) {
                muxer.start();
                muxerStarted = true;
            }
            return track;
        }
    }

    @Override
    public void onEncodedData(BaseEncoder encoder, int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        synchronized (muxerLock) {
            // Samples that come before every track is known are dropped.
            if (muxerStarted && muxer != null && trackIndex >= 0) {
                muxer.writeSampleData(trackIndex, buffer, bufferInfo);
            }
        }
    }

    @Override
    public void onStop(BaseEncoder encoder) {
        controller.message("%s %s encoder stopped.", TAG, encoder.mimeType);
    }

    @Override
    public void onError(int code, String message) {
        // Encoder errors are passed on to the app's event controller.
        controller.mEventController.notifyError(code, message);
    }

    @Override
    public void onPresentationTime(long presentationTimeUs) {
    }

    /**
     * H.264 encoder fed through its input surface.
     */
    public static class VideoEncoder extends BaseEncoder {
        public Surface inputSurface;

        public VideoEncoder(RecordParam recordParam, V6AppController controller) {
            super(AVC_MIME, recordParam, controller);
        }

        @Override
        public MediaCodec createCodec() {
            MediaCodec codec = null;
            try {
                MediaFormat format = MediaFormat.createVideoFormat(AVC_MIME, recordParam.getWidth(), recordParam.getHeight());
                // COLOR_FormatSurface means frames arrive through the input surface rather than
                // through byte buffers.
                format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                // The bitrate is given in kbps.
                format.setInteger(MediaFormat.KEY_BIT_RATE, recordParam.getBitrate() * 1000);
                format.setInteger(MediaFormat.KEY_FRAME_RATE, recordParam.getFps());
                // One key frame every second.
                format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
                codec = MediaCodec.createEncoderByType(AVC_MIME);
                codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                // MediaCodec allows createInputSurface only after configure and before start.
                inputSurface = codec.createInputSurface();
                codec.start();
                return codec;
            } catch (Exception e) {
                controller.message("%s create video codec faild:%s", TAG, e.getMessage());
                // A codec that failed partway is released, and null tells the caller the encoder
                // did not start.
                if (codec != null) {
                    codec.release();
                }
                return null;
            }
        }

        public void endOfStream() {
            try {
                if (codec != null) {
                    // signalEndOfInputStream applies only to encoders fed through an input
                    // surface, as this one is.
                    codec.signalEndOfInputStream();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void stop() {
            // The codec is stopped before the surface feeding it is released.
            super.stop();
            if (inputSurface != null) {
                inputSurface.release();
                inputSurface = null;
            }
        }
    }
}
