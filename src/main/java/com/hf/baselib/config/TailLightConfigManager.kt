/*
 * Keeps the tail light configs for lookup by id, returning the first match; update swaps in a new
 * list, treating null as empty.
 */
package com.hf.baselib.config

import com.hf.baselib.bean.TailLightConfig

object TailLightConfigManager {

    private var tailLightConfigs: List<TailLightConfig> = emptyList()

    fun getById(id: String?): TailLightConfig? {
        // Ids that are null, blank or "0" return null before the list is searched.
        if (id.isNullOrBlank() || id == "0") {
            return null
        }
        for (item in tailLightConfigs) {
            if (item.id == id) {
                return item
            }
        }
        return null
    }

    fun update(list: List<TailLightConfig>?) {
        tailLightConfigs = list ?: emptyList()
    }
}
