/*
 * Backs a welcome-guide settings screen. getGuideParam fetches the guide configuration, and
 * buildGuideArr titles and types each entry that is present before the result is published through
 * welcomeGuideParamBean. setGuideParam writes one key and value, then refetches so observers see
 * the stored state. The three description events hold user edits. setGuideDesc validates them,
 * sends only those that differ from the fetched entries, keyed by the type that buildGuideArr
 * assigned, and raises dismissSafe on success; its comparisons and keys come from a prior
 * successful getGuideParam.
 */
package com.fv.live.room.viewmodel.radio

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fv.live.room.bean.GuideArrBean
import com.fv.live.room.bean.GuideParamBean
import com.fv.live.room.repository.WelcomeSettingRepository
import com.google.gson.Gson
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster

class WelcomeSettingViewModel : BaseViewModel<WelcomeSettingRepository>() {

    companion object {
        const val TAG = "WelcomeSettingViewModel"
    }

    /**
     * Stays null until getGuideParam succeeds, and setGuideDesc reads open_guide_arr from it.
     */
    val welcomeGuideParamBean by lazy {
        createWelcomeGuideParamBean()
    }

    private fun createWelcomeGuideParamBean(): MutableLiveData<GuideParamBean> {
        return MutableLiveData()
    }

    val firstEntryDesc by lazy {
        createFirstEntryDesc()
    }

    private fun createFirstEntryDesc(): HFSingleLiveEvent<String> {
        return HFSingleLiveEvent()
    }

    val allPeopleDesc by lazy {
        createAllPeopleDesc()
    }

    private fun createAllPeopleDesc(): HFSingleLiveEvent<String> {
        return HFSingleLiveEvent()
    }

    val notFollowDesc by lazy {
        createNotFollowDesc()
    }

    private fun createNotFollowDesc(): HFSingleLiveEvent<String> {
        return HFSingleLiveEvent()
    }

    /**
     * Set to true only after a successful setGuideDesc request.
     */
    val dismissSafe by lazy {
        createDismissSafe()
    }

    private fun createDismissSafe(): HFSingleLiveEvent<Boolean> {
        return HFSingleLiveEvent()
    }


    override fun createRepository(): WelcomeSettingRepository {
        return WelcomeSettingRepository()
    }

    /**
     * Failures are only logged, so welcomeGuideParamBean keeps its previous value.
     */
    fun getGuideParam() {
        requestHttp(request = {
            repository.getGuideParam()
        }, success = { data ->
            HFLog.d(TAG, "getGuideParam: $data")
            welcomeGuideParamBean.value = buildGuideArr(data)
        }, onError = { error ->
            HFLog.d(TAG, "getGuideParam: $error")
        })
    }

    // Collects the configured guide entries into a titled, typed list on the bean.
    fun buildGuideArr(guideParamBean: GuideParamBean?): GuideParamBean? {
        val openGuideArr = guideParamBean?.open_guide_arr
        if (guideParamBean != null && openGuideArr != null) {
            val list = arrayListOf<GuideArrBean>()
            // Entries are appended in a fixed order: allPeople, firstEntry, then notFollow. A null
            // entry is skipped, so the list holds zero to three items. run mutates the entry
            // objects themselves, so the titles and types also appear on open_guide_arr.
            openGuideArr.allPeople?.run {
                title = "所有人"
                type = "allPeople"
                list.add(this)
            }
            openGuideArr.firstEntry?.run {
                title = "首次进房"
                type = "firstEntry"
                list.add(this)
            }
            openGuideArr.notFollow?.run {
                title = "未关注"
                type = "notFollow"
                list.add(this)
            }
            // When the bean or open_guide_arr is null, guideArr is left untouched and the input is
            // returned unchanged.
            guideParamBean.guideArr = list
        }
        return guideParamBean
    }

    fun setGuideParam(key: String?, value: String?) {
        // On success, the refetch pushes a fresh bean with rebuilt types to welcomeGuideParamBean.
        requestHttp(request = {
            repository.setGuideParam(key, value)
        }, success = { data ->
            HFLog.d(TAG, "setGuideParam: $data")
            getGuideParam()
        }, onError = { error ->
            HFLog.d(TAG, "setGuideParam: $error")
        })
    }

    /**
     * Sets empty strings, not null. setGuideDesc treats an empty value as shorter than five
     * characters and stops, while a null value skips the check.
     */
    fun resetEditDesc() {
        firstEntryDesc.value = ""
        allPeopleDesc.value = ""
        notFollowDesc.value = ""
    }

    fun setGuideDesc() {
        // Checks run in the order allPeople, notFollow, firstEntry and stop at the first value
        // under five characters. For example, "abcd" (4) shows the toast and sends nothing, while
        // "abcde" (5) passes.
        allPeopleDesc.value?.let {
            if (it.length < 5) {
                Toaster.show("至少输入5个字哦～")
                return
            }
        }
        notFollowDesc.value?.let {
            if (it.length < 5) {
                Toaster.show("至少输入5个字哦～")
                return
            }
        }
        firstEntryDesc.value?.let {
            if (it.length < 5) {
                Toaster.show("至少输入5个字哦～")
                return
            }
        }
        val openGuideArrBean = welcomeGuideParamBean.value?.open_guide_arr
        val jsonParam = hashMapOf<String, String>()
        putGuideDesc(openGuideArrBean?.allPeople, allPeopleDesc.value, jsonParam)
        putGuideDesc(openGuideArrBean?.notFollow, notFollowDesc.value, jsonParam)
        putGuideDesc(openGuideArrBean?.firstEntry, firstEntryDesc.value, jsonParam)
        // An empty map means every description was null, empty or equal to the stored one, so no
        // request is made.
        if (jsonParam.isNotEmpty()) {
            requestHttp(request = {
                val json = Gson().toJson(jsonParam)
                repository.setGuideDesc(json)
            }, success = { data ->
                HFLog.d(TAG, "setGuideDesc: $data")
                Toaster.show("编辑成功")
                dismissSafe.value = true
            }, onError = { error ->
                HFLog.d(TAG, "setGuideDesc: $error")
            })
        } else {
            Toaster.show("您还未编辑哦～")
        }
    }

    // Records a description only when it is non-empty and differs from the current one.
    fun putGuideDesc(guideArrBean: GuideArrBean?, desc: String?, jsonParam: MutableMap<String, String>) {
        // The key is the entry's type from buildGuideArr, or an empty string when the entry is
        // null. For example, with a stored desc of "hello", a new "hello" adds nothing, while
        // "hello!" adds type to "hello!".
        if (!TextUtils.equals(guideArrBean?.desc, desc) && !TextUtils.isEmpty(desc)) {
            jsonParam.put(guideArrBean?.type ?: "", desc ?: "")
        }
    }


}
