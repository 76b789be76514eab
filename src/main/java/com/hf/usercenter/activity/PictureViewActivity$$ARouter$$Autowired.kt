/*
 * Reads the picture list and start index for a PictureViewActivity from its launching intent.
 */
package com.hf.usercenter.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the name "<target>$$ARouter$$Autowired"
class `PictureViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: PictureViewActivity = target as PictureViewActivity
        // The serializable extra is cast to a nullable ArrayList<String>, so a missing PictureList
        // leaves the field null; index keeps its current value as the default.
        substitute.mPictureList =
            substitute.intent.getSerializableExtra("PictureList") as java.util.ArrayList<String>?
        substitute.index = substitute.intent.getIntExtra("index", substitute.index)

    }
}
