/*
 * Worker thread that takes queued video frames and draws each frame's 2D texture onto the
 * encoder's input Surface through EGL. updateTexture is called from the producer side and only
 * queues. run polls the queue and hands each frame to drawToTexture, which rebuilds the EGL state
 * with reInit when the context or frame size changed. drawToEncoderSurface then renders the
 * texture into the encoder-sized viewport, stamps the presentation time and swaps buffers. EGL
 * objects are created and released on this thread, and releaseEGL runs once setWorking(false) ends
 * the loop.
 */
package tv.danmaku.ijk.media.example.record;

import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.view.Surface;

import com.hf.baselibcore.hflog.HFLog;

import java.util.concurrent.LinkedBlockingQueue;

import tv.danmaku.ijk.media.example.opengl.GLViewPort;
import tv.danmaku.ijk.media.example.opengl.GlUtil;
import tv.danmaku.ijk.media.example.opengl.TextureTransform;
import tv.danmaku.ijk.media.example.opengl.gles.EglCore;
import tv.danmaku.ijk.media.example.opengl.gles.OffscreenSurface;
import tv.danmaku.ijk.media.example.opengl.gles.WindowSurface;
import tv.danmaku.ijk.media.example.opengl.render.RendererManager;
import tv.danmaku.ijk.media.example.opengl.render.TextureFormat;

public class V6VideoEncoderCaptureThread extends IBaseWorking {

    public final static String TAG = V6VideoEncoderCaptureThread.class.getSimpleName();
    /**
     * Encoder input Surface from MediaCodec.createInputSurface; each reInit wraps it in a new
     * windowSurface.
     */
    protected final Surface outputSurface;
    private final int viewWidth;
    private final int viewHeight;
    /**
     * Last presentation time sent, kept only to log when timestamps do not increase.
     */
    private long lastPresentationTime = 0;
    private boolean finished = false;
    protected EglCore eglCore = null;
    protected OffscreenSurface offscreenSurface = null;
    protected WindowSurface windowSurface = null;
    /**
     * Context to share with; starts as the one passed in, is replaced in reInit, and is set to
     * null by releaseEGL, so the next frame forces a rebuild.
     */
    protected EGLContext eglContext = null;
    private boolean initialized = false;

    private RendererManager rendererManager = new RendererManager();


    public V6VideoEncoderCaptureThread(EGLContext shared, Surface outputSurface, int viewWidth, int viewHeight) {
        this.outputSurface = outputSurface;
        this.eglContext = shared;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        finished = false;
    }

    protected GLFbo fbo;
    private int textureId;
    /**
     * Size of the incoming frames; both stay 0 until the first reInit.
     */
    private int frameWidth;
    private int frameHeight;

    /**
     * Unbounded queue, so put in updateTexture never waits for space; frames are drawn in arrival
     * order.
     */
    private final LinkedBlockingQueue frameQueue = new LinkedBlockingQueue<V6ExternalVideoFrame>();

    private TextureTransform.Transition transition = new TextureTransform.Transition();

    /**
     * Draws nothing until reInit has run and both frame and encoder sizes are nonzero.
     */
    public void drawToEncoderSurface(V6ExternalVideoFrame videoFrame) {
        long startTime = System.currentTimeMillis();
        int renderWidth = frameWidth;
        int renderHeight = frameHeight;
        if (renderWidth == 0 || renderHeight == 0 || viewWidth == 0 || viewHeight == 0 || !initialized) {
            return;
        }
        // The viewport is derived from the frame size and the encoder size; its x and y offsets
        // are passed to the renderer as well.
        GLViewPort viewPort = GlUtil.calculateRenderViewPortAspectFill(renderWidth, renderHeight, viewWidth, viewHeight);
        HFLog.d(TAG, "drawToEncoderSurface:" + textureId + ",[" + viewPort.width + " x " + viewPort.height + "]");
        // Drawing must target the encoder's window surface, because reInit left the offscreen
        // surface current.
        windowSurface.makeCurrent();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
        GLES20.glClearColor(1.0f, 0.0f, 0.0f, 1.0f);

        GLES20.glViewport(viewPort.x, viewPort.y, viewPort.width, viewPort.height);

        rendererManager.getRenderer(TextureFormat.Texture_2D)
                .renderOnScreen(textureId, viewPort.width, viewPort.height, transition.getMatrix(), viewPort.x, viewPort.y);
        {
            long presentationTimeNs = videoFrame.getTimeStamp();

            // The frame timestamp becomes the EGL presentation time of this buffer, which the
            // encoder takes as the sample time; it must be set before swapBuffers submits the
            // frame.
            windowSurface.setPresentationTime(presentationTimeNs);
            windowSurface.swapBuffers();
            if (lastPresentationTime == 0) {
                lastPresentationTime = presentationTimeNs;
            } else {
                // Equal or decreasing timestamps are only logged; the frame is still submitted.
                if (lastPresentationTime >= presentationTimeNs) {
                    HFLog.e("V6Core", "System.nanoTime error");
                }
                lastPresentationTime = presentationTimeNs;
            }
        }
        GlUtil.checkGlError("drawToSurface");
        // Frames that take more than 66 ms are logged but not skipped.
        long endTime = System.currentTimeMillis() - startTime;
        //超时打印日志
        if (endTime > 66) {
            HFLog.e(TAG, "drawToEncoderSurface timeout:" + endTime);
        }
    }

    private int frameCounter = 0;

    public void drawToTexture(V6ExternalVideoFrame videoFrame) {
        long startTime = System.currentTimeMillis();
        if (videoFrame.getEglContext14() == null) {
            return;
        }
        // A change of context or frame size rebuilds the EGL state; the first frame with a nonzero
        // size always does, because frameWidth and frameHeight start at 0.
        if (eglContext != videoFrame.getEglContext14() || videoFrame.getStride() != frameWidth || videoFrame.getHeight() != frameHeight) {
            try {
                HFLog.d(TAG, String.format("drawToTexture old:[%d x %d] new:[%d x %d], frame:%d", frameWidth, frameHeight, videoFrame.getStride(), videoFrame.getHeight(), videoFrame.getTextureID()));
                reInit(videoFrame.getEglContext14(), videoFrame.getStride(), videoFrame.getHeight());
            } catch (Exception e) {
                // After a failed rebuild, partial EGL state is released and the frame dropped;
                // eglContext is then null, so the next frame tries again.
                HFLog.d(TAG, "reInit failed");
                releaseEGL();
                return;
            }
        }
        if (!initialized) {
            HFLog.d(TAG, "uninitialized");
            return;
        }

        HFLog.d(TAG, "drawToTexture:" + videoFrame.getTextureID() + ",[" + videoFrame.getStride() + " x " + videoFrame.getHeight() + "]");
        try {
            //保存捕获的帧图像(调试使用)
            if (frameCounter == 100) {
                GlUtil.saveTexture(videoFrame.getTextureID(), videoFrame.getStride(), videoFrame.getHeight(), "/data/user/0/com.example.recorder/files/capture_drawtexture.png");
            }
            frameCounter++;
            // Kept in a field because drawToEncoderSurface reads the texture id from textureId
            // rather than from the frame.
            this.textureId = videoFrame.getTextureID();
            drawToEncoderSurface(videoFrame);       //将输入的纹理直接绘制到编码器上
        } catch (Exception e) {
            HFLog.e(TAG, "V6VideoEncoderCaptureThread drawToTexture：" + e.getMessage());
        }
        long endTime = System.currentTimeMillis() - startTime;
        //超时打印日志
        if (endTime > 66) {
            HFLog.e(TAG, "drawToTexture timeout:" + endTime);
        }
    }

    /**
     * Builds an EGL core that shares newContext, so the producer's texture ids are usable here. It
     * also creates a window surface over the encoder Surface and an offscreen surface of the frame
     * size, made current for the FBO setup.
     */
    private void reInit(EGLContext newContext, int newWidth, int newHeight) {
        HFLog.d(TAG, "V6VideoEncoderCaptureThread.reInit:" + initialized + ",[" + newWidth + " x " + newHeight + "]");
        if (initialized)
            releaseEGL();
        frameWidth = newWidth;
        frameHeight = newHeight;
        this.eglContext = newContext;
        eglCore = new EglCore(eglContext, 0);
        windowSurface = new WindowSurface(eglCore, outputSurface, false);
        offscreenSurface = new OffscreenSurface(eglCore, newWidth, newHeight);
        offscreenSurface.makeCurrent();

        // Texture FBO
        fbo = GLFbo.create(newWidth, newHeight);
        if (fbo != null) {
            fbo.unBind();
        }

        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        initialized = true;
    }


    /**
     * Makes the offscreen surface current first so the FBO is deleted in a current context, then
     * releases the surfaces before the core that created them.
     */
    private void releaseEGL() {
        HFLog.d(TAG, "V6VideoEncoderCaptureThread releaseEGL");
        if (offscreenSurface != null) {
            offscreenSurface.makeCurrent();
        }
        if (fbo != null) {
            fbo.destory();
            fbo = null;
        }
        if (offscreenSurface != null) {
            offscreenSurface.release();
            offscreenSurface = null;
        }
        if (windowSurface != null) {
            windowSurface.release();
            windowSurface = null;
        }
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }

        eglContext = null;
        initialized = false;
    }

    @Override
    public void run() {
        HFLog.d(TAG, "V6VideoEncoderCaptureThread init." + Thread.currentThread().getName());
        while (mIsWorking) {
            // poll returns null at once on an empty queue, and the loop keeps retrying until
            // mIsWorking turns false.
            V6ExternalVideoFrame data = (V6ExternalVideoFrame) frameQueue.poll();
            if (null == data) {
                continue;
            }
            drawToTexture(data);
        }
        // Runs on this thread, the same one that created the EGL objects in reInit.
        releaseEGL();
        finished = false;
        HFLog.d(TAG, "V6VideoEncoderCaptureThread done.");
    }

    @Override
    public void setWorking(boolean enable) {
        HFLog.d(TAG, "V6VideoEncoderCaptureThread.setWorking " + enable);
        super.setWorking(enable);
    }

    public void updateSurface() {

    }

    public void updateTexture(V6ExternalVideoFrame videoFrame) {
        try {
            frameQueue.put(videoFrame);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


}
