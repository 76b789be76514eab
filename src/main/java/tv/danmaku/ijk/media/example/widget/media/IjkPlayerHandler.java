/*
 * Wraps an IjkVideoView: it plays a URL, recovers from errors by restarting, and forwards player
 * events to registered status listeners. setVideoPath initialises the view, stores url and
 * renderType, installs all the player callbacks and then starts playback. Error, completion and
 * delay-timeout callbacks can all call delayToRestart, which posts setVideoPath again one second
 * later on mainHandler. The onInfo render-start event resets the retry counter. stop releases the
 * view, clears url and drops any posted restarts, so the restart cycle stops only there. The
 * constructor loads the native libraries and begins profiling, and stop ends that profiling.
 */
package tv.danmaku.ijk.media.example.widget.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hf.baselib.utils.ContextHolder;
import com.hf.baselibcore.hflog.HFLog;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 封装 IjkVideoView 的播放、出错重试与状态回调
 */
public class IjkPlayerHandler {
    /**
     * These values are passed unchanged to videoView.setVideoPath. Only TEXTURE_RENDER lets
     * delayToRestart schedule a restart.
     */
    public static final int NO_RENDER = 2;
    public static final int TEXTURE_RENDER = 1;
    public static final int SURFACE_RENDER = 0;
    /**
     * 180 restarts one second apart give about three minutes of retrying before errors are only
     * reported.
     */
    public static final int RETRY_COUNT = 180;//重试次数
    /**
     * Listeners are called in the order they were added, and addStatusListener keeps out
     * duplicates by equals.
     */
    public final List<IjKPlayerStatusListener> statusListeners = new ArrayList<>();//播放器状态监听
    public final IjkVideoView videoView;
    /**
     * The no-argument Handler binds to the constructing thread's Looper. The handler must
     * therefore be built on a thread that has one, and posted restarts run on that thread.
     */
    public final Handler mainHandler = new Handler();
    public String url;
    /**
     * Stays -1 until the first setVideoPath, so delayToRestart refuses to restart before any path
     * is set.
     */
    public int renderType = -1;
    public int retryCount = 0;
    /**
     * Both constructors guarantee a non-null config, because a null argument is replaced with a
     * default one.
     */
    public IjkPlayerConfig config;//不为空

    public IjkPlayerHandler(@NonNull IjkVideoView ijkVideoView, Context context) {
        this(ijkVideoView, context, new IjkPlayerConfig());
    }

    public IjkPlayerHandler(@NonNull IjkVideoView ijkVideoView, Context context, IjkPlayerConfig config) {
        context = context.getApplicationContext();
        this.videoView = ijkVideoView;
        this.config = config == null ? new IjkPlayerConfig(): config;
        // The profiling begun here is ended by native_profileEnd in stop.
        loadNativeLibrary();
    }

    /**
     * 默认使用 TEXTURE_RENDER
     *
     * @param url 播放地址
     */
    public void setVideoPath(String url) {
        setVideoPath(url, TEXTURE_RENDER);
    }


    /**
     *
     * @param url 播放地址
     */
    public void setVideoPath(final String url, int renderType) {
        if (videoView == null) return;
        // This runs on every call, including the restarts posted by delayToRestart, and every
        // listener below is set again each time.
        videoView.initVideoView(ContextHolder.INSTANCE.getContext(),config);//初始化播放器
        // Stored before the listeners are attached, because delayToRestart and every log message
        // read these fields later, not the arguments.
        this.url = url;
        this.renderType = renderType;

        HFLog.e("ijk-PlayerHandler", "setVideoPath()--path : " + url);
        videoView.setVideoPath(url, renderType);

        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int code, int i1) {
                HFLog.eToFile("ijk-PlayerHandler", "OnErrorListener() : " + code + "  extra : " + i1 + "  rtmp : " + IjkPlayerHandler.this.url);
                // Only error code -10000 is acted on. Any other code is just logged and still
                // returns true.
                if (code == -10000) {
                    boolean isTcpError = false;
                    // Extras from -7020 to -7025 are routed to onRecError and never trigger a
                    // restart or consume a retry.
                    if (i1 == -7020 ||
                            i1 == -7021 ||
                            i1 == -7022 ||
                            i1 == -7023 ||
                            i1 == -7024 ||
                            i1 == -7025) {
                        isTcpError = true;
                    }
                    if (!isTcpError) {
                        // This allows up to RETRY_COUNT restarts, one second apart, until onInfo
                        // resets the counter. The counter grows even when delayToRestart
                        // schedules nothing, and listeners get onError for every such error either
                        // way.
                        if (retryCount < RETRY_COUNT) {
                            delayToRestart();
                            retryCount = retryCount + 1;
                            HFLog.eToFile("ijk-PlayerHandler", "OnErrorListener()--\u91cd\u8bd5\u6b21\u6570: " + retryCount);
                        }
                        for (IjKPlayerStatusListener statusListener : statusListeners) {
                            statusListener.onError(iMediaPlayer, code, i1);
                        }
                    } else {
                        HFLog.eToFile("ijk-PlayerHandler", "\u5f55\u5236\u51fa\u9519...");
                        for (IjKPlayerStatusListener statusListener : statusListeners) {
                            statusListener.onRecError(i1);
                        }
                    }
                }
                return true;
            }
        });
        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                HFLog.eToFile("ijk-PlayerHandler", "onCompletion() -- rtmp : " + IjkPlayerHandler.this.url);
                // Listeners get onPlayComplete only when no restart was scheduled, that is when
                // url is empty (for example after stop) or the render type is not TEXTURE_RENDER.
                if (!delayToRestart()) {
                    for (IjKPlayerStatusListener listener : statusListeners) {
                        listener.onPlayComplete();
                    }
                }
            }
        });
        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(final IMediaPlayer iMediaPlayer, int what, int extra) {
                HFLog.eToFile("ijk-PlayerHandler", "--onInfo() -- mIMediaPlayer: " + iMediaPlayer + "  what : " + what + "  extra : " + extra);
                //视频开始渲染
                if (3 == what) {
                    // Resetting here means a stream that recovers gets the full 180 retries again
                    // on its next failure.
                    retryCount = 0;//播放成功，重置重试次数
                    // The listeners run through videoView.post, so they execute on the view's UI
                    // thread rather than the thread that delivered onInfo.
                    videoView.post(new Runnable() {
                        @Override
                        public void run() {//在主线程回调
                            for (IjKPlayerStatusListener statusListener : statusListeners) {
                                statusListener.onPlaying();
                            }
                        }
                    });
                }
                return true;
            }
        });
        videoView.setVideoSizeChangedListener(new IjkVideoView.VideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int w, int h) {
                HFLog.eToFile("ijk-PlayerHandler", "onVideoSizeChanged()-- w : " + w + "  h: " + h);
                for (IjKPlayerStatusListener statusListener : statusListeners) {
                    statusListener.onVideoSizeChange(w, h);
                }
            }
        });

        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                HFLog.eToFile("ijk-PlayerHandler", "onPrepared()--IMediaPlayer : " + iMediaPlayer + "   rtmp : " + IjkPlayerHandler.this.url);
            }
        });

        videoView.setOnMediaDelayTimeoutListener(new IMediaPlayer.OnMediaDelayTimeoutListener() {
            @Override
            public void onMediaDelayTimeout(IMediaPlayer iMediaPlayer) {
                HFLog.eToFile("ijk-PlayerHandler", "OnMediaDelayTimeout()---IMediaPlayer : " + iMediaPlayer);
                // A delay timeout restarts without increasing retryCount and without notifying any
                // listener, so these restarts are unlimited.
                delayToRestart();
            }
        });
        // Playback starts only after every callback is in place, so no early event is missed.
        startPlayback();
    }


    /**
     * @param isForce boolean 是否强制释放播放器
     */
    public void stop(boolean isForce) {
        try {
            if (videoView != null) {
                //假如开启了后台播放功能，那么暂停播放视频但仍然保持会话
                if (isForce || !videoView.isBackgroundPlayEnabled()) {
                    HFLog.eToFile("ijk-PlayerHandler", "stop()---release()---rtmp : " + url);
                    videoView.release(true);
                    // Clearing url makes later delayToRestart calls return false, and removing
                    // callbacks drops a restart that is already posted, so a released player is
                    // not reopened.
                    url = null;
                    if (mainHandler != null) {
                        mainHandler.removeCallbacksAndMessages(null);
                    }
                } else {
                    HFLog.eToFile("ijk-PlayerHandler", "enterBackground()----rtmp : " + url);
                    videoView.enterBackground();
                }
            }
            // Runs in both branches, so the next error after stop or backgrounding starts a fresh
            // retry budget.
            retryCount = 0;//清空重试次数
            // Ends the profiling started in the constructor. Exceptions in this method are caught
            // and printed, so stop never throws.
            IjkMediaPlayer.native_profileEnd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用了stop(true) 默认true
     */
    public void stop() {
        stop(true);
    }

    /**
     * 延迟一秒后用当前地址重新播放
     *
     * @return boolean 是否会重启播放器
     */
    public final boolean delayToRestart() {
        // Both conditions are required: with SURFACE_RENDER or NO_RENDER, or after stop has
        // cleared url, nothing is posted and false is returned.
        if (!TextUtils.isEmpty(url) && renderType == TEXTURE_RENDER) {
            HFLog.eToFile("ijk-PlayerHandler", "delayToRestart()--rtmp : " + url);
            // The runnable reads url and renderType when it runs, not when it is posted. Each call
            // posts a separate restart, so several errors within one second queue several
            // setVideoPath calls.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVideoPath(url, renderType);
                }
            }, 1000);
            return true;
        }
        return false;
    }

    /**
     * 加载 so 并开始 profile
     */
    public final void loadNativeLibrary() {
        IjkMediaPlayer.loadLibrariesOnce();
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
    }

    /**
     * 提供播放器状体添加
     *
     * @param statusListener 状体
     */
    public void addStatusListener(IjKPlayerStatusListener statusListener) {
        // contains compares by equals, so adding a listener twice has no effect.
        if (!statusListeners.contains(statusListener)) {
            statusListeners.add(statusListener);
        }
    }

    /**
     * 提供视频快照
     *
     * @return Bitmap
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public Bitmap getShortcut() {
        if (videoView != null) {
            // Returns null when there is no view, and otherwise whatever the view returns.
            return videoView.getShortcut();
        }
        return null;
    }

    public boolean isPlaying() {
        if (videoView == null) return false;
        return videoView.isPlaying();
    }

    /**
     * 开始播放
     */
    public final void startPlayback() {
        try {
            if (videoView != null) {
                HFLog.eToFile("ijk-PlayerHandler", "-- start()--- rtmp : " + url);
                videoView.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除播放器状态监听
     *
     * @param statusListener statusListener
     */
    public void removeStatusListener(IjKPlayerStatusListener statusListener) {
        // remove is a no-op for a listener that was never added.
        if (!statusListeners.isEmpty()) statusListeners.remove(statusListener);
    }

    /**
     * 播放器从指定 毫秒 处 开始播放
     *
     * @param mesc 毫秒
     */
    public void seekTo(long mesc) {
        if (videoView != null) {
            // The millisecond offset is narrowed to int, so only offsets up to Integer.MAX_VALUE
            // are reachable.
            videoView.seekTo((int) mesc);
            // Calling start after the seek makes a paused player resume from the new position.
            videoView.start();//seek 后继续播放
        }
    }

    /**
     * 设置是否循环播放
     *
     * @param looping loop
     */
    public void setLooping(boolean looping) {
        if (videoView != null) {
            videoView.setLooping(looping);
        }
    }

    /**
     * 设置播放器底层绘制回调
     *
     * @param renderCallback 回调
     */
    public void setRenderCallBack(RenderCallback renderCallback) {
        if (videoView != null) {
            // The callback is handed to the view as is, and any null check is left to the view.
            videoView.setRenderCallback(renderCallback);
        }
    }

    /**
     * 设置播放器可见性
     *
     * @param visibility VISIBLE、GONE、INVISIBLE
     */
    public void setVideoViewVisibility(int visibility) {
        if (videoView != null) {
            videoView.setVisibility(visibility);
        }
    }

    /**
     * 设置音频是否有声音
     *
     * @param mute false、true
     */
    public void setVolume(boolean mute) {
        if (videoView != null) {
            videoView.setVolume(mute);
        }
    }

    /**
     * Surface lifecycle events from the render view, forwarded to the caller through
     * setRenderCallBack.
     */
    public interface RenderCallback {
        /**
         * 代理出去
         */
        void onSurfaceCreated(@NonNull IRenderView.ISurfaceHolder iSurfaceHolder, int w, int h);

        /**
         * 代理出去
         */
        void onSurfaceDestroyed(@NonNull IRenderView.ISurfaceHolder iSurfaceHolder);

        /**
         * 代理出去
         */
        void onSurfaceChange();
    }
}
