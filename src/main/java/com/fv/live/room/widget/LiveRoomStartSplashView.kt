/*
 * Builds the start-broadcast screen: it inflates a fixed layout, binds its children, and routes
 * their clicks either to a BtnActionListener or to local state changes. The WeChat/QQ share choice
 * is stored in HFKVStore under one key, restored when the view is built, and turned into a share
 * code when the play button is pressed. The screen has three display modes: a loading mode
 * (setLoading), a bare mode (setStartLoading), and the normal mode that any setVisibility call
 * restores. The location toggle and its city label work only after initViewModel has attached a
 * PublishViewModel. The view must be created with a BaseViewBindingActivity (or null) as its
 * context, because initView casts it.
 */
package com.fv.live.room.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.fv.live.room.R
import com.fv.live.room.viewmodel.PublishViewModel
import com.google.android.material.tabs.TabLayout
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.FastDoubleClickUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.PermissionManager
import com.hf.baselib.utils.UrlStrs
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.imageload.HFImageView

/**
 * 开播页面的视图
 * 1. 海报
 * 2. 标题
 * 3. loading
 * 4. 公告
 */
class LiveRoomStartSplashView : RelativeLayout, View.OnClickListener {

    /**
     * Nullable and looked up from R.id.tablayout; initView adds two tabs to it, video first and
     * voice second.
     */
    private var tabLayout: TabLayout? = null
    private lateinit var posterLayout: View
    private lateinit var playLiveLayout: LinearLayout
    private lateinit var bottomMaskView: ImageView
    private lateinit var shareLayout: View
    private lateinit var progressLayout: RelativeLayout

    private lateinit var qqButton: ImageView
    private lateinit var shareButton: ImageView

    /**
     * Kept in sync with the title field by the TextWatcher, and read by callers through
     * getmLiveTitle.
     */
    private var liveTitle: String = ""
    /**
     * Set only by setPosterImageView, and only when the poster image view was found.
     */
    private var posterUrl: String? = ""

    private lateinit var titleNumText: TextView

    private lateinit var backButton: ImageView

    private lateinit var cameraButton: ImageView

    private lateinit var locationChangeIcon: ImageView
    private var locationCityText: TextView? = null
    private lateinit var locationLayout: LinearLayout

    private var btnActionListener: BtnActionListener? = null
    private lateinit var playLiveButton: TextView
    /**
     * Remembers the choice made in setLiveTitleShow, so setVisibility can bring the title back
     * after a loading mode has hidden it.
     */
    private var liveTitleShown: Boolean = true
    /**
     * Captured once in initView; onConfigurationChanged edits its bottomMargin directly instead of
     * assigning new params to shareLayout.
     */
    private lateinit var shareLayoutParams: LayoutParams
    private val noticeItems: MutableList<Any> = mutableListOf()
    private var posterDialog: SettingPosterDialog? = null
    private lateinit var titleEditText: EditText

    private var publishViewModel: PublishViewModel? = null
    private var fragment: Fragment? = null

    private var posterImageView: HFImageView? = null

    private var sharePromptPop: SharePromptPop? = null

    fun getmSharePromptPop(): SharePromptPop? = sharePromptPop
    fun getmLiveTitle(): String = liveTitle
    fun getmLivePoster(): String? = posterUrl

    private val tabTitles = arrayOf("视频直播", "语音直播")

    /**
     * The stored value is -1 for no share target, or SHAREWEIXIN or SHAREQQ, as written by
     * onClick.
     */
    private val shareStateKey = "live_share"
    /**
     * The context cast in initView; setFullScreen and checkLocation both use it.
     */
    private var activity: BaseViewBindingActivity<*>? = null
    /**
     * Set by the permission result in checkLocation; the attribute observer in initViewModel shows
     * a city only while this is true.
     */
    private var locationEnabled: Boolean = false

    /**
     * Shows or hides the title input and its counter together. When hidden, the poster panel also
     * loses its rounded translucent background and becomes transparent.
     */
    private fun setLiveTitleVisibility(isShow: Boolean) {
        if (isShow) {
            posterLayout.setBackgroundResource(R.drawable.shape_33000000_radius_10)
            titleEditText.visibility = VISIBLE
            titleNumText.visibility = VISIBLE
        } else {
            posterLayout.setBackgroundColor(resources.getColor(R.color.transparent))
            titleEditText.visibility = GONE
            titleNumText.visibility = GONE
        }
    }

    private lateinit var noticeMarquee: VerticalMarqueeView

    /**
     * Does nothing when activity is null or finishing, because null == false is false.
     * FLAG_FULLSCREEN is set by OR-ing the bit in, or cleared by AND-ing with its inverse, and the
     * attributes are then reassigned to the window. FLAG_LAYOUT_NO_LIMITS is added or cleared in
     * the same call.
     */
    fun setFullScreen(enable: Boolean) {
        if (activity?.isFinishing == false) {
            val attributes = activity!!.window.attributes
            if (enable) {
                attributes.flags =
                    attributes.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
                activity!!.window.attributes = attributes
                activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            } else {
                attributes.flags =
                    attributes.flags and (WindowManager.LayoutParams.FLAG_FULLSCREEN.inv())
                activity!!.window.attributes = attributes
                activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
    }

    /**
     * Acts as a toggle driven by the label text. When the label shows 定位关闭 (location off), it asks
     * for permission and reports "1" or "0" to the view model. In every other case it switches
     * location off. Only the switch-off branch writes the label here; after a grant, the label is
     * left for the observer in initViewModel to update.
     */
    fun checkLocation() {
        if ("定位关闭".contentEquals(locationCityText!!.text)) {
            PermissionManager.checkLocationPermission(
                activity!!, object : PermissionManager.PermissionListener {
                    override fun onGranted() {
                        uploadLocationPermission("1")
                        locationEnabled = true
                    }

                    override fun onDenied() {
                        uploadLocationPermission("0")
                        locationEnabled = false
                    }

                })
        } else {
            // Switching off clears the flag, reports "0", and sets the label at once, without
            // waiting for the view model.
            locationEnabled = false
            uploadLocationPermission("0")
            locationCityText!!.text = "定位关闭"
        }
    }

    /**
     * Must run after initView, because it uses the lateinit views and dereferences posterImageView
     * with !!.
     */
    private fun initListeners() {
        qqButton.setOnClickListener(this)
        shareButton.setOnClickListener(this)
        backButton.setOnClickListener(this)
        cameraButton.setOnClickListener(this)
        playLiveButton.setOnClickListener(this)
        posterImageView!!.setOnClickListener(this)

        titleEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The counter shows the current length over 10; for example, typing "abc" shows
                // "3/10". The counter does not limit the length itself.
                titleNumText.text = "${s.length}/10"
            }

            override fun afterTextChanged(s: Editable) {
                // Either branch leaves liveTitle equal to the field's current text.
                if (!TextUtils.isEmpty(s.toString())) {
                    liveTitle = s.toString()
                } else {
                    liveTitle = ""
                }
            }
        })

        locationLayout.setOnClickListener {
            checkLocation()
        }
    }

    /**
     * Reads the stored code, defaulting to -1. SHAREWEIXIN selects shareButton, SHAREQQ selects
     * qqButton, and any other value leaves both unselected.
     */
    private fun restoreShareState() {
        val shareState = HFKVStore.getInt(shareStateKey, -1)
        if (shareState != SHAREWEIXIN) {
            if (shareState == SHAREQQ) {
                qqButton.isSelected = true
            }
        } else {
            shareButton.isSelected = true
        }
    }


    /**
     * Every constructor runs initView and then initListeners, in that order, because the listeners
     * need the views that initView binds.
     */
    @SuppressLint("NewApi")
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
        initListeners()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
        initListeners()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
        initListeners()
    }

    constructor(context: Context?) : super(context) {
        initView(context)
        initListeners()
    }

    private fun initView(context: Context?) {
        // A context of any other type throws ClassCastException here. The layout is inflated with
        // this view as its root, so its children become children of this RelativeLayout.
        activity = context as BaseViewBindingActivity<*>?
        LayoutInflater.from(this.context).inflate(R.layout.live_room_start_splash_layout, this)

        progressLayout = findViewById(R.id.progress_layout)
        backButton = findViewById(R.id.iv_back_btn)
        cameraButton = findViewById(R.id.iv_camera_btn)
        locationChangeIcon = findViewById(R.id.iv_location_change)
        locationCityText = findViewById(R.id.tv_location_city)
        locationLayout = findViewById(R.id.rl_location)

        playLiveLayout = findViewById(R.id.tv_play_live_layout)
        playLiveButton = findViewById(R.id.tv_play_live)

        bottomMaskView = findViewById(R.id.iv_bottom_mask_bg)

        qqButton = findViewById(R.id.btn_qq)
        shareButton = findViewById(R.id.btn_share)
        posterImageView = findViewById(R.id.iv_poster)

        shareLayout = findViewById(R.id.ll_share_layout)
        tabLayout = findViewById(R.id.tablayout)

        // LayoutParams here resolves to RelativeLayout.LayoutParams, so the margin and rule edits
        // in onConfigurationChanged apply.
        shareLayoutParams = shareLayout.layoutParams as LayoutParams
        restoreShareState()

        sharePromptPop = SharePromptPop(this.context)

        posterLayout = findViewById(R.id.rl_poster)
        titleEditText = findViewById(R.id.et_title)
        // Returns true for Enter key events, which marks them as handled. IME actions that arrive
        // without a key event return false and keep their default handling.
        titleEditText.setOnEditorActionListener { _, keyCode, keyEvent ->
            if (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        titleNumText = findViewById(R.id.title_num)
        noticeMarquee = findViewById(R.id.marquee_notice)
        // The title starts hidden until setLiveTitleShow or setVisibility shows it.
        setLiveTitleVisibility(false)

        tabLayout?.newTab()?.setText("视频直播")?.let { tabLayout?.addTab(it) }
        tabLayout?.newTab()?.setText("语音直播")?.let { tabLayout?.addTab(it) }
        initTabLayoutMediator()
    }

    /**
     * Applies isWxSelect to shareButton and isQQSelect to qqButton. onClick always passes exactly
     * one of them as true, so selecting one share target clears the other.
     */
    fun setShareSelection(
        isWxSelect: Boolean,
        isWxPySelect: Boolean,
        isWbSelect: Boolean,
        isQQSelect: Boolean,
        isQzSelect: Boolean,
        isCopySelect: Boolean
    ) {
        shareButton.isSelected = isWxSelect
        qqButton.isSelected = isQQSelect
    }

    /**
     * The listener only prints the selected tab's text to standard output.
     */
    fun initTabLayoutMediator() {
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                println("Selected tab: ${tab.text}")
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * The view model is scoped to the fragment. The attribute observer is bound to
     * viewLifecycleOwner, so this must be called while the fragment has a view. A null bean leaves
     * the label unchanged. Otherwise the label shows the city only when location is enabled and
     * the city is non-empty; for example, locationEnabled=false with city "X" still shows 定位关闭.
     */
    fun initViewModel(fragment: Fragment) {
        this.fragment = fragment
        publishViewModel = ViewModelProvider(fragment)[PublishViewModel::class.java]
        publishViewModel?.let {
            it.getLivePosterBean().observe(fragment) {
                //海报
            }
            it.getLiveAttributeBean().observe(fragment.viewLifecycleOwner) { bean ->
                if (bean != null) {
                    if (!locationEnabled || bean.city.isNullOrEmpty()) {
                        locationCityText?.text = "定位关闭"
                    } else {
                        locationCityText?.text = bean.city
                    }
                }
            }
        }
    }

    /**
     * Sets the prompt text for the share type, then places the popup at the button's top-left
     * screen coordinates. NO_GRAVITY makes x and y absolute screen positions.
     */
    private fun showSharePrompt(shareType: Int, view: ImageView) {
        sharePromptPop!!.setText(shareType)
        val locations = IntArray(2)
        view.getLocationOnScreen(locations)
        sharePromptPop!!.showAtLocation(view, Gravity.NO_GRAVITY, locations[0], locations[1])
    }

    /**
     * Back, camera and play are guarded against fast double clicks; the share buttons and the
     * poster are not.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btn_share) {
            // Dismisses any open prompt first, so a toggle never leaves a stale prompt on screen.
            if (sharePromptPop!!.isShowing) {
                sharePromptPop!!.dismiss()
            }
            // Tapping a selected button clears it and stores -1. Otherwise WeChat becomes the only
            // selection, is stored, and its prompt is shown.
            if (shareButton.isSelected) {
                shareButton.isSelected = false
                HFKVStore.put(shareStateKey, -1)
            } else {
                setShareSelection(true, false, false, false, false, false)
                HFKVStore.put(shareStateKey, SHAREWEIXIN)
                showSharePrompt(SHAREWEIXIN, shareButton)
            }
        } else if (v.id == R.id.btn_qq) {
            if (sharePromptPop!!.isShowing) {
                sharePromptPop!!.dismiss()
            }
            // Mirrors the WeChat branch for QQ: unselect and store -1, or select QQ alone, store
            // SHAREQQ, and show its prompt.
            if (qqButton.isSelected) {
                qqButton.isSelected = false
                HFKVStore.put(shareStateKey, -1)
            } else {
                HFKVStore.put(shareStateKey, SHAREQQ)
                setShareSelection(false, false, false, true, false, false)
                showSharePrompt(SHAREQQ, qqButton)
            }
        } else if (v.id == R.id.iv_back_btn) {
            if (!FastDoubleClickUtil.isFastDoubleClick()) {
                btnActionListener?.btnBack(v)
            }
        } else if (v.id == R.id.iv_camera_btn) {
            if (!FastDoubleClickUtil.isFastDoubleClick()) {
                btnActionListener?.btnCamera(v)
            }
        } else if (v.id == R.id.tv_play_live) {
            if (!FastDoubleClickUtil.isFastDoubleClick()) {
                if (sharePromptPop!!.isShowing) {
                    sharePromptPop!!.dismiss()
                }
                if (btnActionListener != null) {
                    // Starts as NOSHARE (-1). QQ is checked last, so it wins if both buttons are
                    // selected. For example, with only shareButton selected, btnPlay receives 1.
                    var shareResult: Int = NOSHARE
                    //微信
                    if (shareButton.isSelected) {
                        shareResult = SHAREWEIXIN
                    }
                    //QQ
                    if (qqButton.isSelected) {
                        shareResult = SHAREQQ
                    }
                    btnActionListener!!.btnPlay(v, shareResult)
                }
            }
        } else if (v.id == R.id.iv_poster) {
            // Opens the poster upload page at UrlStrs.ANCHOR_POSTER with the title 上传海报.
            IntentUtils.startEventActivity(UrlStrs.ANCHOR_POSTER, "上传海报")
        } else if(v.id == R.id.tv_location_city) {
            btnActionListener?.btnOrientation(v)
        }
    }

    /**
     * Reads the orientation from resources.configuration rather than newConfig, and builds fresh
     * poster params each time, so rules from the previous orientation do not carry over.
     * Landscape: full screen, poster 106dp tall, 35dp top margin, centred horizontally, and a
     * 150dp bottom mask. Portrait: the poster sits below the back button with 10/15/15dp margins,
     * and the mask is 320dp. A value of -1 in addRule is RelativeLayout.TRUE.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val posterLayoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(106f))
        val playLiveLayoutParams = playLiveLayout.layoutParams as LayoutParams
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setFullScreen(true)
            posterLayoutParams.topMargin = DensityUtil.dip2px(35f)
            posterLayoutParams.addRule(CENTER_HORIZONTAL)
            playLiveLayoutParams.bottomMargin = DensityUtil.dip2px(15f)
            shareLayoutParams.bottomMargin = DensityUtil.dip2px(20f)

            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(150f)
            )
            layoutParams.addRule(ALIGN_PARENT_BOTTOM, -1)
            bottomMaskView.layoutParams = layoutParams
            bottomMaskView.setBackgroundResource(R.drawable.live_start_bottom_mask_bg_land)
        } else {
            setFullScreen(false)
            posterLayoutParams.addRule(BELOW, R.id.iv_back_btn)
            posterLayoutParams.topMargin = DensityUtil.dip2px(10f)
            posterLayoutParams.leftMargin = DensityUtil.dip2px(15f)
            posterLayoutParams.rightMargin = DensityUtil.dip2px(15f)

            playLiveLayoutParams.bottomMargin = DensityUtil.dip2px(40f)
            shareLayoutParams.bottomMargin = DensityUtil.dip2px(30f)

            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(320f)
            )
            layoutParams.addRule(ALIGN_PARENT_BOTTOM, -1)
            bottomMaskView.layoutParams = layoutParams
            bottomMaskView.setBackgroundResource(R.drawable.live_start_bottom_mask_bg)
        }
        // Restores the rounded background in both orientations, even when
        // setLiveTitleVisibility(false) had made it transparent.
        posterLayout.setBackgroundResource(R.drawable.shape_33000000_radius_10)

        posterLayout.layoutParams = posterLayoutParams
    }


    /**
     * Leaves only the progress layout and the back button visible. It calls super.setVisibility
     * because this class's override would show all the controls again.
     */
    fun setLoading() {
        playLiveLayout.visibility = GONE
        playLiveButton.visibility = GONE
        shareLayout.visibility = GONE
        posterImageView!!.visibility = GONE
        setLiveTitleVisibility(false)
        bottomMaskView.visibility = GONE
        progressLayout.visibility = VISIBLE
        backButton.visibility = VISIBLE
        noticeMarquee.visibility = GONE
        tabLayout!!.visibility = GONE
        super.setVisibility(VISIBLE)
    }

    /**
     * Hides everything, including the progress and back button, and stops the marquee. The tab
     * layout is not changed here.
     */
    fun setStartLoading() {
        playLiveLayout.visibility = GONE
        playLiveButton.visibility = GONE
        shareLayout.visibility = GONE
        posterImageView!!.visibility = GONE
        setLiveTitleVisibility(false)
        bottomMaskView.visibility = GONE
        progressLayout.visibility = GONE
        noticeMarquee.stopFlipping()
        noticeMarquee.visibility = GONE
        backButton.visibility = GONE
        super.setVisibility(VISIBLE)
    }


    /**
     * Every call, even with GONE, resets the children to the normal mode: progress hidden,
     * controls shown, and the title per liveTitleShown. The marquee is shown only when noticeItems
     * is non-empty, and the tab layout is left as it was.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        progressLayout.visibility = GONE
        playLiveLayout.visibility = VISIBLE
        playLiveButton.visibility = VISIBLE
        shareLayout.visibility = VISIBLE
        posterImageView!!.visibility = VISIBLE
        bottomMaskView.visibility = VISIBLE
        if (noticeItems.isNotEmpty()) {
            noticeMarquee.visibility = VISIBLE
        }
        setLiveTitleVisibility(liveTitleShown)
    }


    /**
     * Stores the choice so later setVisibility calls keep it, then applies it right away.
     */
    fun setLiveTitleShow(isLiveTitleShow: Boolean) {
        liveTitleShown = isLiveTitleShow
        setLiveTitleVisibility(liveTitleShown)
    }

    fun setBtnActionListener(mListenter: BtnActionListener?) {
        btnActionListener = mListenter
    }

    /**
     * If the poster image view is null, both the URL and the image are left unchanged.
     */
    fun setPosterImageView(url: String?) {
        posterImageView?.let {
            posterUrl = url
            it.setImageURI(url)
        }
    }

    companion object {
        /**
         * This class writes only SHAREWEIXIN, SHAREQQ and -1 to the store; NOSHARE and -1 both
         * mean no share target.
         */
        const val SHAREWEIXIN = 1
        const val SHAREFRIENDS = 2
        const val SHAREWEIBO = 3
        const val SHAREQQ = 4
        const val SHAREZONE = 5
        val NOSHARE = -1

        /**
         * 隐藏底部导航栏
         */
        fun hideNavKey(context: Context) {
            // Requires an Activity context. The flags are assigned rather than OR-ed in, so they
            // replace any other system UI flags. Sticky immersive mode lets a swipe reveal the
            // bars for a moment.
            val decorView = (context as Activity).window.decorView
            val uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            decorView.systemUiVisibility = uiOptions
        }

        /**
         * 显示虚拟按键
         */
        fun showNavKey(context: Context) {
            (context as Activity).window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_VISIBLE // show nav bar
        }
    }

    /**
     * This view calls btnBack, btnCamera, btnPlay (with the share code from onClick) and
     * btnOrientation.
     */
    interface BtnActionListener {
        fun btnBack(v: View?)
        fun btnCamera(v: View?)
        fun btnPlay(v: View?, shareResult: Int)
        fun btnMore(v: View?)
        fun btnGoToRadio()
        fun btnOrientation(v: View?)
    }

    /**
     * The argument is "1" after a grant and "0" when denied or switched off. The call does nothing
     * before initViewModel has set the view model.
     */
    fun uploadLocationPermission(isSwitch: String?) {
        publishViewModel?.run {
            getLiveAttribute(isSwitch)
        }
    }

    /**
     * The poster dialog is destroyed, dismissed if still showing, and then released; the share
     * prompt popup is dismissed.
     */
    fun onDestory() {
        if (posterDialog != null) {
            posterDialog!!.onDestroy()
            if (posterDialog!!.isShowing) {
                posterDialog!!.dismiss()
            }
            posterDialog = null
        }

        sharePromptPop?.let {
            it.dismiss()
        }
    }
}
