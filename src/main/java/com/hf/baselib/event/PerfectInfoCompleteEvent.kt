/*
 * Fieldless, but extends ComMsg instead of BaseMsg like most siblings.
 */
package com.hf.baselib.event

import com.hf.sdk.func.communication.message.ComMsg

class PerfectInfoCompleteEvent : ComMsg()
