/*
 * Ties a view model to FilterAdjustRepository through the base class's createRepository override.
 */
package com.fv.live.stream.request

import com.hf.sdk.func.mvvm.vm.BaseViewModel

class FilterAdjustViewModel : BaseViewModel<FilterAdjustRepository>() {

    override fun createRepository(): FilterAdjustRepository {
        return FilterAdjustRepository()
    }
}
