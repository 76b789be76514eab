/*
 * Fetches bill data through MineBillRepository: the getBillDayList result and paged send, income,
 * recharge and use lists. Each result goes to the UI through its own event. Every request
 * subscribes on the IO scheduler, calls back on the Android main thread and goes through
 * bindLifecycle first. A non-null reply is written into the event whose getter matches the
 * request, and a null one is only logged. Server errors are handed to the base handler and logged,
 * and no event is posted for them.
 */
package com.fv.live.mine.viewmodel

import com.fv.live.mine.bean.BillTimeFilterBean
import com.fv.live.mine.bean.MineBillBean
import com.fv.live.mine.bean.MineBillRechargeBean
import com.fv.live.mine.repository.MineBillRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MineBillViewModel : BaseViewModel<MineBillRepository>() {
    private val logTag: String = "MineBillViewModel"

    /**
     * Each event is created lazily on first access and kept in a val, so repeated getter calls
     * hand out one instance per stream.
     */
    private val billDayListEvent by lazy { createBillDayListEvent() }
    private val billSendListEvent by lazy { createBillSendListEvent() }
    private fun createBillSendListEvent() = HFSingleLiveEvent<MineBillBean>()
    private val billIncomeListEvent by lazy { createBillIncomeListEvent() }
    private fun createBillIncomeListEvent() = HFSingleLiveEvent<MineBillBean>()
    private val billRechargeListEvent by lazy { createBillRechargeListEvent() }
    private fun createBillRechargeListEvent() = HFSingleLiveEvent<MineBillRechargeBean>()
    private val billUseListEvent by lazy { createBillUseListEvent() }
    private fun createBillUseListEvent() = HFSingleLiveEvent<MineBillBean>()
    private fun createBillDayListEvent() = HFSingleLiveEvent<BillTimeFilterBean>()

    fun getGetBillDayListSuccess() = billDayListEvent
    fun getGetBillSendListSuccess() = billSendListEvent
    fun getGetBillIncomeListSuccess() = billIncomeListEvent
    fun getGetBillRechargeListSuccess() = billRechargeListEvent
    fun getGetBillUseListSuccess() = billUseListEvent

    override fun createRepository() = MineBillRepository()

    /**
     * The result is not inspected, and any non-null bean is posted whole.
     */
    fun getBillDayList() {
        repository.getBillDayList().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle())
            .subscribe(object : HFHttpObserver<BillTimeFilterBean>(){
                override fun onSucceed(content: BillTimeFilterBean?) {
                    HFLog.dToFile(logTag,"---getBillDayList  onSucceed --- ${content}")
                    content?.let {
                        getGetBillDayListSuccess().value = it
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    HFLog.dToFile(logTag,"---getBillDayList---loginError ${e}")
                }

            })
    }

    /**
     * tp and page go to the repository unchanged. The result is posted to the send-list event, so
     * observers of getGetBillIncomeListSuccess are not notified by this request even though both
     * streams carry MineBillBean.
     */
    fun getBillSendList(tp:String,page:Int){
        repository.getBillIncomeList(tp,page).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle())
            .subscribe(object : HFHttpObserver<MineBillBean>(){
                override fun onSucceed(content: MineBillBean?) {
                    HFLog.dToFile(logTag,"---getBillSendList  onSucceed --- ${content}")
                    content?.let {
                        getGetBillSendListSuccess().value = it
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    HFLog.dToFile(logTag,"---getBillSendList---loginError ${e}")
                }

            })
    }

    /**
     * This uses the same flow and the same tp and page, but the result lands in the income-list
     * event. page is forwarded without a range check, so a zero or negative value reaches the
     * repository unchanged.
     */
    fun getBillIncomeList(tp:String,page:Int){
        repository.getBillIncomeList(tp,page).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle())
            .subscribe(object : HFHttpObserver<MineBillBean>(){
                override fun onSucceed(content: MineBillBean?) {
                    HFLog.dToFile(logTag,"---getBillIncomeList  onSucceed --- ${content}")
                    content?.let {
                        getGetBillIncomeListSuccess().value = it
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    HFLog.dToFile(logTag,"---getBillIncomeList---loginError ${e}")
                }

            })
    }

    /**
     * Unlike the other paged lists this takes no tp and yields a MineBillRechargeBean, so it has
     * its own typed event.
     */
    fun getBillRechargeList(page:Int){
        repository.getBillRechargeList(page).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle())
            .subscribe(object : HFHttpObserver<MineBillRechargeBean>(){
                override fun onSucceed(content: MineBillRechargeBean?) {
                    HFLog.dToFile(logTag,"---getBillRechargeList  onSucceed --- ${content}")
                    content?.let {
                        getGetBillRechargeListSuccess().value = it
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    HFLog.dToFile(logTag,"---getBillRechargeList---loginError ${e}")
                }

            })
    }

    /**
     * Paged by page alone. The results share the MineBillBean type with the send and income lists
     * but go to a separate event.
     */
    fun getBillUseList(page:Int){
        repository.getBillUseList(page).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).to(bindLifecycle())
            .subscribe(object : HFHttpObserver<MineBillBean>(){
                override fun onSucceed(content: MineBillBean?) {
                    HFLog.dToFile(logTag,"---getBillUseList  onSucceed --- ${content}")
                    content?.let {
                        getGetBillUseListSuccess().value = it
                    }
                }

                // No event is posted here, so a screen waiting on the use list gets no signal that
                // this page failed.
                override fun onServiceError(e: HFServerException?) {
                    super.onServiceError(e)
                    HFLog.dToFile(logTag,"---getBillUseList---loginError ${e}")
                }

            })
    }

}
