package com.v6.core.sdk

import com.tencent.xmagic.XmagicApi

/**
 * Receives the xmagic engine's log lines.
 */
class XmagicLogListener : XmagicApi.XmagicLogListener
