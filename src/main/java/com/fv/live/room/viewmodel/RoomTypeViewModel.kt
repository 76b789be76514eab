/*
 * Fetches room-type data for a user and room on the IO scheduler and delivers it on the main
 * thread, bound to the view model's lifecycle. The result is only logged, not stored.
 */
package com.fv.live.room.viewmodel

import com.fv.live.room.bean.RoomTypeBean
import com.fv.live.room.repository.RoomTypeRepository
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RoomTypeViewModel: BaseViewModel<RoomTypeRepository>() {



    override fun createRepository(): RoomTypeRepository {
        return RoomTypeRepository()
    }

    fun getRoomType(uid: String?,rid: String?) {
        repository.getRoomType(uid,rid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).to(this.bindLifecycle()).subscribe(object : HFHttpObserver<RoomTypeBean>() {

                    // A null body is logged the same way.
                    override fun onSucceed(content: RoomTypeBean?) {
                        HFLog.d(TAG,"getRoomType success:$content")

                    }
                })
    }



    companion object {
        const val TAG = "RoomTypeViewModel"
    }
}
