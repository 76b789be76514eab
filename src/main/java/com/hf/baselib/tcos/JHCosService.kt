/*
 * Builds a Tencent COS XML client from a TCosConfig. The region comes from the config, HTTPS is
 * always enabled, and credentials come from a JHSessionCredentialProvider wrapping the same
 * config, bound to the application context.
 */
package com.hf.baselib.tcos

import com.hf.baselib.bean.TCosConfig
import com.hf.baselib.utils.ContextHolder
import com.hf.baselibcore.hflog.HFLog
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService

object JHCosService {
    fun createService(cosConfig: TCosConfig?): CosXmlSimpleService {
        HFLog.dToFile("JHCosService", "doInit")
        val serviceConfig = CosXmlServiceConfig.Builder()
            .setRegion(cosConfig?.region)
            .isHttps(true)
            .builder()
        val credentialProvider = JHSessionCredentialProvider(cosConfig)
        HFLog.dToFile("JHCosService", "doInit success")
        return CosXmlSimpleService(ContextHolder.context, serviceConfig, credentialProvider)
    }

    fun getCosService(cosConfig: TCosConfig?): CosXmlSimpleService? {
        // No caching: each call constructs a new service.
        return createService(cosConfig)
    }
}
