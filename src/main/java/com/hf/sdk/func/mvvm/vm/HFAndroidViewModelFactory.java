/*
 * Creates ViewModels for a ViewModelProvider: subclasses of BaseAndroidViewModel or
 * AndroidViewModel get the stored Application through their public one-argument constructor, and
 * every other class goes to the no-argument path of NewInstanceFactory.
 */
package com.hf.sdk.func.mvvm.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

/**
 * 创建ViewModel的工厂：带Application构造的ViewModel（BaseAndroidViewModel / AndroidViewModel）传入Application，
 * 其他ViewModel使用无参构造
 */
public class HFAndroidViewModelFactory extends ViewModelProvider.NewInstanceFactory {

	private static HFAndroidViewModelFactory sInstance;

	private final Application mApplication;

	public static HFAndroidViewModelFactory create(@NonNull Application application) {
		// One shared factory is kept, and it is rebuilt only when a different Application instance
		// is passed.
		if (sInstance == null || sInstance.mApplication != application) {
			sInstance = new HFAndroidViewModelFactory(application);
		}
		return sInstance;
	}

	public HFAndroidViewModelFactory(@NonNull Application application) {
		mApplication = application;
	}

	@NonNull
	@Override
	public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
		if (BaseAndroidViewModel.class.isAssignableFrom(modelClass) || AndroidViewModel.class.isAssignableFrom(modelClass)) {
			try {
				// getConstructor finds only public constructors, so a non-public (Application)
				// constructor fails here and is rethrown as a RuntimeException naming the class.
				return modelClass.getConstructor(Application.class).newInstance(mApplication);
			} catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
				throw new RuntimeException("Cannot create an instance of " + modelClass, e);
			}
		}
		return super.create(modelClass);
	}
}
