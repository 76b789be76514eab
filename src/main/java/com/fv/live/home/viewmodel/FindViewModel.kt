/*
 * Loads the discovery filter options, saves a chosen filter, and fetches the first and later pages
 * of the discovery list through FindRepository. Each public request method passes a repository
 * call to launchHttp, then registers only an onSuccess handler on the callback. That handler
 * writes the result into one of four single-shot live events. The events are created lazily the
 * first time a getter reads them, so observers and posting code share the same instance.
 */
package com.fv.live.home.viewmodel

import com.fv.live.home.bean.FindFilterInfo
import com.fv.live.home.bean.FindInfoBean
import com.fv.live.home.repository.FindRepository
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselib.net.coroutine.callback.CoroutineRequestCallBack
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class FindViewModel : BaseViewModel<FindRepository>() {

    /**
     * 发现页筛选条件
     */

    private val findFilterLive: Lazy<HFSingleLiveEvent<FindFilterInfo>> = lazy {
        HFSingleLiveEvent<FindFilterInfo>()
    }

    /**
     * 发现页筛选通过后保存的筛选条件
     */

    private val setFindFilterLive: Lazy<HFSingleLiveEvent<String>> = lazy {
        HFSingleLiveEvent<String>()
    }

    /**
     * 发现页 加载
     */
    private val findFirstLive: Lazy<HFSingleLiveEvent<List<FindInfoBean>>> =
        lazy(::createFindFirstEvent)

    /**
     * Has the same type as findFirstLive but is kept separate, so a first-page load and a
     * next-page load reach different observers.
     */
    private val findNextLive: Lazy<HFSingleLiveEvent<List<FindInfoBean>>> =
        lazy(::createFindNextEvent)

    /**
     * The base class is parameterized with FindRepository; this returns a new instance, which the
     * request blocks below reach through repository.
     */
    override fun createRepository(): FindRepository {
        return FindRepository()
    }



    fun getFindFilterData() {

        launchHttp(
                block = { repository.getFindFilterData() }
        ) { handleFindFilterSuccess(this) }
    }
    /**
     * Calls the same repository method as getFindNextData; only the target event differs. For
     * example, getFindFirstData(1) posts to findFirstLive, while getFindNextData(2) posts to
     * findNextLive.
     */
    fun getFindFirstData(page: Int) {

        launchHttp(
                block = { repository.getFindHomeData(page) }
        ) { handleFindFirstSuccess(this) }
    }
    fun getFindNextData(page: Int) {

        launchHttp(
                block = { repository.getFindHomeData(page) }
        ) { handleFindNextSuccess(this) }
    }

    /**
     * The four values pass through in this order without checks, so an ageMin above ageMax
     * reaches the repository as given.
     */
    fun setFindFilterData(sex: Int, online: Int, ageMin: Int, ageMax: Int) {
        launchHttp(
                block = { repository.setFindFilterData(sex, online, ageMin, ageMax) }
        ) { handleSetFindFilterSuccess(this) }
    }








    /**
     * Reading Lazy.value builds the event on the first call and returns that same object on every
     * later call.
     */
    fun getGetFindFilterLiveData(): HFSingleLiveEvent<FindFilterInfo> = findFilterLive.value

    fun getSetFindFilterLiveData(): HFSingleLiveEvent<String> = setFindFilterLive.value

    fun getFindFirstLiveData(): HFSingleLiveEvent<List<FindInfoBean>> = findFirstLive.value

    fun getFindNextLiveData(): HFSingleLiveEvent<List<FindInfoBean>> = findNextLive.value

    /**
     * 一些处理方法
     */


    private fun handleFindFilterSuccess(callBack: CoroutineRequestCallBack<FindFilterInfo>) = callBack.onSuccess { postFindFilterValue(it) }

    private fun postFindFilterValue(value: FindFilterInfo) {
        getGetFindFilterLiveData().value = value
    }

    /**
     * Only a success handler is registered here, so these events receive values only from
     * successful responses.
     */
    private fun handleFindFirstSuccess(callBack: CoroutineRequestCallBack<List<FindInfoBean>>) = callBack.onSuccess { postFindFirstValue(it) }

    private fun postFindFirstValue(value: List<FindInfoBean>) {
        getFindFirstLiveData()?.value = value
    }


    private fun handleFindNextSuccess(callBack: CoroutineRequestCallBack<List<FindInfoBean>>) = callBack.onSuccess { postFindNextValue(it) }

    private fun postFindNextValue(value: List<FindInfoBean>) {
        getFindNextLiveData()?.value = value
    }

    private fun handleSetFindFilterSuccess(callBack: CoroutineRequestCallBack<String>) = callBack.onSuccess { postSetFindFilterValue(it) }

    private fun postSetFindFilterValue(value: String) {
        getSetFindFilterLiveData()?.value = value
    }


    /**
     * 创建需要自己创建的单一事件
     */
    private fun createFindFirstEvent(): HFSingleLiveEvent<List<FindInfoBean>> {
        // Invoked once, through lazy(::createFindFirstEvent), on the first read of findFirstLive.
        return HFSingleLiveEvent()
    }

    private fun createFindNextEvent(): HFSingleLiveEvent<List<FindInfoBean>> {
        return HFSingleLiveEvent()
    }

}
