package com.hf.baselib.bean

import androidx.annotation.Keep

/**
 * 彩色昵称配置文件实体类
 *
 * @property id String? 昵称编号
 * @property title String? 昵称
 * @property type String? 对应uid
 * @property color String? 配文
 * @property mask String? resJson地址
 * @property md5 String? md5文件校验地址
 */
@Keep
data class ColourfulAliasConfig(
        var id: String? = "",
        var title: String? = "",
        var type: String? = "",
        var color: String? = "",
        var mask: String? = "",
        var md5: String? = ""
)
