/*
 * Drives the photo background wall screen. Each public method starts a request on BgWallRepository
 * through launchHttp and, on success or failure, logs the result and may post it to a single-shot
 * live event that the UI observes. Loading the list and uploading raw bytes report both outcomes
 * to observers. Deleting and fetching the picture bean report success only. Reordering is logged
 * and posts nothing.
 */
package com.hf.usercenter.viewmodel

import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hf.usercenter.bean.BgWallAddPicBean
import com.hf.usercenter.bean.BgWallBeanList
import com.hf.usercenter.repository.BgWallRepository

class BgWallViewModel : BaseViewModel<BgWallRepository>() {

    /**
     * Supplies the BgWallRepository that every request below reaches through repository.
     */
    override fun createRepository(): BgWallRepository {
        return BgWallRepository()
    }

    //上传照片
    private val uploadPicEvent = lazy { HFSingleLiveEvent<String>() }
    /**
     * Each event sits in a lazy holder, and the matching public val below delegates to it with by.
     * The HFSingleLiveEvent is therefore built on the first read of that property, and later reads
     * return the same instance.
     */
    private val uploadPicErrorEvent = lazy { HFSingleLiveEvent<String>() }
    private val uploadPicUrlEvent = lazy { HFSingleLiveEvent<BgWallAddPicBean>() }
    private val bgWallListSuccessEvent = lazy { HFSingleLiveEvent<List<BgWallBeanList>>() }
    private val bgWallListErrorEvent = lazy { HFSingleLiveEvent<String>() }
    private val delBgWallSuccessEvent = lazy { HFSingleLiveEvent<String>() }

    /**
     * Observers subscribe through these read-only properties. The methods below push results by
     * assigning value.
     */
    val delBgWallSuccess: HFSingleLiveEvent<String> by delBgWallSuccessEvent
    val bgWallListSuccess: HFSingleLiveEvent<List<BgWallBeanList>> by bgWallListSuccessEvent
    val bgWallListError: HFSingleLiveEvent<String> by bgWallListErrorEvent
    val uploadPic: HFSingleLiveEvent<String> by uploadPicEvent
    val uploadPicError: HFSingleLiveEvent<String> by uploadPicErrorEvent
    val uploadPicUrl: HFSingleLiveEvent<BgWallAddPicBean> by uploadPicUrlEvent

    /**
     * 背景墙数据
     */
    fun bgWallList(uid: String) {
        launchHttp(
            block = {
                repository.bgWallList(uid)
            },
            callback = {
                onSuccess {
                    HFLog.d("BgWallViewModel", "---bgWallList success $it")
                    // The whole list from the repository is handed to observers unchanged.
                    bgWallListSuccess.value = it
                }
                onError {
                    HFLog.d("BgWallViewModel", "---bgWallList error $it")
                    // Only the error's message is forwarded, not the error object itself.
                    bgWallListError.value = it.message
                }
            }
        )
    }

    /**
     * 更新照片位置
     */
    fun bgWallSortPos(posList: String) {
        // posList is passed to the repository as one string, unchanged. Both outcomes are only
        // logged, so the UI gets no confirmation of the new order.
        launchHttp(
            block = {
                repository.bgWallSortPos(posList)
            },
            callback = {
                onSuccess {
                    HFLog.d("BgWallViewModel", "---bgWallSortPos success $it")
                }
                onError {
                    HFLog.d("BgWallViewModel", "---bgWallSortPos error $it")
                }
            }
        )
    }

    /**
     * 删除背景墙照片
     */
    fun delBgWallPic(pid: String) {
        launchHttp(
            block = {
                repository.delBgWallPic(pid)
            },
            callback = {
                onSuccess {
                    HFLog.d("BgWallViewModel", "---delBgWallPic success $it")
                    // A failed delete is only logged, so observers of delBgWallSuccess hear
                    // nothing when it fails.
                    delBgWallSuccess.value = it
                }
                onError {
                    HFLog.d("BgWallViewModel", "---delBgWallPic error $it")
                }
            }
        )
    }


    /**
     * 上传照片
     */
    fun uploadPic(file: ByteArray, pid: String) {
        // The image travels as a raw byte array together with pid. The success result arrives as a
        // string on uploadPic.
        launchHttp(
            block = {
                repository.uploadBgWallPic(file, pid)
            },
            callback = {
                onSuccess {
                    HFLog.d("BgWallViewModel", "---uploadPic success $it")
                    uploadPic.value = it

                }
                onError {
                    HFLog.d("BgWallViewModel", "---uploadPic error $it")
                    uploadPicError.value = it.message
                }
            }
        )
    }


    /**
     * 上传照片获取url
     */
    fun uploadPicUrl(pic: String) {
        // Unlike uploadPic, this call takes a picture string and yields a BgWallAddPicBean. Its
        // failures are only logged.
        launchHttp(
            block = {
                repository.uploadPicUrl(pic)
            },
            callback = {
                onSuccess {
                    HFLog.d("BgWallViewModel", "---uploadPicUrl success $it")
                    uploadPicUrl.value = it

                }
                onError {
                    HFLog.d("BgWallViewModel", "---uploadPicUrl error $it")
                }
            }
        )
    }


}
