package com.fv.live.room.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fv.live.room.bean.CreateLiveResultBean

/**
 * Activity-scoped share of the params of the live being pushed (the result of creating it or of
 * an earlier live that is resumed).
 */
class SharedLiveParamsViewModel : ViewModel() {
    val liveParams = MutableLiveData<CreateLiveResultBean?>()
}
