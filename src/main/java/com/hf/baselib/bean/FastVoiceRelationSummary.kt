/*
 * Keeps cpRelation as raw JSON and parses it into a summary item on demand.
 */
package com.hf.baselib.bean

import com.google.gson.JsonElement
import com.hf.baselib.utils.JsonParseUtils

data class FastVoiceRelationSummary(
    var cpRelation: JsonElement? = null,
    var contractList: List<FastVoiceRelationSummaryItem>? = null
) {
    fun cpRelationData(): FastVoiceRelationSummaryItem?{
        // Null, JSON null, arrays and primitives return null without parsing.
        return cpRelation?.takeIf { it.isJsonObject }?.let {
            JsonParseUtils.json2Obj(it.toString(), FastVoiceRelationSummaryItem::class.java)
        }
    }
}
