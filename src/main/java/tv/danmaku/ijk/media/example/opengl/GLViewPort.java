package tv.danmaku.ijk.media.example.opengl;

/**
 * A GL viewport: origin and size in pixels.
 */
public class GLViewPort {
    public int x;
    public int y;
    public int width;
    public int height;

    public GLViewPort(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
