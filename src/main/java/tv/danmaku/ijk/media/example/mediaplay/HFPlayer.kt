/*
 * Wraps one IjkVideoView behind IHFPlayer: the constructor builds a player config and the view,
 * and each open sets the path, installs the view's callbacks and starts playback. Callbacks fan
 * out to the registered IjKPlayerStatusListener objects. For streams opened with source type 1,
 * errors, completion and delay timeouts post a restart one second later on the handler. The stored
 * path, source type, released flag and retry counter are shared state that lets a delayed restart
 * reopen the same stream, or skip it after release(). The view can be moved between parent layouts
 * while playback continues.
 */
package tv.danmaku.ijk.media.example.mediaplay

import android.graphics.Bitmap
import android.os.Handler
import android.view.ViewGroup
import com.hf.baselib.utils.ContextHolder
import com.hf.baselibcore.hflog.HFLog
import java.util.concurrent.CopyOnWriteArrayList
import tv.danmaku.ijk.media.example.widget.media.IjKPlayerStatusListener
import tv.danmaku.ijk.media.example.widget.media.IjkPlayerConfig
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * Texture-HFPlayer
 * 播放器
 */
class HFPlayer(val isLive: Boolean = true, val mute: Boolean? = null, var isAudio: Boolean = false) : IHFPlayer {
    /**
     * Callbacks iterate over a snapshot, so a listener may add or remove listeners from inside a
     * callback without a concurrent modification error.
     */
    private val mListeners = CopyOnWriteArrayList<IjKPlayerStatusListener>()
    private val logTag = "Texture-${HFPlayer::class.java.simpleName}"
    /**
     * Bound to the looper of the thread that constructs the player; delayed restarts run on that
     * thread, and release() clears all of them.
     */
    private val handler = Handler()
    /**
     * Set by setVideoPathAndPlay: 1 from play() and 0 from playVideo(); only 1 lets
     * scheduleRestart post a restart, and -1 means nothing has been opened yet.
     */
    private var sourceType = -1
    private var videoPath: String? = null
    /**
     * Read by the delayed restart, which can fire after release() was called from another thread;
     * openVideoPath clears it again.
     */
    @Volatile
    private var released = false
    /**
     * Reset to 0 when rendering starts, so the limit counts retries since the last successful
     * start.
     */
    private var retryCount = 0 //失败重试次数
    private val _videoView: IjkVideoView

    /**
     * Passes mute = false explicitly, so the config's mute flag is always written; HFPlayer(false)
     * resolves here rather than to the primary constructor, because a call that needs no default
     * values is preferred.
     */
    constructor(isLive: Boolean = true) : this(isLive, false)

    init {
        val context = ContextHolder.getContext()?.applicationContext
        val playerConfig = IjkPlayerConfig()
        //player config
        playerConfig.mRendMode = 1
        playerConfig.mEnableBackgroundPlay = true
        playerConfig.asyncRelease = false
        playerConfig.enableDetachedSurface = true

        // The config takes the live flag as 1 or 0 rather than as a boolean.
        playerConfig.isLive = if(isLive) 1 else 0
        playerConfig.isAudio = isAudio
        // A null mute leaves the config's own default untouched.
        if (mute!=null) playerConfig.mMute = mute

        _videoView = IjkVideoView(context)
        _videoView.initVideoView(context, playerConfig)
        loadNativeLibraries()
    }

    fun loadNativeLibraries() {
        IjkMediaPlayer.loadLibrariesOnce()
    }


    /**
     * Stores the path and source type before opening, so that scheduleRestart and restartPlayback
     * can later reopen the same source.
     */
    fun setVideoPathAndPlay(path: String, sourceType: Int) {
        this.videoPath = path
        this.sourceType = sourceType
        HFLog.e(logTag,"setVideoPath()--path : $path  isPlaying() : ${isPlaying()}")
        openVideoPath(path = path, sourceType = sourceType)
    }

    /**
     * Sets the source, installs every callback on the view again and starts playback; released is
     * cleared last, so restarts scheduled after this open are allowed to run.
     */
    fun openVideoPath(path: String, sourceType: Int){
        _videoView.setVideoPath(path, sourceType)
        registerListeners()
        this.start()
        released = false
    }

    private fun handleMediaDelayTimeout(mp: IMediaPlayer?) {
        HFLog.eToFile(logTag, "OnMediaDelayTimeout()---IMediaPlayer : $mp")
        scheduleRestart()
    }

    fun registerListeners() {
        // Always returns true, marking every error as handled; codes other than -10000 are only
        // logged.
        _videoView.setOnErrorListener(IMediaPlayer.OnErrorListener lambda@ { mp, what, extra ->
            HFLog.eToFile(logTag, "OnErrorListener() : $what  extra : $extra  rtmp : $videoPath")
            // ijkplayer internal error
            if (what == -10000) {
                when (extra) {
                    // recording errors
                    -7025, -7024, -7023, -7022, -7021, -7020 -> {
                        HFLog.eToFile(logTag, "录制出错...")
                        for (listener in mListeners) {
                            listener.onRecError(extra)
                        }
                    }

                    else -> {
                        // With RETRY_COUNT 1, the first generic error schedules a restart and sets
                        // retryCount to 1. A second error before rendering starts schedules
                        // nothing, though listeners are told of both errors. scheduleRestart still
                        // posts nothing unless the source type is 1.
                        if (retryCount < Companion.RETRY_COUNT) {
                            scheduleRestart()
                            retryCount++
                            HFLog.eToFile(logTag, "OnErrorListener()--重试次数: $retryCount")
                        }
                        for (listener in mListeners) {
                            listener.onError(mp, what, extra)
                        }
                    }
                }
            }
            true
        })

        // Completion restarts a source type 1 stream after one second without checking retryCount,
        // then notifies listeners.
        _videoView.setOnCompletionListener(IMediaPlayer.OnCompletionListener { _ ->
            HFLog.eToFile(logTag, "onCompletion() -- rtmp : $videoPath")
            scheduleRestart()
            for (l in mListeners) {
                l.onPlayComplete()
            }
        })

        _videoView.setOnInfoListener(IMediaPlayer.OnInfoListener { mIMediaPlayer, what, extra ->
            HFLog.eToFile(logTag, "--onInfo() -- mIMediaPlayer: $mIMediaPlayer  what : $what  extra : $extra")

            // video rendering started
            if (3 == what) {
                // A successful render start makes the next generic error eligible for a retry
                // again.
                retryCount = 0
                // Listeners receive onPlaying on the view's UI thread rather than on the thread of
                // the info callback.
                _videoView.post {
                    for (l in mListeners) {
                        l.onPlaying()
                    }
                }
            }
            return@OnInfoListener true
        })

        _videoView.setVideoSizeChangedListener(object :
            IjkVideoView.VideoSizeChangedListener {
            override fun onVideoSizeChanged(
                width: Int,
                height: Int
            ) {
                HFLog.eToFile(logTag, "onVideoSizeChanged()-- w : $width  h: $height")
                for (l in mListeners) {
                    l.onVideoSizeChange(width, height)
                }
            }

        })

        _videoView.setOnPreparedListener(IMediaPlayer.OnPreparedListener { mIMediaPlayer ->
            HFLog.eToFile(logTag, "onPrepared()--IMediaPlayer : $mIMediaPlayer   rtmp : $videoPath")
        })

        _videoView.setOnMediaDelayTimeoutListener(IMediaPlayer.OnMediaDelayTimeoutListener { mp ->
            handleMediaDelayTimeout(mp)
        })
    }

    /**
     * 从父布局中剥离对应的视图
     */
    fun detachFromParent() {
        val parent = _videoView.parent
        if (parent is ViewGroup) {
            val vg = parent
            vg.removeView(_videoView)
        }
    }

    fun openPictureInPictureModule() {
        detachFromParent()
    }

    fun enterBackgroundPlay() {
        HFLog.eToFile(logTag, "startBackgroundPlay()----rtmp : $videoPath")
        _videoView.enterBackground()
    }
    override fun addIjKPlayerStatusListener(listener: IjKPlayerStatusListener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener)
        }
    }

    /**
     * 将播放器视图控件添加到当前的父视图中去
     * @param parentView：父控件
     */
    override fun attachVideoView(parentView: ViewGroup) {
        detachFromParent()
        parentView.addView(_videoView)
    }

    override fun attachVideoViewIndex(parentView: ViewGroup, index: Int?) {
        detachFromParent()
        // A null index still detaches the view from its old parent but adds it nowhere.
        if (index != null) parentView.addView(_videoView, index)
    }

    override fun detachVideoView(parentView: ViewGroup) {
        parentView.removeView(_videoView)
    }

    override fun pause() {
        _videoView.pause()
    }

    override fun play(url: String) {
        setVideoPathAndPlay(url, 1)
    }

    override fun playVideo(url: String) {
        setVideoPathAndPlay(url, 0)
    }

    override fun getShortcut(): Bitmap? {
        return _videoView.getShortcut()
    }

    override fun getMuteStatus(): Boolean {
        return _videoView.isMute
    }

    override fun getVideoView(): IjkVideoView {
        return _videoView
    }

    /**
     * Sets released and drops pending restarts before releasing the view, so a restart already
     * posted returns early; clearing videoPath also makes later scheduleRestart calls return
     * false.
     */
    override fun release() {
        detachFromParent()
        released =  true
        handler.removeCallbacksAndMessages(null)
        HFLog.eToFile(logTag, "release()---rtmp : $videoPath")
        _videoView.release(true)
        videoPath = null
        retryCount = 0
    }

    /**
     * @return 获取当前播放器的视频地址
     */
    override fun getVideoPath(): String? {
        return videoPath
    }

    override fun removeStatusListener(listener: IjKPlayerStatusListener) {
        if (!mListeners.isEmpty()) mListeners.remove(listener)
    }

    override fun resume() {
        _videoView.resume()
    }

    override fun setAutoLoop(loop: Boolean) {
        _videoView.setLooping(loop)
    }

    override fun setCurrentAspectRatio(aspectRadio: Int) {
        _videoView.setCurrentAspectRatio(aspectRadio)
    }

    override fun setMute(mute: Boolean) {
        _videoView.setVolume(mute)
    }

    override fun start() {
        try {
            HFLog.eToFile(logTag, "-- start()--- rtmp : $videoPath")
            // Exceptions from the view's start are printed and swallowed, so callers get no
            // failure signal.
            _videoView.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * @return 判断当前播放器是否正在播放
     */
    override fun isPlaying(): Boolean {
        return _videoView.isPlaying
    }

    /**
     * @return 判断播放器是否已释放
     */
    override fun isReleased(): Boolean {
        // Reports the view's own release state, not the released field set in release().
        return _videoView.isRelease
    }

    override fun stop() {
        _videoView.stop()
    }

    /**
     * Returns true only when a restart was posted, which needs a non-empty path and source type 1;
     * a source opened through playVideo (type 0) returns false and nothing is posted.
     */
    fun scheduleRestart():Boolean{
        return if(!videoPath.isNullOrEmpty() && sourceType == 1){
            HFLog.eToFile(logTag, "delayToRestart()--rtmp : $videoPath")
            handler.postDelayed({
                restartPlayback()
            }, 1000)
            true
        }else{
            false
        }
    }

    private fun restartPlayback() {
        if (released) return
        // release() sets released before it nulls videoPath, so the early return above covers the
        // path that release() clears.
        openVideoPath(videoPath!!, sourceType)
    }


    companion object {
        const val RETRY_COUNT = 1
    }
}
