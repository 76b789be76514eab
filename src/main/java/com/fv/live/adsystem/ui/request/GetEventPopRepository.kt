/*
 * Fetches event pop-up data from the server and hands the result to an EventPopCallback on the
 * main thread. getEventPop builds the request parameters and runs the call on the io scheduler. It
 * then chains two RxJava functions. RetryDelayFunction, reached through RetryWhenTransformer,
 * resubscribes after a failure with a 10 second delay. CheckFlagFunction turns any response whose
 * flag is not "001" into an HFServerException. The retry counter is a single field on this object,
 * shared by every call; the retry path increments it and it is reset to zero whenever a response
 * arrives.
 */
package com.fv.live.adsystem.ui.request

import android.text.TextUtils
import com.fv.live.adsystem.ui.api.ActivitiesDataApi
import com.fv.live.adsystem.ui.bean.GetActivitiesBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 请求获取活动弹窗数据仓库类
 */
object GetEventPopRepository {

    private const val TAG = "GetEventPopRepository"

    // 服务地址出错重试次数
    private var retryCount = 0

    /**
     * 获取后台活动入口
     */
    fun getEventPop(eventname: String?, init: String?, eventPopCallback: EventPopCallback) {
        // encpass is always sent, while eventname and init are added only when non-null and
        // non-empty, so an empty string leaves that key out entirely.
        val map = mutableMapOf<String, String>()
        map["encpass"] = UserInfoUtils.getTicket()
        if (!eventname.isNullOrEmpty()) {
            map["eventname"] = eventname
        }
        if (!init.isNullOrEmpty()) {
            map["init"] = init
        }
        map["padapi"] = "api-getEventPop.php"
        // retryWhen sits before flatMap, so only failures of the network call itself are retried;
        // an HFServerException raised by CheckFlagFunction goes straight to the observer without
        // any retry. Both error callbacks below forward to the same onError.
        HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(ActivitiesDataApi::class.java)
            .getEventPop(map)
            .subscribeOn(Schedulers.io())
            .retryWhen(RetryWhenTransformer)
            .flatMap(CheckFlagFunction)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HFHttpObserver<GetActivitiesBean>() {
                override fun onSucceed(content: GetActivitiesBean?) {
                    HFLog.dToFile(TAG, "----getEventPop---onSucceed--$content")
                    eventPopCallback.onSucceed(content)
                }

                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile(TAG, "----getEventPop---onServiceError--$e")
                    eventPopCallback.onError(e)
                }

                override fun onSystemError(e: Throwable?) {
                    HFLog.dToFile(TAG, "----getEventPop---onSystemError--$e")
                    eventPopCallback.onError(e)
                }
            })
    }

    /**
     * 获取数据重试转换器
     */
    private object RetryWhenTransformer :
        Function<Observable<Throwable>, ObservableSource<*>> {
        override fun apply(t: Observable<Throwable>): ObservableSource<*> {
            return retryOnError(t)
        }

        private fun retryOnError(throwable: Observable<Throwable>): ObservableSource<*> {
            return throwable.flatMap(RetryDelayFunction)
        }

    }

    /**
     * 服务器错误重试延迟类
     */
    private object RetryDelayFunction : Function<Throwable, ObservableSource<*>> {
        override fun apply(t: Throwable): ObservableSource<*> {
            return delayRetry(t)
        }

        /**
         * Each upstream error increments the shared counter. Errors one to 99 wait 10 seconds and
         * then resubscribe, while the 100th error in a row (counter reaching 100) is re-emitted
         * and ends the stream. Because checkFlag resets the counter on any response, the limit
         * counts only consecutive failures.
         */
        private fun delayRetry(it: Throwable): ObservableSource<*> {
            HFLog.dToFile(TAG, "----getEventPop 重试第 $retryCount 次--" + it.message)
            retryCount++
            return if (retryCount < 100) {
                Observable.timer(10, TimeUnit.SECONDS)
            } else {
                Observable.error<Long>(it)
            }
        }

    }

    /**
     * 检查返回状态
     */
    private object CheckFlagFunction :
        Function<HttpContentBean<GetActivitiesBean>, ObservableSource<HttpContentBean<GetActivitiesBean>>> {
        override fun apply(
            t: HttpContentBean<GetActivitiesBean>
        ): ObservableSource<HttpContentBean<GetActivitiesBean>> {
            return checkFlag(t)
        }

        private fun checkFlag(t: HttpContentBean<GetActivitiesBean>): ObservableSource<HttpContentBean<GetActivitiesBean>> {
            // Resetting here means a later call or a later failure starts counting retries from
            // zero again.
            retryCount = 0
            return if (TextUtils.equals(t.flag, "001")) {
                Observable.just(t)
            } else {
                Observable.error(
                    HFServerException(
                        t.flag,
                        "getServer data error"
                    )
                )
            }
        }

    }
}
