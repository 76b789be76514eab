/*
 * Fieldless ComMsg subclass; receivers can only match on its type.
 */
package com.hf.baselib.event

import com.hf.sdk.func.communication.message.ComMsg

class RechargeSuccessEvent : ComMsg()
