/*
 * Renders a user's relation wall as one grid: position 0 is the full-width CP header, and the rest
 * are contract cells built from the latest wall bean. initData asks the view model for the config
 * and the wall. Each result flow is collected with the view lifecycle and either replaces or
 * patches wall, then refreshes the adapter; release results reload the whole wall. bindOwnerInfo
 * supplies the owner's name and avatar for the header. Release actions and unlocking are offered
 * only on the logged-in user's own wall.
 */
package com.hf.usercenter.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.router.FastVoiceRelationDetailService
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.usercenter.bean.FastVoiceRelationItemBean
import com.hf.usercenter.bean.FastVoiceRelationWallBean
import com.hf.routerlib.facade.HFRouterManager
import com.hf.usercenter.R
import com.hf.usercenter.activity.UserInfoActivity
import com.hf.usercenter.databinding.FragmentRelationshipTabBinding
import com.hf.usercenter.dialog.FastVoiceRelationReleaseActionDialogFragment
import com.hf.usercenter.databinding.ItemFastVoiceRelationContractBinding
import com.hf.usercenter.databinding.ItemFastVoiceRelationCpHeaderBinding
import com.hf.usercenter.viewmodel.FastVoiceRelationViewModel
import com.hjq.toast.Toaster

/**
 * 个人主页关系tab：顶部CP卡片，下面是契约关系卡片墙
 */
class RelationshipTabFragment : BaseVBVMFragment<FragmentRelationshipTabBinding, FastVoiceRelationViewModel>() {

    // 用户id
    var mUid: String = ""

    /**
     * Owner name and avatar for the CP header; both are empty until bindOwnerInfo is called.
     */
    private var ownerAlias: String = ""
    private var ownerAvatar: String = ""
    /**
     * Latest wall from the view model; it is null until the first load, and until then the grid
     * shows only the header.
     */
    private var wall: FastVoiceRelationWallBean? = null
    private val adapter = RelationWallAdapter()

    override fun initView() {
        val layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // The header fills all three columns and each contract cell takes one, so cells run
            // three to a row below it.
            override fun getSpanSize(position: Int): Int = if (position == 0) SPAN_COUNT else 1
        }
        binding.rvRelationship.layoutManager = layoutManager
        binding.rvRelationship.adapter = adapter
    }

    override fun initData() {
        viewModel.getConfig()
        viewModel.getWall(mUid)
    }

    override fun initViewModel() {
        super.initViewModel()
        // The rule address goes to the host only when it is a UserInfoActivity; otherwise the
        // config is dropped.
        viewModel.config.collectWithLifecycle(viewLifecycleOwner) { (activity as? UserInfoActivity)?.updateRelationRuleUrl(it.ruleUrl) }
        viewModel.wall.collectWithLifecycle(viewLifecycleOwner) {
            wall = it
            adapter.notifyDataSetChanged()
        }
        // An unlock updates the slot counts locally instead of reloading: 4 slots with 3 used
        // gives 1 remaining, and used above slots clamps the remainder to 0.
        viewModel.unlockResult.collectWithLifecycle(viewLifecycleOwner) { result ->
            wall = wall?.copy(
                contractSlots = result.contractSlots,
                contractUsed = result.contractUsed,
                contractRemain = (result.contractSlots - result.contractUsed).coerceAtLeast(0)
            )
            adapter.notifyDataSetChanged()
        }
        // Apply, cancel and force release each reload the wall, since a relation's status or the
        // list itself may have changed.
        viewModel.applyReleaseResult.collectWithLifecycle(viewLifecycleOwner) { viewModel.getWall(mUid) }
        viewModel.cancelReleaseResult.collectWithLifecycle(viewLifecycleOwner) { viewModel.getWall(mUid) }
        viewModel.forceReleaseResult.collectWithLifecycle(viewLifecycleOwner) { viewModel.getWall(mUid) }
        viewModel.error.collectWithLifecycle(viewLifecycleOwner) { Toaster.show(it) }
    }

    /**
     * An empty uid means the tab shows the logged-in user's own wall.
     */
    private fun isOwnWall(): Boolean = mUid.isEmpty() || mUid == UserInfoUtils.getLoginUid()

    /** Contract cells: the relations, then the open slots, then one locked slot while more can be unlocked. */
    private fun contractCells(): Int {
        val current = wall ?: return 0
        // Taking the larger value keeps every relation visible even when the list is longer than
        // the slot count.
        val open = maxOf(current.contractSlots, current.contractList.size)
        // Example: 3 slots, 2 relations and a maximum of 6 give 3 open cells plus 1 locked cell, 4
        // in all, which makes 5 items with the header.
        return open + if (current.contractSlots < current.maxContractSlots) 1 else 0
    }

    private fun showReleaseActions(bean: FastVoiceRelationItemBean) {
        // Only the owner gets release actions; showing a dialog after state is saved would throw,
        // so a long press then does nothing.
        if (!isOwnWall() || childFragmentManager.isStateSaved) return
        // Status 1 allows requesting release and status 2 allows cancelling it; the outcomes come
        // back through the release flows, which reload the wall.
        FastVoiceRelationReleaseActionDialogFragment.newInstance(
            canApply = bean.status == STATUS_ACTIVE,
            canCancel = bean.status == STATUS_RELEASING
        ).apply {
            onApplyRelease = { viewModel.applyRelease(bean.relationId) }
            onCancelRelease = { viewModel.cancelRelease(bean.relationId) }
            onForceRelease = { viewModel.forceRelease(bean.relationId) }
        }.show(childFragmentManager, RELEASE_TAG)
    }

    /**
     * 主页资料返回后显示主人的昵称和头像（CP卡片上）
     */
    fun bindOwnerInfo(alias: String?, avatar: String?) {
        ownerAlias = alias ?: ""
        ownerAvatar = avatar ?: ""
        // The header is refreshed only while the fragment is added; otherwise the values wait for
        // its first bind.
        if (isAdded) {
            adapter.notifyItemChanged(0)
        }
    }

    private fun days(item: FastVoiceRelationItemBean): Long {
        if (item.startTm <= 0L) return 0L
        // startTm 为秒级时间戳
        val elapsed = System.currentTimeMillis() / 1000 - item.startTm
        // The start day counts as day 1: 90,000 s elapsed is 1 full day and shows 2, and a start
        // in the future clamps to 0 and shows 1.
        return elapsed.coerceAtLeast(0L) / DAY_SECONDS + 1
    }

    private inner class RelationWallAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class HeaderHolder(val item: ItemFastVoiceRelationCpHeaderBinding) : RecyclerView.ViewHolder(item.root)
        inner class ContractHolder(val item: ItemFastVoiceRelationContractBinding) : RecyclerView.ViewHolder(item.root)

        override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_HEADER else TYPE_CONTRACT

        override fun getItemCount(): Int = 1 + contractCells()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_HEADER) {
                HeaderHolder(ItemFastVoiceRelationCpHeaderBinding.inflate(inflater, parent, false))
            } else {
                ContractHolder(ItemFastVoiceRelationContractBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is HeaderHolder -> bindHeader(holder.item)
                is ContractHolder -> {
                    // The cell index is the position minus the header: relations come first, then
                    // slots once the list runs out.
                    val bean = wall?.contractList?.getOrNull(position - 1)
                    if (bean != null) bindContract(holder.item, bean) else bindSlot(holder.item, position - 1)
                }
            }
        }

        private fun bindHeader(item: ItemFastVoiceRelationCpHeaderBinding) {
            val cp = wall?.cpRelationData()
            // With no CP relation the empty card shows instead, but the owner's name and avatar
            // are still set on both cards.
            item.cpRelationCard.isVisible = cp != null
            item.cpRelationEmptyCard.isVisible = cp == null
            item.tvCpOwnerName.text = ownerAlias
            item.tvCpBoundOwnerName.text = ownerAlias
            if (ownerAvatar.isNotEmpty()) {
                item.ivCpOwnerAvatar.setImageURI(ownerAvatar)
                item.ivCpBoundOwnerAvatar.setImageURI(ownerAvatar)
            }
            if (cp != null) {
                item.tvCpOtherName.text = cp.otherAlias
                if (cp.otherAvatar.isNotEmpty()) item.ivCpOtherAvatar.setImageURI(cp.otherAvatar)
                if (cp.relationCardBgUrl.isNotEmpty()) item.ivCpCardBackground.setImageURI(cp.relationCardBgUrl)
                item.tvCpDays.text = days(cp).toString()
            }
        }

        private fun bindContract(item: ItemFastVoiceRelationContractBinding, bean: FastVoiceRelationItemBean) {
            item.tvNickname.text = bean.otherAlias
            if (bean.otherAvatar.isNotEmpty()) item.ivAvatar.setImageURI(bean.otherAvatar)
            if (bean.relationCardBgUrl.isNotEmpty()) item.ivCardBackground.setImageURI(bean.relationCardBgUrl)
            if (bean.relationCardAvatarFrameUrl.isNotEmpty()) item.ivAvatarFrame.setImageURI(bean.relationCardAvatarFrameUrl)
            item.tvAvatarLevel.text = "Lv${bean.level}"
            item.tvRelationType.text = bean.relationNo
            item.tvDayNum.text = days(bean).toString()
            // These views are reset because holders are recycled between relation cells and slot
            // cells, which show them.
            item.ivLock.isVisible = false
            item.ivStateBackground.isVisible = false
            item.root.setOnClickListener {
                Tracker.onClick(it)
                // The detail service is looked up on each tap; if navigation returns null, the tap
                // does nothing.
                HFRouterManager.getInstance().navigation(FastVoiceRelationDetailService::class.java)
                    ?.showRelationDetail(bean.relationId, childFragmentManager)
            }
            item.root.setOnLongClickListener {
                showReleaseActions(bean)
                // Returning true consumes the long press, so the click does not fire as well.
                true
            }
        }

        /** An open slot, or past the slots owned the locked one, which the wall's owner unlocks with a tap. */
        private fun bindSlot(item: ItemFastVoiceRelationContractBinding, index: Int) {
            // Example: with 3 slots, index 3 and above are locked; a null wall makes every slot
            // locked.
            val locked = index >= (wall?.contractSlots ?: 0)
            item.tvNickname.text = if (locked) getString(com.hf.baselib.R.string.relation_unlock_slot) else ""
            item.tvAvatarLevel.text = ""
            item.tvRelationType.text = ""
            item.tvDayNum.text = ""
            item.ivAvatar.setImageResource(R.drawable.cp_relation_empty_avatar)
            item.ivCardBackground.setImageDrawable(null)
            item.ivAvatarFrame.setImageDrawable(null)
            item.ivLock.isVisible = locked
            item.ivStateBackground.isVisible = true
            item.ivStateBackground.setImageResource(if (locked) R.drawable.cp_relation_slot_locked else R.drawable.cp_relation_slot_empty)
            // A slot removes the long-press action that a recycled relation cell may have left.
            item.root.setOnLongClickListener(null)
            // Only the owner can tap a locked slot to unlock it; the new counts come back through
            // unlockResult.
            item.root.setOnClickListener(if (locked && isOwnWall()) View.OnClickListener {
                Tracker.onClick(it)
                viewModel.unlockSlot()
            } else null)
        }
    }

    companion object {
        private const val SPAN_COUNT = 3
        private const val TYPE_HEADER = 0
        private const val TYPE_CONTRACT = 1
        /**
         * Seconds in a day, matching the start time, which is given in seconds.
         */
        private const val DAY_SECONDS = 24 * 60 * 60L
        private const val STATUS_ACTIVE = 1
        private const val STATUS_RELEASING = 2
        private const val RELEASE_TAG = "fast_voice_relation_release_action"
    }
}
