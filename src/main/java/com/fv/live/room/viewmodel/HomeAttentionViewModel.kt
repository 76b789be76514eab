/*
 * Loads the followed-rooms list page by page and exposes it through two replaying flows. The first
 * page, or a recommended list when the follow list is empty or the request fails, goes to the main
 * flow; later pages go to the more-list flow. Each refresh bumps a generation counter so that
 * load-more replies started before it are dropped.
 */
package com.fv.live.room.viewmodel

import com.fv.live.room.api.HomeRoomItemBean
import com.fv.live.room.repository.HomeTabRepository
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class HomeAttentionViewModel : BaseViewModel<HomeTabRepository>() {
    override fun createRepository(): HomeTabRepository {
        return HomeTabRepository()
    }

    // 标记是否正在加载更多数据
    var isLoadingMore = false

    // 标记关注列表是否为空
    var isFollowListEmpty = false

    // SharedFlow 用于发射关注页面的房间列表
    private val roomListFlow = MutableSharedFlow<List<HomeRoomItemBean>>(replay = 1, extraBufferCapacity = 1)
    // SharedFlow 用于更多房间列表数据
    private val moreRoomListFlow = MutableSharedFlow<List<HomeRoomItemBean>>(replay = 1, extraBufferCapacity = 1)

    /**
     * Last page merged; load-more requests currentPage + 1 and advances this only after a
     * non-empty page arrives.
     */
    private var currentPage = 1
    /**
     * Cleared when a page comes back empty or shorter than pageSize; loadMoreData does not read it
     * itself.
     */
    var isCanLoadMore = true
    val pageSize = 20
    /**
     * Incremented on each refresh; loadMoreData compares it with its captured copy to spot replies
     * that started before a refresh.
     */
    private var generation = 0

    /**
     * Both flows replay the latest list, so a collector that subscribes after an emit still
     * receives it.
     */
    val homeRoomAttentionListFlow: SharedFlow<List<HomeRoomItemBean>> = roomListFlow
    val homeRoomAttentionMoreListFlow: SharedFlow<List<HomeRoomItemBean>> = moreRoomListFlow

    fun getHomeAttentionList() {
        currentPage = 1
        isCanLoadMore = true
        generation++
        requestHttp({
            getRepository().getHomeFollowRoomList(1, pageSize)
        }, { data ->
            HFLog.d("HomeViewModel", "---getHomeAttentionRoomList success "+data)
            // For a null or empty list this emits an empty list first, and recommended rooms are
            // emitted to the same flow afterwards.
            roomListFlow.emit(data.list ?: ArrayList())

            // 根据接口数据是否为空来决定是否显示推荐列表
            if (data.list.isNullOrEmpty()) {
                isFollowListEmpty = true
                // isFollowListEmpty also makes loadMoreData return early until a refresh finds
                // followed rooms.
                getHomeFollowRecommendRoomList()
            } else {
                isFollowListEmpty = false
                roomListFlow.emit(data.list!!)
            }
        }, { error ->
            HFLog.d("HomeViewModel", "---getHomeAttentionRoomList error "+error)
            // A failed request is handled like an empty follow list.
            isFollowListEmpty = true
            getHomeFollowRecommendRoomList()
        })
    }

    /**
     * 获取推荐房间列表
     */
    fun getHomeFollowRecommendRoomList() {
        requestHttp({
            getRepository().getHomeFollowRecommendRoomList()
        }, {
            HFLog.d("HomeViewModel", "---getHomeFollowRecommendRoomList success "+it)
            roomListFlow.emit(it.hotRoomList!!)
        }, {
            HFLog.d("HomeViewModel", "---getHomeFollowRecommendRoomList error "+it)
            // On failure, subscribers receive an empty list rather than nothing.
            roomListFlow.emit(ArrayList())
        })
    }

    // 加载更多数据函数
    fun loadMoreData() {
        // 如果正在加载更多或者关注列表为空，直接返回
        if (isLoadingMore || isFollowListEmpty) return

        isLoadingMore = true
        val requestGeneration = generation

        // 请求状态监听
        requestHttp({
            getRepository().getHomeFollowRoomList(currentPage + 1, pageSize)
        }, { data ->
            if (requestGeneration != generation) {
                // On a stale reply only the loading flag is reset, so the refreshed list's paging
                // is left untouched.
                isLoadingMore = false
                return@requestHttp
            }
            HFLog.d("HomeViewModel", "---loadMore success "+data.list?.size)
            // 处理正常请求的数据
            moreRoomListFlow.emit(data.list ?: ArrayList())
            if (data.list.isNullOrEmpty()) {
                // 如果数据为空，设置为不能加载更多
                isCanLoadMore = false
            } else {
                // 更新当前页面
                currentPage++
                if (data.list.size < pageSize) {
                    // Example: with pageSize 20, a page of 13 rooms still advances currentPage but
                    // is treated as the last page.
                    isCanLoadMore = false

                }
            }
            isLoadingMore = false
        }, { error ->
            HFLog.d("HomeViewModel", "---getHomeRoomList error "+error)
            // currentPage is unchanged on error, so the next call requests the same page again.
            isLoadingMore = false
        })
    }
}
