/*
 * Binds PublishHoldAllRepository to the shared view-model base, with no requests or state of its
 * own.
 */
package com.fv.live.room.viewmodel

import com.fv.live.room.repository.PublishHoldAllRepository
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class PublishHoldAllViewModel : BaseViewModel<PublishHoldAllRepository>(){
    override fun createRepository(): PublishHoldAllRepository {
        return PublishHoldAllRepository()
    }


}
