package com.hf.baselib.hilt.livedata

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Application 级别 的LiveData
 */
@Singleton
class ApplicationLevelLD<T> @Inject constructor() : MutableLiveData<T>()
