/*
 * Encodes video with Android MediaCodec, keeping one EncoderSession (codec, input surface, capture
 * thread and encode thread) for each resolution, so the output size can change without rebuilding
 * a codec that is still cached. Frames enter through encodeExternalFrame, which queues them on the
 * current session's capture thread. Frames passed to feedFrame are queued on a single
 * FrameDeliverThread, which hands them back through onFrame, and onFrame forwards them to the
 * controller. start must succeed before frames are accepted, and isReady stops the deliver thread
 * and releases every session.
 */
package com.v6.core.sdk;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import com.v6.core.sdk.bean.V6ExternalVideoFrame;
import com.v6.core.sdk.bean.V6VideoCodecParameters;
import com.v6.core.sdk.controller.V6AppController;
import com.v6.core.sdk.encoder.V6DeliverFrame;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The outer state (currentSession, reloading, sessions) is read and written both by callers of
 * encodeExternalFrame and by the deliver thread's onFrame callback, and the reload handshake
 * between them goes through reloadLock.
 */
@RequiresApi(api = 21)
public class HardwareVideoEncoder implements Startable, EncodeThread.EncodeListener, FrameDeliverThread.FrameListener {

    public final V6AppController controller;
    public final V6VideoCodecParameters codecParams;
    /**
     * Not final because createMediaCodec can switch it from "h265" to "h264" on failure; after
     * that, mimeType returns AVC for every session opened later.
     */
    public String encoderType;
    public final FrameRateCounter encodeFps;
    public final FrameRateCounter deliverFps;
    public FrameDeliverThread deliverThread;
    public boolean running = false;
    public EncoderSession currentSession;
    /**
     * Keyed by resolutionKey ("width_height"). LinkedHashMap keeps insertion order, and
     * reloadCodec relies on that order to evict the earliest entry.
     */
    public final Map<String, EncoderSession> sessions = new LinkedHashMap<>();
    public final Object reloadLock = new Object();
    /**
     * True while reloadCodec waits for the reused session to produce a key frame. onFrame and
     * isReady clear it and notify reloadLock.
     */
    public boolean reloading;

    public HardwareVideoEncoder(V6AppController controller, V6VideoCodecParameters codecParams) {
        this.controller = controller;
        this.controller.message("HardwareVideoEncoder param:%s", codecParams.toString());
        this.codecParams = codecParams;
        this.encoderType = codecParams.encoderType;
        encodeFps = new FrameRateCounter(fps -> this.controller.message("encoder refresh fps:" + fps));
        encodeFps.setReportIntervalSeconds(60);
        deliverFps = new FrameRateCounter(new FrameRateCounter.FpsListener() {
            @Override
            public void onFpsReported(int fps) {
                HardwareVideoEncoder.this.controller.message("Video encode Deliver fps:%d", fps);
            }
        });
        deliverFps.setReportIntervalSeconds(60);
    }

    @Override
    public void onEndOfStream() {
        controller.message("Encoder EndOfStream.");
    }

    public final String mimeType() {
        if ("h265".equals(encoderType)) {
            return "video/hevc";
        }
        return "video/avc";
    }

    public String getEncoderType() {
        return encoderType;
    }

    /**
     * Reads the configured type, not the current encoderType, so it stays true after a fallback
     * has already switched encoderType to "h264".
     */
    public boolean shouldFallbackToAvc() {
        return "h265".equals(codecParams.encoderType) && codecParams.isAutoToAVC;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean start() {
        try {
            // Reuses a cached session for the configured size if one exists; otherwise it opens a
            // new codec. A null codec from either path makes start fail without changing running
            // or currentSession.
            String resKey = resolutionKey(codecParams.width, codecParams.height);
            MediaCodec codec = null;
            EncoderSession session = sessions.get(resKey);
            if (session == null) {
                session = new EncoderSession();
                codec = session.open(codecParams.width, codecParams.height);
            } else {
                codec = session.codec;
            }

            if (codec == null) {
                controller.message("encoder not init");
                return false;
            }

            sessions.put(resKey, session);
            running = true;
            currentSession = session;
            // Only one deliver thread is created, however many times start is called; isReady is
            // what nulls it so that a later start makes a new one.
            if (deliverThread == null) {
                deliverThread = new FrameDeliverThread(controller, this);
                deliverThread.setRunning(true);
                deliverThread.start();
            }
            controller.message("mediacodec start succeed");

            return true;
        } catch (Exception e) {
            controller.message("encoder start faild:" + e.getMessage());
            return false;
        }
    }

    @Override
    public boolean isReady() {
        // Despite its name, this tears the encoder down. The deliver thread is joined first so
        // onFrame stops firing, then any reloadCodec waiter is woken, then every session is
        // released. A failure in one session's release is logged and the loop goes on to the next.
        try {
            controller.message("release Encode Deliver thread start.");
            if (deliverThread != null) {
                deliverThread.setRunning(false);
                deliverThread.join();
                deliverThread = null;
            }

            controller.message("release Encode Deliver thread end.");

            reloading = false;
            synchronized (reloadLock) {
                reloadLock.notifyAll();
            }

            for (EncoderSession session : sessions.values()) {
                try {
                    session.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            sessions.clear();
            currentSession = null;

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void feedFrame(V6DeliverFrame frame) {
        // Counted even when no deliver thread exists; in that case (before start or after isReady)
        // the frame is dropped.
        encodeFps.onFrame();
        if (deliverThread != null) {
            deliverThread.enqueueFrame(frame);
        }
    }

    @Override
    public void requestKeyFrame() {
        controller.mEncoderController.onRequestKeyFrame();
    }

    public boolean encodeExternalFrame(V6ExternalVideoFrame frame) {
        // Besides these checks, running is never reset to false here, so after isReady it is
        // currentSession being null that rejects frames.
        if (!running || currentSession == null || codecParams == null) {
            return false;
        }

        // Compares the frame's stride, not a width field, against the configured width. Only a
        // mismatch with traffic-control resolution enabled triggers a switch. If the switch fails,
        // the frame is not pushed.
        if (codecParams.isEnableTrafficControlResolution && (frame.stride != codecParams.width || frame.height != codecParams.height)) {
            if (!reloadCodec(frame)) {
                return false;
            }
        }

        currentSession.pushFrame(frame);

        return true;
    }

    public final boolean reloadCodec(V6ExternalVideoFrame frame) {
        // For example, a 960-stride by 540 frame looks up "960_540". A miss opens a new session
        // and makes it current immediately. A hit reuses that session and blocks here until its
        // first key frame at this size.
        String resKey = resolutionKey(frame.stride, frame.height);
        EncoderSession session = sessions.get(resKey);
        if (session == null) {
            session = new EncoderSession();
            if (session.open(frame.stride, frame.height) == null) {
                return false;
            }
            sessions.put(resKey, session);
            currentSession = session;
            codecParams.width = frame.stride;
            codecParams.height = frame.height;
            controller.message("reloadMediacodec create new codec. old:[%d x %d] new:[%d x %d]",
                    currentSession.width, currentSession.height, frame.stride, frame.height);
        } else {
            controller.message("reloadMediacodec load old codec. old:[%d x %d] new:[%d x %d]",
                    currentSession.width, currentSession.height, frame.stride, frame.height);
            reloading = true;
            currentSession = session;
            codecParams.width = frame.stride;
            codecParams.height = frame.height;
            long beginTime = System.currentTimeMillis();
            // 等待旧编码器输出关键帧，最多约1.5秒
            while (reloading && System.currentTimeMillis() - beginTime < 1500) {
                synchronized (reloadLock) {
                    currentSession.pushFrame(frame);
                    currentSession.flushCapture();
                    try {
                        reloadLock.wait(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            controller.message("reloadMediacodec old codec successed.");
        }

        //清除多余的编码(即最早的一个)
        if (sessions.size() > 2) {
            String needClearKey = null;
            for (String key : sessions.keySet()) {
                needClearKey = key;
                break;
            }
            EncoderSession needClearSession = sessions.get(needClearKey);
            if (needClearSession != null) {
                try {
                    needClearSession.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            sessions.remove(needClearKey);
        }

        return true;
    }

    public void forceKeyFrame(int frameId, boolean deliverFrame) {
        if (!running || currentSession == null) {
            return;
        }

        // Requests a render from the capture thread; the frame id is passed to the deliver thread
        // only when deliverFrame is true.
        currentSession.flushCapture();
        if (deliverThread != null && deliverFrame) {
            deliverThread.setFrameId(frameId);
        }
    }

    /**
     * The value is in kbps, as in buildFormat; the session multiplies it by 1000.
     */
    public void updateBitrate(int b) {
        if (currentSession != null) {
            currentSession.updateBitrate(b);
        }
    }

    @Override
    public void onFrame(V6DeliverFrame frame) {
        // During a reload, codecParams already holds the new size, so this only gates frames at
        // the new size; frames at other sizes pass straight through. Non-key frames at the new
        // size are dropped and wake reloadCodec so that it pushes another frame.
        if (reloading && codecParams.width == frame.width && codecParams.height == frame.height) {
            if (!frame.isKey) {
                controller.message("onFrameDeliver drop frame.[%d x %d]", frame.width, frame.height);
                synchronized (reloadLock) {
                    reloadLock.notifyAll();
                }

                return;
            }

            controller.message("Old encode load key frame. [%d x %d]. ", frame.width, frame.height);
            reloading = false;
            synchronized (reloadLock) {
                reloadLock.notifyAll();
            }
        }

        deliverFps.onFrame();
        controller.mEncoderController.sendFrame(frame);
    }

    public final String resolutionKey(int width, int height) {
        return width + "_" + height;
    }

    /**
     * Owns one codec at one resolution together with the surface and the two threads that feed and
     * drain it. width and height are those passed to open.
     */
    public class EncoderSession {
        public MediaCodec codec;
        public EncodeThread encodeThread;
        public CaptureThread captureThread;
        public int width;
        public int height;
        public Surface inputSurface;
        public boolean started;

        public void startCodec() {
            // The started flag keeps codec.start from being called twice on the same codec;
            // release resets it.
            if (codec != null && !started) {
                codec.start();
                started = true;
            }
        }

        public MediaCodec open(int width, int height) {
            try {
                this.width = width;
                this.height = height;
                MediaCodec mediaCodec = createMediaCodec(width, height);
                if (mediaCodec == null) {
                    return null;
                }
                codec = mediaCodec;
                // MediaCodec needs the input surface to be created after configure and before
                // start, hence this order. The capture thread needs the surface, so it is built
                // last.
                inputSurface = codec.createInputSurface();
                startCodec();

                encodeThread = new EncodeThread(controller, codec, encoderType, HardwareVideoEncoder.this);
                encodeThread.setRunning(true);
                encodeThread.start();

                // The capture thread draws into inputSurface at the size this session was opened with.
                captureThread = new CaptureThread(controller, inputSurface, width, height);
                captureThread.start();
                captureThread.setRunning(true);

                return mediaCodec;
            } catch (Exception e) {
                e.printStackTrace();
                controller.message("Mediacodec start faild. [%d x %d] %s", width, height, e.toString());
                try {
                    release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }
        }

        public void pushFrame(V6ExternalVideoFrame frame) {
            if (captureThread != null) {
                captureThread.queueFrame(frame);
            }
        }

        public final MediaCodec createMediaCodec(int width, int height) {
            MediaCodec mediaCodec = null;
            try {
                String mime = mimeType();
                controller.message("encode mimeType:%s", mime);
                mediaCodec = MediaCodec.createEncoderByType(mime);
                mediaCodec.configure(buildFormat(mime, mediaCodec.getCodecInfo(), width, height),
                        null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                controller.message("create mediacodec encoder succeed: %s", mime);

                return mediaCodec;
            } catch (Exception e) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
                // On an HEVC failure with auto-fallback enabled, the outer encoderType is switched
                // and the call retries once as AVC. The retry cannot recurse again, because
                // encoderType is no longer "h265".
                if (shouldFallbackToAvc() && "h265".equals(encoderType)) {
                    encoderType = "h264";
                    controller.mEventController.notifyChangeToAVC();
                    return createMediaCodec(width, height);
                }
                controller.message("%s faild init codec:%s", mimeType(), e.getMessage());
                return null;
            }
        }

        public void release() throws Exception {
            // Teardown order matters. The capture thread stops first so nothing draws into the
            // surface, then the encode thread stops draining, then the surface and the codec go.
            // The finally block releases the codec even if stop throws. Interrupted joins
            // propagate to the caller.
            controller.message("release Encode Capture thread start. [%d x %d]", width, height);
            if (captureThread != null) {
                captureThread.setRunning(false);
                captureThread.join();
                captureThread = null;
            }

            controller.message("release Encode Capture thread end.");

            controller.message("release Encode thread start.[%d x %d]", width, height);
            if (encodeThread != null) {
                encodeThread.setRunning(false);
                encodeThread.join();
                encodeThread = null;
            }
            controller.message("release Encode thread end.[%d x %d]", width, height);

            if (inputSurface != null) {
                inputSurface.release();
                inputSurface = null;
            }
            controller.message("release encode surface done.[%d x %d]", width, height);

            if (codec != null) {
                try {
                    codec.stop();
                } finally {
                    codec.release();
                }
            }
            controller.message("releaseEncoder done. [%d x %d]", width, height);
            started = false;
        }

        public final MediaFormat buildFormat(String mime, MediaCodecInfo codecInfo, int width, int height) {
            MediaFormat format = MediaFormat.createVideoFormat(mime, width, height);
            // Surface color format because input arrives through inputSurface, not through byte
            // buffers. Bitrate is configured in kbps and converted to bps, and i-frame-interval is
            // in seconds.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, codecParams.fps);
            format.setInteger("i-frame-interval", 1);
            format.setInteger(MediaFormat.KEY_BIT_RATE, codecParams.bitrate * 1000);
            format.setInteger(MediaFormat.KEY_CAPTURE_RATE, codecParams.fps);

            int mode = chooseBitrateMode(codecInfo, mime);
            format.setInteger(MediaFormat.KEY_BITRATE_MODE, mode);
            if (mode == MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR) {
                // VBR ceiling is 1.5 times the target in bps, computed in long to avoid int
                // overflow; for example, 2000 kbps gives 2000 * 3000 / 2 = 3,000,000.
                int maxRate = (int) (codecParams.bitrate * 3000L / 2);
                format.setInteger("max-bitrate", maxRate);
            }
            if ("video/hevc".equals(mime)) {
                format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);
                format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel4);
            } else {
                CodecUtil.selectAvcProfile(format);
            }
            return format;
        }

        public final int chooseBitrateMode(MediaCodecInfo codecInfo, String mime) {
            // Mode 0 and any unknown value give CBR; mode 1 asks for VBR but drops to CBR if the
            // codec does not report VBR support.
            int requested = codecParams.videoBitrateMode;
            if (requested == 0) {
                return MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR;
            } else if (requested == 1) {
                return pickBitrateMode(codecInfo, mime, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR,
                        MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
            }

            return MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR;
        }

        public final int pickBitrateMode(MediaCodecInfo codecInfo, String mime, int first, int second) {
            try {
                // If the capability query throws, the fallback mode is used rather than failing
                // configuration.
                MediaCodecInfo.EncoderCapabilities caps = codecInfo.getCapabilitiesForType(mime).getEncoderCapabilities();
                if (caps.isBitrateModeSupported(first)) {
                    return first;
                } else {
                    return second;
                }
            } catch (Exception e) {
                controller.message(("check bitrate mode faild:%s"), e.getMessage());
                return second;
            }
        }

        public void updateBitrate(int bitrate) {
            try {
                if (codec != null) {
                    Bundle bundle = new Bundle();
                    controller.message("updateBitrate:" + bitrate);
                    // Applied to the running codec without reconfiguring. A failure is reported to
                    // the event controller as error -119 instead of being thrown.
                    bundle.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bitrate * 1000);
                    codec.setParameters(bundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
                controller.mEventController.notifyError(-119, "update bitrate faild:" + e.getMessage());
            }
        }

        public void flushCapture() {
            // No-op before the capture thread exists or after release has nulled it.
            if (captureThread != null) {
                captureThread.requestRender();
            }
        }
    }

}
