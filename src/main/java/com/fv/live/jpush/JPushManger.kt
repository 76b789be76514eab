/*
 * Wraps the JPush SDK setup and forwards registration IDs, tokens and click reports to one
 * JPushViewModel, which is created lazily on first use. initJPush starts the SDK, reads the
 * registration ID, sets it as a statistics public property and uploads it with the "add" action.
 */
package com.fv.live.jpush

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import cn.jpush.android.api.JPushInterface
import cn.v6.sixrooms.volcanoengine.VolcanoStatisticsControl
import com.fv.live.jpush.viewmodel.JPushViewModel
import com.hf.baselib.utils.ContextHolder

object JPushManger {

    /**
     * The default lazy mode is synchronized, so the view model is resolved once.
     * ContextHolder.getContext() must be a ViewModelStoreOwner at first access, or the cast throws
     * ClassCastException.
     */
    private val viewModelLazy = lazy { createViewModel() }

    private fun createViewModel(): JPushViewModel {
        val viewModelStoreOwner = ContextHolder.getContext() as ViewModelStoreOwner
        val viewModelProvider = ViewModelProvider(viewModelStoreOwner)
        return viewModelProvider.get(JPushViewModel::class.java)
    }

    fun getViewModel() = viewModelLazy.value

    fun initJPush() {
        JPushInterface.init(ContextHolder.getContext())
        val regId = JPushInterface.getRegistrationID(ContextHolder.getContext())
        VolcanoStatisticsControl.instance.setPublicProperties(regId)
        uploadRegId(regId)
    }

    fun reportClick(cid: String) {
        getViewModel().reportClick(cid)
    }

    fun uploadRegId(regId: String?) {
        getViewModel().uploadRegId(regId, "add")
    }

    fun uploadToken(token: String?, platform: String?) {
        getViewModel().uploadToken(token, platform)
    }
}
