/*
 * Turns live-room push messages into display beans and hands them to single-fire events that the
 * room screen observes. registerReceiver subscribes to five HFBus event types and three TcpPipeBus
 * message ids, switches each stream to the main thread and passes it through bindLifecycle;
 * nothing is delivered until it is called. The to* methods build the beans and return null for
 * null input. Some events are shared: speakFlyLiveData takes both 108 messages and SVIP shouts,
 * and smallFlyLiveData takes 4107 and 153 messages. Whole-site and gift banners both become
 * AdvancedBean, told apart by isSendGift.
 */
package com.fv.live.room.viewmodel

import com.fv.live.gift.helper.GiftConfigHelper
import com.fv.live.room.bean.HoldFistBean
import com.fv.live.room.bean.HoldFistDanmuBean
import com.fv.live.room.bean.HoldFistDanmuSceneBean
import com.fv.live.room.bean.HoldFistSceneBean
import com.fv.live.room.bean.LiveThemeBean
import com.fv.live.room.bean.SendGiftFlyContent
import com.fv.live.room.bean.WholeNewsBean
import com.fv.live.room.flyscreen.AdvancedBean
import com.fv.live.room.flyscreen.FlyTextBean
import com.fv.live.room.flyscreen.SmallFlyTextBean
import com.fv.live.room.repository.FlyScreenRepository
import com.hf.baselib.bean.SVIPShoutBean
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

class FlyScreenViewModel : BaseViewModel<FlyScreenRepository>() {

    // 是否为直播页面
    var isLivePage = false

    var liveTheme: LiveThemeBean? = null

    /**
     * Banner bean mapped by toWholeNewBean from each whole-site WholeNewsBean event, with
     * isSendGift false and priority 1.
     */
    val mWholeNewLiveData by lazy { HFSingleLiveEvent<AdvancedBean>() }

    val onPublishOrFinishPublish by lazy { HFSingleLiveEvent<Boolean>() }

    /**
     * Fed by two streams: 108 messages as received, and SVIP shouts rebuilt into a FlyTextBean
     * from rid, alias, headpic and msg.
     */
    val speakFlyLiveData by lazy { HFSingleLiveEvent<FlyTextBean>() }

    /**
     * Shared by the 4107 and 153 streams; observers tell them apart by the typeID that each
     * handler stamps on the bean.
     */
    val smallFlyLiveData by lazy { HFSingleLiveEvent<SmallFlyTextBean>() }

    /**
     * Gift banner built by toSendGiftFlyBean, always with isSendGift true.
     */
    val sendGiftFlyLiveData by lazy { HFSingleLiveEvent<AdvancedBean>() }

    /**
     * Hold-fist overlay (HoldFistBean) and hold-fist danmu (HoldFistDanmuBean) events arrive here
     * and in the next event, wrapped in their scene beans.
     */
    val holdFistLiveData by lazy { HFSingleLiveEvent<HoldFistSceneBean>() }

    val holdFistDanmuLiveData by lazy { HFSingleLiveEvent<HoldFistDanmuSceneBean>() }

    override fun createRepository(): FlyScreenRepository {
        return FlyScreenRepository()
    }

    companion object {
        const val TAG = "FlyScreenViewModel"
    }

    /**
     * Wraps the bean in a new HoldFistDanmuSceneBean and returns null for null input.
     */
    fun toHoldFistDanmuScene(holdFistDanmuBean: HoldFistDanmuBean?): HoldFistDanmuSceneBean? {
        if (holdFistDanmuBean != null) {
            val bean = HoldFistDanmuSceneBean()
            bean.danmuBean = holdFistDanmuBean
            return bean
        }
        return null
    }

    /**
     * Same wrapping as toHoldFistDanmuScene, for HoldFistBean.
     */
    fun toHoldFistScene(holdFistBean: HoldFistBean?): HoldFistSceneBean? {
        if (holdFistBean != null) {
            val bean = HoldFistSceneBean()
            bean.holdFist = holdFistBean
            return bean
        }
        return null
    }

    /**
     * Copies the layout fields from the top level of the content, and the sender, receiver, count,
     * message and title from extra; a null extra leaves those fields null. giftUrl is the bpic
     * image of the gift whose id is extra.item in GiftConfigHelper, and it stays null when the
     * helper, that gift or its picture is missing. priority is not set, so it keeps the
     * AdvancedBean default, unlike in toWholeNewBean.
     */
    fun toSendGiftFlyBean(wholeNewsBean: SendGiftFlyContent?): AdvancedBean? {
        if (wholeNewsBean != null) {
            val bean = AdvancedBean()
            bean.bgUrl = wholeNewsBean.background
            bean.giftUrl = GiftConfigHelper.getInstance()?.let { giftConfigHelper ->
                giftConfigHelper.getGiftBeanById(wholeNewsBean.extra?.item ?: "")?.bpic?.img
            }
            bean.showtm = wholeNewsBean.showTime
            bean.router = wholeNewsBean.router
            bean.msg = wholeNewsBean.extra?.msg
            bean.bgWidth = wholeNewsBean.wdith
            bean.bgHeight = wholeNewsBean.height
            bean.giftNum = wholeNewsBean.extra?.num
            bean.backStyle = wholeNewsBean.backStyle
            bean.fpic = wholeNewsBean.extra?.fpic
            bean.tpic = wholeNewsBean.extra?.tpic
            bean.fAlias = wholeNewsBean.extra?.from
            bean.tAlias = wholeNewsBean.extra?.to
            bean.giftTitle = wholeNewsBean.extra?.title
            bean.isSendGift = true
            return bean
        }
        return null
    }

    /**
     * Unlike toSendGiftFlyBean, msg comes from the top level and the gift picture comes straight
     * from extra.giftpic. backStyle is fixed at "0" and priority at 1.
     */
    fun toWholeNewBean(wholeNewsBean: WholeNewsBean?): AdvancedBean? {
        if (wholeNewsBean != null) {
            val bean = AdvancedBean()
            bean.bgUrl = wholeNewsBean.background
            bean.giftUrl = wholeNewsBean.extra?.giftpic
            bean.showtm = wholeNewsBean.showTime
            bean.router = wholeNewsBean.router
            bean.msg = wholeNewsBean.msg
            bean.bgWidth = wholeNewsBean.wdith
            bean.bgHeight = wholeNewsBean.height
            bean.giftNum = wholeNewsBean.extra?.num
            bean.backStyle = "0"
            bean.priority = 1
            bean.isSendGift = false
            return bean
        }
        return null
    }

    /**
     * Starts eight subscriptions, all observed on the main thread; each call to this method
     * creates them anew.
     */
    fun registerReceiver() {
        // 全站1818消息
        HFBus.getInstance().register(TAG, WholeNewsBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle<WholeNewsBean>())
            .subscribe(object : Consumer<WholeNewsBean> {
                override fun accept(bean :WholeNewsBean) {
                    HFLog.dToFile(TAG, "----得到全站1818消息----" + bean)
                    // Setting value directly relies on the observeOn(mainThread) above.
                    mWholeNewLiveData.value = toWholeNewBean(bean)
                }
            })
        // 飞屏108消息
        TcpPipeBus.getInstance().toObservable(108, FlyTextBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe({
                HFLog.dToFile(TAG, "----得到飞屏108消息----" + it)
                speakFlyLiveData.postValue(it)
            }, Fly108ErrorHandler)
        // 礼物全站202消息
        HFBus.getInstance().register(TAG, SendGiftFlyContent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle<SendGiftFlyContent>())
            .subscribe(object : Consumer<SendGiftFlyContent> {
                override fun accept(content: SendGiftFlyContent) {
                    HFLog.dToFile(TAG, "----得到202消息----")
                    // The content is non-null here, so toSendGiftFlyBean always returns a bean.
                    sendGiftFlyLiveData.value = toSendGiftFlyBean(content)
                }
            })
        // 抱拳浮层326消息
        HFBus.getInstance().register(TAG, HoldFistBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle<HoldFistBean>())
            .subscribe(object : Consumer<HoldFistBean> {
                override fun accept(bean: HoldFistBean) {
                    HFLog.dToFile(TAG, "--------得到326抱拳浮层消息---" + bean)
                    // toHoldFistScene cannot return null for this non-null bean.
                    holdFistLiveData.postValue(toHoldFistScene(bean))
                }
            })
        // 抱拳弹幕328消息
        HFBus.getInstance().register(TAG, HoldFistDanmuBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle<HoldFistDanmuBean>())
            .subscribe(object : Consumer<HoldFistDanmuBean> {
                override fun accept(bean: HoldFistDanmuBean) {
                    HFLog.dToFile(TAG, "--------得到328抱拳弹幕消息---" + bean)
                    holdFistDanmuLiveData.postValue(toHoldFistDanmuScene(bean))
                }
            })
        // SVIP喊话1333/4909消息，与飞屏发言一样从中间飘过
        HFBus.getInstance().register(TAG, SVIPShoutBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle<SVIPShoutBean>())
            .subscribe { speakFlyLiveData.value = FlyTextBean(frid = it.rid, from = it.alias, fpic = it.headpic, content = it.msg) }
        // 小飘屏4107消息
        TcpPipeBus.getInstance().toObservable(4107, SmallFlyTextBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe({
                // The payload from the 4107 pipe is also checked by its own typeId; a null or any
                // other value drops the message without logging.
                if (it.typeId?.toInt() == 4107) {
                    // typeID is stamped so that observers of the shared smallFlyLiveData know the
                    // source: 4107 here and 153 in the next stream.
                    it.typeID = 4107
                    HFLog.dToFile(TAG, "----得到小飘屏4107消息----" + it)
                    smallFlyLiveData.postValue(it)
                }
            }, Fly4107ErrorHandler)
        // 小飘屏153消息
        TcpPipeBus.getInstance().toObservable(153, SmallFlyTextBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe({
                // Same filter and stamp as the 4107 stream, with 153.
                if (it.typeId?.toInt() == 153) {
                    it.typeID = 153
                    HFLog.dToFile(TAG, "----得到小飘屏153消息----" + it)
                    smallFlyLiveData.postValue(it)
                }
            }, Fly153ErrorHandler)
    }

}
