/*
 * Shows the eight seats of a radio-room game in which guests choose each other, and drives the
 * game's steps from the host's button. Game messages reach a RadioLoveViewModel kept in the parent
 * fragment's store. onGameProgress copies each message's user list and step into that model's
 * LiveData, then updateMicList merges choice, sex, charm and head flag into clones of the room's
 * mic list. It compares the clones with seatListData and notifies the adapter only for seats that
 * changed. A step change restyles the step labels and game button, rebinds every seat, and may
 * open the guest-selection dialog once for the current user.
 */
package com.fv.live.room.fragment.radio

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.RadioLoveSelectHeartBean
import com.fv.live.room.bean.RadioLoveUserBean
import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.bean.RadioMakeVoiceRequestEvent
import com.fv.live.room.convert.RadioGameConverter
import com.fv.live.room.databinding.FragmentRadioSeatLoveBinding
import com.fv.live.room.dialog.radio.RadioLoveSelectGuestDialog
import com.fv.live.room.dialog.radio.RadioLoveSelectHeartDialog
import com.fv.live.room.event.SendVoiceChangeSoundEvent
import com.fv.live.room.util.bindRadioAvatarFrame
import com.fv.live.room.util.resolveMicHaloLottieUrl
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.fv.live.room.viewmodel.radio.RadioLoveViewModel
import com.fv.live.room.widget.RadioLoveLayoutManager
import com.fv.live.room.widget.RadioSiteLottieView
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.event.RoomShowH5BottomDialogEvent
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.recyclerview.MultiItemTypeAdapter
import com.hf.baselib.recyclerview.base.PartItemViewDelegate
import com.hf.baselib.recyclerview.base.ViewHolder
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UrlUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.utils.singleClick
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import kotlin.Lazy

class RadioSeatLoveFragment: BaseRadioSeatFragment<FragmentRadioSeatLoveBinding,RadioRoomSeatViewModel>() {
    /**
     * Scoped to the parent fragment's ViewModelStore, so every fragment under the same parent
     * shares this model's game LiveData. A null factoryProducer falls back to this fragment's
     * default factory, and requireParentFragment only runs on first access.
     */
    private val viewModelLazy: Lazy<RadioLoveViewModel> = createViewModelLazy(
        viewModelClass = RadioLoveViewModel::class,
        storeProducer = {
            requireParentFragment().viewModelStore
        },
        factoryProducer = null
    )

    private val radioLoveViewModel get() = viewModelLazy.value
    /**
     * Horizontal padding that centres a 338dp-wide area on the screen. For example, a 1080px
     * screen at density 3 gives dip2px(338) = 1014, so the padding is (1080 - 1014) / 2 = 33px. It
     * is computed when the fragment is constructed.
     */
    private val sidePadding = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(338F)) / 2

    /**
     * Set once the guest-selection dialog has been opened from onGameStepChanged. Nothing in this
     * class resets it, so that automatic dialog opens at most once per fragment instance.
     */
    var hasAppliedMic = false

    override fun initData() {
        super.initData()
        radioLoveViewModel.radioLoveGameStepLD.observe(viewLifecycleOwner) { onGameStepChanged(it) }
        radioLoveViewModel.selectHeartBean.observe(viewLifecycleOwner) {
            // its list is who this guest may choose, not the players
            onGameProgress(it?.content?.progress, null)
            showSelectHeartDialog(it)
        }
        // Each of these beans carries a step and a player list. onGameProgress skips a null field,
        // so a message without a list keeps the previous list.
        radioLoveViewModel.startBean.observe(viewLifecycleOwner) { onGameProgress(it?.content?.progress, it?.content?.list) }
        radioLoveViewModel.selectSeatBean.observe(viewLifecycleOwner) { onGameProgress(it?.content?.progress, it?.content?.userList) }
        radioLoveViewModel.radioLoveProgressLD.observe(viewLifecycleOwner) { onGameProgress(it?.content?.progress, it?.content?.userList) }
        radioLoveViewModel.handSuccessBean.observe(viewLifecycleOwner) { onGameProgress(it?.content?.progress, it?.content?.userList) }
    }

    /** A step of the game from the socket: its players' sides, choices and charm on the seats, then the step. */
    private fun onGameProgress(progress: String?, userList: List<RadioLoveUserBean>?) {
        // The list is written before the step because setValue notifies active observers
        // synchronously. The step observer, onGameStepChanged, then reads radioLoveUserListLD and
        // sees the new list. LiveData also notifies when the step value is unchanged, so that
        // observer runs on every message that carries a progress.
        userList?.let { radioLoveViewModel.radioLoveUserListLD.value = it }
        progress?.let { radioLoveViewModel.radioLoveGameStepLD.value = it }
        // Re-merges the game data into the current mic list, so seats show new choices and charm
        // without waiting for a mic-list update.
        viewModel.micList.value?.let { updateMicList(it) }
    }

    /**
     * Step "1" clears all three labels, "2" highlights tvJiabin, "3" highlights tvXindong and "4"
     * highlights tvGongbu. Only the compere sees the button, whose image is start for steps 1 and
     * 3, next for 2 and publish for 4. Any other step value leaves the views as they are.
     */
    fun updateGameButtons() {
        val currentStep = radioLoveViewModel.radioLoveGameStepLD.value
        if (currentStep.isNullOrEmpty()) return
        val isCompere = viewModel.isMySelfCompere()
        when (currentStep) {
            "1" -> {
                binding.tvXindong.setBackgroundColor(Color.TRANSPARENT)
                binding.tvJiabin.setBackgroundColor(Color.TRANSPARENT)
                binding.tvGongbu.setBackgroundColor(Color.TRANSPARENT)
                if (isCompere) {
                    binding.ivLoveGameBtn.setImageResource(R.drawable.icon_radio_love_start_btn)
                    binding.ivLoveGameBtn.visibility = View.VISIBLE
                } else {
                    binding.ivLoveGameBtn.visibility = View.GONE
                }
            }
            "2" -> {
                binding.tvXindong.setBackgroundColor(Color.TRANSPARENT)
                binding.tvJiabin.setBackgroundResource(R.drawable.shape_radio_love_step_bg)
                binding.tvGongbu.setBackgroundColor(Color.TRANSPARENT)
                if (isCompere) {
                    binding.ivLoveGameBtn.setImageResource(R.drawable.icon_radio_love_next_btn)
                    binding.ivLoveGameBtn.visibility = View.VISIBLE
                } else {
                    binding.ivLoveGameBtn.visibility = View.GONE
                }
            }
            "3" -> {
                binding.tvXindong.setBackgroundResource(R.drawable.shape_radio_love_step_bg)
                binding.tvJiabin.setBackgroundColor(Color.TRANSPARENT)
                binding.tvGongbu.setBackgroundColor(Color.TRANSPARENT)
                if (isCompere) {
                    binding.ivLoveGameBtn.setImageResource(R.drawable.icon_radio_love_start_btn)
                    binding.ivLoveGameBtn.visibility = View.VISIBLE
                } else {
                    binding.ivLoveGameBtn.visibility = View.GONE
                }
            }
            "4" -> {
                binding.tvXindong.setBackgroundColor(Color.TRANSPARENT)
                binding.tvJiabin.setBackgroundColor(Color.TRANSPARENT)
                binding.tvGongbu.setBackgroundResource(R.drawable.shape_radio_love_step_bg)
                if (isCompere) {
                    binding.ivLoveGameBtn.setImageResource(R.drawable.icon_radio_love_publish_btn)
                    binding.ivLoveGameBtn.visibility = View.VISIBLE
                } else {
                    binding.ivLoveGameBtn.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Created lazily because createSeatAdapter calls requireContext, which needs the fragment to
     * be attached.
     */
    private val seatAdapterLazy: Lazy<MultiItemTypeAdapter<RadioMICListBean.RadioMICContentBean>> =
        lazy { createSeatAdapter() }

    override fun getSeatRecyclerAdapter(): MultiItemTypeAdapter<RadioMICListBean.RadioMICContentBean> = seatAdapter
    override fun requireParentViewModel(): Boolean = true

    val seatAdapter: MultiItemTypeAdapter<RadioMICListBean.RadioMICContentBean>
        get() = seatAdapterLazy.value

    /**
     * The two delegates split items on whether seat equals "99", so each item matches exactly one
     * of them.
     */
    private fun createSeatAdapter() = MultiItemTypeAdapter(requireContext(), seatListData).apply {
        addItemViewDelegate(RadioSeatLoveNormalDelegate())
        addItemViewDelegate(RadioSeatLoveHostDelegate())

    }

    /**
     * Reuses all of the normal delegate's binding and click handling, and differs only in layout
     * and match rule.
     */
    inner class RadioSeatLoveHostDelegate : RadioSeatLoveNormalDelegate() {
        override fun getItemViewLayoutId(): Int = R.layout.item_radio_game_love_host
        override fun isForViewType(item: RadioMICListBean.RadioMICContentBean?, position: Int): Boolean {
            return TextUtils.equals(item?.seat, "99")
        }
    }

    open inner class RadioSeatLoveNormalDelegate : PartItemViewDelegate<RadioMICListBean.RadioMICContentBean> {

        override fun getItemViewLayoutId(): Int = R.layout.item_radio_game_love_normal

        override fun isForViewType(item: RadioMICListBean.RadioMICContentBean?, position: Int): Boolean {
            return !isHostSeat(item?.seat)
        }

        fun isHostSeat(seat: String?): Boolean {
            return TextUtils.equals(seat, "99")
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: ViewHolder?, bean: RadioMICListBean.RadioMICContentBean?, position: Int) {
            HFLog.d("RadioSeatMicNormalDelegate", "$position --- bean : $bean")

            val _fragment = this@RadioSeatLoveFragment
            val _seat = bean


            val currentStep = _fragment.radioLoveViewModel.radioLoveGameStepLD.value

            holder?.apply {
                getView<HFImageView?>(R.id.iv_mic_head)?.apply {
                    val headUrl = bean?.picuser ?: ""
                    setImageURI(headUrl)
                    setOnClickListener { view ->
                        onSeatClicked(bean, position, this@RadioSeatLoveNormalDelegate, _fragment, view)
                    }
                }

                val ivUserPicBorder = getView<HFImageView?>(R.id.iv_user_pic_border)
                val lottieDynamicHeadFrame = getView<RadioSiteLottieView?>(R.id.lottie_dynamic_head_frame)
                // Both item layouts need a lottie_dynamic_head_frame view, since the non-null
                // assertion throws if it is missing.
                bindRadioAvatarFrame(
                    lottieDynamicHeadFrame!!,
                    bean,
                    ivUserPicBorder,
                )

                getView<TextView?>(R.id.tv_mic_alias)?.apply {
                    val userAlias = bean?.alias ?: ""
                    // An occupied seat shows the colourful nickname and opens the user card when
                    // tapped. An empty seat shows a fixed placeholder in white at alpha 0xB3
                    // (about 70%), and its listener and compound drawables are cleared so a reused
                    // holder keeps nothing from an earlier user.
                    if (userAlias.isNotEmpty()) {
                        setTextColor(Color.WHITE)
                        ColorfulNickNameShowUtils.showColorfulNickName(this, userAlias, bean?.cnInfo, Color.WHITE)
                        setOnClickListener {view -> showUserCard(bean, view) }
                    } else {
                        setTextColor(Color.parseColor("#B3FFFFFF"))
                        ColorfulNickNameShowUtils.showColorfulNickName(this, "虚位以待", null)
                        setOnClickListener(null)
                        setCompoundDrawables(null, null, null, null)
                    }
                    visibility = View.VISIBLE
                }

                getView<TextView?>(R.id.tv_host_icon)?.apply {
                    visibility = if (TextUtils.equals(bean?.seat, "99")) View.VISIBLE else View.GONE
                }

                getView<ImageView?>(R.id.iv_mic_mute)?.apply {
                    val uid = bean?.uid
                    // On the current user's own seat, the icon is always visible and shows open or
                    // closed by sound. On other seats it appears only when sound is "0". Every
                    // seat gets the toggle listener.
                    if (uid != null && uid == UserInfoUtils.getLoginUid()) {
                        visibility = View.VISIBLE;
                        if (bean.sound == "0") {
                            setImageResource(R.drawable.radio_close);
                        } else {
                            setImageResource(R.drawable.radio_open); // 打开状态
                        }
                    } else {
                        setImageResource(R.drawable.radio_close)
                        visibility = if (bean?.sound == "0") View.VISIBLE else View.GONE
                    }

                    setOnClickListener { view -> toggleMicSound(bean, view) }
                }

                getView<TextView?>(R.id.tv_mic_charm)?.apply {
                    val charm = bean?.charm
                    // Charm and its container are shown only for a non-empty charm. Non-host seats
                    // get the charm icon by sex: "1" gets one drawable, and any other value
                    // (including null) gets the other.
                    if (null != bean && null != charm && charm.isNotEmpty()) {
                        visibility = View.VISIBLE
                        getView<View?>(R.id.mic_charm_container)?.visibility = View.VISIBLE
                        setText(getContributionNum(charm));

                    } else {
                        getView<View?>(R.id.mic_charm_container)?.visibility = View.GONE
                        visibility = View.GONE

                    }
                    if (!TextUtils.equals(bean?.seat, "99")) {
                        if ("1" == bean?.sex) {
                            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_radio_charm_nv, 0, 0, 0)
                        } else {
                            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_radio_charm_nan, 0, 0, 0)
                        }
                    }
                }



                getView<RadioSiteLottieView?>(R.id.circle_view)?.apply {
                    // The halo URL comes from resolveMicHaloLottieUrl, falling back to a static
                    // ripple. The Lottie file is reloaded only if the view reports nothing loaded
                    // or the URL differs from the one kept in tag, so repeated binds from speaking
                    // updates do not restart the animation.
                    val speaking = _fragment.viewModel.isSeatSpeaking(_seat?.seat, _seat?.uid)
                    if (speaking) {
                        val url = _seat?.let { resolveMicHaloLottieUrl(it) }
                            ?: UrlUtils.getStaticLottie("radio_mic_ripple_lottie.zip")
                        if (!hasLoadUrl || url != tag) {
                            loadLottie(url, -1)
                            tag = url
                        }
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }

                // Runs after bindRadioAvatarFrame has set the frame views' visibility. When both
                // frame views are visible, the sex background is hidden. Otherwise it shows only
                // for an occupied non-host seat, coloured by sex. getView is used without null
                // checks here, so both layouts must contain these ids.
                val baseRadioIvUserPicBorder: View = getView(R.id.iv_user_pic_border)
                if ( baseRadioIvUserPicBorder.visibility== View.VISIBLE
                    && getView<View>(R.id.lottie_dynamic_head_frame).visibility == View.VISIBLE) {
                    getView<ImageView>(R.id.iv_mic_sex_bg).visibility = View.GONE
                } else if (!bean?.uid.isNullOrEmpty() && !isHostSeat(bean?.seat)) {
                    getView<ImageView>(R.id.iv_mic_sex_bg).visibility = View.VISIBLE
                    if ("1" == bean?.sex) {
                        getView<ImageView>(R.id.iv_mic_sex_bg)
                            .setImageResource(R.drawable.shape_radio_mic_bg_female)
                    } else {
                        getView<ImageView>(R.id.iv_mic_sex_bg)
                            .setImageResource(R.drawable.shape_radio_mic_bg_male)
                    }
                } else {
                    getView<ImageView>(R.id.iv_mic_sex_bg).visibility = View.GONE
                }

                // The choice badge appears only on non-host seats during steps "1" or "3" whose
                // choice is "2". Host-seat items never touch tv_choice.
                if (!isHostSeat(bean?.seat)) {
                    if (currentStep == "1" || currentStep == "3") {
                        if ("2" == bean?.choice) {
                            getView<View>(R.id.tv_choice).visibility = View.VISIBLE
                        } else {
                            getView<View>(R.id.tv_choice).visibility = View.GONE
                        }
                    } else {
                        getView<View>(R.id.tv_choice).visibility = View.GONE
                    }
                }
            }
        }

        /**
         * An empty seat posts a seat request: a seat of "" or null at position 3 falls back to
         * "3". A compere tapping the occupied host seat while not sitting on "99" posts a request
         * for "99". Every other case opens the seated user's card.
         */
        fun onSeatClicked(bean: RadioMICListBean.RadioMICContentBean?, position: Int, normalDelegate: RadioSeatLoveNormalDelegate, fragment: RadioSeatLoveFragment, view: View?) {
            Tracker.onClick(view)
            val uid = bean?.uid
            if (uid.isNullOrEmpty()) {
                // 申请连麦
                val seatStr = bean?.seat?.takeIf { it.isNotEmpty() } ?: position.toString()
                HFBus.getInstance().postEvent(RadioMakeVoiceRequestEvent("", seatStr))
                return
            }

            if (normalDelegate.isHostSeat(bean?.seat) && fragment.viewModel.isCompereRole()) {
                val myBean = fragment.viewModel.myselfMICBean
                if (myBean?.seat != "99") {
                    HFBus.getInstance().postEvent(RadioMakeVoiceRequestEvent("", "99"))
                    return
                }
            }

            HFBus.getInstance().postEvent(ShowUserInfoCardEvent(uid))
        }
        /**
         * Posts nothing when uid is null or empty.
         */
        private fun showUserCard(bean: RadioMICListBean.RadioMICContentBean?, view: View) {
            Tracker.onClick(view)
            bean?.uid?.takeIf { it.isNotEmpty() }?.let {
                HFBus.getInstance().postEvent(ShowUserInfoCardEvent(it))
            }
        }

        /**
         * Sends the opposite sound state: "0" becomes "1", and anything else, including null,
         * becomes "0". It is posted for any seat, along with that seat's user details.
         */
        private fun toggleMicSound(bean: RadioMICListBean.RadioMICContentBean?, view: View) {
            Tracker.onClick(view)

            val newValue = if (bean?.sound == "0") "1" else "0"
            HFBus.getInstance().postEvent(
                SendVoiceChangeSoundEvent(
                    bean?.seat,
                    newValue,
                    bean?.uid,
                    bean?.picuser,
                    bean?.alias ?: ""
                )
            )
        }
        @SuppressLint("DefaultLocale")
        fun getContributionNum(charm: String): String {
            if (!CharacterUtils.isNumber(charm)) {
                return "0"
            } else {
                val charmNum = charm.toInt()
                return if (charmNum >= 10000) {
                    // 显示N.Nw
                    val zhengshu = charmNum / 10000
                    val xiaoshu = charmNum % 10000 / 1000
                    String.format("%s.%sw", zhengshu, xiaoshu)
                } else {
                    // 正常显示
                    charm
                }
            }
        }

        /**
         * Payloads are ignored and the whole seat is rebound. A payload from updateMicList or
         * notifySeatSpeakingChanged therefore only decides whether an item gets notified.
         */
        override fun itemUpdate(holder: ViewHolder, item: RadioMICListBean.RadioMICContentBean?, position: Int, payloads: List<Any>) {
            convert(holder, item, position)
        }



        override fun onViewHolderCreate(holder: ViewHolder?, itemView: View?) {

        }

        /**
         * Stops both Lottie animations when a holder is recycled, so off-screen holders do not
         * keep playing.
         */
        override fun onViewRecycler(holder: ViewHolder?) {
            super.onViewRecycler(holder)
            holder?.getView<RadioSiteLottieView?>(R.id.lottie_dynamic_head_frame)?.cancelAnimation()
            holder?.getView<RadioSiteLottieView?>(R.id.circle_view)?.cancelAnimation()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The game always uses eight seats, set here and again in seatSizeChanged.
        seatSize = 8
    }

    // 献花玩法固定 8 麦，麦位数变化时保持 8 麦
    override fun seatSizeChanged(newSize: Int) {
        HFLog.d(TAG, "seatSizeChanged: $newSize")
        seatSize = 8
    }

    /**
     * Room messages are ignored here; game state reaches this fragment through RadioLoveViewModel.
     */
    override fun handleRoomMsg(msg: RoomMsgBean) {
    }

    override fun initView() {
        binding.recyclerview.layoutManager = RadioLoveLayoutManager(sidePadding)
        binding.recyclerview.adapter = seatAdapter
        binding.recyclerview.setHasFixedSize(true)
        binding.ivLoveBg.setImageURI(UrlUtils.getStaticDrawablePath("icon_radio_love_fragment_bg.png"))
        binding.ivLoveLab.setImageURI(UrlUtils.getStaticDrawablePath("icon_radio_love_xindong.png"))

        // Needs a login, checked with a tip. At step "4" the command is "publish", otherwise
        // "step". The reply is only logged, and bindLifecycle ties the subscription to the
        // fragment.
        binding.ivLoveGameBtn.singleClick(viewLifecycleOwner) {
            if (UserInfoUtils.isLoginWithTips(true)) {
                TcpPipeBus.getInstance().sendTcpCmd(
                    RadioGameConverter(
                        "voiceGiftLoveGame",
                        if (radioLoveViewModel.radioLoveGameStepLD.value == "4") "publish" else "step",
                        viewModel.rid,
                        UserInfoUtils.getLoginUid()
                    )
                ).to(bindLifecycle()).subscribe { response ->
                    HFLog.d("radiolovenext", "response$response")
                }
            }
        }

        binding.ivRule.singleClick(viewLifecycleOwner) {
            HFBus.getInstance().postEvent(RoomShowH5BottomDialogEvent(UrlStrs.H5URL_BLIND_RULE))
        }
    }

    override fun notifySeatSpeakingChanged(adapter: RecyclerView.Adapter<*>, position: Int) {
        // The payload only triggers a partial notify; itemUpdate still rebinds the whole seat,
        // including the halo.
        adapter.notifyItemChanged(position, "payload_seat_speaking")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun updateMicList(micList: List<RadioMICListBean.RadioMICContentBean>) {

        // The game fields below are written into these clones before they are compared with and
        // stored in seatListData.
        val micBeans = arrayListOf<RadioMICListBean.RadioMICContentBean>()
        micList.forEach {
            val cloneBean = it.clone() as RadioMICListBean.RadioMICContentBean
            micBeans.add(cloneBean)
        }

        // The first entry is the host seat. A missing seat id is set to "99" so the host delegate
        // matches it.
        val hostSeat = micBeans.getOrNull(0)
        if (hostSeat?.seat.isNullOrEmpty()) {
            hostSeat?.seat = "99"
        }

        // Each player's fields are copied onto the first seat with the same uid, and players not
        // seated are skipped. The player's contribution becomes the seat's charm.
        radioLoveViewModel.radioLoveUserListLD.value?.let {
            it.forEach { radioLoveBeans ->
                val matchedBean = micBeans.firstOrNull { mic -> mic.uid == radioLoveBeans.uid }
                if (matchedBean != null) {
                    matchedBean.choice = radioLoveBeans.choice
                    matchedBean.sex = radioLoveBeans.sex
                    matchedBean.charm = radioLoveBeans.contribution
                    matchedBean.isHead = radioLoveBeans.isHead
                }
            }
        }
        // A different seat count replaces the whole list. Otherwise each index is compared, and
        // only seats whose payload reports a view change are notified. needRebindLottie is true
        // when choice, sex or isHead differs.
        if (seatListData.size != micBeans.size) {
            seatListData.clear()
            seatListData.addAll(micBeans)
            seatAdapter.notifyDataSetChanged()
            return
        }
        for (index in micBeans.indices) {
            val newBean: RadioMICListBean.RadioMICContentBean = micBeans[index]
            val oldBean: RadioMICListBean.RadioMICContentBean = seatListData[index]
            val needRebindLottie = oldBean.choice != newBean.choice || oldBean.sex != newBean.sex || oldBean.isHead != newBean.isHead
            val payload = buildRadioSeatPayload(oldBean, newBean, needRebindLottie)
            seatListData[index] = newBean
            if (payload.hasViewChanges) {
                seatAdapter.notifyItemChanged(index, payload)
            }
        }
    }

    /**
     * Per the comment in initData, the user list here holds the guests this user may choose. No
     * dialog opens when content is null.
     */
    private fun showSelectHeartDialog(radioLoveSelectHeartBean: RadioLoveSelectHeartBean?) {
        radioLoveSelectHeartBean?.content?.let {
            val dialog = RadioLoveSelectHeartDialog(it.userList, viewModel.rid)
            dialog.show(childFragmentManager, "RadioLoveSelectHeartDialog")
        }
    }

     fun showSelectGuestDialog(isApplyMic: Boolean?, seat: String?, isStart: Boolean?) {
        // The flags are passed straight to the dialog: isApplyMic true comes from a seat request,
        // and isStart true only when the compere makes that request.
        val dialog = RadioLoveSelectGuestDialog(this,viewModel.rid, isApplyMic, seat, isStart)
        dialog.show(childFragmentManager, "RadioLoveSelectGuestDialog")
    }

    private fun onGameStepChanged(currentStep: String?) {
        // A range notify without payload rebinds every seat through convert, so badges that depend
        // on the step refresh.
        updateGameButtons()
        seatAdapter.notifyItemRangeChanged(0, seatListData.size)
        if (currentStep == "1") {
            radioLoveViewModel.radioLoveUserListLD.value?.let {
                it.forEach { bean ->
                    if (UserInfoUtils.getLoginUid() == bean.uid && bean.choice != "1" && bean.seat != "99" && !hasAppliedMic) {
                        showSelectGuestDialog(false, "", false)
                        hasAppliedMic = true
                    }
                }
            }
        }
    }

    //点击空麦位申请连麦
    override fun delRadioMakeVoiceRequestEvent(event: RadioMakeVoiceRequestEvent) {
        // During step "1", a compere asking for seat "99" starts voice there directly, keeping
        // their current sound. A compere asking for another seat, or any other user, gets the
        // guest dialog with isStart true or false. Other steps fall back to the base handling.
        if (radioLoveViewModel.radioLoveGameStepLD.value == "1") {
            if (viewModel.isCompereRole()) {
                if (event.seat == "99") {
                    val uid = UserInfoUtils.getLoginUid()
                    val seatId = event.seat
                    val myMic = viewModel.myselfMICBean
                    viewModel.sendVoiceStart(uid, seatId, "", sound = myMic?.sound)
                    return
                }
                showSelectGuestDialog(true, event.seat, true)
            } else {
                showSelectGuestDialog(true, event.seat, false)
            }
        } else {
            super.delRadioMakeVoiceRequestEvent(event)
        }
    }
}
