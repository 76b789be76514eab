/*
 * Lets a ViewModel serve as an AutoDispose lifecycle scope. lifecycleEvents starts at CREATED and
 * onCleared pushes CLEARED; through correspondingEvents AutoDispose maps a subscription made while
 * CREATED to end at CLEARED, so subscriptions that go through bindLifecycle end when that event is
 * emitted.
 */
package com.hf.sdk.func.mvvm.vm;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.lifecycle.CorrespondingEventsFunction;
import autodispose2.lifecycle.LifecycleEndedException;
import autodispose2.lifecycle.LifecycleScopeProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * ViewModel that is its own AutoDispose scope: subscriptions bound with bindLifecycle() are
 * disposed when the ViewModel is cleared.
 */
public abstract class AutoDisposeViewModel extends ViewModel implements LifecycleScopeProvider<AutoDisposeViewModel.ViewModelEvent> {

	public enum ViewModelEvent {
		CREATED, CLEARED
	}

	/**
	 * CREATED 对应 CLEARED；已经 CLEARED 之后再绑定会抛出 LifecycleEndedException
	 */
	private static final CorrespondingEventsFunction<ViewModelEvent> CORRESPONDING_EVENTS = event -> {
		switch (event) {
			case CREATED:
				return ViewModelEvent.CLEARED;
			case CLEARED:
			default:
				throw new LifecycleEndedException("Cannot bind to ViewModel lifecycle after onCleared.");
		}
	};

	/**
	 * A BehaviorSubject, so peekLifecycle can read the current event at once and new subscribers
	 * get it straight away.
	 */
	private final BehaviorSubject<ViewModelEvent> lifecycleEvents = BehaviorSubject.createDefault(ViewModelEvent.CREATED);

	@Override
	public Observable<ViewModelEvent> lifecycle() {
		// hide() exposes only the Observable, so outside code cannot push events into the subject.
		return lifecycleEvents.hide();
	}

	@Override
	public CorrespondingEventsFunction<ViewModelEvent> correspondingEvents() {
		return CORRESPONDING_EVENTS;
	}

	@Nullable
	@Override
	public ViewModelEvent peekLifecycle() {
		return lifecycleEvents.getValue();
	}

	/**
	 * 绑定到ViewModel的生命周期，onCleared时自动解除订阅
	 */
	public <T> AutoDisposeConverter<T> bindLifecycle() {
		return AutoDispose.autoDisposable(this);
	}

	@Override
	protected void onCleared() {
		// Emitted before super.onCleared, so bound subscriptions are disposed before the base
		// clean-up runs.
		lifecycleEvents.onNext(ViewModelEvent.CLEARED);
		super.onCleared();
	}
}
