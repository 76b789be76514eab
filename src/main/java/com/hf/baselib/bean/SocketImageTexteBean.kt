/*
 * Socket message fields for an image-and-text notice, each nullable, with empty-string or zero
 * defaults, carried as a BaseMsg.
 */
package com.hf.baselib.bean

data class SocketImageTexteBean(
    var content: String? = "", var imgUrl: String? = "", var btnName: String? = "", var bgImgUrl: String? = "",
    var buttonImgUrl: String? = "", var stayTime: Int? = 0, var module: String? = "", var padapi: String? = "",
    var param: String? = "") :BaseMsg()
