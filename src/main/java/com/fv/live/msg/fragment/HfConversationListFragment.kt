/*
 * Shows the IM conversation list with its own adapter and with an empty view that can be tapped to
 * open system messages, and it refreshes once when the blacklist flag turns on.
 * makeUiConversations notes whether each build ran while that flag was still false. onViewCreated
 * collects the flag's flow, waits for the first true value and refreshes only if the last build
 * came before it. The view model comes lazily from the ViewModelStoreOwner that
 * ContextHolder.context is cast to, so every caller using that owner gets the same instance.
 */
package com.fv.live.msg.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.applog.tracker.Tracker
import com.fv.live.msg.R
import com.fv.live.msg.adapter.HFConversationListAdapter
import com.fv.live.msg.event.ConversationListPortraitClickEvent
import com.fv.live.msg.viewmodel.IMBlackListViewModel
import com.hf.baselib.utils.ContextHolder
import com.hf.sdk.func.communication.bus.HFBus
import io.rong.imkit.conversationlist.ConversationListAdapter
import io.rong.imkit.conversationlist.ConversationListFragment
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

class HfConversationListFragment : ConversationListFragment() {

    companion object {
        private fun obtainBlackListViewModel(): IMBlackListViewModel {
            return ViewModelProvider(ContextHolder.context as ViewModelStoreOwner).get(
                IMBlackListViewModel::class.java
            )
        }

        fun onSystemMessageClick(view: View?) {
            Tracker.onClick(view)
            // Posts a fixed SYSTEM conversation. MsgConversationFragment.handlePortraitClickEvent
            // routes it, and since "900000014" is not "900000004", it opens a chat page instead of
            // the friend notification page.
            HFBus.getInstance().postEvent(
                ConversationListPortraitClickEvent(
                    "900000014",
                    Conversation.ConversationType.SYSTEM,
                    "系统消息"
                )
            )
        }
    }

    private val blackListViewModel by lazy {
        obtainBlackListViewModel()
    }

    // false表示当前会话列表已经是隐藏黑名单的
    var conversationShownBeforeBlacklist = false

    override fun onResolveAdapter(): ConversationListAdapter? {
        return HFConversationListAdapter()
    }

    override fun makeUiConversations(uiConversations: List<BaseUiConversation>?): List<BaseUiConversation>? {
        // Each build overwrites this, so only the latest build counts: if the flag is false now,
        // the list just built still shows blacklisted conversations.
        conversationShownBeforeBlacklist = !blackListViewModel.conversationBlackListStateFlow.value
        return super.makeUiConversations(uiConversations)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is passed as parent only for layout params; attachToRoot is false and
        // setEmptyView places the view.
        val inflate = layoutInflater.inflate(R.layout.rc_conversationlist_empty_view, mList, false)
        inflate.setOnClickListener {
            onSystemMessageClick(it)
        }
        setEmptyView(inflate)
        // refresh once when the blacklist turns on, if the list was built before it
        blackListViewModel.conversationBlackListStateFlow.filter {
            it
        }.take(1).onEach {
            if (conversationShownBeforeBlacklist) {
                onConversationListRefresh(null)
            }
        }.launchIn(lifecycleScope)
    }
}
