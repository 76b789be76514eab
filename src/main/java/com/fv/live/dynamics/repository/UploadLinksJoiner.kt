package com.fv.live.dynamics.repository

import com.hf.baselib.bean.UploadBackServerBeans
import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Function

object UploadLinksJoiner :
    Function<List<UploadBackServerBeans>, String> {
    override fun apply(uploadBackBeanList: List<UploadBackServerBeans>): String {

        HFLog.e("_____", "______uploadBackBeanList")

        // A missing link becomes the text "null" in the joined string rather than being skipped.
        return uploadBackBeanList.joinToString(",") { it.content?.url?.link.toString() }
    }
}
