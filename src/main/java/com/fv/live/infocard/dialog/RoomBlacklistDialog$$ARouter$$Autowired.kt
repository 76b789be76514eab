package com.fv.live.infocard.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 注解生成的代码
 */
class `RoomBlacklistDialog$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RoomBlacklistDialog
        // ruid keeps its current value when the key is absent. arguments must not be null.
        substitute.ruid = substitute.arguments!!.getString("ruid", substitute.ruid)
    }
}
