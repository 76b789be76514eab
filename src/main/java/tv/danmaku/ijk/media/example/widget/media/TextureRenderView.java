/*
 * Renders through a TextureView and relays texture lifecycle events to IRenderCallbacks through
 * one ISurfaceHolder, which wraps the SurfaceTexture in a Surface created on first use for the
 * player. With keepSurface true the texture is not released when the view leaves the window, and
 * when it is attached again the saved texture is set back so the player keeps drawing into the
 * same Surface. releaseSurface ends that ownership explicitly.
 */
package tv.danmaku.ijk.media.example.widget.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * TextureView 渲染。enableDetachedSurface 时视图离开窗口也保留 SurfaceTexture，重新挂上后继续使用
 */
public class TextureRenderView extends TextureView implements IRenderView, TextureView.SurfaceTextureListener {
    private final MeasureHelper measureHelper = new MeasureHelper();
    private final CopyOnWriteArrayList<IRenderCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Copied from enableDetachedSurface in the player config; decides whether destroy keeps or
     * frees the texture.
     */
    private final boolean keepSurface;
    private SurfaceTexture surfaceTexture;
    /**
     * Created once per texture by openSurface and reused, so every bind hands the player the same
     * Surface until it is released.
     */
    private Surface surface;
    private int width;
    private int height;

    public TextureRenderView(Context context, boolean keepSurface) {
        super(context);
        this.keepSurface = keepSurface;
        setSurfaceTextureListener(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        measureHelper.setVideoSize(videoWidth, videoHeight);
        requestLayout();
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        measureHelper.setAspectRatio(aspectRatio);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureHelper.getMeasuredWidth(), measureHelper.getMeasuredHeight());
    }

    @Override
    public void addRenderCallback(@NonNull IRenderCallback callback) {
        callbacks.add(callback);
        if (surfaceTexture != null) {
            // A late callback gets the creation event replayed with the last known texture size.
            callback.onSurfaceCreated(holder, width, height);
        }
    }

    @Override
    public void removeRenderCallback(@NonNull IRenderCallback callback) {
        callbacks.remove(callback);
    }

    private final ISurfaceHolder holder = new ISurfaceHolder() {
        @Override
        public void bindToMediaPlayer(IMediaPlayer mp) {
            if (mp != null) {
                // Passes null when no texture exists yet.
                mp.setSurface(openSurface());
            }
        }

        @NonNull
        @Override
        public IRenderView getRenderView() {
            return TextureRenderView.this;
        }

        @Override
        public Surface openSurface() {
            if (surfaceTexture == null) return null;
            if (surface == null) surface = new Surface(surfaceTexture);
            return surface;
        }
    };

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int w, int h) {
        // On reattachment the TextureView offers a new texture; the kept one is swapped back in
        // and the field left unchanged, so the existing Surface stays valid while width and height
        // still come from the new event.
        if (keepSurface && surfaceTexture != null && surfaceTexture != texture) {
            // 重新挂上窗口：换回之前保留的 SurfaceTexture
            setSurfaceTexture(surfaceTexture);
        } else {
            surfaceTexture = texture;
        }
        width = w;
        height = h;
        for (IRenderCallback callback : callbacks) {
            callback.onSurfaceCreated(holder, w, h);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int w, int h) {
        width = w;
        height = h;
        for (IRenderCallback callback : callbacks) {
            callback.onSurfaceChanged(holder, 0, w, h);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        for (IRenderCallback callback : callbacks) {
            callback.onSurfaceDestroyed(holder);
        }
        // Returning false tells TextureView not to release the texture, so it and its Surface
        // survive detachment.
        if (keepSurface) {
            return false;
        }
        // Without keepSurface the Surface is released and true lets TextureView release the
        // texture itself.
        surfaceTexture = null;
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }

    /**
     * 彻底释放保留的 SurfaceTexture
     */
    public void releaseSurface() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // The kept texture is released only while detached; when isAvailable is true the
        // TextureView still uses it.
        if (keepSurface && surfaceTexture != null && !isAvailable()) {
            surfaceTexture.release();
        }
        surfaceTexture = null;
    }
}
