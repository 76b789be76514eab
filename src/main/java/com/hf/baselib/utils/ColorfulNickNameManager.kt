/*
 * Holds the colourful nickname configs keyed by id and turns a nickname info's id into parsed
 * colour ints for display code; a blank id or "0" means none.
 */
package com.hf.baselib.utils

import android.graphics.Color
import com.hf.baselib.bean.ColourfulAliasConfig
import com.hf.baselib.bean.ColourfulNickInfoBean

object ColorfulNickNameManager {
    @Volatile
    private var colorConfigs: Map<String,ColourfulAliasConfig> = emptyMap()

    fun initConfig(configs:List<ColourfulAliasConfig>?){
        // Blank ids are dropped, and with duplicate ids the later config wins through toMap.
        colorConfigs = configs.orEmpty().mapNotNull {
            val id = it.id
            if (id.isNullOrBlank()) null else id to it
        }.toMap()
    }

    fun hasColorfulNickName(info: ColourfulNickInfoBean?):Boolean{
        val id = info?.id
        return !id.isNullOrBlank() && id != "0" && colorConfigs.containsKey(id)
    }

    fun getColors(info: ColourfulNickInfoBean?):IntArray?{
        val id = info?.id
        if(id.isNullOrBlank() || id == "0") return null
        val config = colorConfigs[id] ?: return null
        val colorRaw = config.color ?: return null
        // "#FF0000, #00FF00" gives two colours, but one unparseable entry makes parseColor throw,
        // so the whole result is null.
        return runCatching {
            colorRaw.split(',')
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .map { Color.parseColor(it) }
                .takeIf { it.isNotEmpty() }
                ?.toIntArray()
        }.getOrNull()
    }
}
