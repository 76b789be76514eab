/*
 * Loads the game-room list through GameHallRepository and reports the outcome on two shared flows.
 * getGameRoomList runs the repository call inside requestHttp. The success callback emits the room
 * list on roomListFlow, and the failure callback emits the error message on errorFlow.
 */
package com.fv.live.room.viewmodel

import com.fv.live.room.api.HomeRoomItemBean
import com.fv.live.room.api.HomeRoomListContentBean
import com.fv.live.room.repository.GameHallRepository
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class GameHallViewModel : BaseViewModel<GameHallRepository>() {

    override fun createRepository(): GameHallRepository {
        return GameHallRepository()
    }

    /**
     * Created with no replay or buffer, so a list emitted while nothing collects is dropped, and
     * emit waits for active collectors.
     */
    private val mutableRoomListFlow = MutableSharedFlow<List<HomeRoomItemBean>>()
    val roomListFlow: SharedFlow<List<HomeRoomItemBean>> = mutableRoomListFlow

    /** The message of a failed load, so the screen can end its refresh. */
    private val mutableErrorFlow = MutableSharedFlow<String>()
    val errorFlow: SharedFlow<String> = mutableErrorFlow

    fun getGameRoomList(type: String?) {
        requestHttp<HomeRoomListContentBean>({
            repository.getGameRoomList(type)
        }, {
            HFLog.d("GameHallViewModel", "---getGameRoomList success ${it.roomList?.size}")
            // A null roomList becomes an empty list.
            mutableRoomListFlow.emit(it.roomList ?: ArrayList())
        }, {
            HFLog.d("GameHallViewModel", "---getGameRoomList error $it")
            // A throwable without a message still produces an event.
            mutableErrorFlow.emit(it.message ?: "")
        })
    }
}
