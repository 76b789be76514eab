/*
 * Shows one gift tab as a four-column grid, with a horizontal strip above it for the sub-gifts of
 * a selected fold gift. The tab id and gift list come from the arguments bundle. initData reads
 * them, binds both lists, registers bus listeners and adds a scroll listener for exposure
 * statistics. A tap does not change the selection directly: it reports to
 * FastGiftConfigHelper.updateGiftSelection. A later GiftUpdateSelectEvent then re-renders both
 * lists from each bean's isSelect flag. The host learns when the fold strip is shown or hidden
 * through OnGiftTabItemInteractionListener.
 */
package com.fv.live.gift.fragment

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.gift.R
import com.fv.live.gift.adapter.GridSpacingItemDecoration
import com.fv.live.gift.bean.GiftBean
import com.fv.live.gift.bean.GiftLabelBean
import com.fv.live.gift.bean.WantGiftBean
import com.fv.live.gift.databinding.FragmentGiftTabItemBinding
import com.fv.live.gift.event.GiftStockUpdateEvent
import com.fv.live.gift.event.GiftTabTitleEvent
import com.fv.live.gift.event.GiftUpdateSelectEvent
import com.fv.live.gift.event.SelectAppointGiftEvent
import com.fv.live.gift.event.SelectGiftEvent
import com.fv.live.gift.helper.FastGiftConfigHelper
import com.fv.live.gift.utils.GiftBoxAnimatorUtils
import com.fv.live.gift.utils.MultiGiftSentCheckUtils
import com.fv.live.gift.viewmodel.GiftViewModel
import com.fv.live.giftanim.event.GiftBoxRawChangeEvent
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.RefreshStockGiftUpdateBean
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.horizontal
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.smartrefreshlayout.util.SmartUtil
import com.hf.baselib.utils.TimeUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

import java.io.Serializable

class GiftTabItemFragment :
    BaseVBVMFragment<FragmentGiftTabItemBinding, GiftViewModel>() {
    /**
     * Read from arguments in initData and compared with event tab ids, with the stock ids
     * "999"/"888", and with "11" for stock list updates; getString can leave it null.
     */
    private var giftTabId: String? = ""
    /**
     * Tab id from the last GiftTabTitleEvent; exposure is reported only while it equals giftTabId,
     * so only the tab named by that event reports.
     */
    private var eventTabId: String? = ""
    private var loginUid = ""
    private var tabTitle: String? = ""
    private var interactionListener: OnGiftTabItemInteractionListener? = null
    /**
     * Replaced once in initData by the list from arguments; after that updateGiftList clears and
     * refills this same list object, which is the one handed to bindData.
     */
    private var gifts = mutableListOf<GiftBean>()
    /**
     * Starts false even though initData already binds the fold strip, so the first fold-gift tap
     * binds it once more; after that the rebinding is skipped.
     */
    private var foldAdapterReady = false
    /**
     * Backing list of the fold strip, cleared and refilled from the tapped fold gift's
     * giftFoldList.
     */
    private val foldGifts = mutableListOf<GiftBean>()

    companion object {
        const val TAG = "GiftTabItemFragment"
        // bindGiftBoxView uses this set to decide whether the inventory count and expiry text are
        // shown.
        private val stockTabIds = setOf("999", "888") // 库存礼物Tab的id列表

        private const val ARG_GIFT_TAB_ID = "gift_tab_id"
        private const val ARG_GIFT_TAB_TITLE = "gift_tab_title"
        private const val ARG_GIFT_LIST = "gift_list"
    }

    /**
     * A member function, so it needs an existing instance; it stores no title, so tabTitle stays
     * null until a GiftTabTitleEvent arrives. giftBeanList must be non-null and Serializable,
     * otherwise the cast throws.
     */
    fun newInstance(
        tabType: String,
        giftBeanList: List<GiftBean>?
    ): GiftTabItemFragment {
        val fragment = GiftTabItemFragment()
        val args = Bundle()
        args.putSerializable(ARG_GIFT_TAB_ID, tabType)
        args.putSerializable(ARG_GIFT_LIST, giftBeanList as Serializable)
        fragment.arguments = args
        return fragment
    }

    /**
     * A host that implements the listener is picked up here; otherwise setInteractionListener must
     * supply it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnGiftTabItemInteractionListener) interactionListener = context
    }

    /**
     * Dropped on detach so a detached fragment does not call back into its old host.
     */
    override fun onDetach() {
        super.onDetach()
        interactionListener = null
    }

    fun setInteractionListener(listener: OnGiftTabItemInteractionListener?) {
        interactionListener = listener
    }

    fun getInteractionListener() = interactionListener
    fun getGiftTabId() = giftTabId
    fun setGiftTabId(tabId: String?) {
        giftTabId = tabId
    }

    /**
     * The 4 matches the span count passed to vertical(4, false) in setupGiftAdapter; the vertical
     * gap is 4dp converted to pixels.
     */
    override fun initView() {
        binding.rvGiftTabItem.addItemDecoration(
            GridSpacingItemDecoration(
                4, 0, SmartUtil.dp2px(4f), false
            )
        )
    }

    /**
     * Both adapters are bound before the bus listeners are registered, because the handlers cast
     * rvGiftTabItem and rvGiftFoldItem adapters to HfBaseAdapter.
     */
    override fun initData() {
        arguments?.let {
            giftTabId = it.getString(ARG_GIFT_TAB_ID)
            tabTitle = it.getString(ARG_GIFT_TAB_TITLE)
            gifts =
                (it.getSerializable(ARG_GIFT_LIST) as? MutableList<GiftBean>)!!
            setupGiftAdapter()
            setupFoldAdapter()

        }
        loginUid = UserInfoUtils.getLoginUid()
        registerBusEvents()
        addGiftBoxStatisticListener()
    }

    /**
     * Grid taps go through selectGiftAt with the adapter position.
     */
    private fun setupGiftAdapter() {
        binding.rvGiftTabItem.vertical(4, false).bindData(
            gifts,
            R.layout.item_fast_gift_box
        ) { holder, item, position -> bindGiftBoxView(holder, item) }
        (binding.rvGiftTabItem.adapter as HfBaseAdapter<*, *>).setOnItemClickListener { adapter, view, pos ->
            onGiftItemClick(pos)
        }

    }

    private fun setupFoldAdapter() {

        binding.rvGiftFoldItem.horizontal().bindData(
            foldGifts,
            R.layout.item_fast_gift_top_box
        ) { holder, item, position -> bindFoldBoxHolder(holder, item, position) }
        (binding.rvGiftFoldItem.adapter as HfBaseAdapter<*, *>).setOnItemClickListener { adapter, view, pos ->
            // 更新礼物选择状态
            onFoldItemClick(pos)
        }

    }

    private fun bindFoldBoxHolder(holder: BaseViewHolder, item: GiftBean, position: Int) {
        bindFoldBoxView(holder, item)
    }

    /**
     * Passes the fold-strip gift's id and isFoldGift flag without a position, unlike grid taps.
     */
    private fun onFoldItemClick(pos: Int) {
        val item = foldGifts[pos]
        giftTabId?.let {
            FastGiftConfigHelper.updateGiftSelection(it, item.id.toString(), item.isFoldGift)
        }
    }

    private fun onGiftItemClick(pos: Int) {
        selectGiftAt(pos)
    }

    /**
     * Sends the select statistic first, then shows or hides the fold strip, and last reports the
     * selection. Example: tapping a fold gift at position 2 fills foldGifts from its giftFoldList,
     * shows the strip, and calls updateGiftSelection(tabId, id, true, 2). If giftFoldList is null,
     * the strip is shown but stays empty.
     */
    private fun selectGiftAt(pos: Int) {
        val gift = gifts[pos]
        V6StatisticProxy.sendV6StatisticsEvent(
            RoomStatisticEvents.roomGiftSelect(
                loginUid,
                gift?.id,
                tabTitle
            )
        )
        if (gift?.isFoldGift == true) {
            isshowTopRecview(true)
            foldGifts.clear()
            gift.giftFoldList?.let {
                foldGifts.addAll(it)
                if (!foldAdapterReady) {
                    setupFoldAdapter()
                    foldAdapterReady = true
                }
            }
            (binding.rvGiftFoldItem.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
        } else {
            binding.rvGiftFoldItem.visibility = View.GONE
            interactionListener?.onGiftFoldItemVisibilityChanged(false)
            isshowTopRecview(false)
        }
        // 更新礼物选择状态
        giftTabId?.let {
            FastGiftConfigHelper.updateGiftSelection(
                it,
                gift?.id.toString(),
                gift?.isFoldGift == true,
                pos
            )
        }
    }

    /**
     * For each onScrolled callback, reports every visible position. Example: rows showing
     * positions 0..7 send eight exposure events on each callback. On an empty list both finds give
     * -1, getOrNull(-1) is null, and nothing is sent.
     */
    fun addGiftBoxStatisticListener() {
        binding.rvGiftTabItem.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A layout manager that is not a LinearLayoutManager stops reporting for that
                // callback.
                val layoutManager =
                    recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                for (pos in firstVisible..lastVisible) {
                    val gift = gifts.getOrNull(pos) ?: continue
                    if (eventTabId == giftTabId) reportGiftExposure(gift, pos)
                }
            }
        })
    }

    /**
     * The position is sent as a string alongside the current tabTitle, which may still be null.
     */
    private fun reportGiftExposure(gift: GiftBean, pos: Int) {
        HFLog.d("埋点上报逻辑", "$loginUid===$tabTitle")
        V6StatisticProxy.sendV6StatisticsEvent(
            RoomStatisticEvents.roomGiftExposure(
                loginUid,
                gift.id,
                tabTitle,
                pos.toString()
            )
        )
    }

    /**
     * Stores the requested gift in MultiGiftSentCheckUtils.giftAtomicReference and scrolls to
     * giftPos. It then reports the selection, using "" and false when the tab id or gift is
     * missing.
     */
    private fun selectAppointGift(wantGiftBean: WantGiftBean) {
        MultiGiftSentCheckUtils.giftAtomicReference = wantGiftBean
        binding.rvGiftTabItem.scrollToPosition(wantGiftBean.giftPos)
        FastGiftConfigHelper.updateGiftSelection(
            giftTabId ?: "",
            wantGiftBean.gift?.id ?: "",
            wantGiftBean.gift?.isFoldGift ?: false,
            wantGiftBean.giftPos
        )
    }


    /**
     * Every visibility change of the fold strip made here is also reported to the host.
     */
    fun isshowTopRecview(isShow: Boolean) {
        binding.rvGiftFoldItem.visibility = if (isShow) View.VISIBLE else View.GONE
        interactionListener?.onGiftFoldItemVisibilityChanged(isShow)
    }

    /**
     * Each handler runs on the main thread and is tied to the fragment lifecycle through
     * bindLifecycle.
     */
    private fun registerBusEvents() {

        HFBus.getInstance().register(
            TAG,
            GiftStockUpdateEvent::class.java
        ).observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle())
            .subscribe(Consumer { event -> if (giftTabId == "11") saveGiftListArguments(event?.giftBeanList) })

        HFBus.getInstance().register<RefreshStockGiftUpdateBean>(
            TAG,
            RefreshStockGiftUpdateBean::class.java
        ).observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle()).subscribe({
            // 如果是库存礼物Tab，则刷新
            if (listOf("999", "888").contains(giftTabId)) {
                binding.rvGiftTabItem.visibility = View.VISIBLE
                (binding.rvGiftTabItem.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
            }
        }, {
            HFLog.e(TAG, "StockGiftUpdateBean error: $it")
        })
        HFBus.getInstance().register(
            TAG,
            SelectAppointGiftEvent::class.java
        ).observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle()).subscribe { event ->
            if (giftTabId == event.tabId)
                event.wantGiftBean?.let { selectAppointGift(it) }
        }
        HFBus.getInstance().register(
            TAG,
            GiftTabTitleEvent::class.java
        ).observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle()).subscribe { event ->
            tabTitle = event.title
            eventTabId = event.tabId
        }
        HFBus.getInstance().register(
            TAG,
            GiftUpdateSelectEvent::class.java
        ).observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle()).subscribe { event ->
            // 更新选中礼物
            val giftBean = FastGiftConfigHelper.getSelectedGiftBean()
            if (giftBean != null) {
                HFBus.getInstance().postEvent(SelectGiftEvent(giftBean))
            }
            if (giftTabId != event.tabId) {
                // 如果不是当前Tab，隐藏折叠礼物列表
                binding.rvGiftFoldItem.visibility = View.GONE
            }
            if (event.isFoldGift == true) {
                (binding.rvGiftFoldItem.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
            }

            (binding.rvGiftTabItem.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
            HFBus.getInstance().postEvent(GiftBoxRawChangeEvent(giftId = event.giftId))
        }
    }

    /**
     * Copies packList first, so clearing gifts is harmless even when packList is that same list.
     */
    fun updateGiftList(packList: List<GiftBean>) {
        val gists: MutableList<GiftBean> = packList.toMutableList()
        gifts.clear()
        gifts.addAll(gists)
    }

    /**
     * A selected fold item gets a border and check mark. The lock overlay follows isLock whether
     * or not the item is selected, unlike the main grid.
     */
    fun bindFoldBoxView(holder: BaseViewHolder, item: GiftBean) {
        val container = holder.getView<View>(R.id.cl_parent)
        val icon =
            holder.getView<HFImageView>(R.id.imageViewIcon)
        icon.setImageURI(item.bpic?.img)
        holder.setText(R.id.textViewSubtitle, "${item.price}币")
            .setText(R.id.textViewTitle, item.title)
        if (item.isSelect) {
            container.setBackgroundResource(R.drawable.ff4d78_border_background)
            holder.setVisible(R.id.imageViewCheck, true)
        } else {
            container.background = null
            holder.setGone(R.id.imageViewCheck, true)
        }
        if (item.isLock) {
            holder.setVisible(R.id.lock_and_mask_container, true)
        } else {
            holder.setGone(R.id.lock_and_mask_container, true)
        }
    }

    /**
     * Changes only the stored argument; a null list makes the cast throw.
     */
    fun saveGiftListArguments(give: List<GiftBean>?) {
        arguments?.putSerializable(ARG_GIFT_LIST, give as Serializable)
    }

    /**
     * Refills the backing list and then redraws the grid.
     */
    fun refreshGiftListInPlace(newList: List<GiftBean>) {
        updateGiftList(newList)
        (binding.rvGiftTabItem.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
    }

    /**
     * The inventory count is hidden by default and shown only on stock tabs whose item has
     * stockGiftUpdateInfoBean. On those tabs button_backpack shows TimeUtils.getGiftStockTimeInfo
     * text only when extm is non-null and nonzero.
     */
    private fun bindGiftBoxView(holder: BaseViewHolder, item: GiftBean) {
        val container = holder.getView<ConstraintLayout>(R.id.item_fast_gift_box)
        val stockCount = holder.getView<TextView>(R.id.item_gift_inventory)
        val labelRecyclerView = holder.getView<RecyclerView>(R.id.item_gift_label)
        val actionView = holder.getView<TextView>(R.id.buttonAction)

        holder.setText(R.id.textViewSubtitle, "${item.price}币")
            .setText(R.id.textViewTitle, item.title)

        holder.getView<HFImageView>(R.id.imageViewIcon)
            .setImageURI(item.bpic?.img)

        holder.setGone(R.id.item_gift_inventory, true)
        if (stockTabIds.contains(giftTabId)) {
            item.stockGiftUpdateInfoBean?.let { stockInfo ->
                if (stockInfo.extm != null && !stockInfo.extm!!.equals("")) {
                    if (stockInfo.extm != 0L) {
                        holder.setText(
                            R.id.button_backpack,
                            TimeUtils.getGiftStockTimeInfo(
                                context,
                                stockInfo.exnum.toString(),
                                stockInfo.extm!!
                            ) ?: ""
                        )
                        holder.setVisible(R.id.button_backpack, true)
                    } else {
                        holder.setGone(R.id.button_backpack, true)
                    }
                } else {
                    holder.setGone(R.id.button_backpack, true)
                }
                holder.setVisible(R.id.item_gift_inventory, true)
                    .setText(R.id.item_gift_inventory, stockInfo.num.toString())
            }
        }
        bindLockState(holder, item)
        // Decides only whether labels show; either list being non-empty is enough.
        val labelListToUse = when {
            !item.labelListV2.isNullOrEmpty() -> item.labelListV2
            !item.voiceLabelList.isNullOrEmpty() -> item.voiceLabelList
            else -> null
        }
        when {
            labelListToUse.isNullOrEmpty() -> {
                labelRecyclerView.visibility = View.GONE
            }

            else -> {
                labelRecyclerView.visibility = View.VISIBLE
                // For display the voice labels win. Example: if both lists are non-empty,
                // visibility comes from labelListV2 but the voice labels are drawn.
                val displayList = when {
                    !item.voiceLabelList.isNullOrEmpty() -> item.voiceLabelList
                    else -> item.labelListV2
                }
                // Binds a fresh adapter on the nested list each time the holder is bound.
                labelRecyclerView.vertical().bindData(
                    displayList!!.toMutableList(),
                    R.layout.item_gift_label
                ) { labelHolder, labelItem, position ->
                    bindLabelHolder(labelHolder, labelItem, position)
                }
            }
        }

        // Selected cards get the background, enabled count, running animation and a lock overlay
        // when locked. Unselected cards reset all of these, including hiding buttonAction, because
        // holders are recycled.
        if (item.isSelect) {
            container.setBackgroundResource(R.drawable.card_background_selector)
            stockCount.isEnabled = true
            GiftBoxAnimatorUtils.startAnimation(holder)
            if (item.isLock) {
                holder.setVisible(R.id.lock_and_mask_container, true)
            } else {
                holder.setGone(R.id.lock_and_mask_container, true)
            }
        } else {
            actionView.visibility = View.GONE
            container.background = null
            stockCount.isEnabled = false
            GiftBoxAnimatorUtils.resetAnimation(holder)
            holder.setGone(R.id.lock_and_mask_container, true)
        }
    }

    /**
     * Text, background and color all come from the label bean; requireContext throws if the
     * fragment is detached.
     */
    private fun bindLabelHolder(holder: BaseViewHolder, item: GiftLabelBean, position: Int) {
        val labelTextView = holder.getView<TextView>(R.id.item_gift_label)
        labelTextView.text = item.name
        labelTextView.setBackgroundResource(item.labelBackgroundResource)
        labelTextView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                item.labelTextColorResource
            )
        )
    }

    /**
     * Saturation 0 turns the icon grey for locked gifts; clearColorFilter undoes it when a
     * recycled holder shows an unlocked gift.
     */
    private fun bindLockState(holder: BaseViewHolder, giftItem: GiftBean) {
        val lockIcon =
            holder.getView<ImageView>(R.id.item_gift_privilege_lock)
        val giftIcon: ImageView =
            holder.getView<HFImageView>(R.id.imageViewIcon)
        if (giftItem.isLock) {
            lockIcon.visibility = View.VISIBLE
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(0f)
            giftIcon.colorFilter = ColorMatrixColorFilter(colorMatrix)
        } else {
            lockIcon.visibility = View.GONE
            giftIcon.clearColorFilter()
        }
    }

    /**
     * Told whenever this fragment shows or hides the fold strip.
     */
    interface OnGiftTabItemInteractionListener {
        fun onGiftFoldItemVisibilityChanged(isVisible: Boolean)
    }
}
