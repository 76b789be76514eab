/*
 * Loads the curated home feed for the logged-in account and publishes it to the UI through flows.
 * getHomeData fetches the first room page and the base info at the same time. It then emits the
 * room list with a base-info header item, while loadMoreData emits later pages on a separate flow.
 * Each request records a generation counter, so results from a superseded request are dropped.
 * First-page results are also dropped if the login uid has changed since the request started.
 * resetForAccountChange clears cached state for a new account, and getHomeData calls it itself
 * when it sees that the uid has changed.
 */
package com.fv.live.room.viewmodel

import androidx.lifecycle.viewModelScope
import com.fv.live.room.api.FormRoomData
import com.fv.live.room.api.HomeRoomItemBean
import com.fv.live.room.repository.HomeTabRepository
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HomeCuratedViewModel : BaseViewModel<HomeTabRepository>() {

    /**
     * With no replay, a list emitted while nothing is collecting is lost. First-page lists go to
     * this flow and later pages to the next one.
     */
    private val mutableRoomList = MutableSharedFlow<List<HomeRoomItemBean>>()
    private val mutableMoreRoomList = MutableSharedFlow<List<HomeRoomItemBean>>()
    val homeRoomListFlow: SharedFlow<List<HomeRoomItemBean>> = mutableRoomList
    val homeMoreRoomListFlow: SharedFlow<List<HomeRoomItemBean>> = mutableMoreRoomList
    /**
     * Held as state so new collectors get the latest snapshot. It stays null until a load succeeds
     * and goes back to null on account reset.
     */
    private val mutableBaseInfo = MutableStateFlow<HomeBaseInfoSnapshot?>(null)
    val homeBaseInfoFlow: StateFlow<HomeBaseInfoSnapshot?> = mutableBaseInfo.asStateFlow()
    private val mutableFormRoomData = MutableStateFlow<FormRoomData?>(null)
    val formRoomDataFlow: StateFlow<FormRoomData?> = mutableFormRoomData.asStateFlow()

    /**
     * Incremented by each getHomeData call and each account reset. A request whose captured value
     * no longer matches is treated as stale.
     */
    private var generation: Long = 0
    private var currentJob: Job? = null
    /**
     * The uid that the cached data belongs to, first taken at construction.
     */
    private var accountUid: String? = UserInfoUtils.getLoginUid()
    val isHomeDataLoading: Boolean
        get() = currentJob?.isActive == true

    val pendingRoomData: FormRoomData?
        get() {
            val roomData = mutableFormRoomData.value
            val currentUid = UserInfoUtils.getLoginUid()
            // Returns null when the login has changed, but leaves the stored value in place; only
            // clearPendingRoomData or an account reset removes it.
            return roomData.takeIf { accountUid == currentUid }
        }

    fun clearPendingRoomData() {
        mutableFormRoomData.value = null
    }

    var isLoadingMore = false
    val pageSize = 20

    /**
     * The last page loaded so far. loadMoreData asks for the page after it.
     */
    private var currentPage = 1

    var isCanLoadMore = true

    override fun createRepository(): HomeTabRepository {
        return HomeTabRepository()
    }

    fun getHomeData() {
        val currentUid = UserInfoUtils.getLoginUid()
        if (accountUid != currentUid) resetForAccountChange()
        val requestUid = accountUid
        isCanLoadMore = true
        currentPage = 1
        // Cancelling alone may not stop a result that has already been received, so the generation
        // bump below also marks that result as stale.
        currentJob?.cancel()
        generation += 1
        val requestGeneration = generation
        currentJob = viewModelScope.launch {
            // Fetch room list and base info in parallel.
            val roomDeferred = async {
                // Cancellation is rethrown so it still propagates. Any other failure becomes null,
                // so one failed request does not cancel its sibling or the parent job.
                try {
                    repository.getHomeRoomList(1, pageSize)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    HFLog.d(TAG, "---getHomeRoomList error $e")
                    null
                }
            }
            val baseInfoDeferred = async {
                try {
                    repository.getHomeBaseInfo()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    HFLog.d(TAG, "---getHomeBaseInfo error $e")
                    null
                }
            }
            try {
                // Base info is awaited first so it can become the header of the room list.
                val baseInfoBean = baseInfoDeferred.await()
                val baseInfo = baseInfoBean?.content
                val canUseBaseInfo = requestGeneration == generation && requestUid == UserInfoUtils.getLoginUid()
                if (canUseBaseInfo && baseInfo != null) {
                    HFLog.d(TAG, "---getHomeBaseInfo success generation=$requestGeneration $baseInfo")
                    mutableBaseInfo.value = HomeBaseInfoSnapshot(requestGeneration, baseInfo)
                    // Only kept if it has a non-empty uid or rid, and it never replaces pending
                    // data that has not been cleared yet.
                    baseInfo.formRoomData?.takeIf { !it.uid.isNullOrEmpty() || !it.rid.isNullOrEmpty() }?.let {
                        if (mutableFormRoomData.value == null) {
                            mutableFormRoomData.value = it
                        }
                    }
                }
                val json = roomDeferred.await()
                val canUseRoomList = requestGeneration == generation && requestUid == UserInfoUtils.getLoginUid()
                if (canUseRoomList) {
                    if (json != null) {
                        val roomList = json.content.roomList ?: ArrayList()
                        // Measured before the header is added. With pageSize 20, a page of 20
                        // rooms allows more loading, but 13 rooms stops it.
                        isCanLoadMore = roomList.size >= pageSize
                        baseInfo?.let {
                            // Base info ready - prepend to the list
                            roomList.add(0, HomeRoomItemBean.createEmptyRoomItem().apply {
                                type = 1
                                this.baseInfoBean = it
                            })
                        }
                        mutableRoomList.emit(roomList)
                    } else {
                        isCanLoadMore = false
                        mutableRoomList.emit(ArrayList())
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                HFLog.d(TAG, "---getHomeData error $e")
                // This path checks only the generation, not the uid.
                if (requestGeneration == generation) {
                    isCanLoadMore = false
                    mutableRoomList.emit(ArrayList())
                }
            }
        }
    }

    fun loadMoreData() {
        HFLog.d(TAG, "loadMoreData currentPage $currentPage isLoadingMore $isLoadingMore")
        // Stops overlapping load-more requests.
        if (isLoadingMore) return
        isLoadingMore = true
        val requestGeneration = generation
        requestHttp({
            repository.getHomeRoomList(currentPage + 1, pageSize)
        }, {
            // A refresh or account reset has happened since this request began, so its page is
            // discarded.
            if (requestGeneration != generation) {
                isLoadingMore = false
                return@requestHttp
            }
            val roomList = it.roomList
            HFLog.d(TAG, "---getHomeRoomList success ${roomList?.size}")
            mutableMoreRoomList.emit(roomList ?: ArrayList())
            if (!roomList.isNullOrEmpty()) {
                // The page number only advances on a non-empty page. For example, 7 rooms from
                // page 2 set currentPage to 2 and turn off further loading.
                ++currentPage
                if (roomList.size < pageSize) {
                    isCanLoadMore = false
                }
            } else {
                isCanLoadMore = false
            }
            isLoadingMore = false
        }, {
            HFLog.d(TAG, "---getHomeRoomList error $it")
            // currentPage is not changed, so the next call asks for the same page again.
            isLoadingMore = false
        })
    }

    fun resetForAccountChange() {
        accountUid = UserInfoUtils.getLoginUid()
        currentJob?.cancel()
        generation += 1
        clearPendingRoomData()
        mutableBaseInfo.value = null
    }

    companion object {
        private const val TAG = "HomeCuratedViewModel"
    }

}
