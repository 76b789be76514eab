/*
 * ARouter injector for LiveRoomFragment. inject looks up the SerializationService and assigns the
 * IShareManagerProvider from ARouter to the fragment's shareProvider. The target must be a
 * LiveRoomFragment; any other object fails the cast with ClassCastException.
 */
package com.fv.live.room.live

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.hf.baselib.share.provider.IShareManagerProvider

class `LiveRoomFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as LiveRoomFragment).shareProvider = ARouter.getInstance().navigation(IShareManagerProvider::class.java)
    }
}
