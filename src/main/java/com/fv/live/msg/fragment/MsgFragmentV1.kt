/*
 * Hosts a messaging screen with a slide-away conversation list beside one open conversation pane,
 * keyed by the target id in mTargetId. A target comes from selectConversation, a list click on the
 * bus, a dialog action or the default applied on resume. addConversation then runs
 * getConversation, which asks RongIMClient for the stored conversation. If one exists, the pane is
 * built at once. If not, viewModel.initMsg is called, and the initMsg observer inserts a local
 * incoming message before building the pane. The mode in flag and the needSelectPortrait switch
 * decide the layout and whether the list fragment highlights the current target after the pane is
 * built.
 */
package com.fv.live.msg.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.msg.R
import com.fv.live.msg.databinding.FragmentMsgV1Binding
import com.fv.live.msg.event.ConversationAvatarItemClickEvent
import com.fv.live.msg.event.ConversationListPortraitClickEvent
import com.fv.live.msg.event.IMUserInfoUpdatedEvent
import com.fv.live.msg.utils.RongYunManager
import com.fv.live.msg.viewmodel.MsgViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.FastDoubleClickUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import io.rong.imkit.IMCenter
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.keyboard.KeyboardHeightObserver
import io.rong.imkit.utils.keyboard.KeyboardHeightProvider
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier

/**
 * Registered under this route path, so other code can create the fragment through the router by
 * path.
 */
@Route(path = "/msg/MsgFragmentV1")
class MsgFragmentV1 : BaseVBVMFragment<FragmentMsgV1Binding, MsgViewModel>() {

    /**
     * Current conversation target, read by the title, the conversation type choice and every
     * dialog action; a null or empty value is replaced by "900000014" on each resume.
     */
    var mTargetId: String? = ""
    /**
     * Layout mode set through setFlags; "1" and "0" each have their own handling, and any other
     * value gets the non-"1" layout without the resume reset.
     */
    var flag: String? = ""
    var fragment: AppConversationFragment? = null
    /**
     * Becomes true only in hideList and false only in showList, both end actions, so a tap while
     * an animation runs still sees the old value.
     */
    var isClose = false
    /**
     * Serves as both the bus registration key and the log tag; setTAG after registration leaves
     * the earlier handlers under the old tag.
     */
    private var tagName: String =
        MsgFragmentV1::class.java.simpleName
    var listFragment: AppConversationListFragment? = null
    /**
     * When true, the list fragment is asked to highlight mTargetId once the conversation pane has
     * been built, on either the found or the initMsg path.
     */
    var needSelectPortrait = false
    /**
     * Both handlers are registered under getTAG() with this fragment as owner, so they follow the
     * tag in effect when initData runs.
     */
    override fun initData() {
        HFBus.getInstance().register<ConversationAvatarItemClickEvent>(
            getTAG(),
            ConversationAvatarItemClickEvent::class.java,
            this
        ) {
            openUserHome(it)
        }
        HFBus.getInstance().register<IMUserInfoUpdatedEvent>(
            getTAG(),
            IMUserInfoUpdatedEvent::class.java,
            this
        ) {
            onUserInfoUpdated(it)
        }
    }

    /**
     * A null event or targetId is still passed on as the uid extra; nothing opens while the
     * fragment has no context.
     */
    private fun openUserHome(event: ConversationAvatarItemClickEvent?) {
        context?.let {
            HFRouterManager.getInstance().build("/user/UserHomePageActivity")
                .with("uid", event?.targetId).navigation(it)
        }
    }

    /**
     * Updates the title only for the conversation now shown and never for a system id, whose title
     * setTitle fixes; events for other users are dropped.
     */
    private fun onUserInfoUpdated(it: IMUserInfoUpdatedEvent) {
        if (it.uid == mTargetId && !RongYunManager.isSystemId(it.uid)
        ) {
            ColorfulNickNameShowUtils.showColorfulNickName(
                binding.conversationTitleBar.leftView,
                it.alias, it.cnInfo
            )
        }
    }

    override fun initView() {


        binding.tvTop.setOnClickListener {
            //留空以拦截点击事件
        }
        binding.flConversation.setOnClickListener {
            //留空以拦截点击事件
        }
        binding.ivSetting.setOnClickListener { HFRouterManager.getInstance().navigateTo(activity, "/msg/MsgSettingActivity")}
        binding.ivFriends.setOnClickListener {
            HFRouterManager.getInstance().navigateTo(activity, "/msg/MsgContactsActivity")
        }
        binding.conversationTitleBar.leftView.setOnClickListener {
            //留空以拦截点击事件
        }

        binding.conversationTitleBar.leftView.setTextColor(Color.parseColor("#69503D"))

        // Each dialog callback reads mTargetId when it fires, not when the dialog opened, so it
        // acts on whatever conversation is current then.
        binding.conversationTitleBar.setOnRightIconClickListener {
            val msgDialogFragment = MsgDialogFragment()
            msgDialogFragment.setIMOptions(object : MsgDialogFragment.IMOptions {
                override fun userPage() {
                    context?.let {
                        HFRouterManager.getInstance().build("/user/UserHomePageActivity")
                            .with("uid", mTargetId).navigation(it)
                    }
                }

                // Sends "add" for the current target; when viewModel.imBlack emits, its observer
                // below moves the pane to the system conversation.
                override fun black(isopen: Boolean) {
                    mTargetId?.let {
                        viewModel.imBlack("add", it)
                    }
                }

                override fun removeConversation() {
                    IMCenter.getInstance().removeConversation(
                        Conversation.ConversationType.PRIVATE,
                        mTargetId,
                        object :
                            RongIMClient.ResultCallback<Boolean>() {
                            override fun onSuccess(t: Boolean?) {
                                // After a removal succeeds, the pane moves to the system
                                // conversation and needSelectPortrait is set, so the list
                                // highlights it when the lookup or the initMsg result arrives.
                                addConversation("900000014")
                                needSelectPortrait = true
                                Toaster.show("会话移除成功")
                            }

                            override fun onError(e: RongIMClient.ErrorCode?) {
                            }
                        })
                }

                override fun clearMsg() {
                    IMCenter.getInstance()
                        .deleteMessages(
                            Conversation.ConversationType.PRIVATE,
                            mTargetId,
                            object : RongIMClient.ResultCallback<Boolean>() {
                                override fun onSuccess(bool: Boolean?) {
                                    Toaster.show("已清空记录")
                                }

                                override fun onError(errorCode: RongIMClient.ErrorCode) {}
                            })

                }

                // Builds the identifier from the private type and the current target with an empty
                // channel id; the failure callback does nothing.
                override fun setConversationToTop() {
                    IMCenter.getInstance()
                        .setConversationToTop(
                            ConversationIdentifier.obtain(
                                Conversation.ConversationType.PRIVATE,
                                mTargetId, ""
                            ),
                            true, false,
                            object : RongIMClient.ResultCallback<Boolean>() {
                                override fun onSuccess(aBoolean: Boolean?) {
                                    Toaster.show("会话置顶")
                                }

                                override fun onError(errorCode: RongIMClient.ErrorCode) {}
                            })
                }
            })

            msgDialogFragment.show(
                childFragmentManager,
                "msgDialogFragment"
            )
        }
        // Registered in initView rather than initData. A click on the target already shown is
        // ignored, and needSelectPortrait is cleared because the list already marks the clicked
        // entry.
        HFBus.getInstance().register<ConversationListPortraitClickEvent>(
            getTAG(),
            ConversationListPortraitClickEvent::class.java,
            this
        ) {
            if (mTargetId != it.targetId) {
                needSelectPortrait = false
                addConversation(it.targetId)
            }
        }

        // The close button toggles the list, debounced by FastDoubleClickUtil so a quick second
        // tap cannot start a competing animation.
        binding.ivClose.setOnClickListener {
            if (!FastDoubleClickUtil.isFastDoubleClick()) {
                // The list slides out by 64dp while the start margins of the pane, the button and
                // the title bar shrink by the same amount; at density 2 that is 128px, and at
                // fraction 0.25 the margin is 128 × 0.75 = 96.
                val originMargin = DensityUtil.dip2px(64F)
                val flParams =
                    binding.flConversation.layoutParams as ViewGroup.MarginLayoutParams
                val ivParams =
                    binding.ivClose.layoutParams as ViewGroup.MarginLayoutParams
                val titleParams =
                    binding.conversationTitleBar.layoutParams as ViewGroup.MarginLayoutParams
                if (!isClose) {
                    binding.llList
                        .animate()
                        .translationX(-originMargin.toFloat())
                        .setDuration(300)
                        .setUpdateListener {
                            // ViewPropertyAnimator's update listener gets the animation fraction,
                            // running from 0 to 1 over the 300ms.
                            val animatedValue = it.animatedValue as Float
                            val margin = (originMargin * (1 - animatedValue)).toInt()
                            flParams.setMarginStart(margin)
                            ivParams.setMarginStart(margin)
                            titleParams.setMarginStart(margin)
                            // The params are assigned back to each view so the changed margin is
                            // applied on every frame.
                            binding.flConversation.layoutParams = flParams
                            binding.ivClose.layoutParams = ivParams
                            binding.conversationTitleBar.layoutParams = titleParams
                        }
                        .withEndAction {
                            hideList()
                        }
                        .start()
                } else {
                    // hideList left the list GONE, so it must be visible again before it animates
                    // back to x = 0.
                    binding.llList.visibility = View.VISIBLE
                    binding.llList
                        .animate()
                        .x(0F)
                        .setDuration(300)
                        .setUpdateListener {
                            val animatedValue = it.animatedValue as Float
                            // The margin now grows from 0 to originMargin; at fraction 0.5 with
                            // 128px it is 64.
                            val margin = (originMargin * animatedValue).toInt()
                            flParams.setMarginStart(margin)
                            ivParams.setMarginStart(margin)
                            titleParams.setMarginStart(margin)
                            binding.flConversation.layoutParams = flParams
                            binding.ivClose.layoutParams = ivParams
                            binding.conversationTitleBar.layoutParams = titleParams
                        }
                        .withEndAction {
                            showList()
                        }
                        .start()

                }
            }
        }
        // Fires only after getConversation found no stored conversation and called
        // viewModel.initMsg; the inserted message creates the conversation before the pane is
        // built over it.
        viewModel.initMsg.observe(this) { msgBean ->
            //插入一条消息，然后再设置会话界面
            if (mTargetId == "900000014") {
                RongYunManager.insertIncomingMsg(
                    Conversation.ConversationType.SYSTEM,
                    mTargetId,
                    " "
                )
                initConversation(Conversation.ConversationType.SYSTEM)
                // This persisted flag is read on resume in mode "0" to decide whether the system
                // conversation still has to be forced.
                HFKVStore.put("isSystemInit", true)
                HFLog.d(getTAG(), "initSystemId")
            } else {
                // The private greeting joins the first two tipsMsg entries with a newline.
                RongYunManager.insertIncomingMsg(
                    Conversation.ConversationType.PRIVATE,
                    mTargetId,
                    "${msgBean?.tipsMsg?.get(0)}\n${msgBean?.tipsMsg?.get(1)}"
                )
                initConversation(Conversation.ConversationType.PRIVATE)
            }
            setTitle()
            if (needSelectPortrait) {
                listFragment?.selectportrait(mTargetId!!)
                HFLog.d(getTAG(), "selectportrait1:$mTargetId")
            }

        }
        // Whatever imBlack emits, the pane moves to the system conversation and the list is told
        // to highlight it.
        viewModel.imBlack.observe(this){
            addConversation("900000014")
            needSelectPortrait = true
        }
    }

    /**
     * Runs as the end action of the slide-out: the list stops taking layout space, the icon
     * switches to the open state, and isClose records it.
     */
    private fun hideList() {
        binding.llList.visibility = View.GONE
        binding.ivClose.setImageResource(R.drawable.iv_conversation_open)
        isClose = true

    }

    private fun showList() {
        binding.ivClose.setImageResource(R.drawable.iv_conversation_close)
        isClose = false
    }

    /**
     * Only the keyboard shown/hidden state and mode "1" matter here: the status bar becomes 100dp
     * while the keyboard shows and 300dp when it hides, matching the 300dp set in initFlagView.
     */
    private fun updateStatusBarHeight(height: Int, isOpen: Boolean, orientation: Int) {
        activity?.let {
            if (isOpen) {
                if (flag == "1") {
                    val layoutParams = binding.statusBar.layoutParams
                    layoutParams.height = DensityUtil.dip2px(100F)
                    binding.statusBar.layoutParams = layoutParams
                }

            } else {
                if (flag == "1") {
                    val layoutParams = binding.statusBar.layoutParams
                    layoutParams.height = DensityUtil.dip2px(300F)
                    binding.statusBar.layoutParams = layoutParams
                }

            }

        }
    }

    /**
     * mTargetId is set first because getConversation and setTitle read the field, not the
     * argument. User data is loaded only for non-empty, non-system ids, but an empty id still goes
     * through the lookup.
     */
    fun addConversation(targetId: String) {
        this.mTargetId = targetId
        if (targetId.isNotEmpty()){
            if(!RongYunManager.isSystemId(targetId)){
                RongYunManager.setUserBeanByUid(targetId)
            }
        }
        getConversation(targetId)
        setTitle()
    }

    //会话详情
    fun getConversation(targetId: String) {
        // The type comes from the field, which addConversation has just made equal to targetId;
        // "900000014" maps to SYSTEM and every other id to PRIVATE.
        var type = Conversation.ConversationType.PRIVATE
        if (mTargetId == "900000014") {
            type = Conversation.ConversationType.SYSTEM
        }
        RongIMClient.getInstance()
            .getConversation(
                type,
                targetId,
                object : RongIMClient.ResultCallback<Conversation>() {
                    override fun onSuccess(conversation: Conversation?) {

                        // A null result means the client has nothing stored for this id, so the
                        // greeting is fetched and the initMsg observer builds the pane.
                        if (conversation == null) {
                            viewModel.initMsg(targetId)
                            HFLog.d(getTAG(), "会话id1：" + targetId)
                        } else {

                            if (mTargetId == "900000014") {
                                initConversation(Conversation.ConversationType.SYSTEM)
                                HFKVStore.put("isSystemInit", true)
                                HFLog.d(getTAG(), "initSystemId")
                            } else {
                                initConversation(Conversation.ConversationType.PRIVATE)
                            }
                            if (needSelectPortrait) {
                                listFragment?.selectportrait(mTargetId!!)
                                HFLog.d(getTAG(), "selectportrait2:$mTargetId")
                            }

                            HFLog.d(getTAG(), "会话id2：" + conversation.targetId)
                        }
                    }

                    // On error the pane is still built with the chosen type, so the user gets a
                    // conversation view even though the lookup failed.
                    override fun onError(e: RongIMClient.ErrorCode?) {
                        HFLog.d(getTAG(), "getConversation error:$e id:$targetId")
                        initConversation(type)
                    }

                })
    }


    /**
     * Only records the choice: a null or empty id falls back to "900000014", and the pane loads
     * when onFragmentResume calls addConversation.
     */
    fun selectConversation(targetId: String?) {
        if (targetId == null || targetId.isEmpty()) {
            RongYunManager.setCurrentId("900000014")
            this.mTargetId = "900000014"

        } else {
            RongYunManager.setCurrentId(targetId)
            this.mTargetId = targetId
        }
        needSelectPortrait = true
    }

    fun setFlags(flag: String) {
        this.flag = flag
    }

    /**
     * Returns tagName, which also serves as the bus key, so setTAG changes both the logging and
     * the registration key.
     */
    override fun getTAG(): String {
        return tagName
    }

    fun setTAG(tag: String) {
        this.tagName = tag
    }

    /**
     * The system id gets the fixed notice title; other ids show the cached alias, or the name when
     * the alias is empty, and a null when no user info is cached.
     */
    fun setTitle(){
        if (mTargetId == "900000014"){
            ColorfulNickNameShowUtils.showColorfulNickName(
                binding.conversationTitleBar.leftView,
                "官方公告", null
            )
        }else{
            val uiBaseCustomer = RongUserInfoManager.getInstance().getUserInfo(mTargetId)
            val alias =
                uiBaseCustomer?.run {
                    if (alias.isNullOrEmpty()) name
                    else alias
                }
            ColorfulNickNameShowUtils.showColorfulNickName(
                binding.conversationTitleBar.leftView,
                alias,
                RongYunManager.getColorfulNickInfo(mTargetId)
            )
        }

        binding.conversationTitleBar.run {
            // The right icon opens the options dialog, so it is hidden for the system
            // conversation.
            setRightVisible(mTargetId != "900000014")
        }
    }

    fun hideSoftInput() {
        fragment?.hideSoftInput()

    }

    /**
     * Each call creates a new AppConversationFragment and replaces whatever is in fl_conversation;
     * commitAllowingStateLoss lets it run from asynchronous callbacks even after state has been
     * saved, at the risk of the change being dropped on restore.
     */
    fun initConversation(type: Conversation.ConversationType) {
        HFLog.d(getTAG(), "initConversation：" + mTargetId)
        fragment = AppConversationFragment()
        fragment!!.initConversation(mTargetId, type, null)
        val aTransaction = childFragmentManager.beginTransaction()
        aTransaction.replace(R.id.fl_conversation, fragment!!)
            .commitAllowingStateLoss()
    }


    /**
     * Expects fl_list to hold an AppConversationListFragment and keeps it for later highlighting.
     * Mode "1" shows tvTop, the close button and a 300dp status bar, and any other mode uses the
     * system status bar height and no close button.
     */
    fun initFlagView() {
        listFragment =
            childFragmentManager.findFragmentById(R.id.fl_list) as AppConversationListFragment
        if (flag == "1") {
            binding.tvTop.visibility = View.VISIBLE
            binding.bgStatus.visibility = View.GONE
            val layoutParams = binding.statusBar.layoutParams
            layoutParams.height = DensityUtil.dip2px(300F)
            binding.statusBar.layoutParams = layoutParams
            binding.ivClose.visibility = View.VISIBLE
            listFragment?.setFlag("1")

        } else {
            binding.statusBar.visibility = View.VISIBLE
            binding.tvTop.visibility = View.GONE
            binding.bgStatus.visibility = View.VISIBLE
            val layoutParams =
                binding.statusBar.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = AppInfoUtils.statusBar
            binding.statusBar.layoutParams = layoutParams
            binding.ivClose.visibility = View.GONE
            listFragment?.setFlag("0")
        }
    }

    /**
     * Forwards keyboard show/hide changes to updateStatusBarHeight while a provider is running.
     */
    private val keyboardHeightObserver =
        KeyboardHeightObserver { height, onShow, orientation ->
            updateStatusBarHeight(height, onShow, orientation)
        }
    var keyboardHeightProvider: KeyboardHeightProvider? = null
    /**
     * Stops the provider and drops it on pause, so each resume starts exactly one fresh provider.
     */
    override fun onFragmentPause() {
        super.onFragmentPause()
        keyboardHeightProvider?.let {
            it.stop()
            it.setKeyboardHeightObserver(null)
            keyboardHeightProvider = null
        }
    }

    /**
     * On every resume: the layout is set for the mode, an empty target falls back to "900000014",
     * mode "0" may reset the target, the pane is reloaded and keyboard tracking starts.
     */
    override fun onFragmentResume(isFirst: Boolean) {
        super.onFragmentResume(isFirst)
        HFLog.d(getTAG(), "flag:$flag")
        initFlagView()
        if (TextUtils.isEmpty(mTargetId)) {
            mTargetId = "900000014"
        }
        if (flag == "0") {

            // In mode "0", until the system conversation has been built once and isSystemInit
            // stored, any other target is replaced by the system id.
            if (!HFKVStore.getBool("isSystemInit", false) && mTargetId != "900000014") {
                this.mTargetId = "900000014"
                RongYunManager.setCurrentId("900000014")
                HFLog.d(getTAG(), "current:$mTargetId")
            }
            needSelectPortrait = true
            HFLog.d(getTAG(), "needSelectPortrait:$needSelectPortrait")
        }



        // Reloads the pane on every resume, which rebuilds the conversation fragment even if the
        // target is unchanged.
        mTargetId?.let { addConversation(it) }


        keyboardHeightProvider = KeyboardHeightProvider(activity)
        keyboardHeightProvider?.let {
            it.setKeyboardHeightObserver(keyboardHeightObserver)
            it.start()
        }

    }

    /**
     * Reports false when no conversation pane has been built yet.
     */
    fun isShowSoft(): Boolean {
        return fragment?.isShowSoft() ?: false
    }

}
