/*
 * Shows one live room inside a swipeable room list. Its WatchRoomInfo is injected through the
 * router, and it reacts to the room view model's slide, visibility, preload and preview LiveData
 * and to bus events by attaching or removing child fragments. It manages three child layers. The
 * video layer sits in video_layer_container under videoLayerTag. The control panel, either radio
 * or live, sits in room_live_layout under liveLayerTag. An overlay is added to room_layout while
 * the room is not entered. The video layer can only be attached once roomType arrives from
 * RoomVideoLayerViewModel, and hasShownPlayRoom keeps it from being added twice. The handlers live
 * in the companion object, take the fragment as a parameter and read and write its private state.
 */
package com.fv.live.room.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.room.R
import com.fv.live.room.bean.RoomTypeBean
import com.fv.live.room.bean.WatchRoomInfo
import com.fv.live.room.databinding.FragmentRoomWatchBinding
import com.fv.live.room.event.InLiveRoomClickEvent
import com.fv.live.room.event.RoomUpdateBackgroundEvent
import com.fv.live.room.fragment.radio.RadioRoomControlFragment
import com.fv.live.room.util.RoomFragmentUtils
import com.fv.live.room.viewmodel.RoomSlideViewModel
import com.fv.live.room.viewmodel.RoomVideoLayerViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.event.ToAppBackgroundEvent
import com.hf.baselib.event.ToAppForegroundEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import kotlin.jvm.JvmField
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * 观看直播间
 */
@Suppress("KDocUnresolvedReference")
@Route(path = "/room/RoomWatchFragment")
class RoomWatchFragment : BaseVBVMFragment<FragmentRoomWatchBinding, RoomSlideViewModel>() {


    /**
     * Suffixed with hashCode so each instance has its own log tag and its own key for the HFBus
     * registrations in registerBusEvents.
     */
    private val tag = "RoomWatchFragment_" + hashCode()

    override fun getTAG(): String {
        return tag
    }

    override fun isTopParentViewModel(): Boolean {
        return true
    }

    /**
     * Walks up the parents and stops at the first RoomHomeFragment, otherwise returns the
     * outermost ancestor. Example: for this inside A inside a RoomHomeFragment inside B, it
     * returns the RoomHomeFragment, not B.
     */
    override fun getTopParentFragment(): Fragment? {
        //向上查找，直到RoomHomeFragment或最顶层的父Fragment
        var fragment: Fragment? = this.parentFragment
        while (fragment != null) {
            if (fragment is RoomHomeFragment) return fragment
            if (fragment.parentFragment == null) return fragment
            fragment = fragment.parentFragment
        }
        // Reached only when parentFragment was null from the start, so the result here is null.
        return fragment
    }


    /**
     * Assigned by HFRouterManager.inject in initView from the route argument named watchRoomInfo,
     * and stays null if none was passed. Almost every handler below compares against it.
     */
    @JvmField
    @Autowired(name = "watchRoomInfo")
    var mWatchRoomInfo: WatchRoomInfo? = null


    /*
    * 视频图层容器tag
    * */
    private  val videoLayerTag = "roomVideoLayerTag"

    /*
    * 直播控制图层容器tag
    * */
    private  val liveLayerTag = "roomLiveLayerTag"


    /*
    * 当前滑动到的直播间
    * */
    private var curRoom: WatchRoomInfo? = null


    /**
     * 播放器mute相关
     */
    private val videoLayerViewModel by lazy {
        // Scoped to this fragment through ViewModelProvider(this), so each room instance gets its
        // own video-layer view model.
        createVideoLayerViewModel(this)
    }

    /**
     * Each observer is created once, so onDestroy can remove exactly the instance that
     * observeViewModels registered.
     */
    private val preloadObserver by lazy {
        createPreloadObserver(this)
    }

    private val previewRoomObserver by lazy {
        createPreviewRoomObserver(this)
    }


    override fun initView() {
        // Injection runs first because loadBackgroundImage and initData read mWatchRoomInfo.
        HFRouterManager.getInstance().inject(this)

        //加载模糊背景图
        loadBackgroundImage(mWatchRoomInfo?.picuser)

        observeViewModels()

        registerBusEvents()

    }


    /**
     * All observers are tied to viewLifecycleOwner. LiveData delivers its current value on
     * registration, so a slide or preview that was set before this view existed is still handled.
     */
    private fun observeViewModels() {
        /*
        * 滑动后的回调
        * */
        viewModel.setCurRoom.observe(viewLifecycleOwner) { onCurRoomChanged(this, it) }

        /*
        * RoomHomeFragment是否可见
        * */
        viewModel.isRoomHomeFragmentVisible.observe(viewLifecycleOwner) { onRoomHomeVisibleChanged(this, it) }

        /*
        * 后台播放通知
        * */
        viewModel.preloadPlayBackground.observe(viewLifecycleOwner,preloadObserver)

        /*
        * 显示当前预览的直播间
        * */
        viewModel.showPreviewRoom.observe(viewLifecycleOwner,previewRoomObserver)

        /*
        * 房间类型变化
        * */
        videoLayerViewModel.roomTypeLiveData.observe(viewLifecycleOwner) { onRoomTypeChanged(this, it) }

    }

    companion object {

        /**
         * Attaches or detaches the video layer of a room that is not the one currently slid to, so
         * a neighbour can play off-screen. It returns early when off-screen play is explicitly
         * false (null does not block), when curRoom equals this room (two nulls also count as
         * equal), or when the requested state already holds. Attaching also needs roomType to be
         * known.
         */
        private fun onPreloadPlayBackgroundChanged(fragment:RoomWatchFragment,playBackground:Boolean){
            HFLog.d(fragment.getTAG(), "preloadPlayBackgroundObserver playBackground = $playBackground")
            val curRoom = fragment.curRoom
            val roomInfo = fragment.mWatchRoomInfo
            HFLog.d(fragment.getTAG(),"preloadPlayBackgroundObserver curRoom : $curRoom , roomInfo : $roomInfo")
            if(fragment.viewModel.isPlayOffScreenOpen.value == false){
                return
            }
            if(fragment.curRoom == fragment.mWatchRoomInfo){
                //当前滑到的房间正是此RoomWatchFragment所在的房间，所以不需要播放视频后台
                return
            }
            HFLog.d(fragment.getTAG(),"preloadPlayBackgroundObserver,hasShowPlayRoom=${fragment.hasShownPlayRoom}")
            if(playBackground){
                if(fragment.hasShownPlayRoom){
                    return
                }
                fragment.roomType?.let {
                    fragment.toggleRoomFragment(it.tplType)
                }
            }else{
                if(!fragment.hasShownPlayRoom){
                    return
                }
                // hasShownPlayRoom is cleared only when a video fragment was actually found and
                // removed.
                if(fragment.removeChildFragment(fragment.videoLayerTag)){//将播放器容器移除
                    fragment.hasShownPlayRoom = false
                }
            }

        }

        /**
         * Runs on every slide. When the slid-to id matches this room, the player is unmuted and,
         * in live-room mode, a control panel is added. Otherwise this room is muted and its
         * control layer is dropped. Ids are compared here, while other handlers compare whole
         * objects.
         */
        private fun onCurRoomChanged(fragment:RoomWatchFragment,info:WatchRoomInfo?){
            HFLog.e(fragment.getTAG(), "收到滑动到当前直播间, id:${info?.id},info id = ${fragment.mWatchRoomInfo?.id}")
            if(info == null){//info为空时不处理
                return
            }
            fragment.curRoom = info
            val roomInfo = fragment.mWatchRoomInfo
            if(roomInfo != null && info.id == roomInfo.id){//当前RoomWatchFragment是否滑动到当前直播间（滑动后的RoomWatchFragment）
                fragment.videoLayerViewModel.playerMute.value = false
                fragment.videoLayerViewModel.userRoomMute.value = false
                if(fragment.viewModel.isEnterLiveRoom){//进入直播间
                    if(fragment.roomType == null){//房间的类型为空
                        // roomType arrives asynchronously after the request in initData, and the
                        // panel choice depends on isRadioRoom, which onRoomTypeChanged sets
                        // together with roomType.
                        fragment.lifecycleScope.launch{
                            /*
                            * 最多等待1000ms，等待房间类型不为空
                            * */
                            try {
                                // Polls every 100 ms for at most 1000 ms, about ten checks. On
                                // timeout isRadioRoom keeps its current value, false by default,
                                // so a live control panel is added.
                                withTimeout(1000){
                                    while (true){
                                        if(fragment.roomType != null){
                                            break
                                        }
                                        delay(100)
                                    }
                                }
                            } catch (e: TimeoutCancellationException) {
                                //超时后仍然添加控制面板
                            }

                            val frg = if(fragment.isRadioRoom){
                                RadioRoomControlFragment().apply {//电台的控制面板
                                    watchRoomInfo = fragment.mWatchRoomInfo
                                }
                            }else{
                                LiveRoomControlFragment().apply {//直播间的控制面板
                                    watchRoomInfo = fragment.mWatchRoomInfo
                                }
                            }
                            // Does nothing if a control layer with this tag already exists, so
                            // repeated slide callbacks do not stack panels.
                            fragment.replaceChildFragment(fragment.liveLayerTag, R.id.room_live_layout,frg)
                        }
                    }else{
                        val frg = if(fragment.isRadioRoom){
                            RadioRoomControlFragment().apply {//电台的控制面板
                                watchRoomInfo = fragment.mWatchRoomInfo
                            }
                        }else{
                            LiveRoomControlFragment().apply {//直播间的控制面板
                                watchRoomInfo = fragment.mWatchRoomInfo
                            }
                        }
                        fragment.replaceChildFragment(fragment.liveLayerTag, R.id.room_live_layout,frg)
                    }
                }
            }else{//当前RoomWatchFragment已经不是滑动后的直播间
                fragment.videoLayerViewModel.playerMute.value = true
                if(fragment.viewModel.isEnterLiveRoom){//当前如果在直播进入直播间
                    fragment.removeChildFragment(fragment.liveLayerTag)//就移除直播控制图层
                }
            }
        }

        /**
         * In live-room mode nothing is torn down. Otherwise a false value, not null, removes the
         * video layer, which onFragmentResume or a preview can attach again later.
         */
        private fun onRoomHomeVisibleChanged(fragment:RoomWatchFragment,aBoolean: Boolean?){
            HFLog.d(fragment.getTAG(), "isRoomHomeFragmentVisible $aBoolean, info id = ${fragment.mWatchRoomInfo?.id}")
            if(fragment.viewModel.isEnterLiveRoom){
                return
            }
            if(aBoolean == false){
                fragment.removeChildFragment(fragment.videoLayerTag)
                fragment.hasShownPlayRoom = false
            }
        }


        /**
         * A null bean is ignored and keeps the previous type. Example: tplType "60" sets
         * isRadioRoom to true and attaches RoomVideoLayerFragment(true), while "5" sets it to
         * false and attaches RoomVideoLayerFragment(false).
         */
        private fun onRoomTypeChanged(fragment:RoomWatchFragment,bean: RoomTypeBean?){
            if(bean != null){
                fragment.roomType = bean
                /*
            * 类型3、4、60视为电台直播间，其他类型一律视为视频直播间
            * */
                val radioGroup = bean.tplType == "3" || bean.tplType == "4" || bean.tplType == "60"
                fragment.isRadioRoom = radioGroup
                fragment.toggleRoomFragment(bean.tplType)
            }
        }


        /*
         * 点击了进入直播间或退出直播间，来显示或隐藏 roomLiveLayout
         * */
        @SuppressLint("ObjectAnimatorBinding")
        private fun handleEnterOrExitLiveRoom(fragment: RoomWatchFragment,event: InLiveRoomClickEvent){
            // Entering hides the overlay container and sets isEnterLiveRoom. If this tab is
            // selected and this is the current room, it adds the control panel and fades
            // room_live_layout in. Exiting reverses that and resets alpha to 0, so the next enter
            // fades in from transparent. Other event types change nothing.
            HFLog.d(fragment.getTAG(), "收到进入直播间通知fromTypefromTypefromType" + event.fromType)
            if (event.type == InLiveRoomClickEvent.Type.ENTER_LIVE_ROOM) {
                HFLog.d(fragment.getTAG(), "收到进入直播间通知")
                fragment.binding.roomLayout.visibility = View.GONE
                fragment.viewModel.isEnterLiveRoom = true
                if(fragment.viewModel.isCurTabSelected.value == true && fragment.curRoom == fragment.mWatchRoomInfo){//是否在roomHomeFragment上,且滑动到了当前的直播间
                    HFLog.d(fragment.getTAG(), "收到进入直播间通知1111")
                    val frg = if(fragment.isRadioRoom){
                        RadioRoomControlFragment().apply {//电台的控制面板
                            watchRoomInfo = fragment.mWatchRoomInfo
                        }
                    }else{
                        LiveRoomControlFragment().apply {//直播间的控制面板
                            watchRoomInfo = fragment.mWatchRoomInfo
                        }
                    }
                    fragment.replaceChildFragment(fragment.liveLayerTag, R.id.room_live_layout,frg)
                    // Alpha goes from 0 to 1 over 500 ms. The exit branch sets it back to 0 so the
                    // fade can repeat.
                    val answer: ObjectAnimator = ObjectAnimator.ofFloat(fragment.binding.roomLiveLayout, "alpha", 0f, 1f)
                    //动画持续时间
                    answer.duration = 500
                    //启动动画
                    answer.start()
                }

            } else if (event.type == InLiveRoomClickEvent.Type.EXIT_LIVE_ROOM) {
                HFLog.d(fragment.getTAG(), "收到退出直播间通知")
                fragment.binding.roomLayout.visibility = View.VISIBLE
                fragment.viewModel.isEnterLiveRoom = false
                // Re-adds the overlay into room_layout, the container made visible just above.
                RoomFragmentUtils.addRoomOverlayFragmentSafely(fragment.childFragmentManager, R.id.room_layout, fragment.mWatchRoomInfo)
                fragment.removeChildFragment(fragment.liveLayerTag)
                fragment.binding.roomLiveLayout.alpha = 0f.toFloat()
            }
        }


        /**
         * Scoped to the fragment passed in, not to its parent.
         */
        private fun createVideoLayerViewModel(fragment: RoomWatchFragment): RoomVideoLayerViewModel {
            return ViewModelProvider(fragment)[RoomVideoLayerViewModel::class.java]
        }

        private fun createPreloadObserver(fragment: RoomWatchFragment): Observer<Boolean> {
            return Observer<Boolean> {
                onPreloadPlayBackgroundChanged(fragment,it)
            }
        }

        private fun createPreviewRoomObserver(fragment: RoomWatchFragment):Observer<WatchRoomInfo ?>{
            return Observer<WatchRoomInfo ?>{
                onPreviewRoomShown(fragment,it)
            }
        }

        /**
         * Re-attaches the video layer when the previewed room equals this fragment's room. Null
         * previews and an unknown roomType are ignored, and attachVideoLayer returns early if a
         * layer is already shown.
         */
        private fun onPreviewRoomShown(fragment: RoomWatchFragment,it: WatchRoomInfo?){
            it ?: return
            HFLog.d(fragment.getTAG(), "showPreviewRoom $it roomInfo: ${fragment.mWatchRoomInfo} , hasShowPlayRoom:${fragment.hasShownPlayRoom}")

            if(it == fragment.mWatchRoomInfo){
                fragment.roomType?.let {roomTypeBean ->
                    fragment.toggleRoomFragment(roomTypeBean.tplType)
                }
            }
        }


        /*
        * 收到进入或退出前台的通知
        * */
        private fun onAppBackground(fragment: RoomWatchFragment,event: ToAppBackgroundEvent){
            // Only logs; playback and layers are left unchanged.
            HFLog.d(fragment.getTAG(), "收到进入后台通知")
        }

        private fun onAppForeground(fragment: RoomWatchFragment,event: ToAppForegroundEvent){
            HFLog.d(fragment.getTAG(), "收到进入前台通知")
        }


        /**
         * loadBackgroundImage stores the new URL in the view tag, so a later event with the same
         * URL is skipped.
         */
        private fun onRoomBackgroundUpdated(fragment: RoomWatchFragment,event: RoomUpdateBackgroundEvent){
            HFLog.d(fragment.getTAG(),"更新直播间背景")
            fragment.loadBackgroundImage(event.url)
        }

    }


    //注册event
    @SuppressLint("ObjectAnimatorBinding")
    private fun registerBusEvents(){
        /*
        * 点击了进入直播间或退出直播间，来显示或隐藏 roomLiveLayout
        * */
        HFBus.getInstance().register(getTAG(), InLiveRoomClickEvent::class.java, this) {
            // Each subscription is keyed by getTAG() with this fragment as owner, and forwards to
            // a companion handler with the fragment as argument.
            handleEnterOrExitLiveRoom(this,it)
        }

        /*
        * 收到进入或退出前台的通知
        * */
        HFBus.getInstance().register(getTAG(), ToAppBackgroundEvent::class.java, this) {
            onAppBackground(this,it)
        }
        HFBus.getInstance().register(getTAG(), ToAppForegroundEvent::class.java, this) {
            onAppForeground(this,it)
        }


        /*
         * 更新 背景
         * */
        HFBus.getInstance().register(getTAG(), RoomUpdateBackgroundEvent::class.java, this) {
            onRoomBackgroundUpdated(this,it)
        }
    }

    //封装替换图层Fragment
    private var hasShownPlayRoom = false
    /**
     * Commits only when no fragment with the tag exists. The return value tells the caller whether
     * a transaction was committed, which attachVideoLayer uses to set hasShownPlayRoom.
     */
    private fun replaceChildFragment(tag: String, containerId: Int, fragment: Fragment): Boolean {
        if (childFragmentManager.findFragmentByTag(tag) != null) {
            return false
        }
        childFragmentManager.beginTransaction().replace(containerId,fragment,tag).commitAllowingStateLoss()//不能再onSaveInstanceState之后提交
        return true
    }


    /**
     * Null until RoomVideoLayerViewModel delivers a type. Several handlers skip their work while
     * it is null.
     */
    private var roomType: RoomTypeBean? = null



    /**
     * Chooses between RadioRoomControlFragment and LiveRoomControlFragment. It is written by both
     * onRoomTypeChanged and toggleRoomFragment.
     */
    private var isRadioRoom = false

    /**
     * Returns true only when a new RoomVideoLayerFragment was committed. The flag is checked
     * first, then the tag lookup inside replaceChildFragment. isSmallWindow defaults to false when
     * room info is missing.
     */
    private fun attachVideoLayer(isRadio:Boolean): Boolean {
        if (hasShownPlayRoom) {
            return false
        }
        if (replaceChildFragment(videoLayerTag, R.id.video_layer_container, RoomVideoLayerFragment(isRadio).apply {
            isSmallWindow = mWatchRoomInfo?.isSmallWindow ?: false
        })) {
            hasShownPlayRoom = true
            return true
        }
        return false
    }

    //封装移除图层Fragment
    private fun removeChildFragment(tag: String): Boolean {
        // The first lookup only decides whether there is anything to remove. Without a match it
        // returns false and commits nothing.
        childFragmentManager.findFragmentByTag(tag) ?: return false
        childFragmentManager.beginTransaction().remove(childFragmentManager.findFragmentByTag(tag)!!).commitAllowingStateLoss()//不能再onSaveInstanceState之后提交
        return true
    }



    //加载模糊背景图
    private fun loadBackgroundImage(picUser :String ?){
        // The view tag holds the URL that was loaded, so the same URL is not loaded twice until
        // onDestroy clears it. Null or empty URLs are skipped.
        if (!TextUtils.isEmpty(picUser) && binding.ivRoomBackGroundGlass.tag != picUser) {
            binding.ivRoomBackGroundGlass.tag=picUser
            binding.ivRoomBackGroundGlass.blur(9)
            binding.ivRoomBackGroundGlass.setImageURI(picUser)
        }
    }

    //跟换不同的直播图层
    private fun toggleRoomFragment(tplType: String?) {
        // Types "3", "4" and "60" get a radio video layer, and every other string, including empty
        // ones, gets a video one. Null does nothing.
        tplType ?: return
        when(tplType){
            "3",
            "4",
            "60" -> {
             HFLog.d(tag,"toggleRoomFragment RadioFragment")
             attachVideoLayer(true)
             isRadioRoom = true
            }
            else -> {
                HFLog.d(tag,"toggleRoomFragment VideoFragment")
                attachVideoLayer(false)
                isRadioRoom = false
            }
        }

    }

    override fun initData() {
        HFLog.e(tag, "initData")

        // A null uid or rid becomes the text "null" through toString. The result comes back
        // through roomTypeLiveData and drives onRoomTypeChanged.
        videoLayerViewModel.getRoomTypeListData(mWatchRoomInfo?.uid.toString(), mWatchRoomInfo?.rid.toString())

        videoLayerViewModel.currentRoomInfo.value = mWatchRoomInfo

        // A room created while live-room mode is active shows no overlay. Otherwise the overlay is
        // added into room_layout.
        if(viewModel.isEnterLiveRoom){
            binding.roomLayout.visibility = View.GONE
        }else{
            binding.roomLayout.visibility = View.VISIBLE
            RoomFragmentUtils.addRoomOverlayFragmentSafely(childFragmentManager, R.id.room_layout, mWatchRoomInfo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the lazily created observers, tears down both layers and resets the flag so the
        // state matches an empty fragment.
        viewModel.preloadPlayBackground.removeObserver(preloadObserver)
        viewModel.showPreviewRoom.removeObserver(previewRoomObserver)

        removeChildFragment(videoLayerTag)//销毁图层
        removeChildFragment(liveLayerTag)
        HFLog.e(tag, "onDestroy")
        hasShownPlayRoom = false
        // Clearing the tag lets a recreated view load the same background URL again.
        binding.ivRoomBackGroundGlass.tag = null //销毁时重置标志
    }


    override fun onFragmentPause() {
        super.onFragmentPause()
        HFLog.d(tag, "onFragmentPause, isCurTabSelected:" + viewModel.isCurTabSelected.value.toString())
       // Only an explicit false removes the video layer; a null value leaves it in place.
       if (viewModel.isCurTabSelected.value == false) {  //如果当前tab未选中，则移除图层
            removeChildFragment(videoLayerTag)
            hasShownPlayRoom = false
        }
    }


    override fun onFragmentResume(isFirst: Boolean) {
        super.onFragmentResume(isFirst)
        HFLog.d(tag, "onFragmentResume, isFirst:$isFirst,isCurTabSelected:" + viewModel.isCurTabSelected.value.toString())
        // Re-attaches the video layer that a pause or visibility change removed, using the cached
        // roomType. If roomType is still null, onRoomTypeChanged attaches it later.
        if (viewModel.isCurTabSelected.value == true) {
            if (!hasShownPlayRoom) {
                roomType?.let {
                    toggleRoomFragment(it.tplType)
                }
            }
        }
    }



}
