/*
 * Keeps a history list of rooms the user slides through, with a cursor into it, and turns slide
 * gestures into LiveData and event emissions for the UI. loadRoomSlidePosterInfoAndIsSlideDown
 * appends a fetched next room and publishes the neighbour backgrounds and whether a down-slide is
 * allowed. loadRoomAt publishes the room at an index and remembers it as curRoomInfo, which
 * getRoomSlideInfo prefers afterwards. The slide methods only load a neighbour; the cursor moves
 * separately through addRoomDataIndex, goBackLastRoom and removeLastRoomData. Callers must pair
 * these calls so that currentIndex matches the shown room. jumpNewRoom branches the history and
 * defaultRoomSlideInfo restarts it.
 */
package com.fv.live.room.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.fv.live.room.bean.MyTraceBean
import com.fv.live.room.bean.RoomSlideBean
import com.fv.live.room.repository.RoomSlideRepository
import com.hf.baselib.bean.NewWrapRoomInfo
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.TimeTools
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel

import java.util.Date

/**
 *Description: 页面滑动
 */
class RoomSlideViewModelV1 : BaseViewModel<RoomSlideRepository>() {

    private val tag: String = "RoomSlideViewModel"
    //请求的房间列表数据
    private var roomList: MutableList<RoomSlideBean> = mutableListOf()

    /**
     * 滑动方向  0 不滑动，1 上滑,2下滑
     */
    var isSlideUp: Int = 0

    /**
     * Held so that a newer request, or stopRequestNextRoom, can dispose the previous one.
     */
    private var roomInfoObserver: HFHttpObserver<RoomSlideBean>? = null
    //预请求的上个房间背景
    var prePicInfo: MutableLiveData<String> = MutableLiveData()
    //预请求的下个房间背景
    var nextPicInfo: MutableLiveData<String> = MutableLiveData()

    /**
     * 当前加载的直播间数据
     */
    private var curRoomInfo: RoomSlideBean? = null

    //房间数据下标
    private var currentIndex = 0


    /**
     * Set true only when currentIndex is above 0, that is, when there is an earlier room to return
     * to.
     */
    val enableSlideUp: HFSingleLiveEvent<Boolean> by lazy { HFSingleLiveEvent() }

    //是否允许在滑动状态,是否允许下滑，true 允许，false 不允许
    val enableSlideDown: HFSingleLiveEvent<Boolean> by lazy { HFSingleLiveEvent() }

    //返回直播间数据
    val loadingRoomInfo: HFSingleLiveEvent<RoomSlideBean> by lazy { HFSingleLiveEvent() }

    //返回直播间数据
    val forwardRoomInfo: MutableLiveData<NewWrapRoomInfo> by lazy { MutableLiveData() }

    /**
     * Receives the result of the next-room request and is cleared to null by stopRequestNextRoom.
     */
    val nextRoomInfo: MutableLiveData<RoomSlideBean> by lazy { MutableLiveData() }

    override fun createRepository(): RoomSlideRepository {
        return RoomSlideRepository()
    }

    /**
     * 删除最后一个数据
     */
    fun removeLastRoomData() {
        // Drops the entry at currentIndex and everything after it, then steps back one. For
        // example, size 3 with cursor 2 keeps entries 0 and 1 and leaves the cursor at 1. At index
        // 0 nothing is removed.
        if (currentIndex > 0) {
            val lastIndex = currentIndex
            currentIndex -= 1
            roomList = roomList.subList(0, lastIndex)
        }
        enableSlideUp.value = currentIndex > 0
    }


    //设置上滑状态
    fun setSlideUpState() {
        enableSlideUp.value = currentIndex > 0
    }


    //currentIndex 超出房间列表时矫正到最后一个
    fun clampCurrentIndex() {
        // Pulls the cursor back to the last entry when it points past the list; with an empty list
        // this yields -1.
        if (currentIndex + 1 > roomList.size) {
            currentIndex = roomList.size - 1
        }
    }

    /**
     * 设置上下房间背景，并判断是否允许下滑
     * @param romSlideBean RoomSlideBean
     */
    fun loadRoomSlidePosterInfoAndIsSlideDown(romSlideBean: RoomSlideBean?) {
        if (romSlideBean == null) return
        // The previous background comes from the entry before the cursor. It is an empty string at
        // the top, or when that entry has no pic.
        prePicInfo.value = if (currentIndex - 1 >= 0) roomList[currentIndex - 1].pic ?: "" else ""

        // A bean with neither uid nor rid counts as no next room: down-slides are disabled and the
        // bean is not added to the list.
        if (TextUtils.isEmpty(romSlideBean.uid) &&
            TextUtils.isEmpty(romSlideBean.rid)
        ) {
            enableSlideDown.value = false
            HFLog.eToFile("SlideTrack", "slideTrack  不存在下个房间数据")
            return
        } else {
            HFLog.eToFile("SlideTrack", "slideTrack  得到下个房间数据" + romSlideBean.uid)
            // Appended at the end rather than after the cursor, so it becomes the next room only
            // when the cursor is on the last entry.
            roomList.add(romSlideBean)
        }

        // For example, with cursor 0 and a one-entry list, the append makes the size 2, so the
        // next background comes from entry 1.
        nextPicInfo.value = if (currentIndex + 1 < roomList.size) {
            val bean = roomList[currentIndex + 1]
            HFLog.eToFile("SlideTrack", "slideTrack  得到下个房间数据 : $bean")
            bean.pic ?: ""
        } else ""

        enableSlideDown.value = true
    }


    /**
     * Loads the following room without moving currentIndex, since addRoomDataIndex advances the
     * cursor separately. At the end of the list nothing is loaded.
     */
    fun loadingSlideNextRoomData() {
        isSlideUp = 2
        val nextIndex = currentIndex + 1
        if (nextIndex < roomList.size) {
            HFLog.dToFile(tag, "------slideTrack 下滑拉取数据")
            loadRoomAt(nextIndex)
        } else {
            HFLog.dToFile(tag, "------slideTrack 到底")
        }
    }


    //上滑数据处理
    fun loadingSlidePreRoomData() {
        // Clamps first so that a cursor past the end lands on a valid entry, then loads the room
        // before it. Like the down-slide, this does not move currentIndex.
        isSlideUp = 1
        this.clampCurrentIndex()
        val prevIndex = currentIndex
        if (prevIndex > 0) {
            HFLog.dToFile(tag, "slideTrack 上滑拉取数据")
            loadRoomAt(prevIndex - 1)
        } else {
            HFLog.dToFile(tag, "slideTrack 到顶")
        }
    }

    fun saveMyTraceDataInfo(wrapRoomInfo: NewWrapRoomInfo) {
        if (UserInfoUtils.isLogin()) {
            return
        }
        val roomInfo = wrapRoomInfo.roominfo
        val liveInfo = wrapRoomInfo.liveinfo
        val bean = MyTraceBean()
        bean.alias = roomInfo?.alias
        bean.avatar = roomInfo?.uoption?.picuser
        bean.cover = liveInfo?.spredPic
        bean.rid = roomInfo?.rid
        bean.uid = roomInfo?.id
        bean.date = TimeTools.getTime(Date(), "yyyyMMdd")
        bean.lasttm = System.currentTimeMillis().toString()
    }


    /**
     * 添加索引
     */
    fun addRoomDataIndex() {
        // Advances the cursor after a forward slide. It can pass the end of the list, which
        // clampCurrentIndex corrects before an up-slide.
        currentIndex += 1
    }

    /**
     * Fills in a missing background for the entry matching curRoomInfo, preferring the live spread
     * picture and falling back to the host avatar. An existing pic is kept.
     */
    fun addRoomBackground(wrapRoomInfo: NewWrapRoomInfo) {
        val index = roomList.indexOf(curRoomInfo)
        if (index > -1 && TextUtils.isEmpty(roomList[index].pic)) {
            val spredPic = wrapRoomInfo.liveinfo?.spredPic ?: ""
            roomList[index].pic =
                if (TextUtils.isEmpty(spredPic)) wrapRoomInfo.roominfo?.uoption?.picuser else spredPic
        }
    }

    fun jumpNewRoom(uid: String?, rid: String?) {
        val roomSlideBean = RoomSlideBean()
        roomSlideBean.uid = uid ?: ""
        roomSlideBean.rid = rid ?: ""
        // Discards the rooms after the cursor before appending, so the history branches. For
        // example, size 4 with cursor 1 keeps entries 0 and 1, appends the new room and moves the
        // cursor to 2.
        if (roomList.size > 0 && currentIndex < roomList.size - 1) {
            roomList = roomList.subList(0, currentIndex + 1)
        }
        roomList.add(roomSlideBean)
        currentIndex = roomList.size - 1
        loadRoomAt(currentIndex)
    }

    /**
     * 使用默认的房间数据
     * @param uid String?
     * @param rid String?
     */
    fun defaultRoomSlideInfo(uid: String?, rid: String?) {
        // Starts a fresh history that holds only the given room and publishes it through
        // loadingRoomInfo.
        roomList.clear()
        currentIndex = 0
        val roomSlideBean = RoomSlideBean()
        roomSlideBean.uid = uid ?: ""
        roomSlideBean.rid = rid ?: ""
        roomList.add(roomSlideBean)
        loadRoomAt(currentIndex)
    }

    //清除信息
    fun resetPrePicInfo() {
        prePicInfo = MutableLiveData()
    }

    fun resetNextPicInfo() {
        nextPicInfo = MutableLiveData()
    }

    fun getRandRoomData() {
        val roomSlideInfo = getRoomSlideInfo()
        // With no current room nothing happens; otherwise any earlier request observer is disposed
        // and replaced.
        roomSlideInfo?.let {
            //取消之前的请求
            roomInfoObserver?.dispose()
            roomInfoObserver = object : HFHttpObserver<RoomSlideBean>() {
                override fun onSucceed(content: RoomSlideBean?) {
                    nextRoomInfo.postValue(content)
                    HFLog.dToFile(tag, "getRandRoomData----$content")
                }

                override fun onServiceError(e: HFServerException?) {
                    HFLog.eToFile(tag, "getRandRoomData----$e")
                }
            }
        }
    }

    fun stopRequestNextRoom() {
        roomInfoObserver?.dispose()
        // Set with value, so this must be called on the main thread.
        nextRoomInfo.value = null
    }

    fun loadRoomAt(curIndex: Int) {
        // Indexes at or beyond the list size are ignored and leave curRoomInfo unchanged.
        // Otherwise the entry becomes curRoomInfo, which getRoomSlideInfo prefers from then on.
        if (curIndex < roomList.size) {
            roomList[curIndex].let {
                curRoomInfo = it
                HFLog.d("SlideTracker", "----loadRoomInfo--$curIndex---$it")
                loadingRoomInfo.value = it
            }
        }
    }

    /**
     * 获取当前直播间数据
     * @return RoomSlideBean?
     */
    fun getRoomSlideInfo(): RoomSlideBean? {
        // curRoomInfo wins once any room has loaded. The list lookup serves only before that, and
        // it returns null for an empty list or a cursor out of range.
        return if (curRoomInfo != null) curRoomInfo else {
            if (roomList.isEmpty() || currentIndex >= roomList.size) null else roomList[currentIndex]
        }
    }

    fun goBackLastRoom() {
        // Steps back only when the cursor is inside the list and above 0. For example, size 3 with
        // cursor 2 keeps entries 0 and 1, moves to 1 and reloads that room. Otherwise it just
        // reloads the room at the cursor.
        if (roomList.size > 0 && currentIndex > 0 && currentIndex < roomList.size) {
            val subIndex = currentIndex
            roomList = roomList.subList(0, subIndex)
            currentIndex -= 1
        }
        loadRoomAt(currentIndex)
    }

}
