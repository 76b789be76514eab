/*
 * Shows a popup of actions for one chat message, with its top-left corner at the bottom-left of
 * the anchor view's visible area. show stores the anchor and message, builds one row per allowed
 * option, measures the content and opens the window. isAddCopy and isAddBackStack decide whether
 * the Copy and Recall rows are added. A tapped row's label is mapped to a MessageOptionType and
 * sent, with the stored message, to the listener, and then the popup is dismissed.
 */
package com.fv.live.msg.dialog

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.msg.R
import com.fv.live.msg.bean.MessageOptionType
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.ReferenceMessage
import io.rong.message.TextMessage

class MessageCustomPositionPopup(private val context: Context) {

    /**
     * Reassigned on each show call. Row click handlers read this field when tapped, so they
     * dismiss the most recently created window.
     */
    private var popupWindow: PopupWindow? = null
    private var anchorView: View? = null
    /**
     * populateOptions adds no rows while this is null. Through show it is never null, because show
     * sets it first.
     */
    private var message: Message? = null
    private var optionClickListener: OnOptionClickListener? = null

    // 选项点击回调接口
    interface OnOptionClickListener {
        /**
         * Receives the option type mapped from the tapped row's label, and the message from the
         * latest show call.
         */
        fun onOptionClick(option: MessageOptionType, message: Message)
    }

    // 设置选项点击监听器
    fun setOnOptionClickListener(listener: OnOptionClickListener) {
        this.optionClickListener = listener
    }

    // 显示弹窗
    fun show(anchorView: View, message: Message) {
        this.anchorView = anchorView
        // Must be assigned before populateOptions runs, because that method reads this field to
        // choose rows.
        this.message = message

        // 加载弹窗内容
        val contentView = LayoutInflater.from(context).inflate(R.layout.rc_dialog_msg_options, null)
        populateOptions(contentView)

        // 1. 创建 PopupWindow
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setOutsideTouchable(true)
            setBackgroundDrawable(null) // 去掉默认背景
        }

        // 2. 测量弹窗尺寸
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        contentView.measure(widthSpec, heightSpec)
        val popupWidth = contentView.measuredWidth
        val popupHeight = contentView.measuredHeight

        // 3. 获取 anchorView 在屏幕中的位置
        val anchorRect = Rect()
        // Only the visible part is reported. If the anchor is partly scrolled off, left and bottom
        // are the clipped edges.
        anchorView.getGlobalVisibleRect(anchorRect) // 获取 anchorView 在屏幕中的全局坐标

        val anchorLeft = anchorRect.left // anchorView 左侧 x 坐标（anchorX）
        val anchorBottom = anchorRect.bottom // anchorView 底部 y 坐标（anchorY）

        // 4. 使用 showAtLocation 定位弹窗左上角到 anchorView 的 (anchorX, anchorY)
        popupWindow?.showAtLocation(anchorView, Gravity.NO_GRAVITY, anchorLeft, anchorBottom)
    }

    // 填充选项（支持动态控制选项显示）
    private fun populateOptions(contentView: View) {
        // 定义选项数据
        val options = mutableListOf(
            "转发",
            "删除"
        )
        val container = contentView.findViewById<ViewGroup>(R.id.options_container)

        // 填充选项到容器
       message?.let {
           // Copy goes to index 0, so a text message gets Copy, Forward and Delete, followed by
           // Recall if allowed.
           if (isAddCopy(it)){
               options.add(0, "复制")
           }
           if (isAddBackStack(it)){
               options.add("撤回")
           }
           // Each row is inflated without attaching and then added to the container in list order.
           options.forEach { optionText ->
               // 加载单个选项布局
               val optionView = LayoutInflater.from(context).inflate(
                   R.layout.rc_dialog_msg_options_item,
                   container,
                   false
               )
               // 设置选项文本
               optionView.findViewById<TextView>(R.id.tv_title).text = optionText
               when (optionText) {
                   "转发" -> {
                       optionView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.icon_msg_forward)
                   }
                   "删除" -> {
                       optionView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.icon_msg_dele)
                   }
                   "复制" -> {
                       optionView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.icon_msg_copy)
                   }
                   "撤回" -> {
                       optionView.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.icon_msg_back)
                   }
               }


                // 点击事件
               optionView.setOnClickListener { clickedView ->
                   Tracker.onClick(clickedView)
                   // The label itself is the key that onOptionItemClick maps to an option type, so
                   // both sets of strings must match.
                   onOptionItemClick(optionText)
                   // 关闭弹窗
                   popupWindow?.dismiss()
               }

                // 添加到容器
                container.addView(optionView)
           }
        }
    }

    /**
     * True only when the message has been sent (not SENDING or FAILED), recall is enabled, the
     * sender is the current user, the conversation type is not excluded, and the estimated server
     * time minus the sent time is within the interval.
     */
    fun isAddBackStack(message: Message): Boolean {
        // Subtracting the client-server delta from the local clock estimates server time, which is
        // then compared with the message's sent time.
        val deltaTime = RongIMClient.getInstance().getDeltaTime()
        val messageCanRecall =
            System.currentTimeMillis() - deltaTime
        // The interval is in seconds, hence the multiplication by 1000 below. For example, with
        // 120, a message sent 150000 ms ago fails, because 150000 > 120000.
        val recallTime = RongConfigCenter.conversationConfig().rc_message_recall_interval
        val enableRecallMessage = RongConfigCenter.conversationConfig().rc_enable_recall_message
        val recallConversationList: MutableList<Conversation.ConversationType> = ArrayList()
        recallConversationList.add(Conversation.ConversationType.CUSTOMER_SERVICE)
        recallConversationList.add(Conversation.ConversationType.APP_PUBLIC_SERVICE)
        recallConversationList.add(Conversation.ConversationType.PUBLIC_SERVICE)
        recallConversationList.add(Conversation.ConversationType.SYSTEM)
        recallConversationList.add(Conversation.ConversationType.CHATROOM)
        return message.getSentStatus() != Message.SentStatus.SENDING && message.getSentStatus() != Message.SentStatus.FAILED && enableRecallMessage && messageCanRecall > 0 && messageCanRecall - message.getSentTime() <= recallTime * 1000 && !recallConversationList.contains(message.getConversationType()) && message.getSenderUserId() == RongIM.getInstance().getCurrentUserId()
    }

    /**
     * Copy is offered only for text or reference content, outside encrypted conversations, and not
     * for messages marked for self-destruction.
     */
    fun isAddCopy(message: Message): Boolean {
        return (message.getContent() is TextMessage ||
                message.getContent() is ReferenceMessage) &&
                (message.getConversationType()
                        != Conversation.ConversationType.ENCRYPTED && !message.getContent().isDestruct())
    }

    // 处理选项点击
    private fun onOptionItemClick(optionText: String) {
        // Both guards return silently, and the row's click handler still dismisses the popup
        // afterwards.
        val message = message ?: return
        val listener = optionClickListener ?: return

        when (optionText) {
            "转发" -> listener.onOptionClick(MessageOptionType.FORWARD, message)
            "删除" -> listener.onOptionClick(MessageOptionType.DELETE, message)
            "复制" -> listener.onOptionClick(MessageOptionType.COPY, message)
            "撤回" -> listener.onOptionClick(MessageOptionType.RECALL, message)
        }
    }

}
