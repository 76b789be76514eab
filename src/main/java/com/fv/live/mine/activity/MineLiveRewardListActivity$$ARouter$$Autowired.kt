/*
 * Fills two fields of MineLiveRewardListActivity from its launching intent: liveDataBean is read
 * as a Serializable extra, and mDay as a string. mDay keeps its current value when there is no
 * extras bundle or the key is missing.
 */
package com.fv.live.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fv.live.mine.bean.LiveDataBean

/**
 * ARouter 注解生成的代码
 */
class `MineLiveRewardListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type makes this cast throw before any field is written.
        val substitute = target as MineLiveRewardListActivity
        // A serializable extra replaces the field even when absent (null).
        substitute.liveDataBean = substitute.intent.getSerializableExtra("liveDataBean") as LiveDataBean?
        substitute.mDay = (if (null == substitute.intent.extras) substitute.mDay else substitute.intent.extras!!.getString("mDay", substitute.mDay))
    }
}
