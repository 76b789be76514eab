/*
 * Links this device's push registration ID to the backend on login and logout bus events, and
 * turns push parameters into a stream that observers collect. The init block subscribes both bus
 * listeners, bound to this ViewModel's lifecycle. getPushParam fetches parameters from the
 * repository, fills blank fields from the original notification, and emits the result, or null, on
 * pushParamResult. The other methods send repository requests and ignore their results.
 */
package com.fv.live.jpush.viewmodel

import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import com.fv.live.jpush.bean.PushBean
import com.fv.live.jpush.repository.JPushRepository
import com.hf.baselib.event.LoginEvent
import com.hf.baselib.event.LogoutEvent
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.utils.ContextHolder
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.functions.Consumer
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class JPushViewModel : BaseViewModel<JPushRepository>() {

    /**
     * With no replay, a collector that subscribes after an emission never sees it. The one-slot
     * extra buffer lets an emission finish without waiting for a slow collector.
     */
    private val pushEvents = MutableSharedFlow<PushBean?>(
        replay = 0,
        extraBufferCapacity = 1
    )

    // 对外只读的 SharedFlow
    private val publicPushEvents = pushEvents.asSharedFlow()

    override fun createRepository() = JPushRepository()

    init {
        registerBusListeners()
    }

    fun registerBusListeners() {
        // Both registrations below share this one random tag for the instance.
        val tag = UUID.randomUUID().toString()
        //登录后上传regId
        HFBus.getInstance().register(tag, LoginEvent::class.java)
            .to(bindLifecycle())
            .subscribe(Consumer {
                //登录成功的时候添加regId
                //获取极光推送的唯一设备码
                val regId: String = JPushInterface.getRegistrationID(ContextHolder.getContext())
                // The second argument is the literal "add", so uploadRegId's emptiness check
                // passes whenever regId is non-empty.
                uploadRegId(regId, "add")
            }, Consumer { it.printStackTrace() })

        //退出登录后退出regID
        HFBus.getInstance().register(tag, LogoutEvent::class.java)
            .to(bindLifecycle())
            .subscribe(Consumer {
                //登录退出的时候移除regId
                //获取极光推送的唯一设备码
                val regId: String = JPushInterface.getRegistrationID(ContextHolder.getContext())
                // Nothing is sent if regId or the event's userId is empty.
                pushOutRegId(regId, it.userId)
            }, Consumer { it.printStackTrace() })
    }

    fun getPushParam(topic: String, cid: String, source: PushBean) {
        requestHttp({
            repository.getPushParam(topic, cid)
        }, {
            if (it != null) {
                val resolved = it
                // Server values win, and only blank fields fall back to source. For example, a
                // server msgid of "" with a source msgid of "m1" gives "m1".
                if (resolved.msgid.isNullOrBlank()) {
                    resolved.msgid = source.msgid
                }
                if (resolved.platform.isNullOrBlank()) {
                    resolved.platform = source.platform
                }
                if (resolved.cid.isNullOrBlank()) {
                    resolved.cid = source.cid
                }
                pushEvents.emit(resolved)
            } else {
                // Null is emitted on an empty response and on failure, so collectors get a result
                // either way.
                pushEvents.emit(null)
            }
        }, {
            pushEvents.emit(null)
        })
    }

    val pushParamResult: SharedFlow<PushBean?> get() = publicPushEvents

    /**
     * 上传退出的regID
     */
    fun pushOutRegId(regId: String?, uid: String?) {
        if (!TextUtils.isEmpty(regId) && !TextUtils.isEmpty(uid)) {
            requestHttp({
                repository.pushOutRegId(regId, uid)
            }, {

            }, {

            })
        }
    }

    /**
     * 上传点击ID
     * */
    fun reportClick(cid: String) {
        // A blank cid such as "  " sends nothing.
        if (cid.isBlank()) return
        requestHttp({
            repository.reportPushClick(cid)
        }, {

        }, {

        })
    }

    /**
     * 上传regID
     */
    fun uploadRegId(regId: String?, uid: String?) {
        if (!TextUtils.isEmpty(regId) && !TextUtils.isEmpty(uid)) {
            requestHttp({
                repository.uploadRegId(regId, uid)
            }, {

            }, {

            })
        }
    }

    /**
     * 上传推送Token
     * */
    fun uploadToken(regId: String?, token: String?) {
        // Unlike the regId methods, this one sends even when either value is null or empty.
        requestHttp({
            repository.uploadToken(regId, token)
        }, {

        }, {

        })
    }

}
