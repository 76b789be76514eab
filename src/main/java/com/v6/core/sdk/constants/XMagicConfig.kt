package com.v6.core.sdk.constants

/**
 * Setup of the xmagic beauty SDK: its effect mode and the folder it loads its resources from.
 */
object XMagicConfig {
    /**
     * The SDK's full ("pro") effect mode.
     */
    const val EFFECT_MODE_PRO = 1

    @JvmField
    var effectMode: Int = EFFECT_MODE_PRO

    /**
     * Where the AI models are copied for the SDK; set by the app before the effects are inited.
     */
    @JvmField
    var resPathForSdk: String = ""
}
