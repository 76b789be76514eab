/*
 * Share payload: title, description and image are required, while link, colours, height, type and
 * config id have defaults.
 */
package com.hf.baselib.bean

data class CustomShareBean (
    val desc: String,
    val title: String,
    val imageUrl: String,
    val link: String?=null,
    val linkType:Int=2,
    val linkTuid:Int?=null,
    val titleColor:String?=null,
    val descColor: String?=null,
    val height:Int=700,
    val type: Int = 1,
    val shareConfId:String = "1"
)
