/*
 * Loads recharge options from the repository and prepares them for display. getPayInfo fetches on
 * an IO thread and, on the main thread, passes a non-null result to handlePayInfo. handlePayInfo
 * trims the list to five entries when shown in a dialog and picks the amount to preselect. It adds
 * a custom item when no shown option matches that amount; otherwise it appends an empty trailing
 * item. The finished bean is wrapped in a result with normal status and posted to payInfoLiveData
 * for the view to observe.
 */
package com.fv.live.recharge.viewmodel

import android.text.TextUtils
import com.fv.live.recharge.bean.PayInfoBean
import com.fv.live.recharge.bean.PayInfoResultBean
import com.fv.live.recharge.bean.PayItemBean
import com.fv.live.recharge.repository.PayInfoRepository
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class PayInfoViewModel : BaseViewModel<PayInfoRepository>() {
    private val logTag = "PayInfoViewModel"

    /**
     * The status codes are exposed through the uppercase getters; handlePayInfo only ever sets
     * statusNormal.
     */
    private val statusNormal = 1000
    private val statusEmpty = 2000
    private val statusError = 3000
    private val statusEmptyError = 4000
    val VIEW_STATUS_NOMAL get() = statusNormal
    val VIEW_STATUS_EMPTY get()= statusEmpty
    val VIEW_STATUS_ERROR get() = statusError
    val VIEW_STATUS_EMPTY_ERROR get() = statusEmptyError

    val repayLiveData: HFSingleLiveEvent<Boolean> by lazy {
        createRepayLiveData()
    }

    val payInfoLiveData: HFSingleLiveEvent<PayInfoResultBean> by lazy {
        createPayInfoLiveData()
    }

    override fun createRepository(): PayInfoRepository {
        return PayInfoRepository()
    }

    private fun createPayInfoLiveData() = HFSingleLiveEvent<PayInfoResultBean>()

    private fun createRepayLiveData() = HFSingleLiveEvent<Boolean>()

    /**
     * Divides the amount by ten until it is at most 100000, then rounds it down to a multiple of
     * ten. For example, 123456 becomes 12345 and then 12340, while 250000 becomes 25000 and stays
     * unchanged.
     */
    fun normalizeRmb(rmb: Int): Int {
        var value = rmb
        while (value > 100000) {
            value /= 10
        }
        val remainder = value % 10
        return if (remainder == 0) value else value - remainder
    }

    fun handlePayInfo(
        payInfoBean: PayInfoBean,
        moneyStr: String?,
        fromDialog: Boolean
    ) {
        val payInfoResultBean = PayInfoResultBean()
        payInfoResultBean.status = statusNormal

        val payMoneyList = payInfoBean.payMoneyList ?: mutableListOf()
        // In the dialog only the first five options are shown; elsewhere the full list is kept.
        val displayList = if (fromDialog && payMoneyList.size > 5) {
            payMoneyList.subList(0, 5)
        } else {
            payMoneyList
        }
        var addedCustomItem = false
        if (payMoneyList.isNotEmpty()) {
            // With no explicit amount, the preselection uses payType.rmb if it matches a shown
            // option, otherwise its normalized value when positive, otherwise 100.
            var selectedRmb = if (moneyStr.isNullOrEmpty() || TextUtils.equals("0", moneyStr)) {
                if (payInfoBean.payType?.rmb?.isEmpty() != true) {
                    if (displayList.any { it.rmb == payInfoBean.payType?.rmb }) {
                        payInfoBean.payType?.rmb
                    } else {
                        normalizeRmb(CharacterUtils.convertToInt(payInfoBean.payType?.rmb)).let { if (it > 0) it.toString() else "100" }
                    }
                } else {
                    "100"
                }
            } else {
                moneyStr
            }
            if (selectedRmb.isNullOrEmpty()) {
                selectedRmb = "100"
            }
            // Any choice that fails CharacterUtils.isNumber or equals "0" falls back to 100.
            if (!CharacterUtils.isNumber(selectedRmb) || TextUtils.equals("0", selectedRmb)) {
                selectedRmb = "100"
            }

            var hasSelected = false
            // Positions are renumbered to match the shown order, and every option whose rmb equals
            // the choice is marked selected.
            displayList.forEachIndexed { index, item ->
                item.position = index
                if (selectedRmb == item.rmb) {
                    item.isSelect = true
                    hasSelected = true
                }
            }

            // If no shown option matches, a selected custom item is appended with ovalue set to
            // 100 times the amount. For example, a normalized 12340 gives ovalue 1234000 at the
            // next position.
            if (!hasSelected) {
                val customItem = PayItemBean().apply {
                    rmb = selectedRmb
                    ovalue = ((selectedRmb!!.toInt()) * 100).toString()
                    position = displayList.size
                    isSelect = true
                }
                displayList.add(customItem)
                addedCustomItem = true
            }
        }

        // Without a custom amount item, an empty trailing item is appended
        if (!addedCustomItem) {
            // Its position is the index it will occupy, which is the list size before adding.
            displayList.add(PayItemBean().apply { position = displayList.size })
        }
        payInfoBean.payMoneyList = displayList
        payInfoResultBean.payInfoBean = payInfoBean
        payInfoLiveData.postValue(payInfoResultBean)
    }

    fun getPayInfo(moneyStr: String?, fromDialog: Boolean) {
        repository.getPayInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<PayInfoBean>() {
                override fun onSucceed(content: PayInfoBean?) {
                    HFLog.dToFile(logTag, "----getPayInfo---" + content)
                    // A null body is ignored, so nothing is posted and observers get no update.
                    content?.let {
                        handlePayInfo(it, moneyStr, fromDialog)
                    }
                }
            })

    }
}
