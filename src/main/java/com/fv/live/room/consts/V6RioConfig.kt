/*
 * Resolves the rio address. It uses rio_addr from the app config when that value is present and
 * non-empty, and otherwise falls back to a built-in default address.
 */
package com.fv.live.room.consts

import com.hf.baselib.bean.GetInfoConfigBean
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselibcore.hflog.HFLog

class V6RioConfig {

    companion object {

        fun getRioAddress(): String {
            //支持本地默认地址和线上地址的切换
            val build: GetInfoConfigBean? = GetAppInfoRepository.getAppConfigInfo()
            // A null config, or a null or empty rio_addr, both fall through to the default, so the
            // caller always gets a non-null string.
            build?.let {
                val portAddress = it.rio_addr
                if (!portAddress.isNullOrEmpty()) {
                    HFLog.d("V6PullFlowConfig", "getRioAddress: $portAddress")
                    return portAddress
                }
            }
            return "https://live-config.example/live/"
        }
    }
}
