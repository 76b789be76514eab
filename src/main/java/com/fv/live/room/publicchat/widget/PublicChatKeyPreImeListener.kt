package com.fv.live.room.publicchat.widget

import android.view.KeyEvent
import com.fv.live.room.widget.MyRichEditText
import com.hf.baselibcore.hflog.HFLog

class PublicChatKeyPreImeListener : MyRichEditText.OnKeyPreImeListener {

    /**
     * Only logs. Nothing else is done when the key arrives, and the key is not consumed.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        HFLog.d("PublicChatInputLayout", "----onKeyPreIme--")
        return false
    }
}
