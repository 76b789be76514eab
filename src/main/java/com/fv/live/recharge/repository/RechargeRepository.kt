/*
 * Runs a single recharge at a time. recharge() creates an order on the server and hands it to
 * WeChat Pay or Alipay. Alipay's result is awaited in a coroutine, while WeChat's result arrives
 * later as a WXPayResultEvent on HFBus and goes to PayResultConsumer. A successful payment is
 * confirmed by querying the order status, with up to three attempts. Every outcome ends in
 * postRechargeResult, which sends statistics and posts orderStatusBean on HFBus. All the state is
 * held in this singleton and shared across calls: orderStatusBean, orderId, retryCount and the
 * registration flags, which are reset when the activity that started the flow is destroyed.
 */
package com.fv.live.recharge.repository

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.ChargeStatisticEvents
import com.alipay.sdk.app.PayTask
import com.fv.live.ad.wxapi.WeiXinPayUtils
import com.fv.live.recharge.api.RechargeApi
import com.fv.live.recharge.bean.CreateOrderResultBean
import com.fv.live.recharge.bean.PayResult
import com.fv.live.recharge.bean.QueryOrderStatusResult
import com.hf.baselib.event.WXPayResultEvent
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.recharge.OrderStatusBean
import com.hf.baselib.recharge.RechargeParams
import com.hf.baselib.statistic.StatiscProxy
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RechargeRepository {

    /**
     * Holds the WeChat result subscription from registerPayResultReceiver, and the ON_DESTROY
     * observer clears it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Counts failed order-status queries. It is reset to 0 only when an order is created, so later
     * queries of the same order share the count.
     */
    private var retryCount = 0
    /**
     * Ensures only one ON_DESTROY observer is added. While it is true, a recharge from another
     * activity gets no observer of its own.
     */
    private var isLifecycleRegistered = false

    /**
     * Ensures the WeChat result listener is registered only once until the tracked activity is
     * destroyed.
     */
    private var isRecharging = false
    /**
     * The result being built. Its flag values are "1" success, "-1" failure, "-2" cancelled, "-4"
     * duplicate payment and "-6" status query exhausted. The whole object is replaced at the start
     * of each recharge and again when the order is created.
     */
    private var orderStatusBean = OrderStatusBean()
    /**
     * Read by postRechargeResult. When true, a successful result's order id is copied into
     * lastOrderId.
     */
    private var isFromRoom = false
    private var lastOrderId: String? = ""
    /**
     * Id of the most recently created order. queryRechargeResult reads it when called without an
     * id.
     */
    private var orderId: String? = ""

    private val apiClass = RechargeApi::class.java


    /**
     * Required fields are always set and optional fields are added only when non-null. The
     * recharge statistic parameters are merged last, so any key they share with the entries above
     * overwrites them.
     */
    private fun buildParams(rechargeParams: RechargeParams): Map<String, String> {
        val paramMap: MutableMap<String, String> = HashMap()
        paramMap["padapi"] = "coop-mobile-payClientMakeOrder.php"
        paramMap["gatetype"] = rechargeParams.gatetype
        paramMap["money"] = rechargeParams.money
        paramMap["ovalue"] = rechargeParams.ovalue
        paramMap["uid"] = UserInfoUtils.getLoginUid()
        paramMap["packageType"] = "2"  // 固定为 2

        if (rechargeParams.tno != null) {
            paramMap["tno"] = rechargeParams.tno!!
        }
        if (rechargeParams.ruid != null) {
            paramMap["ruid"] = rechargeParams.ruid!!
        }
        if (rechargeParams.pxuid != null) {
            paramMap["pxuid"] = rechargeParams.pxuid!!
        }
        if (rechargeParams.otherUid != null) {
            paramMap["otheruid"] = rechargeParams.otherUid!!
        }
        if (rechargeParams.paysign_nopwd != null) {
            paramMap["paysign_nopwd"] = rechargeParams.paysign_nopwd!!
        }
        if (rechargeParams.pay_by_nopwd != null) {
            paramMap["pay_by_nopwd"] = rechargeParams.pay_by_nopwd!!
        }
        if (rechargeParams.extraData != null) {
            paramMap["extraData"] = rechargeParams.extraData!!
        }
        paramMap.putAll(StatiscProxy.getStatisticParamMapOfRecharge())
        return paramMap
    }


    /**
     * Adds the login ticket as encpass. Callers switch to the main thread after this io observeOn,
     * before they handle the result.
     */
    private fun requestOrderStatus(orderId: String): Observable<HttpContentBean<QueryOrderStatusResult>> {
        val map: MutableMap<String, String?> = HashMap()
        map["padapi"] = "coop-mobile-payOrderstatusV2.php"
        map["uid"] = UserInfoUtils.getLoginUid()
        map["encpass"] = UserInfoUtils.getTicket()
        map["orderid"] = orderId

        return HFNetWorkManager.getInstance().rxJsonRetrofit.create(apiClass)
            .queryOrderStatus(map).observeOn(Schedulers.io())
    }

    /**
     * 在 IO 线程调起支付宝签约支付，返回支付宝的结果
     */
    suspend fun getAliPayAndSignResult(context: Context, paySignStr: String): Map<String, String> {
        // The context must be an Activity or the cast throws. PayTask blocks until the user
        // finishes, so it runs on Dispatchers.IO, and the log records whether the call is on the
        // main thread (it should be false). Returns the map from payV2.
        return withContext(Dispatchers.IO) {
            val alipay = PayTask(context as Activity)
            val string = Looper.myLooper() == Looper.getMainLooper()
            HFLog.wToFile(TAG, "V6RechargeUseCase withContext<Map<String,String>>(Dispatchers.IO)  当前是不是主线程  $string")
            alipay.payV2(paySignStr, true)
        }
    }

    /**
     * 在 IO 线程调起支付宝支付，返回支付宝的结果字符串
     */
    private suspend fun getAliPayResult(activity: Activity, orderBean: CreateOrderResultBean): String {
        // Passes the string form of orderBean.msg as the Alipay order info. The call blocks, hence
        // Dispatchers.IO.
        return withContext(Dispatchers.IO) {

            val alipay = PayTask(activity)
            val string = Looper.myLooper() == Looper.getMainLooper()
            HFLog.wToFile(TAG, "RechargeRepository withContext<String>(Dispatchers.IO)  当前是不是主线程  $string")
            alipay.pay(orderBean.msg.toString(), true)
        }
    }


    private fun startAliPay(activity: FragmentActivity, orderBean: CreateOrderResultBean) {
        // Launched in GlobalScope on Main, so the coroutine is not tied to the activity's
        // lifecycle. It suspends while Alipay runs and resumes on the main thread with the result.
        GlobalScope.launch(Dispatchers.Main) {
            val payResult = PayResult(getAliPayResult(activity, orderBean))
            val string = Looper.myLooper() == Looper.getMainLooper()
            HFLog.wToFile(TAG, "RechargeRepository 收到阿里的回调 --> payResult = $payResult 当前是不是主线程  $string")
            // Only "9000" leads to a server status query instead of an immediate post. "5000" does
            // not record the order id. Any other status, for example "4000", falls through to flag
            // "-1" with Alipay's memo as the content.
            when (payResult.resultStatus) {
                "9000" ->{  //支付成功
                    orderStatusBean.flag =  "1"
                    orderStatusBean.content = "支付成功"
                    orderStatusBean.orderId = orderBean.orderid
                    // The result is posted by queryOrderResult once the server responds or the
                    // retries are used up.
                    queryOrderResult(activity, orderBean.orderid)
                    return@launch
                }
                "6001" -> {
                    orderStatusBean.flag =  "-2"
                    orderStatusBean.content = "取消支付"
                    orderStatusBean.orderId = orderBean.orderid
                    postRechargeResult()
                    return@launch
                }
                "5000" -> {
                    orderStatusBean.flag =  "-4"
                    orderStatusBean.content = "重复支付"
                    postRechargeResult()
                    return@launch
                }

                else -> {
                }
            }

            orderStatusBean.flag =  "-1"
            orderStatusBean.content = payResult.memo
            orderStatusBean.orderId = orderBean.orderid
            postRechargeResult()

        }
    }

    /**
     * Server exceptions also carry their error code into serverFlag. Any throwable, including
     * null, sets flag "-1" and posts the result, which ends the flow.
     */
    private fun handleThrowError(throwable: Throwable?) {
        if (throwable is HFServerException) {
            orderStatusBean.serverFlag = throwable.errorCode
        }
        orderStatusBean.content = throwable?.message
        orderStatusBean.flag = "-1"
        HFLog.wToFile(TAG, "RechargeRepository 执行了 handleThrowError  orderStatusBean == $orderStatusBean")
        postRechargeResult()
    }

    /**
     * No scheduler is applied here. recharge subscribes on io and observes on the main thread.
     */
    private fun createOrder(
        params: RechargeParams
    ): Observable<HttpContentBean<CreateOrderResultBean>> {
        val paramMap = buildParams(params)
        return HFNetWorkManager.getInstance().rxJsonRetrofit.create(apiClass).createOrder(paramMap)

    }

    /**
     * 将支付结果发送
     */
    fun postRechargeResult() {
        // The result is posted on HFBus as the same object this repository keeps and later
        // replaces.
        HFLog.wToFile(TAG, "rechargeUsecase 执行postRechargeResult 将支付结果发送 isFromRoom == $isFromRoom  orderStatusBean == $orderStatusBean")
        if (orderStatusBean.flag == "1" && isFromRoom) {
            lastOrderId = orderStatusBean.orderId
            HFLog.wToFile(TAG, "mLastOrderId 赋值-------+$lastOrderId")
        }

        // Labels payType 1 as WeChat and anything else as Alipay, and counts only flag "1" as
        // success.
        val v6StatisticsEvent = ChargeStatisticEvents.chargeResultEvent(orderStatusBean.orderId, orderStatusBean.ovalue, orderStatusBean.amount, if (orderStatusBean.payType == 1) "微信" else "支付宝", if (orderStatusBean.flag == "1") "success" else "fail", orderStatusBean.content)
        V6StatisticProxy.sendV6StatisticsEvent(v6StatisticsEvent)
        HFBus.getInstance().postEvent(orderStatusBean)
    }

    /**
     *  主动查询
     */
    fun queryOrderResult(activity: FragmentActivity?, orderId: String?) {

        // Returns without posting anything when there is no activity or no order id, so
        // subscribers get no result in those cases.
        if (activity == null) {
            return
        }

        if(orderId.isNullOrEmpty()){
            return
        }
        HFLog.wToFile(TAG, "------queryRechargeResult-----$orderId")
        requestOrderStatus(orderId)
            .observeOn(AndroidSchedulers.mainThread()).to(activity.bindLifecycle())
            .subscribe(object : HFHttpObserver<QueryOrderStatusResult>() {
                override fun onSucceed(content: QueryOrderStatusResult?) {
                    HFLog.wToFile(TAG, "------queryRechargeResult-----$content")
                    // Marks success whatever the content is. The coin balance is updated only when
                    // coin6 is present.
                    orderStatusBean.flag =  "1"
                    orderStatusBean.orderId =  orderId
                    if (content?.coin6 != null) {
                        UserInfoUtils.updateUserCoin6(content.coin6!!)
                    }
                    postRechargeResult()
                }
                override fun onServiceError(e1: HFServerException?) {
                    // Each failure retries through a fresh call while retryCount is below 3.
                    // Starting from 0, failures take it to 1 and 2 and retry, and the third
                    // failure posts flag "-6".
                    retryCount++
                    HFLog.wToFile(TAG, "--queryRechargeResult----onServiceError-----$retryCount---" + e1?.message)
                    if (retryCount < 3) {
                        queryOrderResult(activity,orderId)
                    } else {
                        orderStatusBean.flag =  "-6"
                        orderStatusBean.content =  ""

                        postRechargeResult()
                    }
                }

                override fun onSystemError(e1: Throwable?) {
                    // Same retry rule as service errors. Both paths share retryCount.
                    retryCount++
                    HFLog.wToFile(TAG, "--queryRechargeResult----onSystemError-----$retryCount---" + e1?.message)
                    if (retryCount < 3) {
                        queryOrderResult(activity,orderId)
                    } else {
                        orderStatusBean.flag =  "-6"
                        orderStatusBean.content =  ""

                        postRechargeResult()
                    }
                }
            })
    }

    /**
     * 注册微信支付回调
     */
    private fun registerPayResultReceiver(activity: FragmentActivity) {
        // Errors on the bus stream go to IgnoreErrorConsumer. The disposable is kept so the
        // ON_DESTROY observer can cancel it.
        val disposable = HFBus.getInstance().register("RechargeRepository", WXPayResultEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PayResultConsumer(activity), IgnoreErrorConsumer.instance)
        disposables.add(disposable)
    }

    /**
     * 微信支付
     */
    private fun weChatPay(context: Context, order: CreateOrderResultBean?) {
        // Each failure path sets flag "-1" and posts at once, because without a request no WeChat
        // callback will follow.
        val weixinPayUtils = WeiXinPayUtils(context)
        HFLog.dToFile(TAG, "weChatPay:order= $order")
        if (!weixinPayUtils.wxisInstalled()) {
            HFLog.dToFile(TAG, "----微信未安装--")

            orderStatusBean.flag =  "-1"
            orderStatusBean.content =  "请安装微信"
            postRechargeResult()
            return
        }

        if (order?.msg == null) {
            orderStatusBean.flag =  "-1"
            orderStatusBean.content =  "微信支付参数错误"
            postRechargeResult()
            return
        }

        try {
            // The server is expected to return msg as a map of WeChat request fields. If the cast
            // fails, the catch below reports the failure.
            val map = order.msg as Map<*, *>
            HFLog.dToFile(TAG, "weixinPay : 进行微信支付$map")
            val req = PayReq()
            req.appId = map["appid"]?.toString()
            req.partnerId = map["partnerid"]?.toString()
            req.prepayId = map["prepayid"]?.toString()
            req.packageValue = map["package"]?.toString()
            req.nonceStr = map["noncestr"]?.toString()
            // A numeric timestamp may arrive as a Double, whose toString gives 1.7E9.
            // toNormalNumberString turns it into "1700000000".
            req.timeStamp = map["timestamp"]?.let { toNormalNumberString(it) }
            req.sign = map["paysign"]?.toString()
            // Sends the order id with the WeChat request.
            req.extData = order.orderid
            weixinPayUtils.pay(req)
        } catch (e: Exception) {
            HFLog.eToFile(TAG, "微信pay 出现了json异常了：" + e.message)
            e.printStackTrace()
            orderStatusBean.flag =  "-1"
            orderStatusBean.content =  "微信支付生成json串失败"
            postRechargeResult()
        }

    }


    /**
     * 查询充值结果
     */
    fun queryRechargeResult(activity: FragmentActivity?) {
        // Copies the property into a local so the null check smart-casts. The id comes from the
        // last successfully created order.
        val orderId = orderId
        if (orderId.isNullOrEmpty()) {
            return
        }

        if (activity == null) {
            return
        }
        HFLog.wToFile(TAG, "------queryRechargeResult-----$orderId")
        requestOrderStatus(orderId)
            .observeOn(AndroidSchedulers.mainThread()).to(activity.bindLifecycle())

            .subscribe(object : HFHttpObserver<QueryOrderStatusResult>() {
                override fun onSucceed(content: QueryOrderStatusResult?) {
                    HFLog.wToFile(TAG, "------queryRechargeResult-----$content")
                    orderStatusBean.flag =  "1"
                    // Unlike queryOrderResult, this success path leaves the coin balance
                    // unchanged. Retries go through queryOrderResult, whose success does update
                    // it.
                    orderStatusBean.orderId =  RechargeRepository.orderId
                    postRechargeResult()
                }
                override fun onServiceError(e: HFServerException?) {
                    retryCount++
                    HFLog.wToFile(TAG, "--queryRechargeResult----onSystemError-----$retryCount---" + e?.message)
                    if (retryCount < 3) {
                        queryOrderResult(activity, RechargeRepository.orderId)
                    } else {
                        orderStatusBean.flag =  "-6"
                        orderStatusBean.content =  ""

                        postRechargeResult()
                    }
                }
                override fun onSystemError(e: Throwable?) {
                    retryCount++
                    HFLog.wToFile(TAG, "--queryRechargeResult----onSystemError-----$retryCount---" + e?.message)
                    if (retryCount < 3) {
                        queryOrderResult(activity, RechargeRepository.orderId)
                    } else {
                        orderStatusBean.flag =  "-6"
                        orderStatusBean.content =  ""
                        postRechargeResult()
                    }
                }
            })
    }

    // 注册监听
    private fun registerLifecycleListener(activity: FragmentActivity) {
        // The observer undoes the flow's registration state on ON_DESTROY. It resets both flags so
        // the next recharge registers again, drops the WeChat subscription and removes itself.
        if (!isLifecycleRegistered) {
            activity.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destroy() {
                    isLifecycleRegistered = false
                    isRecharging = false // 还原
                    disposables.clear()
                    activity.lifecycle.removeObserver(this)
                    HFLog.wToFile(TAG, "$activity" + "执行了onDestroy()")
                }
            })
            isLifecycleRegistered = true
        }
    }

    /**
     * Order matters: the lifecycle observer and WeChat listener are set up before the order
     * exists, so a WeChat callback can always be received. The fresh OrderStatusBean means an
     * order-creation error reports this recharge's amount and pay type.
     */
    fun recharge(activity: FragmentActivity, params: RechargeParams) {
        registerLifecycleListener(activity)
        HFLog.wToFile(TAG, "RechargeRepository  调用充值接口recharge ")

        if (!isRecharging) {
            isRecharging = true
            registerPayResultReceiver(activity)
            HFLog.wToFile(TAG, "RechargeRepository 注册监听")
        }
        orderStatusBean = OrderStatusBean()
        orderStatusBean.ovalue =  params.ovalue
        orderStatusBean.amount =  params.money
        orderStatusBean.payType =  params.payType
        createOrder(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HFHttpObserver<CreateOrderResultBean>() {
                override fun onSucceed(content: CreateOrderResultBean?) {
                    // A null order body returns without posting, so no result event is sent for
                    // it.
                    if (content == null) {
                        return
                    }
                    HFLog.wToFile(TAG, "-------createOrder---result---$content")
                    // Resets the query retry budget and rebuilds the bean for the new order before
                    // any payment result can arrive.
                    retryCount = 0
                    orderStatusBean = OrderStatusBean()
                    orderStatusBean.ovalue =  params.ovalue
                    orderStatusBean.amount =  params.money
                    orderStatusBean.payType =  params.payType
                    orderId = content.orderid
                    // payType 1 selects WeChat, and every other value goes to Alipay.
                    if (params.payType == 1) {
                        weChatPay(activity, content)
                    } else {
                        startAliPay(activity, content)
                    }

                    val chargeEvent = ChargeStatisticEvents.goToChargePay(params.chargePage, params.ovalue, if (params.payType == 1) "微信" else "支付宝", params.money, orderId
                    )
                    V6StatisticProxy.sendV6StatisticsEvent(chargeEvent)

                }

                override fun onServiceError(e: HFServerException?) {
                    handleThrowError(e)
                }

                override fun onSystemError(e: Throwable?) {
                    handleThrowError(e)
                }

            })
    }

    /**
     * 微信支付回调接收
     */
    class PayResultConsumer(private val activity: FragmentActivity) : Consumer<WXPayResultEvent> {
        override fun accept(wxPayResultEvent: WXPayResultEvent) {
            onPayResult(wxPayResultEvent)
        }

        private fun onPayResult(wxPayResultEvent: WXPayResultEvent) {
            HFLog.wToFile(TAG, "RechargeRepository 收到微信回调 wxPayResultEvent == $wxPayResultEvent")
            when (wxPayResultEvent.resultCode) {
                0 -> {
                    //支付成功
                    //查询充值结果
                    orderStatusBean.flag =  "1"
                    orderStatusBean.content =  "支付成功"
                    // Uses the event's requestId as the order id both for the result and for the
                    // status query.
                    orderStatusBean.orderId =  wxPayResultEvent.requestId
                    queryOrderResult(activity, wxPayResultEvent.requestId)
                }
                -1 -> {
                    //支付失败
                    orderStatusBean.flag =  "-1"
                    orderStatusBean.content =  "支付失败"
                    postRechargeResult()
                }
                -2 -> {
                    //取消支付
                    orderStatusBean.flag =  "-2"
                    orderStatusBean.content =  "取消支付"
                    postRechargeResult()
                }
            }
        }
    }

    /**
     * do nothing
     */
    class IgnoreErrorConsumer private constructor() : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            ignore(throwable)
        }

        private fun ignore(throwable: Throwable) {}

        companion object {
            @JvmStatic
            val instance = IgnoreErrorConsumer()
        }
    }

    /**
     * Null gives "". Double and Float are truncated toward zero by toLong, so 12.9 gives "12".
     * Strings and every other type use toString.
     */
    fun toNormalNumberString(msg: Any?): String {
        return if (msg == null) {
            ""
        } else try {
            when (msg) {
                is String -> {
                    msg
                }
                is Double -> {
                    msg.toLong().toString()
                }
                is Float -> {
                    msg.toLong().toString()
                }
                is Long -> {
                    msg.toString()
                }
                is Int -> {
                    msg.toString()
                }
                else -> {
                    msg.toString()
                }
            }
        } catch (e: Exception) {
            msg.toString()
        }
    }

    /**
     * Log tag for this object and its nested consumers.
     */
    private const val TAG = "RechargeRepository"
}
