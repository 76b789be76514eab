/*
 * Fills two WatchRoomInfo fields of ShortVideoFragment from its fragment arguments when ARouter
 * injects it. inject casts the target, looks up the SerializationService, then reads one
 * Parcelable per key.
 */
package com.fv.live.room.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fv.live.room.bean.WatchRoomInfo

/**
 * ARouter 注解生成的代码
 */
class `ShortVideoFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ShortVideoFragment
        // The arguments Bundle must exist, or !! throws. Each key is read on its own, so either
        // field may end up null while the other is set.
        substitute.mWatchRoomInfo = substitute.arguments!!.getParcelable<WatchRoomInfo>("watchRoomInfo")
        substitute.mCurRoomInfo = substitute.arguments!!.getParcelable<WatchRoomInfo>("curRoomInfo")
    }
}
