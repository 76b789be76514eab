/*
 * Implements the message bus on top of the RxEventBus singleton: each register call asks it for an
 * Observable of the given message class under a tag, and postEvent hands a message to it. The
 * plain register returns that stream as it is, so the caller subscribes, picks the thread and
 * disposes. The other two overloads subscribe for the caller and tie disposal to a lifecycle or a
 * view.
 */
package com.hf.sdk.func.communication.bus;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hf.baselibcore.bus.RxEventBus;
import com.hf.sdk.func.communication.message.ComMsg;

import autodispose2.AutoDispose;
import autodispose2.android.ViewScopeProvider;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * IHFBus 的实现：基于 RxEventBus，按 tag 持有订阅，StickyMsg 通过 BehaviorSubject 重放最后一条
 */
public class DefaultHFBus implements IHFBus {

	@Override
	public <T extends ComMsg> Observable<T> register(String tag, Class<T> cls) {
		return RxEventBus.INSTANCE.toObservable(tag, cls);
	}

	/**
	 * handler 在主线程回调，owner 销毁时自动解除订阅
	 */
	@Override
	public <T extends ComMsg> void register(String tag, Class<T> cls, LifecycleOwner owner, MessageHandler<T> handler) {
		RxEventBus.INSTANCE.toObservable(tag, cls)
				.observeOn(AndroidSchedulers.mainThread())
				.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
				.subscribe(handler::accept, Throwable::printStackTrace);
	}

	/**
	 * handler 在主线程回调，View 从窗口移除时自动解除订阅
	 */
	@Override
	public <T extends ComMsg> void register(String tag, Class<T> cls, View anyView, MessageHandler<T> handler) {
		RxEventBus.INSTANCE.toObservable(tag, cls)
				.observeOn(AndroidSchedulers.mainThread())
				.to(AutoDispose.autoDisposable(ViewScopeProvider.from(anyView)))
				.subscribe(handler::accept, Throwable::printStackTrace);
	}

	@Override
	public void unregister(String tag) {
		// Takes the same tag that was given to register.
		RxEventBus.INSTANCE.clearObservableByHolderId(tag);
	}

	@Override
	public void postEvent(ComMsg msg) {
		RxEventBus.INSTANCE.postEvent(msg);
	}
}
