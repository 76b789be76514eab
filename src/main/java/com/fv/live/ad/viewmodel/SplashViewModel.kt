/*
 * Drives a splash screen's startup network work: resolving API domains, checking whether login is
 * needed, loading a splash ad and reading teenager-mode status. Each request publishes its outcome
 * into its own single-shot live event, which the screen observes through the getters.
 * fetchAppDomain retries up to three times. On success it rewrites the global base URLs,
 * re-initialises networking and signals domainReady true; on failure it posts error details and
 * signals false. needLogin and deeplink read the last value delivered to isNeedLogin, so they are
 * meaningful only after getIsNeedLogin has succeeded.
 */
package com.fv.live.ad.viewmodel

import androidx.lifecycle.viewModelScope
import com.fv.live.ad.bean.IsNeedLogin
import com.fv.live.ad.bean.SplashAd
import com.fv.live.ad.repository.SplashRepository
import com.hf.baselib.bean.SetTeenagerPwd
import com.hf.baselib.net.NetInitialProxy
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.net.coroutine.RequestState
import com.hf.baselib.net.coroutine.getResult
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselib.net.exception.HFHttpException
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.interceptors.CommonParamsInterceptor
import com.hf.baselib.request.AppDomainRepository
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel : BaseViewModel<SplashRepository>() {
    private val tag = "SplashViewModel"

    /**
     * The request methods below use this lazily built instance, which is a separate object from
     * the one createRepository returns.
     */
    private val repository by lazy {
        SplashRepository()
    }

    /**
     * 请求广告
     */
    private val splashAdEvent by lazy {
        HFSingleLiveEvent<SplashAd>()
    }

    fun getSplashAd(): HFSingleLiveEvent<SplashAd> {
        return splashAdEvent
    }

    /**
     * 是否需要登录
     */
    private val isNeedLoginEvent by lazy {
        HFSingleLiveEvent<IsNeedLogin>()
    }

    private val statusEvent by lazy {
        HFSingleLiveEvent<SetTeenagerPwd>()
    }

    fun getStatus(): HFSingleLiveEvent<SetTeenagerPwd> {
        return statusEvent
    }

    fun isNeedLogin(): HFSingleLiveEvent<IsNeedLogin> {
        return isNeedLoginEvent
    }


    private val domainReadyEvent by lazy {
        HFSingleLiveEvent<Boolean>()
    }

    /**
     * 最后一次 fetchAppDomain 所有重试均失败时：
     * ·错误码、错误信息、异常堆栈（字符串，调用方自行写日志或上报）
     */
    private val domainFetchErrorInfoEvent by lazy {
        HFSingleLiveEvent<HashMap<String, String>>()
    }

    /** 域名拉取失败详情（fetchAppDomain 耗尽所有重试后触发），适合打点/上报 */
    val domainFetchErrorInfo get() = domainFetchErrorInfoEvent

    /** true=域名加载完成，false=重试耗尽仍失败 */
    val domainReady get() = domainReadyEvent

    override fun createRepository(): SplashRepository {
        return SplashRepository()
    }

    /** 是否需要登录  0否1是 */
    fun needLogin(): Boolean = isNeedLogin().value?.need_login == "1"

    /**
     * Null until getIsNeedLogin has stored a response, or when that response has no deeplink.
     */
    val deeplink: String? get() = isNeedLogin().value?.deeplink

    fun fetchAppDomain() {
        viewModelScope.launch {
            var lastException: HFHttpException? = null

            // 最多尝试 3 次
            repeat(3) { attempt ->
                if (attempt > 0) {
                    HFLog.eToFile(tag, "fetchAppDomain retry attempt $attempt")
                    // Only retries wait, so a run where every attempt fails spends two seconds in
                    // delays before reporting.
                    delay(1000L)
                }
                try {
                    val res = withContext(Dispatchers.IO) {
                        AppDomainRepository.fetchAppDomain()
                    }
                    val result = res?.getResult()
                    when (result) {
                        is RequestState.Success -> {
                            val bean = result.data
                            val domain: String? = bean?.domain
                            val mDomain: String? = bean?.mDomain
                            // Updated on every successful response, even when the domains are
                            // empty; only the exact string "1" enables it.
                            CommonParamsInterceptor.reqWithDuoDuo = (bean?.isReqWithDuoDuo == "1")
                            // Both domains must be non-empty; if either is missing, the previously
                            // configured base URLs stay in place.
                            if (!domain.isNullOrEmpty() && !mDomain.isNullOrEmpty()) {
                                HFNetConstants.BASE_URL = domain
                                HFNetConstants.BASE_H5URL = mDomain
                                HFNetConstants.BASE_INDEX_INFO_URL = "$domain/coop/mobile/"
                                HFLog.dToFile(tag, "fetchAppDomain success(attempt=$attempt): domain=$domain")
                                // Runs after the constants are written, so the network setup reads
                                // the new domain.
                                NetInitialProxy.initHFNet()
                            } else {
                                // 接口返回空域名，使用默认配置继续
                                HFLog.eToFile(tag, "fetchAppDomain: empty domain, use default")
                            }
                            // A success with empty domains still reports ready, because the app
                            // continues on the default configuration.
                            domainReadyEvent.value = true
                            return@launch   // ← 成功，直接退出协程
                        }

                        is RequestState.Error -> {
                            // A business error is kept only as the latest failure; the loop goes
                            // on to the next attempt.
                            lastException = result.throwable
                            HFLog.eToFile(tag, "fetchAppDomain business error(attempt=$attempt): ${result.throwable.errorMessage}")
                        }

                        else -> {}
                    }
                } catch (e: CancellationException) {
                    throw e // 保证协程取消正常传播
                } catch (e: Exception) {
                    // A server exception keeps its own error code, while any other exception
                    // becomes code -1001 wrapping the original cause.
                    lastException = if (e is HFServerException) {
                        HFHttpException(e.errorCode, e.message)
                    } else {
                        HFHttpException("-1001", "网络异常", e)
                    }
                    HFLog.eToFile(tag, "fetchAppDomain exception(attempt=$attempt): ${e.message}")
                }
            }

            // 所有重试均失败：发出详情，调用方自行处理日志/上报
            val ex = lastException ?: HFHttpException("-1001", "未知错误")
            // The stack trace comes from the wrapped cause when one exists, otherwise from the
            // HFHttpException itself, which for the fallback holds only this line's call stack.
            domainFetchErrorInfoEvent.postValue(
                hashMapOf(
                    "errorCode" to ex.errorCode.toString(),
                    "errorMsg" to (ex.errorMessage ?: ""),
                    "stackTrace" to (ex.throwable?.stackTraceToString() ?: ex.stackTraceToString())
                )
            )
            // This is set directly while the error details were posted, so observers may receive
            // false before the details arrive.
            domainReadyEvent.value = false
        }
    }


    /**
     * 是否需要登录
     */
    fun getIsNeedLogin() {
        launchHttp({
            repository.getIsLogin()
        }) {
            onSuccess { it: IsNeedLogin ->
                HFLog.dToFile("${tag}", "---getIsLogin success " + it)
                // needLogin and deeplink read this stored value.
                this@SplashViewModel.isNeedLogin().value = it
            }

            onError {
                // A failure is only logged, and isNeedLoginEvent is left unchanged, so needLogin
                // stays false if nothing was stored earlier.
                HFLog.dToFile("${tag}", "---getIsLogin error " + it)
            }

        }
    }

    /**
     * 开屏广告
     */
    fun requestSplashAd() {
        launchHttp({
            repository.fetchAd()
        }) {
            onSuccess { it: SplashAd ->
                this@SplashViewModel.getSplashAd().value = it
            }

            onError {
                // A failure publishes null, so an observer can still move on without an ad.
                this@SplashViewModel.getSplashAd().value = null
            }

        }
    }

    fun teenagerStatus() {
        launchHttp({
            repository.teenagerStatus()
        }) {

            onSuccess { it: SetTeenagerPwd ->
                HFLog.d(tag, "---teenagerStatus success " + it)
                this@SplashViewModel.getStatus().value = it
            }

            onError {
                // A failure is only logged; statusEvent is not updated, so observers receive
                // nothing for this call.
                HFLog.d(tag, "---teenagerStatus error " + it)
            }
        }

    }

    companion object
}
