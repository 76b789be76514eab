/*
 * View model base that builds its repository once, in the constructor, and gathers Rx
 * subscriptions in a CompositeDisposable that is disposed on clear.
 */
package com.hf.sdk.func.mvvm.vm;

import com.hf.sdk.func.mvvm.model.BaseRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Module: mvvm
 */
public abstract class BaseViewModel<T extends BaseRepository> extends AutoDisposeViewModel {

	/**
	 * 充当 rx管理器
	 */
	private final CompositeDisposable compositeDisposable = new CompositeDisposable();

	private final T mRepository;

	public abstract T createRepository();

	public void addDisposable(Disposable... disposables) {
		if (null != disposables && disposables.length != 0) {
			compositeDisposable.addAll(disposables);
		}
	}

	/**
	 * createRepository runs before subclass fields and constructor bodies, so it must not rely on
	 * them.
	 */
	public BaseViewModel() {
		// 为MVVM中的M层 创建仓库
		mRepository = createRepository();
	}

	public T getRepository() {
		return mRepository;
	}

	@Override
	public void onCleared() {
		super.onCleared();
		// Once disposed, the composite immediately disposes anything added later.
		onDestroy();
	}

	public void onDestroy() {
		if (null != compositeDisposable) {
			compositeDisposable.dispose();
		}
	}
}
