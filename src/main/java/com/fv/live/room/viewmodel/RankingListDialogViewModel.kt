/*
 * Holds state for a ranking list dialog: a mutable CharmRankBean list that starts empty, and a
 * RoomInfoRepository returned by createRepository.
 */
package com.fv.live.room.viewmodel

import com.fv.live.room.bean.CharmRankBean
import com.fv.live.room.repository.RoomInfoRepository
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class RankingListDialogViewModel : BaseViewModel<RoomInfoRepository>() {
    companion object {
        const val TAG = "RankingListDialogViewModel"
    }
    var mCharmRank: ArrayList<CharmRankBean> = ArrayList()

    override fun createRepository(): RoomInfoRepository? = RoomInfoRepository()

}
