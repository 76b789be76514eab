package com.hf.login.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.usercenter.R;
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Shows a black, arrowed popup with tip text next to an anchor view. show() attaches a layout
 * listener that logs the anchor's bound changes to file. When autoDismiss is set, show() also
 * starts an RxJava countdown whose completion dismisses the popup, and onDismiss detaches the
 * listener and cancels the countdown. Calling show() while the popup is visible only restarts the
 * countdown. A click on the content is reported to Tracker, then passed to the optional listener,
 * and then optionally dismisses the popup.
 */
public class AgreementTipsPopup extends QMUINormalPopup<AgreementTipsPopup>
{
    public static final String TAG = "AgreementTipsPopup";
    /**
     * Taken from the layout's tv_tips and null if that id is absent, a case setTipsText tolerates.
     */
    public final TextView tipsView;

    public boolean dismissOnClick = false;
    public View anchorView;

    public View.OnClickListener clickListener;

    public boolean autoDismiss;
    public int dismissDelayTime = 3;
    /**
     * Set in onSubscribe and cleared by cancelCountdown, so at most one countdown is live.
     */
    public Disposable disposable;
    /**
     * Added to the anchor in show() and removed in onDismiss(). It only logs and never repositions
     * the popup.
     */
    public View.OnLayoutChangeListener layoutChangeListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> logLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);

    public AgreementTipsPopup(Context context, int width, int height)
    {
        super(context, width, height);
        // The window is not focusable, so it doesn't take focus from the window below, while
        // touches on the popup still reach contentView.
        mWindow.setFocusable(false);
        mWindow.setTouchable(true);
        mWindow.setOutsideTouchable(false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.login_agree_tips_pop, null);
        contentView.setOnClickListener(v -> handleClick(v));
        tipsView = contentView.findViewById(R.id.tv_tips);
        // Sizes are converted from dp to pixels, with a 10x6dp arrow, a 14dp corner radius and 5dp
        // edge protection.
        view(contentView).arrow(true)
                .arrowSize(DensityUtil.dip2px(10.0F), DensityUtil.dip2px(6.0F))//箭头的大小
                .bgColor(Color.BLACK)//背景颜色
                .radius(DensityUtil.dip2px(14.0F))
                .preferredDirection(1)
                .view(contentView).edgeProtection(DensityUtil.dip2px(5.0F));
    }

    /**
     * 检测边界是否变化
     */
    private boolean isBoundsChanged(int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        // Returns true when any edge moved, for example when only bottom changes from 200 to 240.
        return left != oldLeft || top != oldTop ||
                right != oldRight ||
                bottom != oldBottom;
    }


    private void logLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        HFLog.dToFile(TAG, "onLayoutChange view = " + view);
        HFLog.dToFile(TAG, "onLayoutChange left = " + left + "; right = " + right + "; top = " + top + "; bottom = " + bottom);
        HFLog.dToFile(TAG, "onLayoutChange oldLeft = " + oldLeft + "; oldRight = " + oldRight + "; oldTop = " + oldTop + "; oldBottom = " + oldBottom);
        boolean boundsChanged = isBoundsChanged(left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        // The extra line is written only when the reporting view is the current anchor and its
        // bounds really changed.
        if (boundsChanged && view == anchorView)
        {
            HFLog.dToFile(TAG, "layoutChanged update");
        }
    }

    private void handleClick(View view)
    {
        // Analytics are reported first, then the caller's listener runs while the popup is still
        // showing, and only then does the popup dismiss.
        Tracker.onClick(view);
        if (clickListener != null)
        {
            clickListener.onClick(view);
        }
        if (dismissOnClick)
        {
            dismiss();
        }
    }

    @Override
    public AgreementTipsPopup show(@NonNull View anchor)
    {
        // Returns early without touching anchorView or adding the listener again, so a different
        // anchor passed here is ignored.
        if (isShowing() && autoDismiss)
        {
            //如果前面已经显示了，那么就修改时间 重新计时
            startCountdown(dismissDelayTime);
            return this;
        }
        // Kept so that onDismiss can remove the listener from this same view.
        this.anchorView = anchor;
        anchor.addOnLayoutChangeListener(layoutChangeListener);
        AgreementTipsPopup popup = super.show(anchor);
        if (autoDismiss)
        {
            startCountdown(dismissDelayTime);
        }
        return popup;
    }

    private void startCountdown(int seconds)
    {
        // interval(0, 1s) emits 0, 1, 2 and so on starting at once, take(seconds) keeps seconds
        // items, and map turns them into remaining counts. With 3, the values 3, 2 and 1 are
        // logged at 0, 1 and 2 s, and the dismissing onComplete follows the third. With 0 it
        // completes at once.
        cancelCountdown();
        Observable.interval(0, 1, TimeUnit.SECONDS)
                  .take(seconds)
                  .map(new Function<Long, Long>()
                  {
                      @Override
                      public Long apply(Long aLong)
                      {
                          return seconds - aLong;
                      }
                  })
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Observer<Long>()
                  {
                      @Override
                      public void onSubscribe(Disposable d)
                      {
                          disposable = d;
                      }

                      @Override
                      public void onNext(Long aLong)
                      {
                          HFLog.d(TAG, "onNext : " + aLong);
                      }

                      @Override
                      public void onError(Throwable e)
                      {
                          e.printStackTrace();
                      }

                      @Override
                      public void onComplete()
                      {
                          HFLog.d(TAG, "onComplete");
                          dismiss();
                      }
                  });
    }

    private void cancelCountdown()
    {
        if (disposable != null)
        {
            disposable.dispose();
            disposable = null;
        }
    }

    public static AgreementTipsPopup build(Context context, String tips)
    {
        // Both dimensions wrap the content, so the popup sizes itself to the tip text.
        return new AgreementTipsPopup(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setTipsText(tips);
    }

    public final AgreementTipsPopup setTipsText(String content)
    {
        if (tipsView != null)
        {
            tipsView.setText(content);
        }
        return this;
    }

    /**
     * 自动消失
     */
    public AgreementTipsPopup autoDismiss(boolean autoDismiss)
    {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /**
     * 自动消失时延
     */
    public AgreementTipsPopup dismissDelayTime(int delayTime)
    {
        this.dismissDelayTime = delayTime;
        return this;
    }

    /**
     * 点击关闭
     */
    public AgreementTipsPopup dismissOnClick(boolean dismissOnClick)
    {
        this.dismissOnClick = dismissOnClick;
        return this;
    }

    /**
     * 窗口是否正在显示
     */
    public final boolean isShowing()
    {
        // Returns false before the window exists as well as when it is hidden.
        return mWindow != null && mWindow.isShowing();
    }

    /**
     * 点击窗口事件
     */
    public AgreementTipsPopup onClick(View.OnClickListener listener)
    {
        this.clickListener = listener;
        return this;
    }

    @Override
    public void onDismiss()
    {
        super.onDismiss();
        anchorView.removeOnLayoutChangeListener(layoutChangeListener);
        // Cancelling the countdown stops a pending completion from calling dismiss() a second
        // time.
        cancelCountdown();
    }
}
