/*
 * Provides a view model with only a plain BaseRepository, holding no state or requests of its own.
 */
package com.fv.live.home.viewmodel

import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class TeenagerViewModel : BaseViewModel<BaseRepository>() {

    override fun createRepository(): BaseRepository {
        return BaseRepository()
    }
}
