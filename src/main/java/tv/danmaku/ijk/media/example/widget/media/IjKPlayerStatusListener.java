package tv.danmaku.ijk.media.example.widget.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 播放器状态回调（IjkPlayerHandler、HFPlayer 分发）
 */
public interface IjKPlayerStatusListener {
    /**
     * 播放出错（-10000 且非录制错误）
     */
    void onError(IMediaPlayer mp, int what, int extra);

    /**
     * 视频尺寸变化
     */
    void onVideoSizeChange(int width, int height);

    /**
     * 视频开始渲染
     */
    void onPlaying();

    /**
     * 播放完成
     */
    void onPlayComplete();

    /**
     * 录制出错（extra -7020 ~ -7025）
     */
    void onRecError(int error);
}
