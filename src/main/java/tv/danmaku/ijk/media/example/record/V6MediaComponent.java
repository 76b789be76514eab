/*
 * Base class for MediaCodec encoders. Subclasses build and start the codec in createEncoder, and
 * start() then runs an EncodeThread that passes the encoded output to the listener. When the
 * output format is known, the listener's onFormatChange returns the track index that later
 * onEncoderData calls carry, and onStopEncoder follows the release. mBufferInfo is shared by the
 * output thread and by the end-of-stream timestamp, and stop joins the thread before releasing the
 * codec.
 */
package tv.danmaku.ijk.media.example.record;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.hf.baselibcore.hflog.HFLog;

import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * 音视频硬编码组件
 * <p>
 * 使用 MediaCodec 编码器进行逐帧编码
 */
public abstract class V6MediaComponent {

  protected static final String TAG = "V6MediaComponent";

  /**
   * Dequeue wait in microseconds, which is 10 ms.
   */
  protected static final int ENCODE_MAX_TIMEOUT = 10000;

  public interface OnEncoderListener {

    /**
     * The returned value is the track index passed back in every later onEncoderData call.
     */
    int onFormatChange(V6MediaComponent component, MediaFormat format);

    void onEncoderData(V6MediaComponent component, int trackIndex, ByteBuffer buffer,MediaCodec.BufferInfo bufferInfo);

    void onStopEncoder(V6MediaComponent component);

    void onEncoderError(int error, String errorMsg);

    void onAudioPresentationTimeUs(long presentationTimeUs);

  }

  protected String mMimeType;
  protected MediaCodec mEncoder;
  protected MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
  protected V6RecordParam mRequestParam;
  protected OnEncoderListener mEncodeListener;
  /**
   * 暂停标记
   */
  protected boolean mPauseOn;

  /**
   * 已选轨道索引
   */
  protected int mSelectTrack;

  /**
   * 首帧渲染标记
   */
  protected boolean mFirstRender;

  /**
   * 编码线程
   */
  public EncodeThread encodeThread;

  public V6MediaComponent(String mimeType, V6RecordParam requestParam) {
    this.mMimeType = mimeType;
    this.mRequestParam = requestParam;
    mFirstRender = true;
  }

  /**
   * 创建硬编码编码器
   */
  public abstract MediaCodec createEncoder();

  /**
   * 结束编码
   */
  public void encodeEndOfStream() {
    // Waits at most ENCODE_MAX_TIMEOUT for an input slot; if none frees up, no end-of-stream is
    // queued and the output thread runs until stop clears running.
    try {
      int index = mEncoder.dequeueInputBuffer(ENCODE_MAX_TIMEOUT);
      if (index >= 0) {
        mEncoder.queueInputBuffer(index, 0, 0,
                mBufferInfo.presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public boolean isAudio(){
    return false;
  }

  public void setEncodeListener(OnEncoderListener l) {
    this.mEncodeListener = l;
  }

  public void setPauseOn(boolean on) {
    this.mPauseOn = on;
  }

  /**
   * 开始编码
   *
   * @return 是否创建成功
   */
  public boolean start() {
    // A null codec starts no output thread and makes start return false.
    mEncoder = createEncoder();
    if (mEncoder != null) {
      encodeThread = new EncodeThread();
      encodeThread.running = true;
      encodeThread.start();
    }
    return mEncoder != null;
  }

  public void startMediaMuxer() {
    // Reached on INFO_OUTPUT_FORMAT_CHANGED; without a listener, mSelectTrack stays 0.
    MediaFormat format = mEncoder.getOutputFormat();
    if (mEncodeListener != null) {
      mSelectTrack = mEncodeListener.onFormatChange(this, format);
    }
  }

  public void stop() {
    try {
      // The codec is released only after join, so the output thread is done dequeuing; if start
      // failed, encodeThread is null and nothing is released.
      if (encodeThread != null) {
        encodeThread.running = false;
        encodeThread.join();

        releaseEncoder();
      }

    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

  public final void releaseEncoder() {
    try {
      if (mEncoder != null) {
        // An exception from stop or release is caught here, which also skips onStopEncoder.
        mEncoder.stop();
        mEncoder.release();
      }
      if (mEncodeListener != null) {
        mEncodeListener.onStopEncoder(this);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 编码线程
   */
  public class EncodeThread extends Thread {
    public volatile boolean running;

    @Override
    public void run() {
      super.run();

      int rate = mRequestParam.getFps();
      while (running) {
        try {
          int index = mEncoder.dequeueOutputBuffer(mBufferInfo, ENCODE_MAX_TIMEOUT);
          // Negative indices are status codes; only a format change is acted on, and timeouts
          // simply poll again.
          if (index < 0) {
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
              startMediaMuxer();
            }

            continue;
          }

          ByteBuffer buffer = mEncoder.getOutputBuffer(index);
          // Empty buffers, such as a bare end-of-stream marker, are released without reaching the
          // listener.
          if (mBufferInfo.size > 0 && buffer != null) {

            buffer.position(mBufferInfo.offset);
            buffer.limit(mBufferInfo.offset + mBufferInfo.size);
            if (mEncodeListener != null) {
              if(isAudio()) {
              }
              mEncodeListener.onEncoderData(V6MediaComponent.this, mSelectTrack, buffer,mBufferInfo);
            }
          }

          // The buffer goes back to the codec right after the listener returns, so the listener
          // must copy any bytes it keeps.
          mEncoder.releaseOutputBuffer(index, false);
          if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            HFLog.d(TAG, String.format(Locale.CHINA,"%s Encode output thread BUFFER_FLAG_END_OF_STREAM",V6MediaComponent.this.getClass().getSimpleName()));
            break;
          }
        } catch (Exception e) {
          // Most errors end only the current iteration, and the loop keeps polling. A fatal codec
          // error ends the loop.
          e.printStackTrace();
          if (e instanceof MediaCodec.CodecException
                  && !((MediaCodec.CodecException) e).isTransient()
                  && !((MediaCodec.CodecException) e).isRecoverable()) {
            break;
          }
        }
      }
    }
  }
}
