/*
 * Fills in a mini-game bean's update flag and state handle, then publishes it through the view
 * model's LiveData; a null bean is ignored.
 */
package com.fv.live.room.viewmodel

import com.hf.baselib.bean.SDKMiniGameBean
import tech.sud.gip.core.ISudFSMStateHandle

internal fun applySDKMiniGameBean(
    bean: SDKMiniGameBean?,
    updateCode: Boolean,
    sudFSMMG: ISudFSMStateHandle?,
    viewModel: RoomGameViewModel,
) {
    if (bean != null) {
        bean.isUpdateCode = updateCode
        bean.handle = sudFSMMG
        viewModel.sdkMiniGameStartLiveData.value = bean
    }
}
