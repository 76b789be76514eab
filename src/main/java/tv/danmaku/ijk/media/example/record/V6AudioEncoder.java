/*
 * Encodes raw PCM audio to AAC with MediaCodec. Callers push frames through onAudioAvailable,
 * which copies them into audioQueue. An AudioEncodeThread, started in createEncoder, drains the
 * queue into the codec's input buffers and stamps each one with the time since startNanoTime. The
 * base class's EncodeThread reads the encoded output. stop ends the input thread first, and that
 * thread queues end-of-stream as it exits; only then does the base class stop the output thread
 * and release the codec.
 */
package tv.danmaku.ijk.media.example.record;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import com.hf.baselibcore.hflog.HFLog;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * @brief 音频编码处理。
 */
public class V6AudioEncoder extends V6MediaComponent {
  /**
   * 音频帧缓存队列
   */
  public final LinkedBlockingQueue audioQueue = new LinkedBlockingQueue();

  /**
   * Must be a System.nanoTime() value, because the input thread subtracts it from
   * System.nanoTime() and divides by 1000 to get microseconds; while it is zero the thread feeds
   * nothing.
   */
  public long startNanoTime;

  public AudioEncodeThread audioThread;

  public V6AudioEncoder(V6RecordParam param) {
    super("audio/mp4a-latm", param);
  }

  @Override
  public MediaCodec createEncoder() {

    try {
      // Used only to check that some encoder supports the type; the codec itself is created by
      // type below.
      MediaCodecInfo codecInfo = V6MediaUtil.selectAudioCodec(mMimeType);
      if (codecInfo == null) {
        Log.e(TAG, "Unable to find an appropriate codec for " + mMimeType);
        return null;
      }

      int samplerate = mRequestParam.getAudioSamplerate();
      int channelCount = mRequestParam.getAudioChannel();
      MediaFormat audioFormat =
          MediaFormat.createAudioFormat(mMimeType, samplerate, channelCount);
      audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);

      // Channel counts other than 1 or 2 leave the mask unset, and the format relies on the
      // channel count alone.
      if (channelCount == 1) {
        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
      } else if (channelCount == 2) {
        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_STEREO);
      }


      audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, mRequestParam.getAudioBitrate());
      MediaCodec encoder = MediaCodec.createEncoderByType(mMimeType);
      // If configure or start throws, the codec is released and the exception is rethrown to the
      // outer catch, which returns null.
      try {
        encoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        encoder.start();
      } catch (Exception e) {
        encoder.release();
        throw e;
      }

      // Reached only after the codec has started successfully.
      audioThread = new AudioEncodeThread();
      audioThread.running = true;
      audioThread.start();

      return encoder;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public void setStartNanoTime(long startMillis) {
    this.startNanoTime = startMillis;
  }

  public void onAudioAvailable(byte[] audio, int size,long pts) {
    // Frames that arrive while paused are dropped, not buffered.
    if(audio==null || mPauseOn){
      return;
    }
    try {
      if (mFirstRender) {
        log("Audio first render " + pts);
        mFirstRender = false;
      }

      // Copies only the first size bytes, so the caller may reuse its array once this returns; pts
      // is stored but the input thread stamps its own time.
      byte[] audioCopy = new byte[size];
      System.arraycopy(audio, 0, audioCopy, 0, size);

      CachedAudioFrame frame = new CachedAudioFrame(audioCopy, size,pts);
      // The queue has no capacity bound, so put does not wait for room.
      audioQueue.put(frame);

    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean isAudio() {
    return true;
  }

  @Override
  public void stop() {
    log("V6AudioEncoder.stop [start].");

    // The input thread queues end-of-stream as it exits, so it is joined before super.stop stops
    // the output thread and releases the codec.
    if (audioThread != null) {
      try {
        audioThread.running = false;
        audioThread.join();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }

    super.stop();

    // Frames still queued at this point are discarded unencoded.
    audioQueue.clear();
  }

  public class AudioEncodeThread extends Thread {

    public volatile boolean running;

    @Override
    public void run() {
      super.run();
      try {

        int bitDepth = mRequestParam.getAudioBitDepth();
        int channelCount = mRequestParam.getAudioChannel();
        int sampleRate = mRequestParam.getAudioSamplerate();

        // Polls without sleeping: the loop keeps spinning while startNanoTime is zero or the queue
        // is empty.
        while (running) {
          if (startNanoTime == 0) {
            continue;
          }

          CachedAudioFrame frame  = (CachedAudioFrame)audioQueue.poll();
          if(frame == null){
            continue;
          }

          byte[] audio = frame.data;

          int inputSize = audio.length;
          int totalSize = audio.length;


          int encodeOffset = 0;
          int encodeSize = 0;
          // Feeds one frame in chunks no larger than an input buffer. For example, a 4096-byte
          // frame into 2048-byte buffers goes in as two chunks, at offsets 0 and 2048.
          while (totalSize > 0 && running) {

            int inputBufferIndex = mEncoder.dequeueInputBuffer(10000);
            if (inputBufferIndex >= 0) {
              ByteBuffer inputBuffer = mEncoder.getInputBuffer(inputBufferIndex);
              if (inputBuffer != null) {

                int inputBufferSize = inputBuffer.capacity();
                inputBuffer.clear();
                inputBuffer.position(0);
                // A frame that fits is written whole; this only happens on the first pass, because
                // totalSize then drops to zero.
                if (inputSize <= inputBufferSize) {
                  encodeSize = inputSize;
                  inputBuffer.limit(encodeSize);
                  inputBuffer.put(audio);
                } else {
                  encodeSize = Math.min(totalSize, inputBufferSize);
                  byte[] bytes = new byte[encodeSize];
                  System.arraycopy(audio, encodeOffset, bytes, 0, encodeSize);
                  inputBuffer.limit(encodeSize);
                  inputBuffer.put(bytes);
                }
              } else {
                // A null buffer still queues an empty input so the index goes back to the codec;
                // the offset does not advance.
                encodeSize = 0;
              }

              // The timestamp is the clock time at queueing, in microseconds since startNanoTime,
              // not the frame's own pts.
              long presentationTime = (System.nanoTime() - startNanoTime) / 1000;
              mEncoder.queueInputBuffer(inputBufferIndex, 0, encodeSize, presentationTime, 0);

              if(mEncodeListener != null){
                mEncodeListener.onAudioPresentationTimeUs(presentationTime);
              }

              totalSize -= encodeSize;
              encodeOffset += encodeSize;
            }

          }
        }

        // Reached once running is cleared; the end-of-stream marker carries the current time.
        long presentationTimeUs = (System.nanoTime() - startNanoTime) / 1000;
        mBufferInfo.presentationTimeUs = presentationTimeUs;
        encodeEndOfStream();

      } catch (Exception e) {
        e.printStackTrace();
        log("V6AudioEncodeThread.run exception:" + e);
        if (mEncodeListener != null) {
        }
      }
    }
  }

  public final void log(String s){
    HFLog.d(TAG,s);
  }
}
