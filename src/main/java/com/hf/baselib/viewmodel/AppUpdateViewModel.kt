/*
 * Runs an app-update check through the repository inside the view model's coroutine scope. The
 * only use of the returned content is a line in the file log, so callers receive no result.
 */
package com.hf.baselib.viewmodel

import androidx.lifecycle.viewModelScope
import com.hf.baselib.request.AppUpdateRepository
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.launch

class AppUpdateViewModel : BaseViewModel<AppUpdateRepository>() {
    override fun createRepository(): AppUpdateRepository = AppUpdateRepository()
    companion object {
        const val TAG = "AppUpdateViewModel"
    }

    fun getAppUpdateInfo(op: String, mdt: String) {
        // The coroutine is bound to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            val content =
                repository.checkAppUpdate(op, mdt, "")

            HFLog.dToFile(TAG, "---getAppUpdateInfo  onSucceed --- $content")

        }
    }
}
