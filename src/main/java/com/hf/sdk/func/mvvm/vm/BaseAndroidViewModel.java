/*
 * View model base that also keeps the Application it was built with.
 */
package com.hf.sdk.func.mvvm.vm;

import android.app.Application;

import com.hf.sdk.func.mvvm.model.BaseRepository;

public abstract class BaseAndroidViewModel<T extends BaseRepository> extends BaseViewModel<T> {

	public Application application;

	public BaseAndroidViewModel(Application application) {
		// createRepository runs here, before application is set, so it sees null there.
		super();
		this.application = application;
	}

	public Application getApplication() {
		return application;
	}
}
