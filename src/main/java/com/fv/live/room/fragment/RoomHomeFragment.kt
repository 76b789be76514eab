/*
 * Shows live rooms as vertically swipeable pages and keeps the page list in step with the view
 * model and with app-wide bus events. RoomSlideLayout reports drags and page changes through its
 * callback. These callbacks show a preview of the neighbouring room, load more rooms at the last
 * page and publish the selected room to the view model. Loaded rooms arrive as RoomSlideData
 * through LiveData and are merged into both the adapter and roomList, which is kept for rebuilding
 * the pages. Bus events switch between feed mode (type 1) and in-room mode (type 2), block sliding
 * while on mic or while a game is visible, and jump to another room. initView must run before
 * initData, because initView creates the slideAdapter that initData dereferences.
 */
package com.fv.live.room.fragment

import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.room.adapter.RoomSlideAdapter
import com.fv.live.room.bean.WatchRoomInfo
import com.fv.live.room.databinding.FragmentRoomBinding
import com.fv.live.room.event.InLiveRoomClickEvent
import com.fv.live.room.event.MyselfOnMicEvent
import com.fv.live.room.event.RoomHomeSlideEvent
import com.fv.live.room.event.SudV2GameVisibilityEvent
import com.fv.live.room.viewmodel.HomeTabType
import com.fv.live.room.viewmodel.RoomSlideData
import com.fv.live.room.viewmodel.RoomSlideViewModel
import com.fv.live.room.viewmodel.TabHomeViewModel
import com.fv.live.room.widget.RoomSlideLayout
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.ResetRoomInfoData
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.smartrefreshlayout.api.RefreshLayout
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselib.utils.DialogUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import kotlin.random.Random

@Route(path = "/room/RoomHomeFragment")
class RoomHomeFragment : BaseVBVMFragment<FragmentRoomBinding, RoomSlideViewModel>() {

    private var mDragStartTime = 0L

    /**
     * Index of the selected page in the adapter. It is reset to 0 whenever the pages are cut down
     * to one room, and pull-to-refresh is only enabled while it is 0.
     */
    private var currentPosition = 0

    /**
     * One-shot guards so a drag posts its preview room only once. Both guards are cleared when the
     * drag ends and when a page is selected.
     */
    private var isPreRoomShown = false

    private var isNextRoomShown = false

    /**
     * Stays false until room data has been merged or the pages have been rebuilt, so
     * isSlideEnabled() blocks swiping over an empty layout.
     */
    private var roomListReady = false

    /**
     * Set from SudV2GameVisibilityEvent. While true, it disables both sliding and pull-to-refresh.
     */
    private var sudGameVisible = false

    private var isOnMic = false

    /**
     * Copied onto the first room entry in initData when type is 2.
     */
    @Autowired(name = "isSmallWindow")
    @JvmField
    var isSmallWindow: Boolean = false

    /**
     * 页面从滑动操作得到的适配器
     */
    private var slideAdapter: RoomSlideAdapter? = null

    /**
     * 当前选中的房间
     */
    private var currentRoom: WatchRoomInfo? = null

    /**
     * The room that was current when ENTER_LIVE_ROOM arrived. On EXIT_LIVE_ROOM, its index in
     * roomList is used to rebuild the pages around it.
     */
    private var originRoom: WatchRoomInfo? = null

    private var curTabType: HomeTabType? = null

    /**
     * Created at the end of initView. Until then, showEnterRoomDialog shows nothing, because the
     * safe call yields a null dialog.
     */
    private var dialogUtils: DialogUtils? = null

    /**
     * 房间主播uid
     */
    @Autowired(name = "key_ruid")
    @JvmField
    var ruid: String = ""

    /**
     * 房间id
     */
    @Autowired(name = "key_rid")
    @JvmField
    var rid: String = ""

    /**
     * 从哪个页面进入播放器页面
     */
    @Autowired(name = "key_type")
    @JvmField
    var type: Int = 1

    /**
     * Passed to the first room entry in initData, together with source.
     */
    @Autowired(name = "callback")
    @JvmField
    var callback: String? = ""

    @Autowired(name = "key_source")
    @JvmField
    var source: String = ""

    /**
     * Ordinal of the feed this instance serves. It is compared with event.fromType.ordinal and, in
     * onTabRefresh, with a HomeTabType ordinal.
     */
    var fromType = InLiveRoomClickEvent.FromType.DEFAL_TYPE.ordinal

    private val tag: String = "RoomHomeFragment"

    /**
     * 是否允许滑动
     */
    private var isSlideEnabled = true

    /**
     * Rooms in display order, used to re-add pages after a refresh or after leaving in-room mode.
     * Loaded rooms are appended only while type is 1.
     */
    private var roomList: MutableList<WatchRoomInfo> = ArrayList()

    /**
     * Scoped to the activity, so every fragment in that activity shares one TabHomeViewModel.
     * Being lazy, it calls requireActivity() on first access, which must come after the fragment
     * is attached.
     */
    @get:JvmName("tabViewModelValue")
    private val tabViewModel: TabHomeViewModel by lazy {
        createTabViewModel()
    }

    private fun initSlideLayout() {
        binding.layoutRoomSlide.create(object : RoomSlideLayout.RoomSlideCallback {
            // Clears both preview guards so the next drag can post a preview again. The slide
            // event is only posted in feed mode.
            override fun edgeDragEnd(dragStatus: RoomSlideLayout.DragStatus) {
                HFLog.e("slideMode", "滑动结束")
                isPreRoomShown = false
                isNextRoomShown = false
                if (type == 1) {
                    HFBus.getInstance().postEvent(RoomHomeSlideEvent(false))
                }
            }

            // FROM_BOTTOM previews the next room and FROM_TOP the previous one. Any other status
            // returns before posting RoomHomeSlideEvent(true).
            override fun edgeDragStart(dragStatus: RoomSlideLayout.DragStatus) {
                Log.d(tag, "edgeDragStart $dragStatus")
                if (dragStatus == RoomSlideLayout.DragStatus.FROM_BOTTOM) {
                    showNextRoom()
                    mDragStartTime = System.currentTimeMillis()
                    Log.d("slideMode", " 向上滑动 滑动开始")
                } else if (dragStatus == RoomSlideLayout.DragStatus.FROM_TOP) {
                    showPreRoom()
                    mDragStartTime = System.currentTimeMillis()
                    Log.d("slideMode", " 向下滑动 滑动开始")
                } else {
                    return
                }

                if (type == 1) {
                    HFBus.getInstance().postEvent(RoomHomeSlideEvent(true))
                }
            }

            // Forwards every scroll tick to the view model.
            override fun onPageScrolling(mCurrentDrag: RoomSlideLayout.DragStatus?) {
                viewModel.slidePage()
            }

            override fun onPageSelect(dragStatus: RoomSlideLayout.DragStatus, position: Int) {
                HFLog.e("slideMode", "onPageSelect $dragStatus")
                HFLog.e("slideMode", "onPageSelect $position"+"____"+currentPosition)
                isPreRoomShown = false
                isNextRoomShown = false
                // Only forward moves load more. For example, with 5 pages and currentPosition 3,
                // selecting 4 hits itemCount - 1 and loads the next rooms, while selecting 2 loads
                // nothing.
                if (position > currentPosition) {
                    //下一个房间
                    if (position == slideAdapter!!.itemCount - 1) {
                        //滑动到最后一个,去加载下一个
                        HFLog.e(
                            "slideMode",
                            "onPageSelect 已滑到最后一个页面,则去获取加载下一个房间"
                        )
                        loadNextRooms()
                    }
                }
                // Updated before setSelectedRoom, because setSelectedRoom reads currentPosition to
                // decide whether refresh is allowed.
                currentPosition = position
                if (slideAdapter != null) {
                    slideAdapter!!.setCurPosition(currentPosition)
                }
                if (slideAdapter != null) {
                    //当前房间
                    val info = slideAdapter!!.getItem(currentPosition)
                    if(info !=null){
                        setSelectedRoom(info)
                    }
                }
            }

        })


        // roomListReady is still false here, so sliding starts disabled until data arrives.
        binding.layoutRoomSlide.setEnable(isSlideEnabled())
        binding.layoutRoomSlide.setEnableSlideBottom(true)
        binding.layoutRoomSlide.setEnableSlideTop(true)
        slideAdapter = RoomSlideAdapter(childFragmentManager, fromType)
        binding.layoutRoomSlide.setAdapter(slideAdapter)

    }


    override fun getTAG(): String {
        return tag
    }

    /**
     * Every handler is registered under this fragment's tag with the fragment as owner. The
     * handlers dereference slideAdapter, so they rely on initSlideLayout having run first.
     */
    private fun registerBusEvents() {
        HFBus.getInstance().register(getTAG(), MyselfOnMicEvent::class.java, this) { event ->
            isOnMic = event.isOnMic
            // Being on mic always disables sliding. Leaving the mic recomputes the full condition
            // rather than simply re-enabling.
            if (event.isOnMic) {
                binding.layoutRoomSlide.setEnable(false)
            } else {
                binding.layoutRoomSlide.setEnable(isSlideEnabled())
            }
        }
        HFBus.getInstance().register(getTAG(), SudV2GameVisibilityEvent::class.java, this) { event ->
            sudGameVisible = event.isVisible
            binding.layoutRoomSlide.setEnable(isSlideEnabled())
            // Refresh needs no visible game, not being in a live room, and the first page.
            binding.smartRefresh.setEnableRefresh(
                !sudGameVisible && !viewModel.isEnterLiveRoom &&
                        currentPosition == 0
            )
            HFLog.d(getTAG(), "SUD V2 game visible=${event.isVisible}, room slide enabled=${isSlideEnabled()}")
        }
        HFBus.getInstance().register(getTAG(), InLiveRoomClickEvent::class.java, this) { event ->
            HFLog.d(getTAG(), ""+"________" + event.id+","+event.type+","+event.fromType+","+fromType)
            //如果fromtype和Type类型不一致
            if (event.fromType.ordinal != this@RoomHomeFragment.fromType){
                HFLog.d(getTAG(), " from type is not equal")
                return@register
            }
            if (event.type == InLiveRoomClickEvent.Type.ENTER_LIVE_ROOM){
                //进入直播间
                HFLog.d(getTAG(), "收到进入直播间通知")
                // Switching to type 2 changes loadRooms (the type is passed to the random list
                // request), makes onRoomSlideData stop appending to roomList, and stops the slide
                // events.
                type = 2
                originRoom = currentRoom
                roomListReady = true
                binding.layoutRoomSlide.setEnable(isSlideEnabled())
                val list: MutableList<WatchRoomInfo> = ArrayList()
                // A snapshot is taken because removeData changes the adapter's data. For example,
                // with 5 pages and currentPosition 2, indices 3 and 4 are removed, then 1 and 0,
                // leaving only the current room at index 0.
                list.addAll(slideAdapter!!.data)
                val size = list.size
                for (i in currentPosition + 1 until size) {
                    slideAdapter!!.removeData(list.get(i))
                }
                for (i in currentPosition - 1 downTo 0) {
                    slideAdapter!!.removeData(list.get(i))
                }
                this@RoomHomeFragment.currentPosition = 0
                loadRooms()
                binding.smartRefresh.setEnableRefresh(false)
                return@register
            }
            if (event.type == InLiveRoomClickEvent.Type.EXIT_LIVE_ROOM){
                //退出直播间
                HFLog.d(getTAG(), "收到退出直播间通知")
                // Returning to feed mode also clears the global current room id and uid.
                type = 1
                AppConstants.mCurrentRoomUid = ""
                AppConstants.setCurrentRoomId("", "", "")
                if (originRoom !=null){
                    val index = roomList.indexOf(originRoom)
                    // The user is still on the room they entered from, so that page is kept and
                    // its neighbours from roomList are restored. currentPosition is not changed
                    // here.
                    if (originRoom?.id == currentRoom?.id){
                        val list: MutableList<WatchRoomInfo> = ArrayList()
                        list.addAll(slideAdapter!!.data)

                        for (i in currentPosition + 1 until list.size) {
                            slideAdapter!!.removeData(list[i])
                        }
                        for (i in currentPosition - 1 downTo 0) {
                            slideAdapter!!.removeData(list[i])
                        }
                        // Runs later on the view's message queue, so the roomListReady and enable
                        // calls below run before these pages are back. Items after index are
                        // appended, and earlier items are prepended in reverse. For example, with
                        // index 2 in [A,B,C,D], D is appended, then B and A are inserted at 0,
                        // giving [A,B,C,D].
                        binding.layoutRoomSlide.post {
                            for (i in index + 1 until roomList.size) {
                                slideAdapter!!.addData(roomList[i])
                            }
                            for (i in index - 1 downTo 0) {
                                slideAdapter!!.addData(0, roomList[i], true)
                            }
                        }
                        roomListReady = true
                        binding.layoutRoomSlide.setEnable(isSlideEnabled())
                        binding.smartRefresh.setEnableRefresh(
                            !sudGameVisible &&
                                    currentPosition == 0
                        )
                    }else{
                        // The user moved to another room while inside, so every page is dropped.
                        // The posted block re-adds roomList from index onward, including the
                        // original room itself.
                        slideAdapter!!.removeAllData()
                        binding.layoutRoomSlide.post {
                            for (i in index until roomList.size) {
                                slideAdapter!!.addData(roomList[i])
                            }
                            for (i in index - 1 downTo 0) {
                                slideAdapter!!.addData(0, roomList[i], true)
                            }
                        }
                        roomListReady = true
                        binding.layoutRoomSlide.setEnable(isSlideEnabled())
                        binding.smartRefresh.setEnableRefresh(
                            !sudGameVisible &&
                                    currentPosition == 0
                        )
                    }
                }
                return@register
            }
            // Avatar clicks are only logged here.
            if (event.type == InLiveRoomClickEvent.Type.USER_AVATAR){
                //收到头像点击通知
                HFLog.d(getTAG(), "收到头像点击通知")
                return@register
            }
        }
        HFBus.getInstance()
            .register(getTAG(), ResetRoomInfoData::class.java, this) { data ->
                val ruid = data!!.uid
                val rid = data.rid
                //首先要判断传输的数据部位空，不为空
                if (TextUtils.isEmpty(ruid) && TextUtils.isEmpty(rid)) {
                    Toaster.showShort("数据异常")
                    return@register
                }
                //如果当前房间和要进入的房间是一致的，则不让进入
                if (rid != null && rid.isNotEmpty() && TextUtils.equals(rid, currentRoom?.rid)) {
                    Toaster.showShort("您已在当前房间")
                    return@register
                }
                if (ruid != null && ruid.isNotEmpty() && TextUtils.equals(ruid, currentRoom?.uid)) {
                    Toaster.showShort("您已在当前房间")
                    return@register
                }
                //如果当前在直播间内有一个弹框
                if (data.isInRoom!!) {
                    showEnterRoomDialog(data)
                } else {
                    jumpToRoom(data)
                }
            }


    }

    /**
     * Pull-to-refresh replaces the whole list (isRefreshCur false).
     */
    private fun onRefreshLayout(refreshLayout: RefreshLayout) {
        refreshRooms(false)
    }

    private fun observeViewModel() {
        getTabViewModel().curSelectedTabType.observe(this) { tabType -> onCurTabChanged(tabType) }
        getTabViewModel().refreshTabType.observe(this) { tabType -> onTabRefresh(tabType) }
        viewModel.roomSlideData.observe(this) { data -> onRoomSlideData(data) }
    }

    /**
     * For FOLLOW or RECOMMEND, this sets isCurTabSelected to whether this fragment serves that
     * feed. Other tab types leave the value unchanged.
     */
    private fun onCurTabChanged(n: HomeTabType) {
        curTabType = n
        HFLog.d(getTAG(),
           "当前tab_______________" + n.name + "____" + n.ordinal
        )
        if (n == HomeTabType.FOLLOW) {
            //当前是关注tab
            viewModel.isCurTabSelected.value=fromType==InLiveRoomClickEvent.FromType.FOLLOW_TYPE.ordinal
        } else if (n == HomeTabType.RECOMMEND) {
            //当前是推荐tab
            viewModel.isCurTabSelected.value=fromType==InLiveRoomClickEvent.FromType.RECOMM_TYPE.ordinal
        }
    }

    private fun onTabRefresh(type: HomeTabType) {
        HFLog.d(getTAG(),
            "刷新tab_______________" + type.name + "____" + type.ordinal + " fromType = " + fromType
        )
        // When they match, autoRefresh() fires the refresh listener set in initView, which leads
        // to refreshRooms(false).
        if (this@RoomHomeFragment.fromType == type.ordinal) {
            //刷新当前tab
            binding.smartRefresh.autoRefresh()
        }
    }

    private fun onRoomSlideData(data: RoomSlideData) {
        // The refresh spinner is stopped before the empty check, so an empty result still ends the
        // refresh and leaves the pages untouched.
        binding.smartRefresh.finishRefresh()
        if (CollectionUtils.isEmpty(data.roomSlideList)) {
            return
        }
        if (data.isRefresh) {
            val position = currentPosition
            // Keeps the rooms before the current position and replaces the rest with the new data.
            // For example, with currentPosition 2, roomList [A,B,C,D] and new rooms E,F in type 1,
            // roomList becomes [A,B,E,F]. The posted block then adds E and F, and inserts B and A
            // at 0.
            if (data.isRefreshCur) {
                slideAdapter!!.removeAllData()
                val values: MutableCollection<WatchRoomInfo> = ArrayList()
                for ((index, info) in roomList.withIndex()) {
                    if (index < position) {
                        values.add(info)
                    }
                }
                roomList.clear()
                roomList.addAll(values)
                // Each delivered room keeps its server id in itemId and gets a new id made of the
                // current millis digits followed by a counter. With millis digits t and a seed of
                // 0, the first two rooms get t followed by 1 and by 2. In type 2, the counter
                // starts at a random value from 0 to 9.
                var tempRandomSeed = if (type == 2) Random.nextLong(0L, 10L) else 0L
                for (info in data.roomSlideList) {
                    info.itemId = info.id
                    info.id = (System.currentTimeMillis().toString() + ++tempRandomSeed).toLong()
                    if (type == 1) {
                        roomList.add(info)
                    }
                }
                binding.layoutRoomSlide.post {
                    for (i in position until roomList.size) {
                        slideAdapter!!.addData(roomList[i])
                    }
                    for (i in position - 1 downTo 0) {
                        slideAdapter!!.addData(0, roomList[i], true)
                    }
                    roomListReady = true
                    binding.layoutRoomSlide.setEnable(isSlideEnabled())
                }
                return
            } else {
                // A plain refresh drops everything and then falls through to the append path
                // below.
                slideAdapter!!.removeAllData()
                roomList.clear()
            }
        }
        var tempRandomSeed = if (type == 2) Random.nextLong(0L, 10L) else 0L
        for (info in data.roomSlideList) {
            info.itemId = info.id
            info.id = (System.currentTimeMillis().toString() + ++tempRandomSeed).toLong()
            // A room is recorded in roomList only when the adapter reports it was added, and only
            // in feed mode.
            if (slideAdapter!!.addData(info)) {
                if (type == 1) {
                    roomList.add(info)
                }
            }
        }
        roomListReady = true
        binding.layoutRoomSlide.setEnable(isSlideEnabled())
    }

    /**
     * Sliding needs all four: the local flag, a loaded list, no visible game, and not being on mic.
     */
    private fun isSlideEnabled(): Boolean = isSlideEnabled && roomListReady && !sudGameVisible && !isOnMic

    /**
     * getItem can return null past the last page, in which case no preview is posted but the guard
     * stays set until the drag ends.
     */
    private fun showNextRoom() {
        if (!isNextRoomShown) {
            Log.d(tag, "showNextRoomPlayer")
            isNextRoomShown = true
            val nextShowRoom = slideAdapter?.getItem(currentPosition + 1)
            if (nextShowRoom != null) {
                viewModel.showPreviewRoom.value = nextShowRoom
            }
        }
    }

    /**
     * At the first page, currentPosition - 1 is -1, and the code relies on getItem returning null
     * for it.
     */
    private fun showPreRoom() {
        if (!isPreRoomShown) {
            isPreRoomShown = true
            val preShowRoom = slideAdapter?.getItem(currentPosition - 1)
            Log.d(tag, "showPreRoomPlayer info = $preShowRoom")
            if (preShowRoom != null) {
                viewModel.showPreviewRoom.value = preShowRoom
            }
        }
    }

    private fun createTabViewModel(): TabHomeViewModel {
        return ViewModelProvider(requireActivity()).get(TabHomeViewModel::class.java)
    }

    fun loadNextRooms() {
        loadRooms()
    }

    fun loadRooms(isRefresh: Boolean = false, isRefreshCur: Boolean = false) {
        // In audit mode nothing is requested, so no RoomSlideData arrives and roomListReady stays
        // as it was.
        if (GetAppInfoRepository.isAudit()) {
            return
        }
        // The follow feed uses its own request. Every other feed asks for a random list and passes
        // the current type.
        if (this@RoomHomeFragment.fromType == InLiveRoomClickEvent.FromType.FOLLOW_TYPE.ordinal) {
            viewModel.getRoomSlideFollowListData(isRefresh, isRefreshCur)
        } else {
            viewModel.getRandRoomListData(type, isRefresh, isRefreshCur)
        }
    }

    fun getTabViewModel(): TabHomeViewModel {
        return tabViewModel
    }

    fun refreshRooms(isRefreshCur: Boolean) {
        loadRooms(true,isRefreshCur)
    }

    fun setSelectedRoom(selectRoom: WatchRoomInfo) {
        // The comparison is by identity, so setCurRoom is posted only when a different object is
        // selected. slideSelectRoom runs on every call.
        if (currentRoom !== selectRoom) {
            HFLog.e(getTAG(), "______发送当前数据" + currentRoom?.id)
            currentRoom = selectRoom
            viewModel.setCurRoom.value = currentRoom
        }
        viewModel.slideSelectRoom()
        binding.smartRefresh.setEnableRefresh(
            !sudGameVisible && !viewModel.isEnterLiveRoom &&
                    currentPosition == 0
        )
    }

    /**
     * 弹出是否进入弹窗
     *
     * @param b 房间信息
     */
    fun showEnterRoomDialog(b: ResetRoomInfoData) {
        // A positive answer runs jumpToRoom with the same data. A negative answer does nothing.
        val dialog = dialogUtils?.createConfirmDialog(1233, "要进入该房间吗？",
            object: DialogUtils.DialogListener{
                override fun negative(id: Int) {
                }

                override fun positive(id: Int) {
                    jumpToRoom(b)
                }

            }
        )
        dialog?.show()
    }

    /**
     * 跳转到其他房间
     *
     * @param roomInfo 房间信息
     */
    fun jumpToRoom(roomInfo: ResetRoomInfoData) {
        // Replaces all pages with a single entry built from the uid and rid, moves to page 0, then
        // loadRooms appends more rooms after it. roomListReady is not reset here.
        slideAdapter?.removeAllData()
        roomList.clear()
        val info = WatchRoomInfo()
        info.uid = roomInfo.uid ?: ""
        info.rid = roomInfo.rid ?: ""
        info.source = "房间内跳转"
        info.id = System.currentTimeMillis()
        roomList.add(info)
        slideAdapter?.addData(info)
        currentPosition = 0
        loadRooms()
    }

    override fun initData() {
        // Type 2 means the fragment opened straight into a room. The first page is built from the
        // router arguments, and isEnterLiveRoom keeps pull-to-refresh off.
        if (type == 2) {
            viewModel.isEnterLiveRoom = true
            val firstWatchRoomInfo = WatchRoomInfo()
            firstWatchRoomInfo.uid = ruid
            firstWatchRoomInfo.rid = rid
            firstWatchRoomInfo.isSmallWindow = isSmallWindow
            firstWatchRoomInfo.callback = callback
            firstWatchRoomInfo.source = source
            firstWatchRoomInfo.id = System.currentTimeMillis()
            slideAdapter!!.addData(firstWatchRoomInfo)
            roomList.add(firstWatchRoomInfo)
        }
        loadRooms()
    }



    override fun initView() {
        // Keeps the screen on while this fragment's activity window shows rooms.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        HFRouterManager.getInstance().inject(this)
        // Bundle.getInt returns 0 for a missing key. The RECOMM_TYPE default applies only when
        // there is no arguments bundle at all.
        fromType = arguments?.getInt("fromType") ?: InLiveRoomClickEvent.FromType.RECOMM_TYPE.ordinal
        // The adapter must exist before the observers and bus handlers that dereference it can
        // fire.
        initSlideLayout()
        observeViewModel()
        registerBusEvents()
        binding.smartRefresh.setOnRefreshListener { refreshLayout -> onRefreshLayout(refreshLayout) }
        dialogUtils = DialogUtils(activity, this)
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        // Lets the view model know the room home is hidden. onFragmentResume sets it back to true.
        viewModel.isRoomHomeFragmentVisible.value = false//房间首页不可见
    }

    override fun onFragmentResume(isFirstResume: Boolean) {
        super.onFragmentResume(isFirstResume)
        viewModel.isRoomHomeFragmentVisible.value = true//房间首页可见
    }


}
