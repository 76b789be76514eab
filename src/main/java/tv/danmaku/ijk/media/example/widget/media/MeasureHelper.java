/*
 * Computes the size a render view should measure to from the video size, an aspect-ratio mode and
 * the parent's measure specs. Render views call setVideoSize and setAspectRatio when they change,
 * run doMeasure from onMeasure, then read the two getters.
 */
package tv.danmaku.ijk.media.example.widget.media;

import android.view.View;

/**
 * 按视频尺寸与画面比例计算渲染视图的大小
 */
public final class MeasureHelper {
    private int videoWidth;
    private int videoHeight;
    private int aspectRatio = IRenderView.AR_ASPECT_FIT_PARENT;
    private int measuredWidth;
    private int measuredHeight;

    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        // With MATCH_PARENT or an unknown video size the view takes the default size for the spec,
        // with the video dimension as suggestion.
        if (aspectRatio == IRenderView.AR_MATCH_PARENT || videoWidth <= 0 || videoHeight <= 0) {
            measuredWidth = width;
            measuredHeight = height;
            return;
        }
        int specWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        float displayRatio;
        // Fixed 16:9 or 4:3 modes override the video's own ratio; every other mode uses the video
        // ratio.
        switch (aspectRatio) {
            case IRenderView.AR_16_9_FIT_PARENT:
                displayRatio = 16f / 9f;
                break;
            case IRenderView.AR_4_3_FIT_PARENT:
                displayRatio = 4f / 3f;
                break;
            default:
                displayRatio = videoWidth * 1f / videoHeight;
                break;
        }
        if (aspectRatio == IRenderView.AR_ASPECT_WRAP_CONTENT) {
            // Shows the video at most at its own size: 640x360 in a 1080x300 spec gives width 640,
            // height 360, which exceeds 300, so height becomes 300 and width round(300*1.778)=533.
            width = Math.min(videoWidth, specWidth);
            height = Math.round(width / displayRatio);
            if (height > specHeight) {
                height = specHeight;
                width = Math.round(height * displayRatio);
            }
        } else {
            boolean wider = displayRatio > specWidth * 1f / specHeight;
            boolean fill = aspectRatio == IRenderView.AR_ASPECT_FILL_PARENT;
            // Fit uses the full width when the picture is wider than the space and fill uses it
            // when it is narrower: 1920x1080 in 1080x1920 is wider, so fit gives 1080x608 and fill
            // gives 3413x1920.
            if (wider != fill) {
                width = specWidth;
                height = Math.round(specWidth / displayRatio);
            } else {
                height = specHeight;
                width = Math.round(specHeight * displayRatio);
            }
        }
        measuredWidth = width;
        measuredHeight = height;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }
}
