/*
 * A view model bound to a plain BaseRepository, adding no requests of its own.
 */
package com.hf.usercenter.repository

import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class AppDebugViewModel: BaseViewModel<BaseRepository>() {
    override fun createRepository(): BaseRepository {
        return BaseRepository()
    }
}
