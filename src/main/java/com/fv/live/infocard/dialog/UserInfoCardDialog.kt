/*
 * Shows a bottom-sheet card for one uid with a profile header, follow state, badges, a gift wall
 * and relationship rows, plus action buttons that post bus events and then dismiss. initView sets
 * up the badge flow layout, gift wall list and relationship list while they are still empty.
 * Profile data comes from viewModel.userProfileInfoSuccess, either read once in getUserInfo or
 * pushed through the observer registered in initData, and both paths pass the same UserCardBean to
 * updateUserInfo, updateBadges, updateGiftWall and updateRelationship. Those update methods write
 * cardRid, badgeWall, badgeItems and giftWallAlpha, which click handlers and row binders read
 * later. Follow changes go out through roomFollowViewModel and come back through its success
 * observers.
 */
package com.fv.live.infocard.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.fv.live.infocard.R
import com.fv.live.infocard.base.BaseUserInfoDialog
import com.fv.live.infocard.databinding.DialogUserInfoCardBinding
import com.fv.live.infocard.event.ShowAtInputDialogEvent
import com.fv.live.infocard.event.ShowPrivateMsgDialogEvent
import com.fv.live.infocard.viewmodel.UserInfoCardViewModel
import com.hf.baselib.bean.Badge
import com.hf.baselib.bean.FastVoiceRelationSummary
import com.hf.baselib.bean.FastVoiceRelationSummaryItem
import com.hf.baselib.bean.GiftWallLightGiftData
import com.hf.baselib.bean.GiftWallPropInfo
import com.hf.baselib.bean.UserCardBean
import com.hf.baselib.bean.UserInfoCardDecoration
import com.hf.baselib.config.NamePlateConfigManager
import com.hf.baselib.config.TailLightConfigManager
import com.hf.baselib.event.OpenGiftSource
import com.hf.baselib.event.RoomShowH5BottomDialogEvent
import com.hf.baselib.event.SendGiftToUidEvent
import com.hf.baselib.event.ShowBlackListDialogEvent
import com.hf.baselib.event.SwitchMessageTabEvent
import com.hf.baselib.event.UpdateFollowEvent
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.horizontal
import com.hf.baselib.recyclerview.mAdapterSetListAll
import com.hf.baselib.router.UserLevelService
import com.hf.baselib.statistic.StatiscProxy
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.StyleUtil
import com.hf.baselib.utils.TextViewUtil
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.widget.flowlayout.FlowLayout
import com.hf.baselib.widget.flowlayout.TagAdapter
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster

/**
 * Registered under this ARouter path so other modules can open the card without a compile-time
 * dependency on this class.
 */
@Route(
    path = "/infocard/CommonUserInfoCard",

)
class UserInfoCardDialog : BaseUserInfoDialog<DialogUserInfoCardBinding, UserInfoCardViewModel>() {

    /**
     * One entry in the badge flow layout. The subtype picks the row layout in initBadgeView and
     * decides how the image is loaded and sized.
     */
    sealed interface MiniBadgeItem {
        data class Honor(val badge: Badge) : MiniBadgeItem
        data class WealthLevel(
            val uid: String,
            val level: String
        ) : MiniBadgeItem

        data class NamePlate(
            val resourceUrl: String,
            val isGif: Boolean
        ) : MiniBadgeItem

        data class Achievement(val iconUrl: String) : MiniBadgeItem

        data class Noble(val iconUrl: String) : MiniBadgeItem
        data object Newcomer : MiniBadgeItem
    }

    /**
     * Assigned in initBadgeView, which runs from initView. updateBadges calls notifyDataChanged on
     * it, so updateBadges must not run first, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var badgeAdapter: TagAdapter<MiniBadgeItem>
    /**
     * Backing list for the badge flow layout. updateBadges clears and refills it in place, and the
     * tag click listener looks up the clicked position in this same list.
     */
    private val badgeItems = mutableListOf<MiniBadgeItem>()
    /**
     * Starting data for the relationship list. Later updates replace the rows through
     * mAdapterSetListAll rather than through this list.
     */
    private val relationshipItems = mutableListOf<FastVoiceRelationSummaryItem>()
    /**
     * Room id of the person shown, taken from user or anchor in updateUserInfo. copyRoomId reads
     * it, and the copy button is hidden while it is null or empty.
     */
    private var cardRid: String? = null
    /**
     * Honor badge wall page, set in updateBadges only when honor badge ids exist and reset to null
     * otherwise. showHonorDialog opens nothing while it is null or empty.
     */
    private var badgeWall: String? = null
    /**
     * Alpha applied to each gift wall image when it is bound. updateGiftWall sets it before
     * submitting a list: 1 for lit gifts, 0.5 for unlit ones.
     */
    private var giftWallAlpha: Float = 1f

    companion object {
        /**
         * Pixel size of the newcomer drawable. Only the ratio of 111 to 54 matters, because the
         * badge is scaled to BADGE_HEIGHT_DP.
         */
        private const val NEWCOMER_BADGE_HEIGHT_PX = 54
        private const val NEWCOMER_BADGE_WIDTH_PX = 111
        private const val BADGE_HEIGHT_DP = 16f
        private const val NAME_PLATE_WIDTH_DP = 52f
        /**
         * npInfo.resType values accepted by buildNamePlate. Any other value means no name plate is
         * shown.
         */
        private const val NAME_PLATE_TYPE_GIF = "2"
        private const val NAME_PLATE_TYPE_PNG = "1"
        private const val DESIGN_DIM_AMOUNT = 0.75f
        private const val TAIL_LIGHT_TYPE_GIF = "2"
        /**
         * relationType codes. 1 appears only in the separate CP slot, while 2, 3 and 4 are the
         * only types kept for the horizontal list.
         */
        private const val RELATION_TYPE_CP = 1
        private const val RELATION_TYPE_FRIEND = 2
        private const val RELATION_TYPE_BUDDY = 3
        private const val RELATION_TYPE_BROTHER = 4
    }

    /**
     * Installs the TagAdapter that inflates one view per MiniBadgeItem, and a click listener that
     * dispatches on the item type at the clicked position.
     */
    private fun initBadgeView() {
        val inflater = LayoutInflater.from(requireContext())
        badgeAdapter = object : TagAdapter<MiniBadgeItem>(badgeItems) {
            override fun getView(parent: FlowLayout, position: Int, item: MiniBadgeItem): View {
                val isNobleBadge = item is MiniBadgeItem.Noble
                // Noble, Achievement and NamePlate each have their own layout and every other type
                // shares the generic badge layout. Each layout is expected to contain
                // item_hf_user_info_card_badge, because that id is looked up below for all types.
                val layoutRes = when {
                    isNobleBadge -> R.layout.item_user_info_card_noble_badge
                    item is MiniBadgeItem.Achievement -> R.layout.item_user_info_card_achievement
                    item is MiniBadgeItem.NamePlate -> R.layout.item_user_info_card_name_plate
                    else -> R.layout.item_user_info_card_badge
                }
                val itemView = inflater.inflate(
                    layoutRes,
                    parent,
                    false
                )
                // With a single badge the trailing margin is removed so nothing sits after it.
                if (badgeItems.size == 1) {
                    val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.marginEnd = 0
                }
                val hfBadgeView = itemView.findViewById<HFImageView>(R.id.item_hf_user_info_card_badge)
                when (item) {
                    is MiniBadgeItem.Noble -> {
                        hfBadgeView.setImageURI(item.iconUrl)
                    }

                    // Sets width from the drawable's aspect ratio at BADGE_HEIGHT_DP. Multiplying
                    // before dividing keeps integer precision: if dip2px(16f) returns 48, width =
                    // 111 * 48 / 54 = 5328 / 54 = 98.
                    MiniBadgeItem.Newcomer -> {
                        hfBadgeView.setImageResource(com.hf.baselib.R.drawable.mini_info_card_newcomer_badge)
                        val badgeWidth = NEWCOMER_BADGE_WIDTH_PX * DensityUtil.dip2px(BADGE_HEIGHT_DP) /
                            NEWCOMER_BADGE_HEIGHT_PX
                        hfBadgeView.layoutParams.width = badgeWidth
                    }

                    is MiniBadgeItem.NamePlate -> {
                        // Name plates get a fixed width rather than one derived from the image.
                        hfBadgeView.layoutParams.width = DensityUtil.dip2px(NAME_PLATE_WIDTH_DP)
                        if (item.isGif) {
                            hfBadgeView.setGifURI(Uri.parse(item.resourceUrl))
                        } else {
                            hfBadgeView.setImageURI(item.resourceUrl)
                        }
                    }

                    is MiniBadgeItem.Honor -> {
                        // The gif entry wins when its i is non-empty, otherwise static_img is
                        // used, and the chosen entry also supplies w and h. If both are missing,
                        // an empty string is loaded and the width is left as the layout gives it.
                        val gif = item.badge.gif?.takeIf {
                            !it.i.isNullOrEmpty()
                        }
                        val staticImg = item.badge.static_img?.takeIf {
                            !it.i.isNullOrEmpty()
                        }
                        val resolvedUrl = gif?.i ?: staticImg?.i
                        val badgeWidth = gif?.w ?: staticImg?.w ?: 0
                        val badgeHeight = gif?.h ?: staticImg?.h ?: 0
                        hfBadgeView.setImageURI(resolvedUrl ?: "")
                        // Scales width to keep the aspect ratio at BADGE_HEIGHT_DP, guarded
                        // against zero. With w 40, h 20 and dip2px(16f) returning 48, width = 40 *
                        // 48 / 20 = 96.
                        if (badgeWidth > 0 && badgeHeight > 0) {
                            hfBadgeView.layoutParams.width =
                                badgeWidth * DensityUtil.dip2px(BADGE_HEIGHT_DP) / badgeHeight
                        }
                    }

                    is MiniBadgeItem.WealthLevel -> {
                        StyleUtil.setUserLever2(
                            hfBadgeView,
                            item.uid,
                            item.level,
                            "",
                            BADGE_HEIGHT_DP
                        )
                    }

                    is MiniBadgeItem.Achievement -> {
                        hfBadgeView.setImageURI(item.iconUrl)
                    }
                }
                return itemView
            }
        }
        binding.flowBadges.adapter = badgeAdapter
        // Every branch returns true, so each click counts as handled. getOrNull keeps a stale
        // position from throwing, and it falls through to the else branch.
        binding.flowBadges.setOnTagClickListener { _, position, _ ->
            when (val item = badgeItems.getOrNull(position)) {
                is MiniBadgeItem.Honor -> {
                    showHonorDialog()
                    true
                }

                is MiniBadgeItem.WealthLevel -> {
                    // Only the logged-in user's own wealth badge reacts. When the bean's dpType is
                    // 1 the click is consumed and nothing opens.
                    if (item.uid == UserInfoUtils.getLoginUid()) {
                        if (userBean?.dpType == 1) {
                            return@setOnTagClickListener true
                        }
                        showLevelPrivilege()
                    }
                    true
                }

                else -> true
            }
        }
    }

    /**
     * Binds the gift wall as a horizontal list that starts empty. Clicking a row or the
     * surrounding container both open the gift wall page.
     */
    private fun initGiftWall() {
        binding.rvGiftWall.horizontal()
            .bindData(
                ArrayList<GiftWallPropInfo>(),
                R.layout.item_gift_wall_prop
            ) { holder, item, _ ->
                val giftView = holder.getView<HFImageView>(R.id.iv_gift)
                giftView.setImageURI(item.pic)
                // giftWallAlpha is read at bind time, so only rows bound after updateGiftWall
                // changes it pick up the new value.
                giftView.alpha = giftWallAlpha
            }
        (binding.rvGiftWall.adapter as HfBaseAdapter<*, *>).setOnItemClickListener { _, _, _ ->
            openGiftWall()
        }
        binding.clGiftWall.setOnClickListener {
            openGiftWall()
        }
    }

    override fun afterViewCreated() {
        getRoomInfo()
    }

    /**
     * Binds relationship rows, labelling each by relationType. CP (1) has no row style here
     * because updateRelationship shows it in flRelationshipCp instead.
     */
    private fun initRelationship() {
        binding.rvRelationship.horizontal().bindData(
            relationshipItems,
            R.layout.item_mini_info_card_relationship
        ) { holder, item, _ ->
            val avatarView = holder.getView<HFImageView>(R.id.iv_relationship_avatar)
            avatarView.setImageURI(item.otherAvatar ?: "")
            val relationTypeTextView = holder.getView<TextView>(R.id.tv_relationship_type)
            when (item.relationType) {
                RELATION_TYPE_BUDDY -> {
                    relationTypeTextView.setText(com.hf.baselib.R.string.mini_info_card_relation_buddy)
                    relationTypeTextView.setBackgroundResource(R.drawable.shape_mini_info_card_relation_buddy)
                }

                RELATION_TYPE_BROTHER -> {
                    relationTypeTextView.setText(com.hf.baselib.R.string.mini_info_card_relation_brother)
                    relationTypeTextView.setBackgroundResource(R.drawable.shape_mini_info_card_relation_brother)
                }

                RELATION_TYPE_FRIEND -> {
                    relationTypeTextView.setText(com.hf.baselib.R.string.mini_info_card_relation_friend)
                    relationTypeTextView.setBackgroundResource(R.drawable.shape_mini_info_card_relation_friend)
                }

                else -> {}
            }
        }
        // Starts hidden. The empty label is hidden too, because hideRelationship leaves that view
        // alone.
        hideRelationship()
        binding.tvRelationshipEmpty.visibility = View.GONE
    }

    /**
     * Takes whatever profile is already held by the view model and runs the same update chain as
     * the observer. Nothing happens while the value is still null.
     */
    override fun getUserInfo() {
        super.getUserInfo()
        userBean = viewModel.userProfileInfoSuccess.value
        userBean?.let {
            updateUserInfo(it)
            setUserInfo(it)
            updateBadges(it)
            updateGiftWall(it.giftWallLightGiftData)
            updateRelationship(it.fastVoiceRelation)
        }
    }

    fun openGiftWall() {
        // The uid is appended as a query parameter, so the page opens for the shown person rather
        // than the viewer.
        IntentUtils.startEventActivity(UrlStrs.GIFT_WALL_URL + "?uid=" + uid, "礼物墙")
    }

    /**
     * Wires the action buttons and then starts observing. Every action except follow requires a
     * login, and each posts its event before calling dismiss. Follow also requires a login but
     * keeps the card open.
     */
    override fun initData() {
        binding.flAvatar.setOnClickListener {
            IntentUtils.startUserInfo(uid, isInRoom)
            dismiss()
        }
        binding.hfUserInfoCardMore.setOnClickListener {
            if (!UserInfoUtils.isLoginWithTips(true)) {
                return@setOnClickListener
            }
            // Alias defaults to the anchor's and switches to the user's when the bean is present
            // with a dpType other than 1. With no bean an empty alias is sent.
            var alias = userBean?.anchor?.alias
            if (userBean != null && userBean!!.dpType != 1) {
                alias = userBean?.user?.alias
            }
            val authKeyBean = roomBusinessViewModel?.authKeyBean?.value
            // Counts as compere when the room auth holds any of compere, owner or manager. Missing
            // auth data means false.
            val isCompere =
                authKeyBean != null && (authKeyBean.isCompereRole || authKeyBean.isRoomOwner || authKeyBean.isRoomManager)
            HFBus.getInstance().postEvent(
                ShowBlackListDialogEvent(
                    uid, isBlack, isCompere, alias ?: ""
                )
            )
            dismiss()
        }
        binding.hfInfoCardFollow.setOnClickListener {
            if (!UserInfoUtils.isLoginWithTips(true)) {
                return@setOnClickListener
            }
            // The uid must be non-empty for the self check to trigger. Otherwise the follow
            // toggles based on the current mIsFollow.
            if (!TextUtils.isEmpty(uid) && UserInfoUtils.getLoginUid() == uid) {
                Toaster.showShort(getString(R.string.cannot_attention_self))
                return@setOnClickListener
            }
            updateFollow(uid, mIsFollow)
        }
        binding.hfInfoCardMsg.setOnClickListener {
            if (!UserInfoUtils.isLoginWithTips(true)) {
                return@setOnClickListener
            }
            val loginUid = UserInfoUtils.getLoginUid()
            if (uid == loginUid) {
                Toaster.showShort(getString(R.string.cannot_private_chat_self))
                return@setOnClickListener
            }
            // Inside a room a private message dialog is requested, with the alias picked by
            // dpType. Outside a room, the messages tab is switched to this uid instead.
            if (isInRoom) {
                if (userBean?.dpType == 1) {
                    HFBus.getInstance().postEvent(
                        ShowPrivateMsgDialogEvent(
                            uid, userBean?.anchor?.alias
                        )
                    )
                } else {
                    HFBus.getInstance().postEvent(
                        ShowPrivateMsgDialogEvent(
                            uid, userBean?.user?.alias
                        )
                    )
                }
            } else {
                HFBus.getInstance().postEvent(SwitchMessageTabEvent(uid))
            }
            dismiss()
        }
        binding.hfInfoCardAt.setOnClickListener {
            if (!UserInfoUtils.isLoginWithTips(true)) {
                return@setOnClickListener
            }
            // Unlike the follow and message checks, this one relies on the bean's isSelf flag
            // rather than comparing uids.
            if (userBean != null && userBean?.isSelf == 1) {
                Toaster.showShort(getString(R.string.cannot_talk_self))
                return@setOnClickListener
            }
            // Passes anchor or user as the mention target, chosen by dpType as in the other
            // actions. A null bean passes null.
            if (userBean?.dpType == 1) {
                HFBus.getInstance().postEvent(
                    ShowAtInputDialogEvent(
                        userBean?.anchor
                    )
                )
            } else {
                HFBus.getInstance()
                    .postEvent(
                        ShowAtInputDialogEvent(
                            userBean?.user
                        )
                    )
            }
            dismiss()
        }
        binding.hfInfoCardGift.setOnClickListener {
            if (!UserInfoUtils.isLoginWithTips(true)) {
                return@setOnClickListener
            }
            // The gift panel target is chosen by dpType, and the OpenGiftSource records this card
            // as the place the panel was opened from.
            if (userBean?.dpType == 1) {
                HFBus.getInstance().postEvent(
                    SendGiftToUidEvent(
                        userBean?.anchor, OpenGiftSource("资料卡", "")
                    )
                )
            } else {
                HFBus.getInstance().postEvent(
                    SendGiftToUidEvent(
                        userBean?.user,
                        OpenGiftSource("资料卡", "")
                    )
                )
            }
            dismiss()
        }
        binding.tvUserInfoCardCopy.setOnClickListener { copyRoomId() }
        binding.tvUserInfoCardId.setOnClickListener { copyRoomId() }
        // observeViewModel runs last. It dereferences roomFollowViewModel with !!, so that
        // property must be set before initData runs.
        observeViewModel()
    }

    /**
     * Copies cardRid as plain text. When no room id is known it only shows a toast and records no
     * statistic.
     */
    fun copyRoomId() {
        val roomId = cardRid
        if (roomId.isNullOrEmpty()) {
            Toaster.showShort("暂无房号")
            return
        }
        val clipboardManager = requireContext()
            .getSystemService(ClipboardManager::class.java)
        clipboardManager?.setPrimaryClip(ClipData.newPlainText("room_id", roomId))
        Toaster.showShort("复制成功")
        // The tracked event key depends on isAnchor, which updateUserInfo sets from dpType == 1.
        StatiscProxy.setEventTrackOfClickEventForInfoCard(
            false,
            if (isAnchor == true) "fpro_copy" else "fup_copy"
        )
    }

    /**
     * Makes the sheet's container transparent so the card's own background shows. Then it sets up
     * the three lists before any profile data arrives.
     */
    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(com.hf.baselib.R.color.transparent)

        binding.tvUserInfoCardSect.isSelected = true
        initBadgeView()
        initGiftWall()
        initRelationship()
        TextViewUtil.setTextColorGradient(
            binding.tvGiftWallTitle,
            com.hf.baselib.R.color.color_2464e2, com.hf.baselib.R.color.color_6190e9
        )
        TextViewUtil.setTextColorGradient(
            binding.tvRelationshipTitle,
            com.hf.baselib.R.color.color_ff66b7, com.hf.baselib.R.color.color_ff8fca
        )
    }

    override fun isParentFragment(): Boolean {
        return true
    }

    /**
     * Inside a room the level page opens as an H5 bottom dialog through the bus. Outside, it opens
     * as its own activity.
     */
    fun showLevelPrivilege() {
        if (isInRoom) {
            HFBus.getInstance().postEvent(
                RoomShowH5BottomDialogEvent(
                    IntentUtils.getLevelPrivilegeH5Url()
                )
            )
        } else {
            IntentUtils.startMyLevelH5Activity()
        }
    }

    /**
     * Returns null unless resType is exactly "1" or "2" and the config lookup for npInfo.id gives
     * a non-blank resMobile. For example, resType "3" yields null without any lookup.
     */
    fun buildNamePlate(userBean: UserCardBean): MiniBadgeItem.NamePlate? {
        val resourceType = userBean.npInfo?.resType
        val isGif = when (resourceType) {
            NAME_PLATE_TYPE_PNG -> false
            NAME_PLATE_TYPE_GIF -> true
            else -> return null
        }
        val resourceUrl = NamePlateConfigManager.getById(userBean.npInfo?.id)
            ?.resMobile
            ?.takeIf { it.isNotBlank() }
            ?: return null
        return MiniBadgeItem.NamePlate(resourceUrl, isGif)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because DialogFragment applies its style when the dialog is created,
        // which happens later.
        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.CustomBottomSheetDialog)
    }

    /**
     * Releases both frame views and clears the two images while binding is still valid, before
     * super tears down the view.
     */
    override fun onDestroyView() {
        binding.avatarFrameView.release()
        binding.infoCardFrameView.release()
        binding.ivInfoCardBackground.setImageURI("")
        binding.ivTailLight.setImageURI("")
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart. The dim flag must be set for the 0.75 dim amount to
        // take effect.
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(DESIGN_DIM_AMOUNT)
        }
    }

    /**
     * Reads newCoin6rank from anchor when dpType is 1, otherwise from user. A missing or blank
     * rank means no wealth badge.
     */
    fun buildWealthLevel(userBean: UserCardBean): MiniBadgeItem.WealthLevel? {
        val levelUser = if (userBean.dpType == 1) {
            userBean.anchor
        } else {
            userBean.user
        }
        val wealthRank = levelUser?.newCoin6rank?.takeIf { it.isNotBlank() } ?: return null
        // Falls back to the card's uid when the user carries none
        val uid = (levelUser?.uid?.takeIf { it.isNotBlank() } ?: uid).orEmpty()

        return MiniBadgeItem.WealthLevel(uid, wealthRank)
    }

    /**
     * Hides the CP slot and the list and empties the list adapter, so a later update starts from
     * nothing.
     */
    fun hideRelationship() {
        binding.flRelationshipCp.visibility = View.GONE
        binding.rvRelationship.visibility = View.GONE
        binding.rvRelationship.mAdapterSetListAll(emptyList<FastVoiceRelationSummaryItem>())
    }

    /**
     * Resets first so no earlier person's relations remain. It then shows the CP slot only for a
     * relationType 1 entry and lists only types 2, 3 and 4. For example, contract types [1, 2, 5]
     * leave one row of type 2.
     */
    fun updateRelationship(relationSummary: FastVoiceRelationSummary?) {
        hideRelationship()
        val cpRelationship = relationSummary?.cpRelationData()?.takeIf {
            it.relationType == RELATION_TYPE_CP
        }
        val contractList = relationSummary?.contractList.orEmpty().filter {
            it.relationType == RELATION_TYPE_FRIEND ||
                it.relationType == RELATION_TYPE_BUDDY ||
                it.relationType == RELATION_TYPE_BROTHER
        }
        if (cpRelationship != null) {
            binding.flRelationshipCp.visibility = View.VISIBLE
            binding.ivRelationshipCp.setImageURI(cpRelationship.otherAvatar ?: "")
        }
        // The empty label depends only on the contract list, so it still shows when a CP slot is
        // visible but no other relations exist.
        if (contractList.isNotEmpty()) {
            binding.rvRelationship.visibility = View.VISIBLE
            binding.rvRelationship.mAdapterSetListAll(contractList)
            binding.tvRelationshipEmpty.visibility = View.GONE
        } else {
            binding.tvRelationshipEmpty.visibility = View.VISIBLE
        }
    }


    /**
     * The container always stays visible. Level and count fall back to default strings when
     * missing, and the row list prefers lit gifts, then unlit gifts, then none.
     */
    fun updateGiftWall(giftWallLightGiftData: GiftWallLightGiftData?) {
        binding.clGiftWall.visibility = View.VISIBLE
        binding.tvGiftWallLevel.text = giftWallLightGiftData?.levelInfo?.level
            ?.let { getString(com.hf.baselib.R.string.mini_info_card_gift_level_format, it.toInt()) }
            ?: getString(com.hf.baselib.R.string.mini_info_card_default_gift_level)
        binding.tvGiftWallLightCount.text = giftWallLightGiftData?.lightCount
            ?.let { getString(com.hf.baselib.R.string.mini_info_card_gift_count_format, it.toInt()) }
            ?: getString(com.hf.baselib.R.string.mini_info_card_default_gift_count)
        val lightPropList = giftWallLightGiftData?.propList
        val notLightPropList = giftWallLightGiftData?.notLightPropList

        when {
            !lightPropList.isNullOrEmpty() -> {
                // Alpha is set before the list is submitted so the rows bound from this list use
                // it.
                giftWallAlpha = 1f
                binding.rvGiftWall.visibility = View.VISIBLE
                binding.rvGiftWall.mAdapterSetListAll(lightPropList)
            }

            // Gifts not yet lit are shown dimmed
            !notLightPropList.isNullOrEmpty() -> {
                giftWallAlpha = 0.5f
                binding.rvGiftWall.visibility = View.VISIBLE
                binding.rvGiftWall.mAdapterSetListAll(notLightPropList)
            }

            else -> {
                // An empty list is submitted as well so no gifts from an earlier profile stay in
                // the adapter.
                binding.rvGiftWall.visibility = View.GONE
                binding.rvGiftWall.mAdapterSetListAll(emptyList<GiftWallPropInfo>())
            }
        }
    }

    /**
     * Sends add when not following and delete when following. The UI changes only when
     * followAddSuccess or followDelSuccess fires in observeViewModel.
     */
    private fun updateFollow(uid: String, isFollow: Boolean) {
        if (!isFollow) {
            roomFollowViewModel?.userFollowAdd(uid)
        } else {
            roomFollowViewModel?.userFollowDel(uid)
        }
    }

    override fun showOrHideMoreIv(isShow: Boolean) {
        super.showOrHideMoreIv(isShow)
        binding.hfUserInfoCardMore.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * A blank or unparsable textColor, such as "abc" which makes Color.parseColor throw, is turned
     * into null by runCatching. The name then falls back to color_222222 and the other three texts
     * to color_797979.
     */
    fun updateCardStyle(infoCard: UserInfoCardDecoration?) {
        val backgroundImage = infoCard?.backgroundImage?.takeIf { it.isNotBlank() }
        val textColor = infoCard?.textColor
            ?.takeIf { it.isNotBlank() }
            ?.let { runCatching { Color.parseColor(it) }.getOrNull() }
        binding.tvUserInfoCardName.setTextColor(
            textColor ?: binding.root.context.getColor(com.hf.baselib.R.color.color_222222)
        )
        binding.tvUserInfoCardId.setTextColor(
            textColor ?: binding.root.context.getColor(com.hf.baselib.R.color.color_797979)
        )
        binding.tvUserInfoCardSign.setTextColor(
            textColor ?: binding.root.context.getColor(com.hf.baselib.R.color.color_797979)
        )
        binding.tvUserInfoCardSect.setTextColor(
            textColor ?: binding.root.context.getColor(com.hf.baselib.R.color.color_797979)
        )

        // A background image replaces the default content panel and gradient. Without one, those
        // two show and the image view is hidden and cleared.
        binding.viewContent.setVisibility(if (backgroundImage == null) View.VISIBLE else View.GONE)
        binding.ivPanelGradient.setVisibility(if (backgroundImage == null) View.VISIBLE else View.GONE)
        binding.ivInfoCardBackground.run {
            visibility = if (backgroundImage == null) View.GONE else View.VISIBLE
            setImageURI(backgroundImage ?: "")
        }
        binding.infoCardFrameView.bindFrame(infoCard?.frameNewV2, infoCard?.frameLottie)
    }

    /**
     * Looks up the tail light by tlInfo.id. With no config or a blank resMobileProfile the view is
     * hidden and cleared, and otherwise resType "2" loads it as a gif.
     */
    fun updateTailLight(userBean: UserCardBean) {
        val tailLight = TailLightConfigManager.getById(userBean.tlInfo?.id)
        val tailLightUrl = tailLight?.resMobileProfile?.takeIf { it.isNotBlank() }
        if (tailLightUrl == null) {
            binding.ivTailLight.setVisibility(View.GONE)
            binding.ivTailLight.setImageURI("")
            return
        }
        binding.ivTailLight.setVisibility(View.VISIBLE)
        if (tailLight?.resType == TAIL_LIGHT_TYPE_GIF) {
            binding.ivTailLight.setGifURI(Uri.parse(tailLightUrl))
        } else {
            binding.ivTailLight.setImageURI(tailLightUrl)
        }
    }

    /**
     * Rebuilds badgeItems in a fixed order: noble, newcomer, honor badges, wealth level,
     * achievements, name plate. It then refreshes the adapter and hides the flow layout when
     * nothing was added.
     */
    fun updateBadges(userBean: UserCardBean) {
        val badgeInfo = userBean.badge
        badgeItems.clear()
        userBean.nobleBadgeIcon?.takeIf { it.isNotBlank() }?.let {
            badgeItems.add(MiniBadgeItem.Noble(it))
        }
        if (userBean.isNewUser == 1) {
            badgeItems.add(MiniBadgeItem.Newcomer)
        }
        val honorBadges = when {
            badgeInfo?.ids.isNullOrEmpty() -> {
                badgeWall = null
                emptyList()
            }
            else -> {
                // The level service is fetched through ARouter and cast. Its badge list for the
                // ids replaces badgeWall's caller-facing data, and a null result counts as no
                // honor badges.
                val userLevelService = ARouter.getInstance()
                    .build("/userlevel/userLevelService")
                    .navigation() as UserLevelService
                badgeWall = badgeInfo!!.badgeWall
                userLevelService.getUserBadgeList(badgeInfo.ids!!) ?: emptyList()
            }
        }
        badgeItems.addAll(honorBadges.map(MiniBadgeItem::Honor))
        val wealthLevel = buildWealthLevel(userBean)
        if (wealthLevel != null) {
            badgeItems.add(wealthLevel)
        }
        // Achievement icon URLs are trimmed, and blank or missing ones are dropped.
        badgeItems.addAll(
            userBean.achievementList
                ?.mapNotNull { achievement ->
                    achievement.iconUrl?.trim()?.takeIf { it.isNotEmpty() }
                }
                ?.map { iconUrl ->
                    MiniBadgeItem.Achievement(iconUrl)
                }
                .orEmpty()
        )
        buildNamePlate(userBean)?.let {
            badgeItems.add(it)
        }
        badgeAdapter.notifyDataChanged()
        binding.flowBadges.visibility = if (badgeItems.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Fills the header from user or anchor, chosen by dpType == 1. It also updates style, tail
     * light, avatar frame, guild, gender, button visibility and follow state, and stores cardRid
     * and isAnchor for later clicks.
     */
    fun updateUserInfo(userBean: UserCardBean) {
        val isMe = !TextUtils.isEmpty(uid) && UserInfoUtils.getLoginUid() == uid
        val guildName = userBean.guildName?.takeIf { it.isNotBlank() }
        updateCardStyle(userBean.infoCard)
        updateTailLight(userBean)
        binding.avatarFrameView.loadAvatarFrame(
            userBean.infoCard?.avatarHead,
            userBean.infoCard?.avatarHeadType ?: 0
        )
        binding.flAvatarContent.apply {
            setBackgroundResource(R.drawable.shape_mini_info_card_avatar_border)
            val padding = DensityUtil.dip2px(1f)
            setPadding(padding, padding, padding, padding)
        }
        // The rank image shows only when dpType is 1. It is clickable only when it is also the
        // viewer's own card and canOpenAnchorLevelH5 allows it, otherwise the listener is cleared.
        binding.hfUserInfoCardRank.visibility =
            if (userBean.dpType == 1) View.VISIBLE else View.GONE
        binding.hfUserInfoCardRank.setOnClickListener(
            if (!isMe || userBean.dpType != 1 || !IntentUtils.canOpenAnchorLevelH5(uid)) {
                null
            } else {
                View.OnClickListener {
                    IntentUtils.startAnchorLevelH5Activity(uid)
                }
            }
        )
        if (userBean.dpType != 1) {
            val user = userBean.user
            cardRid = user?.rid
            binding.tvUserInfoCardId.text = getString(
                com.hf.baselib.R.string.mini_info_card_id_format,
                user?.rid ?: ""
            )
            binding.hfUserInfoCardHeadAvatar.setImageURI(user?.avatar)
            ColorfulNickNameShowUtils.showColorfulNickName(
                binding.tvUserInfoCardName,
                user?.alias,
                user?.cnInfo ?: userBean.cnInfo
            )
            binding.tvUserInfoCardSign.text = getSignMoodText(user?.mood)
        } else {
            val anchorInfo = userBean.anchor
            cardRid = anchorInfo?.rid
            binding.tvUserInfoCardId.text = getString(
                com.hf.baselib.R.string.mini_info_card_id_format,
                anchorInfo?.rid ?: ""
            )
            binding.hfUserInfoCardHeadAvatar.setImageURI(anchorInfo?.avatar)
            ColorfulNickNameShowUtils.showColorfulNickName(
                binding.tvUserInfoCardName,
                anchorInfo?.alias,
                anchorInfo?.cnInfo ?: userBean.cnInfo
            )
            binding.tvUserInfoCardSign.text = getSignMoodText(anchorInfo?.mood)
            // The property is read once into a local, so the null check and the call below use the
            // same value.
            val userLevelService = userLevelService
            if (userLevelService != null) {
                // Anchor level comes from anchor.wealthRank, where a missing or non-numeric value
                // becomes 0. The wealth badge uses newCoin6rank instead.
                val anchorLevel = userLevelService.getAnchorLevel(
                    userBean.anchor?.wealthRank?.toIntOrNull() ?: 0
                )
                if (anchorLevel != null) {
                    binding.hfUserInfoCardRank.apply {
                        // Scales the rank image to BADGE_HEIGHT_DP keeping its ratio. With width
                        // 60, height 20 and dip2px(16f) returning 48, the result is 144 by 48.
                        if (anchorLevel.width > 0 && anchorLevel.height > 0) {
                            layoutParams.width =
                                anchorLevel.width * DensityUtil.dip2px(BADGE_HEIGHT_DP) / anchorLevel.height
                            layoutParams.height = DensityUtil.dip2px(BADGE_HEIGHT_DP)
                        }
                        setImageURI(anchorLevel.m)
                    }
                }
            }
        }
        binding.tvUserInfoCardSect.text = guildName ?: ""
        binding.tvUserInfoCardSect.visibility = if (guildName == null) View.GONE else View.VISIBLE
        binding.tvUserInfoCardSectSeparator.visibility = if (guildName == null) View.GONE else View.VISIBLE
        // Sex -1 or age 0 hides the whole gender chip. A sex other than 0 or 1 shows the age but
        // leaves the previous background and icon.
        if (userBean.sex == -1 || userBean.age == 0) {
            binding.viewGender.visibility = View.GONE
        } else {
            binding.viewGender.visibility = View.VISIBLE
            binding.tvAge.text = userBean.age.toString()
            if (userBean.sex == 0) {
                binding.viewGender.setBackgroundResource(com.hf.baselib.R.drawable.shape_ff79b8_radius5)
                binding.ivGender.setImageResource(com.hf.baselib.R.drawable.icon_white_girl)
            } else if (userBean.sex == 1) {
                binding.ivGender.setImageResource(com.hf.baselib.R.drawable.icon_white_boy)
                binding.viewGender.setBackgroundResource(com.hf.baselib.R.drawable.shape_6080ff_radius5)
            }
        }
        // INVISIBLE rather than GONE keeps the button's space in the row outside a room.
        binding.hfInfoCardAt.visibility = if (isInRoom) View.VISIBLE else View.INVISIBLE
        binding.tvUserInfoCardCopy.visibility =
            if (cardRid.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Follow state is taken from option.isFav == 1, and a missing option counts as not
        // followed.
        mIsFollow = userBean.option?.isFav == 1
        isAnchor = userBean.dpType == 1
        updateFollowView(mIsFollow)
    }

    /**
     * On the viewer's own card the not-followed view is always shown, whatever isFollow says.
     * Otherwise exactly one of the two views is visible.
     */
    private fun updateFollowView(isFollow: Boolean) {
        val isMe = !TextUtils.isEmpty(uid) && UserInfoUtils.getLoginUid() == uid
        binding.hfInfoCardFollow.visibility = View.VISIBLE
        if (isMe) {
            binding.tvFollowYes.visibility = View.GONE
            binding.tvFollowNo.visibility = View.VISIBLE
            return
        }
        if (isFollow) {
            binding.tvFollowYes.visibility = View.VISIBLE
            binding.tvFollowNo.visibility = View.GONE
            return
        }
        binding.tvFollowYes.visibility = View.GONE
        binding.tvFollowNo.visibility = View.VISIBLE
    }

    /**
     * Opens the badge wall page as an H5 dialog in the child fragment manager. If updateBadges
     * found no honor ids, nothing happens.
     */
    fun showHonorDialog() {
        val url = badgeWall
        if (!url.isNullOrEmpty()) {
            IntentUtils.showH5DialogFragment(
                url,
                childFragmentManager
            )
        }
    }

    private fun observeViewModel() {
        // Null values are ignored. Each non-null profile replaces userBean and runs the same
        // update chain as getUserInfo, with setUserInfo first.
        viewModel.userProfileInfoSuccess.observe(this, Observer {
            if (it != null) {
                userBean = it
                setUserInfo(it)
                updateUserInfo(userBean!!)
                updateBadges(userBean!!)
                updateGiftWall(userBean!!.giftWallLightGiftData)
                updateRelationship(userBean!!.fastVoiceRelation)
            }
        })
        // Both follow observers update mIsFollow together with the view, so the next follow click
        // sends the opposite request. They also post UpdateFollowEvent so other screens can
        // refresh.
        roomFollowViewModel!!.followAddSuccess.observe(this, Observer {
            mIsFollow = true
            updateFollowView(true)
            HFBus.getInstance().postEvent(UpdateFollowEvent())
        })
        roomFollowViewModel!!.followDelSuccess.observe(this, Observer {
            mIsFollow = false
            updateFollowView(false)
            HFBus.getInstance().postEvent(UpdateFollowEvent())
        })
    }
}
