/*
 * Runs the top title bar of an audience's live room: it shows the anchor's avatar, name and room
 * ID, the viewer count, the gift-sender list, a follow button, a fans badge and a close button.
 * doInit must come first. It stores the lifecycle and view-model owners, binds RoomFollowViewModel
 * and reads the room data, so the follow actions have a view model and the IDs are set. Taps and
 * HFBus events, registered when the view attaches, open the audience list, the energy or ranking
 * dialogs, the fans page or the room info dialog. The room's isFav flag is the shared follow
 * state: each follow result writes it, and getFollowStatus redraws the buttons and sets followed
 * from it.
 */
package com.fv.live.room.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents
import com.bytedance.applog.tracker.Tracker
import com.fv.live.infocard.event.ShowAtInputDialogEvent
import com.fv.live.infocard.event.ShowPrivateMsgDialogEvent
import com.fv.live.room.R
import com.fv.live.room.databinding.LayoutRoomTitleBinding
import com.fv.live.room.dialog.RoomInfoDialogFragment
import com.fv.live.room.event.FollowClickEvent
import com.fv.live.room.event.ShowAudienceListEvent
import com.fv.live.room.fragment.RankingListDialogFragment
import com.fv.live.room.fragment.RoomAudienceListFragment
import com.fv.live.room.fragment.RoomEnergyTabFragment
import com.hf.baselib.bean.AudienceBean
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.event.FinishRoomEvent
import com.hf.baselib.event.OpenFansDialogEvent
import com.hf.baselib.event.OpenRadioRankingDialogEvent
import com.hf.baselib.event.RoomShowH5BottomDialogEvent
import com.hf.baselib.event.UpdateFollowEvent
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.utils.FastDoubleClickUtil
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.viewmodel.RoomFollowViewModel
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import kotlin.jvm.JvmOverloads

/**
 * 直播间标题栏
 */
class AudienceRoomTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InterceptRelativeLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutRoomTitleBinding =
        LayoutRoomTitleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both IDs start empty and are filled only by refreshAnchorInfo from roomInfo; until then the
     * follow and list actions see an empty anchor.
     */
    private var roomId: String? = ""
    private var anchorUid: String? = ""
    /**
     * Set only by getFollowStatus from roomInfo.isFav; checkAttention uses it to choose between
     * unfollowing and following.
     */
    private var followed: Boolean = false
    /**
     * Holds a callback only in game mode, where it replaces the close action of ivTitleCloseRoom.
     */
    private var sudGameMoreClick: ((View) -> Unit)? = null
    private var followViewModel: RoomFollowViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var viewModelOwner: ViewModelStoreOwner? = null
    private var roomInfo: NewWrapRoomInfo? = null
    /**
     * Dialog fragments are created once and reused, so each later show uses the same instance with
     * its target uid reassigned.
     */
    var fragment: RoomAudienceListFragment? = null
    var mRoomEnergyTabFragment: RoomEnergyTabFragment? = null
    var mRadioRoomRankingListFragment: RankingListDialogFragment? = null

    init {
        initView()
    }

    private fun initView() {
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.tvTitleFollow.setOnClickListener {
            Tracker.onClick(it)
            // The statistic is sent before the double-click guard, so every tap is counted, even
            // one that is then ignored.
            V6StatisticProxy.sendV6StatisticsEvent(
                RoomStatisticEvents.roomTopFollowListClickEvent(
                    roomId,
                    anchorUid
                )
            )
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            checkAttention()
        }
        binding.ivTitleFans.setOnClickListener {
            Tracker.onClick(it)
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            showFansGroup()
        }
        binding.viewTitle.setOnClickListener {
            Tracker.onClick(it)
            // Without room data there is nothing to put in the info dialog, so the tap is dropped
            // after only the double-click check.
            if (FastDoubleClickUtil.isFastDoubleClick() || roomInfo == null) {
                return@setOnClickListener
            }
            V6StatisticProxy.sendV6StatisticsEvent(
                RoomStatisticEvents.roomTopAnchorListClickEvent(
                    roomId,
                    anchorUid
                )
            )
            showRoomInfoDialog()
        }
        binding.titleAudienceNum.setOnClickListener {
            Tracker.onClick(it)
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            showAudienceList(true)
        }
        binding.ivTitleCloseRoom.setOnClickListener {
            Tracker.onClick(it)
            // setSudGameMode(true, null) leaves this null, so in that case the button still
            // finishes the room.
            if (sudGameMoreClick != null) {
                sudGameMoreClick?.invoke(binding.ivTitleCloseRoom)
            } else {
                postFinishRoom()
            }
        }
    }

    private fun checkAttention() {
        // Shows the login prompt when logged out. An empty anchor uid means refreshAnchorInfo has
        // not run, so there is no one to follow.
        if (!UserInfoUtils.isLoginWithTips(true) || TextUtils.isEmpty(anchorUid)) {
            return
        }
        // Passing the current state makes toggleFollow unfollow when followed is true and follow
        // when it is false.
        toggleFollow(anchorUid!!, followed)
    }

    private fun getFollowStatus() {
        // A logged-out user or a missing anchor leaves both the buttons and followed as they were.
        if (!UserInfoUtils.isLogin() || TextUtils.isEmpty(anchorUid)) {
            return
        }
        val isFollow = roomInfo?.isFav
        // Only isFav == 1 counts as followed; null room data, null isFav or any other value shows
        // the follow button and hides the fans badge.
        followed = if (roomInfo != null && isFollow != null && isFollow == 1) {
            binding.tvTitleFollow.visibility = View.GONE
            binding.viewTitleFollow.visibility = View.GONE
            // A followed anchor gets the fans badge in its place, except in radio rooms, where the
            // badge stays hidden.
            if (roomInfo?.isRadioRoom() == true) {
                binding.ivTitleFans.visibility = View.GONE
            } else {
                binding.ivTitleFans.visibility = View.VISIBLE
            }
            true
        } else {
            binding.ivTitleFans.visibility = View.GONE
            binding.viewTitleFollow.visibility = View.VISIBLE
            binding.tvTitleFollow.visibility = View.VISIBLE
            false
        }
    }

    fun postFinishRoom() {
        HFBus.getInstance().postEvent(FinishRoomEvent())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration happens on every attach, with this view as owner and "RoomAudienceListView"
        // as tag for all of the handlers.
        registerBusEvents()
    }

    private fun registerBusEvents() {
        HFBus.getInstance().register("RoomAudienceListView", ShowAtInputDialogEvent::class.java, this
        ) {
            // Opening the @-mention input or a private message closes the audience list first, if
            // it was ever created.
            fragment?.dismiss()
        }
        HFBus.getInstance().register("RoomAudienceListView", ShowPrivateMsgDialogEvent::class.java, this
        ) {
            fragment?.dismiss()
        }
        HFBus.getInstance().register("RoomAudienceListView", ShowAudienceListEvent::class.java, this) {
            // Bus requests open the list without the login check that a tap on the viewer count
            // gets.
            showAudienceList(false)
        }
        HFBus.getInstance().register("RoomAudienceListView", FollowClickEvent::class.java, this) {
            // Runs the follow tap through the real button, so the statistic, double-click guard
            // and login check all apply.
            clickFollowButton()
        }
        HFBus.getInstance().register("RoomAudienceListView", OpenFansDialogEvent::class.java, this) {
            // Posted to the next frame instead of run inside the bus callback.
            binding.root.post { showEnergyTab() }
        }
        HFBus.getInstance().register("RoomAudienceListView", OpenRadioRankingDialogEvent::class.java, this) {
            // showEnergyTab posts this event in radio rooms, so this handler is where that path
            // ends.
            if (mRadioRoomRankingListFragment == null) {
                mRadioRoomRankingListFragment = RankingListDialogFragment()
            }
            mRadioRoomRankingListFragment?.uid = anchorUid
            // shown from the room panel that holds this title: the rankings share its seat view model
            mRadioRoomRankingListFragment?.show(
                FragmentManager.findFragment<Fragment>(this).childFragmentManager,
                "RankingListDialogFragment"
            )
        }
        HFBus.getInstance().register("RoomAudienceListView", UpdateFollowEvent::class.java, this) {
            // Only a follow of this room's anchor is applied; unfollow events and other uids are
            // ignored here.
            if (it.uid == anchorUid && it.isFollow == true) {
                roomInfo?.let { wrapRoomInfo -> wrapRoomInfo.isFav = 1 }
                getFollowStatus()
            }
        }
    }

    fun clickFollowButton() {
        binding.tvTitleFollow.performClick()
    }

    /**
     * Order matters: the owners must be stored before observeFollowViewModel, which returns early
     * without them, and refreshAnchorInfo must set anchorUid before the gift list adapter receives
     * it.
     */
    fun doInit(
        lifecycleOwner: LifecycleOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        wrapRoomInfo: NewWrapRoomInfo?
    ) {
        this.lifecycleOwner = lifecycleOwner
        viewModelOwner = viewModelStoreOwner
        roomInfo = wrapRoomInfo
        observeFollowViewModel()
        refreshAnchorInfo()
        binding.sendGiftList.initAdapter(anchorUid)
    }

    fun observeFollowViewModel() {
        val storeOwner = viewModelOwner ?: return
        val owner = lifecycleOwner ?: return
        // The view model is taken from the store owner, so the view shares the instance that the
        // owner's other users get.
        if (followViewModel == null) {
            followViewModel = ViewModelProvider(storeOwner).get(RoomFollowViewModel::class.java)
        }
        followViewModel?.followAddSuccess?.observe(owner, ::onFollowAddSuccess)
        followViewModel?.followDelSuccess?.observe(owner, ::onFollowDelSuccess)
        followViewModel?.followStatus?.observe(owner, ::onFollowStatusChanged)
    }

    /**
     * Requires followViewModel to have been bound by observeFollowViewModel; otherwise the !!
     * throws. The result comes back through the followAdd/followDel LiveData, not from this call.
     */
    fun toggleFollow(uid: String, pIsFollow: Boolean) {
        if (!pIsFollow) {
            followViewModel!!.userFollowAdd(uid)
            V6StatisticProxy.sendV6StatisticsEvent(
                RoomStatisticEvents.roomFollowClick(
                    uid,
                    "live"
                )
            )
        } else {
            followViewModel!!.userFollowDel(uid)
            V6StatisticProxy.sendV6StatisticsEvent(
                RoomStatisticEvents.roomFollowCancelClick(
                    uid,
                    "live"
                )
            )
        }
    }

    fun refreshFollowStatus() {
        if (followViewModel != null && !TextUtils.isEmpty(anchorUid)) {
            // The answer arrives asynchronously in onFollowStatusChanged, which rewrites isFav and
            // redraws the buttons.
            followViewModel!!.getFollowStatus(anchorUid, roomId)
        }
    }

    fun setAudienceList(list: List<AudienceBean>?) {
        // A null list is replaced by an empty one, which clears the shown senders.
        val safeList = list ?: ArrayList()
        binding.sendGiftList.updateItems(safeList)
    }

    fun setAudienceNum(count: Int?) {
        binding.titleAudienceNum.text = count.toString()
        binding.titleAudienceNum.visibility = View.VISIBLE
    }

    fun setRoomSafeStar(safeStar: AudienceBean) {
        binding.sendGiftList.setRoomSafeStar(safeStar)
    }

    fun setSudGameMode(isGameMode: Boolean, onMoreClick: ((View) -> Unit)? = null) {
        // Leaving game mode always drops the callback, so the close button goes back to finishing
        // the room.
        sudGameMoreClick = if (isGameMode) onMoreClick else null
        binding.titleAudienceNum.apply {
            val params = layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.marginEnd = if (isGameMode) resources.getDimensionPixelSize(com.hf.baselib.R.dimen.dp_6) else 0
            }
            layoutParams = params
        }
        binding.ivTitleCloseRoom.apply {
            val params = layoutParams
            // Game mode gives the button a fixed square size from dimension resources; normal mode
            // sets -2, ViewGroup.LayoutParams.WRAP_CONTENT, for both sides.
            params.width = if (isGameMode) resources.getDimensionPixelSize(com.hf.baselib.R.dimen.dp_32) else -2
            params.height = if (isGameMode) resources.getDimensionPixelSize(com.hf.baselib.R.dimen.dp_32) else -2
            layoutParams = params
        }
        binding.ivTitleCloseRoom.setPadding(
            (if (isGameMode) 0 else resources.getDimensionPixelSize(com.hf.baselib.R.dimen.dp_size_4)),
            (if (isGameMode) 0 else resources.getDimensionPixelSize(com.hf.baselib.R.dimen.dp_size_4)),
            (if (isGameMode) 0 else resources.getDimensionPixelSize(com.hf.baselib.R.dimen.dp_size_4)),
            (if (isGameMode) 0 else resources.getDimensionPixelSize(com.hf.baselib.R.dimen.dp_size_4))
        )
        binding.ivTitleCloseRoom.setImageResource(if (isGameMode) R.drawable.room_bottom_icon_more else com.hf.baselib.R.drawable.iv_close_room_new)
    }

    fun updateAnchorData() {
        refreshAnchorInfo()
    }

    /**
     * Applies the room data to the views and IDs, then always calls getFollowStatus, even when
     * roomInfo is null.
     */
    fun refreshAnchorInfo() {
        roomInfo?.let { roomInfo ->
            val roominfo = roomInfo.roominfo
            roomId = roominfo.rid
            anchorUid = roominfo.id
            if (roomInfo.isRadioRoom()) {
                val roomParamInfo = roomInfo.roomParamInfo
                val uoption = roominfo.uoption
                val picUser = uoption?.picuser
                binding.ivUserIcon.setImageURI(picUser)
                // In radio rooms the voice note title is shown first. Only an empty title falls
                // back to the alias; a null title leaves the label empty.
                var name = roomParamInfo.operation?.voice_note?.title
                if (name != null && name.isEmpty()) {
                    name = roominfo.alias
                }
                if (TextUtils.isEmpty(name)) {
                    binding.tvTitleAnchorName.text = ""
                } else if (name != null && name.length > 5) {
                    binding.tvTitleAnchorName.text = name.subSequence(0, 5).toString() + "..."
                } else {
                    binding.tvTitleAnchorName.text = name
                }
                binding.tvAnchorRid.text = "ID：$roomId"
            } else {
                val uoption = roominfo.uoption
                val picUser = uoption?.picuser
                binding.ivUserIcon.setImageURI(picUser)
                val name = roominfo.alias
                if (TextUtils.isEmpty(name)) {
                    binding.tvTitleAnchorName.text = ""
                } else if (name != null && name.length > 5) {
                    binding.tvTitleAnchorName.text = name.subSequence(0, 5).toString() + "..."
                } else {
                    binding.tvTitleAnchorName.text = name
                }
                binding.tvAnchorRid.text = "ID：$roomId"
            }
        }
        getFollowStatus()
    }

    private fun onFollowAddSuccess(s: String) {
        // Marks the room as followed at once but shows ivTitleFollow for 1000 ms before
        // getFollowStatus hides the follow row and brings up the fans badge.
        roomInfo?.isFav = 1
        binding.tvTitleFollow.visibility = View.GONE
        binding.ivTitleFollow.visibility = View.VISIBLE
        binding.ivTitleFollow.postDelayed({
            binding.ivTitleFollow.visibility = View.GONE
            getFollowStatus()
        }, 1000)
    }

    private fun onFollowDelSuccess(s: String) {
        // The message text from the view model is shown as the toast for a successful unfollow.
        Toaster.showShort(s)
        roomInfo?.isFav = 0
        getFollowStatus()
    }

    private fun onFollowStatusChanged(result: Boolean) {
        // true maps to isFav 1 and false to 0, the same encoding getFollowStatus checks.
        roomInfo?.isFav = if (result) 1 else 0
        getFollowStatus()
    }

    fun showAudienceList(checkLogin: Boolean) {
        // The click statistic is sent before the login check, so a rejected attempt is still
        // counted.
        V6StatisticProxy.sendV6StatisticsEvent(
            RoomStatisticEvents.roomTopAudienceListClickEvent(
                roomId,
                anchorUid
            )
        )
        if (checkLogin && !UserInfoUtils.isLoginWithTips(true)) {
            return
        }
        if (fragment == null) {
            fragment = RoomAudienceListFragment()
        }
        fragment?.ruid = anchorUid
        // The host context must be a FragmentActivity, or the cast throws.
        fragment?.show(
            (context as FragmentActivity).supportFragmentManager,
            "RoomAudienceListFragment"
        )
    }

    fun showEnergyTab() {
        if (!UserInfoUtils.isLoginWithTips(true)) {
            return
        }
        // Radio rooms open the ranking dialog through the bus handler in registerBusEvents instead
        // of the energy tab.
        if (roomInfo?.isRadioRoom() == true) {
            HFBus.getInstance().postEvent(OpenRadioRankingDialogEvent())
        } else {
            if (mRoomEnergyTabFragment == null) {
                mRoomEnergyTabFragment = RoomEnergyTabFragment()
            }
            mRoomEnergyTabFragment?.ruid = anchorUid
            mRoomEnergyTabFragment?.show(
                (context as FragmentActivity).supportFragmentManager,
                "RoomEnergyTabFragment"
            )
        }
    }

    fun showFansGroup() {
        if (!UserInfoUtils.isLoginWithTips(true)) {
            return
        }
        val roomParamInfo = roomInfo?.roomParamInfo
        val operation = roomParamInfo?.operation
        // The fans page opens only when the room's operation data carries a non-empty fb value;
        // otherwise a toast says the fans group is not open.
        val fb = if (roomInfo != null && roomParamInfo != null && operation != null) {
            operation.fb
        } else {
            null
        }
        if (TextUtils.isEmpty(fb)) {
            Toaster.showShort(context.resources.getString(R.string.room_no_open_fans))
            return
        }
        val appInfo = GetAppInfoRepository.getAppConfigInfo()
        val appfansbrand = appInfo?.fansBrandUrl
        // A non-empty fansBrandUrl from the app config replaces the default H5URL_FELLOW_GROUP
        // base.
        val baseFansBrand = if (TextUtils.isEmpty(appfansbrand)) {
            UrlStrs.H5URL_FELLOW_GROUP
        } else {
            appfansbrand
        }
        // The anchor parameter is joined with "&", not "?", so it extends the query the base URL
        // already carries.
        val mUrl = baseFansBrand + "&a-ruid=" + anchorUid
        HFBus.getInstance().postEvent(RoomShowH5BottomDialogEvent(mUrl))
    }

    fun showRoomInfoDialog() {
        // The dialog title follows the same rule as the header name, but here a null or empty
        // voice note title both fall back to the alias. Every missing value goes in as an empty
        // string, and a missing isFav as 0.
        val wrapRoomInfo = roomInfo ?: return
        val roomInfo = wrapRoomInfo.roominfo
        val roomParamInfo = wrapRoomInfo.roomParamInfo
        val voiceNote = roomParamInfo.operation?.voice_note
        val isRadioRoom = wrapRoomInfo.isRadioRoom()
        val roomAlias: String
        if (isRadioRoom) {
            val voiceNoteTitle = voiceNote?.title
            roomAlias = if (voiceNoteTitle == null || voiceNoteTitle.isEmpty()) {
                roomInfo.alias ?: ""
            } else {
                voiceNoteTitle
            }
        } else {
            roomAlias = roomInfo.alias ?: ""
        }
        RoomInfoDialogFragment.newInstance(
            roomAlias,
            roomInfo.rid ?: "",
            roomInfo.alias ?: "",
            roomInfo.uoption?.picuser ?: "",
            roomInfo.id ?: "",
            wrapRoomInfo.liveinfo?.pospic ?: "",
            voiceNote?.playIntro ?: "",
            wrapRoomInfo.isFav ?: 0
        ).show(
            (context as FragmentActivity).supportFragmentManager,
            "RoomInfoDialogFragment"
        )
    }

}
