/*
 * When ARouter injects a BlacklistReportDialog, its fields are filled from the dialog's arguments
 * Bundle. The Bundle key isBadUser fills isBlackOpen, while the other four keys match their field
 * names. Passing a target of any other type makes the cast throw ClassCastException.
 */
package com.fv.live.infocard.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 注解生成的代码
 */
class `BlacklistReportDialog$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BlacklistReportDialog
        // Each field keeps its current value when its key is absent. arguments must not be null.
        substitute.isBlackOpen = substitute.arguments!!.getBoolean("isBadUser", substitute.isBlackOpen)
        substitute.isShowBlackList = substitute.arguments!!.getBoolean("isShowBlackList", substitute.isShowBlackList)
        // Bundle.getString with a default also returns the current value when the key maps to
        // null, so a null uid in the arguments never clears a uid that is already set.
        substitute.uid = substitute.arguments!!.getString("uid", substitute.uid)
        substitute.ruid = substitute.arguments!!.getString("ruid", substitute.ruid)
        substitute.alias = substitute.arguments!!.getString("alias", substitute.alias)
    }
}
