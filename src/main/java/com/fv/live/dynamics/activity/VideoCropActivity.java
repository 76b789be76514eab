/*
 * Lets the user choose a time range of a local video, previews it with a MediaPlayer drawn on a
 * TextureView, and hands the range to V6Crop to write a trimmed copy whose path and length go back
 * to the caller. onCreate reads the duration and builds the range bar and thumbnail strip, then
 * waits for the texture: the surface callback creates and prepares the player, and the first
 * video-size report fills cropEnd and scales the texture view. cropStart and cropEnd, both in
 * milliseconds, are written by the range bar and read by the preview loop and by startCrop.
 * playState reuses the handler message codes as play states, and MSG_PLAY_PROGRESS messages move
 * the progress marker every 100 ms using an uptime-clock estimate. Crop callbacks are posted back
 * to the UI thread; success and cancel both end the activity.
 */
package com.fv.live.dynamics.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.fv.live.dynamics.R;
import com.fv.live.dynamics.crop.V6Crop;
import com.fv.live.dynamics.crop.V6CropCallback;
import com.fv.live.dynamics.crop.V6CropParam;
import com.fv.live.dynamics.crop.V6VideoDisplayMode;
import com.fv.live.dynamics.media.FrameExtractor10;
import com.fv.live.dynamics.media.VideoTrimAdapter;
import com.fv.live.dynamics.widget.FanProgressBar;
import com.fv.live.dynamics.widget.HorizontalListView;
import com.fv.live.dynamics.widget.VideoSliceSeekBar;
import com.fv.live.dynamics.widget.VideoTrimFrameLayout;
import com.hf.baselib.display.AppFontScalePolicy;
import com.hf.baselib.utils.DensityUtil;
import com.hjq.toast.Toaster;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * 视频裁剪页。
 *
 * <p>容器：顶部 {@link #textureView} + {@link #trimFrameLayout}（点击播放/暂停、拖动画面偏移），
 * 中部 {@link #seekBar 双拉环时间条}（选 [start , end] 范围），
 * 底部 {@link #thumbnailList 帧缩略图列表}。
 *
 * <p>裁剪逻辑委托给 {@link V6Crop}，{@link MediaPlayer} 负责预览。onProgress 回调更新裁剪进度，
 * onComplete 后 finish 并把裁剪后的视频路径 + 时长通过 setResult 回传给调用方。
 */
public class VideoCropActivity extends Activity
        implements TextureView.SurfaceTextureListener, VideoSliceSeekBar.SeekBarChangeListener,
        MediaPlayer.OnVideoSizeChangedListener, VideoTrimFrameLayout.OnVideoScrollCallBack,
        View.OnClickListener, V6CropCallback, Handler.Callback {

    /** 调用方通过 Intent extra 传入待裁剪视频路径 */
    public static final String EXTRA_VIDEO_PATH = "video_path";
    /** 结果 Intent 中返回裁剪后输出文件路径 */
    public static final String EXTRA_CROP_PATH = "crop_path";
    /** 结果 Intent 中返回裁剪后视频时长（ms） */
    public static final String EXTRA_DURATION_MS = "duration_ms";

    private static final String TAG = "VideoCropActivity";

    /**
     * Message code that drives the progress loop; it is also stored in playState to mean
     * "playing".
     */
    private static final int MSG_PLAY_PROGRESS = 1000;
    /**
     * Message code that pauses the player; as a playState value it means "paused".
     */
    private static final int MSG_PAUSE_VIDEO = 1001;
    private static final long ONE_SECOND = 1000L;
    /**
     * Upper bound of an output clip, 180 000 ms (3 minutes); the duration label, the crop end time
     * and the returned duration are all capped to it.
     */
    private static final long MAX_VIDEO_LENGTH = 180_000L;
    /**
     * Thumbnail strip and range bar are each screenWidth / 8 tall, e.g. 1080 px / 8 = 135 px.
     */
    private static final int THUMBNAIL_HEIGHT_DIVISOR = 8;

    /**
     * Initial state before any play; playState starts with it.
     */
    private static final int PLAY_STATE_INIT = 1003;

    // ----------------------------------------------------------------- 视图引用
    public TextureView textureView;
    public VideoTrimFrameLayout trimFrameLayout;
    public VideoSliceSeekBar seekBar;
    public LinearLayout progressContainer;
    public HorizontalListView thumbnailList;
    public ImageView backButton;
    public ImageView nextButton;
    public TextView durationText;
    public FanProgressBar progressBar;

    // ----------------------------------------------------------------- 业务对象
    public MediaPlayer mediaPlayer;
    public Surface surface;
    public V6Crop cropper;
    public FrameExtractor10 frameExtractor;
    public VideoTrimAdapter trimAdapter;
    /**
     * Built during construction, so it posts to the activity's main thread; handleMessage of this
     * activity processes its messages.
     */
    public final Handler handler = new Handler(this);

    // ----------------------------------------------------------------- 状态
    public String inputPath;
    public String outputPath;
    /**
     * Moves PLAY_STATE_INIT -> MSG_PLAY_PROGRESS on first tap or on prepare, then toggles between
     * MSG_PLAY_PROGRESS and MSG_PAUSE_VIDEO.
     */
    public int playState = PLAY_STATE_INIT;
    /**
     * Set by every onPause and cleared only in onPrepared, so a player rebuilt after a pause
     * returns to currentPosition instead of restarting at cropStart.
     */
    public boolean stopForPause = false;
    /**
     * True from a successful cropper.startCrop until onError, onComplete or onCancelComplete; it
     * blocks a second crop and makes Back cancel.
     */
    public boolean cropping = false;
    /**
     * Set when a handle drag ends, so the next resume from pause restarts at cropStart rather than
     * at the stale currentPosition.
     */
    public boolean endPause = false;
    /**
     * Estimated playback position in ms, computed by the progress loop rather than read from the
     * player.
     */
    public int currentPosition;
    /**
     * Dimensions last reported by the player; startCrop uses them as the output size.
     */
    public int videoWidth;
    public int videoHeight;
    public V6VideoDisplayMode displayMode = V6VideoDisplayMode.SCALE;
    /**
     * Size of trimFrameLayout, taken at the video-size report; zero until then, which startCrop
     * treats as "not ready".
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Current drag offsets of the texture view in px, kept within half of its overflow past the
     * container.
     */
    public int offsetX;
    public int offsetY;
    /**
     * Total length in ms; used both as the 100 % point of the range bar and for the thumbnail
     * adapter.
     */
    public long videoDuration;
    /**
     * Selected range in ms; cropEnd stays 0 until the first video-size report fills it.
     */
    public long cropStart;
    public long cropEnd;
    public int screenWidth;
    /** 进度帧换算回「视频时间」的基准偏移 */
    public long frameProgressBaseMs;
    /** 进度帧换算回「视频时间」的开始 wall 时间戳 */
    public long frameProgressStartWallMs;
    public int strokeWidth;

    /**
     * Builds the launch Intent; the result comes back through setResult with EXTRA_CROP_PATH and
     * EXTRA_DURATION_MS.
     */
    public static Intent newIntent(Context context, String videoPath) {
        Intent intent = new Intent(context, VideoCropActivity.class);
        intent.putExtra(EXTRA_VIDEO_PATH, videoPath);
        return intent;
    }

    @Override
    public void attachBaseContext(Context base) {
        // Resources and layouts of this activity are read from the context wrapped by
        // AppFontScalePolicy, since the wrapping happens before onCreate.
        super.attachBaseContext(AppFontScalePolicy.wrap(base));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_crop);
        // Cached so updateListLayout can size the strip before any view has been measured.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        cropper = new V6Crop();
        cropper.setCropCallback(this);
        // Must run before initViews, which divides by videoDuration and passes it to the adapter.
        loadDuration();
        initViews();
        initSurface();
    }

    /** 从 Intent 取路径并通过 {@link V6Crop#getVideoDuration(String)} 拿视频时长。 */
    public final void loadDuration() {
        inputPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
        try {
            // The quotient is treated as milliseconds everywhere after; if the call throws,
            // videoDuration keeps its previous value and only a toast is shown.
            videoDuration = cropper.getVideoDuration(inputPath) / ONE_SECOND;
        } catch (Exception e) {
            Toaster.showShort(R.string.alivc_crop_video_tip_error);
        }
    }

    public final void initViews() {
        strokeWidth = DensityUtil.dip2px(5.0F);
        frameExtractor = new FrameExtractor10();
        frameExtractor.setDataSource(inputPath);
        seekBar = findViewById(R.id.aliyun_seek_bar);
        seekBar.setSeekBarChangeListener(this);
        // 双拉环最小间隔约对应 2 秒
        int progressMinDiff = (int) (2 * ONE_SECOND / (float) videoDuration * 100) + 1;
        seekBar.setProgressMinDiff(Math.min(progressMinDiff, 100));

        // 超 3 分钟再用 progressMaxDiff 夹上限
        if (videoDuration > MAX_VIDEO_LENGTH) {
            // e.g. 300 000 ms: 180000 / 300000 * 100 = 60, plus 1 = 61 % as the widest allowed gap
            // between the two handles.
            int progressMaxDiff = (int) (MAX_VIDEO_LENGTH / (float) videoDuration * 100) + 1;
            seekBar.setProgressMaxDiff(progressMaxDiff);
        }

        thumbnailList = findViewById(R.id.aliyun_video_tailor_image_list);
        // Thumbnails are pulled from frameExtractor, which was given inputPath above, so the
        // extractor must be set up first.
        trimAdapter = new VideoTrimAdapter(this, videoDuration, Integer.MAX_VALUE, frameExtractor, seekBar);
        thumbnailList.setAdapter(trimAdapter);

        nextButton = findViewById(R.id.aliyun_next);
        nextButton.setOnClickListener(this);
        backButton = findViewById(R.id.aliyun_back);
        backButton.setOnClickListener(this);

        durationText = findViewById(R.id.aliyun_duration_txt);
        if (videoDuration > MAX_VIDEO_LENGTH) {
            durationText.setText(formatTime(MAX_VIDEO_LENGTH));
        } else {
            durationText.setText(formatTime(videoDuration));
        }

        progressContainer = findViewById(R.id.aliyun_crop_progress_bg);
        progressContainer.setVisibility(View.GONE);
        progressBar = findViewById(R.id.aliyun_crop_progress);
        // Ring radius is half the 40 dp box minus half the stroke, with the same half-stroke
        // offset, so the stroke stays inside the box; e.g. at 3x density 120/2 - 15/2 = 53 px
        // radius, offset 7 px.
        progressBar.setOutRadius(DensityUtil.dip2px(40.0F) / 2 - strokeWidth / 2);
        progressBar.setOffset(strokeWidth / 2, strokeWidth / 2);
        progressBar.setOutStrokeWidth(strokeWidth);
        updateListLayout();
    }

    public void initSurface() {
        // Only registers listeners; the player is created later in onSurfaceTextureAvailable, once
        // the texture exists.
        trimFrameLayout = findViewById(R.id.aliyun_video_surfaceLayout);
        trimFrameLayout.setOnScrollCallBack(this);
        textureView = findViewById(R.id.aliyun_video_textureview);
        textureView.setSurfaceTextureListener(this);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Releasing here means a later onSurfaceTextureAvailable, e.g. after returning from the
        // background, builds and prepares a fresh player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            surface = null;
        }
        // Returning false leaves releasing the SurfaceTexture to the app instead of the
        // TextureView.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        // The container size is read here because layout has happened by the time the player
        // reports a size.
        viewWidth = trimFrameLayout.getWidth();
        viewHeight = trimFrameLayout.getHeight();
        videoWidth = width;
        videoHeight = height;
        // The first size report (cropEnd still 0) sets the start handle's time to 0 and fills
        // cropEnd, so a range the user already chose survives later size reports.
        if (cropEnd == 0) {
            cropStart = 0;
        }
        if (cropper != null) {
            try {
                // 裁剪终点尚未设置时初始为整条时长
                if (cropEnd == 0) {
                    // Same conversion as loadDuration, so a fresh range covers the whole video in
                    // ms.
                    cropEnd = (long) (cropper.getVideoDuration(inputPath) * 1.0f / ONE_SECOND);
                }
            } catch (Exception e) {
                Toaster.showShort(R.string.alivc_crop_video_tip_error);
            }
        } else {
            // Without a cropper the end is left effectively unbounded.
            cropEnd = Integer.MAX_VALUE;
        }
        // Sizes the texture view and clears any drag offset on each size report.
        updateVideoLayout(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // mediaPlayer 已存在则不再重新创建
        if (mediaPlayer == null) {
            // The Surface wraps the view's SurfaceTexture so the player draws into the
            // TextureView.
            surface = new Surface(surfaceTexture);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(surface);
            try {
                mediaPlayer.setDataSource(inputPath);
                // Registered before prepare so the prepared callback is attached when preparation
                // finishes; on IOException only a log entry is written.
                mediaPlayer.setOnPreparedListener(this::onPrepared);
                mediaPlayer.prepare();
            } catch (IOException e) {
                Log.e(TAG, "MediaPlayer prepare failed", e);
            }
            mediaPlayer.setOnVideoSizeChangedListener(this);
        }
    }

    /**
     * MediaPlayer 就绪：若之前因 onPause 中断，则跳回 currentPosition 并随后暂停；
     * 否则从 cropStart 开播并以 MSG_PLAY_PROGRESS 驱动进度条。
     */
    public final void onPrepared(MediaPlayer mp) {
        if (stopForPause) {
            stopForPause = false;
            // start then seekTo shows the frame at the saved position; MSG_PAUSE_VIDEO pauses
            // again 100 ms later and sets playState to paused.
            mediaPlayer.start();
            mediaPlayer.seekTo(currentPosition);
            handler.sendEmptyMessageDelayed(MSG_PAUSE_VIDEO, 100);
        } else {
            playVideo();
            playState = MSG_PLAY_PROGRESS;
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public final void updateVideoLayout(int videoWidth, int videoHeight) {
        try {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textureView.getLayoutParams();
            if (videoWidth > videoHeight) {
                // Both branches fit the width to the container and scale the height by the aspect
                // ratio: 1920x1080 in a 1080 px view gives 1080*1080/1920 = 607 px high; 720x1280
                // gives 1280*1080/720 = 1920 px, which can exceed the container and enable
                // dragging.
                params.width = viewWidth;
                params.height = videoHeight * viewWidth / videoWidth;
            } else {
                params.width = viewWidth;
                params.height = videoHeight * viewWidth / videoWidth;
            }
            params.setMargins(0, 0, 0, 0);
            textureView.setLayoutParams(params);
            displayMode = V6VideoDisplayMode.FILL;
            resetOffsets();
        } catch (Exception e) {
            Toaster.showShort(R.string.alivc_crop_video_tip_error);
        }
    }

    public final void resetOffsets() {
        offsetY = offsetX = 0;
    }

    /** 格式化时间 ms -> "mm:ss"。 */
    public static String formatTime(long ms) {
        // Minutes are not wrapped into hours: 125 000 ms -> "02:05", 3 600 000 ms -> "60:00".
        return String.format(Locale.US, "%02d:%02d",
                (ms / ONE_SECOND) / 60, (ms / ONE_SECOND) % 60);
    }

    public final void updateListLayout() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) thumbnailList.getLayoutParams();
        lp.height = screenWidth / THUMBNAIL_HEIGHT_DIVISOR;
        thumbnailList.setLayoutParams(lp);
        // The range bar gets full width (-1 is MATCH_PARENT) and the same height as the thumbnail
        // strip, so the handles line up with the frames.
        seekBar.setLayoutParams(new FrameLayout.LayoutParams(-1, screenWidth / THUMBNAIL_HEIGHT_DIVISOR));
    }

    @Override
    public void SeekBarValueChanged(float currentMinValue, float currentMaxValue, int seekbarType) {
        long seekPosition;
        // seekbarType 0 is the start handle and 1 the end handle; values are percent of
        // videoDuration, e.g. 25 of 60 000 ms gives 15 000 ms. Any other type seeks to 0 and
        // leaves the range unchanged.
        if (seekbarType == 0) {
            seekPosition = (long) (videoDuration * currentMinValue / 100f);
            cropStart = seekPosition;
        } else if (seekbarType == 1) {
            seekPosition = (long) (videoDuration * currentMaxValue / 100f);
            cropEnd = seekPosition;
        } else {
            seekPosition = 0L;
        }

        // 播放器跳转到被拖动的拉环位置
        long shownDuration = cropEnd - cropStart;
        // The label shows the length that will be cropped, so it is capped like the crop end time.
        if (shownDuration > MAX_VIDEO_LENGTH) {
            durationText.setText(formatTime(MAX_VIDEO_LENGTH));
        } else {
            durationText.setText(formatTime(shownDuration));
        }
        if (mediaPlayer != null) {
            mediaPlayer.seekTo((int) seekPosition);
        }
    }

    @Override
    public void onVideoScroll(float distanceX, float distanceY) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textureView.getLayoutParams();
        int textureWidth = params.width;
        int textureHeight = params.height;
        // Dragging only applies when the texture overflows the container; otherwise the params are
        // set back unchanged.
        if (textureWidth > viewWidth || textureHeight > viewHeight) {
            int diffWidth = textureWidth - viewWidth;
            int diffHeight = textureHeight - viewHeight;
            if (diffWidth > 0) {
                // The compound assignment truncates the float to int on each step; e.g. 1920 px
                // texture in a 1500 px view gives diffHeight 420 and offsetY limited to -210..210.
                offsetX += distanceX;
                if (offsetX > diffWidth / 2) {
                    offsetX  = diffWidth / 2;
                }
                if (offsetX < -diffWidth / 2) {
                    offsetX  = -diffWidth / 2;
                }
            }
            if (diffHeight > 0) {
                offsetY += distanceY;
                if (offsetY > diffHeight / 2) {
                    offsetY  = diffHeight / 2;
                }
                if (offsetY < -diffHeight / 2) {
                    offsetY  = -diffHeight / 2;
                }
            }
            // Offsets go into the right and bottom margins, shifting the view inside its
            // FrameLayout.
            params.setMargins(0, 0, offsetX, offsetY);
        }
        textureView.setLayoutParams(params);
    }

    @Override
    public void onSeekStart() {
        // Playback stops while a handle moves so the seeks from SeekBarValueChanged show the frame
        // under the handle.
        pauseVideo();
    }

    @Override
    public void onSeekEnd() {
        endPause = true;
        // Restarts from cropStart only if the user had been playing; a paused preview stays paused
        // with endPause set.
        if (playState == MSG_PLAY_PROGRESS) {
            playVideo();
        }
    }

    @Override
    public void onVideoSingleTapUp() {
        // A tap cycles the state: first play from cropStart, then pause, then resume.
        if (playState == PLAY_STATE_INIT) {
            playVideo();
            playState = MSG_PLAY_PROGRESS;
        } else if (playState == MSG_PLAY_PROGRESS) {
            pauseVideo();
            playState = MSG_PAUSE_VIDEO;
        } else if (playState == MSG_PAUSE_VIDEO) {
            resetVideo();
            playState = MSG_PLAY_PROGRESS;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_PLAY_PROGRESS:
                if (mediaPlayer != null) {
                    // 用挂钟时间估算播放位置
                    currentPosition = (int) (frameProgressBaseMs
                            + (SystemClock.uptimeMillis() - frameProgressStartWallMs));
                    // Reaching cropEnd restarts at cropStart, so the preview loops over the
                    // selected range.
                    if (currentPosition < cropEnd) {
                        seekBar.showFrameProgress(true);
                        // The marker takes a 0..1 fraction of the whole video, not of the selected
                        // range.
                        seekBar.setFrameProgress(currentPosition / (float) videoDuration);
                        handler.sendEmptyMessageDelayed(MSG_PLAY_PROGRESS, 100);
                    } else {
                        playVideo();
                    }
                }
                break;
            case MSG_PAUSE_VIDEO:
                pauseVideo();
                playState = MSG_PAUSE_VIDEO;
                break;
            default:
                break;
        }
        // Returning false also runs the Handler's own handleMessage, which a plain Handler leaves
        // empty.
        return false;
    }

    public final void playVideo() {
        if (mediaPlayer == null) {
            return;
        }
        // Also resets the clock base to cropStart so the progress estimate starts from the seek
        // point.
        mediaPlayer.seekTo((int) cropStart);
        mediaPlayer.start();
        frameProgressBaseMs = cropStart;
        frameProgressStartWallMs = SystemClock.uptimeMillis();
        handler.sendEmptyMessage(MSG_PLAY_PROGRESS);
    }

    public final void pauseVideo() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.pause();
        // Removing pending progress messages stops the loop; without this it would keep re-posting
        // while paused.
        handler.removeMessages(MSG_PLAY_PROGRESS);
        seekBar.showFrameProgress(false);
        seekBar.invalidate();
    }

    public final void resetVideo() {
        if (mediaPlayer == null) {
            return;
        }
        // After a handle drag, resume jumps to cropStart; otherwise it continues from the last
        // estimated position with a new clock base.
        if (endPause) {
            playVideo();
            endPause = false;
        } else {
            mediaPlayer.start();
            frameProgressBaseMs = currentPosition;
            frameProgressStartWallMs = SystemClock.uptimeMillis();
            handler.sendEmptyMessage(MSG_PLAY_PROGRESS);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is passed to Tracker before being handled.
        Tracker.onClick(v);
        if (v == nextButton) {
            if (!cropping) {
                startCrop();
            }
        } else if (v == backButton) {
            onBackPressed();
        }
    }

    public final void startCrop() {
        // A zero size means the video-size report has not arrived, so videoWidth and videoHeight
        // are not known yet.
        if (viewWidth == 0 || viewHeight == 0) {
            Toaster.showShort(R.string.alivc_crop_video_tip_error);
            cropping = false;
            return;
        }
        if (cropping) {
            return;
        }
        // Output goes into the external DCIM folder with the current time in the name, so each
        // crop writes a new file.
        outputPath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "crop_soft_" + System.currentTimeMillis() + ".mp4";

        V6CropParam param = new V6CropParam();
        param.setOutputPath(outputPath);
        param.setInputPath(inputPath);
        param.setOutputWidth(videoWidth);
        param.setOutputHeight(videoHeight);
        // Range times are multiplied by 1000 for V6CropParam. A range over the limit is cut to
        // cropStart + 180 000 ms, e.g. 10 000..250 000 becomes 10 000..190 000.
        param.setStartTime(cropStart * 1000L);
        if (cropEnd - cropStart > MAX_VIDEO_LENGTH) {
            param.setEndTime((cropStart + MAX_VIDEO_LENGTH) * 1000L);
        } else {
            param.setEndTime(cropEnd * 1000L);
        }
        progressContainer.setVisibility(View.VISIBLE);
        cropper.setCropParam(param);
        int result = cropper.startCrop();
        // A negative result is reported with its code and cropping stays false, so Next can be
        // pressed again.
        if (result < 0) {
            Toaster.showShort(getString(R.string.alivc_crop_video_tip_crop_failed) + " " + result);
            return;
        }
        cropping = true;
        seekBar.setSliceBlocked(true);
    }

    @Override
    public void onProgress(int progress) {
        // Crop callbacks touch views only through runOnUiThread.
        runOnUiThread(() -> updateProgress(progress));
    }

    public final void updateProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void onError(int errorCode) {
        runOnUiThread(() -> onCropFailed(errorCode));
        // The flag is cleared on the calling thread right away, while the UI reset waits in the UI
        // queue.
        cropping = false;
    }

    public final void onCropFailed(int errorCode) {
        progressContainer.setVisibility(View.GONE);
        seekBar.setSliceBlocked(false);
        Toaster.showShort(getString(R.string.alivc_crop_video_tip_crop_failed) + " (" + errorCode + ")");
        setResult(RESULT_CANCELED);
    }

    @Override
    public void onCancelComplete() {
        runOnUiThread(this::hideProgress);
        // Reached after onBackPressed calls cropper.cancel; the unfinished output file is deleted
        // and the activity closes with RESULT_CANCELED.
        deleteOutputFile();
        setResult(RESULT_CANCELED);
        finish();
        cropping = false;
    }

    public final void hideProgress() {
        progressContainer.setVisibility(View.GONE);
        seekBar.setSliceBlocked(false);
    }

    public final void deleteOutputFile() {
        if (outputPath == null) {
            return;
        }
        final String path = outputPath;
        // The delete runs on its own thread; the path is copied into a local first so the thread
        // reads a fixed value.
        new Thread(() -> {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }).start();
    }

    @Override
    public void onComplete(long duration) {
        // The duration argument is unused; the returned length is computed from the selected
        // range.
        runOnUiThread(this::finishWithResult);
        cropping = false;
    }

    /**
     * 裁剪成功后把输出路径和裁剪时长通过 setResult(RESULT_OK) 带回调用方。
     */
    public final void finishWithResult() {
        progressBar.setVisibility(View.GONE);
        progressContainer.setVisibility(View.GONE);
        seekBar.setSliceBlocked(false);

        Intent data = new Intent();
        data.putExtra(EXTRA_CROP_PATH, outputPath);
        // Reports the selected range in ms, taken from cropStart and cropEnd and capped at
        // MAX_VIDEO_LENGTH as the output is.
        data.putExtra(EXTRA_DURATION_MS, Math.min(cropEnd - cropStart, MAX_VIDEO_LENGTH));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch event goes to Tracker first, then through normal dispatch.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPause() {
        // 播放中则暂停，并标记 stopForPause，重新 prepare 后由 onPrepared 跳回 currentPosition
        if (playState == MSG_PLAY_PROGRESS) {
            pauseVideo();
            playState = MSG_PAUSE_VIDEO;
        }
        // Set even when paused already, so a player rebuilt after the surface is lost restores the
        // saved position.
        stopForPause = true;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // While a crop runs, Back cancels it; the activity closes later in onCancelComplete.
        if (cropping) {
            // 正在裁剪时取消裁剪
            cropper.cancel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is not released here; onSurfaceTextureDestroyed does that when the texture
        // goes away.
        if (cropper != null) {
            cropper.dispose();
            cropper = null;
        }
        if (frameExtractor != null) {
            frameExtractor.release();
            frameExtractor = null;
        }
    }
}
