/*
 * Message type built on BaseMsg whose content holds a ConnectPk1570Bean, null until set.
 */
package com.fv.live.pk.bean

import com.fv.live.connectseat.bean.ConnectPk1570Bean
import com.hf.baselib.bean.BaseMsg

class Pk1570Bean:BaseMsg(){
     var content: ConnectPk1570Bean?=null
}
