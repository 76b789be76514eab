/*
 * Copies isSmallWindow, ruid, rid, type, callback and source into a RoomHomeFragment from its
 * arguments, under keys such as key_ruid and key_type. Each field keeps its current value when its
 * key is missing; for strings it also keeps it when the key maps to null.
 */
package com.fv.live.room.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 注解生成的代码
 */
class `RoomHomeFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RoomHomeFragment
        // The arguments must be non-null; otherwise the first !! throws a NullPointerException and
        // no field is set.
        substitute.isSmallWindow = substitute.arguments!!.getBoolean("isSmallWindow", substitute.isSmallWindow)
        substitute.ruid = substitute.arguments!!.getString("key_ruid", substitute.ruid)
        substitute.rid = substitute.arguments!!.getString("key_rid", substitute.rid)
        substitute.type = substitute.arguments!!.getInt("key_type", substitute.type)
        substitute.callback = substitute.arguments!!.getString("callback", substitute.callback)
        substitute.source = substitute.arguments!!.getString("key_source", substitute.source)
    }
}
