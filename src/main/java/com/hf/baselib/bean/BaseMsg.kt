/*
 * Open ComMsg subclass that adds a nullable type id, defaulting to 0, and is Serializable.
 */
package com.hf.baselib.bean

import com.hf.sdk.func.communication.message.ComMsg
import java.io.Serializable

open class BaseMsg(
    var  typeId: Int? = 0
) : ComMsg(), Serializable
