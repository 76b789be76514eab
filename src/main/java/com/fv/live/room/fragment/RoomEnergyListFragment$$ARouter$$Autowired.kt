/*
 * Fills a RoomEnergyListFragment's type and ruid from its arguments bundle, keeping each field's
 * current value when its key is missing.
 */
package com.fv.live.room.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 注解生成的代码
 */
class `RoomEnergyListFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RoomEnergyListFragment
        // A fragment with null arguments makes the !! throw a NullPointerException before any
        // field is set.
        substitute.type = substitute.arguments!!.getInt("type", substitute.type)
        substitute.ruid = substitute.arguments!!.getString("ruid", substitute.ruid)
    }
}
