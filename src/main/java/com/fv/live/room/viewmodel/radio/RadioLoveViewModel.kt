/*
 * Turns socket messages for the radio love game into values the UI can observe. The init block
 * subscribes to TcpPipeBus, filtered by msgTypeIds, and moves delivery to the main thread.
 * onRemoteMessage then uses each message's typeId to pick a bean class, decodes the content into
 * it and sets it on the matching holder. Progress goes into a MutableLiveData, while the other
 * decoded beans go into HFSingleLiveEvent holders.
 */
package com.fv.live.room.viewmodel.radio

import androidx.lifecycle.MutableLiveData
import com.fv.live.room.bean.RadioLoveGameCutDownBean
import com.fv.live.room.bean.RadioLoveHandSuccessBean
import com.fv.live.room.bean.RadioLoveOverBean
import com.fv.live.room.bean.RadioLoveProgressBean
import com.fv.live.room.bean.RadioLoveSelectHeartBean
import com.fv.live.room.bean.RadioLoveSelectSeatBean
import com.fv.live.room.bean.RadioLoveStartBean
import com.fv.live.room.bean.RadioLoveUserBean
import com.fv.live.room.repository.RadioLoveRepository
import com.hf.baselib.socketcore.RemoteMsgReceiver
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RadioLoveViewModel : BaseViewModel<RadioLoveRepository>() {
    val startBean: HFSingleLiveEvent<RadioLoveStartBean> by lazy { HFSingleLiveEvent() }
    val selectSeatBean: HFSingleLiveEvent<RadioLoveSelectSeatBean> by lazy { HFSingleLiveEvent() }
    /**
     * Unlike the event holders around it, this MutableLiveData keeps its last progress value, so
     * an observer that attaches later still gets the current progress.
     */
    val radioLoveProgressLD: MutableLiveData<RadioLoveProgressBean> by lazy { MutableLiveData() }
    val selectHeartBean: HFSingleLiveEvent<RadioLoveSelectHeartBean> by lazy { HFSingleLiveEvent() }
    val radioLoveGameStepLD: MutableLiveData<String> by lazy { MutableLiveData() }
    val radioLoveUserListLD: MutableLiveData<List<RadioLoveUserBean>> by lazy { MutableLiveData() }
    val handSuccessBean: HFSingleLiveEvent<RadioLoveHandSuccessBean> by lazy { HFSingleLiveEvent() }
    val overBean: HFSingleLiveEvent<RadioLoveOverBean> by lazy { HFSingleLiveEvent() }
    val timeCountBean: HFSingleLiveEvent<RadioLoveGameCutDownBean> by lazy { HFSingleLiveEvent() }

    /**
     * Only typeIds in this list reach onRemoteMessage. It must stay declared above init, because
     * Kotlin runs property initializers and init blocks in source order and init reads this list.
     */
    private val msgTypeIds = mutableListOf(3370, 3371, 3372, 3373, 3374, 3375, 3377, 3333)

    /**
     * LiveData's value setter must be called on the main thread, so observeOn(mainThread) has to
     * stay ahead of subscribe. The to(bindLifecycle()) step hands the subscription to
     * BaseViewModel's lifecycle binding.
     */
    init {
        // Listen for radio love game socket messages on the main thread
        TcpPipeBus.getInstance().filterObservable(msgTypeIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { onRemoteMessage(it) }
    }

    /**
     * The when has no else branch, so a typeId without a case changes no holder.
     */
    private fun onRemoteMessage(remoteMsgReceiver: RemoteMsgReceiver) {
        when (remoteMsgReceiver.typeId) {
            // For example, a message with typeId 3370 has its content decoded as
            // RadioLoveStartBean and set on startBean.
            3370 -> {
                startBean.value =
                    remoteMsgReceiver.getRemoteContentValue(RadioLoveStartBean::class.java)
            }
            3371 -> {
                selectSeatBean.value =
                    remoteMsgReceiver.getRemoteContentValue(RadioLoveSelectSeatBean::class.java)
            }
            3372 -> {
                radioLoveProgressLD.value =
                    remoteMsgReceiver.getRemoteContentValue(RadioLoveProgressBean::class.java)
            }
            3373 -> {
                selectHeartBean.value =
                    remoteMsgReceiver.getRemoteContentValue(RadioLoveSelectHeartBean::class.java)
            }
            3375 -> {
                handSuccessBean.value =
                    remoteMsgReceiver.getRemoteContentValue(RadioLoveHandSuccessBean::class.java)
            }
            3377 -> {
                overBean.value = remoteMsgReceiver.getRemoteContentValue(RadioLoveOverBean::class.java)
            }
            3333->{
                timeCountBean.value = remoteMsgReceiver.getRemoteContentValue(RadioLoveGameCutDownBean::class.java)
            }
        }
    }

    override fun createRepository(): RadioLoveRepository {
        return RadioLoveRepository()
    }

}
