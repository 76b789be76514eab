/*
 * Copies the "authorUid" string from the fragment's arguments into
 * ShuDongProfileFragment.authorUid, keeping the field's current value when the key is missing.
 */
package com.fv.live.shudong.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShuDongProfileFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ShuDongProfileFragment
        // The !! throws if the fragment was created without an arguments bundle.
        substitute.authorUid = substitute.arguments!!.getString("authorUid", substitute.authorUid)
    }
}
