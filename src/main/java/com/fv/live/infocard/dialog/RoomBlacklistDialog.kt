/*
 * Shows a paged room blacklist in a bottom dialog, with a delete button on each row. The router
 * injects ruid in onCreate, before initView and initData read it. initData requests page 1 and
 * observes the view model's list. Every reply, whether to the first load or to a pull-up
 * load-more, goes through onBlacklistLoaded, which replaces or appends rows in blacklistItems and
 * moves currentPage.
 */
package com.fv.live.infocard.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.infocard.databinding.DialogRoomBlacklistBinding
import com.fv.live.infocard.viewmodel.UserInfoCardViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMDialogFragment
import com.hf.baselib.bean.BlacklistBean
import com.hf.baselib.bean.BlacklistInfo
import com.hf.baselib.extend.toSafeInt
import com.hf.baselib.recyclerview.MultiItemTypeAdapterV2
import com.hf.baselib.recyclerview.base.ItemViewDelegate
import com.hf.baselib.recyclerview.base.ViewHolder
import com.hf.baselib.smartrefreshlayout.api.RefreshLayout
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.routerlib.facade.HFRouterManager
import kotlin.jvm.JvmField

/**
 * Describe :房间黑名单
 */
@Route(path = "/infocard/RoomBlacklistDialogFragment")
class RoomBlacklistDialog :
    BaseVBVMDialogFragment<DialogRoomBlacklistBinding, UserInfoCardViewModel>() {
    @Autowired(name = "ruid")
    @JvmField
    var ruid: String = ""
    private lateinit var adapter: MultiItemTypeAdapterV2<BlacklistInfo>
    /**
     * Last page number applied from a reply; it changes only in onBlacklistLoaded, not when a
     * request is sent.
     */
    private var currentPage = 1
    /**
     * Backing list handed to the adapter; it is edited in place, so every change must be followed
     * by a notify call.
     */
    private val blacklistItems = ArrayList<BlacklistInfo>()
    override fun initView() {
        HFLog.d(TAG, "ruid:$ruid")
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        adapter = MultiItemTypeAdapterV2(requireContext(), blacklistItems)
        adapter.addItemViewDelegate(object : ItemViewDelegate<BlacklistInfo> {
            override fun getItemViewLayoutId(): Int = com.fv.live.infocard.R.layout.dialog_item_black_record
            // A single row type covers every item.
            override fun isForViewType(data: BlacklistInfo?, position: Int): Boolean = true
            override fun convert(holder: ViewHolder?, info: BlacklistInfo?, position: Int) {
                holder?.setText(com.fv.live.infocard.R.id.tv_black_nick, info?.alias ?: "")
                holder?.getView<HFImageView>(com.fv.live.infocard.R.id.iv_black_avatar)?.apply {
                    val avatarPic = info?.picuser ?: ""
                    setImageURI(avatarPic)
                }
                holder?.getView<View>(com.fv.live.infocard.R.id.tv_black_del)?.setOnClickListener {
                    // Sends the room id with the row's uid, or an empty string when the row has
                    // none.
                    viewModel.deleteRoomBlackList(ruid, info?.uid ?: "")
                }
            }

            override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) {}
        })
        binding.recyclerview.adapter = adapter
    }

    override fun initData() {
        binding.refreshHeader.setEnableLastTime(false)
        binding.refreshLayout.apply {
            setEnableRefresh(false) //下拉刷新
            setOnLoadMoreListener { onLoadMore(it) } //上拉加载更多
        }
        viewModel.roomBlackList.observe(this) {
            onBlacklistLoaded(it)
        }
        // currentPage is 1 here, so the first reply takes the replace branch.
        viewModel.getRoomBlackList(ruid, currentPage)
    }

    /**
     * 加载更多回调
     */
    private fun onLoadMore(layout: RefreshLayout) {
        // currentPage is not advanced here; when page 2 is requested from page 1, currentPage
        // stays 1 until the reply for page 2 arrives.
        val nextPage = currentPage + 1
        viewModel.getRoomBlackList(ruid, nextPage)
    }

    /**
     * 获取到黑名单列表数据
     */
    private fun onBlacklistLoaded(bean: BlacklistBean) {
        val page = bean.page.toSafeInt()
        val pageTotal = bean.page_total.toSafeInt()
        // A reply for the same page replaces all rows, and a later page appends: at currentPage 1,
        // a reply for page 2 adds its rows after page 1's. An earlier page leaves the rows
        // unchanged, and a null list counts as empty.
        when {
            page == currentPage -> {
                blacklistItems.clear()
                blacklistItems.addAll(bean.list ?: arrayListOf())
                adapter.notifyDataSetChanged()
            }

            page > currentPage -> {
                blacklistItems.addAll(bean.list ?: arrayListOf())
                adapter.notifyDataSetChanged()
            }
        }
        currentPage = page
        // A reply for page 2 with page_total 3 keeps load-more on; page 3 of 3 turns it off.
        if (pageTotal == page) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            binding.refreshLayout.setEnableLoadMore(true)
        }
        // Ends the load-more footer's loading state after every reply.
        binding.refreshLayout.finishLoadMore()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottomDialogStyle)
        // Fills ruid from the navigation extras before initView and initData use it.
        HFRouterManager.getInstance().inject(this)
    }

    override fun setLayout() {
        val window = dialog!!.window ?: return
        val attributes = window.attributes
        // In landscape the dialog is full height with width fitted to content; in portrait the
        // width comes from getDialogWidth and the height fits content; both are anchored to the
        // bottom.
        if (isLandScreen(window.context)) {
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            attributes.width = getDialogWidth()
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        attributes.gravity = Gravity.BOTTOM
        window.attributes = attributes
    }
}
