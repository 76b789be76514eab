/*
 * ComMsg subclass with no fields; its type alone is the signal.
 */
package com.hf.baselib.event

import com.hf.sdk.func.communication.message.ComMsg

class LeaveRechargeEvent : ComMsg()
