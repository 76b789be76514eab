/*
 * The player's render view, either a TextureView or a SurfaceView. It takes the video size and an
 * aspect mode, and reports surface creation, change and destruction to registered callbacks. The
 * ISurfaceHolder in each callback lets a player bind to the surface.
 */
package tv.danmaku.ijk.media.example.widget.media;

import android.view.Surface;
import android.view.View;

import androidx.annotation.NonNull;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 播放器的渲染视图（TextureView 或 SurfaceView）
 */
public interface IRenderView {
    /**
     * These AR_ constants are the values setAspectRatio accepts, numbered 0 to 5.
     */
    int AR_ASPECT_FIT_PARENT = 0;
    int AR_ASPECT_FILL_PARENT = 1;
    int AR_ASPECT_WRAP_CONTENT = 2;
    int AR_MATCH_PARENT = 3;
    int AR_16_9_FIT_PARENT = 4;
    int AR_4_3_FIT_PARENT = 5;

    View getView();

    void setVideoSize(int videoWidth, int videoHeight);

    void setAspectRatio(int aspectRatio);

    void addRenderCallback(@NonNull IRenderCallback callback);

    void removeRenderCallback(@NonNull IRenderCallback callback);

    /**
     * Wraps the view's current surface so that a media player can be bound to it.
     */
    interface ISurfaceHolder {
        void bindToMediaPlayer(IMediaPlayer mp);

        @NonNull
        IRenderView getRenderView();

        Surface openSurface();
    }

    interface IRenderCallback {
        void onSurfaceCreated(@NonNull ISurfaceHolder holder, int width, int height);

        void onSurfaceChanged(@NonNull ISurfaceHolder holder, int format, int width, int height);

        void onSurfaceDestroyed(@NonNull ISurfaceHolder holder);
    }
}
