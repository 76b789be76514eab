/*
 * Fetches lists of rooms for vertical room sliding and publishes them through roomSlideData. It
 * also runs an idle timer that keeps a background-preload flag on while the user keeps sliding.
 * slideSelectRoom raises preloadPlayBackground and starts a one-second tick. slidePage refreshes
 * the shared slideTimeMillis so the tick sees recent activity. Once more than idleTimeoutMs passes
 * without a slide, the flag drops and the tick stops. Both fetch methods run their request on the
 * IO scheduler and deliver the result on the main thread, bound to the view model's lifecycle.
 */
package com.fv.live.room.viewmodel

import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.fv.live.room.bean.WatchRoomInfo
import com.fv.live.room.repository.RoomSlideRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.vm.BaseViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 *Description: 页面滑动
 */
class RoomSlideViewModel : BaseViewModel<RoomSlideRepository>() {

    private val tag: String = "RoomSlideViewModel"

    /**
     * Each successful fetch replaces the value with the whole list plus the caller's refresh
     * flags, so observers get the batch at once.
     */
    val roomSlideData: MutableLiveData<RoomSlideData> by lazy { MutableLiveData() }

    val setCurRoom: MutableLiveData<WatchRoomInfo> by lazy { MutableLiveData() }

    /**
     * 房间主页是否可见
     */
    val isRoomHomeFragmentVisible: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }

    val isCurTabSelected: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }


    /**
     * 判断闲置时长如果大于某个时间就不再预加载了
     */
    private var idleTimeoutMs: Long = 5000
    /**
     * 判断闲置计时器间隔
     */
    private var tickIntervalMs: Long = 1000

    /**
     * Time in ms when last slid
     */
    private var slideTimeMillis: Long = 0

    /**
     * Holds the running idle tick so that a new slideSelectRoom can cancel the previous one before
     * it starts another.
     */
    private var tickDisposable: Disposable? = null

    /**
     * 是否进入直播间
     */
    var isEnterLiveRoom = false

    //预览房间
    val showPreviewRoom: MutableLiveData<WatchRoomInfo> by lazy { MutableLiveData() }

    //预加载后台
    val preloadPlayBackground: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    //退后台播放
    val isPlayOffScreenOpen: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    override fun createRepository(): RoomSlideRepository {
        return RoomSlideRepository()
    }

    /**
     * Only moves the timestamp the tick compares against, so calling it while the tick runs pushes
     * the stop time back. For example, a slide 3 s after the tick started moves the stop from
     * about 6 s to about 9 s.
     */
    fun slidePage() {
        // 记录滑动的时间点
        slideTimeMillis = System.currentTimeMillis()
    }

    /**
     * 开始计时，记录时间点
     */
    fun slideSelectRoom() {
        // Starts nothing when off-screen play is explicitly false or a preload is already active.
        // A null off-screen value does not block, because only false matches.
        if (isPlayOffScreenOpen.value == false || preloadPlayBackground.value == true) return
        // postValue lets this be called off the main thread, and observers see true on a later
        // main-loop pass.
        preloadPlayBackground.postValue(true)
        // 记录开始的时间点
        slideTimeMillis = System.currentTimeMillis()
        // 每隔1秒检测并计时
        tickDisposable?.dispose()
        // The first tick fires after tickIntervalMs. AutoDispose ties the subscription to this
        // view model's scope, so it ends with it even if the timeout is never reached.
        tickDisposable = Observable.interval(
            tickIntervalMs,
            TimeUnit.MILLISECONDS
        ).to(AutoDispose.autoDisposable(this))
            .subscribe(object : Consumer<Long> {
                override fun accept(it: Long) {
                    val diff = (System.currentTimeMillis() - slideTimeMillis)
                    HFLog.d("slideSelectRoom", diff.toString())
                    // With the 1000 ms tick and the 5000 ms timeout, a slide at t=0 gives diffs of
                    // about 1000 to 5000 on the first five ticks. The sixth tick, near 6000,
                    // clears the flag and stops ticking.
                    if (diff > idleTimeoutMs)
                    {
                        preloadPlayBackground.postValue(false)
                        tickDisposable!!.dispose()
                    }
                }
            })
    }

    fun getRandRoomListData(
        type: Int,
        isRefresh: Boolean = false,
        isRefreshCur: Boolean
    ) {
        // The request runs on the IO scheduler and the callbacks run on the main thread, which is
        // why roomSlideData can be set with value rather than postValue.
        repository.getRandRoomListData(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<List<WatchRoomInfo>>() {
                override fun onSucceed(content: List<WatchRoomInfo>?) {
                    // A null list emits nothing, so observers keep the previous value, while an
                    // empty list is still emitted.
                    content?.let {
                        //带上来源
                        it.forEach { info ->
                            info.apply {
                                // Tags every room with this fixed source label before publishing;
                                // the follow-list fetch below does not set it.
                                source = "房间上下滑"
                            }
                        }
                        roomSlideData.value = RoomSlideData(isRefresh, isRefreshCur, it)
                    }
                }

                // Server errors are only logged after the base handling, and roomSlideData is left
                // untouched.
                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    HFLog.d(tag, "--getRandRoomListData---${e?.message}")
                }
            })
    }


    /**
     * Same flow as getRandRoomListData, but it reads from the follow list, takes no type and does
     * no source tagging.
     */
    fun getRoomSlideFollowListData(
        isRefresh: Boolean = false,
        isRefreshCur: Boolean,
    ) {
        repository.getRandRoomFollowListData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<List<WatchRoomInfo>>() {
                override fun onSucceed(content: List<WatchRoomInfo>?) {
                    content?.let {
                        roomSlideData.value = RoomSlideData(isRefresh, isRefreshCur, it)
                    }
                }
            })
    }
}
