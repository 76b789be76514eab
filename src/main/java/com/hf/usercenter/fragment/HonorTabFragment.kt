/*
 * Shows a user's gift wall and honor badges as two horizontal lists, each of which opens a fuller
 * view when tapped. initView binds both adapters and click handlers, initData requests the
 * combined wall data for mUid, and initViewModel collects the result and fills the lists. The
 * badge adapter is bound to badgeList itself, so the collector refreshes it by mutating that list
 * and notifying the adapter. mUid is read by the request and by the gift-wall link, so it should
 * be set before those run. badgeWallUrl is set only while badges are shown.
 */
package com.hf.usercenter.fragment

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.Badge
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.horizontal
import com.hf.baselib.recyclerview.mAdapterSetListAll
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.router.UserLevelService
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.usercenter.R
import com.hf.usercenter.bean.CateItemBean
import com.hf.usercenter.databinding.FragmentHonorTabBinding
import com.hf.usercenter.viewmodel.UserInfoPageViewModel

/**
 * 个人主页荣耀tab
 */
class HonorTabFragment : BaseVBVMFragment<FragmentHonorTabBinding, UserInfoPageViewModel>() {

    // 勋章墙url
    private var badgeWallUrl: String? = null
    // 勋章list
    private val badgeList = mutableListOf<Badge>()
    // 用户id
    var mUid: String = ""

    override fun initView() {
        // The gift adapter starts with an empty list, and mAdapterSetListAll later replaces its
        // items. Each cell shows the lit count over the total, for example "3/10".
        binding.rvGiftWall.horizontal()
            .bindData(
                mutableListOf<CateItemBean>(),
                R.layout.item_user_info_gift_wall
            ) { holder: BaseViewHolder, item: CateItemBean, _: Int ->
                holder.getView<HFImageView>(R.id.iv_gift).setImageURI(item.pic_url)
                holder.setText(R.id.tv_light_info, "${item.lightNum}/${item.num}")
            }
        (binding.rvGiftWall.adapter as HfBaseAdapter<*, *>).setOnItemClickListener { _, _, _ ->
            openGiftWall()
        }

        // Taps on the list background and on its container open the same page as item taps.
        binding.rvGiftWall.setOnClickListener {
            openGiftWall()
        }
        binding.clGiftWall.setOnClickListener {
            openGiftWall()
        }

        // Binding badgeList directly means the collector's clear/addAll plus notifyDataSetChanged
        // is what updates this list.
        binding.rvHonorBadge.horizontal()
            .bindData(
                badgeList,
                R.layout.item_honor_badge
            ) { holder: BaseViewHolder, item: Badge, position: Int ->
                holder.getView<HFImageView>(R.id.item_hf_badge).apply {
                    // If the badge has neither a gif nor a static image, both values stay 0 and
                    // the cell keeps its layout width.
                    var imgW = 0
                    var imgH = 0

                    // 勋章图片取gif，没有再取静态
                    if (item.gif?.i?.isNotEmpty() == true) {
                        val imgBean = item.gif
                        setImageURI(item.gif?.i ?: "")
                        imgW = imgBean?.w ?: 0
                        imgH = imgBean?.h ?: 0
                    } else if (item.static_img?.i?.isNotEmpty() == true) {
                        val imgBean = item.static_img
                        setImageURI(item.static_img?.i ?: "")
                        imgW = imgBean?.w ?: 0
                        imgH = imgBean?.h ?: 0
                    }

                    // 动态设置宽度
                    if (imgW > 0 && imgH > 0) {
                        // The width keeps the image's aspect ratio at a 62dp reference height. For
                        // example, a 120x60 image gets 120 * px(62) / 60, which is twice px(62).
                        // Multiplying before dividing avoids losing precision in integer division.
                        layoutParams.width = imgW * DensityUtil.dip2px(62f) / imgH
                    }
                }
            }
        (binding.rvHonorBadge.adapter as HfBaseAdapter<*, *>).setOnItemClickListener { _, _, _ ->
            showBadgeWallDialog()
        }

        binding.rvHonorBadge.setOnClickListener {
            showBadgeWallDialog()
        }

        binding.clHonorBadge.setOnClickListener {
            showBadgeWallDialog()
        }
    }

    /**
     * The result is not returned here; it arrives through the flow collected in initViewModel.
     */
    override fun initData() {
        // 拉取礼物墙和勋章数据
        viewModel.getWallGiftAndHonorBadgeData(mUid)
    }

    override fun initViewModel() {
        super.initViewModel()

        // 荣誉墙礼物 勋章数据
        viewModel.wallGiftAndHonorBadgeDataSuccess.collectWithLifecycle(viewLifecycleOwner) { wallData ->
            HFLog.d(TAG, "wallGiftAndHonorBadgeDataSuccess: $wallData")
            // 礼物墙等级
            wallData.giftWall?.levelInfo?.run {
                // For example, level 3 gives the title "礼物墙Lv3".
                binding.tvGiftWallTitle.text = "礼物墙" + "Lv${level}"
            }

            // 获取礼物墙cateList
            wallData.giftWall?.cateList?.let {
                // With fewer than 4 items, the list wraps its content from the parent's start with
                // no end constraint. With 4 or more, it stretches between both parent edges, so it
                // fills the width and scrolls.
                binding.rvGiftWall.layoutParams.let { layoutParams ->
                    layoutParams as ConstraintLayout.LayoutParams
                    // 列表长度小于4时, 作宽度居中处理
                    if (it.size < 4) {
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                        binding.rvGiftWall.setLayoutParams(layoutParams)
                    } else {
                        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        binding.rvGiftWall.setLayoutParams(layoutParams)
                    }
                }
                // If cateList is null, this block is skipped and the gift list keeps its previous
                // items.
                binding.rvGiftWall.mAdapterSetListAll(it)
            }

            // 勋章墙
            wallData.badge?.let {
                // Clearing on every emission keeps repeated results from stacking duplicate
                // badges.
                badgeList.clear()

                // 通过id查询勋章list
                val badgeIds = it.ids
                if (!badgeIds.isNullOrEmpty()) {
                    // The badge service is fetched by route path on each emission. A null result
                    // from getUserBadgeList counts as no badges.
                    val userLevelService = ARouter.getInstance()
                        .build("/userlevel/userLevelService")
                        .navigation() as UserLevelService
                    val resultBadgeList = userLevelService.getUserBadgeList(badgeIds) ?: mutableListOf()
                    HFLog.d(TAG, "badge list: $resultBadgeList")
                    badgeList.addAll(resultBadgeList)
                }

                // This list can be empty because there were no ids or because the lookup matched
                // none. In either case, the else branch hides the section and clears the URL.
                if (badgeList.isNotEmpty()) {
                    badgeWallUrl = it.badgeWall
                    binding.clHonorBadge.isVisible = true
                    (binding.rvHonorBadge.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()

                    // The same fewer-than-4 width rule as the gift list, applied to the resolved
                    // badge count.
                    binding.rvHonorBadge.layoutParams.let { layoutParams ->
                        layoutParams as ConstraintLayout.LayoutParams
                        // 若勋章列表长度<4时， 作宽度居中处理
                        if (badgeList.size < 4) {
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                            binding.rvHonorBadge.setLayoutParams(layoutParams)
                        } else {
                            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            binding.rvHonorBadge.setLayoutParams(layoutParams)
                        }
                    }
                } else {
                    binding.clHonorBadge.isVisible = false
                    // A null URL makes showBadgeWallDialog do nothing for any leftover click on
                    // the hidden section.
                    badgeWallUrl = null
                }
            }
        }
    }

    /**
     * 打开礼物墙
     */
    private fun openGiftWall() {
        // The uid goes in as a query parameter; an unset mUid yields "uid=" with an empty value.
        val giftWallUrlStr = UrlStrs.GIFT_WALL_URL + "?uid=" + mUid
        IntentUtils.startEventActivity(giftWallUrlStr, "礼物墙")
    }

    /**
     * 显示勋章墙弹窗
     */
    fun showBadgeWallDialog() {
        // Taps made before data arrives, or when no badges were found, do nothing because the URL
        // is still null.
        if (!badgeWallUrl.isNullOrEmpty()) {
            IntentUtils.showH5DialogFragment(badgeWallUrl!!, childFragmentManager)
        }
    }
}
