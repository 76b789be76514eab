/*
 * Supplies H5DialogRepository to BaseViewModel and adds no state or methods of its own.
 */
package com.fv.live.webview.viewmodel

import com.fv.live.webview.repository.H5DialogRepository
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class H5DialogViewModel : BaseViewModel<H5DialogRepository>() {
    override fun createRepository(): H5DialogRepository {
        return H5DialogRepository()
    }

}
