/*
 * An ARouter provider that keeps a weak reference to the current room's LifecycleOwner and one
 * RoomLayoutMap for each owner. bindingRoomOwner must be called before obtainRoomLayoutMap. The
 * map is created on first request and dropped when its owner reaches ON_DESTROY. The weak
 * references let a finished room be garbage-collected.
 */
package com.fv.live.pk.visitor

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import java.lang.ref.WeakReference
import java.util.WeakHashMap

@Route(path = "/pk/RoomLayoutMap")
class RoomLayoutMapProvider : IProvider{

    private val mapsByOwner: WeakHashMap<LifecycleOwner, RoomLayoutMap> = WeakHashMap()
    private var ownerRef: WeakReference<LifecycleOwner>? = null

    /**
     * Binding a new owner replaces the old one, while the old owner's map stays stored until that
     * owner is destroyed.
     */
    fun bindingRoomOwner(owner: LifecycleOwner) {
        ownerRef = WeakReference(owner)
    }

    override fun init(context: Context?) {
    }

    fun obtainRoomLayoutMap(): RoomLayoutMap {
        // This throws a NullPointerException if no owner is bound or the bound owner has already
        // been collected.
        val owner = obtainRoomOwner()!!
        return mapsByOwner[obtainRoomOwner()] ?: RoomLayoutMap().apply {
            mapsByOwner[owner] = this
            // Removing the map on destroy means the next room gets a new, freshly seeded
            // RoomLayoutMap.
            owner.lifecycle.addObserver(object : LifecycleObserver{
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun release() {
                    mapsByOwner.remove(owner)
                }
            })
        }
    }

    fun obtainRoomOwner(): LifecycleOwner? {
        return ownerRef?.get()
    }
}
