/*
 * Holds only a player-state LiveData for a short player view and builds a RoomSlideRepository; no
 * requests are made here.
 */
package com.fv.live.room.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fv.live.room.repository.RoomSlideRepository
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class ShortPlayerViewModel : BaseViewModel<RoomSlideRepository>() {

    private val tag = ShortPlayerViewModel::class.java.simpleName



    /*********************************LiveData*******************************************/
    /*************************************************************************************/
    /*************************************************************************************/

    val curPlayerState: MutableLiveData<Int> by lazy {
        // The state starts at 0 until something sets a new value.
        MutableLiveData<Int>().apply {
            value = 0
        }
    }


    override fun createRepository(): RoomSlideRepository {
        return RoomSlideRepository()
    }


}
