/*
 * Serializable data class holding picid plus nullable picurl and msg, both defaulting to empty
 * strings.
 */
package com.hf.usercenter.bean

import java.io.Serializable

data class BgWallAddPicBean(var picid: Int, var picurl: String? = "", var msg: String? = "") :
  Serializable
