/*
 * Copies the intent extra "isInPool" into the activity's isInPool field during injection. When the
 * extra is absent, getBooleanExtra falls back to the field's current value, so the field keeps its
 * declared default.
 */
package com.fv.live.room.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by its class name
class `HomeCrushChallengeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The unchecked cast throws for any target that is not a HomeCrushChallengeActivity, null
        // included.
        val substitute = target as HomeCrushChallengeActivity
        substitute.isInPool =
            substitute.intent.getBooleanExtra("isInPool", substitute.isInPool)
    }
}
