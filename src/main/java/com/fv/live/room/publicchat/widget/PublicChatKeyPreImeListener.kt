package com.fv.live.room.publicchat.widget

import com.fv.live.room.widget.MyRichEditText
import com.hf.baselibcore.hflog.HFLog

class PublicChatKeyPreImeListener : MyRichEditText.OnKeyPreImeListener {

    /**
     * Only logs. Nothing else is done when the key arrives.
     */
    override fun onKeyPreIme() {
        HFLog.d("PublicChatInputLayout", "----onKeyPreIme--")
    }
}
