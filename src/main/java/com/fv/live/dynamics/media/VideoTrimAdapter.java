/*
 * Supplies square thumbnail views for a strip sized from the trim seek bar. The constructor fixes
 * the number of cells and the time span each one covers. getItem maps a cell to the midpoint time
 * of its span. getView sizes the cell to one eighth of the seek bar width and asks the shared
 * FrameExtractor10 for the frame at that time. A tag on each ImageView lets late results for
 * recycled views be dropped.
 */
package com.fv.live.dynamics.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fv.live.dynamics.R;
import com.fv.live.dynamics.widget.VideoSliceSeekBar;

/**
 * 裁剪页缩略图条：整段视频（不超过 maxDuration）铺满拉环宽度，每格一张缩略图
 */
public class VideoTrimAdapter extends BaseAdapter {
    /**
     * 一屏（拉环宽度）显示的缩略图数
     */
    private static final int THUMBNAILS_PER_SCREEN = 8;
    private final Context context;
    private final long duration;
    private final FrameExtractor10 extractor;
    private final VideoSliceSeekBar seekBar;
    private final int count;
    private final long interval;

    public VideoTrimAdapter(Context context, long duration, int maxDuration, FrameExtractor10 extractor, VideoSliceSeekBar seekBar) {
        this.context = context;
        this.duration = duration;
        this.extractor = extractor;
        this.seekBar = seekBar;
        // 超过 maxDuration 的部分按比例多出格子，可横向滑动
        count = duration <= maxDuration ? THUMBNAILS_PER_SCREEN
                : (int) Math.ceil(THUMBNAILS_PER_SCREEN * (double) duration / maxDuration);
        // Span of one cell in milliseconds, as passed to extract: duration 10000 with maxDuration
        // 15000 gives 8 cells of 1250, while 30000 gives ceil(8 * 2) = 16 cells of 1875.
        interval = count == 0 ? 0 : duration / count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Long getItem(int position) {
        // Midpoint of the cell's span: with interval 1250, cell 0 maps to 625 and cell 7 to 9375.
        return interval * position + interval / 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int itemSize() {
        // Before layout the seek bar width is 0, so the screen width is used instead; 1080 px
        // gives 135 px cells.
        int width = seekBar.getWidth() > 0 ? seekBar.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        return width / THUMBNAILS_PER_SCREEN;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_video_trim_thumbnail, parent, false);
        }
        int size = itemSize();
        // Size is set on every bind, not just on inflate, because the seek bar width can change
        // after a view is created.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) lp = new ViewGroup.LayoutParams(size, size);
        lp.width = size;
        lp.height = size;
        view.setLayoutParams(lp);
        final ImageView imageView = view.findViewById(R.id.aliyun_video_tailor_img_item);
        final long timeMs = getItem(position);
        // The tag records which time this view now shows, and clearing the image keeps a recycled
        // view from showing the previous cell's frame while the new one loads.
        imageView.setTag(timeMs);
        imageView.setImageBitmap(null);
        if (timeMs <= duration) {
            extractor.extract(timeMs, size, size, new FrameExtractor10.Callback() {
                @Override
                public void onFrameExtracted(Bitmap bitmap, long time) {
                    // 视图已被复用到别的位置时丢弃
                    if (bitmap != null && Long.valueOf(time).equals(imageView.getTag())) {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            });
        }
        return view;
    }
}
