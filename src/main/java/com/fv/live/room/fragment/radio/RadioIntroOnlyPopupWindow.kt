/*
 * Popup with a fixed 300dp width that shows either a personal room's announcement or a room's
 * gameplay introduction in a scrollable text view. When the message is null or empty, a
 * placeholder string is shown instead.
 */
package com.fv.live.room.fragment.radio

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.TextView
import com.fv.live.room.R
import com.hf.baselib.utils.DensityUtil

class RadioIntroOnlyPopupWindow(
    context: Context,
    message: String?,
    isPersonalRadio: Boolean = false
) :
    PopupWindow(context) {

    val messageView: TextView

    init {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.dialog_radio_game_only_intro, null)
        this.contentView = contentView
        messageView = contentView.findViewById(R.id.tv_play_intro_message)
        val mTitleTV = contentView.findViewById<TextView>(R.id.tv_play_intro_title);
        // Lets long messages scroll inside the TextView.
        messageView.movementMethod = ScrollingMovementMethod.getInstance()
        // Focusable plus outside-touchable with a transparent background drawable makes taps
        // outside the popup dismiss it.
        this.isFocusable = true
        this.isOutsideTouchable = true
        this.setBackgroundDrawable(ColorDrawable(0))
        this.width = DensityUtil.dip2px(300f)
        // For example, isPersonalRadio true with a null message gives the announcement title and
        // the no-announcement placeholder.
        if (isPersonalRadio) {
            mTitleTV.text = "房间公告"
            messageView.text = if (message.isNullOrEmpty()) "暂无公告" else message;
        } else {
            mTitleTV.text = "房间玩法介绍"
            messageView.text = if (message.isNullOrEmpty()) "暂无玩法公告" else message;
        }
    }
}
