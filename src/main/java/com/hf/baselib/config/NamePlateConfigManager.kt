/*
 * Holds the name plate configs and finds one by id with a linear scan; update replaces the whole
 * list, and null clears it.
 */
package com.hf.baselib.config

import com.hf.baselib.bean.NamePlateConfig

object NamePlateConfigManager {

    private var namePlateConfigs: List<NamePlateConfig> = emptyList()

    fun getById(id: String?): NamePlateConfig? {
        // A null, blank or "0" id means none and returns null without scanning.
        if (id.isNullOrBlank() || id == "0") {
            return null
        }
        for (item in namePlateConfigs) {
            if (item.id == id) {
                return item
            }
        }
        return null
    }

    fun update(list: List<NamePlateConfig>?) {
        namePlateConfigs = list ?: emptyList()
    }
}
