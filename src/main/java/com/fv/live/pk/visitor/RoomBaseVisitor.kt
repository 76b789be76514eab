/*
 * A base for layout visitors that keeps each one in sync with its room's RoomLayoutMap.
 * loadingData gets the current room owner and that owner's map from the routed
 * RoomLayoutMapProvider. It then listens on HFBus for RoomLayoutChangeEvent for as long as the
 * owner's lifecycle lasts. When another visitor changes a region that this visitor lists in
 * visitorIdentity, the visitor reads its regions again through readLayoutInfo. release ends the
 * listening.
 */
package com.fv.live.pk.visitor

import androidx.lifecycle.LifecycleOwner
import com.fv.live.webview.event.RoomLayoutChangeEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

abstract class RoomBaseVisitor: RoomLayoutVisitor {

    private val layoutMapProvider: RoomLayoutMapProvider = HFRouterManager.getInstance().navigation(RoomLayoutMapProvider::class.java)
    var roomLayoutMap: RoomLayoutMap? = null

    fun loadingData() {
        // With no room owner bound, the method returns before doing anything, and roomLayoutMap
        // keeps whatever value it had.
        val owner: LifecycleOwner = layoutMapProvider.obtainRoomOwner() ?: return
        roomLayoutMap = layoutMapProvider.obtainRoomLayoutMap()

        // The earlier registration is disposed first, so calling loadingData again does not make
        // the visitor react twice to each event.
        busDisposable?.dispose()
        busDisposable = HFBus.getInstance().register(this.id, RoomLayoutChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(owner.bindLifecycle())
            .subscribe({
                HFLog.dToFile(this.id, "RoomLayoutChangeEvent : $it")
                // Events this visitor caused by its own write are skipped, so it does not read
                // back what it just wrote.
                if(this.id != it.causeChangedVisitorId) {
                    // One shared region between the changed regions and this visitor's identities
                    // is enough to trigger a fresh read.
                    val match = it.identity.firstOrNull { identity ->
                        this.visitorIdentity.contains(identity)
                    }
                    if (match != null) {
                        roomLayoutMap?.readLayoutInfo(this)
                    }
                }
            }, {
                HFLog.e(this.id, "RoomLayoutChangeEvent error : \n$it")
            })
    }

    private var busDisposable: Disposable? = null

    fun release() {
        HFLog.dToFile("RoomBaseVisitor", "release")
        busDisposable?.dispose()
    }
}
