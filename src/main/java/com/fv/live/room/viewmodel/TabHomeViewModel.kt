/*
 * Holds the selected home tab and the tab to refresh as LiveData for screens sharing this view
 * model. The repository is a plain BaseRepository.
 */
package com.fv.live.room.viewmodel

import androidx.lifecycle.MutableLiveData

import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class TabHomeViewModel : BaseViewModel<BaseRepository>() {

    /** 当前页面的tab */
    val curSelectedTabType by lazy { MutableLiveData<HomeTabType>() }
    /** 需要刷新的tab */
    val refreshTabType by lazy { MutableLiveData<HomeTabType>() }

    override fun createRepository(): BaseRepository {
        return BaseRepository()
    }
}
