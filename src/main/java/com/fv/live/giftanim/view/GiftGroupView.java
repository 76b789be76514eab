/*
 * A FrameLayout that hosts one `GiftGroupBoxView`, shared by every instance through a static field
 * and moved into whichever instance calls `showBox`. Instances are told apart by their tag: the
 * tag "RELEASE" marks the release host, and any other tag, null included, marks a box host. Each
 * attached instance listens for `ShowGiftGroup` events on the main thread. `hideBox` posts an
 * event with `false`, which makes a visible release host take the box. An event with `true` goes
 * to visible box hosts instead. Window visibility changes call `showBox` and `hideBox`, and
 * detaching the release host destroys the shared box.
 */
package com.fv.live.giftanim.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fv.live.giftanim.event.ShowGiftGroup;
import com.hf.baselib.provider.AutoDisposeViewProvider;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.sdk.func.communication.bus.HFBus;
import com.hf.sdk.func.mvvm.tools.RxLifecycleToolsKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GiftGroupView extends FrameLayout {

    /**
     * Static, so one box is passed between hosts; it is created lazily in `showBox` and set back
     * to null only by `release`.
     */
    public static GiftGroupBoxView boxView;
    /**
     * The box's callbacks read this field from the host that first created the box, because the
     * anonymous listener in `showBox` captures that instance.
     */
    public OnGiftChangeListener listener;
    public static String TAG = "GiftGroupView";
    /**
     * Holds the last value from `onWindowVisibilityChanged`; its default 0 equals `View.VISIBLE`,
     * so events arriving before any callback are handled as if this host were visible.
     */
    public int visibility;

    public GiftGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }



    public final void hideBox() {
        // This detaches the box from whichever host currently holds it, which need not be this
        // one.
        if (boxView != null) {
            ViewParent parent = boxView.getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(boxView);
            }
        }
        HFLog.e(TAG,getTag()+"boxHide post ShowGiftGroup");
        HFBus.getInstance().postEvent(new ShowGiftGroup(false));
    }

    public final boolean isBoxView() {
      // A null tag is not "RELEASE", so an untagged host counts as a box host.
      boolean b = !"RELEASE".equals(getTag());
        HFLog.d(TAG,"isBoxView="+b +" getTag="+getTag());
        return  b;
    }

    public final void onShowGiftGroup(ShowGiftGroup o) {
        HFLog.i(TAG,getTag()+"收到 ShowGiftGroup");
        // Only visible hosts react. Example: a `false` event reaching a visible host tagged
        // "RELEASE" calls `showBox`, while box-tagged hosts ignore it.
        if (visibility==View.VISIBLE){
            if (o.isToBox()){
                if (isBoxView())  {
                    HFLog.i(TAG,getTag()+"收到 ShowGiftGroup call show()");
                    showBox();
                }
            }else{
                if (!isBoxView()){
                    HFLog.i(TAG,getTag()+"收到 ShowGiftGroup call show()");
                    showBox();
                }
            }
        }

    }

    public final void showBox() {
        // A View can have only one parent and `addView` throws if it already has one, so the box
        // is first removed from its current host.
        if (boxView != null) {
            ViewParent parent = boxView.getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(boxView);
            }
        } else {
            boxView = new GiftGroupBoxView(getContext());
            boxView.setVisibility(View.INVISIBLE);
            boxView.setGiftChangeListener(new OnGiftChangeListener() {
                @Override
                public boolean isAnonymous() {
                    if (listener != null) {
                        return listener.isAnonymous();
                    }else {
                        return false;
                    }
                }

                @Override
                public long getStockNum(String id) {
                    if (listener != null) {
                        return listener.getStockNum(id);
                    }else {
                        return 0;
                    }
                }
            });
        }
        addView(boxView,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        HFLog.i(TAG,"onAttachedToWindow "+getTag());
        // The subscription is bound to this view through `AutoDisposeViewProvider`, so disposal
        // follows the view's lifecycle rather than an explicit call here.
        HFBus.getInstance().register(TAG,ShowGiftGroup.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(()->{
                    HFLog.e(TAG,"doOnDispose");
                })
                .to(RxLifecycleToolsKt.bindLifecycle(new AutoDisposeViewProvider(this)))
                .subscribe(g->{
                    onShowGiftGroup(g);
                });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        HFLog.i(TAG,"onDetachedFromWindow "+getTag());
        // Only the release host destroys the shared box on detach; box hosts leave it for the next
        // host to take.
        if ("RELEASE".equals(getTag())){
            HFLog.i(TAG,"onDetachedFromWindow call release");
            release();
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        this.visibility = visibility;
        HFLog.i(TAG,getTag()+" onWindowVisibilityChanged "+ visibility);
        // Becoming visible pulls the box into this host whatever its tag, but becoming hidden
        // hands it off only from a box host.
        if (visibility == View.VISIBLE){
            showBox();
        }else {
            if (isBoxView()){
                hideBox();
            }
        }
    }

    public void release() {
        if (boxView != null) {
            // After disposing the box's subscriptions and detaching it, the static is set to null
            // so the next `showBox` builds a new box.
            boxView.releaseDisposables();
            ViewParent parent = boxView.getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(boxView);
            }
            boxView = null;
        }
    }

    public void setOnGiftChangeListener(OnGiftChangeListener listener) {
        this.listener = listener;
    }

}
