/*
 * Loads home-screen data through the repository and hands each result to observers through event
 * holders kept by this view model. Each load method starts a request with launchHttp, and a
 * function value in the companion wires that request's success and error callbacks. On success,
 * the payload is logged and written into the matching event. Only the top-list request also
 * publishes its failure; the others only log it. Events are created lazily and shared, so the
 * getters and the success paths always touch the same instance.
 */
package com.fv.live.home.viewmodel

import com.fv.live.home.bean.HomeInfo
import com.fv.live.home.bean.HomeScrollInfo
import com.fv.live.home.bean.NewHomeInfo
import com.fv.live.home.bean.TopList
import com.fv.live.home.repository.HomeRepository
import com.hf.baselib.net.coroutine.callback.CoroutineRequestCallBack
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class HomeViewModel : BaseViewModel<HomeRepository>() {

    /**
     * Each lazy delegate builds its event on the first value access, giving one instance per view
     * model that both the getters and the companion helpers reach.
     */
    private val topListEvent = lazy { createTopListEvent() }
    private val homeInfoEvent = lazy { createHomeInfoEvent() }
    private val homeScrollInfoEvent = lazy { createHomeScrollInfoEvent() }
    private val topListErrorEvent = lazy { createTopListErrorEvent() }
    private val newHomeInfoEvent = lazy { createNewHomeInfoEvent() }

    override fun createRepository(): HomeRepository {
        return HomeRepository()
    }

    /**
     * Returns the event that postTopList fills, so observers registered here see successful loads.
     */
    fun getTopList() = topListEvent.value

    fun loadTopList() {
        // The callback lambda runs with the request callback as its receiver, which is handed,
        // together with this view model, to the shared configuration function.
        launchHttp(block = {
            repository.getTopList()
        }, callback = {
            configureTopListRequest(this@HomeViewModel, this)
        })
    }

    fun getHome() {
        launchHttp(block = { repository.getHomeInfo() }, callback = {
            configureHomeInfoRequest(this@HomeViewModel, this)
        })
    }

    fun getHomeInfo() = homeInfoEvent.value

    fun getHomeScroll() {
        // The current epoch milliseconds are read on every call, so two calls send different
        // values to the repository.
        launchHttp(block = { repository.getHomeScroll(System.currentTimeMillis()) }, callback = {
            configureHomeScrollRequest(this@HomeViewModel, this)
        })
    }

    fun getHomeScrollInfo() = homeScrollInfoEvent.value

    /**
     * i and pageCount are forwarded unchanged; pageCount is 10 when omitted.
     */
    fun getNewHome(i: Int, pageCount: Int = 10) {
        launchHttp(block = { repository.getNewHomeInfo(i, pageCount) }, callback = {
            configureNewHomeRequest(this@HomeViewModel, this)
        })
    }

    fun getNewHomeInfo() = newHomeInfoEvent.value

    fun getTopListError() = topListErrorEvent.value

    companion object {

        /**
         * These function values take the view model as a parameter instead of capturing it, so one
         * companion instance serves every view model.
         */
        private val configureTopListRequest: (HomeViewModel, CoroutineRequestCallBack<TopList>) -> Unit =
            { model, callback ->
                callback.onSuccess {
                    postTopList(model, it)
                }

                callback.onError {
                    // This is the only error path that publishes to observers; the ones below only
                    // log.
                    model.getTopListError().value = it.message
                    HFLog.d("HomeViewModel", "---getTopList error $it")
                }
            }

        private val configureHomeInfoRequest: (HomeViewModel, CoroutineRequestCallBack<HomeInfo>) -> Unit =
            { model, callback ->
                callback.onSuccess {
                    postHomeInfo(model, it)
                }

                callback.onError {
                    // Failure is only logged, so observers of the home info event receive nothing
                    // for it.
                    HFLog.d("HomeViewModel", "---getHomeInfo error $it")
                }
            }

        private val configureHomeScrollRequest: (HomeViewModel, CoroutineRequestCallBack<HomeScrollInfo>) -> Unit =
            { model, callback ->
                callback.onSuccess {
                    postHomeScrollInfo(model, it)
                }

                callback.onError {
                    HFLog.d("HomeViewModel", "---getHomeScroll error $it")
                }
            }

        private val configureNewHomeRequest: (HomeViewModel, CoroutineRequestCallBack<NewHomeInfo>) -> Unit =
            { model, callback ->
                callback.onSuccess {
                    postNewHomeInfo(model, it)
                }

                callback.onError {
                    HFLog.d("HomeViewModel", "---getNewHomeInfo error $it")
                }
            }

        /**
         * Called only from the lazy delegates above, so each view model gets its own fresh event.
         */
        @JvmStatic
        private fun createTopListEvent() = HFSingleLiveEvent<TopList>()

        @JvmStatic
        private fun createHomeInfoEvent() = HFSingleLiveEvent<HomeInfo>()

        @JvmStatic
        private fun createHomeScrollInfoEvent() = HFSingleLiveEvent<HomeScrollInfo>()

        @JvmStatic
        private fun createTopListErrorEvent() = HFSingleLiveEvent<String>()

        @JvmStatic
        private fun createNewHomeInfoEvent() = HFSingleLiveEvent<NewHomeInfo>()


        @JvmStatic
        private fun postTopList(viewModel: HomeViewModel, topList: TopList) {
            HFLog.d("HomeViewModel", "---getTopList success $topList")
            // Reading getTopList() here forces the lazy event into existence even if no observer
            // has asked for it yet.
            viewModel.getTopList().value = topList
        }

        @JvmStatic
        private fun postHomeInfo(viewModel: HomeViewModel, homeInfo: HomeInfo) {
            HFLog.d("HomeViewModel", "---getHomeInfo success $homeInfo")
            viewModel.getHomeInfo().value = homeInfo
        }

        @JvmStatic
        private fun postHomeScrollInfo(viewModel: HomeViewModel, homeScrollInfo: HomeScrollInfo) {
            HFLog.d("HomeViewModel", "---getHomeScroll success $homeScrollInfo")
            viewModel.getHomeScrollInfo().value = homeScrollInfo
        }

        @JvmStatic
        private fun postNewHomeInfo(viewModel: HomeViewModel, newHomeInfo: NewHomeInfo) {
            HFLog.d("HomeViewModel", "---getNewHomeInfo success $newHomeInfo")
            // Each successful page replaces the previous value rather than adding to it.
            viewModel.getNewHomeInfo().value = newHomeInfo
        }

    }


}
