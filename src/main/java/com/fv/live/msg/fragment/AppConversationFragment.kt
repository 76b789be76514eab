/*
 * Shows an IM conversation and hides its input extension bar when RongYunManager.isSystemId
 * accepts the conversation's target id. initConversation stores that id for the check in
 * onViewCreated, and the keyboard helpers act through the extension view model.
 */
package com.fv.live.msg.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.msg.utils.RongYunManager
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imlib.model.Conversation

@Route(path = "/msg/AppConversationFragment")
class AppConversationFragment : ConversationFragment() {

    fun hideSoftInput() {
        //收起软键盘
        mRongExtensionViewModel?.forceSetSoftInputKeyBoard(false)
    }

    /**
     * Stays empty until initConversation runs, so onViewCreated checks the real id only if
     * initialisation came first.
     */
    var targetId: String = ""
    override fun initConversation(
        id: String?,
        type: Conversation.ConversationType?,
        bundle: Bundle?
    ) {
        super.initConversation(id, type, bundle)
        targetId = id!!

    }

    fun isShowSoft(): Boolean {
        // False whenever the extension view model is null.
        return mRongExtensionViewModel?.isSoftInputShow ?: false
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (RongYunManager.isSystemId(targetId)){
            this.rongExtension.visibility = View.GONE
        }else{
            this.rongExtension.visibility = View.VISIBLE
        }
    }

}
