/*
 * Shows a radio room's mic seats as one horizontal row whose order is the first mic seat, then the
 * boss seat, then the other mic seats. Seat data comes from two places: updateMicList supplies the
 * mic list, and the view model's bossMic LiveData supplies the boss seat. Each change rebuilds the
 * display list in refreshSeatList, and applySeatList compares it with seatListData entry by entry.
 * When the size is unchanged, only the rows with payload changes are rebound, and SeatAdapter
 * applies the mute, charm or speaking part that changed. SeatViewHolder binds each row and posts
 * click events on HFBus for user cards, seat requests and sound toggles.
 */
package com.fv.live.room.fragment.radio

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.bean.RadioMakeVoiceRequestEvent
import com.fv.live.room.databinding.FragmentRadioSeatSudV2Binding
import com.fv.live.room.event.SendVoiceChangeSoundEvent
import com.fv.live.room.util.bindRadioAvatarFrame
import com.fv.live.room.util.resolveMicHaloLottieUrl
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.fv.live.room.widget.RadioSiteLottieView
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.UrlUtils
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus
import kotlin.math.max

class RadioSudV2SeatFragment :
    BaseRadioSeatFragment<FragmentRadioSeatSudV2Binding, RadioRoomSeatViewModel>() {

    /**
     * Created lazily so the base class (through getSeatRecyclerAdapter) and initView get the same
     * adapter instance, whichever asks first.
     */
    private val seatAdapterLazy = lazy { SeatAdapter() }
    /**
     * Latest list from updateMicList; refreshSeatList builds rows from clone() results and never
     * from these objects.
     */
    private var micList: List<RadioMICListBean.RadioMICContentBean> = emptyList()
    /**
     * Starts as a placeholder with seat "88", so the boss slot is shown before bossMic emits
     * anything.
     */
    private var selfSeat: RadioMICListBean.RadioMICContentBean = createPlaceholderSeat()

    override fun getSeatRecyclerAdapter(): RecyclerView.Adapter<*> = seatAdapterLazy.value

    /**
     * Room messages are ignored; seat state arrives only through updateMicList, seatSizeChanged
     * and bossMic.
     */
    override fun handleRoomMsg(roomMsg: RoomMsgBean) = Unit

    override fun initData() {
        super.initData()
        // Bound to the view lifecycle, so boss updates stop when the view is destroyed.
        viewModel.bossMic.observe(viewLifecycleOwner) { boss ->
            onBossMicChanged(boss)
        }
    }

    override fun initView() {
        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = seatAdapter
            // With no item animator, frequent payload updates redraw rows in place without change
            // animations.
            itemAnimator = null
        }
        refreshSeatList()
    }

    override fun notifySeatSpeakingChanged(adapter: RecyclerView.Adapter<*>, index: Int) {
        // The plain string payload is matched by the payload-aware onBindViewHolder, which then
        // refreshes only the speaking halo.
        adapter.notifyItemChanged(index, "payload_seat_speaking")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRadioSeatSudV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun seatSizeChanged(newSize: Int) {
        // Sizes of zero or less and repeated sizes are ignored, so the list is rebuilt only on a
        // real change.
        if (newSize > 0 && newSize != seatSize) {
            seatSize = newSize
            refreshSeatList()
        }
    }

    override fun updateMicList(micList: List<RadioMICListBean.RadioMICContentBean>) {
        this.micList = micList
        refreshSeatList()
    }

    // Display order: first mic seat (host), then the boss seat, then the remaining mic seats.
    private fun refreshSeatList() {
        // Padding seats are numbered by their index in the padded list: with 2 mics and seatSize
        // 5, seats "2", "3" and "4" are added.
        val seats = micList.map { it.clone() as RadioMICListBean.RadioMICContentBean }.toMutableList()
        while (seats.size < seatSize) {
            seats.add(
                RadioMICListBean.RadioMICContentBean().apply {
                    seat = seats.size.toString()
                }
            )
        }

        val displaySeats = mutableListOf<RadioMICListBean.RadioMICContentBean>()
        // With no mics and no padding, a host placeholder with seat "99" is added, so the row
        // still shows a host and a boss slot.
        if (seats.isEmpty()) {
            displaySeats.add(
                RadioMICListBean.RadioMICContentBean().apply {
                    seat = "99"
                }
            )
        } else {
            displaySeats.add(seats.removeAt(0))
        }
        displaySeats.add(selfSeat.clone() as RadioMICListBean.RadioMICContentBean)
        displaySeats.addAll(seats)

        applySeatList(displaySeats)
    }

    private fun onBossMicChanged(boss: RadioMICListBean.RadioMICContentBean?) {
        // A null boss falls back to the "88" placeholder, which bindSeatInfo treats as the boss
        // seat.
        selfSeat = boss ?: createPlaceholderSeat()
        refreshSeatList()
    }

    private fun createPlaceholderSeat(): RadioMICListBean.RadioMICContentBean {
        return RadioMICListBean.RadioMICContentBean().apply {
            seat = "88"
        }
    }

    private fun applySeatList(newSeatList: List<RadioMICListBean.RadioMICContentBean>) {
        // A change in size rebuilds everything and rebinds all rows, which also resizes items
        // because their width depends on the row count.
        if (seatListData.size != newSeatList.size) {
            seatListData.clear()
            seatListData.addAll(newSeatList)
            seatAdapter.notifyDataSetChanged()
            return
        }

        // With the same size, each index is compared with its old entry, and only entries whose
        // payload reports view changes are notified; the new bean replaces the old one either way.
        newSeatList.forEachIndexed { index, newData ->
            val oldData = seatListData[index]
            val payload = buildRadioSeatPayload(oldData, newData)
            seatListData[index] = newData
            if (payload.hasViewChanges) {
                seatAdapter.notifyItemChanged(index, payload)
            }
        }
    }

    private val seatAdapter: SeatAdapter
        get() = seatAdapterLazy.value

    private inner class SeatAdapter : RecyclerView.Adapter<SeatViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatViewHolder {
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_radio_sud_v2_seat, parent, false)
            // Width is worked out when the holder is created and on each full bind, e.g. a 1080px screen with 6 seats
            // gives 180px, with a floor of 58dp. An empty list counts as one seat, so there is no
            // division by zero.
            val visibleCount = max(seatListData.size, 1)
            val screenWidth = parent.resources.displayMetrics.widthPixels
            val itemWidth = max(screenWidth / visibleCount, DensityUtil.dip2px(58f))
            root.layoutParams = RecyclerView.LayoutParams(itemWidth, DensityUtil.dip2px(104f))
            return SeatViewHolder(root)
        }

        override fun onBindViewHolder(holder: SeatViewHolder, position: Int) {
            val visibleCount = max(seatListData.size, 1)
            val screenWidth = holder.itemView.resources.displayMetrics.widthPixels
            val itemWidth = max(screenWidth / visibleCount, DensityUtil.dip2px(58f))
            val params = holder.itemView.layoutParams
            if (params != null && params.width != itemWidth) {
                params.width = itemWidth
                holder.itemView.layoutParams = params
            }
            holder.bindSeatInfo(seatListData[position], position)
        }

        override fun onBindViewHolder(holder: SeatViewHolder, position: Int, payloads: MutableList<Any>) {
            // Speaking notifications come as a string payload, while diffs come as
            // RadioSeatPayload; any other payload goes to the full bind in super.
            val seatPayloads = payloads.filterIsInstance<RadioSeatPayload>()
            // A fullBind payload rebinds the whole row and skips the partial updates.
            if (seatPayloads.any { it.fullBind }) {
                holder.bindSeatInfo(seatListData[position], position)
                return
            }
            val speakingPayload = payloads.contains("payload_seat_speaking")
            if (!speakingPayload && seatPayloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
                return
            }
            val bean = seatListData[position]
            val soundChanged = seatPayloads.any { it.soundChanged }
            if (soundChanged) {
                holder.bindMute(bean)
            }
            if (seatPayloads.any { it.charmChanged }) {
                holder.bindCharm(bean)
            }
            // A sound change also rebinds the halo, so a seat that was just muted stops showing as
            // speaking.
            if (soundChanged || speakingPayload || seatPayloads.any { it.speakingChanged }) {
                holder.bindSpeaking(bean)
            }
        }

        override fun getItemCount(): Int = seatListData.size

        override fun onViewRecycled(holder: SeatViewHolder) {
            // Lottie animations are stopped before the holder is reused, so a recycled row doesn't
            // keep playing the previous seat's frame or halo.
            holder.cancelAnimations()
            super.onViewRecycled(holder)
        }
    }

    private inner class SeatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val avatarView: HFImageView = itemView.findViewById(R.id.iv_mic_head)
        private val avatarBorderView: HFImageView = itemView.findViewById(R.id.iv_user_pic_border)
        private val avatarFrameView: RadioSiteLottieView = itemView.findViewById(R.id.lottie_dynamic_head_frame)
        private val haloView: RadioSiteLottieView = itemView.findViewById(R.id.circle_view)
        private val muteIcon: ImageView = itemView.findViewById(R.id.iv_mic_mute)
        private val hostIcon: TextView = itemView.findViewById(R.id.tv_host_icon)
        private val aliasText: TextView = itemView.findViewById(R.id.tv_mic_alias)
        private val charmContainer: View = itemView.findViewById(R.id.mic_charm_container)
        private val charmText: TextView = itemView.findViewById(R.id.tv_mic_charm)

        fun bindSeatInfo(bean: RadioMICListBean.RadioMICContentBean, index: Int) {
            // Role depends on position: index 0 is the host, and seat "88" marks the boss.
            val isHost = index == 0
            val isBoss = bean.seat == "88"
            // Fallback number for seats with no seat value: display indices 0, 1 and 2 give 1, and
            // index 3 gives 2.
            val seatNum = (index - 1).coerceAtLeast(1)

            avatarView.setImageURI(bean.picuser.orEmpty())
            // The listener captures the bean from this bind and is replaced on every full bind.
            avatarView.setOnClickListener { view ->
                Tracker.onClick(view)
                // An occupied seat opens the user card. An empty host seat requests seat "99", and
                // an empty other seat opens the operation popup if the current user is on a mic;
                // otherwise it requests that seat.
                if (!bean.uid.isNullOrEmpty()) {
                    HFBus.getInstance().postEvent(ShowUserInfoCardEvent(bean.uid))
                } else {
                    if (isHost) {
                        HFBus.getInstance().postEvent(RadioMakeVoiceRequestEvent("", "99"))
                    } else {
                        val seat = bean.seat ?: seatNum.toString()
                        if (viewModel.isMyselfOnMic()) {
                            showSeatOperationPopup(seat, avatarView)
                        } else {
                            HFBus.getInstance().postEvent(RadioMakeVoiceRequestEvent("", seat))
                        }
                    }
                }
            }

            avatarBorderView.visibility = View.GONE
            avatarFrameView.setAvatarFrameSizeDp(6, 54, 54)
            // The border view is hidden first, and bindRadioAvatarFrame is given it to handle as
            // needed.
            bindRadioAvatarFrame(avatarFrameView, bean, avatarBorderView)
            hostIcon.visibility = View.GONE

            val alias = bean.alias.orEmpty()
            // A nickname gets the colorful style. Without one, a fixed host or boss label is
            // shown, or the seat number with its suffix.
            if (alias.isNotBlank()) {
                aliasText.setTextColor(Color.WHITE)
                ColorfulNickNameShowUtils.showColorfulNickName(
                    aliasText,
                    alias,
                    bean.cnInfo,
                    Color.WHITE
                )
            } else {
                aliasText.setTextColor(Color.WHITE)
                aliasText.text = when {
                    isHost -> "主持"
                    isBoss -> "老板"
                    else -> {
                        val seatValue = bean.seat.orEmpty().ifBlank { seatNum.toString() }
                        "${seatValue}号麦"
                    }
                }
            }

            bindMute(bean)
            bindCharm(bean)
            bindSpeaking(bean)
        }

        fun bindMute(bean: RadioMICListBean.RadioMICContentBean) {
            // The icon is shown only when sound is "0", so the closed drawable is the one seen.
            muteIcon.visibility = if (bean.sound == "0") View.VISIBLE else View.GONE
            muteIcon.setImageResource(
                if (bean.sound == "0") R.drawable.radio_close else R.drawable.radio_open
            )
            muteIcon.setOnClickListener { view ->
                Tracker.onClick(view)
                // Only occupied seats react. The event carries the toggled value ("0" becomes "1"
                // and anything else becomes "0"), and the halo is hidden at once when muting.
                if (!bean.uid.isNullOrEmpty()) {
                    val newSound = (!(bean.sound == "0")).let { if (it) "0" else "1" }
                    if (newSound == "0") {
                        haloView.pauseAnimation()
                        haloView.visibility = View.INVISIBLE
                    }
                    HFBus.getInstance().postEvent(
                        SendVoiceChangeSoundEvent(
                            bean.seat,
                            newSound,
                            bean.uid,
                            bean.picuser,
                            bean.alias.orEmpty()
                        )
                    )
                }
            }
        }

        fun bindCharm(bean: RadioMICListBean.RadioMICContentBean) {
            charmContainer.visibility = View.VISIBLE
            charmText.text = formatCharm(bean.charm)
        }

        fun bindSpeaking(bean: RadioMICListBean.RadioMICContentBean) {
            // The halo shows only for an occupied, unmuted seat that the view model reports as
            // speaking.
            if (
                bean.sound != "0" &&
                !TextUtils.isEmpty(bean.uid) &&
                viewModel.isSeatSpeaking(bean.seat, bean.uid)
            ) {
                haloView.visibility = View.VISIBLE
                // A halo URL resolved from the bean wins; otherwise the default static ripple
                // animation is used.
                val href = resolveMicHaloLottieUrl(bean)
                    ?: UrlUtils.getStaticLottie("radio_mic_ripple_lottie.zip")
                // The tag keeps the URL last loaded, so a speaking update with the same URL only
                // resumes playback and doesn't reload the file.
                if (!haloView.hasLoadUrl || haloView.tag != href) {
                    haloView.loadLottie(href, -1)
                    haloView.tag = href
                }
                haloView.playAnimation()
            } else {
                haloView.pauseAnimation()
                haloView.visibility = View.INVISIBLE
            }
        }

        fun cancelAnimations() {
            avatarFrameView.cancelAnimation()
            haloView.cancelAnimation()
        }

        private fun formatCharm(charm: String?): String {
            // Non-numeric input shows "0", and toIntOrNull also gives 0 when a value overflows
            // Int.
            if (!CharacterUtils.isNumber(charm)) {
                return "0"
            }
            val value = charm?.toIntOrNull() ?: 0
            // Values from 10000 up are shown in units of ten thousand with one truncated decimal:
            // 12345 gives count 1 and decimal 2, so "1.2w".
            if (value >= 10000) {
                val count = value / 10000
                val decimal = (value % 10000) / 1000
                return "$count.${decimal}w"
            }
            return value.toString()
        }
    }
}
