/*
 * Runs the requests behind a user's home page and hands each result to the screen through an
 * observable channel. Wallpaper, dynamics and delete requests go through launchHttp with a handler
 * that registers success and error callbacks. Those callbacks set a lazily created
 * HFSingleLiveEvent. Relationship and gift wall requests go through requestHttp and emit into a
 * SharedFlow. First-page and next-page calls use the same repository method; only the receiving
 * event differs.
 */
package com.hf.usercenter.viewmodel

import com.hf.baselib.bean.UserDynamicsBean
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.net.coroutine.callback.CoroutineRequestCallBack
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hf.usercenter.bean.GiftWallDataContentBean
import com.hf.usercenter.bean.RelationshipListBean
import com.hf.usercenter.bean.UserWallpaperBean
import com.hf.usercenter.repository.UserInfoPageRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class UserInfoPageViewModel :
    BaseViewModel<UserInfoPageRepository>() {
    /**
     * Tag for every HFLog line in this class.
     */
    private val logTag = "UserHomePageRepository"

    // 请求用户主页壁纸到列表成功
    val userWallpaperFirstSuccess by lazy { newWallpaperFirstEvent() }

    // 刷新用户主页壁纸列表
    val userWallpaperNextSuccess by lazy { newWallpaperNextEvent() }

    // 请求用户主页动态到列表成功
    val userDynamicsFirstSuccess by lazy { newDynamicsFirstEvent() }

    // 刷新用户主页动态列表
    val userDynamicsNextSuccess by lazy { newDynamicsNextEvent() }

    // 用户主页动态列表，请求失败
    val userHomeDynamicsError by lazy { newUserHomeDynamicsErrorEvent() }

    // 删除壁纸成功
    val deleteWallpaperSuccess by lazy { newDeleteWallpaperEvent() }

    // 新Flow 礼品墙
    private val wallGiftAndHonorBadgeDataFlow: MutableSharedFlow<GiftWallDataContentBean> =
        MutableSharedFlow()
    /**
     * MutableSharedFlow() has no replay and no buffer, so a result emitted while nothing is
     * collecting is lost. Collectors must subscribe before getWallGiftAndHonorBadgeData is called.
     */
    val wallGiftAndHonorBadgeDataSuccess: SharedFlow<GiftWallDataContentBean> = wallGiftAndHonorBadgeDataFlow
    private val relationshipListFlow: MutableSharedFlow<RelationshipListBean> = MutableSharedFlow()
    /**
     * Same no-replay rule as the gift wall flow: collect before calling getRelationshipList.
     */
    val relationshipListSuccess: SharedFlow<RelationshipListBean> = relationshipListFlow

    /**
     * 获取仓库对象
     */
    override fun createRepository(): UserInfoPageRepository {
        return UserInfoPageRepository()
    }

    /**
     * Failures publish the exception message to userHomeDynamicsError, the same event the dynamics
     * handlers use. From that event alone, an observer cannot tell which list failed.
     */
    private fun handleWallpaperFirstData(callback: CoroutineRequestCallBack<UserWallpaperBean>) {
        callback.onSuccess {
            postWallpaperFirst(it)
        }
        callback.onError {
            HFLog.d(logTag, "---userHomePage error $it")
            userHomeDynamicsError.value = it.message
        }
    }

    /**
     * 壁纸-首页
     */
    private fun postWallpaperFirst(bean: UserWallpaperBean) {
        userWallpaperFirstSuccess.value = bean
    }

    /**
     * No onError is registered, so a failed next-page wallpaper request sets no event here.
     */
    private fun handleWallpaperNextData(callback: CoroutineRequestCallBack<UserWallpaperBean>) {
        callback.onSuccess {
            postWallpaperNext(it)
        }
    }

    /**
     * 壁纸-下一页
     */
    private fun postWallpaperNext(bean: UserWallpaperBean) {
        userWallpaperNextSuccess.value = bean
    }

    private fun newDynamicsFirstEvent(): HFSingleLiveEvent<UserDynamicsBean> {
        return HFSingleLiveEvent()
    }

    private fun newDynamicsNextEvent(): HFSingleLiveEvent<UserDynamicsBean> {
        return HFSingleLiveEvent()
    }

    private fun newUserHomeDynamicsErrorEvent(): HFSingleLiveEvent<String> {
        return HFSingleLiveEvent()
    }

    private fun newWallpaperFirstEvent(): HFSingleLiveEvent<UserWallpaperBean> {
        return HFSingleLiveEvent()
    }

    private fun newWallpaperNextEvent(): HFSingleLiveEvent<UserWallpaperBean> {
        return HFSingleLiveEvent()
    }

    /**
     * Only success is handled; the string the delete request returns is passed through unchanged
     * to deleteWallpaperSuccess.
     */
    private fun handleDeleteWallpaper(callback: CoroutineRequestCallBack<String>) {
        callback.onSuccess {
            postDeleteWallpaper(it)
        }
    }

    private fun postDeleteWallpaper(it: String?) {
        deleteWallpaperSuccess.value = it
    }

    private fun newDeleteWallpaperEvent(): HFSingleLiveEvent<String> {
        return HFSingleLiveEvent()
    }

    private fun handleDynamicsFirstData(callback: CoroutineRequestCallBack<UserDynamicsBean>) {
        callback.onSuccess {
            postDynamicsFirst(it)
        }
        callback.onError {
            HFLog.d(logTag, "---userHomePage error $it")
            userHomeDynamicsError.value = it.message
        }
    }

    /**
     * 动态-首页
     */
    private fun postDynamicsFirst(bean: UserDynamicsBean) {
        userDynamicsFirstSuccess.value = bean
    }

    /**
     * Same shape as handleDynamicsFirstData; only the success target differs, so both pages report
     * errors on one event.
     */
    private fun handleDynamicsNextData(callback: CoroutineRequestCallBack<UserDynamicsBean>) {
        callback.onSuccess {
            postDynamicsNext(it)
        }
        callback.onError {
            HFLog.d(logTag, "---userHomePage error $it")
            userHomeDynamicsError.value = it.message
        }
    }

    /**
     * 动态-下一页
     */
    private fun postDynamicsNext(bean: UserDynamicsBean) {
        userDynamicsNextSuccess.value = bean
    }

    fun deleteWallpaperId(id: String) {
        // The first lambda performs the repository call; the second runs with the request callback
        // as this, so the handler can attach its listeners.
        launchHttp({
            repository.deleteWallpaperId(id)
        }) {
            handleDeleteWallpaper(this)
        }
    }

    /**
     * 动态-首页
     */
    fun getDynamicsFirstData(uid: String, page: Int) {
        // The caller picks the page number; this method does not track or increment it.
        launchHttp({
            repository.userHomeDynamics(uid, page)
        }) {
            handleDynamicsFirstData(this)
        }
    }

    /**
     * 动态-下一页
     */
    fun getDynamicsNextData(uid: String, page: Int) {
        launchHttp({
            repository.userHomeDynamics(uid, page)
        }) {
            handleDynamicsNextData(this)
        }
    }

    /**
     * 获取与该用户的关系列表
     */
    fun getRelationshipList(uid: String) {
        // requestHttp takes the request, a success lambda and a failure lambda. The success lambda
        // calls the suspending emit, so it must run inside a coroutine.
        requestHttp({
            repository.getRelationshipList(uid)
        },
            {
                HFLog.d(logTag, "---getRelationshipList $it")
                relationshipListFlow.emit(it)
            }, {
                // Failure is only logged; no flow or event is updated, so the screen receives
                // nothing.
                HFLog.d(logTag, "---getRelationshipList error $it")
            })
    }

    /**
     * 获取我的礼物(包含勋章)
     */
    fun getWallGiftAndHonorBadgeData(uid: String) {
        requestHttp({
            repository.getWallGiftAndHonorBadgeData(uid)
        },
            {
                HFLog.d(logTag, "---userWallGiftAndHonorBadgeData $it")
                wallGiftAndHonorBadgeDataFlow.emit(it)
            }, {
                // As with relationships, a failed gift wall request is only logged and reaches no
                // observer.
                HFLog.d(logTag, "---getWallGiftAndHonorBadgeData error $it")
            })
    }

    /**
     * 壁纸-首页
     */
    fun getWallpaperFirstData(uid: String, page: Int) {
        // The result goes to userWallpaperFirstSuccess; on error, the message goes to
        // userHomeDynamicsError.
        launchHttp({
            repository.userHomeWallpaper(uid, page)
        }) {
            handleWallpaperFirstData(this)
        }
    }

    /**
     * 壁纸-下一页
     */
    fun getWallpaperNextData(uid: String, page: Int) {
        // Calls the same userHomeWallpaper request as the first-page method, with the caller's
        // page number. Success goes to userWallpaperNextSuccess.
        launchHttp({
            repository.userHomeWallpaper(uid, page)
        }) {
            handleWallpaperNextData(this)
        }
    }
}
