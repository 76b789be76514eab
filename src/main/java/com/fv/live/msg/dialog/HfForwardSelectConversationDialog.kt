/*
 * Shows a bottom sheet of friends, narrows it as search text is typed, and forwards a message to
 * the friend whose send button is tapped. initView binds the adapter to friendList and wires the
 * search box. initData observes the friend list, copies it into allFriends and reapplies the
 * current query, then requests the list. friendList is shared by the adapter and filterFriends, so
 * it is only cleared and refilled, never replaced. forwardTo sends without waiting for the result
 * and closes the sheet at once.
 */
package com.fv.live.msg.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.msg.R
import com.fv.live.msg.databinding.ForwardFriendsBinding
import com.fv.live.msg.viewmodel.MsgViewModel
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.bean.FrienListdBean
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.imageload.HFImageView
import com.hjq.toast.Toaster
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

/**
 * Forwards the message passed under "send_msg" to a friend picked from the friend list, which can
 * be filtered by nickname or rid.
 */
class HfForwardSelectConversationDialog :
    BaseVBVMBottomDialogFragment<ForwardFriendsBinding, MsgViewModel>() {

    /** Rows shown; refilled in place, because the adapter is bound to this list. */
    private val friendList: MutableList<FrienListdBean> = mutableListOf()

    /** Full friend list the search filters. */
    private val allFriends: MutableList<FrienListdBean> = mutableListOf()

    override fun initView() {
        // The adapter holds this exact friendList instance. filterFriends changes its contents and
        // then notifies the adapter.
        binding.recyclerView.vertical().bindData<FrienListdBean>(
            friendList,
            R.layout.item_forward_friend
        ) { holder, model, _ ->
            ColorfulNickNameShowUtils.showColorfulNickName(
                holder.getView<TextView>(R.id.tv_user_name),
                model.alias ?: "",
                model.cnInfo
            )
            // The portrait is set on every bind, so a recycled row never keeps the previous
            // friend's image.
            holder.getView<HFImageView>(R.id.iv_user).setImageURI(model.picuser)
            holder.getView<TextView>(R.id.tv_sendmsg).setOnClickListener {
                Tracker.onClick(it)
                // Each row's button captures its own model, so the tap forwards to that friend.
                forwardTo(model)
            }
        }
        binding.editSearchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString() ?: ""
                filterFriends(query)
                // INVISIBLE rather than GONE keeps the clear button's space, so the text field
                // does not shift while typing.
                binding.imgSearchCancelX.visibility = if (query.isEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })
        binding.imgSearchCancelX.setOnClickListener {
            Tracker.onClick(it)
            // Setting "" fires afterTextChanged, which shows the full list again and hides this
            // button.
            binding.editSearchText.setText("")
        }
        binding.view.setOnClickListener {
            Tracker.onClick(it)
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {
        // Using the dialog as lifecycle owner stops updates once it is destroyed. The current
        // query is reapplied, so text typed before the data arrived still filters it.
        viewModel.imFriendBean.observe(this) { bean ->
            allFriends.clear()
            bean?.list?.let { allFriends.addAll(it) }
            filterFriends(binding.editSearchText.text?.toString() ?: "")
        }
        // The request is made after the observer is registered, so its result reaches the handler
        // above.
        viewModel.getImMyFrendList(1, 1)
    }

    /**
     * An empty query shows every friend; otherwise a friend matches when alias or rid contains
     * the query, ignoring case.
     */
    private fun filterFriends(query: String) {
        friendList.clear()
        if (query.isEmpty()) {
            friendList.addAll(allFriends)
        } else {
            // filterTo appends matches to friendList. A null alias or rid never matches, because
            // null == true is false. For example, the query "ab" matches alias "Abc".
            allFriends.filterTo(friendList) {
                it.alias?.contains(query, ignoreCase = true) == true ||
                    it.rid?.contains(query, ignoreCase = true) == true
            }
        }
        (binding.recyclerView.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
    }

    /**
     * getParcelable(String) is deprecated on newer Android APIs; the annotation silences that
     * warning.
     */
    @Suppress("DEPRECATION")
    private fun sendMessage(): Message? = arguments?.getParcelable("send_msg")

    /**
     * Sends the content of the chosen message as a new private message to the friend, then
     * closes the dialog.
     */
    private fun forwardTo(friend: FrienListdBean) {
        val uid = friend.uid
        val content = sendMessage()?.content
        // If there is no uid or no message content, nothing is sent and the sheet stays open.
        if (uid.isNullOrEmpty() || content == null) {
            return
        }
        // A new private message to the friend's uid, carrying the original message's content
        // object.
        val message = Message.obtain(uid, Conversation.ConversationType.PRIVATE, content)
        // Only success and failure are reported, each as a toast; onAttached does nothing.
        RongCoreClient.getInstance().sendMessage(message, null, null, object : IRongCoreCallback.ISendMessageCallback {
            override fun onAttached(message: Message?) {}

            override fun onSuccess(message: Message?) {
                Toaster.show("转发成功")
            }

            override fun onError(message: Message?, coreErrorCode: IRongCoreEnum.CoreErrorCode?) {
                Toaster.show("转发失败")
            }
        })
        // The sheet closes right after the send starts, so the result toast appears once it is
        // gone. AllowingStateLoss lets it close even after the host's state was saved.
        dismissAllowingStateLoss()
    }
}
