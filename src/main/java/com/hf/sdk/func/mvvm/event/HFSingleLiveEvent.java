/*
 * LiveData that delivers each set value once. setValue raises the shared pending flag, and an
 * observer's wrapper passes the value on only if it can clear that flag.
 */
package com.hf.sdk.func.mvvm.event;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 类描述: 只被订阅者接收一次, 即便是前台状态(active-observing) 旋转屏幕无prev-value回调
 */
public class HFSingleLiveEvent<T> extends MutableLiveData<T> {

	/**
	 * 控制值状态, 是否发送到订阅者
	 */
	public final AtomicBoolean pending = new AtomicBoolean(false);

	@MainThread
	public void call() {
		setValue(null);
	}

	@Override
	public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
		super.observe(owner, t -> {
			// All observers share one flag, so only the first wrapper to run gets each value.
			// Redelivery on re-subscribe finds the flag false and is dropped.
			if (pending.compareAndSet(true, false)) {
				observer.onChanged(t);
			}
		});
	}

	@MainThread
	@Override
	public void setValue(@Nullable T t) {
		pending.set(true);
		super.setValue(t);
	}
}
