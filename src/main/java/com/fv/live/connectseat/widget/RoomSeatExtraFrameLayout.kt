/*
 * Draws per-seat controls and a layout-switch panel over a co-host video area, with each seat
 * placed from fractional coordinates scaled by screenWidth and unitHeight. initData stores the
 * owners, and observeViewModels then loads the layout options into layoutConfigMap and watches the
 * layout-info and follow LiveData. Each layout update goes to onLayoutInfoChanged, which rebuilds
 * at once while connecting or after a delay otherwise. buildView clears the children, adds the
 * seats in zorder order, requests follow state and, for managers, adds the sliding control panel.
 * layoutInfo holds the last built layout, which getSeatRectByUid uses to map a uid to window
 * coordinates.
 */
package com.fv.live.connectseat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fv.live.connectseat.R
import com.fv.live.connectseat.adapter.ConnectVideoLayoutExtraAdapter
import com.fv.live.connectseat.bean.RoomVideoLayoutInfoBean
import com.fv.live.connectseat.bean.RoomVideoLayoutItemBean
import com.fv.live.connectseat.bean.VideoLayoutConfigBean
import com.fv.live.connectseat.bean.VideoLayoutItemBean
import com.fv.live.connectseat.viewmodel.ConnectSeatViewModel
import com.fv.live.connectseat.viewmodel.RoomVideoLayoutConfigViewModel
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.hf.autosizelib.util.AutoSizeUtils
import com.hf.baselib.bean.FollowResultEvent
import com.hf.baselib.request.RoomBusinessViewModel
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.viewmodel.RoomFollowViewModel
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.mh.routersys.RouterDispatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Call initData before anything reads the ViewModels, because activity is lateinit and the view
 * models resolve lazily from viewModelStoreOwner.
 */
@SuppressLint("ViewConstructor")
class RoomSeatExtraFrameLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    //ViewModel的持有者
    private var viewModelStoreOwner: ViewModelStoreOwner? = null

    //生命周期
    private var lifecycleOwner:LifecycleOwner? = null


    companion object {
        const val TAG = "RoomSeatExtraFrameLayout"
    }

    /**
     * Each lazy delegate below runs only once, so reading it before initData sets
     * viewModelStoreOwner would keep it null for the life of this view.
     */
    private val configViewModel: RoomVideoLayoutConfigViewModel? by lazy {
        viewModelStoreOwner?.let { storeOwner ->
            ViewModelProvider(
                storeOwner,
                ViewModelProvider.NewInstanceFactory()
            ).get(RoomVideoLayoutConfigViewModel::class.java)
        }
    }
    private val connectSeatViewModel: ConnectSeatViewModel? by lazy{
        viewModelStoreOwner?.let {
            ViewModelProvider(
                it,
                ViewModelProvider.NewInstanceFactory()
            ).get(ConnectSeatViewModel::class.java)
        }
    }
    private val followViewModel: RoomFollowViewModel? by lazy {
        viewModelStoreOwner?.let {
            ViewModelProvider(
                it,
                ViewModelProvider.NewInstanceFactory()
            ).get(RoomFollowViewModel::class.java)
        }
    }

    private val businessViewModel: RoomBusinessViewModel? by lazy{
        viewModelStoreOwner?.let {
            ViewModelProvider(
                it,
                ViewModelProvider.NewInstanceFactory()
            ).get(RoomBusinessViewModel::class.java)
        }
    }
    private lateinit var activity:FragmentActivity

    private var controlLayout: LinearLayout? = null
    private var toggleIcon: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var extraAdapter: ConnectVideoLayoutExtraAdapter? = null
    //直播布局信息
    private var layoutInfo: RoomVideoLayoutInfoBean? = null
    //自动收起的定时器
    private var timerDisposable: Disposable? = null
    private var disposables: CompositeDisposable? = null
    private var expanded: Boolean = false
    //布局逻辑
    private val screenWidth = if (AutoSizeUtils.isWideScreen()){
        ContextHolder.context.resources.displayMetrics.widthPixels/2
    }else{
        ContextHolder.context.resources.displayMetrics.widthPixels
    }
    /**
     * Vertical scale for seat fractions, which is also the height of this view: 1080px × 0.8 =
     * 864, or 432 on a wide screen with the same width.
     */
    private var unitHeight = if (AutoSizeUtils.isWideScreen()){
        ContextHolder.context.resources.displayMetrics.widthPixels * 0.8f * 0.5f
    }else{
        ContextHolder.context.resources.displayMetrics.widthPixels * 0.8f
    }
    //窄边距
    private val smallMarginPx = DensityUtil.dip2px(3f)
    //宽边距
    private val largeMarginPx = DensityUtil.dip2px(5f)
    private val iconPaddingPx = DensityUtil.dip2px(14f)
    private val controlGapPx = DensityUtil.dip2px(18f)
    private val buttonHeightPx = DensityUtil.dip2px(19f)
    private val buttonWidthPx = DensityUtil.dip2px(21f)

    private val controlMarginPx = DensityUtil.dip2px(16f)
    private val controlInsetPx = DensityUtil.dip2px(16f)
    private val controlWidePx = DensityUtil.dip2px(33f)
    private val controlTallPx = DensityUtil.dip2px(36f)

    //直播间连麦的布局配置
    private var layoutConfigMap = HashMap<String, List<VideoLayoutItemBean>>()
    /**
     * Looked up by uid in the follow handlers to show or hide that seat's follow icon. clearViews
     * empties it on every rebuild.
     */
    private var seatIconMap = HashMap<String, ImageView>()
    private var followStateMap = HashMap<String, Boolean>()
    /**
     * Seconds to wait before showing a layout update that arrives while not connecting.
     */
    private val delayTime: Long = 5

    //自定义初始化
    fun initData(
        viewModelStoreOwner: ViewModelStoreOwner,
        activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner,
    ){
        // The owners are stored first because observeViewModels and the lazy view models read them
        // immediately.
        this.viewModelStoreOwner = viewModelStoreOwner
        this.lifecycleOwner = lifecycleOwner
        this.activity = activity
        observeViewModels()
        // layoutParams is read without a null check, so the view must already have layout params,
        // for example from being inflated into a parent.
        val frameLayoutParam = layoutParams
        frameLayoutParam.height = unitHeight.toInt()
    }

    /**
     * 添加换坑按钮
     * @param top       布局顶部
     * @param left      布局左部
     * @param height    布局高度
     * @param isSmall   是否小图标
     * */
    private fun addChangeSeatButton(top: Float, left: Float, height: Float, uid: String?,isSmall: Boolean) {
        // Puts the button in the seat's bottom-left corner. With a 3× density, a seat at top 0 and
        // height 864, and a large margin of 15px, topMargin = 864 − 15 − 57 = 792 and leftMargin =
        // left + 15.
        val changeSeat = ImageView(activity)
        changeSeat.setImageResource(R.drawable.icon_change_seat_btn)

        val params = LayoutParams(buttonWidthPx, buttonHeightPx).apply {
            leftMargin = (left+(if (isSmall) smallMarginPx else largeMarginPx)).toInt()
            topMargin = if (isSmall) {
                (top + height-smallMarginPx - buttonHeightPx).toInt()
            } else {
                (top + height-largeMarginPx - buttonHeightPx).toInt()
            }

        }

        // The label gets a copy of the same params, so it covers exactly the button's box.
        addView(changeSeat, params)
        // its word lies on it and takes no touch, so the tap still reaches the button
        addView(TextView(activity).apply {
            text = "换位"
            textSize = 9f
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
            isClickable = false
        }, LayoutParams(params))

        // An empty or null uid makes the tap do nothing.
        changeSeat.setOnClickListener {
            if (!uid.isNullOrEmpty()){
                configViewModel?.changeVideoSeat(uid)
            }
        }


    }
    /**
     * 添加麦克风按钮
     * 主播是否开麦
     > - 0：闭麦
     > - 1：开麦
     * @param top       布局顶部
     * @param left      布局左部
     * @param width
     * @param height    布局高度
     * @param uid       用户id
     * @param userName  用户昵称
     * @param isOnSeat  当前用户是否在麦位
     * @param isSmall   是否小图标
     * */
    private fun addVoiceIcon(
        top: Float,
        left: Float,
        width: Float,
        height: Float,
        isOpen: Boolean,
        uid: String?,
        isSmall: Boolean,
        userName: String?,
        isOnSeat: Boolean
    ) {


    }

    /**
     * clear() cancels any pending delayed rebuild but keeps the CompositeDisposable usable for
     * later updates.
     */
    fun onDestroyView() {
        disposables?.clear()
    }

    //获取对应用户的rect信息
    fun getSeatRectByUid(uid: String?): Rect? {
        // Returns null for an empty uid, before the first build, when no seat has that uid, or
        // when the seat has no layoutInfo. It uses the last built layout, so an update still
        // waiting on its delay is not yet reflected.
        if (uid.isNullOrEmpty()) return null
        val videoLayout = layoutInfo ?: return null
        val seat = videoLayout.itemList?.firstOrNull {
            TextUtils.equals(it.uid, uid)
        } ?: return null
        val info = seat.layoutInfo ?: return null

        val location = IntArray(2)
        getLocationInWindow(location)

        // For example, with this view at window (0, 200), a seat at x=0.5, y=0, width=0.5,
        // height=0.5, and scales of 1080 and 864, the result is (540, 200, 1080, 632).
        val left     = location[0] + (info.x * screenWidth).toInt()
        val top      = location[1] + (info.y * unitHeight).toInt()
        val right    = left + (info.width * screenWidth).toInt()
        val bottom   = top  + (info.height * unitHeight).toInt()

        // toInt truncates, so a zero or tiny width or height gives an empty box, which is reported
        // as null.
        return if (right<=left||top>=bottom) null else Rect(left,top,right,bottom)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    // 不可点击时拦截事件，子视图不再响应
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        // Intercepting sends every event to this layout's own onTouchEvent, so no child button
        // receives taps while clicks are disabled.
        if (!canClick) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    private fun placeSeat(bean: RoomVideoLayoutItemBean,beanList:List<RoomVideoLayoutItemBean>) {
        // A seat without layoutInfo gets no controls at all.
        val layoutInfo = bean.layoutInfo ?: return

        val top    = layoutInfo.y * unitHeight
        val left   = layoutInfo.x * screenWidth

        val width  = layoutInfo.width * screenWidth
        val height = layoutInfo.height * unitHeight
        // Seats narrower than 0.4 of the screen width use the 3dp margin and the rest use 5dp. For
        // example, a width of 0.33 counts as small and 0.5 does not.
        val isSmall = layoutInfo.width < 0.4f

        // 添加换坑按钮
        if (bean.isShowChangeSeat) {
            addChangeSeatButton(top, left, height, bean.uid,isSmall)
        }

        // 添加麦克风按钮
        //当前用户是房主
        if (businessViewModel?.getAnchorUid()== UserInfoUtils.getLoginUid()){
            if (bean.isShowVoice) {
            //房主的连麦按钮
                addVoiceIcon(
                    top = top,
                    left = left,
                    width = width,
                    height = height,
                    isOpen = "1" == bean.sound,
                    uid = bean.uid,
                    isSmall = isSmall,
                    userName = bean.userName,
                    isOnSeat = true
                )
            }
        }else{
            //游客
            //判断自己在不在连麦
            var inMy = false
            // The whole seat list is searched for the logged-in user, so inMy comes out the same
            // for every seat in one build.
            beanList.forEach {
                if (TextUtils.equals(UserInfoUtils.getLoginUid(),it.uid)){
                   inMy = true
                }
            }
            HFLog.e(TAG,"${inMy}------${bean.sound}")
            if (inMy){
                //在麦位
                if (bean.isShowVoice) {
                    addVoiceIcon(
                        top = top,
                        left = left,
                        width = width,
                        height = height,
                        isOpen = "1" == bean.sound,
                        uid = bean.uid,
                        isSmall = isSmall,
                        userName = bean.userName,
                        isOnSeat = true
                    )
                }
            }else {
                //不在麦位
                //"1" != bean.sound 此时该主播没开麦
                if ("1" != bean.sound) {
                    addVoiceIcon(
                        top = top,
                        left = left,
                        width = width,
                        height = height,
                        isOpen = "1" == bean.sound,
                        uid = bean.uid,
                        isSmall = isSmall,
                        userName = bean.userName,
                        isOnSeat = inMy
                    )
                }
            }

        }
        if (bean.isShowRoomOwner) {

        }
    }

    private fun buildView(infoBean: RoomVideoLayoutInfoBean) {
        clearViews()
        // Sorting by zorder ascending adds lower layers first, so higher ones sit on top.
        // compareValues ranks a null zorder first.
        val just = infoBean.itemList.sortedWith { p1, p2 ->  compareValues(p1.layoutInfo?.zorder,p2.layoutInfo?.zorder) }
        just.forEach {
            HFLog.e("videoLayoutInfo",it.toString())
            placeSeat(it,just)
        }
        // Builds a comma-joined uid list, such as "a,b" for two seats. A null uid becomes the text
        // "null".
        val uid = infoBean.itemList.joinToString(separator = ",") { it.uid.toString() }
        followViewModel?.getFollowMap(uid)
        // The panel only appears for a manager when more than one user is connected.
        if (infoBean.isManager&&infoBean.curUserCount>1){
            //显示切换按钮
            if (controlLayout==null){
                // The panel is inflated once and reused. clearViews detaches it, but the reference
                // survives, so later rebuilds just re-add it.
                controlLayout = View.inflate(activity,R.layout.item_video_layout_control_view,null) as LinearLayout?
                toggleIcon = controlLayout?.findViewById(R.id.iv_btn)
                recyclerView = controlLayout?.findViewById(R.id.recycle_view)
                controlLayout?.findViewById<ImageView>(R.id.iv_lian_mai)?.setOnClickListener {
                    RouterDispatcher.getInstance().executeRouter(context,"router://ad/acivity/module/rmore_videoAndVoiceLinkMic")
                }

                recyclerView?.layoutManager = LinearLayoutManager(activity)
                recyclerView?.setHasFixedSize(true)
            }

            // A new adapter is made on every build so that it carries the current infoBean.
            extraAdapter = ConnectVideoLayoutExtraAdapter(layoutConfigMap,infoBean)
            // A tap needs a logged-in user and restarts the auto-collapse timer. With curUserCount
            // 3 it reads option list "3", and it requests a change only when the chosen id differs
            // from curLayoutId.
            extraAdapter?.setOnItemClickListener { _, _, position ->
                if (UserInfoUtils.isLoginWithTips(true)){
                    //需要维护定时器的销毁
                    scheduleCollapse()
                    layoutConfigMap[infoBean.curUserCount.toString()]?.get(position)?.let {
                        if (infoBean.curLayoutId!=it.id){
                            configViewModel?.setVideoLayout(it.id.toString())
                        }
                    }
                }

            }
            recyclerView?.adapter = extraAdapter
            val controlLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            // The expanded state outlives rebuilds. When collapsed, the panel sits 30dp to the
            // left, partly hidden.
            if (expanded) {
                controlLayout?.translationX = 0f
                toggleIcon?.setImageResource(R.drawable.icon_video_layout_control_pack)
            } else {
                controlLayout?.translationX = -DensityUtil.dip2px(30f).toFloat()
                toggleIcon?.setImageResource(R.drawable.icon_video_layout_control_spread)
            }
            // Expanding slides the panel in over 300ms and starts the 5s auto-collapse. Collapsing
            // cancels that timer first so it cannot fire later.
            toggleIcon?.setOnClickListener {
                expanded = !expanded
                if (expanded) {
                    controlLayout?.animate()?.translationX(0f)?.setDuration(300L)?.start()
                    toggleIcon?.setImageResource(R.drawable.icon_video_layout_control_pack)
                    scheduleCollapse()
                } else {
                    timerDisposable?.takeIf { !it.isDisposed }?.dispose()
                    controlLayout?.animate()
                        ?.translationX(-DensityUtil.dip2px(30f).toFloat())
                        ?.setDuration(300L)?.start()
                    toggleIcon?.setImageResource(R.drawable.icon_video_layout_control_spread)
                }
            }
            // The panel is added after all seats, so it is drawn above them.
            addView(controlLayout, controlLayoutParams)
            //设置适配器数据
            layoutConfigMap[infoBean.curUserCount.toString()]?.let {
                extraAdapter?.setList(it)
            }
        }
    }

    /**
     * A cached config that parses is applied at once. If the cached string parses to null, the
     * observer is attached first and then getLayoutConfig requests the config.
     */
    private fun observeViewModels() {
        HFKVStore.getString("connect_layout_config")?.let {
            //本地数据存在
            val bean = JsonParseUtils.json2Obj(it,VideoLayoutConfigBean::class.java)
            if (bean==null){
                //请求后台
                lifecycleOwner?.let { lifecycle ->
                    configViewModel?.getConfigBean()?.observe(lifecycle) {
                        onConfigChanged(it)
                    }
                    configViewModel?.getLayoutConfig()
                    HFLog.i(TAG,"configViewModel.getLayoutConfig()")
                }

            }else{
                applyLayoutConfig(bean)
            }
        }
        // These observers are tied to lifecycleOwner, so LiveData stops delivering once it is
        // destroyed.
        lifecycleOwner?.let { lifecycle ->
            connectSeatViewModel?.extraViewInfoList?.observe(lifecycle) {
                onLayoutInfoChanged(lifecycle,it)
            }
            followViewModel?.followStatusLiveData?.observe(lifecycle) {
                onFollowStatusChanged(it)
            }
            followViewModel?.followAddSuccess?.observe(lifecycle) {
                onFollowAdded(it)
            }
        }

    }

    private fun applyLayoutConfig(configBean: VideoLayoutConfigBean) {
        // The bean is turned back into JSON so its top-level field names can serve as keys. Gson
        // leaves out null fields by default, so those produce no key.
        val jsonString = Gson().toJson(configBean)
        //将json字符串转为JSONObject
        val jsonObject = JSONObject(jsonString)
        //获取所有的key
        val iterator = jsonObject.keys()
        while (iterator.hasNext()){
            // For example, {"2":[…],"3":[…]} becomes the entries "2" and "3", each holding a
            // parsed list. This replaces any earlier list under the same key.
            val keyString = iterator.next()
            if (jsonObject.optString(keyString)!=null){
                layoutConfigMap[keyString] =
                    JsonParseUtils.json2List<List<VideoLayoutItemBean>>(
                        jsonObject.optString(keyString),
                        object : TypeToken<List<VideoLayoutItemBean>>() {}.type
                    )
            }
        }

    }

    private fun onConfigChanged(bean: VideoLayoutConfigBean?) {
        // A null config is ignored, and the existing options stay.
        bean?.let {
            applyLayoutConfig(it)
        }
    }

    private fun onLayoutInfoChanged(
        lifecycle: LifecycleOwner,
        infoBean: RoomVideoLayoutInfoBean?,
    ) {
        // Pending delayed builds are cleared first, so only the newest update is waited on. If two
        // updates arrive 2s apart while not connecting, only the second is built, 5s after it
        // arrives.
        if (infoBean!=null){
            //仅当 信息不是同一个的时候才更新页面
            disposables?.clear()
            // The comparison uses equals against the last built layout. An update equal to it
            // cancels the pending build and schedules nothing.
            if (layoutInfo==null||infoBean != layoutInfo){
                //正在连麦时，直接展示
                if (connectSeatViewModel?.isConnecting==true){
                    buildView(infoBean)
                    layoutInfo = infoBean
                }else{
                    //否则延迟后再展示
                    if(disposables == null){
                        // The composite is created on first use, since clear() above does nothing
                        // while it is null.
                        disposables = CompositeDisposable()
                    }
                    Observable.just(infoBean)
                        .delay(delayTime, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(bindLifecycle(lifecycle))
                        .subscribe(
                            object : Observer<RoomVideoLayoutInfoBean> {
                                // The subscription is kept so it can be disposed on completion or
                                // error. Adding it to disposables in onSubscribe lets clear()
                                // cancel it while it waits.
                                var disposable: Disposable? = null

                                override fun onComplete() {
                                    disposable?.dispose()
                                }

                                override fun onError(e: Throwable) {
                                    disposable?.dispose()
                                }

                                override fun onSubscribe(d: Disposable) {
                                    disposable = d
                                    disposables?.add(d)
                                }

                                override fun onNext(t: RoomVideoLayoutInfoBean) {
                                    // The connection state is checked again after the delay,
                                    // because it may have changed while waiting. layoutInfo is
                                    // recorded only when the view is built, so a later identical
                                    // update can still rebuild.
                                    if (connectSeatViewModel?.isConnecting==false){
                                        buildView(t)
                                        layoutInfo = t
                                    }
                                }

                            }
                        )

                }

            }
        }else{
            // A null layout cancels any pending build, forgets the last layout (so
            // getSeatRectByUid returns null), and removes every child.
            disposables?.clear()
            layoutInfo = null
            clearViews()
        }
    }

    /**
     * A visible follow icon means not followed. Operation 1 reports the current state, 2 marks the
     * seat followed and 3 marks it unfollowed, and followStateMap records each result.
     */
    private fun onFollowStatusChanged(event: FollowResultEvent?) {
        event?.let { followEvent ->
            val followView = seatIconMap[followEvent.uid]
            followEvent.let {
                when (it.operate) {
                    1 -> {
                        if (it.isFollow) {
                            // 已关注
                            followView?.isVisible = false
                            followStateMap[it.uid] = true
                        } else {
                            // 未关注
                            followView?.isVisible = true
                            followStateMap[it.uid] = false
                        }
                    }

                    2 -> {
                        followView?.isVisible = false
                        followStateMap[it.uid] = true
                    }

                    3 -> {
                        followView?.isVisible = true
                        followStateMap[it.uid] = false
                    }
                }
            }
        }
    }

    /**
     * This only hides the icon and leaves followStateMap unchanged.
     */
    private fun onFollowAdded(uid: String) {
        val followView = seatIconMap[uid]
        followView?.isVisible = false
    }


    /**
     * Read by onInterceptTouchEvent on every event, and true until setCanClick changes it.
     */
    private var canClick: Boolean = true
    private var seatUids = ""
    private var seatTags: MutableList<Any> = mutableListOf()
    private var seatItems: MutableList<Any> = mutableListOf()

    /**
     * The change applies from the next touch event. Switching to false during a gesture makes this
     * layout intercept, and the child receives ACTION_CANCEL.
     */
    fun setCanClick(isCanClick: Boolean) {
        canClick = isCanClick
    }

    /**
     * Any running timer is disposed first, so only one collapse is ever pending. Without
     * lifecycleOwner, no timer is started.
     */
    private fun scheduleCollapse() {
        lifecycleOwner?.let {
            timerDisposable?.takeIf { !it.isDisposed }?.dispose()
            timerDisposable = Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .to(bindLifecycle(it))
                .subscribe(object :Consumer<Long>{
                    // This runs on the main thread 5s after the last call and collapses the panel
                    // the same way the toggle does.
                    override fun accept(t: Long) {
                        expanded = false
                        controlLayout?.animate()
                            ?.translationX(-DensityUtil.dip2px(30f).toFloat())
                            ?.setDuration(300L)?.start()
                        toggleIcon?.setImageResource(R.drawable.icon_video_layout_control_spread)
                    }

                })
        }
       
    }

    /**
     * Cancelling the panel's animation stops a running slide from continuing on the detached
     * panel. The expanded state and the panel reference are kept for the next build.
     */
    private fun clearViews() {
        controlLayout?.animate()?.cancel()
        seatIconMap.clear()
        seatTags.clear()
        seatItems.clear()
        removeAllViews()
    }
}
