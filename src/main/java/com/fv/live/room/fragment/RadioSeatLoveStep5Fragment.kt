/*
 * Shows an eight-seat grid in two columns for a love-game stage, with a countdown label and a rule
 * button. A RadioLoveViewModel scoped to the parent fragment sends countdown updates and holds
 * love-user data. updateMicList merges that data into incoming mic entries before refreshing the
 * adapter. The countdown first starts from the "countTime" argument in initView. It restarts each
 * time timeCountBean emits, and any running tick is cancelled first.
 */
package com.fv.live.room.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.fv.live.room.adapter.RadioLoveList2Adapter
import com.fv.live.room.bean.RadioLoveGameCutDownBean
import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.databinding.FragmentRadioSeatLove2Binding
import com.fv.live.room.fragment.radio.BaseRadioSeatFragment
import com.fv.live.room.viewmodel.RadioRoomSeatViewModel
import com.fv.live.room.viewmodel.radio.RadioLoveViewModel
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.event.RoomShowH5BottomDialogEvent
import com.hf.baselib.utils.TimeUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UrlUtils
import com.hf.baselib.utils.singleClick
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RadioSeatLoveStep5Fragment :
    BaseRadioSeatFragment<FragmentRadioSeatLove2Binding, RadioRoomSeatViewModel>() {
    companion object {
        /**
         * Stores the seconds under "countTime", which initView reads back with a default of 0.
         */
        fun getInstance(curCountTime: Long): RadioSeatLoveStep5Fragment {

            val args = Bundle()
            args.putLong("countTime", curCountTime)
            val fragment = RadioSeatLoveStep5Fragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun handleRoomMsg(roomMsg: RoomMsgBean) {

    }

    /**
     * Posts an event that asks for the blind-rule page in a bottom H5 dialog. Being an object, it
     * captures no fragment state.
     */
    private object RuleDialogConsumer : Consumer<Unit> {
        override fun accept(it: Unit) {
            HFBus.getInstance().postEvent(
                RoomShowH5BottomDialogEvent(UrlStrs.h5URL_BLIND_RULE)
            )
        }
    }

    /**
     * Holds the current tick subscription, which startCountDown disposes before starting a new
     * one.
     */
    private var tickDisposable: Disposable? = null
    private var remainingSeconds: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        seatSize = 8
    }

    override fun requireParentViewModel(): Boolean {
        return true
    }

    /**
     * Ignores newSize and keeps the seat count at 8, as set in onCreate.
     */
    override fun seatSizeChanged(newSize: Int) {
        seatSize = 8
    }

    // The view model is shared with the parent fragment
    private val viewModelLazy =
        createViewModelLazy(
            RadioLoveViewModel::class,
            { requireParentFragment().viewModelStore }
        )

    /**
     * Resolved from the parent fragment's ViewModelStore, so a parent must exist by the first
     * access in initData.
     */
    private val loveViewModel by viewModelLazy

    override fun initData() {
        super.initData()
        loveViewModel.timeCountBean.observe(
            viewLifecycleOwner,
            { radioLoveGameCutDownBean: RadioLoveGameCutDownBean? ->
                startCountDown(radioLoveGameCutDownBean?.content?.sec?.toLong()!!)
            }
        )
    }

    override fun initView() {
        binding.ivLoveLab.setImageURI(
            UrlUtils.getStaticDrawablePath(
                "icon_radio_love_hand_success.png"
            )
        )
        binding.recyclerview.layoutManager = GridLayoutManager(requireContext(), 2)
        loveAdapter.setHasStableIds(true)
        binding.recyclerview.adapter = loveAdapter
        binding.ivRule.singleClick(
            viewLifecycleOwner,
            RuleDialogConsumer
        )
        startCountDown(arguments?.getLong("countTime", 0L) ?: 0L)
    }

    fun startCountDown(totalSeconds: Long) {
        // Cancels any earlier countdown so that two timers never write to tvTime at once.
        tickDisposable?.let { dis ->
            if (!dis.isDisposed) {
                dis.dispose()
            }
        }
        // A negative total starts no timer, so the label keeps whatever it last showed.
        if (totalSeconds < 0L) {
            return
        }
        remainingSeconds = totalSeconds
        binding.tvTime.text = TimeUtils.getMsBySecond(remainingSeconds)
        // interval emits 0, 1, 2 and so on, one value per second, and take keeps total+1 of them.
        // For total=3, ticks 0 to 3 give remaining values 2, 1, 0 and -1. The label therefore
        // reads 3 at once, then 2, 1 and 0.
        tickDisposable = Observable.interval(1L, TimeUnit.SECONDS)
            .take(1L + totalSeconds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
            .subscribe(
                { time: Long ->
                    remainingSeconds = totalSeconds - time - 1L
                    // The final tick yields -1 and is ignored, so the label stops at 0.
                    if (remainingSeconds >= 0L) {
                        binding.tvTime.text = TimeUtils.getMsBySecond(remainingSeconds)
                    }
                },
                { t: Throwable ->
                    HFLog.e("cutDownTime", t.message)
                }
            )
    }

    /**
     * Created lazily because requireContext needs an attached fragment; initView is the first use.
     */
    val loveAdapter by lazy {
        RadioLoveList2Adapter(requireContext())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun updateMicList(micList: List<RadioMICListBean.RadioMICContentBean>) {
        // This is a shallow copy, so the fields set below are written onto the caller's own entry
        // objects.
        val finalMicList = micList.toMutableList()
        // For each love user, the first mic entry with an equal uid is updated. Users with no
        // matching entry are skipped, and a null list leaves every entry unchanged.
        loveViewModel.radioLoveUserListLD.value?.forEach { loveUser ->
            finalMicList.find { TextUtils.equals(it.uid, loveUser.uid) }?.let { user ->
                user.choice = loveUser.choice
                user.sex = loveUser.sex
                // The charm field takes the love user's contribution value.
                user.charm = loveUser.contribution
                user.setIsHead(loveUser.isHead)
            }
        }
        // seatListData is replaced wholesale, and the adapter then refreshes from it.
        seatListData.clear()
        seatListData.addAll(finalMicList)
        loveAdapter.refreshData(seatListData)
    }
}
