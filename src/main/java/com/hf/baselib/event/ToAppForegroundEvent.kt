package com.hf.baselib.event

import com.hf.sdk.func.communication.message.ComMsg

/**
 * Extends ComMsg rather than BaseMsg and declares no fields of its own.
 */
class ToAppForegroundEvent : ComMsg()
