/*
 * Carries a nullable isClose flag about closing a conversation dialog.
 */
package com.fv.live.msg.event

import com.hf.baselib.bean.BaseMsg

class ConversationDialogCloseEvent(
    var isClose: Boolean?
) : BaseMsg()
