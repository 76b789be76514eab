/*
 * Copies route extras into RoomControlActivity: simpleRoomBean from a serializable extra, ruid and
 * rid from string extras. simpleRoomBean becomes null when its extra is absent. ruid and rid keep
 * their current values when there are no extras at all or when their key is missing.
 */
package com.fv.live.room.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.hf.baselib.bean.SimpleRoomBean

/**
 * ARouter 注解生成的代码
 */
class `RoomControlActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RoomControlActivity
        substitute.simpleRoomBean = substitute.intent.getSerializableExtra("simpleRoomBean") as SimpleRoomBean?
        substitute.ruid = (if (null == substitute.intent.extras) substitute.ruid else substitute.intent.extras!!.getString("key_ruid", substitute.ruid))
        substitute.rid = (if (null == substitute.intent.extras) substitute.rid else substitute.intent.extras!!.getString("key_rid", substitute.rid))
    }
}
