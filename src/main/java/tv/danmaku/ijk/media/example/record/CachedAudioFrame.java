/*
 * One block of PCM audio queued for encoding, with its byte count and timestamp.
 */
package tv.danmaku.ijk.media.example.record;

/**
 * 排队等待编码的一段 PCM
 */
public class CachedAudioFrame {
    public final byte[] data;
    /**
     * The byte count, held separately from data's own length.
     */
    public final int size;
    public final long pts;

    public CachedAudioFrame(byte[] data, int size, long pts) {
        this.data = data;
        this.size = size;
        this.pts = pts;
    }
}
