/*
 * Shows the user's friends from MsgViewModel, filters them live by search text and deletes them
 * through per-row delete buttons. roomGiftSendListFilter keeps the full fetched list, and
 * roomGiftSendList is the shown subset that the adapter binds. Each data change ends in
 * initRecview, which binds the shown list or an empty view. A delete click stores its row index in
 * selectedPosition before calling delFriend, and the imDelFriend observer later uses that index.
 * The list is requested in initData, in onResume and on every LoginEvent.
 */
package com.fv.live.msg.fragment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.fv.live.msg.R
import com.fv.live.msg.databinding.FragmentFriendsBinding
import com.fv.live.msg.event.ConversationListPortraitClickEvent
import com.fv.live.msg.viewmodel.MsgViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.FrienListdBean
import com.hf.baselib.event.LoginEvent
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselibcore.tools.bindLifecycleOwner
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import io.rong.imlib.model.Conversation

@Route(path = "/msg/FriendsFragment")
class FriendsFragment : BaseVBVMFragment<FragmentFriendsBinding,MsgViewModel>() {

    //当前的数值
    var currentPos:Int =-1

    /**
     * The shown list. filterFriends and the imFriendBean observer clear and refill this same
     * instance, and the delete observer removes entries from it.
     */
    var roomGiftSendList: MutableList<FrienListdBean> = mutableListOf()

    var onItemSwipeListener: OnItemSwipeListener? = null

    //删除的位置
    var selectedPosition:Int=-1

    //用于筛选的完整列表
    var roomGiftSendListFilter: MutableList<FrienListdBean> = mutableListOf()



    fun clearSearchFocus() {
        binding.editSearchText.clearFocus() //取消焦点
    }

    /**
     * Wires the search box; initView calls it once.
     */
    fun addSearchClick(){

        // 搜索监听，实现实时筛选
        binding.editSearchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val isEmpty = s?.isEmpty() == true
                // Every edit runs the filter over the full list again and rebinds the adapter.
                filterFriends(s.toString())
                if (isEmpty) {
                    binding.imgSearchCancelX.visibility = View.INVISIBLE
                } else {
                    binding.imgSearchCancelX.visibility = View.VISIBLE
                }
            }
        })


        // Returning false leaves editor actions to the default handling.
        binding.editSearchText.setOnEditorActionListener { textview, i, keyEvent ->
            false
        }

        binding.imgSearchCancelX.setOnClickListener {
            Tracker.onClick(it)
            // Clearing the text fires afterTextChanged, and an empty query brings back the full
            // list.
            binding.editSearchText.setText("")
            binding.imgSearchCancelX.visibility = View.INVISIBLE
        }
    }

    // 筛选好友列表
    private fun filterFriends(query: String) {
        val filteredList = mutableListOf<FrienListdBean>()

        // Matching is a case-insensitive substring test on alias or rid; a null field never
        // matches. For example, the query "12" keeps a friend whose rid is "A123".
        if (query.isEmpty()) {
            // 如果查询字符串为空，显示所有好友
            filteredList.addAll(roomGiftSendListFilter)
        } else {
            // 筛选匹配的好友
            roomGiftSendListFilter.forEach { friend ->
                val nicknameMatches = friend.alias?.contains(query, ignoreCase = true) == true
                val ridMatches = friend.rid?.contains(query, ignoreCase = true) == true

                if (nicknameMatches || ridMatches) {
                    filteredList.add(friend)
                }
            }
        }

        // 更新列表
        roomGiftSendList.clear()
        // The list is refilled in place and the adapter is bound again with this same list
        // instance.
        roomGiftSendList.addAll(filteredList)
        // The filtered result is shown by rebinding through initRecview.
        initRecview()
    }
    override fun initData() {
        viewModel.getImMyFrendList(currentPos,1)
    }

    @SuppressLint("SuspiciousIndentation")
    fun initRecview(){
        // With nothing to show, a fresh empty list is bound so the adapter can show the "no
        // friends" empty view.
        if (roomGiftSendList.size==0){
            binding.recyclerView.vertical().bindData<FrienListdBean>(mutableListOf(), R.layout.item_chat_friend) { holder, model, position ->
            }

            val emptyView = View.inflate(activity, R.layout.item_friend_empty, null)
            emptyView.findViewById<TextView>(R.id.tv_tip).text = "当前暂无好友"
            (binding.recyclerView.adapter as HfBaseAdapter<*, *>).setEmptyView(emptyView)
        }else{

            binding.recyclerView.vertical().bindData<FrienListdBean>(
                roomGiftSendList,
                R.layout.item_chat_friend,
            ) { holder, model, position ->

                ColorfulNickNameShowUtils.showColorfulNickName(holder.getView<TextView>(R.id.rc_conversation_title), model.alias?:"Unknown",model.cnInfo)
                holder.setText(R.id.rc_conversation_content, "ID："+model.rid)
                holder.getView<HFImageView>(R.id.rc_conversation_portrait).setImageURI(model.picuser)

                var lldelete = holder.getView<LinearLayout>(R.id.lldelete)
                var llcontentc = holder.getView<LinearLayout>(R.id.ll_content)



                lldelete.setOnClickListener {

                    Tracker.onClick(it)
                    // The index is captured at bind time and points into roomGiftSendList; the
                    // imDelFriend observer removes the entry at this index when the deletion
                    // succeeds.
                    selectedPosition = position
                    // A null uid is sent as an empty string.
                    viewModel.delFriend(model.uid?:"")
                }

                llcontentc.setOnClickListener {

                    Tracker.onClick(it)
                    // Opening the private conversation is only posted when the alias is not null.
                    model.alias?.let { it1 ->
                        HFBus.getInstance()
                            .postEvent(
                                ConversationListPortraitClickEvent(
                                    model.uid.toString(),
                                    Conversation.ConversationType.PRIVATE,
                                    it1
                                )
                            )
                    }


                }
            }

            (binding.recyclerView.adapter as HfBaseAdapter<*, *>).setOnItemClickListener { adapter, view, position ->

                val id = roomGiftSendList[position].uid

                val nickName = roomGiftSendList[position].alias

            }
        }
    }



    override fun initView() {
        viewModel.imFriendBean.observe(this) { t ->

                roomGiftSendList.clear()
                // Both lists are cleared first, so a response whose list is null ends in the empty
                // view.
                roomGiftSendListFilter.clear()

                if (t.list!=null){
                    roomGiftSendList.addAll(t.list!!)

                    //用于筛选的完整列表
                    roomGiftSendListFilter.addAll(t.list!!)
                }

                initRecview()

            }

        // Depends on selectedPosition from the last delete click. removeAt returns the removed
        // bean, and that same object is then removed from the full list.
        viewModel.imDelFriend.observe(this) { t ->

                Toaster.show("删除成功")

                // The entry is removed from both the displayed list and roomGiftSendListFilter.
                roomGiftSendListFilter.remove(roomGiftSendList.removeAt(selectedPosition))

                // Removing the last entry switches to the empty view. Otherwise the existing
                // adapter, which holds the same list, is simply refreshed.
                if (roomGiftSendList.size==0){

                    initRecview()

                }else{
                    (binding.recyclerView.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
                }



            }

        addSearchClick()
        // Another account's friends are reloaded after a login or an account switch.
        HFBus.getInstance().register(TAG, LoginEvent::class.java).bindLifecycleOwner(viewLifecycleOwner).subscribe {
            viewModel.getImMyFrendList(currentPos,1)
        }
    }

    override fun onPause() {
        super.onPause()
        // Focus is dropped whenever the fragment is paused.
        clearSearchFocus() // 组件不可见时清除焦点
    }


    override fun onResume() {
        super.onResume()
        // Back on the list (e.g. after agreeing to a request), the friends are read again.
        viewModel.getImMyFrendList(currentPos,1)
    }


}
