/*
 * Fills a vertical slide pager with the short videos passed to the fragment, opening at the chosen
 * video, and reports page changes to the view model. initView sizes the status bar, wires the back
 * button and builds the adapter in setupSlideLayout. initData then posts work to the slide layout
 * that loads the list into that adapter and sets the starting position. On each page select, the
 * callback updates currentPosition and the adapter, and passes the item at that position to
 * setCurrentRoom.
 */
package com.fv.live.room.fragment

import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.adapter.ShortVideoSlideAdapter
import com.fv.live.room.databinding.FragmentShortVideoHomeBinding
import com.fv.live.room.viewmodel.ShortVideoSlideViewModel
import com.fv.live.room.widget.RoomSlideLayout
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.SmallVideoBean
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.ScreenTools

@Route(path = "/room/ShortVideoHomeFragment")
class ShortVideoHomeFragment(
    var video: SmallVideoBean? = null,
    var list: ArrayList<SmallVideoBean>? = null
) : BaseVBVMFragment<FragmentShortVideoHomeBinding, ShortVideoSlideViewModel>() {
    private var adapter: ShortVideoSlideAdapter? = null

    override fun initData() {
        binding.layoutRoomSlide.post {
            // The start index is the video's place in the list. It is 0 when there is no video or
            // no list.
            val index: Int = video.let {
                if (it == null) {
                    0
                } else {
                    list?.indexOf(it) ?: 0
                }
            }
            list?.let {
                // For a list of 5 with index 2, items 2, 3 and 4 are appended, then 1 and 0 are
                // each inserted at the front. The adapter ends up in the list's order, with the
                // start item added first.
                if (index > 0) {
                    for (position in index until it.size) {
                        // The id is the current time in milliseconds with the position's digits
                        // appended, parsed as a Long. For example, millis 123 and position 4 give
                        // 1234.
                        it[position].itemId = "${System.currentTimeMillis()}${position}".toLong()
                        adapter!!.addData(it[position])
                    }

                    for (position2 in index - 1 downTo 0) {
                        it[position2].itemId = "${System.currentTimeMillis()}${position2}".toLong()
                        adapter!!.addData(0, it[position2], true)
                    }
                } else {
                    for (position in it.indices) {
                        it[position].itemId = "${System.currentTimeMillis()}${position}".toLong()
                        adapter!!.addData(it[position])
                    }
                }

            }
            // This is set after the adapter holds all items, so the adapter's current position
            // points at the starting video.
            currentPosition = index
            adapter?.setCurPosition(currentPosition)
        }
    }


    override fun initView() {
        binding.statusBar.layoutParams =
            ConstraintLayout.LayoutParams(ScreenTools.getScreenWidth(context), AppInfoUtils.statusBar)
        binding.ivBack.setOnClickListener {
            Tracker.onClick(it)
            activity?.finish()
        }
        setupSlideLayout()
    }


    /**
     * Both flags are only cleared, by edgeDragEnd and onPageSelect.
     */
    private var dragging: Boolean = false
    private var scrolling: Boolean = false


    private fun setupSlideLayout() {

        binding.layoutRoomSlide.create(object : RoomSlideLayout.RoomSlideCallback {

            override fun edgeDragEnd(dragStatus: RoomSlideLayout.DragStatus) {
                HFLog.e("slideMode", "滑动结束")
                this@ShortVideoHomeFragment.dragging = false
                scrolling = false

            }


            //记录最后拖动的时间
            private var dragStartTime: Long = 0L
            // Only top and bottom drags record a start time. Left, right and other statuses do
            // nothing.
            override fun edgeDragStart(dragStatus: RoomSlideLayout.DragStatus) {
                Log.d(TAG, "edgeDragStart $dragStatus")
                when (dragStatus) {
                    RoomSlideLayout.DragStatus.FROM_BOTTOM -> {
                        dragStartTime = System.currentTimeMillis()
                        Log.d("slideMode", " 向上滑动 滑动开始")
                    }

                    RoomSlideLayout.DragStatus.FROM_TOP -> {
                        dragStartTime = System.currentTimeMillis()
                        Log.d("slideMode", " 向下滑动 滑动开始")

                    }

                    RoomSlideLayout.DragStatus.FROM_LEFT -> {
                    }

                    RoomSlideLayout.DragStatus.FROM_RIGHT -> {
                    }
                    else -> {
                    }
                }

            }

            // Every scrolling callback asks the view model to turn the page.
            override fun onPageScrolling(mCurrentDrag: RoomSlideLayout.DragStatus) {
                //滑动翻页
                viewModel.slidePage()
            }


            override fun onPageSelect(dragStatus: RoomSlideLayout.DragStatus, position: Int) {
                HFLog.e("slideMode", "onPageSelect $dragStatus")
                HFLog.e("slideMode", "onPageSelect ${position}____${currentPosition}")
                this@ShortVideoHomeFragment.dragging = false
                scrolling = false
                // A forward move onto the last item only logs. Nothing more is loaded here.
                if (position > currentPosition) {
                    //向下滑动
                    if (position == adapter?.itemCount!! - 1) {
                        HFLog.e("slideMode", "onPageSelect 已滑到最后一个页面,则去获取加载下一个房间")
                    }
                }
                currentPosition = position
                adapter?.setCurPosition(currentPosition)
                // The item at the new position becomes the current room.
                adapter?.getItem(currentPosition)?.let { setCurrentRoom(it) }
            }
        })

        binding.layoutRoomSlide.run {
            setEnable(true)
            enableSlideBottom = true
            enableSlideTop = true
        }
        //设置适配器
        adapter = ShortVideoSlideAdapter(childFragmentManager)
        // initData's posted block uses this adapter with !!, so it has to exist before that block
        // runs.
        binding.layoutRoomSlide.setAdapter(adapter)
    }

    private var currentPosition: Int = 0
    private var currentRoom: SmallVideoBean? = null
    /**
     * The check uses reference identity, so an equal but different object is still published.
     * slideSelectRoom and disabling refresh run on every call, even for the same room.
     */
    private fun setCurrentRoom(selectRoom: SmallVideoBean) {
        if (this.currentRoom === selectRoom) {
            //更新出于同一房间
        } else {
            HFLog.e(TAG, "______发送当前数据${currentRoom?.itemId}")
            currentRoom = selectRoom
            viewModel.setCurRoom.value = currentRoom
        }
        viewModel.slideSelectRoom()
        binding.smartRefresh.setEnableRefresh(false)
    }

    companion object {
        const val TAG = "ShortVideoHomeFragment"
    }


}
