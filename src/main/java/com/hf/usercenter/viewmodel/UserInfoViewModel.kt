/*
 * Runs user-center network requests through the repository and hands each result to the UI through
 * single-shot live events. Each feature follows the same chain: a public method starts launchHttp
 * with a repository call, a private request handler registers success and error callbacks on the
 * CoroutineRequestCallBack, and a success handler logs the value and sets the matching event. The
 * events are created lazily and are the only state the features share besides the repository, so a
 * screen observes an event and then calls the trigger method to receive its outcome.
 */
package com.hf.usercenter.viewmodel

import com.hf.baselib.bean.UserDynamicsBean
import com.hf.baselib.bean.UserinfoProfileBean
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselib.net.coroutine.callback.CoroutineRequestCallBack
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hf.usercenter.repository.UserInfoRepository

class UserInfoViewModel:BaseViewModel<UserInfoRepository>(){
    /**
     * Every feature logs under this single tag, so filtering on it shows all requests from this
     * ViewModel together.
     */
    private val logTag="UserHomePageRepository"
    override fun createRepository():UserInfoRepository = UserInfoRepository()

    /**
     * 个人详情数据相关
     */
    val userHomeProfileSuccess:HFSingleLiveEvent<UserinfoProfileBean> by lazy{
        createUserHomeProfileSuccess()
    }
    val userHomeProfileError:HFSingleLiveEvent<String> by lazy{
        createUserHomeProfileError()
    }
    private fun createUserHomeProfileSuccess():HFSingleLiveEvent<UserinfoProfileBean>
            = HFSingleLiveEvent()
    private fun createUserHomeProfileError():HFSingleLiveEvent<String> = HFSingleLiveEvent()
    fun userHomePage(uid:String){
        // The first lambda performs the repository call. In the second lambda `this` is the
        // request callback, so the handler gets both this ViewModel and the callback to configure.
        launchHttp(
            {
                repository.userHomeProfile(uid)
            }
        ) {
            onUserHomePageRequest(this@UserInfoViewModel,this)
        }
    }
    private fun onUserHomePageRequest(model:UserInfoViewModel,callback: CoroutineRequestCallBack<UserinfoProfileBean>){
        // run makes the callback the receiver, so onSuccess and onError register on it. Handlers
        // act on model rather than on their own receiver, which is always this ViewModel here.
        callback.run {
            onSuccess {
                onUserHomePageSuccess(model,it)
            }
            onError {
                HFLog.d(model.logTag,"---userHomePage error $it")
                // The error event carries only the failure's message text, not the failure itself.
                model.userHomeProfileError.setValue(it.message)
            }
        }
    }
    private fun onUserHomePageSuccess(
        model: UserInfoViewModel,
        t: UserinfoProfileBean
    ){
        HFLog.d(model.logTag,"---userHomePage success $t")
        model.userHomeProfileSuccess.setValue(t)
    }
    /**
     * 黑名单相关
     */
    val imAddBlack:HFSingleLiveEvent<String> by lazy{
        createImAddBlack()
    }
    private fun createImAddBlack():HFSingleLiveEvent<String> = HFSingleLiveEvent()
    fun imBlack(act:String,tuid:String){
        launchHttp(
            {
                repository.imBlack(act,tuid)
            }
        ) {
            onImBlackRequest(this@UserInfoViewModel,this)
        }
    }
    /**
     * Failures of the block request are only logged. imAddBlack fires on success alone, so an
     * observer hears nothing when the call fails.
     */
    private fun onImBlackRequest(model:UserInfoViewModel,callback: CoroutineRequestCallBack<String>){
        callback.run {
            onSuccess {
                onImBlackSuccess(model,it)
            }
            onError {
                HFLog.d(model.logTag,"---imBlack error $it")
            }
        }
    }
    private fun onImBlackSuccess(
        model: UserInfoViewModel,
        t: String
    ){
        HFLog.d(model.logTag,"---imBlack success $t")
        model.imAddBlack.setValue(t)
    }
    /**
     * 用户主页动态相关
     */
    val userDynamicsFirstSuccess:HFSingleLiveEvent<UserDynamicsBean> by lazy{
        createUserDynamicsFirstSuccess()
    }
    val userDynamicsNextSuccess:HFSingleLiveEvent<UserDynamicsBean> by lazy{
        createUserDynamicsNextSuccess()
    }
    val userHomeDynamicsError:HFSingleLiveEvent<String> by lazy{
        createUserHomeDynamicsError()
    }
    private fun createUserDynamicsFirstSuccess():HFSingleLiveEvent<UserDynamicsBean> = HFSingleLiveEvent()
    private fun createUserDynamicsNextSuccess():HFSingleLiveEvent<UserDynamicsBean> = HFSingleLiveEvent()
    private fun createUserHomeDynamicsError():HFSingleLiveEvent<String> = HFSingleLiveEvent()
    /**
     * The page number is passed straight to the repository. Whatever page is given, a success is
     * delivered on userDynamicsFirstSuccess, and any failure goes to userHomeDynamicsError.
     */
    fun getDynamicsFirstData(uid:String,page:Int){
        launchHttp(
            {
                repository.userHomeDynamics(uid,page)
            }
        ) {
            onDynamicsFirstDataRequest(this@UserInfoViewModel,this)
        }
    }
    private fun onDynamicsFirstDataRequest(model:UserInfoViewModel,callback: CoroutineRequestCallBack<UserDynamicsBean>){
        callback.run {
            onSuccess {
                onDynamicsFirstSuccess(model,it)
            }
            onError {
                HFLog.d(model.logTag,"---userHomePage error $it")
                model.userHomeDynamicsError.setValue(it.message)
            }
        }
    }
    private fun onDynamicsFirstSuccess(
        model: UserInfoViewModel,
        t: UserDynamicsBean
    ){
        model.userDynamicsFirstSuccess.setValue(t)
    }
    /**
     * 修改备注相关
     */
    val editRemarkSuccess:HFSingleLiveEvent<String> by lazy{
        createEditRemarkSuccess()
    }
    private fun createEditRemarkSuccess():HFSingleLiveEvent<String>
    = HFSingleLiveEvent()
    fun editRemark(remark:String,tuid:String){
        launchHttp(
            {
                repository.editRemark(remark,tuid)
            }
        ) {
            onEditRemarkRequest(this@UserInfoViewModel,this)
        }
    }
    /**
     * Only a success callback is registered here, so a failed remark edit produces no event from
     * this ViewModel.
     */
    private fun onEditRemarkRequest(
        model: UserInfoViewModel,
        callback: CoroutineRequestCallBack<String>
    ){
        callback.run {
            onSuccess {
                onEditRemarkSuccess(model,it)
            }
        }
    }
    private fun onEditRemarkSuccess(
        model: UserInfoViewModel,
        t: String
    ){
        HFLog.d(model.logTag,"---editRemark success $t")
        // The event carries the string the server returned, not the remark that was sent.
        model.editRemarkSuccess.setValue(t)
    }
}
