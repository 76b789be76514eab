/*
 * Video side of a recording: creates an H.264 (AVC) MediaCodec whose input is a Surface, and
 * starts a capture thread that draws pushed GL textures onto that Surface. The base class
 * V6MediaComponent holds the codec, the parameters and the pause and first-render flags used here.
 * pushVideo wraps each texture in a frame object and queues it on the capture thread. stop ends
 * the input stream before stopping the base component and joining the threads.
 */
package tv.danmaku.ijk.media.example.record;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.hf.baselibcore.hflog.HFLog;

import java.io.IOException;

public class V6VideoEncoder extends V6MediaComponent {
    private V6VideoSurfaceRenderThread renderThread;
    private V6VideoEncoderCaptureThread captureThread;

    public V6VideoEncoder(V6RecordParam param) {
        super(MediaFormat.MIMETYPE_VIDEO_AVC, param);
    }

    private void logMessage(String msg) {
        HFLog.d(V6MediaComponent.TAG, msg);
    }

    /**
     * Does nothing while renderThread is null.
     */
    public void updateRenderTime(long presentationUs) {
        if (renderThread != null)
            renderThread.setPosition(presentationUs);
    }

    @Override
    public MediaCodec createEncoder() {
        // Returns null when no codec is found for the MIME type or no parameters were given.
        MediaCodecInfo selectCodec = V6MediaUtil.selectVideoCodec(mMimeType);
        MediaCodec encoder = null;
        if (selectCodec != null && mRequestParam != null) {
            MediaFormat format = MediaFormat.createVideoFormat(mMimeType, mRequestParam.getWidth(), mRequestParam.getHeight());
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            //Note that the color format must be COLOR_FormatSurface; KEY_BIT_RATE, KEY_FRAME_RATE, and KEY_I_FRAME_INTERVAL are required
            format.setInteger(MediaFormat.KEY_BIT_RATE, mRequestParam.getBitrate() * 1000);//2M

            // Frame rate defaults to 25 when unset or negative and is then clamped to 15..30, so
            // 60 becomes 30 and 10 becomes 15.
            int realFps = mRequestParam.getFps() > 0 ? mRequestParam.getFps() : 25;
            realFps = Math.min(realFps, 30);
            realFps = Math.max(realFps, 15);
            logMessage("V6VideoEncoder.createEncoder real fps:" + realFps);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, realFps);
            // Interval is in seconds, so a key frame is requested every second.
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            try {
                encoder = MediaCodec.createEncoderByType(mMimeType);
                encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

                // MediaCodec requires createInputSurface to be called between configure and start,
                // which is why the capture thread is built here, before encoder.start().
                captureThread = new V6VideoEncoderCaptureThread(mRequestParam.getShareContext(), encoder.createInputSurface(), mRequestParam.getWidth(), mRequestParam.getHeight());
                captureThread.setWorking(true);
                captureThread.start();
                encoder.start();
            } catch (IOException | RuntimeException e) {
                // If codec creation throws, encoder is still null and null is returned. If configure
                // or start throws, the codec is released and null is returned.
                e.printStackTrace();
                if (encoder != null) {
                    encoder.release();
                    encoder = null;
                }
            }
        } else {
            logMessage("faild init video encoder：" + mMimeType);
            return null;
        }
        return encoder;
    }

    public void pushVideo(int textureId, int width, int height, long timeStamp) {
        // Frames pushed before createEncoder succeeded, or after it failed, are dropped.
        if (mEncoder == null || captureThread == null) {
            return;
        }
        if (mPauseOn) {
            return;
        }
        if (mFirstRender) {
            HFLog.d(V6MediaComponent.TAG, "Video first render");
            mFirstRender = false;
        }
        // Stride is set to the pushed width; the capture thread compares stride and height with
        // its current size to decide whether to rebuild its EGL state.
        V6ExternalVideoFrame videoFrame = new V6ExternalVideoFrame();
        videoFrame.setTimeStamp(timeStamp);
        videoFrame.setStride(width);
        videoFrame.setHeight(height);
        videoFrame.setFormat(V6FrameType.V6_FORMAT_TEXTURE_2D);
        videoFrame.setTextureID(textureId);
        videoFrame.setEglContext14(mRequestParam.getShareContext());
        captureThread.updateTexture(videoFrame);
    }

    @Override
    public void stop() {
        HFLog.d(V6MediaComponent.TAG, "V6VideoEncoder.stop [start].");
        try {
            // Signalling end of input first lets the codec produce its end-of-stream output before
            // the base stop runs.
            if (mEncoder != null)
                mEncoder.signalEndOfInputStream();
            super.stop();
            // Joining waits until the capture loop has exited and released its EGL objects.
            if (captureThread != null) {
                captureThread.setWorking(false);
                captureThread.join();
                captureThread = null;
            }
            if (renderThread != null) {
                renderThread.setWorking(false);
                renderThread.join();
            }
        } catch (Exception e) {
            e.printStackTrace();
            HFLog.d(V6MediaComponent.TAG, "V6VideoEncoder.stop exception: " + e);
        }
        HFLog.d(V6MediaComponent.TAG, "V6VideoEncoder.stop [end].");
    }
}
