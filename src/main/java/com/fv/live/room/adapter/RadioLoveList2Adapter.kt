/*
 * Displays a radio room's mic seats in a RecyclerView as a host row, a spacer row, and then rows
 * of two seats, all drawn from one flat list whose index 0 is the host. onBindViewHolder maps each
 * row to list indices. For each occupied seat it paints the avatar, name, charm count, speaking
 * halo, mute icon, avatar frame and an extra animation; a free seat gets a placeholder instead.
 * Taps change nothing locally: the holders read the same list at tap time and post events on HFBus
 * for a mic request, gifting, a user card or a sound toggle. refreshData is where new data enters.
 * When the size changes it swaps the whole list; otherwise it replaces entries in place and
 * rebinds only the rows whose seats changed in the compared fields.
 */
package com.fv.live.room.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.bean.RadioMakeVoiceRequestEvent
import com.fv.live.room.event.SendVoiceChangeSoundEvent
import com.fv.live.room.util.bindRadioAvatarFrame
import com.fv.live.room.util.hasRadioAvatarFrame
import com.fv.live.room.util.resolveMicHaloLottieUrl
import com.fv.live.room.widget.RadioSiteLottieView
import com.hf.baselib.bean.UserInfoBean
import com.hf.baselib.event.OpenGiftSource
import com.hf.baselib.event.SendGiftToUidEvent
import com.hf.baselib.event.ShowUserInfoCardEvent
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.FastDoubleClickUtil
import com.hf.baselib.utils.UrlUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus

/**
 * Build it with the Context constructor whenever the host row will be bound. The primary no-arg
 * constructor leaves context null, and the host bind reads it with !!.
 */
class RadioLoveList2Adapter constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This payload is passed with every notifyItemChanged from refreshData; nothing in this class
     * reads it back.
     */
    private val seatUpdatePayload = "radio_love_payload_seat_update"

    /**
     * Decides whether a same-size refresh must rebind a seat's row. Each field is compared with
     * equals (Kotlin !=), so two null values count as equal. seat, and any field not listed, is
     * ignored. refreshData stores the caller's bean objects themselves. If the caller passes the
     * same instances mutated in place, each bean is compared with itself and no change is
     * reported.
     */
    private fun isBeanChanged(
        old: RadioMICListBean.RadioMICContentBean,
        new: RadioMICListBean.RadioMICContentBean,
    ): Boolean {
        return old.uid != new.uid ||
            old.alias != new.alias ||
            old.cnInfo != new.cnInfo ||
            old.picuser != new.picuser ||
            old.sound != new.sound ||
            old.volume != new.volume ||
            old.locatVolume != new.locatVolume ||
            old.charm != new.charm ||
            old.choice != new.choice ||
            old.sex != new.sex ||
            old.isHead != new.isHead ||
            old.avatarHeadType != new.avatarHeadType ||
            old.avatar_border != new.avatar_border ||
            old.micHaloLottieUrl != new.micHaloLottieUrl
    }

    /**
     * These view type codes are returned by getItemViewType and switched on in onCreateViewHolder.
     * The type depends only on row position, never on seat data.
     */
    val TYPE_EMPTY = 1
    val TYPE_NORMAL = 2
    val TYPE_HOST = 3
    /**
     * Only the host bind reads this, to load the icon placed beside the host's name.
     */
    private var context: Context? = null

    /**
     * This secondary constructor supplies the context that the host row needs.
     */
    constructor(context: Context) : this() {
        this.context = context
    }

    /**
     * The bind code and the click code share this flat seat list. Index 0 is the host, and indices
     * 1 onward are seats, two per row from row 2. With 9 entries, getItemCount gives (9 + 1) / 2 +
     * 1 = 6 rows, and rows 2 to 5 show indices 1 to 8. With an empty list the count is still 1, so
     * only the host row exists, and it draws nothing.
     */
    val mBeanList = ArrayList<RadioMICListBean.RadioMICContentBean>()

    // Row 0 is the host, row 1 a spacer, every later row holds two seats
    override fun getItemCount() = (mBeanList.size + 1) / 2 + 1

    /**
     * The item id is just the row position, so it follows the slot rather than the user seated in
     * it.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Row 0 is always the host layout and row 1 always the spacer. Row 1 exists once the list
     * holds at least one entry.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HOST
            1 -> TYPE_EMPTY
            else -> TYPE_NORMAL
        }
    }

    /**
     * This holder is for the spacer row. onBindViewHolder matches neither of its branches for it,
     * so the spacer is never bound.
     */
    class EmptyHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    /**
     * This is the host row holder. Its views are looked up once, at creation. The click handlers
     * always act on mBeanList[0], whatever row this holder sits in. It is an inner class so that
     * the handlers can read the adapter's list.
     */
    inner class HostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mCharmTv: TextView = itemView.findViewById(R.id.tv_mic_charm)
        val mHeadFl: FrameLayout = itemView.findViewById(R.id.miclist_head)
        val mV6ImageView: HFImageView = itemView.findViewById(R.id.iv_mic_head)
        val mAliasView: LinearLayout = itemView.findViewById(R.id.ll_mic_alias)
        val mAliasTv: TextView = itemView.findViewById(R.id.tv_mic_alias)
        val mMuteIv: ImageView = itemView.findViewById(R.id.iv_mic_mute)
        val mCircleView: RadioSiteLottieView = itemView.findViewById(R.id.circle_view)
        val mDynamicHeadLottieView: RadioSiteLottieView =
            itemView.findViewById(R.id.lottie_dynamic_head_frame)
        var mlottieView: LottieAnimationView = itemView.findViewById(R.id.lottie_radio_light)
        val mChoiceTv: TextView = itemView.findViewById(R.id.tv_choice)
        var iv_user_icon: HFImageView = itemView.findViewById(R.id.iv_user_icon)
        var iv_user_border: HFImageView = itemView.findViewById(R.id.iv_user_border)
        var tv_user_name: TextView = itemView.findViewById(R.id.tv_user_name)
        var name_container: RelativeLayout = itemView.findViewById(R.id.name_container)
        var iv_user_pic_border: HFImageView = itemView.findViewById(R.id.iv_user_pic_border)

        /**
         * Listeners are set once per holder and read the list at tap time, so they see the latest
         * data without a rebind.
         */
        init {
            mV6ImageView.setOnClickListener { onHeadClick(it) }
            mAliasView.setOnClickListener { onAliasClick(it) }
            mMuteIv.setOnClickListener { onMuteClick(it) }
        }

        /**
         * Tracker.onClick runs before the double-tap guard, so every tap is reported even when it
         * is then ignored. A free host seat posts RadioMakeVoiceRequestEvent with "99" as its
         * second argument. An occupied one posts gifting to the host with a fixed source label and
         * index "0". With an empty list the tap does nothing.
         */
        private fun onHeadClick(view: View) {
            Tracker.onClick(view)
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return
            }
            if (mBeanList.isNotEmpty()) {
                val bean = mBeanList[0]
                if (TextUtils.isEmpty(bean.uid)) {
                    HFBus.getInstance().postEvent(RadioMakeVoiceRequestEvent("", "99"))
                } else {
                    HFBus.getInstance().postEvent(
                        SendGiftToUidEvent(
                            UserInfoBean(
                                uid = bean.uid,
                                alias = bean.alias,
                                avatar = bean.picuser
                            ),
                            OpenGiftSource("主播", "0")
                        )
                    )
                }
            }
        }

        /**
         * Opens the host's user card only when the host seat is occupied, that is, when its uid is
         * neither null nor empty.
         */
        private fun onAliasClick(view: View) {
            Tracker.onClick(view)
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return
            }
            if (mBeanList.isNotEmpty()) {
                val bean = mBeanList[0]
                if (bean.uid?.isNotEmpty() == true && bean.uid!!.isNotEmpty()) {
                    HFBus.getInstance().postEvent(ShowUserInfoCardEvent(bean.uid))
                }
            }
        }

        /**
         * Requests a sound toggle for the host: a sound of "0" requests "1", and any other value,
         * null included, requests "0". The event carries the bean's seat, uid, avatar and alias.
         * This handler does not touch the views; the icon follows the next data that is bound.
         */
        private fun onMuteClick(view: View) {
            Tracker.onClick(view)
            if (FastDoubleClickUtil.isFastDoubleClick()) {
                return
            }
            if (mBeanList.isNotEmpty()) {
                val bean = mBeanList[0]
                val tag = if (bean.sound == "0") "1" else "0"
                HFBus.getInstance().postEvent(
                    SendVoiceChangeSoundEvent(bean.seat, tag, bean.uid, bean.picuser, bean.alias)
                )
            }
        }
    }

    /**
     * This is the two-seat row holder. Fields without a suffix belong to the first seat, at list
     * index (row - 2) * 2 + 1. Fields ending in 2 belong to the second seat, at that index + 1.
     * Row 3 therefore shows indices 3 and 4.
     */
    inner class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mCharmTv: TextView = itemView.findViewById(R.id.tv_mic_charm)
        val mHeadFl: FrameLayout = itemView.findViewById(R.id.miclist_head)
        val mV6ImageView: HFImageView = itemView.findViewById(R.id.iv_mic_head)
        val mAliasView: LinearLayout = itemView.findViewById(R.id.ll_mic_alias)
        val mAliasTv: TextView = itemView.findViewById(R.id.tv_mic_alias)
        val mMuteIv: ImageView = itemView.findViewById(R.id.iv_mic_mute)
        val mCircleView: RadioSiteLottieView = itemView.findViewById(R.id.circle_view)
        val mDynamicHeadLottieView: RadioSiteLottieView =
            itemView.findViewById(R.id.lottie_dynamic_head_frame)
        var mlottieView: LottieAnimationView = itemView.findViewById(R.id.lottie_radio_light)
        val mChoiceTv: TextView = itemView.findViewById(R.id.tv_choice)
        val iv_mic_sex_bg: ImageView = itemView.findViewById(R.id.iv_mic_sex_bg)
        val lottie_dogfood: RadioSiteLottieView =
            itemView.findViewById(R.id.lottie_dogfood)
        val iv_user_pic_border: HFImageView = itemView.findViewById(R.id.iv_user_pic_border)

        /**
         * These are the second seat's views, mirroring the first seat's ids with a 2 suffix. iv_bg
         * is set from the second seat's data in onBindViewHolder.
         */
        val mCharmTv2: TextView = itemView.findViewById(R.id.tv_mic_charm2)
        val mHeadFl2: FrameLayout = itemView.findViewById(R.id.miclist_head2)
        val mV6ImageView2: HFImageView = itemView.findViewById(R.id.iv_mic_head2)
        val mAliasView2: LinearLayout = itemView.findViewById(R.id.ll_mic_alias2)
        val mAliasTv2: TextView = itemView.findViewById(R.id.tv_mic_alias2)
        val mMuteIv2: ImageView = itemView.findViewById(R.id.iv_mic_mute2)
        val mCircleView2: RadioSiteLottieView = itemView.findViewById(R.id.circle_view2)
        val mDynamicHeadLottieView2: RadioSiteLottieView =
            itemView.findViewById(R.id.lottie_dynamic_head_frame2)
        var mlottieView2: LottieAnimationView = itemView.findViewById(R.id.lottie_radio_light2)
        val mChoiceTv2: TextView = itemView.findViewById(R.id.tv_choice2)
        val iv_bg: HFImageView = itemView.findViewById(R.id.iv_bg)
        val iv_mic_sex_bg2: ImageView = itemView.findViewById(R.id.iv_mic_sex_bg2)
        val lottie_dogfood2: RadioSiteLottieView =
            itemView.findViewById(R.id.lottie_dogfood2)
        val iv_user_pic_border2: HFImageView = itemView.findViewById(R.id.iv_user_pic_border2)

        /**
         * Each seat gets its own three handlers. The first-seat and second-seat versions differ in
         * the index offset, +1 or +2.
         */
        init {
            mV6ImageView.setOnClickListener { onHeadClick(it) }
            mAliasView.setOnClickListener { onAliasClick(it) }
            mMuteIv.setOnClickListener { onMuteClick(it) }
            mV6ImageView2.setOnClickListener { onHeadClick2(it) }
            mAliasView2.setOnClickListener { onAliasClick2(it) }
            mMuteIv2.setOnClickListener { onMuteClick2(it) }
        }

        /**
         * The index comes from the holder's current adapterPosition at tap time, not from a value
         * stored at bind time. A free seat posts a mic request that carries the index as text, and
         * an occupied seat posts gifting to that user with the index as the source. When the
         * holder is detached, adapterPosition is RecyclerView.NO_POSITION (-1), which gives tag -3
         * and key -5, and the range check rejects that.
         */
        private fun onHeadClick(view: View) {
            Tracker.onClick(view)
            // Row 2 gives tag 0 and key 1, the first seat after the host; each further row adds 2
            // to the key.
            val tag = adapterPosition - 2
            val key = tag * 2 + 1
            if (key != -1 && !FastDoubleClickUtil.isFastDoubleClick() && key in 0 until mBeanList.size) {
                val bean = mBeanList[key]
                if (TextUtils.isEmpty(bean.uid)) {
                    HFBus.getInstance().postEvent(
                        RadioMakeVoiceRequestEvent("", key.toString())
                    )
                } else {
                    HFBus.getInstance().postEvent(
                        SendGiftToUidEvent(
                            UserInfoBean(
                                uid = bean.uid,
                                alias = bean.alias,
                                avatar = bean.picuser
                            ),
                            OpenGiftSource("麦位", key.toString())
                        )
                    )
                }
            }
        }

        /**
         * Opens the first seat's user card when its uid is non-empty. It uses the same index rule
         * and guards as onHeadClick.
         */
        private fun onAliasClick(view: View) {
            Tracker.onClick(view)
            val tag = adapterPosition - 2
            val key = tag * 2 + 1
            if (key != -1 && !FastDoubleClickUtil.isFastDoubleClick() && key in 0 until mBeanList.size) {
                val bean = mBeanList[key]
                if (bean.uid?.isNotEmpty() == true && bean.uid!!.isNotEmpty()) {
                    HFBus.getInstance().postEvent(ShowUserInfoCardEvent(bean.uid))
                }
            }

        }

        /**
         * Requests a sound toggle for the first seat: "0" becomes "1", and any other value becomes
         * "0". bean.seat is sent as the seat, not the list index.
         */
        private fun onMuteClick(view: View) {
            Tracker.onClick(view)
            val tag = adapterPosition - 2
            val key = tag * 2 + 1
            if (key != -1 && !FastDoubleClickUtil.isFastDoubleClick() && key in 0 until mBeanList.size) {
                val bean = mBeanList[key]
                val finTag = if (bean.sound == "0") "1" else "0"
                HFBus.getInstance().postEvent(
                    SendVoiceChangeSoundEvent(bean.seat, finTag, bean.uid, bean.picuser, bean.alias)
                )
            }
        }

        /**
         * This is the second-seat version of onHeadClick: key is tag * 2 + 2, so row 2 gives index
         * 2. The range check alone bounds the index. A detached holder (adapterPosition -1) gives
         * key -4, which the check rejects.
         */
        private fun onHeadClick2(view: View) {
            Tracker.onClick(view)
            val tag = adapterPosition - 2
            val key = tag * 2 + 2
            if (!FastDoubleClickUtil.isFastDoubleClick() && key in 0 until mBeanList.size) {
                val bean = mBeanList[key]
                if (TextUtils.isEmpty(bean.uid)) {
                    HFBus.getInstance().postEvent(
                        RadioMakeVoiceRequestEvent("", key.toString())
                    )
                } else {
                    HFBus.getInstance().postEvent(
                        SendGiftToUidEvent(
                            UserInfoBean(
                                uid = bean.uid,
                                alias = bean.alias,
                                avatar = bean.picuser
                            ),
                            OpenGiftSource("麦位", key.toString())
                        )
                    )
                }
            }

        }

        /**
         * Opens the second seat's user card when its uid is non-empty, under the same guards as
         * onHeadClick2.
         */
        private fun onAliasClick2(view: View) {
            Tracker.onClick(view)
            val tag = adapterPosition - 2
            val key = tag * 2 + 2
            if (!FastDoubleClickUtil.isFastDoubleClick() && key in 0 until mBeanList.size) {
                val bean = mBeanList[key]
                if (bean.uid?.isNotEmpty() == true && bean.uid!!.isNotEmpty()) {
                    HFBus.getInstance().postEvent(ShowUserInfoCardEvent(bean.uid))
                }
            }

        }

        /**
         * Sound toggle for the second seat, flipping "0" to "1" and any other value to "0".
         */
        private fun onMuteClick2(view: View) {
            Tracker.onClick(view)
            val tag = adapterPosition - 2
            val key = tag * 2 + 2
            if (!FastDoubleClickUtil.isFastDoubleClick() && key in 0 until mBeanList.size) {
                val bean = mBeanList[key]
                val finTag = if (bean.sound == "0") "1" else "0"
                HFBus.getInstance().postEvent(
                    SendVoiceChangeSoundEvent(bean.seat, finTag, bean.uid, bean.picuser, bean.alias)
                )
            }

        }

    }

    /**
     * Loaded once per adapter. It also serves as the tag value marking a dogfood view as already
     * playing this animation, so rebinds skip reloading it.
     */
    private var dogfoodLottieUrl = UrlUtils.getStaticLottie("lottie_radio_love_dogfood.zip")

    /**
     * Paints one row from mBeanList. The free-seat branches hide the halo, mute icon and charm
     * count that an occupied seat turns on. Holders are recycled, so without this they would keep
     * the previous seat's state. Spacer rows fall through both branches untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The host row reads mBeanList[position], which is index 0 because the host holder only
        // appears at row 0. An empty list leaves the row as inflated.
        if (holder is RadioLoveList2Adapter.HostViewHolder) {
            if (mBeanList.isNotEmpty()) {
                val bean = mBeanList[position]
                val picUser: String? = bean.picuser
                // A null or empty uid marks a free seat. It gets the placeholder image, a fixed
                // placeholder name in the default colour, and no halo, mute icon or charm count.
                if (TextUtils.isEmpty(bean.uid)) {
                    holder.mV6ImageView.setImageResource(R.drawable.voice_room_holder_love)
                    holder.mV6ImageView.tag = ""
                    ColorfulNickNameShowUtils.showColorfulNickName(
                        holder.mAliasTv,
                        "虚位以待",
                        null
                    )
                    holder.mAliasTv.setTextColor(
                        ContextHolder.context.resources.getColor(R.color.mic_list_position_default_color)
                    )
                    holder.mCircleView.visibility = View.GONE
                    holder.mMuteIv.visibility = View.GONE
                    holder.mCharmTv.visibility = View.GONE
                    bindRadioAvatarFrame(holder.mDynamicHeadLottieView, null, holder.iv_user_pic_border)
                } else {
                    // An occupied seat gets its avatar URL, and its name is drawn with cnInfo
                    // styling in the occupied colour.
                    holder.mV6ImageView.setImageURI(picUser)
                    holder.mAliasTv.setTextColor(
                        ContextHolder.context.resources.getColor(R.color.mic_list_position_color)
                    )
                    ColorfulNickNameShowUtils.showColorfulNickName(
                        holder.mAliasTv,
                        bean.alias,
                        bean.cnInfo
                    )
                    // The halo needs the seat's sound to be "1". On the logged-in user's own seat
                    // it then follows locatVolume, and on anyone else's seat it follows volume;
                    // only "1" shows it. Each hide also cancels the animation so the hidden view
                    // stops playing. Example: sound "1" on someone else's seat with volume "0"
                    // gives no halo.
                    if ("1" == bean.sound) {//自己是否开麦
                        if (bean.uid == UserInfoUtils.getLoginUid()) {
                            if ("1" == bean.locatVolume) {
                                holder.mCircleView.visibility = View.VISIBLE
                                holder.mCircleView.loadLottie(
                                    resolveMicHaloLottieUrl(bean),
                                    2,
                                )

                            } else {
                                holder.mCircleView.visibility = View.GONE
                                holder.mCircleView.cancelAnimation()
                            }
                        } else {
                            if ("1" == bean.volume) {//听别人是否开麦
                                holder.mCircleView.visibility = View.VISIBLE
                                holder.mCircleView.loadLottie(
                                    resolveMicHaloLottieUrl(bean),
                                    2,
                                )
                            } else {
                                holder.mCircleView.visibility = View.GONE
                                holder.mCircleView.cancelAnimation()
                            }
                        }
                    } else {
                        holder.mCircleView.visibility = View.GONE
                        holder.mCircleView.cancelAnimation()
                    }
                    //设置静麦
                    if (bean.sound == "1") {
                        // With sound "1", the open icon shows only on the user's own seat and is
                        // hidden on everyone else's. Any other sound value shows the closed icon
                        // on every seat.
                        if (UserInfoUtils.getLoginUid() == bean.uid) {
                            holder.mMuteIv.setImageResource(R.drawable.radio_open)
                            holder.mMuteIv.visibility = View.VISIBLE
                        } else {
                            holder.mMuteIv.visibility = View.GONE
                        }
                    } else {
                        holder.mMuteIv.setImageResource(R.drawable.radio_close)
                        holder.mMuteIv.visibility = View.VISIBLE
                    }
                    // The charm position depends on the raw string length, before formatting.
                    // Under 6 characters, or empty, the count is pinned to the head's left edge
                    // with a 35dp margin; otherwise it is pinned to the right edge with no margin.
                    // addRule with 0 clears the opposite rule, so a recycled view never keeps
                    // both. Example: "12345" stays left, while "123456" moves right and reads
                    // "12.3万".
                    val charm = bean.charm
                    holder.mCharmTv.visibility = View.VISIBLE
                    val layoutParams = holder.mCharmTv.layoutParams as RelativeLayout.LayoutParams
                    if (TextUtils.isEmpty(charm) || charm!!.length < 6) {
                        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, 0)
                        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.miclist_head)
                        layoutParams.leftMargin = DensityUtil.dip2px(35f)
                    } else {
                        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.miclist_head)
                        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0)
                        layoutParams.leftMargin = 0
                    }
                    holder.mCharmTv.layoutParams = layoutParams
                    // An empty charm shows "0"; otherwise formatCount shortens the value.
                    if (TextUtils.isEmpty(charm)) {
                        holder.mCharmTv.setText("0")
                    } else {
                        holder.mCharmTv.setText(formatCount(charm!!))
                    }
                    // In the host holder, position is 0, so this check is false and the sex-based
                    // charm icon is never set for the host.
                    if (getItemViewType(position) != TYPE_HOST) {
                        if ("1" == bean.sex) {
                            holder.mCharmTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.icon_radio_charm_nv,
                                0,
                                0,
                                0
                            )
                        } else {
                            holder.mCharmTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.icon_radio_charm_nan,
                                0,
                                0,
                                0
                            )
                        }
                    }
                }
                // position is 0 for every host bind, so the host's name always carries the
                // radio_compore icon with 2dp padding, whether the seat is free or occupied. The
                // bounds are set first because setCompoundDrawables does not size the drawable
                // itself. context!! requires the Context constructor.
                if (position == 0) {
                    val drawable =
                        context!!.getResources().getDrawable(R.drawable.radio_compore)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    holder.mAliasTv.setCompoundDrawables(drawable, null, null, null)
                    holder.mAliasTv.setCompoundDrawablePadding(DensityUtil.dip2px(2f))
                } else {
                    holder.mAliasTv.setCompoundDrawables(null, null, null, null)
                }

                // This call runs after either branch, so a free host seat gets this call with its
                // bean after the null call made in the empty branch.
                bindRadioAvatarFrame(holder.mDynamicHeadLottieView, bean, holder.iv_user_pic_border)
            }
        } else if (holder is RadioLoveList2Adapter.NormalViewHolder) {
            // An empty list leaves two-seat rows as inflated. Otherwise both seats are read
            // without any further index checks.
            if (mBeanList.isNotEmpty()) {
                // First seat index: row 2 gives 1, and row 5 gives 7.
                val key = (position - 2) * 2 + 1
                val bean = mBeanList[key]
                val picUser: String? = bean.picuser
                // A free first seat gets the placeholder look, with the sex background and the
                // dogfood animation hidden as well. Clearing the dogfood tag makes the next
                // occupant load the animation again.
                if (TextUtils.isEmpty(bean.uid)) {
                    holder.mV6ImageView.setImageResource(R.drawable.voice_room_holder_love)
                    holder.mV6ImageView.tag = ""
                    ColorfulNickNameShowUtils.showColorfulNickName(
                        holder.mAliasTv,
                        "虚位以待",
                        null
                    )
                    holder.mAliasTv.setTextColor(
                        ContextHolder.context.resources.getColor(R.color.mic_list_position_default_color)
                    )
                    holder.mCircleView.visibility = View.GONE
                    holder.mMuteIv.visibility = View.GONE
                    holder.mCharmTv.visibility = View.GONE
                    holder.iv_mic_sex_bg.visibility = View.GONE
                    holder.lottie_dogfood.tag = null
                    holder.lottie_dogfood.visibility = View.GONE
                    bindRadioAvatarFrame(holder.mDynamicHeadLottieView, null, holder.iv_user_pic_border)

                } else {
                    holder.mV6ImageView.setImageURI(picUser)
                    holder.mAliasTv.setTextColor(
                        ContextHolder.context.resources.getColor(R.color.mic_list_position_color)
                    )
                    ColorfulNickNameShowUtils.showColorfulNickName(
                        holder.mAliasTv,
                        bean.alias,
                        bean.cnInfo
                    )
                    // The first seat follows the same halo and mute rules as the host row.
                    if ("1" == bean.sound) {//自己是否开麦
                        if (bean.uid == UserInfoUtils.getLoginUid()) {
                            if ("1" == bean.locatVolume) {
                                holder.mCircleView.visibility = View.VISIBLE
                                holder.mCircleView.loadLottie(
                                    resolveMicHaloLottieUrl(bean),
                                    2,
                                )

                            } else {
                                holder.mCircleView.visibility = View.GONE
                                holder.mCircleView.cancelAnimation()
                            }
                        } else {
                            if ("1" == bean.volume) {//听别人是否开麦
                                holder.mCircleView.visibility = View.VISIBLE
                                holder.mCircleView.loadLottie(
                                    resolveMicHaloLottieUrl(bean),
                                    2,
                                )
                            } else {
                                holder.mCircleView.visibility = View.GONE
                                holder.mCircleView.cancelAnimation()
                            }
                        }
                    } else {
                        holder.mCircleView.visibility = View.GONE
                        holder.mCircleView.cancelAnimation()
                    }
                    //设置静麦
                    if (bean.sound == "1") {
                        if (UserInfoUtils.getLoginUid() == bean.uid) {
                            holder.mMuteIv.setImageResource(R.drawable.radio_open)
                            holder.mMuteIv.visibility = View.VISIBLE
                        } else {
                            holder.mMuteIv.visibility = View.GONE
                        }
                    } else {
                        holder.mMuteIv.setImageResource(R.drawable.radio_close)
                        holder.mMuteIv.visibility = View.VISIBLE
                    }
                    val charm = bean.charm
                    holder.mCharmTv.visibility = View.VISIBLE
                    val layoutParams = holder.mCharmTv.layoutParams as RelativeLayout.LayoutParams
                    // The first seat's charm is placed as in the host row, but with a 32dp margin
                    // from miclist_head.
                    if (TextUtils.isEmpty(charm) || charm!!.length < 6) {
                        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, 0)
                        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.miclist_head)
                        layoutParams.leftMargin = DensityUtil.dip2px(32f)
                    } else {
                        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.miclist_head)
                        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0)
                        layoutParams.leftMargin = 0
                    }
                    holder.mCharmTv.layoutParams = layoutParams
                    if (TextUtils.isEmpty(charm)) {
                        holder.mCharmTv.setText("0")
                    } else {
                        holder.mCharmTv.setText(formatCount(charm!!))
                    }
                    // position is at least 2 here, so this always applies: sex "1" picks the nv
                    // charm icon, and any other value picks the nan icon.
                    if (getItemViewType(position) != TYPE_HOST) {
                        if ("1" == bean.sex) {
                            holder.mCharmTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.icon_radio_charm_nv,
                                0,
                                0,
                                0
                            )
                        } else {
                            holder.mCharmTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.icon_radio_charm_nan,
                                0,
                                0,
                                0
                            )
                        }
                    }
                    // The avatar frame is bound before the background check. The coloured sex
                    // background shows only when hasRadioAvatarFrame reports no frame, so the
                    // frame and the background are never drawn together. sex "1" picks the female
                    // shape, and any other value the male one.
                    bindRadioAvatarFrame(holder.mDynamicHeadLottieView, bean, holder.iv_user_pic_border)
                    if (!hasRadioAvatarFrame(bean)) {
                        holder.iv_mic_sex_bg.visibility = View.VISIBLE
                        if ("1" == bean.sex) {
                            holder.iv_mic_sex_bg.setImageResource(R.drawable.shape_radio_mic_bg_female)
                        } else {
                            holder.iv_mic_sex_bg.setImageResource(R.drawable.shape_radio_mic_bg_male)
                        }
                    } else {
                        holder.iv_mic_sex_bg.visibility = View.GONE
                    }
                    // The dogfood animation shows for an occupied seat whose isHead is not "1" and
                    // whose alias is non-empty. The tag holds the URL it last loaded; while that
                    // equals dogfoodLottieUrl, nothing is reloaded. Every path that hides the view
                    // also clears the tag, so in this code a tagged view is always a visible one.
                    if ("1" != bean.isHead && !TextUtils.isEmpty(bean.alias)) {
                        if (holder.lottie_dogfood.tag == null || dogfoodLottieUrl != holder.lottie_dogfood.tag as String) {
                            holder.lottie_dogfood.visibility = View.VISIBLE
                            holder.lottie_dogfood.loadLottie(dogfoodLottieUrl, -1)
                            holder.lottie_dogfood.tag = dogfoodLottieUrl
                        }
                    } else {
                        holder.lottie_dogfood.tag = null
                        holder.lottie_dogfood.cancelAnimation()
                        holder.lottie_dogfood.visibility = View.GONE
                    }

                }

                // The second seat's index is key + 1. mBeanList[keyOne] has no range check, so it
                // relies on the list holding an entry for both seats of every row. That holds for
                // an odd size such as 9, where the last row reads indices 7 and 8.
                val keyOne = key + 1
                val beanOne = mBeanList[keyOne]
                val picUserOne: String? = beanOne.picuser
                val uid = beanOne.uid
                // The row background iv_bg follows only the second seat's isHead. It is set before
                // the empty check, so it applies whether that seat is free or occupied.
                if ("1" == beanOne.isHead) {
                    holder.iv_bg.setImageURI(UrlUtils.getStaticDrawablePath("icon_radio_love2_item_bg.png"))
                    holder.iv_bg.visibility = View.VISIBLE
                } else {
                    holder.iv_bg.visibility = View.GONE
                }
                // A free second seat gets the same reset as the first seat, applied to the views
                // with the 2 suffix.
                if (TextUtils.isEmpty(uid)) {
                    holder.mV6ImageView2.setImageResource(R.drawable.voice_room_holder_love)
                    holder.mV6ImageView2.tag = ""
                    ColorfulNickNameShowUtils.showColorfulNickName(
                        holder.mAliasTv2,
                        "虚位以待",
                        null
                    )
                    holder.mAliasTv2.setTextColor(
                        ContextHolder.context.resources.getColor(R.color.mic_list_position_default_color)
                    )
                    holder.mCircleView2.visibility = View.GONE
                    holder.mMuteIv2.visibility = View.GONE
                    holder.mCharmTv2.visibility = View.GONE
                    holder.iv_mic_sex_bg2.visibility = View.GONE
                    holder.lottie_dogfood2.tag = null
                    holder.lottie_dogfood2.visibility = View.GONE
                    bindRadioAvatarFrame(holder.mDynamicHeadLottieView2, null, holder.iv_user_pic_border2)

                } else {
                    holder.mV6ImageView2.setImageURI(picUserOne)
                    holder.mAliasTv2.setTextColor(
                        ContextHolder.context.resources.getColor(R.color.mic_list_position_color)
                    )
                    ColorfulNickNameShowUtils.showColorfulNickName(
                        holder.mAliasTv2,
                        beanOne.alias,
                        beanOne.cnInfo
                    )
                    // The second seat repeats the first seat's halo, mute and charm rules on its
                    // own views. Its 32dp charm margin is measured from miclist_head2.
                    if ("1" == beanOne.sound) {
                        if (beanOne.uid == UserInfoUtils.getLoginUid()) {
                            if ("1" == beanOne.locatVolume) {
                                holder.mCircleView2.visibility = View.VISIBLE
                                holder.mCircleView2.loadLottie(
                                    resolveMicHaloLottieUrl(beanOne),
                                    2,
                                )
                            } else {
                                holder.mCircleView2.visibility = View.GONE
                                holder.mCircleView2.cancelAnimation()
                            }
                        } else {
                            if ("1" == beanOne.volume) {
                                holder.mCircleView2.visibility = View.VISIBLE
                                holder.mCircleView2.loadLottie(
                                    resolveMicHaloLottieUrl(beanOne),
                                    2,
                                )
                            } else {
                                holder.mCircleView2.visibility = View.GONE
                                holder.mCircleView2.cancelAnimation()
                            }
                        }
                    } else {
                        holder.mCircleView2.visibility = View.GONE
                        holder.mCircleView2.cancelAnimation()
                    }
                    if (beanOne.sound == "1") {
                        if (UserInfoUtils.getLoginUid() == beanOne.uid) {
                            holder.mMuteIv2.setImageResource(R.drawable.radio_open)
                            holder.mMuteIv2.visibility = View.VISIBLE
                        } else {
                            holder.mMuteIv2.visibility = View.GONE
                        }
                    } else {
                        holder.mMuteIv2.setImageResource(R.drawable.radio_close)
                        holder.mMuteIv2.visibility = View.VISIBLE
                    }
                    val charmOne = beanOne.charm
                    holder.mCharmTv2.visibility = View.VISIBLE
                    val layoutParams2 = holder.mCharmTv2.layoutParams as RelativeLayout.LayoutParams
                    if (TextUtils.isEmpty(charmOne) || charmOne!!.length < 6) {
                        layoutParams2.addRule(RelativeLayout.ALIGN_RIGHT, 0)
                        layoutParams2.addRule(RelativeLayout.ALIGN_LEFT, R.id.miclist_head2)
                        layoutParams2.leftMargin = DensityUtil.dip2px(32f)
                    } else {
                        layoutParams2.addRule(RelativeLayout.ALIGN_RIGHT, R.id.miclist_head2)
                        layoutParams2.addRule(RelativeLayout.ALIGN_LEFT, 0)
                        layoutParams2.leftMargin = 0
                    }
                    holder.mCharmTv2.layoutParams = layoutParams2
                    if (TextUtils.isEmpty(charmOne)) {
                        holder.mCharmTv2.text = "0"
                    } else {
                        holder.mCharmTv2.text = formatCount(charmOne!!)
                    }
                    if (getItemViewType(position) != TYPE_HOST) {
                        if ("1" == beanOne.sex) {
                            holder.mCharmTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.icon_radio_charm_nv,
                                0,
                                0,
                                0
                            )
                        } else {
                            holder.mCharmTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.icon_radio_charm_nan,
                                0,
                                0,
                                0
                            )
                        }
                    }
                    // As for the first seat, the frame is bound before the background check, so
                    // the sex background shows only on a seat without an avatar frame.
                    bindRadioAvatarFrame(holder.mDynamicHeadLottieView2, beanOne, holder.iv_user_pic_border2)
                    if (!hasRadioAvatarFrame(beanOne)) {
                        holder.iv_mic_sex_bg2.visibility = View.VISIBLE
                        if ("1" == beanOne.sex) {
                            holder.iv_mic_sex_bg2.setImageResource(R.drawable.shape_radio_mic_bg_female)
                        } else {
                            holder.iv_mic_sex_bg2.setImageResource(R.drawable.shape_radio_mic_bg_male)
                        }
                    } else {
                        holder.iv_mic_sex_bg2.visibility = View.GONE
                    }
                    // This is the same tag-guarded dogfood load as for the first seat. A rebind
                    // with unchanged data leaves a running animation alone instead of restarting
                    // it.
                    if ("1" != beanOne.isHead && !TextUtils.isEmpty(beanOne.alias)) {
                        if (holder.lottie_dogfood2.tag == null || dogfoodLottieUrl != holder.lottie_dogfood2.tag as String) {
                            holder.lottie_dogfood2.visibility = View.VISIBLE
                            holder.lottie_dogfood2.loadLottie(dogfoodLottieUrl, -1)
                            holder.lottie_dogfood2.tag = dogfoodLottieUrl
                        }
                    } else {
                        holder.lottie_dogfood2.tag = null
                        holder.lottie_dogfood2.cancelAnimation()
                        holder.lottie_dogfood2.visibility = View.GONE
                    }

                }
            }
        }
    }

    /**
     * Inflates a layout for each view type from parent.context, so this method does not use the
     * adapter's own context.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // The spacer is a bare RelativeLayout with wrap_content size and no children.
            TYPE_EMPTY -> EmptyHolder(
                RelativeLayout(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            )
            // The host rows and the two-seat rows inflate their own layouts with attachToRoot
            // false, as RecyclerView requires.
            TYPE_HOST -> HostViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_radio_love2_mic_host, parent, false)
            )
            else -> NormalViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_radio_love2_mic_normal, parent, false)
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(newList: List<RadioMICListBean.RadioMICContentBean>) {
        // A size change shifts the row count, so the list is replaced wholesale and every row is
        // redrawn. Example: going from 9 to 11 entries takes the count from 6 rows to 7.
        if (mBeanList.size != newList.size) {
            mBeanList.clear()
            mBeanList.addAll(newList)
            notifyDataSetChanged()
        } else {
            // For the same size, each entry is replaced at its index and compared with the bean it
            // replaces.
            newList.forEachIndexed { index, newBean ->
                val oldBean = mBeanList.get(index)
                mBeanList.set(index, newBean)
                // The row for index i is 0 for the host and (i - 1) / 2 + 2 for any other seat.
                // Indices 3 and 4 both map to row 3, so a change in either seat rebinds the whole
                // two-seat row.
                if (isBeanChanged(oldBean, newBean)) {
                    // Only the fields compared in isBeanChanged trigger a redraw. A bean that
                    // differs only in seat is stored in the list, but its row is not
                    // rebound. No payload-aware bind is overridden here, so RecyclerView's default
                    // passes this call on to the full onBindViewHolder.
                    notifyItemChanged(if (index == 0) 0 else (index - 1) / 2 + 2, seatUpdatePayload)
                }
            }
        }
    }

    /**
     * Shortens a numeric count to units of ten thousand with one truncated decimal. 123456 gives
     * wan 12 and qian 3, so "12.3万". 19999 gives "1.9万", because the digit is cut, not rounded.
     * Values under 10000 come back unchanged, and text that CharacterUtils.isNumber rejects
     * becomes "0".
     */
    private fun formatCount(time: String): String {
        var result = time
        if (CharacterUtils.isNumber(time)) {
            val times = time.toLong()
            // Exactly 10000 gives wan 1 and qian 0, so "1.0万".
            if (times >= 10000) {
                val wan = (times / 10000).toInt()
                // The remainder below 10000, divided by 1000, becomes the single decimal digit:
                // 3456 gives 3.
                val qian = (times % 10000 / 1000).toInt()
                result = String.format("%s.%s万", wan, qian)
            }
        } else {
            result = "0"
        }
        return result
    }
}
