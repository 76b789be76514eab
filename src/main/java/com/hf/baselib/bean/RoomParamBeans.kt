/*
 * Groups optional room settings; unlike the other beans, it is not Serializable.
 */
package com.hf.baselib.bean

data class RoomParamBeans(var operation:Operation? = null,
                          var naming:RoomNameInfoBean? = null,
                          var voiceTemplate:String? = null)
