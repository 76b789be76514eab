/*
 * Converts each raw upload reply string into UploadBackServerBeans with Gson, for the batch
 * picture upload pipeline.
 */
package com.fv.live.dynamics.repository

import com.google.gson.Gson
import com.hf.baselib.bean.UploadBackServerBeans
import io.reactivex.rxjava3.functions.Function

object UploadResponseParser : Function<String, UploadBackServerBeans> {
    override fun apply(it: String): UploadBackServerBeans =
        Gson().fromJson(it, UploadBackServerBeans::class.java)
}
