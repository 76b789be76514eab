/*
 * Hosts the conversation list as a child fragment and answers the list's bus events. Portrait
 * clicks open a chat activity (half-screen or full, depending on RongYunManager.inDialog) or the
 * friend notification page. Delete clicks wipe a conversation and show a toast. Both handlers live
 * in the companion and get the fragment as an argument, and they ignore events unless the hosting
 * activity is resumed. The root view is cached and reused, but each onViewCreated puts in a fresh
 * list fragment and registers the bus handlers again for the new view lifecycle.
 */
package com.fv.live.msg.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.msg.R
import com.fv.live.msg.dialog.MessageDeleteDialog
import com.fv.live.msg.event.ConversationListDeleteClickEvent
import com.fv.live.msg.event.ConversationListPortraitClickEvent
import com.fv.live.msg.utils.RongYunManager
import com.hf.baselib.baseUI.BaseVisibilityFragment
import com.hf.baselib.utils.PageJumpUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

@Route(path = "/msg/MsgConversationFragment")
class MsgConversationFragment : BaseVisibilityFragment() {

    companion object {
        /**
         * The "900000004" entry never opens a chat; it shows the friend notification page and
         * clears its unread state. Other entries open the half-screen activity with isHalfScreen
         * true while inDialog is set, else the full activity with false. Only the list of the screen in
         * front answers: a list in a screen behind (the Messages tab under a room) was not the one tapped.
         */
        fun handlePortraitClickEvent(fragment: MsgConversationFragment, event: ConversationListPortraitClickEvent) {
            if (fragment.activity?.lifecycle?.currentState != Lifecycle.State.RESUMED) return
            if (event.targetId == "900000004") {
                PageJumpUtil.showAddFriendNotify()
                // No result callback is passed, so the outcome of clearing the unread state is not
                // observed here.
                RongYunManager.hfClearMessagesUnreadStatus(event.type, event.targetId, null)
            } else {
                if (RongYunManager.inDialog) {
                    fragment.handleTabEventHalf(event, true)
                } else {
                    fragment.handleTabEvent(event, false)
                }
            }
        }

        private fun handleDeleteClickEvent( fragment: MsgConversationFragment,event: ConversationListDeleteClickEvent) {
            // Does nothing when the fragment is detached, so the toast is only shown while a
            // context exists; as with a click, only the list of the screen in front answers.
            if (fragment.activity?.lifecycle?.currentState != Lifecycle.State.RESUMED) return
            if (fragment.context != null) {
                fragment!!.hfClearMessagesUnreadStatus(event.type, event.targetId)
                Toaster.show("删除成功")
            }
        }
    }

    /**
     * Used both as the log tag and as the key for the bus registrations.
     */
    val TAG = MsgConversationFragment::class.java.simpleName

    private var rootView: View? = null
    var deleteDialog: MessageDeleteDialog? = null
    private var conversationListFragment: HfConversationListFragment? = null

    fun busRegist(){
        // Runs from onViewCreated; each registration ends with the view it was made for.
        HFBus.getInstance().register(TAG, ConversationListPortraitClickEvent::class.java, viewLifecycleOwner) {
            handlePortraitClickEvent(this, it)
        }
        HFBus.getInstance().register(TAG, ConversationListDeleteClickEvent::class.java, viewLifecycleOwner) {
            handleDeleteClickEvent(this, it)
        }
    }

    /**
     * Does nothing when the fragment has no context. The full-screen page always receives
     * isHalfScreen false from the click handler.
     */
    fun handleTabEvent(event: ConversationListPortraitClickEvent, isHalfScreen: Boolean = false){
        context?.let {
            HFRouterManager.getInstance().build("/msg/HfConversationActivity")
                .with("mTargetId", event.targetId)
                .with("conversationTitle", event.conversationTitle)
                .with("isHalfScreen", isHalfScreen)
                .navigation(it)
        }
    }

    /**
     * Same extras as handleTabEvent but a different route; the click handler passes true here.
     */
    fun handleTabEventHalf(event: ConversationListPortraitClickEvent, isHalfScreen: Boolean = false){
        context?.let {
            HFRouterManager.getInstance().build("/msg/HalfScreenHfConversationActivity")
                .with("mTargetId", event.targetId)
                .with("conversationTitle", event.conversationTitle)
                .with("isHalfScreen", isHalfScreen)
                .navigation(it)
        }
    }

    /**
     * Runs four calls in a row: remove the message history, clear the messages, remove the
     * conversation, then clear the unread state. Only the last call has a callback, and it only
     * logs. The first three pass null, so if they fail nothing is reported, and the success toast
     * is shown anyway.
     */
    fun hfClearMessagesUnreadStatus(
        conversationType: Conversation.ConversationType?,
        targetId: String,
    ) {
        RongIMClient.getInstance().cleanHistoryMessages(conversationType, targetId,  0,true, null)
        IMCenter.getInstance().clearMessages(conversationType, targetId, null)
        IMCenter.getInstance().removeConversation(conversationType, targetId, null)
        RongYunManager.hfClearMessagesUnreadStatus(
            conversationType,
            targetId,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(result: Boolean?) {
                    HFLog.d(TAG, "清除未读消息成功")
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    HFLog.d(TAG, "清除未读消息失败")
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is kept across view recreations, so a second onCreateView returns the
        // same root instead of inflating again.
        rootView = if (rootView == null) {
            inflater.inflate(R.layout.fragment_hf_conversation_list, container, false)
        } else {
            rootView
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new list fragment replaces any earlier one on each view creation.
        // commitAllowingStateLoss lets this run even after the state has been saved.
        conversationListFragment = HfConversationListFragment()
        getChildFragmentManager().beginTransaction().replace(
            R.id.fl_fragment_container,
            conversationListFragment!!,
            "HFConversationListFragment"
        ).commitAllowingStateLoss()
        busRegist()
    }
}
