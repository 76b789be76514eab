/*
 * Runs a chat screen for one private or system target. onCreate binds the header views, then
 * initView fills the routed arguments and wires the view-model observers, clicks and bus
 * subscriptions, and initData looks up the conversation so a chat fragment can be attached. For
 * ordinary targets, the view model's initMsg result drives the follow button, relation badge,
 * voice tone card, live-room banner and picture permission, then attaches AppConversationFragment.
 * System targets get a placeholder incoming message and a SYSTEM fragment instead. Picture sending
 * starts from a PluginMsg bus event, passes a permission check, opens the gallery picker or
 * camera, and returns through onActivityResult into sendMedia, which needs the
 * conversationIdentifier set at the end of initView.
 */
package com.fv.live.msg.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.IMStatisticEvents

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bytedance.applog.tracker.Tracker
import com.fv.live.msg.R
import com.fv.live.msg.bean.FastVoiceRelationBadgeBean
import com.fv.live.msg.bean.MessageOptionType
import com.fv.live.msg.databinding.ViewImVoiceToneCardBinding
import com.fv.live.msg.dialog.HfForwardSelectConversationDialog
import com.fv.live.msg.dialog.MessagImageDialog
import com.fv.live.msg.dialog.MessageCustomPositionPopup
import com.fv.live.msg.dialog.MessageDeleteDialog
import com.fv.live.msg.dialog.MessageForwardDialog
import com.fv.live.msg.event.ConversationMessageEvent
import com.fv.live.msg.event.IMSendErrorEvent
import com.fv.live.msg.event.IMUserInfoUpdatedEvent
import com.fv.live.msg.utils.MessageTargetID
import com.fv.live.msg.utils.RongYunManager
import com.fv.live.msg.viewmodel.MsgViewModel
import com.hf.HFStatusBarUtils
import com.hf.baselib.audio.VoiceToneAudioCoordinator
import com.hf.baselib.audio.VoiceTonePlayer
import com.hf.baselib.bean.PluginMsg
import com.hf.baselib.bean.VoiceToneCard
import com.hf.baselib.display.AppFontScalePolicy
import com.hf.baselib.router.FastVoiceRelationDetailService
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.FastDoubleClickUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.PermissionManager
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.widget.voicetone.VoiceToneCardDialog
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster

import io.rong.common.rlog.RLog
import io.rong.imkit.IMCenter
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.manager.AudioPlayManager
import io.rong.imkit.manager.SendImageManager
import io.rong.imkit.manager.SendMediaManager
import io.rong.imkit.picture.PictureMediaScannerConnection
import io.rong.imkit.picture.PictureSelector
import io.rong.imkit.picture.config.PictureMimeType
import io.rong.imkit.picture.entity.LocalMedia
import io.rong.imkit.picture.tools.MediaUtils
import io.rong.imkit.picture.tools.PictureFileUtils
import io.rong.imkit.picture.tools.SdkVersionUtils
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

import java.io.File

import kotlin.jvm.JvmField

@Route(path = "/msg/HfConversationActivity")
open class HfConversationActivity : FragmentActivity() {
    private var forwardDialog: HfForwardSelectConversationDialog? = null
    private var voiceTonePlayer: VoiceTonePlayer? = null
    /**
     * Only the value 1 allows sending pictures; the default 0 and any other value block it. It is
     * set from the initMsg result, where null becomes 0.
     */
    private var canSendPicture = 0
    /**
     * Custom refusal text shown by checkCanSendPicture; when it is null or blank, the string
     * resource is shown instead.
     */
    private var canSendPictureMsg: String? = null
    val TAG: String = HfConversationActivity::class.java.simpleName
    /**
     * Built in initView as a PRIVATE identifier for mTargetId. onActivityResult drops results
     * while it is still null, and sendMedia sends to it.
     */
    var conversationIdentifier: ConversationIdentifier? = null
    /**
     * Request codes that let onActivityResult tell a camera capture apart from a gallery pick.
     */
    private val requestCodeCamera = 1
    private val requestCodeGallery = 2
    /**
     * Output location written by startOpenCamera before the camera starts and read back by
     * requestCamera after the result. On Android Q and later it holds the content URI string; on
     * older versions it holds a file path.
     */
    var cameraPath: String? = null

    var imgMore: ImageView? = null
    var llFollow: LinearLayout? = null
    var tvTitle: TextView? = null
    var ivClose: ImageView? = null
    var ivRelationBadge: ImageView? = null
    var llLiveBanner: LinearLayout? = null
    var tvLiveName: TextView? = null
    /**
     * Relation chosen by updateRelationBadge; the badge click handler reads its relationId.
     */
    private var relationBadge: FastVoiceRelationBadgeBean? = null
    @JvmField
    @Autowired(name = "isHalfScreen")
    var isHalfScreen = false
    @JvmField
    @Autowired(name = "mTargetId")
    var mTargetId = ""
    @JvmField
    @Autowired(name = "conversationTitle")
    var conversationTitle = ""

    /**
     * Lazily created and scoped to this activity; it is first touched in initView, after the
     * routed fields are injected.
     */
    private val viewModel: MsgViewModel by lazy { ViewModelProvider(this)[MsgViewModel::class.java] }



    /**
     * 请求相机权限及打开相机的方法
     */
    private fun requestCameraPermission() {
        // When permission is granted the camera opens; denial does nothing.
        PermissionManager.checkCameraPermission(this, object : PermissionManager.PermissionListener {
            override fun onGranted() {
                startOpenCamera()
            }

            override fun onDenied() {
                // 权限被拒绝，可以给出提示或采取其他措施
            }
        })
    }

    /**
     * Login uid concatenated with the ticket, recorded when a voice tone card is bound. onResume
     * compares it with the current value to hide the card after an account change; it stays empty
     * while no card has been bound.
     */
    private var voiceToneCardKey = ""

    /**
     * 请求存储权限及打开相册的方法
     */
    private fun requestStoragePermission() {
        // When storage permission is granted the gallery opens; denial does nothing.
        PermissionManager.checkExternalStoragePermission(this, object : PermissionManager.PermissionListener {
            override fun onGranted() {
                openGallery()
            }

            override fun onDenied() {
                // 权限被拒绝，可以给出提示或采取其他措施
            }
        })
    }

    /**
     * Opens the picker for up to 9 images in a 3-column grid, GIFs included, locked to portrait.
     * The selection comes back to onActivityResult under requestCodeGallery.
     */
    private fun openGallery() {
        /**
         * 打开相册
         */
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(RongConfigCenter.featureConfig().kitImageEngine)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .maxSelectNum(9)
            .imageSpanCount(3)
            .isGif(true)
            .forResult(requestCodeGallery)
    }

    /**
     * 检查是否允许发送图片
     * 如果不允许发送图片，则显示一个Toast消息
     */
    private fun checkCanSendPicture(): Boolean {

        // Returns true only for exactly 1; otherwise it shows a toast and returns false.
        if (canSendPicture == 1) {
            return true
        }
        if (canSendPictureMsg != null && canSendPictureMsg!!.isNotBlank()) {
            Toaster.show(canSendPictureMsg)
        } else {
            Toaster.show(getString(com.hf.baselib.R.string.im_send_picture_level_limit))
        }
        return false
    }

    /**
     * Prefers a CP relation over a contract one. For example, a list [contract, cp] picks cp, and
     * a list with neither leaves relationBadge null and hides the badge.
     */
    private fun updateRelationBadge(relations: List<FastVoiceRelationBadgeBean>) {
        val currentRelation = relations.firstOrNull { it.groupType == RELATION_GROUP_CP }
            ?: relations.firstOrNull { it.groupType == RELATION_GROUP_CONTRACT }
        relationBadge = currentRelation

        val iconRes = when (currentRelation?.groupType) {
            RELATION_GROUP_CP -> R.drawable.icon_im_relation_cp
            RELATION_GROUP_CONTRACT -> R.drawable.icon_im_relation_contract
            else -> null
        }

        ivRelationBadge?.apply {
            visibility = if (iconRes == null) View.GONE else View.VISIBLE
            if (iconRes != null) setImageResource(iconRes)
            // Clickable only when an icon is shown and relationId is above 0; a null relationId
            // counts as not clickable.
            isClickable = iconRes != null && currentRelation?.relationId?.let { it > 0L } ?: false
        }
    }

    /**
     * Wraps the base context with the app font-scale policy before any resources are resolved from
     * it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppFontScalePolicy.wrap(newBase))
    }

    private fun bindVoiceToneCard(card: VoiceToneCard?) {
        // Returns early when the layout has no card container, which leaves any earlier player
        // untouched.
        val container = findViewById<View>(R.id.voice_tone_card) ?: return
        // Destroys the previous player first, so repeated initMsg emissions never leave an old
        // player running beside the new one.
        voiceTonePlayer?.destroy()
        // The card shows only when it is available, belongs to the current target, and the target
        // is not a system id.
        val shouldShow = card?.isAvailable == true &&
            card.uid == mTargetId &&
            !RongYunManager.isSystemId(mTargetId)
        container.visibility = if (shouldShow) View.VISIBLE else View.GONE
        // The card == null test adds no new case; it lets the compiler treat card as non-null
        // below.
        if (!shouldShow || card == null) return

        voiceToneCardKey = UserInfoUtils.getLoginUid() + UserInfoUtils.getTicket()
        // Replaces a shared coordinator callback so that starting a voice tone stops chat audio
        // playback; the activity that binds last wins.
        VoiceToneAudioCoordinator.stopOtherPlayback = {
            AudioPlayManager.getInstance().stopPlay()
        }
        val binding = ViewImVoiceToneCardBinding.bind(container)
        val user = RongUserInfoManager.getInstance().getUserInfo(mTargetId)
        binding.avatar.setImageURI(user?.portraitUri?.toString().orEmpty())
        binding.introduction.text = card.introduction.orEmpty()
        binding.location.text = card.displayText?.location.orEmpty()
        binding.listen.text = card.displayText?.listen.orEmpty()
        binding.timbre.setImageURI(card.stampUrl.orEmpty())
        binding.timbre.visibility = if (card.stampUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.timbre.contentDescription = card.mainTimbre
        binding.interaction.text = card.displayText?.interaction.orEmpty()
        val entryTimbre = card.displayText?.timbre.orEmpty()
        // Colours the text after the last '·'. Example: "A·B" has length 3 and the separator at 1,
        // so the span covers 2 to 3 ("B"). With no separator, or with a trailing '·' (separator ==
        // lastIndex), no span is set.
        binding.entryText.text = SpannableString(entryTimbre).apply {
            val separator = entryTimbre.lastIndexOf('·')
            if (separator >= 0 && separator < entryTimbre.lastIndex) {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@HfConversationActivity, R.color.voice_tone_im_entry_timbre)),
                    separator + 1,
                    entryTimbre.length,
                    0
                )
            }
        }
        binding.duration.text = getString(R.string.voice_tone_im_seconds, card.duration)
        // Play is disabled when the card has no audio URL.
        binding.play.isEnabled = !card.audioUrl.isNullOrBlank()
        // Playback-state callback that swaps the icon, the accessibility text and the wave. The
        // Glide request is cleared first so a pending GIF load cannot overwrite the static wave
        // image.
        voiceTonePlayer = VoiceTonePlayer(this, this) { playing ->
            binding.playIcon.setImageResource(if (playing) R.drawable.voice_tone_im_pause else R.drawable.voice_tone_im_play)
            binding.play.contentDescription = getString(if (playing) R.string.voice_tone_im_pause_action else R.string.voice_tone_im_play_action)
            Glide.with(applicationContext).clear(binding.wave)
            if (playing) {
                Glide.with(applicationContext).asGif().load(R.drawable.voice_tone_im_wave_playing).into(binding.wave)
            } else {
                binding.wave.setImageResource(R.drawable.voice_tone_im_wave)
            }
        }
        binding.play.setOnClickListener {
            Tracker.onClick(it)
            // Toggles play or pause for the card's audio URL captured at bind time.
            voiceTonePlayer?.toggle(card.audioUrl)
        }
        binding.entry.setOnClickListener {
            Tracker.onClick(it)
            // Stops the preview before opening the dialog. User info is read again at click time
            // so the dialog gets the latest name and avatar.
            voiceTonePlayer?.stop()
            val user = RongUserInfoManager.getInstance().getUserInfo(mTargetId)
            VoiceToneCardDialog.create(
                card,
                user?.name,
                user?.portraitUri?.toString()
            ).show(supportFragmentManager, "voiceToneCard")
        }
    }

    override fun onPause() {
        // Stops the preview before super.onPause so audio does not keep playing once the screen is
        // left.
        voiceTonePlayer?.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val currentKey = UserInfoUtils.getLoginUid() + UserInfoUtils.getTicket()
        // Hides the card when one was bound under a different account; it is not rebound here.
        if (voiceToneCardKey.isNotEmpty() && voiceToneCardKey != currentKey) {
            findViewById<View>(R.id.voice_tone_card)?.visibility = View.GONE
        }
    }

    private fun showDeleteDialog(message: Message) {
        val deleteDialog = MessageDeleteDialog(this, message)
        // The dialog is shown only when the platform fragmentManager is non-null.
        if (fragmentManager != null) {
            deleteDialog.show()
        }
    }

    private fun showForwardDialog(message: Message) {
        MessageForwardDialog(this,message).show()
    }

    /**
     * Only RESULT_OK results are handled; cancelled or failed captures and picks are ignored.
     */
    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (conversationIdentifier == null) {
                RLog.e(TAG,
                    "onActivityResult conversationIdentifier is null, requestCode=" + requestCode + ",resultCode=" + resultCode
                )
                return
            }
            if (requestCode == requestCodeGallery) {
                // The !! throws if the picker returns no list for a successful result.
                val selectList = PictureSelector.obtainMultipleResult(data)
                sendMedia(selectList!!)
            }else if(requestCode == requestCodeCamera){
                requestCamera(data)
            }
        }
    }

    private fun showImageOptionsDialog() {
        val dialog = MessagImageDialog(this, object : MessagImageDialog.OnImageOptionSelectedListener {
            override fun onOptionSelected(option: Int) {
                // The send permission is checked before either permission request, so blocked
                // users see the toast and never a system prompt.
                if(!checkCanSendPicture()){
                    return
                }
                // Option 0 is the gallery and option 1 the camera; any other value does nothing.
                when (option) {
                    0 -> {
                        requestStoragePermission()
                    }
                    1 -> {
                        requestCameraPermission()
                    }
                }
            }
        })
        dialog.show()
    }

    fun initBus() {
        // Send errors for other conversations are ignored; only the current target's errors reach
        // the view model.
        HFBus.getInstance().register(TAG, IMSendErrorEvent::class.java, this) { event ->
            if (event.targetId == mTargetId) {
                viewModel.handleSendError(event.targetId, event.errorCode, event.errorMessage)
            }
        }

        // Long-press event from a message item; the popup opens only when both the message and its
        // anchor view are present.
        HFBus.getInstance().register(TAG, ConversationMessageEvent::class.java, this) { event ->
            event?.let {
                val message = it.message
                val view = it.view
                if(message == null || view == null){
                    return@let
                }
                showMessageDialog(view, message)
            }
        }


        // Any PluginMsg opens the image options; the event's content is not inspected.
        HFBus.getInstance().register(TAG, PluginMsg::class.java,this) {
            showImageOptionsDialog()
        }

        // Updates the title for the current non-system target; a null alias keeps the existing
        // title while the colour info still comes from the event.
        HFBus.getInstance().register(TAG, IMUserInfoUpdatedEvent::class.java, this) { event ->
            if (event.uid == mTargetId && !RongYunManager.isSystemId(mTargetId)) {
                conversationTitle = event.alias ?: conversationTitle
                ColorfulNickNameShowUtils.showColorfulNickName(
                    tvTitle,
                    conversationTitle,
                    event.cnInfo
                )
            }
        }
    }

    fun initClick() {
        imgMore?.setOnClickListener {
            Tracker.onClick(it)
            // Swallows a rapid second tap so two dialogs cannot open.
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val msgDialogFragment = MsgDialogFragment()
            msgDialogFragment.setUid(mTargetId)
            msgDialogFragment.setIMOptions(object : MsgDialogFragment.IMOptions {
                // Pins this private conversation and shows a toast on success; errors are ignored.
                override fun setConversationToTop() {
                    IMCenter.getInstance().setConversationToTop(
                        ConversationIdentifier.obtain(Conversation.ConversationType.PRIVATE, mTargetId, ""), true, false, object : RongIMClient.ResultCallback<Boolean>() {
                            override fun onSuccess(aBoolean: Boolean?) {
                                Toaster.show("会话置顶")
                            }

                            override fun onError(errorCode: RongIMClient.ErrorCode) {
                                /* no-op */
                            }
                        }
                    )
                }

                override fun removeConversation() {
                    // The screen closes only after removal succeeds; on error it stays open.
                    IMCenter.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, mTargetId, object : RongIMClient.ResultCallback<Boolean>() {
                        override fun onSuccess(aBoolean: Boolean?) {
                            finish()
                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode) {
                            /* no-op */
                        }
                    })
                }

                // The isopen flag is ignored; every call opens the blacklist confirmation.
                override fun black(isopen: Boolean) {
                    showPupupWindow()
                }

                override fun userPage() {
                    IntentUtils.startUserInfo(mTargetId)
                }

                override fun clearMsg() {
                    // Deletes this conversation's messages but keeps the screen open; a toast
                    // confirms success.
                    IMCenter.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE,mTargetId,object : RongIMClient.ResultCallback<Boolean>() {
                        override fun onSuccess(aBoolean: Boolean?) {
                            Toaster.show("已清空记录")
                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode) {
                            /* no-op */
                        }
                    })
                }
            })
            msgDialogFragment.show(supportFragmentManager, "msgDialogFragment")
        }

        llFollow?.setOnClickListener {
            Tracker.onClick(it)
            HFLog.d(TAG, "initClick: follow")
            // The follow button is hidden later by the followBack observer, not here.
            viewModel.addFollow(mTargetId)
        }

        ivClose?.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }

        ivRelationBadge?.setOnClickListener {
            Tracker.onClick(it)
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Opens relation details only for a positive relationId; if the service lookup returns
            // null, nothing happens.
            relationBadge?.relationId?.takeIf { it > 0L }?.let { relationId ->
                HFRouterManager.getInstance()
                    .navigation(FastVoiceRelationDetailService::class.java)
                    ?.showRelationDetail(relationId, supportFragmentManager)
            }
        }

        tvTitle?.setOnClickListener {
            Tracker.onClick(it)
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // System targets have no home page, so tapping their title does nothing.
            if (RongYunManager.isSystemId(mTargetId)) {
                return@setOnClickListener
            }
            if (mTargetId.isNotEmpty()) {
                HFRouterManager.getInstance().build("/user/UserHomePageActivity")
                    .with("uid", mTargetId)
                    .navigation(this)
            }
        }
    }

    fun showPupupWindow() {
        // Cancel does nothing. Confirm calls imBlack with "add", and the imBlack observer then
        // removes the conversation and finishes the activity.
        PublicConfirmDialog.newInstance(
            "确认加入黑名单吗？",
            "加入黑名单后，对方将无法搜索到你，无法查看你的作品，也不能给你发送私信",
            {}
        ) {
            viewModel.imBlack("add", mTargetId)
        }.show(supportFragmentManager, "PublicConfirmDialog")
    }

    /**
     * Each call builds a new fragment that replaces the container's current one, so calling it
     * again swaps in a fresh chat view.
     */
    fun initConversation(type: Conversation.ConversationType) {
        HFLog.d(TAG, "initConversation: $mTargetId")
        val fragment = AppConversationFragment()
        fragment.initConversation(
            mTargetId,
            type,
            null
        )
        supportFragmentManager.beginTransaction()
            .replace(R.id.hf_fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    fun showMessageDialog(anchorView: View, message: Message) {
        val popup = MessageCustomPositionPopup(this)
        popup.setOnOptionClickListener(object : MessageCustomPositionPopup.OnOptionClickListener {
            override fun onOptionClick(option: MessageOptionType, message: Message) {
                when (option) {
                    MessageOptionType.COPY -> {
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                        if (clipboard != null) {
                            try {
                                // The cast assumes a text message; any other content throws, the
                                // exception is logged, and the clipboard is left unchanged.
                                clipboard.setPrimaryClip(ClipData.newPlainText(null, (message.content as TextMessage).content))
                            } catch (e: Exception) {
                                RLog.e(TAG, "initCommonMessageItemLongClickActions TextMessage", e)
                            }
                        }
                    }
                    MessageOptionType.FORWARD -> startHfForwardActivity(message)
                    MessageOptionType.DELETE -> showDeleteDialog(message)
                    MessageOptionType.RECALL -> showForwardDialog(message)
                }
            }
        })
        popup.show(anchorView, message)
    }

    fun startHfForwardActivity(message: Message) {
        val bundle = Bundle()
        // The message travels to the dialog as the parcelable argument "send_msg".
        bundle.putParcelable("send_msg",message)

        forwardDialog = HfForwardSelectConversationDialog()
        forwardDialog?.arguments = bundle
        forwardDialog?.show(supportFragmentManager,"hfForwardSelectConversationDialog")
    }

    fun initData() {
        // User info is loaded only for a non-empty, non-system target, but getConversation runs in
        // every case.
        if(mTargetId.length > 0){
            if (!RongYunManager.isSystemId(mTargetId)) {
                RongYunManager.setUserBeanByUid(mTargetId)
            }
        }
        getConversation(mTargetId)

    }

    fun initRongyun() {
        // System conversations get a single-space incoming message before the SYSTEM fragment
        // attaches; the KV flag records that this has run.
        val type = Conversation.ConversationType.SYSTEM
        RongYunManager.insertIncomingMsg(type, mTargetId, " ")
        initConversation(type)
        HFKVStore.put("isSystemInit", true)
    }

    open fun initView() {
        // Injection comes first because the observers, the clicks and conversationIdentifier all
        // read mTargetId.
        HFRouterManager.getInstance().inject(this)
        viewModel.imSendTips.observe(this) {
            Toaster.show(it)
        }
        viewModel.initMsg.observe(this) {
            if (it != null) {
                canSendPicture = it.canSendPicture ?: 0
                canSendPictureMsg = it.canSendPictureMsg
                // The follow button shows only when isFollow is exactly 0 and the target is not a
                // system id.
                llFollow?.visibility = if (it.isFollow == 0 && !RongYunManager.isSystemId(mTargetId)) View.VISIBLE else View.GONE
                updateRelationBadge(it.fastVoiceRelationList.orEmpty())
                bindVoiceToneCard(it.voiceToneCard)
                // The banner shows only when room info has a non-empty uid; its click opens that
                // room, with a null rid passed as empty.
                it.voiceRoomInfo?.let { roomInfo ->
                    if (!roomInfo.uid.isNullOrEmpty()) {
                        llLiveBanner?.visibility = View.VISIBLE
                        V6StatisticProxy.sendV6StatisticsEvent(IMStatisticEvents.imLiveBannerShow())
                        tvLiveName?.text = "正在 ${roomInfo.userMod} 房间中"
                        llLiveBanner?.setOnClickListener {  view ->
                            Tracker.onClick(view)
                            V6StatisticProxy.sendV6StatisticsEvent(IMStatisticEvents.imLiveBannerClick())
                            gotoRoomWatchActivity(roomInfo.uid, roomInfo.rid ?: "")
                        }
                    } else {
                        llLiveBanner?.visibility = View.GONE
                    }
                } ?: run {
                    llLiveBanner?.visibility = View.GONE
                }
                // When tipsMsg has more than two entries, the first two are joined into one
                // incoming message before the fragment attaches. Example: [a, b, c] inserts
                // "a\nb". Otherwise the plain private fragment attaches.
                it.tipsMsg?.takeIf{ value ->
                    value.size > 2
                }?.let {
                    val type = Conversation.ConversationType.PRIVATE
                    RongYunManager.insertIncomingMsg(type,mTargetId,"${it[0]}\n${it[1]}")
                    initConversation(type)
                } ?:run {
                    initConversation(type = Conversation.ConversationType.PRIVATE)
                }
            }

            // A follow result hides the follow button and confirms with a toast.
            viewModel.followBack.observe(this) {
                llFollow?.visibility = View.GONE
                Toaster.show("已关注")
            }

            // Removal runs in the background and the activity finishes at once, without waiting
            // for the callback.
            viewModel.imBlack.observe(this) {
                IMCenter.getInstance().removeConversation(Conversation.ConversationType.PRIVATE,mTargetId,object : RongIMClient.ResultCallback<Boolean>(){
                    override fun onSuccess(p0: Boolean?) {
                        /* no-op */
                    }

                    override fun onError(p0: RongIMClient.ErrorCode?) {
                        /* no-op */
                    }
                })
                finish()
            }
        }

        initClick()
        initBus()
        // Set last, after the bus registrations; until this line onActivityResult discards
        // results.
        conversationIdentifier = ConversationIdentifier(Conversation.ConversationType.PRIVATE, mTargetId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Views are looked up before initView because the observers and click handlers use them.
        // initData follows initView because it needs the injected mTargetId.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_hf_conversation)
        HFStatusBarUtils.translucent(this)
        HFStatusBarUtils.setStatusBarLightMode(this)
        imgMore = findViewById(R.id.img_more)
        llFollow = findViewById(R.id.ll_follow)
        tvTitle = findViewById(R.id.tvTitle)
        ivClose = findViewById(R.id.iv_close)
        ivRelationBadge = findViewById(R.id.iv_relation_badge)
        llLiveBanner = findViewById(R.id.ll_live_banner)
        tvLiveName = findViewById(R.id.tv_live_name)
        initView()
        initData()
        setViewTitle()
    }
    fun setViewTitle() {
        // The more menu is hidden for system targets, so the options dialog cannot open for them.
        if (RongYunManager.isSystemId(mTargetId)) {
            imgMore?.visibility = View.GONE
        } else {
            imgMore?.visibility = View.VISIBLE
        }
    }

    /**
     * The original-quality flag of the first item applies to the whole batch. Images and videos go
     * through separate senders, each followed by a typing notice for private chats. Items of any
     * other type are skipped, and an empty list sends nothing.
     */
    fun sendMedia(selectList: List<LocalMedia>) {
        if (selectList.size > 0) {
            val isSendOriginal = selectList[0].isOriginal
            for (media in selectList) {
                // The !! throws when an item has no MIME type.
                if (media.mimeType!!.startsWith("image")) {
                    SendImageManager.getInstance()
                        .sendImage(conversationIdentifier, media, isSendOriginal)
                    if (conversationIdentifier?.type == Conversation.ConversationType.PRIVATE) {
                        RongIMClient.getInstance().sendTypingStatus(
                            conversationIdentifier?.type,
                            conversationIdentifier?.targetId,
                            "RC:ImgMsg"
                        )
                    }
                } else if (media.mimeType!!.startsWith("video")) {
                    var mUri = Uri.parse(media.path)
                    if (TextUtils.isEmpty(mUri.scheme)) {
                        mUri = Uri.parse("file://" + media.path)
                    }
                    SendMediaManager.getInstance()
                        .sendMedia(IMCenter.getInstance().context, conversationIdentifier, mUri, media.duration)
                    if (conversationIdentifier?.type == Conversation.ConversationType.PRIVATE) {
                        RongIMClient.getInstance().sendTypingStatus(
                            conversationIdentifier?.type,
                            conversationIdentifier?.targetId,
                            "RC:SightMsg"
                        )
                    }
                }
            }
        }
    }

    /**
     * Launches the camera only when the device reports a camera, after preparing an output
     * location. On Android Q and later a MediaStore URI is created; otherwise a camera file is
     * created and converted to a URI. Exceptions are only logged.
     */
    fun startOpenCamera() {
        try {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val packageManager = this.packageManager
            if (packageManager.hasSystemFeature("android.hardware.camera.any")) {
                var imageUri: Uri?=null
                if (SdkVersionUtils.checkedAndroid_Q()) {
                    imageUri = MediaUtils.createImageUri(applicationContext)
                    // cameraPath is updated only when a URI was created; otherwise it keeps any
                    // earlier value.
                    if (imageUri != null) cameraPath = imageUri.toString()
                } else {
                    val cameraFile =
                        PictureFileUtils.createCameraFile(
                            applicationContext,
                            1,
                            "ljf",
                            ".jpg"
                        )
                    cameraPath = cameraFile.absolutePath
                    imageUri = PictureFileUtils.parUri(this@HfConversationActivity, cameraFile)
                }
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                startActivityForResult(cameraIntent, requestCodeCamera)
            }
        } catch (e: Exception) {
            RLog.i(TAG, e.message)
        }
    }

    fun requestCamera(data: Intent?) {
        val isAndroidQ = SdkVersionUtils.checkedAndroid_Q()
        // A local copy so the value cannot change between the empty check and its uses below.
        val cameraPath = this.cameraPath
        if (TextUtils.isEmpty(cameraPath)) {
            return
        }
        val cameraFile = File(cameraPath)
        // Below Android Q the capture is handed to the media scanner so it shows up in the
        // gallery.
        if (!isAndroidQ) {
            PictureMediaScannerConnection(applicationContext, cameraPath, null)
        }
        val media = LocalMedia()
        val mimeType =
            PictureMimeType.fileToType(cameraFile)
        var width = 0
        var height = 0
        var duration: Long = 0
        // Images are rotated to their EXIF orientation before measuring, so width and height match
        // the stored pixels. Videos also get their duration read.
        if (PictureMimeType.eqImage(mimeType)) {
            val degree: Int = PictureFileUtils.readPictureDegree(this, cameraPath)
            PictureFileUtils.rotateImage(degree, cameraPath)
            val size: IntArray = MediaUtils.getLocalImageWidthOrHeight(cameraPath)
            width = size[0]
            height = size[1]
        } else {
            val size = MediaUtils.getLocalVideoSize(cameraPath)
            width = size[0]
            height = size[1]
            duration = MediaUtils.extractDuration(this, false, cameraPath)
        }
        media.duration = duration
        media.width = width
        media.height = height
        media.path = cameraPath
        media.mimeType = mimeType
        media.size = PictureFileUtils.getMediaSize(this, cameraPath)
        // The capture is wrapped as a single-item list so it goes through the same sendMedia path
        // as gallery picks.
        media.chooseModel = 1
        val result: MutableList<LocalMedia> =
            ArrayList()
        result.add(media)
        sendMedia(result)
    }

    /**
     * Converts dp to pixels and rounds only the top-left corner. Example: 12dp at density 3 gives
     * a 36px radius.
     */
    fun setRoundedBackground(cornerRadiusDp: Float) {
        val shape = GradientDrawable().apply {
            setColor(resources.getColor(android.R.color.white)) // 设置背景颜色
            // 设置圆角，顺序是：左上角、右上角、右下角、左下角
            val radius = cornerRadiusDp * resources.displayMetrics.density
            cornerRadii = floatArrayOf(
                radius, radius,  // 左上角
                0f, 0f,            // 右上角
                0f, 0f,          // 右下角
                0f, 0f            // 左下角
            )
        }
        window.setBackgroundDrawable(shape)
    }


    fun getConversation(targetId: String) {
        // One fixed id gets a fixed title and no colour info; every other target uses
        // conversationTitle and its stored colourful-nickname info.
        val isOfficialMsg = targetId == "900000014"
        val title = if (isOfficialMsg) "官方消息" else conversationTitle
        val colorInfo = if (isOfficialMsg) null else RongYunManager.getColorfulNickInfo(targetId)
        ColorfulNickNameShowUtils.showColorfulNickName(tvTitle, title, colorInfo)
        // The conversation type for the lookup comes from MessageTargetID, while the success
        // branch checks RongYunManager.isSystemId.
        val type = if (MessageTargetID.isSystemChat(targetId))
            Conversation.ConversationType.SYSTEM
        else
            Conversation.ConversationType.PRIVATE
        // Only a successful lookup moves on to attaching a fragment; on error nothing is attached.
        RongIMClient.getInstance().getConversation(type, targetId, object : RongIMClient.ResultCallback<Conversation?>() {
            override fun onSuccess(p0: Conversation?) {
                HFLog.d(TAG, "Conversation：" + p0?.senderUserName)
                if (RongYunManager.isSystemId(mTargetId)) {
                    initRongyun()
                } else {
                    viewModel.initMsg(mTargetId)
                }
            }

            override fun onError(p0: RongIMClient.ErrorCode?) {
            }
        })
    }

    /**
     * Open so subclasses can replace how the live-room banner opens a room.
     */
    open fun gotoRoomWatchActivity(uid: String, rid: String) {
        IntentUtils.startRoomWatchActivity(uid, rid)
    }

    companion object {
        /**
         * Relation group codes compared against FastVoiceRelationBadgeBean.groupType; CP takes
         * priority over contract in updateRelationBadge.
         */
        private const val RELATION_GROUP_CP = 1
        private const val RELATION_GROUP_CONTRACT = 2
    }
}
