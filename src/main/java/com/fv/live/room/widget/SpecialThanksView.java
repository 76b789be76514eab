/*
 * Runs a credits panel, inflated from a ViewStub on first use, that scrolls a list of
 * SpecialThanksBean entries by itself and then reports back through SpecialThanksListener. start
 * calls show to inflate and reveal the panel, sizes it one way for landscape and another for
 * portrait, and attaches a fresh adapter for the given list. It then starts a timer that scrolls
 * the RecyclerView 20 px per tick. When the timer finishes or fails, stop hides the panel and
 * clears the subscription before finishByInside is called. All timer subscriptions share one
 * CompositeDisposable, which start clears first so a repeated start does not leave an earlier
 * timer running.
 */
package com.fv.live.room.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.room.R;
import com.fv.live.room.adapter.SpecialThanksAdapter;
import com.fv.live.room.util.RoomPlayerUtils;
import com.hf.baselib.bean.SpecialThanksBean;
import com.hf.baselibcore.tools.ScreenTools;
import com.hf.sdk.func.mvvm.tools.RxLifecycleToolsKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SpecialThanksView {

    public static final String TAG = "SpecialThanksView";
    /**
     * getContext returns this reference, so after onDestroy sets it to null, any context lookup
     * gets null.
     */
    public FragmentActivity activity;
    /**
     * Stays null until the first show; it also marks whether the ViewStub was already inflated,
     * since a ViewStub can be inflated only once.
     */
    public View inflatedView;
    public FrameLayout rootLayout;
    public RelativeLayout contentLayout;
    public RecyclerView recyclerView;
    public SpecialThanksAdapter adapter;
    public ViewStub viewStub;
    public SpecialThanksListener listener;
    /**
     * Holds the running scroll timer so stop and a later start can cancel it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Replaced by start with the caller's list reference; the adapter is built on that same
     * reference.
     */
    public List<SpecialThanksBean> thanksList = new ArrayList<>();

    public SpecialThanksView(FragmentActivity activity, ViewStub viewStub) {
        setActivity(activity);
        this.viewStub = viewStub;
    }

    public final Context getContext() {
        return activity;
    }

    public final void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Inflates and looks up the child views only on the first call; later calls just make the
     * inflated view visible again.
     */
    public final void show() {
        if (inflatedView == null) {
            inflatedView = viewStub.inflate();
            rootLayout = inflatedView.findViewById(R.id.fl_special_view_root);
            contentLayout = inflatedView.findViewById(R.id.rl_special_view);
            // The RecyclerView is looked up inside rootLayout, so that id must sit under
            // fl_special_view_root in the layout.
            recyclerView = rootLayout.findViewById(R.id.rc_special_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        inflatedView.setVisibility(View.VISIBLE);
    }

    public void onDestroy() {
        stop();
        activity = null;
    }

    /**
     * 活动开始,业务判断
     */
    @UiThread
    public void start(List<SpecialThanksBean> list, boolean landscape, @Nullable SpecialThanksListener listener) {
        // show must run first because everything below uses rootLayout, contentLayout and
        // recyclerView, which stay null until inflation.
        show();
        this.listener = listener;

        // The cast needs rootLayout's parent to give it margin-capable layout params; the params
        // are changed in place and applied at the next layout pass.
        ViewGroup.MarginLayoutParams rootLayoutParams = (ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
        // Cancels any earlier scroll timer before a new one is subscribed below.
        disposables.clear();
        if (landscape) {
            rootLayout.setBackgroundResource(R.drawable.room_title_bg_shape);
            ImageView close = inflatedView.findViewById(R.id.iv_close);
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SpecialThanksView.this.listener != null) {
                        SpecialThanksView.this.listener.finishByInside();
                    }
                }
            });
            // Landscape: the root fills the full screen height with no margins, and only the
            // content block is pushed down to the player's top margin.
            rootLayoutParams.setMargins(0, 0, 0, 0);
            rootLayoutParams.height = ScreenTools.getScreenHeight(getContext());
            FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
            contentLayoutParams.setMargins(0, RoomPlayerUtils.Companion.getPlayerMarginTop(1), 0, 0);
            contentLayoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.special_thanks_content_height);
        } else {
            inflatedView.findViewById(R.id.iv_close).setVisibility(View.GONE);
            // Portrait: the root itself starts dp_44 above the player's top margin and is only
            // special_thanks_content_height tall, so no close button is shown.
            rootLayoutParams.setMargins(0, RoomPlayerUtils.Companion.getPlayerMarginTop(1) - getContext().getResources().getDimensionPixelSize(com.hf.baselib.R.dimen.dp_44), 0, 0);
            rootLayoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.special_thanks_content_height);
        }
        thanksList = list;
        // A new adapter is made on each start, so an earlier list is not reused.
        adapter = new SpecialThanksAdapter(getContext(), thanksList);
        recyclerView.setAdapter(adapter);
        // First tick after 20 ms, then one every 45 ms; take(1333) ends the stream after about 20
        // + 1332 × 45 = 59,960 ms, and asks for 1333 × 20 = 26,660 px of scrolling in total.
        Observable.interval(20, 45, TimeUnit.MILLISECONDS)
                .take(1333)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLifecycleToolsKt.bindLifecycle(activity))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered here so stop, and the clear at the next start, can dispose
                        // this timer.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        recyclerView.smoothScrollBy(0, 20);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // stop runs before the callback, so the panel is hidden even when no
                        // listener was given.
                        stop();
                        if (SpecialThanksView.this.listener != null) {
                            SpecialThanksView.this.listener.finishByInside();
                        }

                    }

                    @Override
                    public void onComplete() {
                        stop();
                        if (SpecialThanksView.this.listener != null) {
                            SpecialThanksView.this.listener.finishByInside();
                        }
                    }
                });
    }

    @UiThread
    public void stop() {
        hide();
        disposables.clear();
    }

    public final void hide() {
        if (inflatedView != null) {
            inflatedView.setVisibility(View.GONE);
        }
    }

    /**
     * finishByInside is called when the landscape close button is tapped and when the scroll timer
     * completes or fails.
     */
    public interface SpecialThanksListener {
        /**
         * 内部结束
         */
        void finishByInside();
    }
}
