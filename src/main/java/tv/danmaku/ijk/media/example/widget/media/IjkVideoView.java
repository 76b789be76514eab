/*
 * Wraps one IjkMediaPlayer and at most one render view inside a FrameLayout and tracks two states:
 * currentState, what the player has reached, and targetState, what the caller last asked for, so a
 * start or seek requested before preparation is replayed in the prepared callback. setVideoPath
 * picks or reuses a render view, then openVideo releases any old player, builds a new one and
 * starts asynchronous preparation. The surface callback binds the player whenever a surface exists
 * and the view is not in background. Private listeners update state first and then forward to the
 * caller's listeners; enterBackground only drops the display, release discards the player, and
 * resume either rebinds the surface or reopens the same uri.
 */
package tv.danmaku.ijk.media.example.widget.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.hf.baselibcore.hflog.HFLog;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * ijkplayer 播放视图：持有播放器与渲染视图（Texture/Surface），转发播放器回调
 */
public class IjkVideoView extends FrameLayout {
    private static final String TAG = "IjkVideoView";
    /**
     * isInPlaybackState treats ERROR, IDLE and PREPARING as unusable, so PREPARED, PLAYING, PAUSED
     * and PLAYBACK_COMPLETED all accept start, pause and seek directly.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * 进房时间（进房打点用）
     */
    public static long openRoomTime = 0L;

    /**
     * initVideoView swaps in the caller's object, or a fresh default on null, so this is never
     * null; setVolume writes mMute into whichever object is held here.
     */
    private IjkPlayerConfig config = new IjkPlayerConfig();
    private Uri uri;
    private IMediaPlayer mediaPlayer;
    private IRenderView renderView;
    private IRenderView.ISurfaceHolder surfaceHolder;
    /**
     * -1 means no render type has been chosen yet; setRender compares against it to avoid
     * rebuilding a view of the same type.
     */
    private int renderType = -1;
    /**
     * currentState follows the player callbacks, while targetState keeps the caller's last request
     * so preparedListener can start playback that was asked for too early.
     */
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    /**
     * A seek in milliseconds requested while the player could not accept it; 0 means none, so a
     * pending seek to position 0 is never replayed.
     */
    private int seekWhenPrepared;
    private boolean looping;
    /**
     * Set by enterBackground and cleared by resume or release; while true, neither openVideo nor
     * the surface callback binds the player to a surface.
     */
    private boolean inBackground;
    private int videoWidth;
    private int videoHeight;
    /**
     * Kept here so a render view created later by setRenderView gets the same ratio as the one it
     * replaces.
     */
    private int aspectRatio = IRenderView.AR_ASPECT_FIT_PARENT;

    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnMediaDelayTimeoutListener onMediaDelayTimeoutListener;
    private VideoSizeChangedListener videoSizeChangedListener;
    private IjkPlayerHandler.RenderCallback renderCallback;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 视频尺寸变化回调
     */
    public interface VideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    /**
     * 设置播放配置，可重复调用
     */
    public void initVideoView(Context context, IjkPlayerConfig config) {
        this.config = config == null ? new IjkPlayerConfig() : config;
        setFocusable(true);
        setFocusableInTouchMode(true);
        currentState = STATE_IDLE;
        targetState = STATE_IDLE;
    }

    /**
     * @param path       播放地址
     * @param renderType IjkPlayerHandler.SURFACE_RENDER / TEXTURE_RENDER / NO_RENDER
     */
    public void setVideoPath(String path, int renderType) {
        // An empty or null path leaves uri null, and openVideo then returns before releasing
        // anything, so the current player keeps running.
        uri = TextUtils.isEmpty(path) ? null : Uri.parse(path);
        // A seek pending from the previous source must not be applied to the new one.
        seekWhenPrepared = 0;
        // Audio-only playback forces NO_RENDER whatever the argument, which makes setRender remove
        // any existing render view.
        setRender(config.isAudio ? IjkPlayerHandler.NO_RENDER : renderType);
        openVideo();
        requestLayout();
        invalidate();
    }

    private void setRender(int type) {
        // The current view is kept when the type is unchanged and a view exists, or when NO_RENDER
        // is asked again; any type other than TEXTURE or SURFACE leaves view null, which only
        // removes the old one.
        if (type == renderType && (renderView != null || type == IjkPlayerHandler.NO_RENDER)) {
            return;
        }
        renderType = type;
        IRenderView view = null;
        if (type == IjkPlayerHandler.TEXTURE_RENDER) {
            view = new TextureRenderView(getContext(), config.enableDetachedSurface);
        } else if (type == IjkPlayerHandler.SURFACE_RENDER) {
            view = new SurfaceRenderView(getContext());
        }
        setRenderView(view);
    }

    private void setRenderView(IRenderView view) {
        if (renderView != null) {
            // The display is detached before the old view is removed so the player stops drawing
            // into a surface that is about to go away; surfaceHolder is cleared so openVideo
            // cannot bind to the removed view.
            if (mediaPlayer != null) mediaPlayer.setDisplay(null);
            renderView.removeRenderCallback(surfaceCallback);
            removeView(renderView.getView());
            // Under enableDetachedSurface a TextureRenderView keeps its SurfaceTexture after
            // leaving the window, so it has to be freed explicitly here.
            if (renderView instanceof TextureRenderView) ((TextureRenderView) renderView).releaseSurface();
            renderView = null;
            surfaceHolder = null;
        }
        if (view == null) return;
        // renderView is assigned before addRenderCallback because a view that already has a
        // surface calls onSurfaceCreated at once, and surfaceCallback drops events from any holder
        // whose view is not renderView.
        renderView = view;
        view.setAspectRatio(aspectRatio);
        // A size already known from the player is pushed so the new view measures correctly before
        // the next size callback.
        if (videoWidth > 0 && videoHeight > 0) view.setVideoSize(videoWidth, videoHeight);
        View child = view.getView();
        child.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(child);
        view.addRenderCallback(surfaceCallback);
    }

    private void openVideo() {
        if (uri == null) return;
        // release(false) keeps targetState, so a start requested before this call still fires once
        // the new player is prepared.
        release(false);
        try {
            IjkMediaPlayer player = new IjkMediaPlayer();
            // The field is set before setup so the catch block can pass it on and a later release
            // can free it.
            mediaPlayer = player;
            player.setOnPreparedListener(preparedListener);
            player.setOnVideoSizeChangedListener(sizeChangedListener);
            player.setOnCompletionListener(completionListener);
            player.setOnErrorListener(errorListener);
            player.setOnInfoListener(infoListener);
            // Uses the stored listener so one set before the player existed still takes effect.
            player.setOnMediaDelayTimeoutListener(onMediaDelayTimeoutListener);
            player.setLooping(looping);
            // applyVolume reads mediaPlayer, so it only works after the field was assigned above.
            applyVolume();
            player.setDataSource(getContext(), uri, null);
            // Binds at once when a surface already exists; otherwise surfaceCallback binds when
            // the surface is created.
            if (surfaceHolder != null && !inBackground) surfaceHolder.bindToMediaPlayer(player);
            player.setScreenOnWhilePlaying(true);
            player.prepareAsync();
            currentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException e) {
            HFLog.e(TAG, "openVideo() failed: " + uri + " " + e);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            errorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private final IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // PREPARED is set first so the seekTo and start calls below pass isInPlaybackState.
            currentState = STATE_PREPARED;
            if (onPreparedListener != null) onPreparedListener.onPrepared(mp);
            updateVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
            // Replays a seek that arrived during PREPARING, then starts only if the caller asked
            // to play.
            if (seekWhenPrepared != 0) seekTo(seekWhenPrepared);
            if (targetState == STATE_PLAYING) start();
        }
    };

    private final IMediaPlayer.OnVideoSizeChangedListener sizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            updateVideoSize(width, height);
        }
    };

    private void updateVideoSize(int width, int height) {
        // Zero or negative sizes, as from audio-only sources, and repeats are ignored: a second
        // 1280x720 report after the first returns here without touching the view or the listener.
        if (width <= 0 || height <= 0 || (width == videoWidth && height == videoHeight)) return;
        videoWidth = width;
        videoHeight = height;
        if (renderView != null) renderView.setVideoSize(width, height);
        if (videoSizeChangedListener != null) videoSizeChangedListener.onVideoSizeChanged(width, height);
    }

    private final IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            currentState = STATE_PLAYBACK_COMPLETED;
            // targetState also leaves PLAYING so nothing restarts automatically; start still works
            // because COMPLETED counts as a playback state.
            targetState = STATE_PLAYBACK_COMPLETED;
            if (onCompletionListener != null) onCompletionListener.onCompletion(mp);
        }
    };

    private final IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            // Returns the caller's verdict when a listener is set, otherwise reports the error as
            // handled.
            if (onErrorListener != null) return onErrorListener.onError(mp, what, extra);
            return true;
        }
    };

    private final IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            if (onInfoListener != null) onInfoListener.onInfo(mp, what, extra);
            // Always reports the info as handled, whatever the caller's listener returns.
            return true;
        }
    };

    private final IRenderView.IRenderCallback surfaceCallback = new IRenderView.IRenderCallback() {
        @Override
        public void onSurfaceCreated(@NonNull IRenderView.ISurfaceHolder holder, int width, int height) {
            // Events from a view that setRenderView has already replaced are ignored.
            if (holder.getRenderView() != renderView) return;
            surfaceHolder = holder;
            // In background the binding is skipped; resume binds the held surfaceHolder later.
            if (mediaPlayer != null && !inBackground) holder.bindToMediaPlayer(mediaPlayer);
            if (renderCallback != null) renderCallback.onSurfaceCreated(holder, width, height);
        }

        @Override
        public void onSurfaceChanged(@NonNull IRenderView.ISurfaceHolder holder, int format, int width, int height) {
            if (holder.getRenderView() != renderView) return;
            if (renderCallback != null) renderCallback.onSurfaceChange();
        }

        @Override
        public void onSurfaceDestroyed(@NonNull IRenderView.ISurfaceHolder holder) {
            if (holder.getRenderView() != renderView) return;
            if (renderCallback != null) renderCallback.onSurfaceDestroyed(holder);
            surfaceHolder = null;
            // With enableDetachedSurface the display is left in place because TextureRenderView
            // keeps its Surface alive while detached.
            if (mediaPlayer != null && !config.enableDetachedSurface) mediaPlayer.setDisplay(null);
        }
    };

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    /**
     * 直播流延迟过大时回调（由播放器内核上报）
     */
    public void setOnMediaDelayTimeoutListener(IMediaPlayer.OnMediaDelayTimeoutListener listener) {
        onMediaDelayTimeoutListener = listener;
        // Also applied to a player that already exists, since openVideo reads the field only when
        // it builds one.
        if (mediaPlayer instanceof IjkMediaPlayer) ((IjkMediaPlayer) mediaPlayer).setOnMediaDelayTimeoutListener(listener);
    }

    public void setVideoSizeChangedListener(VideoSizeChangedListener listener) {
        videoSizeChangedListener = listener;
    }

    public void setRenderCallback(IjkPlayerHandler.RenderCallback callback) {
        renderCallback = callback;
    }

    public boolean isBackgroundPlayEnabled() {
        return config.mEnableBackgroundPlay;
    }

    /**
     * 进入后台：保留播放器继续播放，只断开画面
     */
    public void enterBackground() {
        inBackground = true;
        // The player keeps decoding and playing sound; only its output surface is detached.
        if (mediaPlayer != null) mediaPlayer.setDisplay(null);
    }

    /**
     * 释放播放器
     *
     * @param clearTargetState 是否同时清除目标状态（不再自动开始）
     */
    public void release(boolean clearTargetState) {
        // The field is cleared before releasing so isRelease and isInPlaybackState see the release
        // at once, and the local reference is the only one the release uses.
        final IMediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        inBackground = false;
        currentState = STATE_IDLE;
        if (clearTargetState) targetState = STATE_IDLE;
        if (player == null) return;
        // With asyncRelease the player is released on a new thread named ijk-release without
        // reset; otherwise reset and release run on the caller's thread.
        if (config.asyncRelease) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    player.release();
                }
            }, "ijk-release").start();
        } else {
            player.reset();
            player.release();
        }
    }

    public Bitmap getShortcut() {
        // Only a TextureRenderView with an available texture can give a bitmap; SurfaceView, no
        // render view or a detached texture yield null.
        if (renderView instanceof TextureRenderView && ((TextureRenderView) renderView).isAvailable()) {
            return ((TextureRenderView) renderView).getBitmap();
        }
        return null;
    }

    private boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        // targetState is recorded even when the player is not ready, so preparedListener starts
        // playback later.
        targetState = STATE_PLAYING;
    }

    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        // Recording PAUSED even when nothing was playing cancels a pending automatic start.
        targetState = STATE_PAUSED;
    }

    /**
     * 恢复：从后台回来重新接上画面；播放器已释放时重新打开
     */
    public void resume() {
        // A released player is rebuilt from the kept uri; if uri is null openVideo does nothing
        // and only targetState changes.
        if (mediaPlayer == null) {
            openVideo();
            targetState = STATE_PLAYING;
            return;
        }
        if (inBackground) {
            inBackground = false;
            // Rebinding is needed because enterBackground set the display to null.
            if (surfaceHolder != null) surfaceHolder.bindToMediaPlayer(mediaPlayer);
        }
        start();
    }

    /**
     * 停止播放并释放播放器，保留播放地址
     */
    public void stop() {
        if (mediaPlayer != null) mediaPlayer.stop();
        // release(true) also resets targetState so nothing starts on its own, while uri stays set
        // so resume can reopen it.
        release(true);
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            // Stored until preparedListener replays it.
            seekWhenPrepared = msec;
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) mediaPlayer.setLooping(looping);
    }

    /**
     * @param mute true 静音
     */
    public void setVolume(boolean mute) {
        config.mMute = mute;
        applyVolume();
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            // Mute is full silence on both channels, otherwise full volume; no level in between is
            // used.
            float volume = config.mMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public boolean isMute() {
        return config.mMute;
    }

    public boolean isRelease() {
        return mediaPlayer == null;
    }

    public void setCurrentAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        if (renderView != null) renderView.setAspectRatio(aspectRatio);
    }
}
