package tv.danmaku.ijk.media.example.widget.media;

/**
 * IjkVideoView 的播放配置
 */
public class IjkPlayerConfig {
    /**
     * 渲染方式：IjkPlayerHandler.SURFACE_RENDER / TEXTURE_RENDER / NO_RENDER
     */
    public int mRendMode = IjkPlayerHandler.TEXTURE_RENDER;
    /**
     * 开启后台播放：stop 时只进入后台，不释放播放器
     */
    public boolean mEnableBackgroundPlay = false;
    /**
     * 在后台线程释放播放器
     */
    public boolean asyncRelease = false;
    /**
     * 渲染视图销毁后仍保留 Surface（切换父布局不重建播放器）
     */
    public boolean enableDetachedSurface = false;
    /**
     * 1 直播流，0 点播
     */
    public int isLive = 1;
    /**
     * 只播放声音
     */
    public boolean isAudio = false;
    /**
     * 静音
     */
    public boolean mMute = false;
}
