/*
 * Renders the top of a user's home page from a UserInfoBean: avatar and frame, nickname, badges,
 * live border, signature, ID, gender, a profile summary line, level icon, achievement icons,
 * background wall, and a row of tags built in code. The host must call setHomePageData(bean,
 * isAnchor) first, because refreshVoiceTones returns early until homePageData is set. Later calls
 * to setHomePageData(isMySelf) and setVoiceToneProgress change the owner flag and voice-tone
 * state, and each one rebuilds the tag row. Which voice item appears (a playable clip, a reviewing
 * label or a record entry) depends on isMySelf, voiceToneLoading and voiceToneProgress together.
 * Taps leave the view through the lambda properties and UserHeadInterface.
 */
package com.hf.usercenter.weight

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.bean.UserInfoBean
import com.hf.baselib.bean.VoiceToneProfileTag
import com.hf.baselib.bean.VoiceToneProgress
import com.hf.baselib.router.UserLevelService
import com.hf.baselib.utils.ColorfulNickNameShowUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.StyleUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.imageload.HFImageView
import com.hf.routerlib.facade.HFRouterManager
import com.hf.usercenter.R
import com.hf.usercenter.databinding.ViewUserHomePageHeadBinding
import com.hjq.toast.Toaster
import com.hf.baselib.R as BaseR

/**
 * 个人主页顶部信息视图！！！！！！
 */
class UserHomePageHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var homePageData: UserInfoBean? = null
    private var voiceToneProgress: VoiceToneProgress? = null
    /**
     * Starts true, so on the own page neither the reviewing label nor the record entry appears
     * until setVoiceToneProgress reports loading as finished.
     */
    private var voiceToneLoading: Boolean = true
    /**
     * Read when the voice row is built, to pick the play or pause icon, the waveform style and the
     * accessibility text.
     */
    private var voicePlaybackActive: Boolean = false
    var onVoiceToneClick: (() -> Unit)? = null
    /**
     * Receives the clip URL and its duration taken from the profile voice tag or the owner's voice
     * card.
     */
    var onVoicePlayClick: ((String, Int) -> Unit)? = null
    var onVoiceEntryClick: (() -> Unit)? = null
    var onVoiceRecordClick: (() -> Unit)? = null

    /**
     * Point into the voice row built by the last refreshVoiceTones pass. They are nulled at the
     * start of every rebuild, so setVoicePlaybackActive only ever touches views that are currently
     * shown.
     */
    private var voiceToneIcon: android.widget.ImageView? = null
    private var waveformView: android.widget.ImageView? = null
    private var voiceToneOverlay: View? = null
    private var voiceToneLayout: View? = null
    /**
     * Saved with the voice row so setVoicePlaybackActive can format its accessibility text without
     * rebuilding the row.
     */
    private var voiceDuration = 0

    private var roomId: String? = null // 用户Id
    private var userHeadListener: UserHeadInterface? = null // 头像监听
    private var isMySelf = false
    private var isAnchor: Boolean? = null
    /**
     * Looked up through the router once, when the view is constructed. Used to resolve the anchor
     * level icon.
     */
    val userLevelService =
        HFRouterManager.getInstance().navigation(UserLevelService::class.java)

    /**
     * Kept so onAttachedToWindow can load the frame again after onDetachedFromWindow has released
     * it.
     */
    private var headPicUrl: String? = null
    private var avatarHeadType = 0

    private var binding: ViewUserHomePageHeadBinding? =
        ViewUserHomePageHeadBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindClickListeners()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reloads the frame from the saved fields, because detaching releases it and the view may
        // be attached again later.
        binding?.avatarFrameView?.loadAvatarFrame(headPicUrl, avatarHeadType)
    }

    override fun onDetachedFromWindow() {
        // Releases the frame before the superclass detaches the view.
        binding?.avatarFrameView?.release()
        super.onDetachedFromWindow()
    }

    /**
     * Updates the existing voice views in place, without rebuilding the tag row.
     */
    fun setVoicePlaybackActive(active: Boolean) {
        voicePlaybackActive = active
        voiceToneIcon?.setImageResource(if (active) R.drawable.voice_tone_home_pause_icon else R.drawable.voice_tone_home_play_icon)
        refreshWaveform()
        val description = context.getString(
            if (active) BaseR.string.voice_tone_pause_home_accessibility else BaseR.string.voice_tone_play_home_accessibility,
            voiceDuration,
        )
        voiceToneOverlay?.contentDescription = description
        // On the own page the clip layout keeps its "result" description and only the overlay
        // announces play or pause, so only a visitor's layout is relabelled here.
        if (!isMySelf) voiceToneLayout?.contentDescription = description
    }

    fun setVoiceToneProgress(progress: VoiceToneProgress?, loading: Boolean) {
        voiceToneProgress = progress
        voiceToneLoading = loading
        refreshVoiceTones()
    }

    /**
     * 个人主页信息数据
     *
     * @param isMySelf 是否是我的主页
     */
    fun setHomePageData(isMySelf: Boolean) {
        this.isMySelf = isMySelf
        refreshVoiceTones()
        bindRankClick()
    }

    /**
     *个人主页信息数据
     *
     */
    fun setHomePageData(homePageBean: UserInfoBean, isAnchor: Boolean) {
        this.isAnchor = isAnchor
        bindRankClick()
        homePageData = homePageBean
        roomId = homePageBean.rid // 用户ID

        //头像信息
        binding?.hfHomePageAvatar?.setImageURI(homePageBean.avatar)

        headPicUrl = homePageBean.headPicUrl

        // A null frame type falls back to 0.
        avatarHeadType = homePageBean.avatarHeadType ?: 0

        // 新版头像框
        binding?.avatarFrameView?.loadAvatarFrame(headPicUrl, avatarHeadType)

        // 有新版头像框时隐藏旧版边框
        val hasFrame = binding?.avatarFrameView?.hasAvatarFrame == true

        // 昵称信息
        ColorfulNickNameShowUtils.showColorfulNickName(
            binding?.tvHomePageName, homePageBean.alias,
            homePageBean.cnInfo
        )
        // The newcomer badge shows only when isNewUser is exactly 1.
        binding?.ivHomePageNewcomer?.visibility =
            if (homePageBean.isNewUser != null && homePageBean.isNewUser == 1) View.VISIBLE else View.GONE
        binding?.hfHomePageNobleBadge?.let { nobleBadge ->
            val nobleBadgeIcon = homePageBean.nobleBadgeIcon
                ?.takeIf { it.isNotBlank() }
            // A null or blank icon hides the badge and gives it an empty URI, so an image from an
            // earlier bean is not left in place.
            nobleBadge.visibility = if (nobleBadgeIcon == null) View.GONE else View.VISIBLE
            nobleBadge.setImageURI(nobleBadgeIcon ?: "")
        }
        //  直播间边框
        if (homePageBean.isLive != null && homePageBean.isLive == 1 && homePageBean.tplType != null && homePageBean.tplType == 3) {
            // 有头像框时隐藏旧版直播边框
            binding?.viewAvatarBorder?.visibility = if (hasFrame) View.GONE else View.VISIBLE
            binding?.viewLiveStatus?.visibility = View.VISIBLE
            // Clickable only while the live border shows. The rlMain listener set in
            // bindClickListeners then calls intoLiveRome.
            binding?.rlMain?.setClickable(true)
        } else {
            binding?.viewAvatarBorder?.visibility = View.GONE
            binding?.viewLiveStatus?.visibility = View.GONE
            binding?.rlMain?.setClickable(false)
        }
        // 设置用户宣言
        binding?.tvUserPageMood?.text = if (!TextUtils.isEmpty(homePageBean.mood)) {
            "签名：${homePageBean.mood}"
        } else {
            "签名：${context?.getString(R.string.text_home_page_mood)}"
        }
        // 设置备注
        binding?.tvUserPageNotes?.text = if (!TextUtils.isEmpty(homePageBean.remark)) {
            "备注：${homePageBean.remark}"
        } else {
            ""
        }
        // The remark text is set above, but the notes view stays hidden here and in setUserNotes.
        // getUserNotes still returns that text.
        binding?.tvUserPageNotes?.visibility = View.GONE

        //id号码
        binding?.tvHomePageId?.text = "ID：${homePageBean.rid}"

        // 性别
        homePageBean.sex.let {
            // A sex of -1 hides the badge. For 0 or 1 the badge shows with the matching background
            // and icon. For null or any other value it shows with whatever background and icon it
            // already had.
            if (it != null && it == -1) {
                binding?.viewGender?.visibility = View.GONE
            } else {
                binding?.viewGender?.visibility = View.VISIBLE
                if (homePageBean.sex == 0) {
                    binding?.viewGender?.setBackgroundResource(R.drawable.shape_user_gender_female)
                    binding?.ivGender?.setImageResource(BaseR.drawable.icon_white_girl)
                } else if (homePageBean.sex != null && homePageBean.sex == 1) {
                    binding?.ivGender?.setImageResource(BaseR.drawable.icon_white_boy)
                    binding?.viewGender?.setBackgroundResource(R.drawable.shape_user_gender_male)
                }
            }
        }

        // Builds the summary line in the order sex, age, province, joined by "·". For example, sex
        // 1, age 23 and province "浙江" give "男·23·浙江". An age of 0 or less and a blank province are
        // skipped.
        val profileTags = mutableListOf<String>()
        when (homePageBean.sex) {
            0 -> profileTags += "女"
            1 -> profileTags += "男"
        }
        homePageBean.age?.takeIf { it > 0 }?.let { profileTags += it.toString() }
        homePageBean.province?.takeIf { it.isNotBlank() }?.let { profileTags += it }
        binding?.tvHomePageProfile?.text = profileTags.joinToString("·")
        // refreshVoiceTones, called just below, sets this visibility again once the bean's
        // profileTags are known.
        binding?.tvHomePageProfile?.visibility =
            if (profileTags.isEmpty()) View.GONE else View.VISIBLE

        refreshVoiceTones()

        // The level icon's height is fixed at 16dp and its width keeps the icon's aspect ratio,
        // using integer division. For example, a 90×30 icon at a 16dp height of 48 px gets
        // 90*48/30 = 144 px. The size check avoids dividing by zero.
        if (isAnchor) {
            //主播
            val anchorLevelIcon =
                userLevelService.getAnchorLevel(homePageBean.wealthRank?.toIntOrNull() ?: 0)
            if (anchorLevelIcon != null) {
                binding?.hfHomePageUserRank?.let {
                    if (anchorLevelIcon.width > 0 && anchorLevelIcon.height > 0) {
                        val height = DensityUtil.dip2px(16f)
                        val width =
                            anchorLevelIcon.width * height / anchorLevelIcon.height
                        val layoutParams = it.layoutParams
                        layoutParams.width = width
                        layoutParams.height = height
                        it.setLayoutParams(layoutParams)
                    }
                    it.setImageURI(anchorLevelIcon.m)
                }
            }
        } else {
            // 用户
            StyleUtil.setUserLever2(
                binding?.hfHomePageUserRank!!, homePageBean.uid,
                homePageBean.newCoin6rank, "", 20f
            )
        }
        setAchievementList(homePageBean)
        // 设置背景墙
        if (homePageBean.bgWall != null && !homePageBean.bgWall?.res.isNullOrEmpty()) {
            // Shows the last wall entry's picture. When the list is null or empty, the previous
            // image is left in place.
            binding?.imageWall?.setImageURI(homePageBean.bgWall?.res?.last()?.pic)
        }

    }

    /**
     * 设置备注
     */
    fun setUserNotes(remark: String) {
        // The prefix is added even when remark is empty, and the view stays hidden.
        binding?.tvUserPageNotes?.text = "备注：${remark}"
        binding?.tvUserPageNotes?.visibility = View.GONE
    }

    /**
     * 获取备注
     */
    fun getUserNotes(): String {
        // Returns the text with its "备注：" prefix. It is an empty string if the bean had no remark
        // and setUserNotes was never called.
        return binding?.tvUserPageNotes?.text.toString()
    }

    /**
     * 复制房间号
     */
    private fun copyRoomId() {
        // roomId holds the bean's rid. If it is null or empty, nothing is copied and a toast says
        // there is no number.
        if (!TextUtils.isEmpty(roomId)) {
            val clipboard =
                context.getSystemService(ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText("room_id", roomId))
            Toaster.showShort("复制成功")
        } else {
            Toaster.showShort("暂无房号")
        }
    }

    /**
     * Runs once from init. Each click is reported to Tracker before the action.
     */
    private fun bindClickListeners() {
        binding?.rlMain?.setOnClickListener {
            Tracker.onClick(it)
            userHeadListener?.intoLiveRome()
        }
        binding?.tvHomePageCopy?.setOnClickListener {
            Tracker.onClick(it)
            copyRoomId()
        }
    }

    /**
     * 跳转直播间回调
     */
    interface UserHeadInterface {
        fun intoLiveRome()
    }

    fun setUserHeadView(mOnClickListener: UserHeadInterface) {
        this.userHeadListener = mOnClickListener
    }

    /**
     * Clears any Glide request on the waveform first, so a GIF load still in progress cannot later
     * overwrite the static image, or the reverse. Does nothing if no voice clip row is shown.
     */
    fun refreshWaveform() {
        val waveform = waveformView ?: return
        Glide.with(context).clear(waveform)
        if (voicePlaybackActive) {
            waveform.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
            Glide.with(context).asGif().load(R.drawable.voice_tone_home_waveform_playing)
                .centerCrop().into(waveform)
        } else {
            waveform.scaleType = android.widget.ImageView.ScaleType.FIT_CENTER
            waveform.setImageResource(R.drawable.voice_tone_home_waveform)
        }
    }

    /**
     * Only the owner gets a rank listener. An anchor also needs canOpenAnchorLevelH5 to allow it.
     * While isAnchor is still null, before the bean is set, neither case matches and the listener
     * is cleared.
     */
    fun bindRankClick() {
        binding?.hfHomePageUserRank?.setOnClickListener(
            if (isMySelf && isAnchor == true && IntentUtils.canOpenAnchorLevelH5(UserInfoUtils.loginUid)) {
                View.OnClickListener {
                    Tracker.onClick(it)
                    IntentUtils.startAnchorLevelH5Activity(UserInfoUtils.loginUid)
                }
            } else if (isMySelf && isAnchor == false) {
                View.OnClickListener {
                    Tracker.onClick(it)
                    IntentUtils.startMyLevelH5Activity()
                }
            } else null
        )
    }

    /**
     * Tears down and rebuilds the whole voiceToneTags row from homePageData, voiceToneProgress and
     * the flags. count tracks how many children were added, so an empty row is hidden.
     */
    fun refreshVoiceTones() {
        val local = binding ?: return
        val home = homePageData ?: return

        //语音
        val deleted = local.voiceToneEntry
        // Stops any Glide request on the old waveform before its reference is dropped.
        waveformView?.let { Glide.with(context).clear(it) }
        // Also detaches the entry view if an earlier pass added it, so it has no parent when the
        // third branch adds it again.
        local.voiceToneTags.removeAllViews()
        voiceToneIcon = null
        waveformView = null
        voiceToneOverlay = null
        voiceToneLayout = null

        val profileTags = home.profileTags.orEmpty()
        // The binding's summary line is hidden when the bean carries profile tags, because the
        // tags row replaces it. It is also hidden when the line has no text.
        local.tvHomePageProfile.visibility =
            if (profileTags.isNotEmpty() || local.tvHomePageProfile.text.isNullOrEmpty()) View.GONE else View.VISIBLE

        val dp = resources.displayMetrics.density
        var count = 0
        for (tag in profileTags) {
            // Types other than timbre, constellation, province and age are skipped inside
            // addVoiceToneTag, so count rises only for tags actually added.
            addVoiceToneTag(local, tag, dp) { count++ }
        }

        // The first "voice" tag that has a non-blank audio URL supplies the clip and its duration.
        val profileVoiceTag = home.profileTags.orEmpty().firstOrNull { tag ->
            tag.type == "voice" && !tag.audioUrl.isNullOrBlank()
        }

        // The owner's own voice card counts only on the own page and only if it has a non-blank
        // audio URL.
        val ownerVoiceTone = if (!isMySelf) null else voiceToneProgress?.displayCard()?.takeIf {
            !it.audioUrl.isNullOrBlank()
        }

        // True only on the own page after loading has finished with status 1. It suppresses the
        // clip and selects the reviewing label instead.
        val isPublishedVoiceTag =
            isMySelf && !voiceToneLoading && voiceToneProgress?.status == 1


        val audioUrl = if(isPublishedVoiceTag){
            null
        }else{
            // A profile voice tag wins over the owner's voice card. For a visitor, ownerVoiceTone
            // is always null, so only the profile tag can supply a URL.
            profileVoiceTag?.audioUrl ?: ownerVoiceTone?.audioUrl
        }

        val duration = when{
            profileVoiceTag != null -> profileVoiceTag.duration
            ownerVoiceTone != null -> ownerVoiceTone.duration
            else -> 0
        }

        when {
            !audioUrl.isNullOrBlank() -> {
                val layout = FrameLayout(context).apply {
                    contentDescription = if (isMySelf) {
                        context.getString(BaseR.string.voice_tone_home_result_accessibility)
                    } else {
                        context.getString(
                            if (voicePlaybackActive) BaseR.string.voice_tone_pause_home_accessibility else BaseR.string.voice_tone_play_home_accessibility,
                            duration,
                        )
                    }
                    // On the own page a tap on the clip opens recording through onVoiceClick. A
                    // visitor's tap plays the clip.
                    setOnClickListener { onVoiceClick(audioUrl, duration, it) }
                }
                voiceToneLayout = layout
                voiceDuration = duration
                val row = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    // The 24dp pill sits centred in a 44dp-high slot, so the tap area is taller
                    // than the drawn shape.
                    setPadding(0, 0, dpToPx(dp, 6), 0)
                    background = GradientDrawable().apply {
                        setColor(ContextCompat.getColor(context, BaseR.color.voice_tone_home_voice_bg))
                        cornerRadius = dpToPx(dp, 18).toFloat()
                    }
                }
                layout.addView(
                    row, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        dpToPx(dp, 24), Gravity.CENTER
                    )
                )
                val control = android.widget.ImageView(context).apply {
                    scaleType = android.widget.ImageView.ScaleType.FIT_CENTER
                    setImageResource(if (voicePlaybackActive) R.drawable.voice_tone_home_pause_icon else R.drawable.voice_tone_home_play_icon)
                }
                voiceToneIcon = control
                row.addView(
                    control,
                    LinearLayout.LayoutParams(dpToPx(dp, 16), dpToPx(dp, 16)).apply {
                        marginStart = dpToPx(dp, 4)
                    })
                val wave = android.widget.ImageView(context).apply {
                    scaleType = android.widget.ImageView.ScaleType.FIT_CENTER
                }
                waveformView = wave
                row.addView(
                    wave,
                    LinearLayout.LayoutParams(dpToPx(dp, 22), dpToPx(dp, 16)).apply {
                        marginStart = dpToPx(dp, 6)
                    })
                // Called after waveformView is assigned, so the waveform matches the current
                // playback state.
                refreshWaveform()
                row.addView(
                    TextView(context).apply {
                        text = context.getString(
                            BaseR.string.voice_tone_home_duration, duration
                        )
                        textSize = 11f
                        includeFontPadding = false
                        setTextColor(ContextCompat.getColor(context, BaseR.color.voice_tone_home_status_text))
                        gravity = Gravity.CENTER_VERTICAL
                    },
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply {
                        marginStart = dpToPx(dp, 6)
                    })

                // A transparent 24×44dp view over the start of the clip, where the play icon sits.
                // It is added after the row, so it is drawn on top and receives taps first. On the
                // own page, that area plays the clip while the rest of the layout opens recording.
                if (isMySelf) {
                    val control = View(context).apply {
                        contentDescription = context.getString(
                            if (voicePlaybackActive) BaseR.string.voice_tone_pause_home_accessibility else BaseR.string.voice_tone_play_home_accessibility,
                            duration,
                        )
                        setOnClickListener { handleVoicePlayClick(audioUrl, duration, it) }
                    }
                    voiceToneOverlay = control
                    layout.addView(
                        control, FrameLayout.LayoutParams(
                            dpToPx(dp, 24), dpToPx(dp, 44), Gravity.CENTER_VERTICAL or Gravity.START
                        )
                    )
                }

                local.voiceToneTags.addView(layout, ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(dp, 44)
                ).apply { marginEnd = dpToPx(dp, 5) })
                count += 1
            }

            // The width is fixed at 76dp, so the label is given the same width as its slot.
            isPublishedVoiceTag -> {
                val layout = FrameLayout(context).apply {
                    contentDescription = context.getString(
                        BaseR.string.voice_tone_home_reviewing
                    )
                }
                layout.addView(
                    TextView(context).apply {
                        text = context.getString(
                            BaseR.string.voice_tone_home_reviewing
                        )
                        textSize = 11f
                        includeFontPadding = false
                        gravity = Gravity.CENTER
                        setTextColor(ContextCompat.getColor(context, BaseR.color.voice_tone_home_status_text))
                        background = GradientDrawable().apply {
                            setColor(ContextCompat.getColor(context, BaseR.color.voice_tone_home_voice_bg))
                            cornerRadius = dpToPx(dp, 17).toFloat()
                        }
                    }, FrameLayout.LayoutParams(
                        dpToPx(dp, 76), dpToPx(dp, 24), Gravity.CENTER
                    )
                )
                local.voiceToneTags.addView(layout, ViewGroup.MarginLayoutParams(
                    dpToPx(dp, 76), dpToPx(dp, 44)
                ).apply { marginEnd = dpToPx(dp, 5) })
                count += 1
            }

            isMySelf && !voiceToneLoading -> {
                deleted.visibility = View.VISIBLE
                // The entry view comes from the binding and is reused on every rebuild. Its tap
                // goes to onVoiceEntryClick.
                deleted.setOnClickListener { handleVoiceEntryClick(it) }
                local.voiceToneTags.addView(deleted, ViewGroup.MarginLayoutParams(
                    dpToPx(dp, 78), dpToPx(dp, 44)
                ).apply { marginEnd = dpToPx(dp, 5) })
                count += 1
            }

        }
        local.voiceToneTags.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /**
     * Adds one tag view to the row and calls onAdded only if a view was actually added.
     */
    private fun addVoiceToneTag(
        local: ViewUserHomePageHeadBinding,
        tag: VoiceToneProfileTag,
        density: Float,
        onAdded: () -> Unit,
    ) {
        if (tag.type !in listOf("timbre", "constellation", "province", "age")) return
        // A timbre tag needs either text or an image URL. The other three types need text.
        if ((tag.type == "timbre") && tag.text.isNullOrBlank() && tag.url.isNullOrBlank()) {
            return
        }
        if ((tag.type != "timbre")) {
            if (tag.text.isNullOrBlank()) return
        }

        // The timbre tag draws the text on a fallback background. When a URL is present, an image
        // of the same 49×24dp size is added after it and covers it.
        val view = if (tag.type == "timbre") {
            FrameLayout(context).apply {
                addView(
                    TextView(context).apply {
                        text = tag.text
                        textSize = 10f
                        typeface = Typeface.create("serif", Typeface.BOLD)
                        setTextColor(ContextCompat.getColor(context, BaseR.color.voice_tone_home_timbre_text))
                        gravity = Gravity.CENTER
                        background = ContextCompat.getDrawable(context, R.drawable.voice_tone_home_timbre_fallback)
                    }, FrameLayout.LayoutParams(dpToPx(density, 49), dpToPx(density, 24), Gravity.CENTER)
                )
                tag.url?.takeIf { it.isNotBlank() }?.let { imageUrl ->
                    addView(
                        HFImageView(context).apply {
                            scaleType = android.widget.ImageView.ScaleType.FIT_XY
                            setImageURI(imageUrl)
                        }, FrameLayout.LayoutParams(dpToPx(density, 49), dpToPx(density, 24), Gravity.CENTER)
                    )
                }
                contentDescription = tag.text
                setOnClickListener { handleVoiceToneClick(it) }
            }
        } else {
            TextView(context).apply {
                text = tag.text
                textSize = 11f
                setTextColor(ContextCompat.getColor(context, BaseR.color.color_666666))
                includeFontPadding = false
                gravity = Gravity.CENTER
                // The minimum width depends on the type: 54dp for constellation, 44dp for
                // province, 46dp for age.
                minWidth = dpToPx(
                    density, when (tag.type) {
                    "constellation" -> 54
                    "province" -> 44
                    else -> 46
                })
                setPadding(dpToPx(density, 8), 0, dpToPx(density, 8), 0)
                val backgroundColor = when (tag.type) {
                    "constellation" -> BaseR.color.voice_tone_home_constellation_bg
                    "province" -> BaseR.color.voice_tone_home_province_bg
                    else -> BaseR.color.voice_tone_home_age_bg
                }
                // The 10dp top and bottom insets leave a 24dp pill inside the 44dp slot used by
                // every tag.
                background =
                    InsetDrawable(
                        GradientDrawable().apply {
                            setColor(ContextCompat.getColor(context, backgroundColor))
                            cornerRadius = dpToPx(density, 5).toFloat()
                        }, 0, dpToPx(density, 10), 0, dpToPx(density, 10)
                    )
            }
        }
        val width = if (tag.type == "timbre") dpToPx(density, 49) else ViewGroup.LayoutParams.WRAP_CONTENT
        local.voiceToneTags.addView(
            view,
            ViewGroup.MarginLayoutParams(width, dpToPx(density, 44)).apply {
                marginEnd = dpToPx(density, 5)
            })
        onAdded()
    }

    /**
     * Rounds to the nearest pixel. At density 2.75, 5dp is 13.75 + 0.5 = 14.25, which truncates to
     * 14 px.
     */
    private fun dpToPx(density: Float, value: Int): Int = (value * density + 0.5f).toInt()

    private fun handleVoiceToneClick(source: View) {
        Tracker.onClick(source)
        onVoiceToneClick?.invoke()
    }

    private fun setAchievementList(homePageBean: UserInfoBean) {
        // Clears the container first, so repeated calls do not pile up icons. Null or blank icon
        // URLs are dropped after trimming.
        val local = binding?.llHomePageAchievement ?: return
        local.removeAllViews()
        val iconUrl = homePageBean.achievementList.orEmpty()
            .mapNotNull { it.iconUrl?.trim()?.takeIf(String::isNotEmpty) }
        iconUrl.forEach { icon ->
            val img = HFImageView(local.context).apply {
                scaleType = android.widget.ImageView.ScaleType.FIT_CENTER
                setImageURI(icon)
            }
            local.addView(
                img, LinearLayout.LayoutParams(
                    DensityUtil.dip2px(50f), DensityUtil.dip2px(18f)
                ).apply { marginStart = DensityUtil.dip2px(2f) })
        }
        // The row is hidden when no usable icon was found.
        local.visibility = if (local.childCount == 0) View.GONE else View.VISIBLE
    }

    private fun handleVoicePlayClick(audioUrl: String, duration: Int, source: View) {
        Tracker.onClick(source)
        onVoicePlayClick?.invoke(audioUrl, duration)
    }

    private fun handleVoiceEntryClick(source: View) {
        Tracker.onClick(source)
        onVoiceEntryClick?.invoke()
    }

    /**
     * The owner opens recording and a visitor starts playback. Both cases report the click to
     * Tracker first.
     */
    private fun onVoiceClick(audioUrl: String, duration: Int, source: View) {
        Tracker.onClick(source)
        if (isMySelf) {
            onVoiceRecordClick?.invoke()
        } else {
            onVoicePlayClick?.invoke(audioUrl, duration)
        }
    }
}
