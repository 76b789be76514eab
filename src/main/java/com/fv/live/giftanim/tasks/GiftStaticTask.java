/*
 * Loads a gift image from `url` on a caller-supplied handler's thread with Glide, then passes the
 * bitmap to a `RadioGiftStaticTaskImpl` delegate that does the drawing. `draw`, `end` and `isEnd`
 * forward to that delegate. The volatile `ended` flag is written on the handler thread when
 * loading fails and read on the drawing side. Once it is true, it stays true.
 */
package com.fv.live.giftanim.tasks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fv.live.giftanim.draw.StaticSurfaceAsynInitDraw;
import com.fv.live.giftanim.giftutils.RadioCalculateStaticCoorDinates;
import com.fv.live.giftanim.taskimpl.RadioGiftStaticTaskImpl;
import com.hf.baselib.utils.ContextHolder;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.hflog.HFLog;

/**
 * 用于显示静态图,采用多线程初始化
 */
public class GiftStaticTask implements StaticSurfaceAsynInitDraw {
  public final String url;
  public final StaticSurfaceAsynInitDraw delegate;
  public static final String TAG = "GiftStaticTask";
  public String fid;
  /**
   * Once true it is never reset, so `end` and `isEnd` stop consulting the delegate from then on.
   */
  public volatile boolean ended = false;

  public GiftStaticTask(RadioCalculateStaticCoorDinates calculateStaticCoorDinates, String url) {
    this.url = url;
    this.delegate = new RadioGiftStaticTaskImpl(calculateStaticCoorDinates, true);
  }

  @Override
  public void setBitmap(Bitmap image) {

  }

  @Override
  public void asynInit(Handler handler) {
    // An empty url or a missing handler ends the task at once, so anything polling `isEnd` drops
    // it without drawing.
    if (TextUtils.isEmpty(url) || handler == null) {
      ended = true;
      return;
    }
    boolean post = handler.post(new Runnable() {
      @Override
      public void run() {
        try {
          // `submit().get()` blocks the handler's thread until Glide has the decoded bitmap, which
          // keeps this wait off the caller's thread.
          Bitmap bitmap = Glide.with(ContextHolder.INSTANCE.getContext()).asBitmap().load(url).submit().get();
          if (bitmap == null || bitmap.isRecycled()) {
            ended = true;
            return;
          }
          // The bitmap is handed over before the delegate's `asynInit`, so the delegate
          // initialises with the image already set.
          delegate.setBitmap(bitmap);
          delegate.asynInit(handler);
        } catch (Throwable t) {
          ended = true;
          HFLog.e(TAG, "load gift bitmap fail: " + t.getMessage());
        }
      }
    });
    // `post` returns false when the handler's looper is quitting; the Runnable then never runs, so
    // the task must be ended here.
    if (!post) {
      ended = true;
    }
  }

  @Override
  public void draw(@NonNull Canvas canvas, @NonNull Paint paint) {
    delegate.draw(canvas, paint);
  }

  @Override
  public boolean end() {
    if (!ended) {
      ended = delegate.end();
    }
    return ended;
  }

  @Override
  public boolean isEnd() {
    if (!ended) {
      ended = delegate.isEnd();
    }
    return ended;
  }

  public boolean isSelfSend() {
    // `TextUtils.equals` treats two nulls as equal, so a null fid with a null login uid counts as
    // self-sent.
    return TextUtils.equals(fid, UserInfoUtils.INSTANCE.getLoginUid());
  }

  public void setFid(String fid) {
    this.fid = fid;
  }

  public String getFid() {
    return fid;
  }
}
