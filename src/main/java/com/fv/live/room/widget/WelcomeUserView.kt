/*
 * Custom ConstraintLayout that inflates its own welcome layout into itself once XML inflation
 * finishes, then shows a welcome message by styling that layout's text view with
 * WelcomeChatV2Style.
 */
package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fv.live.room.R
import com.fv.live.room.publicchat.style.WelcomeChatV2Style
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.bean.WrapRoomInfo
import com.hf.baselib.widget.DraweeTextView

class WelcomeUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var tvMsgContent: DraweeTextView? = null

    var roommsgBean: RoomMsgBean? = null;

    private fun findViews() {
        tvMsgContent = findViewById(R.id.tv_msg_content)
    }

    /**
     * Android calls onFinishInflate only when this view is inflated from XML, so a view built in
     * code keeps tvMsgContent null.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.welcome_ifno_view, this, true)
        findViews()
    }

    fun setWelcome(bean: RoomMsgBean, roomInfo: WrapRoomInfo?) {
        this.roommsgBean = bean
        // If the text view was not found, only the bean is stored and nothing is styled.
        tvMsgContent?.apply {
            val chatV2 = WelcomeChatV2Style()
            chatV2.onStyle(this, bean, roomInfo)
        }

    }

}
