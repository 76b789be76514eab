/*
 * Renders through a SurfaceView, forwarding the holder's create, change and destroy events to
 * every registered IRenderCallback through one shared ISurfaceHolder and sizing itself with
 * MeasureHelper. The player is attached by handing it the SurfaceHolder, and a callback added
 * while a surface exists gets onSurfaceCreated at once.
 */
package tv.danmaku.ijk.media.example.widget.media;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * SurfaceView 渲染
 */
public class SurfaceRenderView extends SurfaceView implements IRenderView, SurfaceHolder.Callback {
    private final MeasureHelper measureHelper = new MeasureHelper();
    /**
     * A copy-on-write list lets callbacks register or remove themselves while an event is being
     * dispatched.
     */
    private final CopyOnWriteArrayList<IRenderCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed; the shared holder reads it to
     * bind the player or open the Surface.
     */
    private SurfaceHolder surfaceHolder;
    private int width;
    private int height;

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        measureHelper.setVideoSize(videoWidth, videoHeight);
        // The buffer is fixed to the video size so the view's measured size, not the buffer, does
        // the scaling.
        getHolder().setFixedSize(videoWidth, videoHeight);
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
        if (surfaceHolder != null) {
            // A late callback gets the creation event replayed with the size last reported by
            // surfaceChanged.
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
                // When no surface exists this hands the player a null holder.
                mp.setDisplay(surfaceHolder);
            }
        }

        @NonNull
        @Override
        public IRenderView getRenderView() {
            return SurfaceRenderView.this;
        }

        @Override
        public Surface openSurface() {
            return surfaceHolder == null ? null : surfaceHolder.getSurface();
        }
    };

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder h) {
        surfaceHolder = h;
        for (IRenderCallback callback : callbacks) {
            // Sizes are reported as 0 here; the real ones arrive in surfaceChanged.
            callback.onSurfaceCreated(holder, 0, 0);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder h, int format, int w, int hh) {
        surfaceHolder = h;
        width = w;
        height = hh;
        for (IRenderCallback callback : callbacks) {
            callback.onSurfaceChanged(holder, format, w, hh);
        }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder h) {
        // Callbacks run before the holder is cleared so they can still detach the player from the
        // live surface.
        for (IRenderCallback callback : callbacks) {
            callback.onSurfaceDestroyed(holder);
        }
        surfaceHolder = null;
    }
}
