/*
 * Shows a full-screen chat input overlay for a live room and sends what the user enters as a
 * public message, a message to one selected user, or a fly-screen message. show() attaches the
 * view to the activity's decor view, opens the soft keyboard and registers a keyboard-height
 * listener; dismiss() undoes each of these steps and resets the shared flags. Keyboard height
 * reports go to onKeyboardHeightChanged2, which lifts the input row, records the largest height
 * for sizing the emoji panel, and tells registered OnKeyBoardListeners. Sending goes through
 * trySendInputMessage; text that contains emotion keys is first sent to a privilege check, and the
 * LiveData result finishes the send in handlePrivilegeResult. A voice-recognition recommendation
 * can stand in for empty input, and its batch id is reported once the message it produced has been
 * sent.
 */
package com.fv.live.room.publicchat.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.v6.chat.viewmodel.PublicChatInputViewModel
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.AIStatisticEvents
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents
import com.emojilibrary.viewmodel.EmotionConfigViewModel
import com.fv.live.room.R
import com.fv.live.room.databinding.InputDialogFullScreenV2Binding
import com.fv.live.room.manager.RoomKeyboardManager
import com.fv.live.room.publicchat.PhoneEmotionParser
import com.fv.live.room.publicchat.adapter.ChatAtSomeOneAdapter
import com.fv.live.room.publicchat.adapter.EmotionCommonUseAdapter
import com.fv.live.room.publicchat.bean.EmotionPrivilegeBean
import com.fv.live.room.publicchat.bean.EmotionShowInfo
import com.fv.live.room.publicchat.bean.ExpressKeyBoardTab
import com.fv.live.room.publicchat.bean.SmileyVo
import com.fv.live.room.publicchat.listener.OnKeyBoardListener
import com.fv.live.room.publicchat.listener.RoomInputDialogListener
import com.fv.live.room.publicchat.listener.RoomInputListener
import com.fv.live.room.widget.MyRichEditText
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.bean.UserInfoBean
import com.hf.baselib.bean.UserLevelWrapBean
import com.hf.baselib.event.AdsConfigEvent
import com.hf.baselib.net.coroutine.observe
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.request.RoomBusinessViewModel
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.utils.WeakHandler
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import com.mh.routersys.RouterDispatcher
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern

/**
 * Built in code with a ViewModelStoreOwner and a LifecycleOwner. When storeOwner is given,
 * lifecycleOwner must be non-null, because initViewModels dereferences it with !!. The context
 * must itself be a FragmentActivity; otherwise activity stays null, and show() attaches nothing
 * and registers no keyboard listener.
 */
class PublicChatInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var storeOwner: ViewModelStoreOwner? = null,
    var lifecycleOwner: LifecycleOwner? = null
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    // -------------------------------------------------------------------------
    // region Companion / Constants
    // -------------------------------------------------------------------------

    companion object {
        const val TAG = "PublicChatInputLayout"

        /**
         * Values of mKeyBoardStatus. show() moves it from PRE_SHOW_HIDE to SHOW, and dismiss()
         * moves it from PRE_SHOW_HIDE to HIDE.
         */
        const val KEY_BOARD_SHOW = 0
        const val KEY_BOARD_HIDE = 1
        const val KEY_BOARD_PRE_SHOW_HIDE = 2

        /**
         * MSG_COMMON and MSG_BIG_FLY are chatMode values and also the msgType/sendType of
         * privilege checks. MSG_CANSPEAK and MSG_REFRESHCHAT are the handler message codes read in
         * handleMessage.
         */
        const val MSG_COMMON = 0
        const val MSG_BIG_FLY = 2
        const val MSG_CANSPEAK = 6
        const val MSG_REFRESHCHAT = 17

        /**
         * Values of panelMode. PROMPT_SHOW_EMOTION shows the horizontal common-emotion strip, and
         * PROMPT_SHOW_AT_AREA shows the @ user strip in the same place.
         */
        const val PROMPT_SHOW_EMOTION = 2
        const val PROMPT_SHOW_AT_AREA = 3

        /**
         * Uid of the synthetic "所有人" entry. A target that is null or carries this uid is treated
         * as a public message with no recipient.
         */
        const val DEFAULT_USER_UID = "-1"

        /**
         * Runs on the main looper and hands each message to the layout's handleMessage, so delayed
         * posts from sendMessage and scheduleSpeakCooldown arrive on the UI thread.
         */
        class InputWeakHandler(handleContainer: PublicChatInputLayout) :
            WeakHandler<PublicChatInputLayout>(
                handleContainer, Looper.getMainLooper()
            ) {
            override fun onHandleMessage(
                roomInputDialog: PublicChatInputLayout,
                message: Message?
            ) {
                roomInputDialog.handleMessage(message)
            }
        }
    }

    // endregion

    // -------------------------------------------------------------------------
    // region Input State
    // -------------------------------------------------------------------------

    /**
     * 软键盘状态
     */
    var mKeyBoardStatus = 0

    /**
     * 输入框状态, 正在显示或者隐藏
     */
    var mCurrentShowStatus = false

    /**
     * 表情配置ViewModel
     */
    private var emotionConfigViewModel: EmotionConfigViewModel? = null

    /**
     * 房间信息，包含公聊配置
     */
    private var wrapRoomInfo: NewWrapRoomInfo? = null

    /**
     * 键盘的最大高度
     */
    private var maxKeyboardHeight = 0

    /**
     * viewModel
     */
    private var chatViewModel: PublicChatInputViewModel? = null

    /**
     * Obtained only when activity is non-null. buildTargetUserList returns an empty list while it
     * is null.
     */
    private var roomBusinessViewModel: RoomBusinessViewModel? = null

    /**输入弹窗*/
    private var inputListener: RoomInputListener? = null
    /**
     * Null when there is no activity or the service cast fails. Every keyboard show/hide call is
     * then skipped through safe calls.
     */
    private var inputMethodManager: InputMethodManager? = null
    private var chatEditText: MyRichEditText? = null
    private var sendChatBtn: TextView? = null
    private var atRecycler: RecyclerView? = null
    private var commonRecycler: RecyclerView? = null
    private var expressionBtn: ImageView? = null
    private var atBtn: ImageView? = null
    /**
     * Inflated in init with attachToParent = true, so the layout's content is a child of this
     * FrameLayout.
     */
    private var binding: InputDialogFullScreenV2Binding
    private var dialogUtils: DialogUtils? = null
    private val handler = InputWeakHandler(this@PublicChatInputLayout)
    /**
     * Last visibility state sent to keyboard listeners. notifyKeyBoardShowHide compares against it
     * so that repeated show or hide requests do not produce duplicate callbacks.
     */
    private var keyboardShown = false
    /**
     * True while the reported keyboard height exceeds the bottom (navigation) height.
     * dispatchTouchEvent only passes touches through while this is true.
     */
    private var keyboardOpen = false
    /**
     * Held weakly so the overlay does not keep the pass-through view alive after it leaves its
     * hierarchy.
     */
    private var touchThroughRef: WeakReference<View>? = null
    /**
     * Reused for each touch test so that no Rect is allocated per event.
     */
    private val visibleRect = Rect()
    private var panelMode = PROMPT_SHOW_EMOTION // 2:表情 3:艾特

    private lateinit var atSomeOneAdapter: ChatAtSomeOneAdapter
    /**
     * Height the emoji panel was sized to, taken from maxKeyboardHeight. A value of 0 makes
     * animateExpressionPanel do nothing. dismiss() resets it.
     */
    private var expressionHeight = 0

    /**
     * Candidates for the @ strip, and also the adapter's list, so click positions index straight
     * into it. The class only ever appends to it, and the "everyone" entry is placed first by
     * buildTargetUserList.
     */
    private val targetUsers = mutableListOf<UserInfoBean>()
    /**
     * Copy-on-write, so listeners can be added or removed while notifyKeyBoardListeners is
     * iterating. Null entries are allowed and skipped. dismiss() clears the list, so callers must
     * register again after each show.
     */
    private val keyBoardListeners = CopyOnWriteArrayList<OnKeyBoardListener?>()
    private var inputDialogListener: RoomInputDialogListener? = null

    /**
     * Created once by ensureAllUserBean and then reused. Because it is the same instance each
     * time, the contains() check in getInitialTargetUsers keeps it from being added twice.
     */
    private var allUserBean: UserInfoBean? = null

    /**
     * expressionShowing tracks whether the panel is visible. expressionRequested, while true,
     * stops a shrinking keyboard from lowering the input row or dismissing the overlay.
     * expressionPending asks for the panel to open on the next keyboard growth.
     */
    private var expressionShowing = false
    private var expressionRequested = false
    private var expressionPending = false
    /**
     * Set by setWrapRoomInfo. Sends, privilege checks and noble checks return early while it is
     * null or empty.
     */
    private var roomId: String? = null

    // 常用表情
    private lateinit var commonUseAdapter: EmotionCommonUseAdapter
    /**
     * Recommended emotions and common-use emotions, shown together in the strip with the
     * recommended ones first.
     */
    private var commonEmotions: List<EmotionShowInfo> = emptyList()
    private var extraEmotions: List<EmotionShowInfo> = emptyList()
    private var emotionConfigUpdated = false

    // 上一次的键盘高度
    private var lastKeyboardHeight = 0
    /**
     * Registered in show() and unregistered in dismiss(). Its callback is the only source of
     * keyboard heights.
     */
    private var keyboardManager = RoomKeyboardManager()
    /**
     * Limit in characters for both normal and fly-screen sends, and the threshold for the
     * over-length toast in the text watcher.
     */
    private val maxInputLength = 100
    var activity: FragmentActivity? = null
    /**
     * Toggled by the fly button and reset to false by both show() and dismiss().
     */
    private var flyScreenOn = false

    /**
     * Current recipient. Null and the "everyone" uid both mean a public message, and
     * sendPublicChat chooses between public and private sending by this value.
     */
    private var currentSelectUser: UserInfoBean? = null

    // 贵族表情权限
    private var nobleLevel: Int = 0
    private var nobleRoute: String? = null
    private var nobleText: String? = null
    private var sendFlyBtn: ImageView? = null
    /**
     * Switches between MSG_COMMON and MSG_BIG_FLY. In fly mode, voice recommendations and @
     * targets are ignored when sending.
     */
    private var chatMode = MSG_COMMON // 0--公聊 2--飞屏
    /**
     * isAsrRecommendAvailable rejects the voice recommendation while this is true.
     */
    private var muted = false
    /**
     * Set together by setAsrRecommend. A non-null content always comes with a non-null batch id,
     * and both are cleared by onAsrRecommendConsumed when that batch is sent.
     */
    private var asrRecommendContent: String? = null
    private var asrRecommendBatchId: Long? = null
    private var asrConsumedListener: ((Long) -> Unit)? = null
    /**
     * Voice-recommended sends waiting for a privilege result. handlePrivilegeResult matches them
     * back by message content, oldest first.
     */
    private val pendingAsrSends = mutableListOf<PendingAsrEmotionSend>()
    /**
     * Set to false right after a successful send, and back to true when MSG_CANSPEAK arrives after
     * the cooldown or when setCanSpeak is called.
     */
    private var canSpeak = false
    private var roomRid: String? = null
    /**
     * Room whose emoji configuration was last requested. setWrapRoomInfo calls for the same room
     * again skip the reload.
     */
    private var lastRoomId: String? = null   // 上次加载表情配置的房间id，相同则不重复加载

    // endregion

    // -------------------------------------------------------------------------
    // region Constructors
    // -------------------------------------------------------------------------

    init {
        // attachToParent is true, so the inflated views become children of this layout at once.
        binding = InputDialogFullScreenV2Binding.inflate(LayoutInflater.from(context), this, true)
        // Only a context that is itself a FragmentActivity is used. A wrapped context leaves
        // activity null, and dialogs, view models and window changes that depend on it are
        // skipped.
        if (context is FragmentActivity) {
            activity = context
        }

        // bindViews must run before initViewModels, because the observers there write to
        // commonUseAdapter and atSomeOneAdapter, which are lateinit and created in initAdapters.
        bindViews()
        initInputMethodManager()
        initViewModels()
        initListener()
        initPlaceholder()
    }

    // endregion

    // -------------------------------------------------------------------------
    // region Lifecycle Callbacks
    // -------------------------------------------------------------------------

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun attachStopState() {
    }

    // endregion

    // region Initialization / Setup Methods

    // -------------------------------------------------------------------------
    // 初始化与绑定
    // -------------------------------------------------------------------------

    /**
     * 绑定视图并初始化适配器。
     */
    private fun bindViews() {
        // The lifecycle observer added here is removed again in onDestroy.
        activity?.lifecycle?.addObserver(this)
        binding.layoutChatInput.apply {
            chatEditText = etChatInfo
            expressionBtn = ivExpressionBtn
            atBtn = ivAtBtn
            sendChatBtn = sendChat
            sendFlyBtn = ivSendFlyScreen
            commonRecycler = rvCommonExpression
            atRecycler = rvAtSomeone
        }
        chatEditText?.setEditTextMaxLength(maxInputLength)
        initAdapters()
        dialogUtils = DialogUtils(activity)
    }

    /**
     * 初始化输入法管理器。
     */
    private fun initInputMethodManager() {
        // The safe cast gives null instead of throwing when there is no activity.
        inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    /**
     * 初始化表情面板与 @ 列表适配器，并绑定点击事件。
     */
    private fun initAdapters() {
        commonRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // A strip click is handled in this order: a noble-locked emotion shows a tip; an
        // interactive emotion is sent directly after a login check; an emotion with privileged "0"
        // or a noble-exclusive one is inserted straight away; any other is checked on the server
        // and inserted through commonEmojiPrivilegeLd. A null item falls through every branch and
        // does nothing.
        commonUseAdapter = EmotionCommonUseAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val emotion = commonUseAdapter.getItem(position)
                if (emotion?.isNobleLocked(nobleLevel) == true) {
                    showLockedEmotionTip(emotion)
                    return@setOnItemClickListener
                }
                if (emotion?.sendType == ExpressKeyBoardTab.SEND_TYPE_INTERACTIVE) {
                    if (UserInfoUtils.isLoginWithTips(true)) {
                        sendEmojiStatistic(emotion)
                        sendInteractiveEmoji(emotion)
                    }
                    return@setOnItemClickListener
                }

                if (TextUtils.equals(emotion?.privileged, "0") || emotion?.isNobleExclusive() == true) {
                    insertSmiley(emotion?.text)
                } else {
                    emotion?.text?.let {
                        checkCommonEmojiPrivilege(it)
                    }
                }
            }
        }
        commonRecycler?.adapter = commonUseAdapter

        atRecycler?.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        atSomeOneAdapter = ChatAtSomeOneAdapter().apply {
            // The adapter's list is targetUsers, so the position indexes it directly. After
            // selecting, the view model timers are disposed and the common emotions are requested
            // again.
            setOnItemClickListener { _, _, position ->
                selectTargetUser(targetUsers[position])
                chatViewModel?.disposeAllTimer()
                chatViewModel?.getCommonUseEmotions()
            }
        }
        atRecycler?.adapter = atSomeOneAdapter
    }

    /**
     * 初始化按钮点击、表情面板操作与文本变化监听。
     */
    fun initListener() {
        chatEditText?.setOnKeyPreImeListener(object : MyRichEditText.OnKeyPreImeListener {
            override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
                // Only logs the back key. Returning false leaves the key to the normal
                // input-method handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    HFLog.d(TAG, "---KeyPreImeListener-----${keyCode}")
                }
                return false
            }
        })
        expressionBtn?.setOnClickListener {
            // Set before branching. hideExpressionPanel(true) clears it again when the keyboard
            // returns. When the panel opens, it stays true so that the keyboard collapsing under
            // the panel does not dismiss the overlay.
            expressionRequested = true
            if (expressionShowing) {
                hideExpressionPanel(true)
            } else {
                showExpressionPanel()
            }
        }
        // A tap on the dimmed background outside the input closes the keyboard and removes the
        // overlay.
        binding.vInputDialogBg.setOnClickListener {
            hideSoftInput()
            dismiss()
        }
        // Opens the @ strip, re-marks the current recipient in it, and scrolls to that recipient.
        atBtn?.setOnClickListener {
            switchToAtPanel()
            selectTargetUser(currentSelectUser)
            atRecycler?.scrollToPosition(getCurrentUserPosition())
        }
        sendChatBtn?.setOnClickListener {
            sendMessage()
        }
        sendFlyBtn?.setOnClickListener {
            // Fly-screen messages have no recipient, so the @ button is hidden in fly mode and the
            // target is reset to everyone in both directions before the hint is refreshed.
            flyScreenOn = !flyScreenOn
            updateFlyScreenIcon()
            if (flyScreenOn) {
                chatMode = MSG_BIG_FLY
                atBtn?.visibility = GONE
            } else {
                chatMode = MSG_COMMON
                atBtn?.visibility = VISIBLE
            }
            currentSelectUser = allUserBean
            refreshInputState()
        }

        // Callbacks from the full emoji keyboard. Unlike the strip, these insert or send without
        // the privileged/noble checks done in initAdapters, which the keyboard view handles or
        // reports through onLockedNobleEmotionClick.
        binding.rlExpressionPage.setOnOperateListener(object : ExpressionKeyboard.OnOperateListener {
            override fun selectedSmileyVo(sv: SmileyVo?) {
                insertSmiley(sv?.faceName)
            }

            // Deletes one character at the cursor by faking the hardware delete key.
            override fun deleteSmileyVo() {
                deleteLastChar()
            }

            override fun selectedInteractiveEmotion(emotion: EmotionShowInfo?) {
                sendInteractiveEmoji(emotion)
            }

            override fun onEmotionClick(emotion: EmotionShowInfo?) {
                sendEmojiStatistic(emotion)
            }

            override fun onEmotionTabClick(tab: ExpressKeyBoardTab?) {
                V6StatisticProxy.sendV6StatisticsEvent(
                    RoomStatisticEvents.roomEmojiTabClickEvent(
                        roomId,
                        tab?.id,
                        tab?.title
                    )
                )
            }

            override fun onLockedNobleEmotionClick(emotion: EmotionShowInfo?) {
                showLockedEmotionTip(emotion)
            }

            override fun onNoblePrivilegeClick() {
                openNoblePage()
            }
        })
        chatEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onInputTextChanged(s)
            }

            // The send button state follows every edit. Over-length text only triggers a toast
            // here; trySendInputMessage rejects it separately.
            override fun afterTextChanged(s: Editable?) {
                if (s == null) {
                    return
                }
                updateSendButtonState()
                if (s.length > maxInputLength) {
                    Toaster.showShort("最多输入${maxInputLength}字")
                }
            }
        })
    }

    private fun onInputTextChanged(s: CharSequence?) {
    }

    /**表情和聊天，隐藏和显示*/
    private fun notifyKeyBoardShowHide(k: Boolean) {
        HFLog.d(
            TAG,
            "---notifyKeyBoardShowHide-----${k}---${keyboardShown}---${maxKeyboardHeight}"
        )
        if (k != keyboardShown) {
            keyboardShown = k
            notifyKeyBoardListeners(k, if (k) maxKeyboardHeight else 0)
        }
    }


    /**
     * 这段代码的主要功能是删除当前光标位置的字符，方式与用户按下键盘的删除键一致。
     */
    private fun deleteLastChar() {
        // Sends a down and an up KEYCODE_DEL pair to the edit text, so spans such as inserted
        // emotions are deleted the same way a real key press would delete them.
        val keyCodeDel = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        val keyCodeDelUp = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
        chatEditText?.onKeyDown(KeyEvent.KEYCODE_DEL, keyCodeDel)
        chatEditText?.onKeyUp(KeyEvent.KEYCODE_DEL, keyCodeDelUp)
    }

    /**
     * 进入 @ 面板并启动对应计时逻辑。
     */
    private fun switchToAtPanel() {
        // Starts the view model countdown. When atAreaCountDownLiveData emits, the observer in
        // initViewModels switches the strip back to emotions.
        panelMode = PROMPT_SHOW_AT_AREA
        updateExpressionPanelMode()
        chatViewModel?.startAtAreaCountDown()
    }

    /**
     * roomBusinessViewModel is scoped to the activity; the chat and emotion-config view models are
     * scoped to storeOwner and observed with lifecycleOwner. Nothing here runs when storeOwner is
     * null.
     */
    private fun initViewModels() {
        activity?.let {
            roomBusinessViewModel = ViewModelProvider(it).get(RoomBusinessViewModel::class.java)
        }

        storeOwner?.let {
            chatViewModel = ViewModelProvider(it).get(PublicChatInputViewModel::class.java)
            emotionConfigViewModel =
                ViewModelProvider(it).get(EmotionConfigViewModel::class.java)
            // Results of message privilege checks requested by checkMsgPrivilegeAndSend;
            // handlePrivilegeResult completes or refuses the pending send.
            emotionConfigViewModel?.msgPrivilegeLiveData?.observe(
                lifecycleOwner!!,
                Observer { reponse -> handlePrivilegeResult(reponse) }
            )
            chatViewModel?.commonUseEmotionLiveData?.observe(
                lifecycleOwner!!,
                Observer { emotionList -> showExtraEmotions(emotionList) }
            )
            // Replaces the recommended part of the strip. The false flag leaves panelMode
            // unchanged, so an open @ strip stays in place.
            chatViewModel?.recommendedEmotions?.observe(lifecycleOwner!!) { emotions ->
                commonEmotions = emotions
                refreshCommonEmotions(false)
            }
            // The noble level is pushed to both the emoji keyboard and the strip adapter, and the
            // route and text are kept for openNoblePage and showLockedEmotionTip.
            chatViewModel?.nobleEmojiPrivilege?.observe(lifecycleOwner!!) { privilege ->
                nobleLevel = privilege.current_level
                nobleRoute = privilege.route
                nobleText = privilege.text
                binding.rlExpressionPage.updateNoblePrivilege(nobleLevel)
                commonUseAdapter.updateNobleLevel(nobleLevel)
            }
            // Requested once at construction; later updates arrive through the recommendedEmotions
            // observer above.
            chatViewModel?.loadRecommendedEmotions()
            chatViewModel?.sendMsgSucceed?.observe(
                lifecycleOwner!!,
                Observer { }
            )
            chatViewModel?.sendMsgFailed?.observe(
                lifecycleOwner!!,
                Observer { message: String ->
                    Toaster.showShort(message.ifBlank { context.getString(com.hf.baselib.R.string.str_public_chat_send_failed) })
                }
            )
            chatViewModel?.interactiveEmojiSendFailed?.observe(
                lifecycleOwner!!,
                Observer { message: String ->
                    Toaster.showShort(message.ifBlank { context.getString(com.hf.baselib.R.string.str_public_chat_send_failed) })
                }
            )
            chatViewModel?.roomEmojiConfigUpdated?.observe(
                lifecycleOwner!!,
                Observer {
                    // The emoji keyboard always reloads. The strip is refetched only while it is
                    // the visible mode.
                    binding.rlExpressionPage.refreshData()
                    if (panelMode == PROMPT_SHOW_EMOTION) {
                        getCommonEmotions()
                    }
                }
            )
            chatViewModel?.atAreaCountDownLiveData?.observe(
                lifecycleOwner!!,
                Observer {
                    panelMode = PROMPT_SHOW_EMOTION
                    updateExpressionPanelMode()
                }
            )

            // Emits the emoji key that passed the common-emoji privilege check, and it is then
            // inserted into the input.
            emotionConfigViewModel?.commonEmojiPrivilegeLd?.observe(
                lifecycleOwner!!,
                Observer { key -> insertSmiley(key) }
            )

            emotionConfigViewModel?.commonEmojiPrivilegeErrorLd?.observe(
                lifecycleOwner!!,
                Observer { s ->
                    showPrivilegeMessage(s)
                }
            )
        }
    }

    private fun initPlaceholder() {
    }

    /**键盘回调*/
    private fun notifyKeyBoardListeners(showKeyBoard: Boolean, offsetHeight: Int) {

        HFLog.d(TAG, "---notifyOnKeyBoardListener-----$showKeyBoard---$offsetHeight")
        val offset = if (showKeyBoard) offsetHeight + DensityUtil.dip2px(88F) else 0

        for (listener in keyBoardListeners) {
            if (listener == null) {
                continue
            }
            listener.onKeyBoardChange(showKeyBoard, offset)
        }

    }

    /*====更新数据=====*/
    /**
     * 设置公聊配置信息
     */
    fun setWrapRoomInfo(wrapRoomInfo: NewWrapRoomInfo) {
        this.wrapRoomInfo = wrapRoomInfo
        roomId = wrapRoomInfo.roominfo?.id
        roomRid = wrapRoomInfo.roominfo?.rid
        roomId?.let { currentRoomId ->
            if (currentRoomId.isNotEmpty() && currentRoomId != lastRoomId) {
                lastRoomId = currentRoomId
                chatViewModel?.loadRoomEmojiConfig(currentRoomId)
                chatViewModel?.loadNobleEmojiPrivilege(roomId)
            }
        }
    }

    private fun updateHintByPubchat() {
        // 根据公聊权限 pubchat 更新输入框提示
        when (wrapRoomInfo?.pubchat) {
            "1" -> {
                chatEditText?.setHint(context.getString(R.string.str_chat_hint_manager))
                updateSendButtonState()
            }
            "4" -> {
                updateHintForUserLevel()
                updateSendButtonState()
            }
            "0" -> {
                chatEditText?.setHint(context.getString(R.string.str_chat_hint))
                updateSendButtonState()
            }
            else -> {
                chatEditText?.setHint(context.getString(R.string.str_chat_hint))
                updateSendButtonState()
            }
        }
    }


    /**发送消息*/
    private fun sendMessage() {
        if (trySendInputMessage()) {
            handler.sendEmptyMessageDelayed(MSG_REFRESHCHAT, 1000)
            canSpeak = false
            scheduleSpeakCooldown()
        }
    }

    private fun trySendInputMessage(): Boolean {
        // Checks run in this order: login, data still loading (shown by the loading hint, ignored
        // when a voice recommendation exists), empty content, length, then the choice between fly
        // and normal sending.
        if (!UserInfoUtils.isLoginWithTips(true)) {
            return false
        }
        if (asrRecommendContent == null &&
            TextUtils.equals(
                chatEditText?.hint.toString(),
                context.getString(R.string.str_chat_loading_data)
            )
        ) {
            Toaster.showShort(context.getString(R.string.str_chat_loading_data))
            return false
        }

        val rawContent = chatEditText?.text.toString()
        // The trimmed text is only used to test for emptiness; the untrimmed raw text is what gets
        // sent. For example, "  hi " is sent as "  hi ".
        val typedContent = trimMessage(rawContent)
        val typedEmpty = typedContent.isEmpty()
        // 只有未输入文字时才使用语音识别推荐内容
        val validAsrContent = if (typedEmpty) getValidAsrContent() else null
        val inputContent = when {
            !typedEmpty -> rawContent
            validAsrContent != null -> validAsrContent
            else -> null
        }
        if (inputContent.isNullOrEmpty()) {
            Toaster.showShort(context.getString(R.string.str_chat_empty))
            return false
        }
        if (inputContent.length > maxInputLength) {
            Toaster.showShort("最多输入${maxInputLength}字")
            return false
        }
        if (chatMode == MSG_BIG_FLY) {
            return sendBigFly(inputContent)
        }
        // The batch id can be passed even when the user typed their own text. recommendContent is
        // then null, so reportAsrSend skips the statistic but still marks the batch consumed.
        val batchId = if (asrRecommendBatchId != null && isAsrRecommendAvailable()) {
            asrRecommendBatchId
        } else {
            null
        }
        return sendNormalMessage(inputContent, batchId, validAsrContent)
    }

    /**
     * Removes leading and trailing whitespace with a regex and keeps inner spaces. For example, "
     * a b  " becomes "a b". Null and empty input both give "".
     */
    private fun trimMessage(msg: String?): String {
        return msg?.let { msg ->
            if (msg.isNotEmpty()) {
                val pattern = Pattern.compile("^\\s*|\\s*$")
                val matcher = pattern.matcher(msg)
                matcher.replaceAll("")
            } else {
                ""
            }
        } ?: ""
    }

    /**
     * 语音识别推荐内容仅在公聊、发给所有人且无发言限制时可用。
     */
    private fun isAsrRecommendAvailable(): Boolean {
        val target = currentSelectUser
        return chatMode == MSG_COMMON &&
                (target == null || TextUtils.equals(DEFAULT_USER_UID, target.uid)) &&
                !isPubChatEnabled() &&
                !muted
    }

    private fun getValidAsrContent(): String? {
        val content = asrRecommendContent
        return if (content != null && isAsrRecommendAvailable()) content else null
    }

    private fun refreshInputState() {
        // Nothing is refreshed until a user is logged in and room info with roominfo has been set.
        if (UserInfoUtils.getLoginUserBean() == null || wrapRoomInfo?.roominfo == null) return
        updateHintByPubchat()
        updateTargetUserHint()
    }

    private fun updateTargetUserHint() {
        // A recipient set from outside, for example through setCurrentUserInfoBean, is appended to
        // targetUsers when its uid is not already present, so the @ strip can show and select it.
        if (currentSelectUser != null && !TextUtils.equals(
                currentSelectUser?.uid,
                DEFAULT_USER_UID
            )
        ) {
            var isContainer = true
            for (user in targetUsers) {
                if (TextUtils.equals(
                        currentSelectUser?.uid,
                        user.uid
                    )
                ) {
                    isContainer = false
                }
            }
            if (isContainer) {
                currentSelectUser?.let { targetUsers.add(it) }
            }
        }
        if (chatMode == MSG_BIG_FLY) {
            val hint = context.getString(R.string.chat_big_fly_hint, "1000")
            setInputEditHint(hint)
        } else {
            updateInputHint()
        }
        updateSendButtonState()
    }

    private fun hideSoftInput() {
        // Hides the keyboard for both the real input and the hidden default-focus field, since
        // show() opens it on the latter first.
        inputMethodManager?.hideSoftInputFromWindow(chatEditText?.windowToken, 0)
        inputMethodManager?.hideSoftInputFromWindow(binding.edtDefaultFocus.windowToken, 0)
    }

    private fun requestInputFocus() {
        chatEditText?.apply {
            requestFocus()
            // showSoftInput is posted so that it runs after requestFocus has taken effect on the
            // view.
            post {
                inputMethodManager?.showSoftInput(this, 0)
            }
        }
    }

    private fun selectTargetUser(user: UserInfoBean?) {
        // A null user falls back to the "everyone" bean for sending, but the selection flags
        // compare against a null uid, so no item is marked unless its uid is null.
        currentSelectUser = user ?: allUserBean
        val selectedUid = user?.uid
        targetUsers.forEach { it.isSelected = TextUtils.equals(selectedUid, it.uid) }
        atSomeOneAdapter.setList(targetUsers)
        updateInputHint()
    }

    /**
     * Slides the input row's bottom margin from expressionHeight to 0 over 350 ms. With
     * hasHideSoft false, reaching 0 dismisses the overlay instead of applying the margin. With
     * expressionChange true, the panel's margin is also moved from 0 to -expressionHeight at the
     * same time, pushing it off the bottom.
     */
    private fun animateExpressionPanel(expressionChange: Boolean, hasHideSoft: Boolean) {
        if (expressionHeight != 0) {
            val animator = ValueAnimator.ofInt(expressionHeight, 0)
            animator.duration = 350
            animator.addUpdateListener {
                val value = it.animatedValue
                if (value is Int) {
                    HFLog.d(TAG, "-----addUpdateListener--${value}")
                    if (value == 0 && !hasHideSoft) {
                        dismiss()
                    } else {
                        val llLayoutContentParams =
                            binding.layoutChatInput.llLayoutContent.layoutParams as ViewGroup.MarginLayoutParams
                        llLayoutContentParams.bottomMargin = value
                        binding.layoutChatInput.llLayoutContent.layoutParams =
                            llLayoutContentParams
                    }
                }
            }
            animator.start()

            if (expressionChange) {
                val animator2 = ValueAnimator.ofInt(0, -expressionHeight)
                animator2.duration = 350
                animator2.addUpdateListener {
                    val value = it.animatedValue
                    if (value is Int) {
                        HFLog.d(TAG, "-----addUpdateListener--${value}")
                        val rowsChildParamsEmotion =
                            binding.rlExpressionPage.layoutParams as ViewGroup.MarginLayoutParams
                        rowsChildParamsEmotion.bottomMargin = value
                        binding.rlExpressionPage.layoutParams = rowsChildParamsEmotion
                    }
                }
                animator2.start()
            }
        }
    }

    private fun ensureAllUserBean() {
        if (allUserBean == null) {
            allUserBean = UserInfoBean().apply {
                alias = "所有人"
                uid = DEFAULT_USER_UID
            }
        }
    }

    private fun updateFlyScreenIcon() {
        val icon =
            if (flyScreenOn) R.drawable.icon_input_send_fly_screen else R.drawable.icon_input_send_fly_screen_normal
        sendFlyBtn?.setImageResource(icon)
    }

    /**
     * Returns "everyone" first, then the room's giftUserConf users. The list is empty while
     * roomBusinessViewModel or wrapRoomInfo is null.
     */
    private fun buildTargetUserList(): List<UserInfoBean> {
        return mutableListOf<UserInfoBean>().apply {
            if (roomBusinessViewModel != null && wrapRoomInfo != null) {
                wrapRoomInfo?.giftUserConf?.let { addAll(it) }
                ensureAllUserBean()
                add(0, allUserBean!!)
            }
        }
    }

    private fun updateInputHint() {
        // Applies only in common mode; fly mode keeps the hint set in updateTargetUserHint. A
        // public recipient shows the pubchat hint when pubchat is enabled, and otherwise the voice
        // recommendation or the default text. A specific recipient shows "@alias".
        if (chatMode != MSG_COMMON) {
            return
        }
        val target = currentSelectUser
        if (target == null || TextUtils.equals(DEFAULT_USER_UID, target.uid)) {
            if (isPubChatEnabled()) {
                updateHintByPubchat()
            } else {
                val fallbackHint = asrRecommendContent ?: context.getString(R.string.room_bottom_chat)
                setInputEditHint(fallbackHint)
            }
        } else {
            setInputEditHint("@${target.alias}")
        }
        updateSendButtonState()
    }


    private fun sendEmojiStatistic(emotion: EmotionShowInfo?) {
        V6StatisticProxy.sendV6StatisticsEvent(
            RoomStatisticEvents.roomEmojiClickEvent(
                roomId,
                emotion?.eId,
                emotion?.text,
                emotion?.pid
            )
        )
    }

    private fun sendInteractiveEmoji(emotion: EmotionShowInfo?) {
        val presetProductId = emotion?.pid
        val eid = emotion?.eId
        // Both the product id and the emotion id are required; missing either one sends nothing.
        if (presetProductId.isNullOrEmpty() || eid.isNullOrEmpty()) {
            return
        }
        chatViewModel?.sendInteractiveEmoji(presetProductId, eid)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // While the keyboard is open, an ACTION_DOWN inside the pass-through view returns false.
        // The decor view then offers the gesture to the views beneath, and the rest of that
        // gesture no longer reaches this overlay.
        if (keyboardOpen && ev.actionMasked == MotionEvent.ACTION_DOWN && isTouchInsideTarget(ev)) {
            // 触点落在穿透视图上时不消费，交给下层处理
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    fun isTouchInsideTarget(ev: MotionEvent): Boolean {
        // Compares raw screen coordinates with the target's global visible rect. A hidden,
        // detached or fully clipped target never matches.
        val target = touchThroughRef?.get() ?: return false
        if (!target.isShown) return false
        if (!target.getGlobalVisibleRect(visibleRect)) return false
        return visibleRect.contains(ev.rawX.toInt(), ev.rawY.toInt())
    }

    fun handleMessage(msg: Message?) {
        when (msg?.what) {
            MSG_CANSPEAK -> {
                canSpeak = true
            }
            MSG_REFRESHCHAT -> {
                inputDialogListener?.refreshChat()
            }
        }
    }

    /**
     * Only pubchat "1" and "4" count as enabled. They select special hints and turn off the voice
     * recommendation.
     */
    private fun isPubChatEnabled(): Boolean {
        val pubchat = wrapRoomInfo?.pubchat
        return pubchat == "1" || pubchat == "4"
    }

    private fun refreshTargetUsers() {
        // Adds missing target users, refreshes the hints, then pushes the list to the @ adapter.
        getInitialTargetUsers()
        refreshInputState()
        atSomeOneAdapter.setList(targetUsers)
    }

    private fun showLockedEmotionTip(emotion: EmotionShowInfo?) {
        // The tip falls back in this order: the emotion's own lock text, then the noble text from
        // the privilege response, then a built-in string.
        val tip = emotion?.lockTips.takeIf { !it.isNullOrBlank() }
            ?: nobleText.takeIf { !it.isNullOrBlank() }
            ?: context.getString(com.hf.baselib.R.string.room_noble_emotion_locked)
        Toaster.showShort(tip)
    }

    /**
     * 设置语音识别推荐内容，内容为空或没有批次号时清空。
     */
    fun setAsrRecommend(content: String?, batchId: Long?) {
        // For example, ("  hi ", 5) stores "hi" and 5, while ("hi", null) and ("   ", 5) clear
        // both. The hint is refreshed only while the overlay is showing.
        asrRecommendContent = content?.trim()?.takeIf { it.isNotEmpty() && batchId != null }
        asrRecommendBatchId = if (asrRecommendContent == null) null else batchId
        if (mCurrentShowStatus) {
            refreshInputState()
        } else {
            updateSendButtonState()
        }
    }

    private fun insertSmiley(smileyFaceName: String?) {
        if (smileyFaceName.isNullOrEmpty()) return
        HFLog.d("onSelectEmotion", "----onSelectEmotion----${smileyFaceName}")
        // Converts the face name into a span through PhoneEmotionParser and inserts it at the
        // cursor. A null or empty name is ignored.
        val smileySpannable =
            PhoneEmotionParser.getInstance().addEmotionsSpans(smileyFaceName)
        chatEditText?.insertIcon(smileySpannable!!)
    }


    private fun updateSendButtonState() {
        val hasText = !chatEditText?.text?.toString().isNullOrBlank()
        val hasAsrContent = getValidAsrContent() != null
        // Elvis binds tighter than &&, so this reads as (enabled, or true when there is no edit
        // text) AND (non-blank text OR a usable voice recommendation).
        sendChatBtn?.isEnabled = chatEditText?.isEnabled ?: true && (hasText || hasAsrContent)
    }

    private fun setInputEditHint(hint: String) {
        chatEditText?.setHint(hint)
    }

    // 按用户等级设置输入提示
    private fun updateHintForUserLevel() {
        // A logged-in user gets a hint chosen from their rank through UserLevelWrapBean; otherwise
        // the default hint is used.
        val userBean = UserInfoUtils.getLoginUserBean()
        val bean = UserLevelWrapBean().apply {
            userLevelV2 = UserInfoUtils.getLoginUserRank().toString()
        }
        val hint = if (userBean != null) {
            bean.pubInputHintText()
        } else {
            context.getString(R.string.str_chat_hint)
        }
        chatEditText?.setHint(hint)
    }

    private fun postAdsConfigEvent() {
        HFBus.getInstance().postEvent(AdsConfigEvent(false))
    }

    /**
     * 显示输入框widget
     */
    fun show() {
        HFLog.d(TAG, "----show---")
        postAdsConfigEvent()
        if (this.parent is ViewGroup) {
            (this.parent as ViewGroup).removeView(this)
        }
        activity?.also {
            val decorView = it.window.decorView as ViewGroup
            decorView.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            this.bringToFront()
            // ADJUST_PAN with STATE_VISIBLE makes the window show the keyboard; dismiss() switches
            // the mode to ADJUST_NOTHING with ALWAYS_HIDDEN.
            it.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

            keyboardManager.registerKeyboardHeightListener(
                it,
                object : RoomKeyboardManager.KeyboardHeightListener {
                    override fun onKeyboardHeightChanged(height: Int, navHeight: Int) {
                        HFLog.d(TAG, "${this}----onKeyboardHeightChanged---${height}")
                        onKeyboardHeightChanged2(height, navHeight)
                    }
                }
            )
        }
        chatMode = MSG_COMMON
        mKeyBoardStatus = KEY_BOARD_PRE_SHOW_HIDE
        inputListener?.show()
        atBtn?.visibility = VISIBLE
        val rlRowParams =
            binding.rlExpressionPage.layoutParams as ViewGroup.MarginLayoutParams
        rlRowParams.bottomMargin = 0
        binding.rlExpressionPage.layoutParams = rlRowParams
        val llParams = binding.layoutChatInput.llLayoutContent.layoutParams as ViewGroup.MarginLayoutParams
        llParams.bottomMargin = 0
        binding.layoutChatInput.llLayoutContent.layoutParams = llParams

        refreshTargetUsers()
        flyScreenOn = false
        updateFlyScreenIcon()

        getEmotionPrivilege()
        // If no room info has been set, allUserBean is still null, so the uid test below fails and
        // the @ branch runs.
        if (currentSelectUser == null) {
            currentSelectUser = allUserBean
        }
        if (TextUtils.equals(currentSelectUser?.uid, DEFAULT_USER_UID)) {
            getCommonEmotions()
        } else {
            switchToAtPanel()
            selectTargetUser(currentSelectUser)
            atRecycler?.scrollToPosition(getCurrentUserPosition())
        }

        // 延迟一秒再调整表情面板高度并聚焦输入框
        binding.root.postDelayed({
            adjustExpressionLayoutHeight()
            chatEditText?.requestFocus()
        }, 1000)

        binding.edtDefaultFocus.requestFocus()
        inputMethodManager?.showSoftInput(binding.edtDefaultFocus, 0)
        mCurrentShowStatus = true
        mKeyBoardStatus = KEY_BOARD_SHOW
        HFLog.d("emojiUpdate", "---emotionConfigUpdate-$emotionConfigUpdated")
        // Only reset here; its value does not change what show() does.
        if (emotionConfigUpdated) {
            emotionConfigUpdated = false
        }
    }

    /**
     * 显示输入框，并在键盘弹出后自动切换到表情页。
     */
    fun showEmotionPanel(){
        // The flag is consumed in onKeyboardHeightChanged2 on the first keyboard growth, which
        // sizes and opens the panel once a real height is known.
        expressionPending = true
        show()
    }

    /**
     * 更新输入框状态
     */
    fun updateState() {
        refreshInputState()
    }

    private fun getEmotionPrivilege() {
        chatViewModel?.getEmotionPrivilege(roomId)
    }

    private fun getCommonEmotions() {
        chatViewModel?.getCommonUseEmotions()
    }

    private fun getInitialTargetUsers() {
        // Adds only entries not already present, so users added earlier by updateTargetUserHint
        // stay in the list.
        for (user in buildTargetUserList()) {
            if (!targetUsers.contains(user)) {
                targetUsers.add(user)
            }
        }
    }

    private fun getCurrentUserPosition(): Int {
        // Returns the last index whose uid matches, or 0 when there is no recipient or no match.
        if (currentSelectUser == null) {
            return 0
        }
        var position = 0
        for ((i, user) in targetUsers.withIndex()) {
            if (currentSelectUser?.uid.equals(user.uid)) {
                position = i
            }
        }
        return position
    }

    /**
     * 回调接口
     * @param onKeyBoardLister
     */
    fun addOnGlobalLayoutListener(onKeyBoardLister: OnKeyBoardListener?) {
        // Duplicates are ignored, and a null listener can be stored once and is skipped during
        // notification.
        if (!keyBoardListeners.contains(onKeyBoardLister)) keyBoardListeners.add(
            onKeyBoardLister
        )
    }


    fun removeOnGlobalLayoutListener(onKeyBoardLister: OnKeyBoardListener?) {
        if (keyBoardListeners.size > 0 && onKeyBoardLister != null) keyBoardListeners.remove(onKeyBoardLister)
    }

    private fun openNoblePage() {
        // Requires login. A non-blank route from the privilege response is preferred, then the
        // app-config noble URL; when neither exists, nothing opens.
        if (!UserInfoUtils.isLoginWithTips(true)) {
            return
        }

        val route = nobleRoute.takeIf { !it.isNullOrBlank() }
        if (route != null) {
            RouterDispatcher.getInstance().executeRouter(context, route)
            return
        }
        val nobleUrl = GetAppInfoRepository.appConfigInfo?.nobleUrl
        if (!nobleUrl.isNullOrBlank()) {
            IntentUtils.startFullScreenH5Activity(nobleUrl)
        }
    }

    private fun checkCommonEmojiPrivilege(emojiStr: String) {
        // Does nothing until setWrapRoomInfo has supplied a room id.
        roomId?.let { emotionConfigViewModel?.checkCommonMsgPrivilege(emojiStr, it) }
    }

    fun setInputListener(roomInputListener: RoomInputListener?) {
        this.inputListener = roomInputListener
    }

    fun setCanSpeak(canSpeak: Boolean) {
        this.canSpeak = canSpeak
    }

    fun setCurrentUserInfoBean(userInfoBean: UserInfoBean?) {
        // While hidden, only the field is set; the next show() or refreshInputState applies the
        // hint.
        currentSelectUser = userInfoBean
        if (mCurrentShowStatus) {
            updateTargetUserHint()
        }
    }


    fun sendPublicChat(inputContent: String): Boolean {
        // Returns false when activity is null or finishing (the != false test covers null), when
        // the room id is empty, when the content is empty, or when there is no chat view model.
        // Clearing the input and recording the emotions used happen on the UI thread after the
        // send call.
        if (activity?.isFinishing != false || roomId.isNullOrEmpty() || inputContent.isEmpty()) {
            return false
        }
        val roomIdValue = roomId!!
        chatViewModel?.apply {
            if (currentSelectUser != null) {
                if (TextUtils.equals(DEFAULT_USER_UID, currentSelectUser?.uid)) {
                    sendPublicChat(inputContent, roomIdValue)
                } else {
                    sendPublicChatToPerson(inputContent, roomIdValue, currentSelectUser!!)
                }
            } else {
                sendPublicChat(inputContent, roomIdValue)
            }
            RxSchedulersUtil.doOnUiThreadBySubscriber {
                chatEditText?.text?.clear()
                chatEditText?.setSelection(0)
                val emotions = PhoneEmotionParser.getInstance().getEmotionsFromMsg(inputContent)
                if (!emotions.isNullOrEmpty()) {
                    chatViewModel?.updateCommonUseEmotions(emotions)
                }
            }
            return true
        }
        return false
    }

    fun sendBigFly(msgContent: String): Boolean {
        // Content with an emotion key goes to the privilege check and returns false, so
        // sendMessage does not schedule its refresh or cooldown. Other content is sent directly.
        if (msgContent.isEmpty() || roomId.isNullOrEmpty()) {
            return false
        }
        if (msgContent.length > maxInputLength) {
            Toaster.showShort(context.getString(R.string.fly_msg_overlength))
            return false
        }
        return if (PhoneEmotionParser.getInstance().checkMsgContentContainsKey(msgContent)) {
            checkMsgPrivilegeAndSend(msgContent, MSG_BIG_FLY)
            false
        } else {
            sendBigFlyMsg(msgContent)
        }
    }

    fun sendBigFlyMsg(msgContent: String): Boolean {
        // Returns true and clears the input whether or not a chat view model exists.
        chatViewModel?.sendBigFlyMsg(roomId, roomRid, msgContent)
        chatEditText?.text?.clear()
        chatEditText?.setSelection(0)
        return true
    }

    fun checkMsgPrivilegeAndSend(
        inputContent: String,
        msgType: Int,
        recommendBatchId: Long? = null,
        recommendContent: String? = null
    ): Boolean {
        // Returns false without queuing anything when there is no emotion view model or no room.
        // Only common sends that carry a voice batch are recorded for the later result.
        if (emotionConfigViewModel == null || roomId.isNullOrEmpty()) {
            return false
        }
        if (msgType == MSG_COMMON && recommendBatchId != null) {
            pendingAsrSends.add(PendingAsrEmotionSend(inputContent, recommendBatchId, recommendContent))
        }
        emotionConfigViewModel?.checkMsgPrivilege(inputContent, roomId!!, msgType)
        return true
    }

    private fun sendNormalMessage(
        inputContent: String,
        recommendBatchId: Long?,
        recommendContent: String?
    ): Boolean {
        // Emotion-bearing text is deferred to the privilege check, so false here means "pending",
        // not "failed".
        if (PhoneEmotionParser.getInstance().checkMsgContentContainsKey(inputContent)) {
            checkMsgPrivilegeAndSend(inputContent, MSG_COMMON, recommendBatchId, recommendContent)
            return false
        }
        val sent = sendPublicChat(inputContent)
        if (sent && recommendBatchId != null) {
            reportAsrSend(recommendBatchId, recommendContent)
        }
        return sent
    }

    private fun reportAsrSend(batchId: Long, recommendContent: String?) {
        // The statistic needs the recommended text, but the batch is marked consumed either way.
        if (recommendContent != null) {
            V6StatisticProxy.sendV6StatisticsEvent(
                AIStatisticEvents.asrRecommendSendEvent(
                    "room",
                    roomRid,
                    recommendContent
                )
            )
        }
        onAsrRecommendConsumed(batchId)
    }

    private fun onAsrRecommendConsumed(batchId: Long) {
        // The listener always hears about the batch. Local state is cleared only if that batch is
        // still current, so a newer recommendation set in the meantime is kept.
        asrConsumedListener?.invoke(batchId)
        if (asrRecommendBatchId == batchId) {
            asrRecommendContent = null
            asrRecommendBatchId = null
            if (mCurrentShowStatus) {
                refreshInputState()
            } else {
                updateSendButtonState()
            }
        }
    }

    /**
     * 取出第一条内容相同的待发送语音推荐记录。
     */
    private fun takePendingAsr(content: String?): PendingAsrEmotionSend? {
        // Matches by exact content, so two identical pending sends are resolved in the order they
        // were queued.
        val index = pendingAsrSends.indexOfFirst { it.content == content }
        return if (index >= 0) pendingAsrSends.removeAt(index) else null
    }

    fun handlePrivilegeResult(emotionPrivilegeBean: EmotionPrivilegeBean?) {
        if (emotionPrivilegeBean == null) {
            return
        }
        val sendType = emotionPrivilegeBean.sendType
        // The pending voice record is removed before isOk is checked, so a refused send also drops
        // its record and is never reported.
        val pendingAsr = if (sendType == MSG_COMMON) {
            takePendingAsr(emotionPrivilegeBean.msgContent)
        } else {
            null
        }
        if (!TextUtils.equals("1", emotionPrivilegeBean.isOk)) {
            showPrivilegeDialog(emotionPrivilegeBean)
            return
        }
        when (sendType) {
            MSG_COMMON -> {
                if (sendPublicChat(emotionPrivilegeBean.msgContent.orEmpty()) && pendingAsr != null) {
                    reportAsrSend(pendingAsr.batchId, pendingAsr.recommendContent)
                }
            }
            MSG_BIG_FLY -> sendBigFlyMsg(emotionPrivilegeBean.msgContent.orEmpty())
        }
    }

    private fun showPrivilegeDialog(emotionPrivilegeBean: EmotionPrivilegeBean?) {
        // Skipped when there is no activity or it is finishing. The confirm button leads to
        // openNoblePage, and cancel does nothing.
        if (emotionPrivilegeBean == null || activity?.isFinishing != false) return
        val privilegeDialog = dialogUtils?.createConfirmDialog(
            1112,
            "提示",
            emotionPrivilegeBean.text,
            emotionPrivilegeBean.btn_text_cancel,
            emotionPrivilegeBean.btn_text_ok,
            object : DialogUtils.DialogListener {
                override fun positive(id: Int) {
                    openNoblePage()
                }

                override fun negative(id: Int) {}
            }
        )
        privilegeDialog?.show()
    }

    private fun showPrivilegeMessage(emotionPrivilegeBean: EmotionPrivilegeBean?) {
        if (emotionPrivilegeBean == null) return
        Toaster.showShort(emotionPrivilegeBean.text)
    }

    /**
     * 隐藏输入框widget
     *
     * @param isPostAdsCOnfig 为 true 时发送广告配置恢复事件
     */
    fun dismiss(isPostAdsCOnfig: Boolean = true) {
        HFLog.d(TAG, "----dismiss---")
        hideSoftInput()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        chatViewModel?.disposeAllTimer()
        hideExpressionPanel(false)
        if (this.parent is ViewGroup) {
            (this.parent as ViewGroup).removeView(this)
        }
        lastKeyboardHeight = 0
        expressionShowing = false
        flyScreenOn = false
        expressionRequested = false
        expressionPending = false
        // 通知App层关闭时触发
        inputListener?.dismiss()
        var params = binding.layoutChatInput.llLayoutContent.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = 0
        binding.layoutChatInput.llLayoutContent.layoutParams = params
        chatEditText?.clearFocus()
        binding.edtDefaultFocus.clearFocus()
        // Usually does nothing, because hideExpressionPanel(false) above has already sent the hide
        // and reset keyboardShown.
        notifyKeyBoardShowHide(false)
        keyBoardListeners.clear()
        // 重置状态
        mCurrentShowStatus = false
        mKeyBoardStatus = KEY_BOARD_PRE_SHOW_HIDE
        keyboardManager.unregisterKeyboardHeightListener()
        keyboardShown = false
        keyboardOpen = false
        expressionHeight = 0
        maxKeyboardHeight = 0
        if (isPostAdsCOnfig) {
            HFBus.getInstance().postEvent(AdsConfigEvent(true))
        }

        mKeyBoardStatus = KEY_BOARD_HIDE
    }

    fun setTouchThroughView(view: View?) {
        // Passing null clears the pass-through target.
        touchThroughRef = view?.let { WeakReference(it) }
    }

    /**
     * On growth, the input row is lifted to the keyboard height, the maximum is tracked, and a
     * pending panel opens. On shrink, unless the panel was requested, the row is lowered and
     * listeners hear a hide; a height at or below bottomHeight then dismisses the overlay. For
     * example, with bottomHeight 120, 0→900 lifts the row to 900, and 900→120 lowers it and
     * dismisses, unless the emoji button was tapped, in which case the margin stays at 900 for the
     * panel.
     */
    fun onKeyboardHeightChanged2(keyboardHeight: Int, bottomHeight: Int) {
        HFLog.d(TAG, "---keyboardHeightChange---$keyboardHeight---$lastKeyboardHeight---$mCurrentShowStatus")
        // Heights above 2000 are dropped before keyboardOpen is updated, so such a report changes
        // no state.
        if (keyboardHeight > 2000) return // 异常高度直接忽略
        // Updated even while hidden, so touch pass-through stays correct before the overlay shows.
        keyboardOpen = keyboardHeight > bottomHeight
        if (!mCurrentShowStatus) {
            return
        }
        if (keyboardHeight > lastKeyboardHeight) {
            val llData = binding.layoutChatInput.llLayoutContent.layoutParams as ViewGroup.MarginLayoutParams
            if (llData.bottomMargin < keyboardHeight) {
                llData.bottomMargin = keyboardHeight
                keyboardShown = true
                notifyKeyBoardListeners(true, keyboardHeight)
            }

            if (maxKeyboardHeight < keyboardHeight) {
                maxKeyboardHeight = keyboardHeight
            }
            binding.layoutChatInput.llLayoutContent.layoutParams = llData
            if (expressionPending && maxKeyboardHeight > 0) {
                expressionPending = false
                adjustExpressionLayoutHeight()
                expressionRequested = true
                showExpressionPanel()
            }
        } else if (keyboardHeight < lastKeyboardHeight) {
            if (expressionShowing) {
                binding.rlExpressionPage.visibility = VISIBLE
            }

            if (!expressionRequested) {
                var llContentParamsEmotionLocalBoard =
                    binding.layoutChatInput.llLayoutContent.layoutParams as ViewGroup.MarginLayoutParams
                if (llContentParamsEmotionLocalBoard.bottomMargin > keyboardHeight) {
                    llContentParamsEmotionLocalBoard.bottomMargin = keyboardHeight
                }
                notifyKeyBoardListeners(false, keyboardHeight)
                keyboardShown = false

                binding.layoutChatInput.llLayoutContent.layoutParams =
                    llContentParamsEmotionLocalBoard

                if (keyboardHeight <= bottomHeight) {
                    dismiss()
                    // Returns before lastKeyboardHeight is stored; dismiss() has already reset it
                    // to 0.
                    return
                }
            }
        }
        lastKeyboardHeight = keyboardHeight
    }

    /**
     * 隐藏表情面板，并根据需要恢复输入法焦点。
     */
    fun hideExpressionPanel(showSoftInput: Boolean) {
        HFLog.d("EmotionLayout", "------hide---")
        expressionShowing = false
        expressionBtn?.setImageResource(R.drawable.icon_input_dialog_emoji_normal)
        binding.rlExpressionPage.visibility = GONE

        // 重新显示键盘
        if (showSoftInput) {
            requestInputFocus()
            expressionRequested = false
            notifyKeyBoardShowHide(true)
        } else {
            notifyKeyBoardShowHide(false)
        }
    }


    private fun updateExpressionPanelMode() {
        // Swaps the strip under the input and the @ icon; any other panelMode value leaves the
        // views unchanged.
        when (panelMode) {
            PROMPT_SHOW_EMOTION -> {
                commonRecycler?.visibility = VISIBLE
                atRecycler?.visibility = GONE
                atBtn?.setImageResource(R.drawable.icon_input_dialog_touser_normal)
            }
            PROMPT_SHOW_AT_AREA -> {
                commonRecycler?.visibility = GONE
                atRecycler?.visibility = VISIBLE
                atBtn?.setImageResource(R.drawable.icon_input_dialog_touser)
            }
        }
    }

    private fun adjustExpressionLayoutHeight() {
        // expressionHeight only ever grows, while the panel's height always follows
        // maxKeyboardHeight. Before any keyboard report, both are 0.
        val params = binding.rlExpressionPage.layoutParams
        if (expressionHeight < maxKeyboardHeight) {
            expressionHeight = maxKeyboardHeight
            HFLog.d(TAG, "setEmotionLayoutHeight : $maxKeyboardHeight---")
        }
        params.height = maxKeyboardHeight
        binding.rlExpressionPage.setEmotionListHeight(maxKeyboardHeight)
        binding.rlExpressionPage.requestLayout()
    }

    /**
     * 显示表情面板，并切换到表情页。
     */
    private fun showExpressionPanel() {
        // The panel becomes visible before the keyboard is hidden, and listeners are told "shown"
        // with maxKeyboardHeight, so the content above keeps its position while the panel takes
        // the keyboard's place.
        HFLog.d("EmotionLayout", "------show---")
        binding.rlExpressionPage.visibility = VISIBLE
        expressionShowing = true
        expressionBtn?.setImageResource(R.drawable.icon_input_dialog_emoji)
        hideSoftInput()
        notifyKeyBoardShowHide(true)
    }

    fun onDismiss() {
        // With the panel open, both the row and the panel slide down and the overlay dismisses at
        // the end. Otherwise the keyboard is hidden and only the row slides, without dismissing.
        if (expressionShowing) {
            animateExpressionPanel(true, false)
        } else {
            hideSoftInput()
            animateExpressionPanel(false, true)
        }
    }

    private fun scheduleSpeakCooldown() {
        // Waits 1500 ms when coin6all is at least 10 and 6000 ms otherwise. For example, "25"
        // gives 1500 and "3" gives 6000. With a null or empty value, no message is posted and
        // canSpeak stays false until setCanSpeak.
        val coin6all = UserInfoUtils.getLoginUserBean()?.coin6all
        if (coin6all.isNullOrEmpty()) {
            return
        }
        val cooldownDelay = if (coin6all.toLong() >= 10) 1500L else 6000L
        handler.sendEmptyMessageDelayed(MSG_CANSPEAK, cooldownDelay)
    }

    /**
     * 释放回调与待发送数据，并移除生命周期观察
     */
    fun onDestroy() {
        // Drops pending voice sends and every external callback, so no late privilege result can
        // report to a released owner.
        pendingAsrSends.clear()
        asrRecommendContent = null
        asrRecommendBatchId = null
        asrConsumedListener = null
        inputDialogListener = null
        inputListener = null
        activity?.lifecycle?.removeObserver(this)
    }

    fun setRoomInputDialogListener(roomInputDialogListener: RoomInputDialogListener?) {
        this.inputDialogListener = roomInputDialogListener
    }

    fun setAsrRecommendConsumedListener(listener: ((Long) -> Unit)?) {
        this.asrConsumedListener = listener
    }

    private fun showExtraEmotions(emotions: List<EmotionShowInfo>?) {
        // Ignored once the activity is null, destroyed or finishing. A non-empty result switches
        // the strip back to emotions.
        if (activity?.isDestroyed != false || activity?.isFinishing != false) {
            return
        }
        extraEmotions = emotions ?: emptyList()
        refreshCommonEmotions(true)
    }

    private fun refreshCommonEmotions(showEmotionPrompt: Boolean) {
        // Rebuilds the strip as recommended emotions followed by common-use ones. The panel mode
        // changes only when asked and when the combined list is non-empty.
        if (activity?.isDestroyed != false || activity?.isFinishing != false) {
            return
        }
        val emotions = ArrayList<EmotionShowInfo>()
        emotions.addAll(commonEmotions)
        emotions.addAll(extraEmotions)
        commonUseAdapter.setList(emotions)
        if (emotions.isNotEmpty() && showEmotionPrompt) {
            panelMode = PROMPT_SHOW_EMOTION
            updateExpressionPanelMode()
        }
    }

    /**
     * Stores the exact content sent for checking, which handlePrivilegeResult uses as the key,
     * together with the batch to report and the recommended text for the statistic.
     */
    private data class PendingAsrEmotionSend(
        val content: String,
        val batchId: Long,
        val recommendContent: String?
    )
}
