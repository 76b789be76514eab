/*
 * Pairs a nullable view with a nullable message for conversation message listeners.
 */
package com.fv.live.msg.event

import android.view.View
import com.hf.baselib.bean.BaseMsg
import io.rong.imlib.model.Message

class ConversationMessageEvent(
    var view: View?,
    var message: Message?
) : BaseMsg()
