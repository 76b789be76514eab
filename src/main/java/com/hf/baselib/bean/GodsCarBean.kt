/*
 * Holds version, download URLs and nullable lists of resource entries plus name plate, tail light
 * and alias configs.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

/**
 * Keep stops shrinkers renaming these fields.
 */
@Keep
data class GodsCarBean(
    var version: String? = "",
    var downUrl: String? = "",
    var mp4Url: String? = "",
    var propList: MutableList<GodsCarSvgaInfo>? = null,
    var mp4List: MutableList<GodsCarSvgaInfo>? = null,
    var mountConf: MutableList<GodsCarSvgaInfo>? = null,
    //名牌配置
    var npConf: MutableList<NamePlateConfig>? = null,
    var tlConf: MutableList<TailLightConfig>? = null,
    var cnConf: MutableList<ColourfulAliasConfig>? = null
)
