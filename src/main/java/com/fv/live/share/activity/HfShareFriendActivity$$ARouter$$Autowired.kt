/*
 * Fills HfShareFriendActivity.shareBean from the intent that launched it when ARouter injects the
 * activity.
 */
package com.fv.live.share.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.hf.baselib.bean.ShareBean

/**
 * ARouter 注解生成的代码
 */
class `HfShareFriendActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HfShareFriendActivity
        // The cast is to a nullable type, so a missing "shareBean" extra leaves shareBean null,
        // while an extra of another type throws ClassCastException.
        substitute.shareBean = substitute.intent.getSerializableExtra("shareBean") as ShareBean?
    }
}
