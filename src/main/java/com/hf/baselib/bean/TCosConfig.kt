/*
 * Serializable COS settings: a region and a token that nests temporary credentials plus start and
 * expiry times, with every field nullable.
 */
package com.hf.baselib.bean

import java.io.Serializable

/**
 * 腾讯云 COS 配置：地域与临时密钥
 */
data class TCosConfig(
    var region: String? = null,
    var token: Token? = null
) : Serializable {

    data class Token(
        var credentials: Credentials? = null,
        var startTime: Long? = null,
        var expiredTime: Long? = null
    ) : Serializable

    data class Credentials(
        var tmpSecretId: String? = null,
        var tmpSecretKey: String? = null,
        var sessionToken: String? = null
    ) : Serializable
}
