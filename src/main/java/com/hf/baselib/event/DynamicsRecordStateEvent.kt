/*
 * Data-class ComMsg whose equality covers only state and isCanCrap, defaulting false.
 */
package com.hf.baselib.event

import com.hf.sdk.func.communication.message.ComMsg

data class DynamicsRecordStateEvent(
    var state:Int,
    var isCanCrap:Boolean = false
): ComMsg()
