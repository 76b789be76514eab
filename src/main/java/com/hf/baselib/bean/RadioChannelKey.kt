/*
 * Gson message for a voice-channel key. The nested token carries its own channel, token and appId.
 */
package com.hf.baselib.bean

/**
 * voice_getToken 下发的语音频道密钥；有 token 时使用 token 中的频道信息
 */
data class RadioChannelKey(
    val channelKey: String? = null,
    val channel: String? = null,
    val expire: String? = null,
    val uid: String? = null,
    val token: RadioChannelToken? = null
) : BaseMsg() {

    /**
     * Serializable so that it can travel inside a Serializable parent.
     */
    data class RadioChannelToken(
        val channel: String? = null,
        val token: String? = null,
        val appId: String? = null
    ) : java.io.Serializable
}
