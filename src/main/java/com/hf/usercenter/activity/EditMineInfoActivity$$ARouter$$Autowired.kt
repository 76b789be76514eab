/*
 * Copies the alias, mood and isEditAlias intent extras into an EditMineInfoActivity, each field
 * keeping its current value as the default when its extra is absent.
 */
package com.hf.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the name "<target>$$ARouter$$Autowired"
class `EditMineInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: EditMineInfoActivity = target as EditMineInfoActivity
        // Without an extras bundle the string fields are left untouched instead of reading from a
        // null bundle.
        substitute.alias =
            if (null == substitute.intent.extras) substitute.alias else substitute.intent.extras!!.getString(
                "alias",
                substitute.alias
            )
        substitute.mood =
            if (null == substitute.intent.extras) substitute.mood else substitute.intent.extras!!.getString(
                "mood",
                substitute.mood
            )
        // The current value is unwrapped with !!, so isEditAlias must be non-null before
        // injection; it starts as false.
        substitute.isEditAlias =
            substitute.intent.getBooleanExtra("isEditAlias", substitute.isEditAlias!!)

    }
}
