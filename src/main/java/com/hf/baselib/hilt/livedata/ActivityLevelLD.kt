package com.hf.baselib.hilt.livedata

import androidx.lifecycle.MutableLiveData

import dagger.hilt.android.scopes.ActivityRetainedScoped

import javax.inject.Inject

/**
 * Activity 级别的LiveData
 */
@ActivityRetainedScoped
class ActivityLevelLD<T> @Inject constructor() : MutableLiveData<T>()
