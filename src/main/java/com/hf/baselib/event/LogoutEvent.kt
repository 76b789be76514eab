/*
 * ComMsg carrying a read-only nullable userId; being a plain class, it compares by identity.
 */
package com.hf.baselib.event

import com.hf.sdk.func.communication.message.ComMsg

class LogoutEvent(val userId:String?): ComMsg()
