/*
 * Shows teenager-mode videos one page at a time in a vertical slide layout, getting the list from
 * TeenagerViewModel. The list observer stores up to ten rooms per emission and then asks for video
 * info one room at a time. Each URL that comes back is added to the slide adapter before the next
 * room is requested. Slide callbacks keep the current index, push the selected or neighbouring
 * room into the view model, and let pull-to-refresh work only on the first page. A max-time bus
 * event opens the setting screen, and back press kills the other listed processes and closes the
 * task.
 */
package com.fv.live.room.activity

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.os.Process
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.adapter.TeenagerVideoSlideAdapter
import com.fv.live.room.bean.TeenagerVideoBean
import com.fv.live.room.databinding.ActivityTeenagerVideoListBinding
import com.fv.live.room.viewmodel.TeenagerViewModel
import com.fv.live.room.widget.RoomSlideLayout.DragStatus
import com.fv.live.room.widget.RoomSlideLayout.RoomSlideCallback
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.event.TeenagerMaxTimeEvent
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.TeenagerCountUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus

@Route(path = "/room/TeenagerVideoListActivity")
class TeenagerVideoListActivity : BaseViewBindingActivity<ActivityTeenagerVideoListBinding>() ,View.OnClickListener {

    private var currentIndex = 0 // 记录当前索引
    private var fetchIndex = 0 // 记录下一个待获取视频信息的索引

    override fun initData() {
    }

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val params =
            binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the title below the status bar by the status bar height.
        params.topMargin = AppInfoUtils.getStatusBar()
        binding.tvTitle.layoutParams = params

        initSlideLayout()
        initViewModel()

        binding.tvClose.setOnClickListener { view ->
            Tracker.onClick(view)
            HFRouterManager.getInstance().navigateTo(this, "/setting/TeenagerActivity")
        }
        // Runs after initViewModel, so both observers are already registered when the list request
        // starts the fetch chain.
        viewModel.getlivelistnew()
    }

    @SuppressLint("SuspiciousIndentation")
    fun initViewModel() {
        // Registered under this class's simple name. Each TeenagerMaxTimeEvent opens the setting
        // screen with pwdmode "3".
        HFBus.getInstance().register(this.javaClass.simpleName, TeenagerMaxTimeEvent::class.java, this) { event: TeenagerMaxTimeEvent ->
            HFRouterManager.getInstance().build("/setting/TeenagerActivity").with("pwdmode", "3").navigation(this)
        }

        // Each emission appends up to ten rooms that have an empty URL, so later emissions add to
        // roomList rather than replace it. For example, if 15 rooms arrive, indices 0 to 9 are
        // stored and fetchIndex goes from 0 to 10 as the URLs come in.
        viewModel.teenagerVideoBean.observe(this){
            it.roomList?.take(10)?.forEach {
                roomList.add(TeenagerVideoBean(it.vid,"",it.pospic?:""))
            }
            // Starts the URL chain at fetchIndex. Skipped when the list is empty or every room
            // has already been fetched.
            if (roomList.isNotEmpty()&&fetchIndex<roomList.size) {
                viewModel.getliveVideoInfo(roomList[fetchIndex].id.toString())
            }
        }
        // Pairs each URL with roomList[fetchIndex]. This is correct only because the next request
        // goes out after the previous URL arrives, so answers come back in list order.
        viewModel.teenagerVideoUrl.observe(this) { url ->
            // 将URL添加到adapter的数据中
            slideAdapter?.addData(TeenagerVideoBean(roomList[fetchIndex].id,url!!,roomList[fetchIndex].picuser))
            fetchIndex++
            // 如果还有更多的数据，则继续获取下一个的视频信息
            if (roomList.isNotEmpty()&&fetchIndex<roomList.size) {
                viewModel.getliveVideoInfo(roomList[fetchIndex].id.toString())
            }
        }
    }

    /**
     * Loops over every running process the ActivityManager reports and kills each one whose pid is
     * not this process. It then closes this activity and the rest of its task.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager // 获取ActivityManager
        val mList: List<ActivityManager.RunningAppProcessInfo> = am.runningAppProcesses // 获取运行的App实例
        for (runningAppProcessInfo in mList) {
            if (runningAppProcessInfo.pid != Process.myPid()) {
                Process.killProcess(runningAppProcessInfo.pid)
            }
        }
        finishAffinity() // 这个方法类似finish()方法，区别是同时调用它自己和它所属的整个"任务"中的其它所有Activity
    }

    private var dragStartTime: Long = 0
    /**
     * These preview locks let each neighbour preview be posted at most once per drag. onPageSelect
     * and edgeDragEnd clear them.
     */
    private var prevPreviewLocked = false
    private var nextPreviewLocked = false
    /**
     * Created on first use and scoped to this activity through ViewModelProvider.
     */
    private val viewModel: TeenagerViewModel by lazy { createViewModel(this) }


    private var currentRoom: TeenagerVideoBean? = null
    private var slideAdapter: TeenagerVideoSlideAdapter? = null
    /**
     * Both flags are read only by isSlideEnabled, which is called once when the slide layout is
     * set up.
     */
    private var slideReady = true
    private var slideEnabled = true

    private val roomList = mutableListOf<TeenagerVideoBean>()


    fun initSlideLayout() {
        binding.layoutRoomSlide.create(object : RoomSlideCallback {
            override fun onPageSelect(dragStatus: DragStatus, position: Int) {
                HFLog.e("slideMode", "onPageSelect $position")
                HFLog.e("slideMode", "onPageSelect $position" + "____" + currentIndex)
                prevPreviewLocked = false
                nextPreviewLocked = false
                currentIndex = position
                slideAdapter?.setCurPosition(currentIndex)

                val room = slideAdapter?.getItem(currentIndex)
                room?.let {
                    setCurrentRoom(it)
                }
            }

            override fun onPageScrolling(mCurrentDrag: DragStatus) {
                // Runs on every scroll callback, not once per page change.
                viewModel.slidePage()
            }

            override fun edgeDragStart(dragStatus: DragStatus) {
                // A drag from the bottom means the page is sliding up toward the next item, and a
                // drag from the top means it is sliding back toward the previous one. Either way,
                // the time the drag started is recorded.
                if (dragStatus == DragStatus.FROM_BOTTOM) {
                    showNextPreview()
                    dragStartTime = System.currentTimeMillis()
                    Log.d("slideMode",  " 向上滑动 滑动开始")
                } else if (dragStatus == DragStatus.FROM_TOP) {
                    showPreviousPreview()
                    dragStartTime = System.currentTimeMillis()
                    Log.d("slideMode",  " 向下滑动 滑动开始")
                }
            }

            override fun edgeDragEnd(dragStatus: DragStatus) {
                HFLog.e("slideMode", "滑动结束")
                prevPreviewLocked = false
                nextPreviewLocked = false
            }
        })
        binding.layoutRoomSlide.setEnable(isSlideEnabled())// 设置是否允许滚动
        binding.layoutRoomSlide.setEnableSlideBottom(true)// 设置是否允许向上滚动（到达下一个房间）
        binding.layoutRoomSlide.setEnableSlideTop(true) // 设置是否允许向下滚动(到达上一个房间)
        slideAdapter = TeenagerVideoSlideAdapter(supportFragmentManager, 3)
        binding.layoutRoomSlide.setAdapter(slideAdapter)
    }

    fun isSlideEnabled(): Boolean {
        return slideReady && slideEnabled
    }

    fun setCurrentRoom(selectRoom: TeenagerVideoBean) {
        // Uses an identity check, so setCurPlay is posted only when a different object is
        // selected. slideSelectRoom runs on every call.
        if (currentRoom !== selectRoom){
            val logText = "______发送当前数据" + currentRoom?.id.toString()
            HFLog.e("TAG",logText)
            currentRoom = selectRoom
            viewModel.setCurPlay.value = currentRoom
        }
        viewModel.slideSelectRoom()
        // 只有位于第一个时才允许下拉刷新
        binding.smartRefresh.setEnableRefresh(currentIndex == 0)
    }



    fun showNextPreview() {
        // The lock is set even when getItem returns null, for example at the last loaded item. In
        // that case nothing is posted and no retry happens until the lock is cleared.
        if (!nextPreviewLocked) {
            nextPreviewLocked = true
            val room = slideAdapter?.getItem(currentIndex + 1)
            room?.let {viewModel.showPreviewRoom.value = it  }
        }
    }


    fun showPreviousPreview() {
        if (!prevPreviewLocked) {
            prevPreviewLocked = true
            // At index 0 this asks for item -1. Whether anything is posted depends on getItem
            // returning null for that.
            val room = slideAdapter?.getItem(currentIndex - 1)
            Log.d("TAG", "showPreRoomPlayer info = $room")
            room?.let {viewModel.showPreviewRoom.value = it  }
        }
    }

    override fun onClick(v: View?) {
       Tracker.onClick(v)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the countdown on every resume.
        TeenagerCountUtils.runCountdown()
    }

    fun createViewModel(activity: FragmentActivity): TeenagerViewModel {
        // Uses the activity as the ViewModelStoreOwner, so repeated calls return the same instance
        // while the activity lives.
        return ViewModelProvider(activity).get(TeenagerViewModel::class.java)
    }

}
