package com.fv.live.dynamics.repository

import com.hf.baselib.bean.UploadBackServerBeans
import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Function

object UploadLinksJoiner :
    Function<List<UploadBackServerBeans>, String> {
    override fun apply(uploadBackBeanList: List<UploadBackServerBeans>): String {

        HFLog.e("_____", "______uploadBackBeanList")

        // A missing link is skipped rather than being joined into the string.
        return uploadBackBeanList.mapNotNull { it.content?.url?.link?.toString() }.joinToString(",")
    }
}
