package com.v6.core.sdk

import com.tencent.xmagic.XmagicApi

/**
 * Receives the face data the xmagic engine finds for the effects of [manager].
 */
class AiDataListener(val manager: V6EffectManager) : XmagicApi.XmagicAIDataListener
