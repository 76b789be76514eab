/*
 * A view model with no state or messages of its own; it only gives BaseViewModel a new
 * RadioLoveRepository.
 */
package com.fv.live.room.viewmodel.radio

import com.fv.live.room.repository.RadioLoveRepository
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class RadioLoveGuestViewModel : BaseViewModel<RadioLoveRepository>() {
    override fun createRepository(): RadioLoveRepository {
        return RadioLoveRepository()
    }
}
