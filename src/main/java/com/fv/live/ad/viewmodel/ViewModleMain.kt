/*
 * A singleton ViewModel holding three shared Boolean LiveData flags, each empty until a value is
 * set.
 */
package com.fv.live.ad.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

object ViewModleMain : ViewModel() {
    var isShowWindow = MutableLiveData<Boolean>()

    var isShowSuspendWindow = MutableLiveData<Boolean>()

    var isVisible = MutableLiveData<Boolean>()
}
