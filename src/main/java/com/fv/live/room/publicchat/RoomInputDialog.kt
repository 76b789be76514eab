package com.fv.live.room.publicchat

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.event.AdConfigEvent
import com.fv.live.room.publicchat.bean.EmotionShowInfo
import com.fv.live.room.publicchat.bean.ExpressKeyBoardTab
import com.fv.live.room.publicchat.bean.SmileyVo
import com.fv.live.room.publicchat.converter.SendFlyConverter
import com.fv.live.room.publicchat.converter.SendPublicChatConverter
import com.fv.live.room.publicchat.converter.SendPublicChatToPersonConverter
import com.fv.live.room.publicchat.dialog.BaseInputDialog
import com.fv.live.room.publicchat.listener.KeyboardState
import com.fv.live.room.publicchat.listener.OnKeyBoardListener
import com.fv.live.room.publicchat.listener.RoomInputDialogListener
import com.fv.live.room.publicchat.listener.RoomInputListener
import com.fv.live.room.publicchat.widget.ExpressionKeyboard
import com.fv.live.room.widget.MyRichEditText
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.bean.UserBean
import com.hf.baselib.request.RoomBusinessViewModel
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.utils.WeakHandler
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern

/**
 * 弹幕输入（直播间底部输入 + 表情 / @列表 / 飞屏模式）。
 */
class RoomInputDialog(
    var activity: FragmentActivity,
    var viewModelStoreOwner: ViewModelStoreOwner,
    var lifecycleOwner: LifecycleOwner
) : BaseInputDialog(activity), View.OnClickListener, LifecycleEventObserver {

    /**
     * Target of the next chat message; an id equal to selfUserId marks the all-users entry, so
     * sendChat sends it to public chat, while any other user gets a message addressed to that
     * person.
     */
    private var currentUser: UserBean? = null
    /**
     * Last keyboard visibility seen by onKeyboardVisibilityChanged; repeated layout passes report
     * the same state, and only a change from shown to hidden can dismiss the dialog.
     */
    private var keyboardShown = false
    /**
     * When true, dp_41 is added to every non-zero height reported to keyboard listeners.
     */
    private var extraBottomSpaceEnabled = false
    /**
     * When true, trySendMessage dismisses the dialog after a successful send.
     */
    private var closeAfterSend = false
    /**
     * Holds one of the KEYBOARD_* constants: show and dismiss set the transition value, and the
     * show and dismiss listeners then set SHOW or HIDE.
     */
    var mKeyboardStatus: Int = KEYBOARD_HIDE

    private var inputListener: RoomInputListener? = null
    private var dialogListener: RoomInputDialogListener? = null

    /**
     * Whether the emoji panel is wanted; if still true when the keyboard hides while the dialog
     * shows, the panel is revealed through MSG_SHOW_EXPRESSIONKEYBOARD.
     */
    private var expressionShown = false
    /**
     * Loading text read in initView; while the input's hint equals it, trySendMessage refuses to
     * send.
     */
    private var loadingHint: String? = null

    /**
     * Delays the chat refresh, the end of the speaking cooldown and the deferred emoji panel, and
     * passes each message to handleMessage.
     */
    private var handler: Companion.InputWeakHandler = Companion.InputWeakHandler(this)
    /**
     * Copy-on-write, so listeners may register or unregister while the list is iterated; dismiss
     * clears it, so listeners must register again after each dismiss.
     */
    private val keyboardListeners = CopyOnWriteArrayList<OnKeyBoardListener?>()

    /**
     * Added to the decor view in show and removed in dismiss; every global layout measures the
     * keyboard again.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        checkKeyboardHeight(this@RoomInputDialog)
    }

    private var businessViewModel: RoomBusinessViewModel? = null
    private var speakBanned = false
    private var wrapRoomInfo: NewWrapRoomInfo? = null
    /**
     * True while the emoji button is switching the panel, so the keyboard hiding because of that
     * switch does not dismiss the dialog.
     */
    private var expressionPending = false
    private var inputBackground: View? = null
    /**
     * Built in initData with the all-users entry at index 0; stays null if no room info was set
     * before initData ran.
     */
    private var atUserList: MutableList<UserBean?>? = null
    private var decorView: View? = null
    private var expressionKeyboard: ExpressionKeyboard? = null
    private var sendButton: View? = null
    private var expressionButton: ImageView? = null
    private var atButton: ImageView? = null
    private var inputEditText: MyRichEditText? = null
    private var rootView: View? = null
    /**
     * Cleared after each send and set again by MSG_CANSPEAK, updateSpeakState or setCanSpeak.
     */
    private var canSpeak = false
    /**
     * When true, sendContent sends a fly-screen message instead of chat; dismiss resets it.
     */
    private var flyScreenEnabled = false
    /**
     * Flipped by the at button, which swaps that button's icon.
     */
    private var toUserEnabled = false
    private var flyScreenButton: ImageView? = null
    private var closeButton: View? = null
    private var allUsersBean: UserBean? = null
    private var hintText: String? = ""
    /**
     * Id given to the all-users entry; sendChat compares the target's id with it to choose a
     * public send.
     */
    private val selfUserId = "-1"
    /**
     * Applied to the edit text in initData; the text watcher shows a toast once the text is longer
     * than this.
     */
    private val maxLength = 50

    /**
     * Posted from the dismiss listener; the show listener posts the false event.
     */
    private fun postAdConfigVisible() {
        HFBus.getInstance().postEvent(AdConfigEvent(true))
    }

    private fun postAdConfigHidden() {
        HFBus.getInstance().postEvent(AdConfigEvent(false))
    }

    /**
     * 发送公屏消息；选中非「所有人」的用户时发送给该用户。
     */
    private fun sendChat(msg: String, roomUid: String?) {
        // Each send below is bound to lifecycleOwner, so its subscription is disposed with that
        // owner, and a response is only logged.
        if (activity != null && lifecycleOwner != null) {
            val userId = currentUser?.id
            val userName = currentUser?.alias
            val userRid = currentUser?.rid
            // With no selected user, the message goes to public chat.
            if (currentUser != null) {
                if (selfUserId == userId) {
                    TcpPipeBus.getInstance()
                        .sendTcpCmd(SendPublicChatConverter(msg, roomUid))
                        .doOnDispose { logChatDispose() }
                        .to(bindLifecycle(lifecycleOwner))
                        .subscribe { response -> HFLog.d("RoomInputDialog", "response$response") }
                } else {
                    // Any user other than the all-users entry receives a directed message carrying
                    // that user's id, alias and rid.
                    TcpPipeBus.getInstance()
                        .sendTcpCmd(
                            SendPublicChatToPersonConverter(
                                msg,
                                roomUid,
                                userId,
                                userName,
                                userRid
                            )
                        )
                        .doOnDispose { logPersonDispose() }
                        .to(bindLifecycle(lifecycleOwner))
                        .subscribe { response -> HFLog.d("RoomInputDialog", "response$response") }
                }
            } else {
                TcpPipeBus.getInstance()
                    .sendTcpCmd(SendPublicChatConverter(msg, roomUid))
                    .doOnDispose { logFallbackDispose() }
                    .to(bindLifecycle(lifecycleOwner))
                    .subscribe { response -> HFLog.d("RoomInputDialog", "response$response") }
            }
            // The input is cleared once the command is issued, without waiting for a response.
            inputEditText?.setText("")
        }
    }

    /**
     * 发送当前输入内容；首条加载占位未消失前阻止发送；1 秒后触发 [RoomInputDialogListener.refreshChat]。
     */
    private fun trySendMessage(): Boolean {
        // A user who is not logged in only gets a toast.
        if (!UserInfoUtils.isLogin()) {
            Toaster.showShort("去登录")
            return false
        }
        // While the hint still equals the loading text, room data is not ready, so the loading
        // text is shown and nothing is sent.
        if (TextUtils.equals(loadingHint, inputEditText?.getHint().toString())) {
            Toaster.showShort(loadingHint)
            return false
        }
        val text = inputEditText?.getText()?.toString()
        val sent = sendContent(text)
        // The chat refresh is scheduled one second later whether or not the send worked.
        handler.sendEmptyMessageDelayed(MSG_REFRESHCHAT, 1000L)
        if (sent && closeAfterSend) {
            dismiss()
        }
        if (sent) {
            // A sent message starts a cooldown: canSpeak stays false until MSG_CANSPEAK fires 1.5
            // seconds later, or indefinitely if the login user or its coin6all value is missing.
            canSpeak = false
            val user = UserInfoUtils.getLoginUserBean() ?: return true
            if (TextUtils.isEmpty(user.coin6all)) {
                return true
            }
            handler.sendEmptyMessageDelayed(MSG_CANSPEAK, 1500L)
        }
        return sent
    }

    /**
     * 实际发送群聊或飞屏消息。
     */
    private fun sendContent(content: String?): Boolean {
        if (!UserInfoUtils.isLogin()) {
            return false
        }
        // Without room info nothing can be sent.
        val wrap = wrapRoomInfo ?: return false
        if (activity == null) {
            return true
        }
        // Fly-screen mode reads the raw text itself, skipping the trim and the empty check below.
        if (flyScreenEnabled) {
            return sendFlyMessage()
        }
        // For example "  hi  " becomes "hi" and is sent, while "   " becomes empty and only shows
        // the empty-chat toast.
        val message = trimMessage(content)
        val roomUid = wrap.roominfo?.id
        return if (TextUtils.isEmpty(message)) {
            Toaster.showShort(context.getString(R.string.str_chat_empty))
            false
        } else {
            sendChat(message, roomUid)
            true
        }
    }

    /**
     * 飞屏消息走独立 converter。
     */
    private fun sendFlyMessage(): Boolean {
        // Sends the room's id and rid, the untrimmed input text and two fixed labels through
        // SendFlyConverter, then clears the input and reports success before any response arrives.
        wrapRoomInfo ?: return false
        val message = inputEditText?.getText().toString()
        TcpPipeBus.getInstance()
            .sendTcpCmd(
                SendFlyConverter(
                    wrapRoomInfo!!.roominfo?.id,
                    wrapRoomInfo!!.roominfo?.rid,
                    message,
                    "prop_flymsg",
                    "飞屏"
                )
            )
            .doOnDispose { logFlyDispose() }
            .to(bindLifecycle(lifecycleOwner))
            .subscribe { response -> HFLog.d("RoomInputDialog", "response$response") }
        inputEditText!!.setText("")
        return true
    }

    /**
     * Logs when the lifecycle binding disposes a public-chat send; the three methods below do the
     * same for directed, fallback and fly-screen sends.
     */
    private fun logChatDispose() {
        HFLog.d("RoomInputDialog", "doOnDispose")
    }

    private fun logPersonDispose() {
        HFLog.d("RoomInputDialog", "doOnDispose")
    }

    private fun logFallbackDispose() {
        HFLog.d("RoomInputDialog", "doOnDispose")
    }

    private fun logFlyDispose() {
        HFLog.d("RoomInputDialog", "doOnDispose")
    }

    /**
     * 刷新发言权限、输入 hint 与 @ 列表状态。
     */
    fun refreshRoomState() {
        // Runs only with a login user, room info and a non-empty pubchat value; otherwise nothing
        // changes.
        if (UserInfoUtils.getLoginUserBean() != null && wrapRoomInfo != null && !TextUtils.isEmpty(
                wrapRoomInfo?.pubchat
            )
        ) {
            // Order matters because each step may overwrite the hint: the pubchat hint first, then
            // the banned text if speaking is blocked, then the selected user's hint.
            updateHintByPubchat()
            updateSpeakState()
            updateAtUserList()
        }
    }

    /**
     * 将当前选中用户加入 @ 列表并刷新 hint。
     */
    private fun updateAtUserList() {
        // Adds the selected user only if it is not the all-users entry, the list exists and it is
        // not already in the list, so repeated refreshes add no duplicates.
        if (currentUser != null && selfUserId != currentUser?.id && atUserList != null && !atUserList!!.contains(
                currentUser
            )
        ) {
            atUserList?.add(currentUser!!)
        }
        updateHintByUser()
    }

    /**
     * 更新底部输入框 hint；为空时使用默认文案。
     */
    private fun setHintText(hint: String?) {
        // A null or empty hint falls back to the default room_bottom_chat text, which is also
        // stored in hintText.
        if (!TextUtils.isEmpty(hint)) {
            hintText = hint
        } else {
            hintText = mContext.getResources().getString(R.string.room_bottom_chat)
        }
        inputEditText?.setHint(hintText)
    }

    /**
     * 刷新状态并触发输入框点击。
     */
    fun triggerInputClick() {
        // performClick runs onInputClicked, which closes the emoji panel and asks for the soft
        // keyboard.
        refreshRoomState()
        inputEditText?.performClick()
    }

    /**
     * 键盘可见性变化时同步表情区与 [inputListener] 状态；外部也可直接调用。
     */
    fun onKeyboardVisibilityChanged(isShowKeyBoard: Boolean) {
        if (isShowKeyBoard) {
            if (!keyboardShown) {
                // When the keyboard comes up while the emoji panel is visible, the panel is closed
                // and its button icon reset, so only one of the two is on screen.
                if (expressionKeyboard!!.visibility == View.VISIBLE) {
                    expressionShown = false
                    expressionKeyboard!!.visibility = View.GONE
                    expressionButton?.setImageResource(R.drawable.icon_input_dialog_emoji_normal)
                }
                // The listener hears TEXT_KEYBOARD only on a change from hidden to shown.
                if (inputListener != null) {
                    inputListener!!.changeState(KeyboardState.TEXT_KEYBOARD)
                }
            }
            keyboardShown = true
        } else {
            // The keyboard closed while the dialog shows, no panel is on screen and no panel
            // switch is under way, so the user closed the keyboard; the dialog dismisses and the
            // chat refreshes one second later.
            if (keyboardShown && isShowing && !expressionKeyboard!!.isShown && !expressionPending) {
                expressionPending = false
                dismiss()
                handler.sendEmptyMessageDelayed(MSG_REFRESHCHAT, 1000L)
            }
            // The keyboard closed because the emoji button asked for the panel, so the panel is
            // shown on the next handler pass.
            if (isShowing && expressionShown) {
                handler.sendEmptyMessageDelayed(MSG_SHOW_EXPRESSIONKEYBOARD, 0L)
            }
            keyboardShown = false
        }
    }

    /**
     * 统一设置控件的可用状态（发言禁言等场景）。
     */
    private fun setViewEnabled(view: View?, enabled: Boolean) {
        view?.isEnabled = enabled
    }

    /**
     * 切换表情面板显示；内含互斥关闭键盘或面板的状态机。
     *
     * @param isFirstShowExpression true 表示从键盘态切到且面板未显示时需收起系统键盘
     */
    fun toggleExpression(isFirstShowExpression: Boolean) {
        // Taps are ignored until the switch settles; every branch below, or
        // MSG_SHOW_EXPRESSIONKEYBOARD, sets the click listener again.
        expressionButton!!.setOnClickListener(null)
        expressionPending = true
        if (!UserInfoUtils.isLogin()) {
            Toaster.showShort("请先去登录")
            expressionPending = false
            expressionButton?.setOnClickListener(this)
        } else {
            // The emoji listener is bound again on every toggle.
            setupExpressionListener()
            val shown = expressionShown
            expressionShown = !expressionShown
            // Opening the panel: the listener hears EXPRESSION_KEYBOARD first.
            if (!shown) {
                if (inputListener != null) {
                    inputListener!!.changeState(KeyboardState.EXPRESSION_KEYBOARD)
                }
                // Called with true, the keyboard is hidden if the panel is gone, and the panel is
                // shown at once instead of waiting for the keyboard to close.
                if (isFirstShowExpression) {
                    if (View.GONE == expressionKeyboard!!.visibility) {
                        mInputManager!!.hideSoftInputFromWindow(
                            inputEditText?.getWindowToken(),
                            0
                        )
                    }
                    expressionKeyboard?.visibility = View.VISIBLE
                    expressionButton?.setImageResource(R.drawable.icon_input_dialog_emoji)
                    expressionButton?.setOnClickListener(this)
                }
                // If the panel is already visible it stays up; otherwise only the keyboard is
                // hidden, and the next layout pass calls onKeyboardVisibilityChanged, which posts
                // MSG_SHOW_EXPRESSIONKEYBOARD to reveal the panel.
                if (expressionKeyboard == null || View.GONE != expressionKeyboard!!.visibility) {
                    expressionKeyboard?.visibility = View.VISIBLE
                    expressionButton?.setImageResource(R.drawable.icon_input_dialog_emoji)
                    expressionButton!!.setOnClickListener(this)
                } else if (mInputManager != null) {
                    mInputManager!!.hideSoftInputFromWindow(inputEditText?.getWindowToken(), 0)
                }
            } else {
                // Closing the panel: it is hidden, the keyboard is requested, and the pending flag
                // and click listener are restored at once.
                if (expressionKeyboard != null) {
                    expressionKeyboard!!.visibility = View.GONE
                }
                expressionButton?.setImageResource(R.drawable.icon_input_dialog_emoji_normal)
                if (mInputManager != null) {
                    mInputManager!!.showSoftInput(inputEditText, 0)
                }
                expressionPending = false
                expressionButton?.setOnClickListener(this)
            }
        }
    }

    private fun updateHintByUser() {
        if (currentUser != null) {
            val id = if (currentUser != null) currentUser!!.id else null
            if (selfUserId == id) {
                setHintText(if (currentUser != null) currentUser!!.alias else null)
            } else {
                setHintText("@" + (if (currentUser != null) currentUser!!.alias else null))
            }
        }
    }

    private fun updateHintByPubchat() {
        // Only "1" selects the manager hint; "0" and every other value use the default chat hint.
        when (wrapRoomInfo?.pubchat) {
            "0" -> inputEditText?.setHint(R.string.str_chat_hint)
            "1" -> inputEditText?.setHint(R.string.str_chat_hint_manager)
            else -> inputEditText?.setHint(R.string.str_chat_hint)
        }
    }

    private fun updateSpeakState() {
        // Any non-null auth key from the business view model is treated as a speaking ban; with no
        // view model or no key, every control is enabled.
        if (businessViewModel == null || businessViewModel!!.getAuthKey() == null) {
            canSpeak = true
            speakBanned = false
            inputEditText?.setHintTextColor(context.resources.getColor(com.hf.baselib.R.color.color_a2a2a2))
            setViewEnabled(expressionButton, true)
            setViewEnabled(sendButton, true)
            setViewEnabled(inputEditText, true)
            inputEditText?.requestFocus()
            inputEditText?.setCursorVisible(true)
            setViewEnabled(flyScreenButton, true)
        } else {
            // When banned, the hint turns red with the banned text, any typed text is cleared, the
            // cursor is hidden and the emoji, send, input and fly-screen controls are disabled.
            canSpeak = false
            speakBanned = true
            inputEditText?.setHintTextColor(context.resources.getColor(R.color.color_fe0000))
            inputEditText?.hint = context.resources.getString(R.string.str_speak_state_no)
            inputEditText?.setText("")
            inputEditText?.setCursorVisible(false)
            setViewEnabled(expressionButton, false)
            setViewEnabled(sendButton, false)
            inputEditText?.requestFocus()
            setViewEnabled(inputEditText, false)
            setViewEnabled(flyScreenButton, false)
        }
    }

    /**
     * Observes the host activity's lifecycle so that its ON_STOP reaches onStateChanged.
     */
    override fun adObserver() {
        mContext.lifecycle.addObserver(this)
    }

    /**
     * 注册键盘监听；同一监听仅注册一次。
     */
    fun addOnGlobalLayoutListener(listener: OnKeyBoardListener?) {
        // The same listener is added only once; dismiss clears the list.
        if (!keyboardListeners.contains(listener)) {
            keyboardListeners.add(listener)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // The dismiss listener later sets KEYBOARD_HIDE.
        mKeyboardStatus = KEYBOARD_PRE_SHOW_HIDE
        keyboardShown = false
        if (inputListener != null) {
            inputListener!!.dismiss()
        }
        mInputManager?.hideSoftInputFromWindow(inputEditText?.getWindowToken(), 0)
        // Each registered listener is told the keyboard is gone, with height 0.
        if (!CollectionUtils.isEmpty(keyboardListeners)) {
            val iterator: MutableIterator<OnKeyBoardListener?> =
                keyboardListeners.iterator()
            while (iterator.hasNext()) {
                iterator.next()!!.onKeyBoardChange(false, 0)
            }
        }
        // The next opening starts in normal chat mode.
        flyScreenEnabled = false
        // Stops keyboard measuring for the hidden dialog; show adds the listener again.
        if (decorView != null) {
            decorView!!.viewTreeObserver
                .removeGlobalOnLayoutListener(layoutListener)
        }
        keyboardListeners.clear()
    }

    /**
     * 处理 [WeakHandler] 消息（发言冷却、延迟显示表情面板、刷新聊天等）。
     */
    fun handleMessage(msg: Message?) {
        when (msg?.what) {
            // End of the post-send cooldown started in trySendMessage.
            MSG_CANSPEAK -> {
                canSpeak = true
            }

            // Deferred second half of opening the emoji panel: the pending flag clears, the panel
            // appears and the button works again.
            MSG_SHOW_EXPRESSIONKEYBOARD -> {
                expressionPending = false
                if (expressionKeyboard != null) {
                    expressionKeyboard!!.visibility = View.VISIBLE
                }
                expressionButton?.setOnClickListener(this)
                expressionButton?.setImageResource(R.drawable.icon_input_dialog_emoji)
                // While the dialog shows, listeners get the panel's height, dp_230 plus dp_50,
                // plus dp_41 when extra bottom space is on; otherwise they get 0.
                if (!CollectionUtils.isEmpty(keyboardListeners)) {
                    if (isShowing) {
                        val iterator: MutableIterator<OnKeyBoardListener?> =
                            keyboardListeners.iterator()
                        while (iterator.hasNext()) {
                            val onKeyBoardLister: OnKeyBoardListener? = iterator.next()
                            var height =
                                (DensityUtil.getResourcesDimension(R.dimen.dp_230)
                                        + DensityUtil.getResourcesDimension(
                                    com.hf.baselib.R.dimen.dp_50
                                ))
                            if (extraBottomSpaceEnabled) {
                                height += DensityUtil.getResourcesDimension(R.dimen.dp_41)
                            }
                            onKeyBoardLister!!.onKeyBoardChange(true, height)
                        }
                    } else {
                        val iterator: MutableIterator<OnKeyBoardListener?> =
                            keyboardListeners.iterator()
                        while (iterator.hasNext()) {
                            iterator.next()!!.onKeyBoardChange(false, 0)
                        }
                    }
                }
            }

            // Scheduled one second after a send attempt or after the keyboard closes the dialog.
            MSG_REFRESHCHAT -> {
                if (dialogListener != null) {
                    dialogListener!!.refreshChat()
                }
            }

            else -> {}
        }
    }


    /**
     * Inflated without a parent view.
     */
    override fun initContentView(): View {
        return LayoutInflater.from(mContext)
            .inflate(R.layout.input_dialog_full_screen, null)
    }

    override fun initData() {
        // Takes effect only if initView has already found the edit text.
        inputEditText?.setEditTextMaxLength(maxLength)
        // The view model is scoped to the host activity, so updateSpeakState reads the auth key
        // held there.
        businessViewModel = ViewModelProvider(mContext).get(RoomBusinessViewModel::class.java)
        // Room info must be set before this runs, or the at list stays null.
        atUserList = buildAtUserList()
    }

    private fun buildAtUserList(): MutableList<UserBean?>? {
        // Returns a one-item list with the all-users entry at index 0, creating that entry the
        // first time.
        wrapRoomInfo ?: return null
        val userList = ArrayList<UserBean?>()
        if (allUsersBean == null) {
            createAllUsersBean()
        }
        if (allUsersBean != null) {
            userList.add(0, allUsersBean)
        }
        return userList
    }

    override fun initListener() {
        val dialog = this
        flyScreenButton?.setOnClickListener { view ->
            toggleFlyScreen(dialog, view)
        }
        atButton?.setOnClickListener { view ->
            toggleAtUser(dialog, view)
        }
        // The send button appears only while there is text, and a toast warns once the text passes
        // maxLength, for example at 51 characters.
        inputEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        sendButton?.visibility = View.VISIBLE
                    } else {
                        sendButton?.visibility = View.GONE
                    }
                    if (s.length > maxLength) {
                        Toaster.showShort("最多输入" + maxLength + "字")
                    }
                }
            }
        })
        closeButton?.setOnClickListener { view ->
            onCloseClick(dialog, view)
        }
        // The dismiss and show listeners set the keyboard status and post the matching ad
        // visibility event.
        setOnDismissListener { di ->
            onDialogDismissed(dialog, di)
        }
        setOnShowListener { di -> onDialogShown(dialog, di) }
        inputEditText?.setOnClickListener { view -> onInputClicked(dialog, view) }
        // Only the emoji button uses this class's onClick; the other controls get their own
        // handlers.
        expressionButton?.setOnClickListener(this)
        sendButton?.setOnClickListener { view -> onSendClicked(dialog, view) }
    }

    /**
     * Records the tap, then dismisses.
     */
    private fun onCloseClick(dialog: RoomInputDialog, view: View) {
        Tracker.onClick(view)
        dialog.dismiss()
    }

    /**
     * 切换飞屏模式，并同步按钮图标与输入 hint。
     */
    private fun toggleFlyScreen(dialog: RoomInputDialog, view: View) {
        Tracker.onClick(view)
        // Switching off sets the default hint; switching on sets chat_big_fly_hint formatted with
        // the literal "1000".
        dialog.flyScreenEnabled = !dialog.flyScreenEnabled
        if (!dialog.flyScreenEnabled) {
            flyScreenButton?.setImageResource(R.drawable.icon_input_send_fly_screen_normal)
            setHintText("")
        } else {
            flyScreenButton?.setImageResource(R.drawable.icon_input_send_fly_screen)
            setHintText(dialog.activity.getResources().getString(R.string.chat_big_fly_hint, "1000"))
        }
    }

    private fun toggleAtUser(dialog: RoomInputDialog, view: View) {
        Tracker.onClick(view)
        // Only swaps the at button's icon here.
        dialog.toUserEnabled = !dialog.toUserEnabled
        if (dialog.toUserEnabled) {
            atButton?.setImageResource(R.drawable.icon_input_dialog_touser)
        } else {
            atButton?.setImageResource(R.drawable.icon_input_dialog_touser_normal)
        }
    }

    /**
     * Runs once the dialog is gone: status HIDE and the ad visibility event set to true.
     */
    private fun onDialogDismissed(dialog: RoomInputDialog, di: DialogInterface) {
        dialog.mKeyboardStatus = KEYBOARD_HIDE
        dialog.postAdConfigVisible()
    }

    /**
     * Runs once the dialog is on screen: status SHOW and the ad visibility event set to false.
     */
    private fun onDialogShown(dialog: RoomInputDialog, di: DialogInterface) {
        dialog.mKeyboardStatus = KEYBOARD_SHOW
        dialog.postAdConfigHidden()
    }

    private fun onInputClicked(dialog: RoomInputDialog, view: View) {
        Tracker.onClick(view)
        // Without a login the user only gets a toast; otherwise the emoji panel closes before the
        // soft keyboard is requested, so the two are never shown together.
        if (!UserInfoUtils.isLogin()) {
            Toaster.showShort("去登录")
        } else {
            if (dialog.expressionKeyboard?.visibility == View.VISIBLE) {
                dialog.expressionShown = false
                dialog.expressionKeyboard?.visibility = View.GONE
                dialog.expressionButton?.setImageResource(R.drawable.icon_input_dialog_emoji_normal)
            }
            dialog.mInputManager?.showSoftInput(dialog.inputEditText, 0)
        }
    }

    private fun onSendClicked(dialog: RoomInputDialog, view: View) {
        Tracker.onClick(view)
        // The send result is ignored here.
        dialog.trySendMessage()
    }

    override fun initView() {
        rootView = findViewById(R.id.fl_input_dialog_root)
        rootView?.fitsSystemWindows = true
        // Stays invisible until the first global layout after show, when checkKeyboardHeight makes
        // it visible.
        rootView?.visibility = View.INVISIBLE
        inputEditText = findViewById(R.id.et_chat_info)
        expressionButton = findViewById(R.id.iv_expression)
        atButton = findViewById(R.id.iv_at_btn)
        expressionButton?.isEnabled = true
        sendButton = findViewById(R.id.sendChat)
        expressionKeyboard = findViewById(R.id.rl_expression_page)
        inputBackground = findViewById(R.id.v_input_dialog_bg)
        // The background view also acts as the close button, so tapping outside the input bar
        // dismisses.
        closeButton = findViewById(R.id.v_input_dialog_bg)
        flyScreenButton = findViewById(R.id.iv_send_fly_screen)
        loadingHint = mContext.getResources().getString(R.string.str_chat_loading_data)
    }

    /**
     * 去掉消息首尾空白。
     */
    private fun trimMessage(msg: String?): String {
        // Matches the leading and the trailing whitespace runs and removes both while keeping
        // inner spaces: " a b " becomes "a b".
        return Pattern.compile("^\\s*|\\s*$").matcher(msg).replaceAll("")
    }

    private fun createAllUsersBean() {
        // The alias is the all-users label and the id is selfUserId, so picking this entry sends
        // to public chat.
        allUsersBean = UserBean().apply {
            this.alias = "所有人"
            this.id = selfUserId
        }
    }

    fun onChildDestroy() {
        // Drops both listeners so the dialog no longer calls back into its host.
        inputListener = null
        dialogListener = null
    }

    /**
     * 绑定表情点击：插入 [PhoneEmotionParser] 解析后的表情，或提示贵族锁定文案。
     */
    private fun setupExpressionListener() {
        expressionKeyboard?.setOnOperateListener(object : ExpressionKeyboard.OnOperateListener {
            override fun selectedSmileyVo(sv: SmileyVo) {
                // An empty faceName is ignored; otherwise the parsed emotion spans are inserted
                // into the input.
                if (!TextUtils.isEmpty(sv.faceName)) {
                    val spannable =
                        PhoneEmotionParser.getInstance().addEmotionsSpans(sv.faceName)
                    inputEditText!!.insertIcon(spannable)
                }
            }

            override fun deleteSmileyVo() {
                // Removes the last character; with empty text it does nothing.
                val editable = inputEditText?.text
                if (!TextUtils.isEmpty(editable) && editable != null) {
                    editable.delete(editable.length - 1, editable.length)
                }
            }

            override fun selectedInteractiveEmotion(emotion: EmotionShowInfo) {}

            override fun onEmotionClick(emotion: EmotionShowInfo) {}

            override fun onEmotionTabClick(tab: ExpressKeyBoardTab) {}

            // Shows the emotion's lockTips text, or the default locked text when it is blank.
            override fun onLockedNobleEmotionClick(emotion: EmotionShowInfo) {
                var hint = emotion.lockTips
                if (hint.isNullOrBlank()) {
                    hint = getContext().getString(com.hf.baselib.R.string.room_noble_emotion_locked)
                }
                Toaster.showShort(hint)
            }

            override fun onNoblePrivilegeClick() {
            }
        })
    }

    fun removeOnGlobalLayoutListener(onKeyBoardLister: OnKeyBoardListener?) {
        // Removes a listener that show's layout pass would otherwise keep notifying.
        if (!CollectionUtils.isEmpty(keyboardListeners)) {
            keyboardListeners.remove(onKeyBoardLister)
        }
    }

    fun setCanSpeak(canSpeak: Boolean) {
        this.canSpeak = canSpeak
    }

    fun setCurrentUserBean(userBean: UserBean?) {
        currentUser = userBean
    }

    fun setInputListener(roomInputListener: RoomInputListener?) {
        inputListener = roomInputListener
    }

    fun setRoomInputDialogListener(roomInputDialogListener: RoomInputDialogListener?) {
        dialogListener = roomInputDialogListener
    }

    /**
     * Needed before initData builds the at list and before any send, since both return early
     * without it.
     */
    fun setWrapRoomInfo(wrapRoomInfo: NewWrapRoomInfo) {
        this.wrapRoomInfo = wrapRoomInfo
    }

    override fun onClick(v: View?) {
        Tracker.onClick(v)
        // Only the emoji button is routed here, always with isFirstShowExpression false, so the
        // panel opens after the keyboard closes.
        when (v?.id) {
            R.id.iv_expression -> toggleExpression(false)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back dismisses the dialog; false is returned for every key, so no key event is reported
        // as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
        }
        return false
    }

    override fun onStart() {
        // Clears the fullscreen window flag and resets the fly-screen icon and hint each start,
        // matching the fly mode that dismiss turned off.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        flyScreenButton?.setImageResource(R.drawable.icon_input_send_fly_screen_normal)
        setHintText("")
        super.onStart()
    }

    /**
     * 宿主 ON_STOP 时按键盘收起处理。
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // A host stop counts as the keyboard closing, which can dismiss the dialog; listeners
            // get height 0 only if the dialog is then no longer showing.
            Lifecycle.Event.ON_STOP -> {
                onKeyboardVisibilityChanged(false)
                notifyKeyboardListeners(false, 0)
            }

            else -> {}
        }
    }

    fun setSupportCustomFastSpeak(support: Boolean) {
        //不支持自定义显示底部快速发言按钮
    }

    override fun show() {
        // After super.show the status is set to the transition value until the show listener sets
        // SHOW.
        super.show()
        mKeyboardStatus = KEYBOARD_PRE_SHOW_HIDE
        if (inputListener != null) {
            inputListener!!.show()
        }
        inputEditText?.setFocusable(true)
        inputEditText?.isFocusableInTouchMode = true
        inputEditText?.requestFocus()
        // Refreshes speaking state and hints, then asks for the soft keyboard through the input's
        // click handler.
        triggerInputClick()
        // The decor view is cached on the first show; without a window, show returns before any
        // layout listener is added.
        if (decorView == null) {
            decorView = if (window != null) {
                window!!.decorView
            } else {
                return
            }
        }
        decorView!!.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * 对外刷新入口，等同 [refreshRoomState]。
     */
    fun updateState() {
        refreshRoomState()
    }

    /**
     * 根据屏幕高度粗判键盘是否展开，并通知监听。
     */
    private fun checkKeyboardHeight(dialog: RoomInputDialog) {
        // Returns before show has cached the decor view.
        if (dialog.decorView == null) {
            return
        }
        dialog.rootView?.visibility = View.VISIBLE
        val r = Rect()
        dialog.decorView?.getWindowVisibleDisplayFrame(r)
        val screenHeight: Int = DensityUtil.getScreenHeight()
        // The keyboard height is the gap below the visible frame: with a screen height of 2340 and
        // a frame bottom of 1500 it is 840, larger than 75dp in pixels, so the keyboard counts as
        // shown.
        val heightKeyBoard = screenHeight - r.bottom
        val isShowKeyBoard = heightKeyBoard > DensityUtil.dip2px(75f)
        dialog.onKeyboardVisibilityChanged(isShowKeyBoard)
        dialog.notifyKeyboardListeners(isShowKeyBoard, heightKeyBoard)
    }

    private fun notifyKeyboardListeners(isShowKeyBoard: Boolean, keyBordHeight: Int) {
        // With the keyboard shown, each listener gets dp_54 plus the keyboard height, plus dp_41
        // with extra bottom space; for a keyboard height of 840 that is dp_54 + 840.
        if (keyboardListeners == null || keyboardListeners.size == 0) return
        if (isShowKeyBoard) {
            for (onKeyBoardLister in keyboardListeners) {
                var height = DensityUtil.getResourcesDimension(com.hf.baselib.R.dimen.dp_54)
                if (extraBottomSpaceEnabled) {
                    height += DensityUtil.getResourcesDimension(R.dimen.dp_41)
                }
                onKeyBoardLister!!.onKeyBoardChange(isShowKeyBoard, height + keyBordHeight)
            }
        } else if (!isShowing) {
            for (onKeyBoardLister in keyboardListeners) {
                onKeyBoardLister!!.onKeyBoardChange(false, 0)
            }
        }
    }

    companion object {
        /** 键盘状态：对话框已显示。 */
        const val KEYBOARD_SHOW = 1

        /** 键盘状态：显示 / 隐藏过渡中。 */
        const val KEYBOARD_PRE_SHOW_HIDE = 2

        /** 键盘状态：对话框已隐藏。 */
        const val KEYBOARD_HIDE = 0

        /**
         * Message codes for the handler; handleMessage dispatches on them.
         */
        const val MSG_SHOW_EXPRESSIONKEYBOARD = 9

        const val MSG_CANSPEAK = 6

        const val MSG_REFRESHCHAT = 17

        /**
         * Passes every message to handleMessage of the dialog it was built with.
         */
        class InputWeakHandler(
            handleContainer: RoomInputDialog
        ) : WeakHandler<RoomInputDialog>(handleContainer) {
            override fun onHandleMessage(roomInputDialog: RoomInputDialog, message: Message?) {
                roomInputDialog.handleMessage(message)
            }
        }
    }
}
