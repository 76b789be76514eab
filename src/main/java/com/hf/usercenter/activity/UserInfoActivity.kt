/*
 * Shows one user's home page, chosen by the routed uid, and adapts it to whether that uid is the
 * logged-in user: own pages get edit and publish entries, other pages get a more button and a
 * bottom chat/follow bar. Profile, remark and follow results arrive through LiveData observers
 * registered in initData, while voice-tone progress comes from a flow collected only while the
 * page is started. Follow state lives in isFollowing and is rewritten by each profile load, by
 * local follow/unfollow results and by follow events on the bus for the same uid. Three tab
 * fragments are held in a list whose positions the pager, the indicator and several lookups all
 * share. A nested behavior fades a child view as the app bar collapses.
 */
package com.hf.usercenter.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.utils.TextUtils
import com.fv.live.share.impl.ShareDialogProviderImp
import com.google.android.material.appbar.AppBarLayout
import com.hf.baselib.audio.VoiceToneAudioCoordinator
import com.hf.baselib.audio.VoiceTonePlayer
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.ShareBean
import com.hf.baselib.bean.UserInfoBean
import com.hf.baselib.bean.VoiceToneCardResponse
import com.hf.baselib.event.UpdateFollowEvent
import com.hf.baselib.event.UpdateInfoEvent
import com.hf.baselib.request.AppConfRepository
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.viewmodel.RoomFollowViewModel
import com.hf.baselib.widget.voicetone.VoiceToneCardDialog
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.usercenter.R
import com.hf.usercenter.databinding.ActivityUserHomePageBinding
import com.hf.usercenter.dialog.EditNicknameDialog
import com.hf.usercenter.fragment.HonorTabFragment
import com.hf.usercenter.fragment.RelationshipTabFragment
import com.hf.usercenter.fragment.UserDynamicsFragment
import com.hf.usercenter.fragment.UserPageAuthDialogFragment
import com.hf.usercenter.viewmodel.UserInfoViewModel
import com.hf.usercenter.viewmodel.VoiceToneViewModel
import com.hf.usercenter.weight.UserHomePageHeadView
import com.hjq.toast.Toaster
import io.rong.imkit.manager.AudioPlayManager
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 用户主页的页面
 */
@Route(path = "/user/UserHomePageActivity")
class UserInfoActivity : BaseViewBindingActivity<ActivityUserHomePageBinding>() {

    companion object {
        /**
         * Used both as the tag of the share dialog and as the registration key for the bus events
         * in registerUserUpdateEvents.
         */
        val TAG = "UserInfoActivity"
    }

    // 是否已关注该用户
    private var isFollowing = false

    // 判断查看的是否是自己的页面
    private var isSelf = false

    // 需要判断该用户是否为黑名单
    private var isBlacklisted = false

    // 是否从房间内进入：true 时点击头像直接 finish 返回房间
    @Autowired(name = "isInRoom")
    @JvmField
    var isInRoom: Boolean = false

    /**
     * Last profile received from userHomeProfileSuccess; it stays null until the first load, so
     * alias and avatar passed to chat, dialogs and voice-tone screens can be null before then.
     */
    private var userInfo: UserInfoBean? = null
    /**
     * Created in initView; its callback drives the header's playback indicator, and it is stopped
     * in onPause and before a voice-tone card dialog opens.
     */
    private var voiceTonePlayer: VoiceTonePlayer? = null
    /**
     * Set just before a voice-tone screen is started so repeated taps are ignored; onResume clears
     * it and reloads the profile once.
     */
    private var isLaunchingVoiceTone = false

    /**
     * Returns silently when not logged in (false passed, so no tip); otherwise asks the ViewModel
     * for the viewed uid's card and routes the failure and success callbacks to the two handlers
     * below.
     */
    private fun fetchVoiceToneCard(activity: UserInfoActivity) {
        if (!UserInfoUtils.isLoginWithTips(false)) return
        getVoiceToneViewModel().fetchCard(
            uid,
            { error -> onVoiceToneError(activity, error) }
        ) { response -> onVoiceToneFetched(activity, response) }
    }

    private fun onVoiceToneError(activity: UserInfoActivity, error: String?) {
        // Falls back to a generic failure string when the error text is null.
        Toaster.show(error ?: activity.getString(com.hf.baselib.R.string.voice_tone_request_failed))
    }

    private fun onVoiceToneFetched(activity: UserInfoActivity, result: VoiceToneCardResponse) {
        val card = result.card
        // The card is shown only when the response is available, the card exists, the card itself
        // is available and it belongs to the viewed uid; for example, a card whose uid differs
        // from the page uid goes to the else branch.
        if (result.available && card != null && card.isAvailable && card.uid == activity.uid) {
            // Header playback is stopped so it does not keep running under the dialog.
            activity.voiceTonePlayer?.stop()
            val dialog = VoiceToneCardDialog.create(
                card,
                activity.userInfo?.alias,
                activity.userInfo?.avatar
            )
            dialog.show(activity.supportFragmentManager, "voiceToneCard")
        } else {
            // An unusable card triggers a profile reload instead of a dialog, so the header can
            // reflect the current voice-tone state.
            activity.getUserInfoViewModel().userHomePage(activity.uid)
        }
    }

    /**
     * Points at binding.viewHomePageHead once initView runs; every header call is null-safe, so
     * calls made before then do nothing.
     */
    private var headView: UserHomePageHeadView? = null
    private var authDialog: UserPageAuthDialogFragment? = null

    // 从外部进入选中的那个TAb下标
    @Autowired(name = "type")
    @JvmField
    var type: Int = 0

    // 要看谁的用户主页的用户id
    @Autowired(name = "uid")
    @JvmField
    var uid: String = ""
    /**
     * The three ViewModels are created on first access through the getters;
     * ViewModelProvider(this) scopes them to this activity, so the same instances are returned
     * across configuration changes.
     */
    private val voiceToneViewModelLazy = lazy { createVoiceToneViewModel() }
    /**
     * Empty until updateRelationRuleUrl supplies a value; while empty, tapping the rules entry
     * only shows a toast.
     */
    private var relationRuleUrl = ""
    /**
     * Order is fixed by setupViewPager: index 0 dynamics, 1 honor, 2 relationship; getOrNull(0),
     * getOrNull(2) and the index == 2 check elsewhere all depend on this order.
     */
    private var fragments = ArrayList<Fragment>()
    private val userInfoViewModelLazy = lazy { createUserInfoViewModel() }
    private val roomFollowViewModelLazy = lazy { createRoomFollowViewModel() }

    /**
     * 创建声线 ViewModel
     */
    private fun createVoiceToneViewModel(): VoiceToneViewModel {
        return ViewModelProvider(this).get(VoiceToneViewModel::class.java)
    }

    /**
     * 创建用户主页 ViewModel
     */
    private fun createUserInfoViewModel(): UserInfoViewModel {
        return ViewModelProvider(this).get(UserInfoViewModel::class.java)
    }

    /**
     * 创建关注 ViewModel
     */
    private fun createRoomFollowViewModel(): RoomFollowViewModel {
        return ViewModelProvider(this).get(RoomFollowViewModel::class.java)
    }

    /**
     * 获取声线 ViewModel
     */
    fun getVoiceToneViewModel(): VoiceToneViewModel {
        return voiceToneViewModelLazy.value
    }

    /**
     * 获取用户主页 ViewModel
     */
    fun getUserInfoViewModel(): UserInfoViewModel {
        return userInfoViewModelLazy.value
    }

    /**
     * 获取关注 ViewModel
     */
    private fun getRoomFollowViewModel(): RoomFollowViewModel {
        return roomFollowViewModelLazy.value
    }

    /**
     * Starts the profile request under a loading dialog, which is closed by the success or the
     * error observer; the follow observers also close the loading dialog opened by toggleFollow.
     */
    override fun initData() {
        showLoadingDialog("")
        getUserInfoViewModel().userHomePage(uid)
        // 接收用户主页数据
        getUserInfoViewModel().userHomeProfileSuccess.observe(this) { pInfo ->
            hideLoadingDialog()

            // 是否关注了
            if (pInfo.option?.isFav != null && pInfo.option?.isFav == 1) {
                isFollowing = true
                updateFollowButton(true)
            } else {
                isFollowing = false
                updateFollowButton(false)
            }

            // Any dpType other than "2", null included, gives false.
            val isAnchorSecondTab = pInfo.dpType == "2"

            // If profile is null, userInfo keeps its previous value and the title and header stay
            // as they were; only the follow button was updated.
            pInfo.profile?.let { pProfile ->
                userInfo = pProfile

                // 标题栏显示彩色昵称
                ColorfulNickNameShowUtils.showColorfulNickName(
                    binding.userNameTitle,
                    pProfile.alias,
                    pProfile.cnInfo
                )
                // getOrNull plus the safe cast make the relationship-tab update a no-op if the
                // pager list is not filled yet or the type differs.
                headView?.setHomePageData(pProfile, isAnchorSecondTab)
                (fragments.getOrNull(2) as? RelationshipTabFragment)
                    ?.bindOwnerInfo(pProfile.alias, pProfile.avatar)
            }
        }

        // 用户主页失败
        getUserInfoViewModel().userHomeProfileError.observe(this) { string ->
            Toaster.showShort(string)
            hideLoadingDialog()
        }

        // 编辑备注
        getUserInfoViewModel().editRemarkSuccess.observe(this) {
            Toaster.showShort(it)
        }

        // The observer is attached only if the LiveData is non-null; on success the state is set
        // locally and an UpdateFollowEvent is posted so other listeners on the bus see the change.
        getRoomFollowViewModel().followAddSuccess?.observe(this) {
            hideLoadingDialog()
            isFollowing = true
            updateFollowButton(true)

            HFBus.getInstance().postEvent(UpdateFollowEvent(uid, true))
        }
        // Unlike a follow, an unfollow also shows the returned message.
        getRoomFollowViewModel().followDelSuccess?.observe(this) {
            hideLoadingDialog()
            isFollowing = false
            Toaster.showShort(it)
            updateFollowButton(false)

            HFBus.getInstance().postEvent(UpdateFollowEvent(uid, false))
        }
        // Failure only closes the loading dialog; isFollowing and the button keep their previous
        // state.
        getRoomFollowViewModel().followFail.observe(this) {
            hideLoadingDialog()
        }
    }

    override fun initView() {
        // Injection must run first: uid, type and isInRoom are read below for the self check, the
        // tab setup and the avatar action.
        HFRouterManager.getInstance().inject(this)
        headView = binding.viewHomePageHead

        // 播放声线前停止其他音频播放
        VoiceToneAudioCoordinator.setStopOtherPlayback {
            AudioPlayManager.getInstance().stopPlay()
        }
        // The callback's playing flag switches the header's playback indicator on or off.
        voiceTonePlayer = VoiceTonePlayer(this, this) { playing ->
            headView?.setVoicePlaybackActive(playing)
        }
        // The header hands over the clip url and the player's toggle decides whether to start or
        // stop it.
        headView?.onVoicePlayClick = { url, seconds -> voiceTonePlayer?.toggle(url) }

        // 页面可见时收集声线状态，转换为头部卡片所需的进度与加载态
        lifecycleScope.launch {
            // Collection is cancelled when the page stops and restarted when it starts again, so
            // the header is not updated while hidden.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getVoiceToneViewModel().state.collect { voiceToneState ->
                    // 只给自己看，别人匹配不到uid则不展示
                    if (UserInfoUtils.getLoginUid() == uid) {
                        // Progress is passed only when there is no error; the loading flag is true
                        // while loading or when neither progress nor error exists, e.g. progress
                        // null, error null, loading false still shows loading, while an error with
                        // loading false shows neither.
                        headView?.setVoiceToneProgress(
                            voiceToneState.progress?.takeIf { voiceToneState.error == null },
                            voiceToneState.loading || (voiceToneState.progress == null && voiceToneState.error == null)
                        )
                    }
                }
            }
        }

        // Ignored while a launch is pending, when not logged in (no tip) or when viewing another
        // user; otherwise marks the launch and opens VoiceToneResultActivity with the current
        // alias and avatar.
        headView?.onVoiceRecordClick = setOnVoiceRecordClick@{
            if (isLaunchingVoiceTone) return@setOnVoiceRecordClick
            if (UserInfoUtils.isLoginWithTips(false).not()) return@setOnVoiceRecordClick
            if (uid != UserInfoUtils.getLoginUid()) return@setOnVoiceRecordClick
            isLaunchingVoiceTone = true
            startActivity(
                Intent(this, VoiceToneResultActivity::class.java)
                    .putExtra("name", userInfo?.alias)
                    .putExtra("avatar", userInfo?.avatar)
            )
        }
        // Same guards as the record click, but this entry opens VoiceToneRecordActivity.
        headView?.onVoiceEntryClick = setOnVoiceEntryClick@{
            if (isLaunchingVoiceTone) return@setOnVoiceEntryClick
            if (UserInfoUtils.isLoginWithTips(false).not()) return@setOnVoiceEntryClick
            if (uid != UserInfoUtils.getLoginUid()) return@setOnVoiceEntryClick
            isLaunchingVoiceTone = true
            startActivity(
                Intent(this, VoiceToneRecordActivity::class.java)
                    .putExtra("name", userInfo?.alias)
                    .putExtra("avatar", userInfo?.avatar)
            )
        }
        // 点击声线：拉取声线卡片，可用时弹出卡片，否则刷新主页数据
        headView?.onVoiceToneClick = {
            fetchVoiceToneCard(this)
        }
        // 进来的Uid是自己的则按照自己的数据走
        val loginUid = UserInfoUtils.getLoginUid()
        // isSelf is decided once here from the injected uid and is not recomputed later; onResume
        // only hands the header a fresh comparison.
        if (uid == loginUid) {
            isSelf = true
            headView?.setHomePageData(true)
        }
        // Share is visible in both branches; the own page gets edit and publish-dynamics entries
        // with no more button or bottom bar, another user's page gets a restyled more button and
        // the bottom chat/follow bar.
        if (isSelf) {
            binding.ivEdit.visibility = View.VISIBLE
            binding.viewSendDynamics.visibility = View.VISIBLE
            binding.viewSendShudong.visibility = View.GONE
            binding.ivTopShare.visibility = View.VISIBLE
            binding.ivTopShare.setImageResource(R.drawable.icon_user_home_share)
            binding.ivTopMore.visibility = View.GONE
            binding.clBottomAction.visibility = View.GONE
        } else {
            binding.ivEdit.visibility = View.GONE
            binding.ivTopShare.visibility = View.VISIBLE
            binding.ivTopShare.setImageResource(R.drawable.icon_user_home_share)
            binding.ivTopMore.visibility = View.VISIBLE
            binding.ivTopMore.background = null
            binding.ivTopMore.setPadding(0, 0, 0, 0)
            binding.ivTopMore.setImageResource(R.drawable.icon_user_home_more)
            binding.clBottomAction.visibility = View.VISIBLE
            binding.viewSendShudong.visibility = View.GONE
        }
        // initIndicator registers the page callback before setupViewPager sets the adapter and the
        // start tab, so any selection made there already reaches the callback.
        adjustTopMargins()
        initListener()
        registerUserUpdateEvents()
        initIndicator()
        setupViewPager()
    }

    override fun onPause() {
        // Playback is stopped and the ViewModel is told the page went to the background before
        // super.onPause runs.
        voiceTonePlayer?.stop()
        getVoiceToneViewModel().background()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The header gets a fresh self flag on each resume, and voice-tone progress is refreshed
        // only on the user's own page.
        getVoiceToneViewModel().checkAccount()
        headView?.setHomePageData(uid == UserInfoUtils.getLoginUid())
        if (uid == UserInfoUtils.getLoginUid()) {
            getVoiceToneViewModel().refresh()
        }
        // 从声线页面返回后刷新主页数据
        if (isLaunchingVoiceTone) {
            // Cleared first so the reload happens once per return from a voice-tone screen.
            isLaunchingVoiceTone = false
            getUserInfoViewModel().userHomePage(uid)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存实例状态
    }

    private fun initListener() {
        // 返回
        binding.ivTopBack.setOnClickListener {
            finish()
        }
        // 关系规则
        binding.tvRelationRules.setOnClickListener {
            // An empty url becomes null, so a missing rules link shows a toast and returns.
            val url = relationRuleUrl.takeIf { it.isNotEmpty() }
            if (url == null) {
                Toaster.showShort(com.hf.baselib.R.string.relation_rules_unavailable)
                return@setOnClickListener
            }
            // The status bar height is appended as a query parameter so the full-screen page can
            // place its content below it.
            IntentUtils.startFullScreenH5Activity(
                Uri.parse(url)
                    .buildUpon()
                    // 设置安全区域的高度
                    .appendQueryParameter(
                        "a-insetTop",
                        AppInfoUtils.getStatusBar().toString()
                    )
                    .build()
                    .toString()
            )
        }
        binding.ivTopMore.setOnClickListener {
            // Needs login, with a tip; the own page opens settings, any other page opens the
            // permission dialog.
            if (!UserInfoUtils.isLoginWithTips(true)) {
                return@setOnClickListener
            }
            if (isSelf) {
                HFRouterManager.getInstance().build("/setting/SettingActivity").navigation(this)
            } else {
                showAuthDialog()
            }
        }

        // 发布动态
        binding.viewSendDynamics.setOnClickListener {
            HFRouterManager.getInstance().navigateTo(
                this@UserInfoActivity, "/dynamics/DynamicCreateActivity"
            )
        }

        // 发布树洞
        binding.viewSendShudong.setOnClickListener {
            // Ignored while the tree-hole tab is disabled in config, even if the entry is visible.
            if (!AppConfRepository.isTreeHoleTabEnabled()) return@setOnClickListener
            HFRouterManager.getInstance().navigateTo(
                this@UserInfoActivity, "/shudong/PublishActivity"
            )
        }

        // 发布壁纸
        binding.viewSendWallpaper.setOnClickListener {
            HFRouterManager.getInstance().navigateTo(
                this@UserInfoActivity, "/wallpaper/WallpaperHomeActivity"
            )
        }

        // 编辑（仅自己）
        binding.ivEdit.setOnClickListener {
            HFRouterManager.getInstance().navigateTo(
                this@UserInfoActivity,
                "/login/MineInfoActivity"
            )
        }

        // 分享
        binding.ivTopShare.setOnClickListener {
            // Sharing needs login, with a tip shown otherwise.
            if (!UserInfoUtils.isLoginWithTips(true)) {
                return@setOnClickListener
            }
            showShareDialog()
        }

        // 私聊
        binding.viewChat.setOnClickListener {
            if (!UserInfoUtils.isLoginWithTips(true)) {
                return@setOnClickListener
            }
            // The conversation is keyed by the viewed uid; the title is the loaded alias, which
            // can be null before the profile arrives.
            HFRouterManager.getInstance().build("/msg/HfConversationActivity")
                .with("mTargetId", uid)
                .with("conversationTitle", userInfo?.alias)
                .with("isHalfScreen", false)
                .navigation()
        }

        // 关注状态
        binding.viewFollow.setOnClickListener {
            if (!UserInfoUtils.isLoginWithTips(true)) {
                return@setOnClickListener
            }
            // Passes the current state; toggleFollow sends an unfollow when it is true and a
            // follow when it is false.
            toggleFollow(uid, isFollowing)
        }

        // 头像相关监听
        headView?.setUserHeadView(object : UserHomePageHeadView.UserHeadInterface {

            override fun intoLiveRome() {
                // 从房间内进入 -> 直接 finish；否则进入该用户的房间页面
                if (isInRoom) {
                    finish()
                } else {
                    IntentUtils.startRoomWatchActivity(uid, "")
                }
            }

        })
    }

    /**
     * 弹出分享的弹窗
     */
    private fun showShareDialog() {
        ShareDialogProviderImp().apply {
            init(applicationContext)
            // Only uid comes from this page; the remaining text fields are fixed or empty, and the
            // report entry is switched on.
            val shareBean = ShareBean(
                "用户名",
                "快来看看这个用户吧！",
                "",
                "",
                "",
                "",
                uid,
                "",
                "",
                ShareBean.ShareType.SHARE_PERSONAL_PROFILE
            ).apply {
                isShowReport = true
            }
            createHandle(
                this@UserInfoActivity,
                false,
                TAG,
                this@UserInfoActivity,
                this@UserInfoActivity,
                "",
                shareBean
            ).show()
        }
    }

    /**
     * pIsFollow is the current state. false sends a follow request and true sends an unfollow. The
     * loading dialog is hidden by the matching success observer, or by the failure observer.
     */
    fun toggleFollow(uid: String, pIsFollow: Boolean) {
        showLoadingDialog("")
        if (!pIsFollow) {
            getRoomFollowViewModel().userFollowAdd(uid)
        } else {
            getRoomFollowViewModel().userFollowDel(uid)
        }
    }

    /**
     * 更新关注的状态的相关显示
     */
    fun updateFollowButton(isFollow: Boolean) {
        // Only the visuals change here; callers set isFollowing themselves.
        if (isFollow) {
            binding.viewFollow.setBackgroundResource(R.drawable.shape_user_home_page_followed)
            binding.tvFollowNo.visibility = View.GONE
            binding.tvFollowYes.visibility = View.VISIBLE
        } else {
            binding.viewFollow.setBackgroundResource(R.drawable.shape_user_home_page_follow)
            binding.tvFollowNo.visibility = View.VISIBLE
            binding.tvFollowYes.visibility = View.GONE
        }
    }

    /**
     * 编辑备注名弹窗
     */
    fun showEditNicknameDialog() {
        val dialog =
            EditNicknameDialog(3, headView?.getUserNotes().toString())
        dialog.dialogListener = object : EditNicknameDialog.DialogInterface {
            override fun saveOnClick(name: String) {
                // An empty name is ignored; otherwise the header shows the new note before the
                // request is sent, and the result message arrives through editRemarkSuccess.
                if (TextUtils.isEmpty(name)) {
                    return
                }
                headView?.setUserNotes(name)

                getUserInfoViewModel().editRemark(name, uid)
            }
        }
        dialog.show(supportFragmentManager, "EditNicknameDialog")
    }

    /**
     * 设置权限弹窗
     */
    fun showAuthDialog() {
        // The current blacklist flag and uid are passed to the dialog; the plain cast throws if
        // the route returns null or another type.
        authDialog = HFRouterManager.getInstance().build("/user/UserHomePageAuthDialogFragment")
            .with("isBadUser", isBlacklisted)
            .with("uid", uid)
            .navigation() as UserPageAuthDialogFragment
        authDialog?.setUserHomePageAuthListener(object :
            UserPageAuthDialogFragment.UserHomePageAuthListener {
            override fun black(isBlack: Boolean) {
                // Stored so that the next opening of the dialog receives the updated flag; this is
                // the only place isBlacklisted changes.
                isBlacklisted = isBlack
            }

            override fun setNotes() {
                showEditNicknameDialog()
            }
        })
        authDialog?.show(supportFragmentManager, UserPageAuthDialogFragment::class.java.name)
    }

    private fun registerUserUpdateEvents() {
        // Both events are registered under TAG with this activity; any UpdateInfoEvent reloads the
        // whole profile.
        HFBus.getInstance().register(
            TAG,
            UpdateInfoEvent::class.java,
            this
        ) {
            getUserInfoViewModel().userHomePage(uid)
        }
        HFBus.getInstance().register(
            TAG,
            UpdateFollowEvent::class.java,
            this
        ) { pFollowEvent ->
            if (uid == pFollowEvent.uid) {
                val follow = pFollowEvent.isFollow
                if (follow != null) {
                    isFollowing = follow
                    updateFollowButton(follow)
                }
            }
        }
    }

    /**
     * 根据状态栏高度调整顶部控件
     */
    fun adjustTopMargins() {
        // 获取状态栏的高度
        val statusBarHeight = AppInfoUtils.getStatusBar()

        // The title, both top corner groups and the title bar start below the status bar; the
        // title bar height and the collapse minimum both equal status bar height plus dip2px(48f),
        // e.g. 72 + 144 = 216 px, so the collapsed toolbar exactly covers the title bar.
        binding.userNameTitle.updateLayoutParams<CoordinatorLayout.LayoutParams> {
            topMargin = statusBarHeight
        }

        // 调整左上按钮
        binding.leftTopContent.updateLayoutParams<CoordinatorLayout.LayoutParams> {
            topMargin = statusBarHeight
        }

        // 调整右上按钮
        binding.backTopContent.updateLayoutParams<CoordinatorLayout.LayoutParams> {
            topMargin = statusBarHeight
        }

        // 调整标题栏高度
        binding.clTitle.updateLayoutParams {
            // 状态栏高度 + 48dp
            height = statusBarHeight + DensityUtil.dip2px(48f)
        }

        // 更新折叠栏最小高度
        binding.collapsingToolBar.minimumHeight = statusBarHeight + DensityUtil.dip2px(48f)
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this).apply {
            // Adjust mode off keeps each tab at its fixed width instead of spreading tabs across
            // the indicator.
            isAdjustMode = false
            adapter = object : CommonNavigatorAdapter() {
                // Three titles, matching the three fragments added in setupViewPager.
                override fun getCount() = getTabTitles().size

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // A zero-height line hides the built-in indicator; each title's own image
                        // shows the selection instead.
                        lineHeight = 0f
                    }
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return CommonPagerTitleView(context).apply {
                        // 固定宽度
                        val indWidth = DensityUtil.dip2px(60f)
                        val indHeight = DensityUtil.dip2px(48f)
                        // Each tab is 60 by 48 dp.
                        setContentView(
                            LayoutInflater.from(context).inflate(
                                R.layout.item_user_home_page_tab,
                                this,
                                false
                            ),
                            FrameLayout.LayoutParams(indWidth, indHeight)
                        )
                        val tvTabTitle = findViewById<TextView>(R.id.tv_tab_title)
                        val ivTabIndicator = findViewById<ImageView>(R.id.iv_tab_indicator)
                        tvTabTitle.text = getTabTitles()[index]
                        tvTabTitle.setOnClickListener {
                            // Tapping a title selects the matching pager page; the page callback
                            // then updates the indicator.
                            binding.vpContent.currentItem = index
                        }
                        onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                            // Selected tabs use medium 16 sp text at full opacity with the
                            // indicator image; deselected tabs use regular 14 sp at 0.6 alpha
                            // without it.
                            override fun onSelected(index: Int, totalCount: Int) {
                                tvTabTitle.typeface =
                                    Typeface.create("sans-serif-medium", Typeface.NORMAL)
                                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                                tvTabTitle.alpha = 1.0f
                                ivTabIndicator.visibility = View.VISIBLE
                            }

                            override fun onDeselected(index: Int, totalCount: Int) {
                                tvTabTitle.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                                tvTabTitle.alpha = 0.6f
                                ivTabIndicator.visibility = View.GONE
                            }

                            // Leave and enter do nothing, so styles jump at selection instead of
                            // blending during a swipe.
                            override fun onLeave(
                                index: Int,
                                totalCount: Int,
                                leavePercent: Float,
                                leftToRight: Boolean
                            ) = Unit

                            override fun onEnter(
                                index: Int,
                                totalCount: Int,
                                enterPercent: Float,
                                leftToRight: Boolean
                            ) = Unit
                        }
                    }
                }
            }
        }
        // 1. 设置 navigator
        binding.indicator.navigator = commonNavigator

        // 2. 与 ViewPager2 联动
        binding.indicator.bindIndicator(binding.vpContent)
    }

    private fun MagicIndicator.bindIndicator(viewPager2: ViewPager2) {
        // Every pager callback is forwarded to the indicator so the tab highlight follows swipes;
        // page selection also drives the rules and publish entries.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(index: Int) {
                this@bindIndicator.onPageSelected(index)

                // 仅第三个 Tab 显示关系规则（不区分自己/他人）
                binding.tvRelationRules.isVisible = index == 2
                if (!isSelf) return

                when (index) {
                    0 -> {
                        // 动态 Tab 正在显示树洞时，隐藏发布动态入口，按配置显示发布树洞入口
                        val shouldShowTreeHoleTab =
                            (fragments.getOrNull(0) as? UserDynamicsFragment)?.isShowingTreeHole() == true
                        // If fragment 0 is missing or not a dynamics fragment, the check is false
                        // and the dynamics entry is shown.
                        if (shouldShowTreeHoleTab) {
                            binding.viewSendDynamics.visibility = View.GONE
                            binding.viewSendShudong.visibility =
                                if (AppConfRepository.isTreeHoleTabEnabled()) View.VISIBLE else View.GONE
                            binding.viewSendWallpaper.visibility = View.GONE
                        } else {
                            binding.viewSendDynamics.visibility = View.VISIBLE
                            binding.viewSendShudong.visibility = View.GONE
                            binding.viewSendWallpaper.visibility = View.GONE
                        }
                    }

                    else -> {
                        // 其他 Tab 都隐藏顶部按钮
                        binding.viewSendDynamics.visibility = View.GONE
                        binding.viewSendShudong.visibility = View.GONE
                        binding.viewSendWallpaper.visibility = View.GONE
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Scroll offsets are passed on so the indicator can follow the drag.
                this@bindIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                this@bindIndicator.onPageScrollStateChanged(state)
            }
        })
    }

    private fun setupViewPager() {
        // Add order defines the tab indices; the adapter receives this same list, so pager
        // positions and fragments indices match.
        this@UserInfoActivity.fragments.add(
            UserDynamicsFragment.newInstance(this@UserInfoActivity.uid)
        )
        this@UserInfoActivity.fragments.add(HonorTabFragment().apply { mUid = uid })
        this@UserInfoActivity.fragments.add(RelationshipTabFragment().apply { mUid = uid })

        binding.vpContent.adapter = BeautyPageAdapter(this, this@UserInfoActivity.fragments)
        // The routed type selects the start tab without animation; ViewPager2 clamps an
        // out-of-range value, e.g. 5 opens tab 2.
        binding.vpContent.setCurrentItem(this@UserInfoActivity.type, false)
    }

    /**
     * 动态 Tab 内切换“树洞/动态”后刷新顶部按钮显示。
     * 注意：仅对“自己 + Tab0”生效。
     */
    fun onSecondaryTabChanged(showTreeHole: Boolean) {
        // Only the own page on tab 0 reacts; the wallpaper entry is not touched here.
        if (!isSelf) return
        if (binding.vpContent.currentItem != 0) return

        // 仅当配置开启树洞 Tab 时，才显示发布树洞入口
        val showShudong = showTreeHole && AppConfRepository.isTreeHoleTabEnabled()

        binding.viewSendDynamics.visibility = if (showShudong) View.GONE else View.VISIBLE
        binding.viewSendShudong.visibility = if (showShudong) View.VISIBLE else View.GONE
    }

    fun updateRelationRuleUrl(ruleUrl: String?) {
        // Null is stored as empty, which the rules click treats as unavailable.
        relationRuleUrl = ruleUrl ?: ""
    }

    /**
     * A new list is built on every call; its size must stay equal to the number of fragments.
     */
    private fun getTabTitles() = ArrayList<String>().apply {
        add(getString(com.hf.baselib.R.string.user_dynamics))
        add(getString(com.hf.baselib.R.string.user_honor))
        add(getString(com.hf.baselib.R.string.user_relation))
    }

    class BeautyPageAdapter(fragment: FragmentActivity, private var mFragmentList: ArrayList<Fragment>) :
        FragmentStateAdapter(fragment) {

        /**
         * Item count follows the shared list, which is filled before this adapter is set.
         */
        override fun getItemCount(): Int {
            return mFragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the prebuilt instance at that position instead of creating a new one.
            return mFragmentList[position]
        }
    }

    /**
     * 根据 AppBarLayout 的滚动距离改变 child 的透明度
     */
    class ConstraintBehavior : CoordinatorLayout.Behavior<View> {
        constructor() : super()
        /**
         * The no-argument constructor serves code, the (context, attrs) one serves layout
         * inflation when the behavior is named in XML.
         */
        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

        /**
         * Depending on AppBarLayout makes the coordinator call onDependentViewChanged whenever the
         * app bar moves.
         */
        override fun layoutDependsOn(
            parent: CoordinatorLayout,
            child: View,
            dependency: View
        ): Boolean = dependency is AppBarLayout

        override fun onDependentViewChanged(
            parent: CoordinatorLayout,
            child: View,
            dependency: View
        ): Boolean {
            val appBar = dependency as AppBarLayout
            // 防止除 0
            val total = appBar.totalScrollRange.coerceAtLeast(1)
            // The ratio is how far the app bar has scrolled, e.g. y = -150 with range 300 gives
            // 0.5.
            val ratio = Math.abs(appBar.y.toDouble()).toFloat() / total
            HFLog.d("Robin", "alpha = $ratio")
            // 限制在 0-1 之间
            child.alpha = ratio.coerceIn(0f, 1f)
            return true
        }
    }
}
