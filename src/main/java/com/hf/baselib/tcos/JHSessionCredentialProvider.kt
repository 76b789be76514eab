/*
 * Turns the temporary token already held in a TCosConfig into COS session credentials. The COS
 * library's lifecycle provider calls fetchNewCredentials, which copies the temporary secret id,
 * key, session token and validity window into a SessionQCloudCredentials.
 */
package com.hf.baselib.tcos

import com.hf.baselib.bean.TCosConfig
import com.hf.baselibcore.hflog.HFLog
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

class JHSessionCredentialProvider(private val config: TCosConfig?) : BasicLifecycleCredentialProvider() {

    override fun fetchNewCredentials(): QCloudLifecycleCredentials? {
        HFLog.dToFile("JHCosService", "JHSessionCredentialProvider----fetchNewCredentials")
        // A null config yields null credentials rather than an exception.
        if (config == null) {
            return null
        }
        val secretId = config.token?.credentials?.tmpSecretId
        val secretKey = config.token?.credentials?.tmpSecretKey
        val sessionToken = config.token?.credentials?.sessionToken
        val expiredTime = config.token?.expiredTime
        val startTime = config.token?.startTime

        // Logs only the credential time window.
        HFLog.dToFile("JHCosService", "JHSessionCredentialProvider----startTime=$startTime, expiredTime=$expiredTime")
        return SessionQCloudCredentials(
            secretId,
            secretKey,
            sessionToken,
            startTime!!,
            expiredTime!!
        )
    }
}
