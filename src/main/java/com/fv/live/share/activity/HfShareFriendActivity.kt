/*
 * An activity shown as a bottom panel, reached by its router path, where the user picks a friend
 * to receive a ShareBean. onCreate injects shareBean from the router arguments and sizes the
 * window to full width and half the screen height, anchored at the bottom. initData requests the
 * friend list and hooks up the search box. The imFriendBean observer fills both the displayed list
 * and a master copy and then binds the RecyclerView. Search text filters the master copy by alias
 * into the displayed list. A tap on an item's send button calls shareToIM, and the imShareBean
 * observer shows a toast and closes the activity.
 */
package com.fv.live.share.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.share.R
import com.fv.live.share.databinding.ActivityFriendMainBinding
import com.fv.live.share.viewmodel.ShareViewModel
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.FrienListdBean
import com.hf.baselib.bean.ShareBean
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.imageload.HFImageView
import com.hf.routerlib.facade.HFRouterManager
import com.hjq.toast.Toaster

import kotlin.jvm.JvmField

/**
 * 好友分享 弹窗
 */
@Route(path = "/share/HfShareFriendActivity")
class HfShareFriendActivity : BaseViewBindingActivity<ActivityFriendMainBinding>() {
    @JvmField
    @Autowired(name = "shareBean")
    var shareBean: ShareBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HFRouterManager.getInstance().inject(this)
        // For example, on a screen 2400 px tall the window is 1200 px high.
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (resources.displayMetrics.heightPixels * 0.5).toInt()
        )
        window.setGravity(Gravity.BOTTOM) // 设置对话框在底部

    }

    /**
     * This is sent as the first argument of getImMyFrendList. It starts at -1 and is not
     * reassigned in this class.
     */
    var currentPos = -1

    val viewModel by lazy { ViewModelProvider(this).get(ShareViewModel::class.java) }

    /**
     * This holds the rows currently shown. filterFriends rewrites it on every search edit.
     */
    var roomGiftSendList: MutableList<FrienListdBean> = mutableListOf()

    /**
     * This is the master copy of the last fetched friends and the source for every filter pass.
     */
    var roomGiftSendListFilter: MutableList<FrienListdBean> = mutableListOf()

    override fun initData() {
        viewModel.getImMyFrendList(currentPos, 1)
        addSearchClick()
    }

    fun addSearchClick() {
        binding.editSearchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s?.length ?: 0 > 0) {
                } else {
                }
                // Filtering runs on every edit, including when the text is cleared, which refills
                // the shown list with every fetched friend.
                filterFriends(s.toString())
            }
        })

        // Returning false leaves the editor action to the default handling.
        binding.editSearchText.setOnEditorActionListener { v, actionId, event ->
            false
        }
    }

    private fun filterFriends(query: String) {
        // For an empty query the master list itself is the source. It is a separate object from
        // roomGiftSendList, so clearing that list does not empty it.
        val filteredData = if (query.isEmpty()) {
            roomGiftSendListFilter // 如果搜索为空，返回完整列表
        } else {
            val mList: MutableList<FrienListdBean> = mutableListOf()

            roomGiftSendListFilter.forEach {
                // Matching ignores case: the query "an" matches both "Ann" and "JOAN". A friend
                // whose alias is null never matches a non-empty query.
                if (it.alias?.contains(query, ignoreCase = true) == true) {
                    mList.add(it) // 如果名称包含查询字符串，加入过滤列表
                }

            }
            mList
        }
        // 更新列表
        roomGiftSendList.clear()
        roomGiftSendList.addAll(filteredData)
        (binding.recyclerView.adapter as? HfBaseAdapter<*, *>)?.notifyDataSetChanged()
    }

    override fun initView() {
        // Each new result clears both lists and rebinds the adapter. A null list leaves both lists
        // empty, which leads to the empty-view branch.
        viewModel.imFriendBean.observe(this, {
            roomGiftSendList.clear()
            roomGiftSendListFilter.clear()
            it?.list?.let { it1 ->
                roomGiftSendList.addAll(it1)
                roomGiftSendListFilter.addAll(it1)
            }
            initRecview()
        })

        viewModel.imShareBean.observe(this, {
            // Any value emitted here is treated as a successful share.
            Toaster.showShort("分享成功")
            finish()
        })
    }


    fun initRecview() {
        // With no friends, an empty adapter is bound and given an empty view whose tip reads that
        // there are no friends.
        if (roomGiftSendList.size == 0) {
            binding.recyclerView.vertical().bindData(mutableListOf(), R.layout.item_share_friend)
            { holder: BaseViewHolder, item: FrienListdBean, position: Int ->

            }

            var emptyView = View.inflate(this, R.layout.share_empty_view, null)
            emptyView.findViewById<TextView>(R.id.tv_tip).text = "暂无好友"
            (binding.recyclerView.adapter as HfBaseAdapter<*, *>).setEmptyView(emptyView)

        } else {
            binding.recyclerView.vertical()
                .bindData(roomGiftSendList, R.layout.item_share_friend)
            { holder: BaseViewHolder, item: FrienListdBean, position: Int ->
                //送好友
                holder.setText(R.id.tv_user_name, item.alias ?: "Unknown")
                holder.getView<HFImageView>(R.id.iv_user).setImageURI(item.picuser)
                holder.getView<TextView>(R.id.tv_sendmsg).setOnClickListener {
                    Tracker.onClick(it)
                    // A null uid is sent as an empty string.
                    onItemClickShare(item.uid ?: "")
                }
            }
        }
    }

    fun onItemClickShare(tUid: String) {
        // No share request is made while shareBean is null.
        shareBean?.let { viewModel.shareToIM(it, tUid) }

    }
}
