/*
 * Copies the "isBadUser" and "uid" arguments of a UserPageAuthDialogFragment into its fields,
 * keeping each field's current value as the default when a key is absent.
 */
package com.hf.usercenter.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by the "$$ARouter$$Autowired" class-name suffix
class `UserPageAuthDialogFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: UserPageAuthDialogFragment = `object` as UserPageAuthDialogFragment
        // The non-null assertion throws if the fragment was created without an arguments Bundle.
        substitute.isBlackOpen = substitute.arguments!!.getBoolean(
            "isBadUser",
            substitute.isBlackOpen
        )
        substitute.uid =
            substitute.arguments!!.getString("uid", substitute.uid)
    }
}
