/*
 * Runs a radio poster list through the repository, with each call sending one request via
 * requestHttp and reporting back through two single-shot events. A list load merges approved
 * posters with those under review and posts the merged list on posterListLiveData. An upload
 * chains a file upload into registering the returned link. Registering and deleting both reload
 * the list afterwards. finishLoadingLiveData gets true at the end of every upload, register or
 * delete path, whether it succeeds or fails. Each request reads rid when it runs, so it should be
 * set first.
 */
package com.fv.live.room.viewmodel.radio

import com.fv.live.room.bean.RadioPosterBean
import com.fv.live.room.repository.RadioPosterRepository
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import java.io.File

class RadioPosterViewModel : BaseViewModel<RadioPosterRepository>() {
    override fun createRepository(): RadioPosterRepository {
        return RadioPosterRepository()
    }


    var posterListLiveData = HFSingleLiveEvent<List<RadioPosterBean.PosterDataBean>>()
    var finishLoadingLiveData = HFSingleLiveEvent<Boolean>()
    /**
     * Starts as an empty string rather than null and is passed unchanged to every repository call.
     */
    var rid: String? = ""


    /**
     * One repository call serves both act values. On success the loading flag is posted before the
     * reload starts, so the refreshed list arrives separately.
     */
    fun deleteOrUsingRadioPoster(act: String, type: String, id: String) {
        requestHttp(
            request = {
                repository.deleteRadioPoster(act, type, id, rid)
            },
            success = {
                HFLog.d(TAG, "deleteOrUsingRadioPoster success $it")
                finishLoadingLiveData.postValue(true)
                getRadioPosterList("list", "", "")
            },
            onError = {
                HFLog.eToFile(TAG, "deleteOrUsingRadioPoster error: $it")
                if (!it.errorMessage.isNullOrEmpty()) {
                    // A failure with no message shows no toast but still posts the loading flag
                    // below.
                    Toaster.show(it.errorMessage)
                }
                finishLoadingLiveData.postValue(true)
            }
        )
    }

    /**
     * Example: a response with 2 approved and 1 auditing poster gives a 3-item list, with the
     * auditing one last. A null response posts an empty list, while a failed request posts nothing
     * at all.
     */
    fun getRadioPosterList(act: String, picurl: String, xyor: String) {
        requestHttp(
            request = {
                repository.getRadioPosterList(act, picurl, xyor, rid)
            },
            success = {
                HFLog.d(TAG, "getRadioPosterList success $it")
                val list = ArrayList<RadioPosterBean.PosterDataBean>()
                val posterData = it?.posterData
                if (!posterData.isNullOrEmpty()) {
                    list.addAll(posterData)
                }
                // Posters still under review are flagged before being appended
                val audPosData = it?.audPosData
                if (!audPosData.isNullOrEmpty()) {
                    for (item in audPosData) {
                        // Sets the flag on the response items themselves before they are appended.
                        item.isAuditing = true
                    }
                    list.addAll(audPosData)
                }
                posterListLiveData.postValue(list)
            },
            onError = {
                HFLog.eToFile(TAG, "getRadioPosterList error: $it")
            }
        )
    }

    /**
     * Two steps: the file is uploaded first, then the returned link is registered with "edit".
     * The second step posts finishLoadingLiveData; a failed upload or a missing link posts it here.
     */
    fun radioPosterPicUpload(picFile: File, xyor: String) {
        HFLog.d(TAG, "radioPosterPicUpload $picFile $xyor")
        requestHttp(
            request = {
                repository.uploadPosterPic(picFile)
            },
            success = { it ->
                HFLog.d(TAG, "radioPosterPicUpload success $it")
                val link = it?.url?.link
                if (!link.isNullOrEmpty()) {
                    uploadRadioPosterUrl("edit", link, xyor)
                } else {
                    finishLoadingLiveData.postValue(true)
                }
            },
            onError = {
                HFLog.eToFile(TAG, "radioPosterPicUpload error: $it")
                finishLoadingLiveData.postValue(true)
            }
        )
    }

    /**
     * Reached from the upload chain or called directly. On success it toasts the response value
     * itself and then reloads the list.
     */
    fun uploadRadioPosterUrl(act: String, picurl: String, xyor: String) {
        HFLog.d(TAG, "uploadRadioPosterUrl $act $picurl $xyor $rid")
        requestHttp(
            request = {
                repository.uploadRadioPosterUrl(act, picurl, xyor, rid)
            },
            success = {
                HFLog.d(TAG, "uploadRadioPosterUrl success $it")
                finishLoadingLiveData.postValue(true)
                Toaster.show(it)
                getRadioPosterList("list", "", "")
            },
            onError = {
                HFLog.eToFile(TAG, "uploadRadioPosterUrl error: $it")
                if (!it.errorMessage.isNullOrEmpty()) {
                    Toaster.show(it.errorMessage)
                }
                finishLoadingLiveData.postValue(true)
            }
        )
    }


    /**
     * TAG labels every log line written by this class.
     */
    companion object {
        const val TAG = "RadioPosterViewModel"
    }
}
