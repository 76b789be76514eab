/*
 * ComMsg subclass that needs one non-null typeID string when it is built.
 */
package com.hf.baselib.event

import com.hf.sdk.func.communication.message.ComMsg

class RegisterIMSocketEvent(val typeID: String) : ComMsg()
