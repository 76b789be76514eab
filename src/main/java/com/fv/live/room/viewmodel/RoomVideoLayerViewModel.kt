/*
 * Holds a live room's video-layer state as LiveData fields, covering live state, black screen,
 * player control and mute flags, plus the two FLV stream managers. A socket subscription made at
 * construction routes messages by type into LiveData. HTTP calls fill the RTMP address and the
 * room-type data. initFlv puts one stream manager into mFlvManager, and clearStream resets both
 * managers and drops that choice.
 */
package com.fv.live.room.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fv.live.room.bean.RoomTypeBean
import com.fv.live.room.bean.WatchRoomInfo
import com.fv.live.room.flv.ConnectFlvManager
import com.fv.live.room.flv.FlvInterface
import com.fv.live.room.flv.LiveFlvManager
import com.fv.live.room.repository.RoomVideoLayerRepository
import com.fv.live.room.util.IPlayer
import com.hf.baselib.audio.VoiceToneAudioCoordinator
import com.hf.baselib.bean.BlackScreenBean
import com.hf.baselib.bean.LiveStateBean
import com.hf.baselib.net.bean.HttpErrorBean
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.socketcore.RemoteMsgReceiver
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class RoomVideoLayerViewModel : BaseViewModel<RoomVideoLayerRepository>() {

    private val tag = RoomVideoLayerViewModel::class.java.simpleName


    /**
     * Socket type ids subscribed to. Each id needs a branch in dispatchRemoteMsg, or its messages
     * are received and dropped.
     */
    private val messageTypes = listOf(
        105,
        1725,
    )

    /**
     * Subscribes as soon as the view model is built, so no separate start call is needed for
     * socket events.
     */
    init {
        registerSocket()
    }

    /*********************************LiveData*******************************************/
    /*************************************************************************************/
    /*************************************************************************************/
    /**
     * 主播直播状态数据
     */
    val liveStateBeanLiveData: HFSingleLiveEvent<LiveStateBean> by lazy {
        HFSingleLiveEvent<LiveStateBean>()
    }

    /**
     * 进入房间数据
     */
    val currentRoomInfo: MutableLiveData<WatchRoomInfo> by lazy {
        MutableLiveData<WatchRoomInfo>()
    }

    /**
     * 黑屏数据
     */
    val blackScreenLiveData: HFSingleLiveEvent<BlackScreenBean> by lazy {
        HFSingleLiveEvent<BlackScreenBean>()
    }


    /**
     *房间类型
     */
    var roomType: Int = 1

    val roomTypeLiveData: MutableLiveData<RoomTypeBean> by lazy { MutableLiveData<RoomTypeBean>() }

    val rioAddress by lazy { MutableLiveData<String>() }        //RtmpIp地址

    /**
     * Set by setPlayerParameter; clearStream resets it to an empty string.
     */
    var mCurrentStream: String? = ""

    val showAnchorPicPoster by lazy {
        HFSingleLiveEvent<String>()
    }        //展示主播海报请求

    val activityFinish by lazy {
        HFSingleLiveEvent<Boolean>()
    }        //房间关同步发生退房

    val playerMute by lazy { MutableLiveData<Boolean>() }         //播放器是否静音

    val userRoomMute: MutableLiveData<Boolean> by lazy {             //用户房间是否静音
        MutableLiveData(false)
    }

    val releasePlayer by lazy { HFSingleLiveEvent<Boolean>() }     //需要释放播放器

    val stopPlayer by lazy { HFSingleLiveEvent<Boolean>() }        //播放器需要停止

    val resumePlayer by lazy { HFSingleLiveEvent<Boolean>() }      //恢复播放器播放

    var curPlayer: IPlayer? = null                                    //当前是否还有播放器

    /**
     * Starts at 0 before any player state is reported.
     */
    val curPlayerState: MutableLiveData<Int> by lazy {               //播放器状态
        MutableLiveData<Int>().apply {
            value = 0
        }
    }

    /**
     * http请求错误,信息
     */
    val httpErrorBean by lazy {
        HFSingleLiveEvent<HttpErrorBean>()
    }

    val liveFlvManager = LiveFlvManager()                 //直播的flv流管理类库

    val connectFlvManager = ConnectFlvManager()           //连麦的flv流管理类
    /**
     * Points at liveFlvManager or connectFlvManager after initFlv, and is null after clearStream
     * or before the first initFlv.
     */
    var mFlvManager: FlvInterface? = null



    override fun createRepository(): RoomVideoLayerRepository {
        return RoomVideoLayerRepository()
    }


    /**
     * 获取rtmp地址
     */
    fun getRioAddress(uid: String) {
        // The response text is reduced to a host by extractRtmpAddress. An exception from the
        // request or the parsing reaches the error consumer, which publishes an empty string, so
        // observers get a value either way.
        repository.getRioAddress(uid).flatMap { Observable.just(extractRtmpAddress(it)) }.to(bindLifecycle())
            .subscribe(Consumer { rio ->
                rioAddress.value = rio
            }, Consumer { throwable ->
                throwable.printStackTrace()
                rioAddress.value = ""
            })
    }


    /*********************************TCP接口请求*****************************************/
    /*************************************************************************************/
    /*************************************************************************************/

    private fun registerSocket() {
        TcpPipeBus.getInstance().filterObservable(messageTypes)
            .subscribeOn(Schedulers.computation())

            .observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle())
            .subscribe { remoteMsgReceiver -> dispatchRemoteMsg(remoteMsgReceiver) }
    }




    private fun extractRtmpAddress(result: String): String {
        // Takes the text between the watchip tags; 9 is the length of the opening tag, so the
        // substring starts just after it.
        var rtmpAddress = result.substring(result.indexOf("<watchip>") + 9, result.indexOf("</watchip>"))
        HFLog.eToFile(tag, "rtmpAddress : $rtmpAddress")
        // Drops a port suffix: "host:1935" splits into ["host","1935"] and yields "host". Text
        // without a colon is returned unchanged.
        if (rtmpAddress.contains(":")) {
            val addressArray = rtmpAddress.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (addressArray.size >= 2) {
                rtmpAddress = addressArray[0]
            }
        }
        return rtmpAddress
    }

    /**
     * Null messages and type 0 are ignored. Each remaining id is parsed into the bean type of its
     * branch.
     */
    private fun dispatchRemoteMsg(remoteMsgReceiver: RemoteMsgReceiver?) {

        when {
            remoteMsgReceiver == null -> return
            remoteMsgReceiver.typeId == 0 -> return
            105 == remoteMsgReceiver.typeId -> {
                val liveStateBean =
                    remoteMsgReceiver.getRemoteMsgValue(LiveStateBean::class.java)
                // postValue queues the update, while the 1725 branch sets value directly; both are
                // safe here because registerSocket observes on the main thread.
                liveStateBeanLiveData.postValue(liveStateBean)
            }
            1725 == remoteMsgReceiver.typeId -> {
                val blackScreenBean =
                    remoteMsgReceiver.getRemoteMsgValue(BlackScreenBean::class.java)
                blackScreenLiveData.value = blackScreenBean
            }
        }
    }

    fun clearStream() {
        // Both managers are reset with empty streams and the selection is cleared before the next
        // initFlv.
        connectFlvManager.doInit("")
        liveFlvManager.doInit("","")
        mFlvManager = null
        mCurrentStream = ""
    }

    fun getRoomTypeListData(uid: String, rid: String) {
        repository.getRoomTypeInfo(uid, rid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle()).subscribe(object : HFHttpObserver<RoomTypeBean>() {
                override fun onSucceed(content: RoomTypeBean?) {
                    HFLog.d(tag, "--getRoomTypeListData---$content")
                    // A null body leaves the previous room-type value in place.
                    if (content != null) {
                        roomTypeLiveData.value = content
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    HFLog.d(tag, "--getRandRoomListData---" + e?.message)
                }
            })
    }

    /**
     * In connect mode, connectFlvManager is initialised with flv only; otherwise liveFlvManager
     * gets flv and xFlv.
     */
    fun initFlv(isConnect:Boolean,flv:String?,secFlv:String?,xFlv:String?){
        mFlvManager =  if(isConnect){
            connectFlvManager.doInit(flv)
            connectFlvManager
        }else{
            liveFlvManager.doInit(flv,xFlv)
            liveFlvManager
        }
    }

    fun isPlayerMuted(defaultPlayerMute: Boolean = false): Boolean {   //默认不静音
        // Elvis binds tighter than ||, so the result is true if any of three is true: the player
        // flag (or the default when it is unset), the user room flag, or the global audio
        // suppression. For example, playerMute unset with userRoomMute true gives true.
        return (playerMute.value ?: defaultPlayerMute) || userRoomMute.value ?: false || VoiceToneAudioCoordinator.suppressed
    }

    fun setPlayerParameter(curStream: String?) {
        mCurrentStream = curStream
    }

}
